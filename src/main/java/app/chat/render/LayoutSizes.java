/*
 * Layout size constants and helpers. typography is a composition local created from
 * WindowSizeProbe, and InputField reads it as a WindowSize. The two modifier helpers build around
 * the 720 width and 1040 height limits, and fontSizeForWidth maps a width to a step value.
 */
package app.chat.render;

import com.selvidor.app.feature.planner.PlannerComposables;

import app.planner.compose.ChangedFlagsKt;

import header.WindowSizeProbe;

import app.planner.content.PreferenceFlow;

import ui.Modifier;
import ui.ModifierDefaults;

public abstract class LayoutSizes {

    public static final PreferenceFlow typography;

    public static final float maxHeight;

    public static final float maxWidth;

    static {
        maxWidth = 720;
        maxHeight = 1040;
        // InputField casts what it consumes from this local to WindowSize and reads its height.
        typography = ChangedFlagsKt.localOf(WindowSizeProbe.INSTANCE);
    }

    public static final Modifier maxWidthModifier(Modifier $this$maxColumnWidth) {
        PlannerComposables.checkParamNotNull($this$maxColumnWidth, "<this>");
        return androidx.compose.foundation.layout.d_2.g(androidx.compose.foundation.layout.d_2.r($this$maxColumnWidth, 0.0f, maxWidth, 1));
    }

    public static final Modifier maxHeightModifier() {
        return androidx.compose.foundation.layout.d_2.g(androidx.compose.foundation.layout.d_2.r(ModifierDefaults.empty, 0.0f, maxHeight, 1));
    }

    public static final float fontSizeForWidth(float w) {
        float result;
        // Steps: under 400 gives 6, under 600 gives 10, under 840 gives 14, otherwise 20. A width
        // of 500 gives 10, and NaN falls through to 20 because Float.compare ranks it above every
        // number.
        if (Float.compare(w, 400) < 0) {
            result = 6;
        } else if (Float.compare(w, 600) < 0) {
            result = 10;
        } else if (Float.compare(w, 840) < 0) {
            result = 14;
        } else {
            result = 20;
        }
        return result;
    }
}
