/*
 * Builds the app's typography once at class load. A font family of four Tajawal weights is shared
 * by fifteen text styles, which are combined into the single typography value in display,
 * headline, title, body and label order.
 */
package app.theme;

import androidx.compose.material3.s7;

import com.selvidor.app.R;
import com.selvidor.app.feature.planner.PlannerComponents;

import app.compose.lambdas.TextStyle;

import collections.ListUtils;

import fonts.FontFamilySpec;
import fonts.FontSpec;
import fonts.TextOverflow;

import units.ContentScreens;

public abstract class AppTypography {
    public static final s7 typography;

    static {
        // Each Tajawal resource is paired with the TextOverflow constant of the matching name, and
        // the array order becomes the family's list order.
        FontSpec[] fonts = new FontSpec[4];
        TextOverflow normal = TextOverflow.normal;
        fonts[0] = PlannerComponents.withWeight(R.font.tajawal_regular, normal);
        TextOverflow medium = TextOverflow.medium;
        fonts[1] = PlannerComponents.withWeight(R.font.tajawal_medium, medium);
        TextOverflow bold = TextOverflow.bold;
        fonts[2] = PlannerComponents.withWeight(R.font.tajawal_bold, bold);
        TextOverflow extraBold = TextOverflow.extraBold;
        fonts[3] = PlannerComponents.withWeight(R.font.tajawal_extrabold, extraBold);
        FontFamilySpec family = new FontFamilySpec(ListUtils.toList(fonts));
        // Each style passes two sp values with a weight, the family and a spacing value between
        // them. The second sp value is always the larger, e.g. 44 and 52 here.
        TextStyle displayLarge = new TextStyle(ContentScreens.sp(44), extraBold, family, ContentScreens.spDouble(-0.5), ContentScreens.sp(52), 16645977);
        TextStyle displayMedium = new TextStyle(ContentScreens.sp(34), extraBold, family, ContentScreens.spDouble(-0.25), ContentScreens.sp(42), 16645977);
        // From displaySmall through bodySmall, styles pass 0L in the fourth position and 16646105
        // last. The two large display styles and the labels instead pass an sp spacing value and
        // 16645977.
        TextStyle displaySmall = new TextStyle(ContentScreens.sp(28), bold, family, 0L, ContentScreens.sp(36), 16646105);
        TextStyle headlineLarge = new TextStyle(ContentScreens.sp(26), bold, family, 0L, ContentScreens.sp(34), 16646105);
        TextStyle headlineMedium = new TextStyle(ContentScreens.sp(22), bold, family, 0L, ContentScreens.sp(30), 16646105);
        TextStyle headlineSmall = new TextStyle(ContentScreens.sp(19), bold, family, 0L, ContentScreens.sp(27), 16646105);
        TextStyle titleLarge = new TextStyle(ContentScreens.sp(18), bold, family, 0L, ContentScreens.sp(26), 16646105);
        TextStyle titleMedium = new TextStyle(ContentScreens.sp(16), medium, family, 0L, ContentScreens.sp(24), 16646105);
        TextStyle titleSmall = new TextStyle(ContentScreens.sp(14), medium, family, 0L, ContentScreens.sp(20), 16646105);
        TextStyle bodyLarge = new TextStyle(ContentScreens.sp(16), normal, family, 0L, ContentScreens.sp(26), 16646105);
        TextStyle bodyMedium = new TextStyle(ContentScreens.sp(14), normal, family, 0L, ContentScreens.sp(23), 16646105);
        TextStyle bodySmall = new TextStyle(ContentScreens.sp(12), normal, family, 0L, ContentScreens.sp(18), 16646105);
        TextStyle labelLarge = new TextStyle(ContentScreens.sp(14), bold, family, ContentScreens.spDouble(0.1), ContentScreens.sp(18), 16645977);
        TextStyle labelMedium = new TextStyle(ContentScreens.sp(12), medium, family, ContentScreens.spDouble(0.2), ContentScreens.sp(16), 16645977);
        TextStyle labelSmall = new TextStyle(ContentScreens.sp(11), medium, family, ContentScreens.spDouble(0.3), ContentScreens.sp(15), 16645977);
        // Arguments are positional, each group ordered large, medium, small. Swapping two
        // positions would swap those roles without any compile error.
        typography = new s7(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
    }
}
