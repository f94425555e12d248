/*
 * Jetpack Compose building blocks for a subscription-plans screen, followed by plain string
 * formatters for durations, prices, feature labels and storage sizes. Most composables follow the
 * same sequence. They fold each parameter's change state into a three-bit slot of a dirty mask.
 * They skip the body through impl.c0() when every slot reads 2 and impl.H() holds. Otherwise they
 * read ExtendedColors from AppTheme.colors and either hand a content object to
 * PlannerComponents.PlannerSection or build a row, column or box inline. Each then stores a replay
 * object carrying its arguments on scope.d of impl.y(). Remembered state such as the copied flag,
 * the QR bitmap and the form text lives in composer slots and is recreated only when its keyed
 * input differs. The formatters read strings through LocaleManager, which must be initialised
 * before any of them runs.
 */
package app.planner.ui2;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.j2_2;
import androidx.compose.material3.n3_2;
import androidx.compose.material3.n6_2;
import androidx.compose.material3.r7;
import androidx.compose.material3.s7;
import androidx.compose.material3.t7;
import androidx.compose.ui.platform.f1_2;

import app.planner.content.i1_2;
import app.planner.content.q3_2;
import app.planner.content.s2_2;
import app.planner.content.u1_2;
import app.planner.content.v1_2;

import com.selvidor.app.R;
import com.selvidor.app.feature.agent.AgentActionCallback;
import com.selvidor.app.feature.agent.AgentSlotWithFlags;
import com.selvidor.app.feature.agent.AttachmentSheetContent;
import com.selvidor.app.feature.chat.ChatContentBlock;
import com.selvidor.app.feature.home.ThemedComposableLambda;
import com.selvidor.app.feature.planner.ActionButtonContent;
import com.selvidor.app.feature.planner.PlannerComponents;
import com.selvidor.app.feature.planner.PlannerComposables;
import com.selvidor.app.feature.planner.PlannerSectionLambda;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import actions.ActionCardContent;

import app.challenge.StudyCardContent;

import app.compose.lambda2.d2_2;
import app.compose.lambda2.n1_2;

import locale.LocaleManager;

import app.planner.model.AppConfig;
import app.planner.model.PaymentMethod;
import app.planner.model.PublicTier;
import app.planner.model.SubscriptionInfo;

import layout.j1_2;

import app.api.k6_2;

import app.theme.AppTheme;
import app.theme.CardSpacing;
import app.theme.ExtendedColors;

public abstract class PlanComposablesKt {

    /**
     * Fixed set of six keyword strings, built once when the class loads: "note" and "notes" plus
     * four escaped strings. Nothing in these methods reads it.
     */
    public static final Set noteKeywords = PlannerComponents.asSet(new String[]{"note", "notes",
            "\u0645\u0644\u0627\u062d\u0638\u0629", "\u0645\u0644\u0627\u062d\u0638\u0647",
            "\u0645\u0644\u0627\u062d\u0638\u0627\u062a", "\u062a\u0646\u0648\u064a\u0647"});

    /**
     * Reads a remembered state holder as a primitive boolean. A null value fails on unboxing and a
     * non-Boolean value fails on the cast, so only holders created with Boolean.TRUE or
     * Boolean.FALSE may be passed in.
     */
    public static final boolean unwrapBoolean(i1_2 mutableState) {
        return (Boolean) mutableState.getValue();
    }

    /**
     * Draws a section of social links built from the four social fields of config, in the fixed
     * order Facebook, Instagram, Telegram and WhatsApp, and draws nothing when all four are
     * dropped. The modifier defaults to m0.j_2.c when bit 2 of defaults is set.
     */
    public static final void socialLinks(AppConfig config, m0.m_2 modifier, b0.i_2 composer, int changed, int defaults) {
        PlannerComposables.checkNotNullParameter(config, "config");
        b0.z_2 impl = (b0.z_2) composer;
        impl.j0(-1777086125);
        int dirty;
        // Bit 1 of defaults marks config as defaulted, which puts 6 into its slot (bits 1-3).
        // Otherwise, unless the caller already filled that slot, impl.f(config) chooses 4 when it
        // reports a difference and 2 when it does not.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = changed | (impl.f(config) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The modifier occupies the second slot (bits 4-6), so the same choice is made with 0x30,
        // 32 and 16 in place of 6, 4 and 2.
        int modifierDefault = defaults & 2;
        m0.m_2 modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier1 = modifier;
        } else if ((changed & 0x70) == 0) {
            modifier1 = modifier;
            dirty |= impl.f(modifier) ? 32 : 16;
        } else {
            modifier1 = modifier;
        }
        // Mask 0x5b keeps bit 0 and the low two bits of both slots. The body is bypassed only when
        // both slots read 2: for example, config slot 0x2 plus modifier slot 0x10 gives 0x12,
        // which is 18. Any slot holding 4 or 6 forces the body to run.
        if ((dirty & 0x5b) == 18 && impl.H()) {
            impl.c0();
        } else {
            if (modifierDefault != 0) {
                // The default modifier is substituted only after the skip check, and modifier1 is
                // also what the replay object receives at the end.
                modifier1 = m0.j_2.c;
            }
            ExtendedColors extendedColors = (ExtendedColors) impl.l(AppTheme.colors);
            Context context = (Context) impl.l(androidx.compose.ui.platform.q0_2.b);
            n6.a_2 items = new n6.a_2();
            String facebook = config.socialFacebook;
            // A field that d7.k_2.z2 rejects is turned into null, so that network gets no item.
            // The other three networks below use the same test.
            String facebookUrl = d7.k_2.z2(facebook) ? null : facebook;
            if (facebookUrl != null) {
                // The vector for this icon is built only on the first call that needs it and is
                // stored in the static field t.b1_2.x_2. Later calls, and any other code that
                // reads that field, reuse the cached vector instead of replaying the path
                // commands.
                v0.e_2 publicIcon = t.b1_2.x_2;
                if (publicIcon == null) {
                    v0.d_2 iconBuilder = new v0.d_2("Outlined.Public");
                    int defaultFillType = v0.d0_2.a;
                    r0.k0_2 fill = new r0.k0_2(r0.q_2.b);
                    v1_2 path = i.j_2.f(0, 12.0F, 2.0F);
                    path.c(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                    path.l(4.48F, 10.0F, 10.0F, 10.0F);
                    path.l(10.0F, -4.48F, 10.0F, -10.0F);
                    path.k(17.52F, 2.0F, 12.0F, 2.0F);
                    path.b();
                    path.i(4.0F, 12.0F);
                    path.d(0.0F, -0.61F, 0.08F, -1.21F, 0.21F, -1.78F);
                    path.g(8.99F, 15.0F);
                    path.o(1.0F);
                    path.d(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.o(1.93F);
                    path.c(7.06F, 19.43F, 4.0F, 16.07F, 4.0F, 12.0F);
                    path.b();
                    path.i(17.89F, 17.4F);
                    path.d(-0.26F, -0.81F, -1.0F, -1.4F, -1.9F, -1.4F);
                    path.f(-1.0F);
                    path.o(-3.0F);
                    path.d(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                    path.f(-6.0F);
                    path.o(-2.0F);
                    path.f(2.0F);
                    path.d(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                    path.g(10.99F, 7.0F);
                    path.f(2.0F);
                    path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.o(-0.41F);
                    path.c(17.92F, 5.77F, 20.0F, 8.65F, 20.0F, 12.0F);
                    path.d(0.0F, 2.08F, -0.81F, 3.98F, -2.11F, 5.4F);
                    path.b();
                    v0.d_2.a(iconBuilder, path.a, 0, fill);
                    publicIcon = t.b1_2.x_2 = iconBuilder.b();
                }
                // Each SocialItem pairs a string resource, an icon, a color made by
                // androidx.compose.ui.graphics.a_2.c from a fixed long, and the URL text taken
                // from config.
                long facebookColor = androidx.compose.ui.graphics.a_2.c(4279793650L);
                items.add(new SocialItem(R.string.social_facebook, publicIcon, facebookColor, facebookUrl));
            }
            String instagram = config.socialInstagram;
            String instagramUrl = d7.k_2.z2(instagram) ? null : instagram;
            if (instagramUrl != null) {
                // Same lazy build-and-cache scheme as the first icon, but the cache is the static
                // field k6_2.P.
                v0.e_2 cameraIcon = k6_2.P;
                if (cameraIcon == null) {
                    v0.d_2 iconBuilder = new v0.d_2("Outlined.PhotoCamera");
                    int defaultFillType = v0.d0_2.a;
                    r0.k0_2 fill = new r0.k0_2(r0.q_2.b);
                    v1_2 path = new v1_2(0);
                    path.i(14.12F, 4.0F);
                    path.h(1.83F, 2.0F);
                    path.g(20.0F, 6.0F);
                    path.o(12.0F);
                    path.g(4.0F, 18.0F);
                    path.g(4.0F, 6.0F);
                    path.f(4.05F);
                    path.h(1.83F, -2.0F);
                    path.f(4.24F);
                    path.i(15.0F, 2.0F);
                    path.g(9.0F, 2.0F);
                    path.g(7.17F, 4.0F);
                    path.g(4.0F, 4.0F);
                    path.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.o(12.0F);
                    path.d(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.f(16.0F);
                    path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.g(22.0F, 6.0F);
                    path.d(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    path.f(-3.17F);
                    path.g(15.0F, 2.0F);
                    path.b();
                    path.i(12.0F, 9.0F);
                    path.d(1.65F, 0.0F, 3.0F, 1.35F, 3.0F, 3.0F);
                    path.l(-1.35F, 3.0F, -3.0F, 3.0F);
                    path.l(-3.0F, -1.35F, -3.0F, -3.0F);
                    path.l(1.35F, -3.0F, 3.0F, -3.0F);
                    path.j(0.0F, -2.0F);
                    path.d(-2.76F, 0.0F, -5.0F, 2.24F, -5.0F, 5.0F);
                    path.l(2.24F, 5.0F, 5.0F, 5.0F);
                    path.l(5.0F, -2.24F, 5.0F, -5.0F);
                    path.l(-2.24F, -5.0F, -5.0F, -5.0F);
                    path.b();
                    v0.d_2.a(iconBuilder, path.a, 0, fill);
                    cameraIcon = k6_2.P = iconBuilder.b();
                }
                long instagramColor = androidx.compose.ui.graphics.a_2.c(4293148767L);
                items.add(new SocialItem(R.string.social_instagram, cameraIcon, instagramColor, instagramUrl));
            }
            String telegram = config.socialTelegram;
            String telegramUrl = d7.k_2.z2(telegram) ? null : telegram;
            if (telegramUrl != null) {
                // This icon comes from i6.i_2.o0() on every composition. This method does not
                // cache it itself.
                v0.e_2 telegramIcon = i6.i_2.o0();
                long telegramColor = androidx.compose.ui.graphics.a_2.c(4280458969L);
                items.add(new SocialItem(R.string.social_telegram, telegramIcon, telegramColor, telegramUrl));
            }
            String whatsapp = config.socialWhatsapp;
            String whatsappUrl = d7.k_2.z2(whatsapp) ? null : whatsapp;
            if (whatsappUrl != null) {
                v0.e_2 chatIcon = PlannerComposables.buildChatIcon();
                long whatsappColor = androidx.compose.ui.graphics.a_2.c(4280669030L);
                items.add(new SocialItem(R.string.social_whatsapp, chatIcon, whatsappColor, whatsappUrl));
            }
            // The list is passed through PlannerComposables.sealChoices before the emptiness test,
            // so the test and the section below both see the list as it stands after that call.
            PlannerComposables.sealChoices(items);
            // With no items the method stores a replay object with variant 0 and returns before
            // drawing, so the trailing registration with variant 1 does not run on this path.
            if (items.isEmpty()) {
                b0.a2_2 scope = impl.y();
                if (scope != null) {
                    scope.d = new ScreenSection(config, modifier1, changed, defaults, 0);
                }
                return;
            }
            // 12582912 is 0xc00000, which is 6 placed at the start of the eighth argument's slot
            // (bits 22-24). This is the same pattern this file uses for defaulted parameters, here
            // applied to the content lambda. The final 126 covers the arguments passed as null or
            // zero.
            PlannerComponents.PlannerSection(androidx.compose.foundation.layout.d_2.g(modifier1), null, 0L, false, 0.0F,
                    null, null, e7.x.X(impl, 1082794168, new b0.w(extendedColors, items, context)), impl, 12582912,
                    126);
        }
        // The skip path also reaches this registration, so a skipped call still stores its
        // arguments with variant 1.
        b0.a2_2 scope = impl.y();
        if (scope != null) {
            scope.d = new ScreenSection(config, modifier1, changed, defaults, 1);
        }
    }

    /**
     * Shows a sheet for submitting a chosen plan, coloured with extendedColors.sheetBackground.
     * The sheet content receives the plan list, config, plan, colors, a free flag, the submit
     * state, onSubmit and the raw changed mask. There is no skip check, so the body runs on every
     * call. onDismiss is handed to the sheet host.
     */
    public static final void planSubmitDialog(PublicTier plan, List list, AppConfig config, UploadState submitState,
            v6.c_2 onSubmit, v6.a_2 onDismiss, b0.i_2 composer, int changed) {
        PlannerComposables.checkNotNullParameter(plan, "plan");
        PlannerComposables.checkNotNullParameter(submitState, "submitState");
        PlannerComposables.checkNotNullParameter(onSubmit, "onSubmit");
        PlannerComposables.checkNotNullParameter(onDismiss, "onDismiss");
        b0.z_2 impl = (b0.z_2) composer;
        impl.j0(1534504211);
        ExtendedColors extendedColors = (ExtendedColors) impl.l(AppTheme.colors);
        // The price prefers the parsed effectivePriceAmount, then the parsed priceAmount, then 0.
        // For example, an effective price of "0" with a base price of "10" gives 0, so isFree is
        // true. Two values that both fail to parse also count as free.
        Double effectivePrice = d7.j_2.m2(plan.effectivePriceAmount);
        double price;
        if (effectivePrice != null) {
            price = effectivePrice;
        } else {
            Double basePrice = d7.j_2.m2(plan.priceAmount);
            price = basePrice != null ? basePrice.doubleValue() : 0.0;
        }
        boolean isFree = price <= 0.0;
        long containerColor = extendedColors.sheetBackground;
        i0.b_2 content = e7.x.X(impl, 1293231278,
                new AttachmentSheetContent(list, config, plan, extendedColors, isFree, submitState, onSubmit, changed));
        // onDismiss is the sixth parameter, so its change bits sit at 16-18. Shifting right by 15
        // and masking with 0xe moves them into bits 1-3, the slot of the callee's first argument,
        // which is onDismiss.
        i6.i_2.j(onDismiss, null, null, null, containerColor, 0L, 0.0F, 0L, null, null, content, impl,
                changed >> 15 & 0xe, 6, 1006);
        b0.a2_2 scope = impl.y();
        if (scope != null) {
            // The replay object captures all seven arguments, including the original changed mask.
            scope.d = new i.m_2(plan, list, config, submitState, onSubmit, onDismiss, changed);
        }
    }

    /**
     * Full-width section whose whole area is made clickable by passing onClick through to
     * PlannerSection. Its inner content is StudyCardContent variant 12 drawn with the theme
     * colors.
     */
    public static final void primaryButton(v6.a_2 onClick, m0.m_2 modifier, b0.i_2 composer, int changed, int defaults) {
        PlannerComposables.checkNotNullParameter(onClick, "onClick");
        b0.z_2 impl = (b0.z_2) composer;
        impl.j0(1488290375);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = changed | (impl.h(onClick) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        m0.m_2 modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier1 = modifier;
        } else if ((changed & 0x70) == 0) {
            modifier1 = modifier;
            dirty |= impl.f(modifier) ? 32 : 16;
        } else {
            modifier1 = modifier;
        }
        if ((dirty & 0x5b) == 18 && impl.H()) {
            impl.c0();
        } else {
            if (modifierDefault != 0) {
                modifier1 = m0.j_2.c;
            }
            ExtendedColors extendedColors = (ExtendedColors) impl.l(AppTheme.colors);
            // dirty << 15 & 0x70000 moves onClick's slot from bits 1-3 to bits 16-18, the slot of
            // PlannerSection's sixth argument, where onClick is passed. 0xc00000 again marks the
            // content lambda with 6.
            PlannerComponents.PlannerSection(androidx.compose.foundation.layout.d_2.g(modifier1), null, 0L, false, 0.0F,
                    onClick, null, e7.x.X(impl, 482800898, new StudyCardContent(12, extendedColors)), impl,
                    dirty << 15 & 0x70000 | 0xc00000, 94);
        }
        b0.a2_2 scope = impl.y();
        if (scope != null) {
            // Variant 4 of ThemedComposableLambda carries this method's arguments. actionCard uses
            // variant 5 of the same class.
            scope.d = new ThemedComposableLambda(onClick, modifier1, changed, defaults, 4);
        }
    }

    /**
     * Shows the subscribe sheet on extendedColors.sheetBackground. Every resolved flag and
     * callback goes into SubscribeSheetContent. There is no skip check, so the sheet content is
     * rebuilt on every call.
     */
    public static final void subscribeDialog(List list, AppConfig config, SubscriptionInfo subscription,
            v6.c_2 onSubscribe, v6.a_2 onDismiss, boolean loading, boolean highlightUpgrades, boolean showPaymentForm,
            SendStatus receiptStatus, v6.e_2 onSubmitReceipt, b0.i_2 composer, int changed, int defaults) {
        PlannerComposables.checkNotNullParameter(onSubscribe, "onSubscribe");
        PlannerComposables.checkNotNullParameter(onDismiss, "onDismiss");
        b0.z_2 impl = (b0.z_2) composer;
        impl.j0(-1644344118);
        // Bits 0x20, 0x40, 0x80, 0x100 and 0x200 of defaults belong to the sixth through tenth
        // parameters. When a bit is set, the caller's value is replaced by false, false, false,
        // SendStatus.IDLE and PlanDefaults.defaultSubmit respectively.
        if ((defaults & 0x20) != 0) {
            loading = false;
        }
        if ((defaults & 0x40) != 0) {
            highlightUpgrades = false;
        }
        if ((defaults & 0x80) != 0) {
            showPaymentForm = false;
        }
        SendStatus status;
        if ((defaults & 0x100) != 0) {
            status = SendStatus.IDLE;
        } else {
            status = receiptStatus;
        }
        v6.e_2 submitReceipt;
        if ((defaults & 0x200) != 0) {
            submitReceipt = PlanDefaults.defaultSubmit;
        } else {
            submitReceipt = onSubmitReceipt;
        }
        ExtendedColors extendedColors = (ExtendedColors) impl.l(AppTheme.colors);
        // onDismiss is the fifth parameter (bits 13-15), so shifting right by 12 lines its slot up
        // with the sheet host's first argument.
        i6.i_2.j(onDismiss, null, null, null, extendedColors.sheetBackground, 0L, 0.0F, 0L, null, null,
                e7.x.X(impl, -1885325275, new SubscribeSheetContent(extendedColors, loading, list, highlightUpgrades,
                        showPaymentForm, status, submitReceipt, changed, config, subscription, onSubscribe)), impl,
                changed >> 12 & 0xe, 6, 1006);
        b0.a2_2 scope = impl.y();
        if (scope != null) {
            // The replay object receives the already resolved loading, flag, status and callback
            // values together with the original defaults mask.
            scope.d = new SubscribeDialogRecompose(list, config, subscription, onSubscribe, onDismiss, loading,
                    highlightUpgrades, showPaymentForm, status, submitReceipt, changed, defaults);
        }
    }

    /**
     * Same dirty-mask and skip layout as socialLinks. The section body comes from b0.w variant 7,
     * which receives the colors, config and the LocalContext-style Context read from
     * androidx.compose.ui.platform.q0_2.b.
     */
    public static final void paymentInfo(AppConfig config, m0.m_2 modifier, b0.i_2 composer, int changed, int defaults) {
        PlannerComposables.checkNotNullParameter(config, "config");
        b0.z_2 impl = (b0.z_2) composer;
        impl.j0(1847314391);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = changed | (impl.f(config) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        m0.m_2 modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier1 = modifier;
        } else if ((changed & 0x70) == 0) {
            modifier1 = modifier;
            dirty |= impl.f(modifier) ? 32 : 16;
        } else {
            modifier1 = modifier;
        }
        if ((dirty & 0x5b) == 18 && impl.H()) {
            impl.c0();
        } else {
            if (modifierDefault != 0) {
                modifier1 = m0.j_2.c;
            }
            ExtendedColors extendedColors = (ExtendedColors) impl.l(AppTheme.colors);
            Context context = (Context) impl.l(androidx.compose.ui.platform.q0_2.b);
            PlannerComponents.PlannerSection(androidx.compose.foundation.layout.d_2.g(modifier1), null, 0L, false, 0.0F,
                    null, null, e7.x.X(impl, 1939568594, new b0.w(extendedColors, config, context, 7)), impl, 12582912,
                    126);
        }
        b0.a2_2 scope = impl.y();
        if (scope != null) {
            scope.d = new ScreenSection(config, modifier1, changed, defaults, 2);
        }
    }

    /**
     * Draws a full-width section containing ActionCardContent. onClick is not given to
     * PlannerSection itself; it goes to the content object together with the dirty mask, so any
     * clickable region is decided there.
     */
    public static final void actionCard(v6.a_2 onClick, m0.m_2 modifier, b0.i_2 composer, int changed, int defaults) {
        PlannerComposables.checkNotNullParameter(onClick, "onClick");
        b0.z_2 impl = (b0.z_2) composer;
        impl.j0(212675800);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = changed | (impl.h(onClick) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        m0.m_2 modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier1 = modifier;
        } else if ((changed & 0x70) == 0) {
            modifier1 = modifier;
            dirty |= impl.f(modifier) ? 32 : 16;
        } else {
            modifier1 = modifier;
        }
        if ((dirty & 0x5b) == 18 && impl.H()) {
            impl.c0();
        } else {
            if (modifierDefault != 0) {
                modifier1 = m0.j_2.c;
            }
            ExtendedColors extendedColors = (ExtendedColors) impl.l(AppTheme.colors);
            PlannerComponents.PlannerSection(androidx.compose.foundation.layout.d_2.g(modifier1), null, 0L, false, 0.0F,
                    null, null, e7.x.X(impl, -353156675, new ActionCardContent(onClick, dirty, extendedColors)), impl,
                    12582912, 126);
        }
        b0.a2_2 scope = impl.y();
        if (scope != null) {
            scope.d = new ThemedComposableLambda(onClick, modifier1, changed, defaults, 5);
        }
    }

    /**
     * Builds a section with corner shape s.f_2.b(14), the given container color and onClick. Its
     * content shows the leading content, text and content color through ActionButtonContent. All
     * six parameters have slots, filled from bit 1 of defaults upward.
     */
    public static final void actionButton(String text, long contentColor, long containerColor, v6.e_2 leadingContent,
            v6.a_2 onClick, m0.m_2 modifier, b0.i_2 composer, int changed, int defaults) {
        b0.z_2 impl = (b0.z_2) composer;
        impl.j0(-803507674);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (impl.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Slot layout: text bits 1-3, contentColor 4-6, containerColor 7-9, leadingContent 10-12,
        // onClick 13-15 and modifier 16-18. Colors are compared with impl.e and lambdas with
        // impl.h.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= impl.e(contentColor) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= impl.e(containerColor) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= impl.h(leadingContent) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= impl.h(onClick) ? 16384 : 8192;
        }
        int modifierDefault = defaults & 0x20;
        m0.m_2 modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x30000;
            modifier1 = modifier;
        } else if ((changed & 0x70000) == 0) {
            modifier1 = modifier;
            dirty |= impl.f(modifier) ? 131072 : 65536;
        } else {
            modifier1 = modifier;
        }
        // 74898 is 0x12492, which is 2 in each of the six slots (2 + 16 + 128 + 1024 + 8192 +
        // 65536). The body is skipped only when every argument reads unchanged and impl.H() holds.
        if ((0x5b6db & dirty) == 74898 && impl.H()) {
            impl.c0();
        } else {
            if (modifierDefault != 0) {
                modifier1 = m0.j_2.c;
            }
            // The flags are remapped to PlannerSection's positions. dirty >> 15 & 0xe moves the
            // modifier (slot 6) to the first argument, dirty & 0x380 keeps containerColor in the
            // third, and dirty << 3 & 0x70000 moves onClick from the fifth slot to the sixth.
            // 0xc06000 marks the literal 0 in the fifth position and the content lambda with 6.
            PlannerComponents.PlannerSection(modifier1, s.f_2.b(14), containerColor, false, 0, onClick, null,
                    e7.x.X(impl, 1572111051, new ActionButtonContent(leadingContent, dirty, text, contentColor)), impl,
                    dirty >> 15 & 0xe | 0xc06000 | dirty & 0x380 | dirty << 3 & 0x70000, 72);
        }
        b0.a2_2 scope = impl.y();
        if (scope != null) {
            scope.d = new j2_2(text, contentColor, containerColor, leadingContent, onClick, modifier1, changed, defaults);
        }
    }

    /**
     * Row showing a label and a value, with a copy icon. Tapping the row runs AgentActionCallback
     * with the clipboard, the value and a copied flag. While the flag is true, the label and icon
     * switch to feedback text and an emerald tint.
     */
    public static final void copyRow(String label, String value, m0.m_2 modifier, b0.i_2 composer, int changed,
            int defaults) {
        b0.z_2 impl = (b0.z_2) composer;
        impl.j0(-79489242);
        int dirty;
        String label1;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
            label1 = label;
        } else {
            label1 = label;
            if ((changed & 0xe) == 0) {
                dirty = (impl.f(label) ? 4 : 2) | changed;
            } else {
                dirty = changed;
            }
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= impl.f(value) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        m0.m_2 modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifier1 = modifier;
        } else if ((changed & 0x380) == 0) {
            modifier1 = modifier;
            dirty |= impl.f(modifier) ? 256 : 128;
        } else {
            modifier1 = modifier;
        }
        if ((dirty & 0x2db) == 146 && impl.H()) {
            impl.c0();
        } else {
            m0.j_2 modifierCompanion = m0.j_2.c;
            if (modifierDefault != 0) {
                modifier1 = modifierCompanion;
            }
            ExtendedColors extendedColors = (ExtendedColors) impl.l(AppTheme.colors);
            f1_2 clipboard = (f1_2) impl.l(androidx.compose.ui.platform.i1_2.d);
            // Moves value's slot (bits 4-6) down to bits 1-3. That is the first-argument slot of
            // the later r7.b call, which receives value first.
            int valueChanged = dirty >> 3 & 0xe;
            // The copied flag is remembered per value. If impl.f(value) reports a new value, or
            // the slot still holds the empty sentinel a1.n_2.u, a fresh false state replaces it.
            // Changing the value therefore resets the feedback.
            impl.i0(1157296644);
            boolean valueDiffers = impl.f(value);
            Object copiedSlot = impl.K();
            a0.b_2 empty = a1.n_2.u;
            if (valueDiffers || copiedSlot == empty) {
                copiedSlot = t.b1_2.c1(Boolean.FALSE);
                impl.v0(copiedSlot);
            }
            impl.u(false);
            i1_2 copied = (i1_2) copiedSlot;
            Boolean copiedKey = unwrapBoolean(copied);
            // The reset task is keyed on the state object. It is rebuilt only when the flag holder
            // itself changes, which happens when the value changes. copiedKey, the flag's current
            // Boolean, is what restarts it.
            impl.i0(1157296644);
            boolean copiedChanged = impl.f(copied);
            Object resetSlot = impl.K();
            if (copiedChanged || resetSlot == empty) {
                resetSlot = new ResetFlagAfterDelay(copied, null);
                impl.v0(resetSlot);
            }
            impl.u(false);
            // Clears the "copied" flag again after it was set
            t.b1_2.o(copiedKey, (v6.e_2) resetSlot, impl);
            // Modifier chain applied to modifier1: fill width, a top offset of CardSpacing.medium,
            // shape s.f_2.b(10), the paperSunken background, and then a clickable wrapper whose
            // callback gets the clipboard, the value and the copied flag.
            m0.m_2 clickable = androidx.compose.foundation.a_2.k(androidx.compose.foundation.a_2.f(
                    androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.a_2.z(
                            androidx.compose.foundation.layout.d_2.g(modifier1), 0.0F, CardSpacing.medium, 0.0F, 0.0F,
                            13), s.f_2.b(10)), extendedColors.paperSunken), false,
                    new AgentActionCallback(clipboard, value, copied, 1), 7);
            float spacing = CardSpacing.large;
            m0.m_2 padded = androidx.compose.foundation.layout.a_2.w(clickable, spacing, 8);
            m0.e_2 centerVertically = d2_2.y;
            impl.i0(693286680);
            d1.i0_2 rowPolicy = j1_2.a(n.j_2.a, centerVertically, impl);
            impl.i0(-1323940314);
            int compoundKey = impl.N;
            u1_2 localMap = impl.o();
            f1.h_2.d.getClass();
            f1.y_2 nodeFactory = f1.g_2.b;
            i0.b_2 rowContent = androidx.compose.ui.layout.a_2.n(padded);
            if (!(impl.a instanceof b0.c_2)) {
                e7.x.A0();
                throw null;
            }
            impl.l0();
            if (impl.M) {
                impl.n(nodeFactory);
            } else {
                impl.x0();
            }
            e7.x.P0(impl, rowPolicy, f1.g_2.f);
            e7.x.P0(impl, localMap, f1.g_2.e);
            v0.z_2 setKey = f1.g_2.i;
            if (impl.M || !PlannerComposables.equalsNullSafe(impl.K(), compoundKey)) {
                androidx.activity.e_2.p(compoundKey, impl, compoundKey, setKey);
            }
            i.j_2.v(0, rowContent, new s2_2(impl), impl, 2058660585, 294199615);
            // While the flag is true the label is replaced by the plans_payment_copy_feedback
            // string. Otherwise the caller's label is shown.
            String shownLabel = unwrapBoolean(copied)
                    ? z4.s_2.w0(R.string.plans_payment_copy_feedback, impl)
                    : label1;
            impl.u(false);
            q3_2 typographyLocal = t7.a;
            l1.e0_2 labelStyle = ((s7) impl.l(typographyLocal)).n;
            // The same flag drives the label color, emerald when copied and inkFaint otherwise,
            // and further down the icon tint.
            boolean isCopied = unwrapBoolean(copied);
            long emerald = extendedColors.emerald;
            long inkFaint = extendedColors.inkFaint;
            r7.b(shownLabel, null, isCopied ? emerald : inkFaint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1,
                    0, null, labelStyle, impl, 0, 3072, 57338);
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.q(modifierCompanion, spacing),
                    impl, 6);
            l1.e0_2 valueStyle = ((s7) impl.l(typographyLocal)).n;
            long ink = extendedColors.ink;
            q1.d0_2 valueWeight = q1.d0_2.s;
            // The weight is the constant 1.0, so this check always passes and never throws.
            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
            }
            // The value is the only weighted child, so it takes the space left between the label
            // and the icon. 0x30000 puts 6 into the slot of the sixth argument, which is the
            // constant weight q1.d0_2.s.
            r7.b(value, new LayoutWeightElement(true), ink, 0L, null, valueWeight, null, 0L, null, new w1.l_2(6), 0L, 2,
                    false, 1, 0, null, valueStyle, impl, valueChanged | 0x30000, 3120, 54744);
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.q(modifierCompanion, 6),
                    impl, 6);
            v0.e_2 copyIcon = z4.s_2.P();
            String iconDescription = z4.s_2.w0(R.string.plans_payment_copy_icon_desc, impl);
            long iconTint = unwrapBoolean(copied) ? emerald : inkFaint;
            androidx.compose.material3.s0_2.b(copyIcon, iconDescription,
                    androidx.compose.foundation.layout.d_2.n(modifierCompanion, 13), iconTint, impl, 384, 0);
            i.j_2.y(impl, false, true, false, false);
        }
        b0.a2_2 scope = impl.y();
        if (scope != null) {
            // The replay object gets the original label, value, resolved modifier and masks, with
            // variant 17 of p.p_2. planBenefitRow uses variant 18.
            scope.d = new p.p_2(label, value, modifier1, changed, defaults, 17);
        }
    }

    /**
     * Receipt form section. It remembers three pieces of local state and passes them, with the
     * derived flags, to CreditsCard. Three slots carry enabled (compared with impl.g), status and
     * onSubmit.
     */
    public static final void submitPanel(boolean enabled, SendStatus status, v6.e_2 onSubmit, b0.i_2 composer,
            int changed) {
        b0.z_2 impl = (b0.z_2) composer;
        impl.j0(1561425756);
        int dirtyStart;
        if ((changed & 0xe) == 0) {
            dirtyStart = (impl.g(enabled) ? 4 : 2) | changed;
        } else {
            dirtyStart = changed;
        }
        if ((changed & 0x70) == 0) {
            dirtyStart |= impl.f(status) ? 32 : 16;
        }
        // The onSubmit slot sits at bits 7-9, so it contributes 256 when impl.h reports a change
        // and 128 otherwise. The skip test uses 0x2db and 146, which is 2 in each of the three
        // slots.
        int dirty = (changed & 0x380) == 0 ? dirtyStart | (impl.h(onSubmit) ? 256 : 128) : dirtyStart;
        if ((dirty & 0x2db) == 146 && impl.H()) {
            impl.c0();
        } else {
            ExtendedColors extendedColors = (ExtendedColors) impl.l(AppTheme.colors);
            // Unlike copyRow, these three slots compare no input. Each state is created only while
            // its slot holds the empty sentinel: expanded starts false, and the amount and
            // reference texts start as "". After that they survive recompositions.
            impl.i0(-492369756);
            Object expandedSlot = impl.K();
            a0.b_2 empty = a1.n_2.u;
            if (expandedSlot == empty) {
                expandedSlot = t.b1_2.c1(Boolean.FALSE);
                impl.v0(expandedSlot);
            }
            impl.u(false);
            i1_2 expanded = (i1_2) expandedSlot;
            impl.i0(-492369756);
            Object amountSlot = impl.K();
            if (amountSlot == empty) {
                amountSlot = t.b1_2.c1("");
                impl.v0(amountSlot);
            }
            impl.u(false);
            i1_2 amountText = (i1_2) amountSlot;
            impl.i0(-492369756);
            Object referenceSlot = impl.K();
            if (referenceSlot == empty) {
                referenceSlot = t.b1_2.c1("");
                impl.v0(referenceSlot);
            }
            impl.u(false);
            i1_2 referenceText = (i1_2) referenceSlot;
            // At most one of isSent and isSending is true. Any other status leaves both false.
            boolean isSent = status == SendStatus.SENT;
            boolean isSending = status == SendStatus.SENDING;
            Number amount = d7.j_2.m2((String) amountText.getValue());
            // hasAmount requires the amount text to parse through d7.j_2.m2 to a number above
            // zero. "12.5" gives true, "0" gives false, and text that does not parse gives null
            // and therefore false.
            boolean hasAmount = amount != null && (amount.doubleValue() > 0.0 ? 1 : 0) == 1;
            // 12582918 is 0xc00006, which marks both the fixed full-width modifier in the first
            // slot and the content lambda with 6.
            PlannerComponents.PlannerSection(androidx.compose.foundation.layout.d_2.f(m0.j_2.c, 1.0F), null, 0L, false,
                    0.0F, null, null,
                    e7.x.X(impl, -1078903145, new CreditsCard(enabled, isSent, expanded, amountText, referenceText,
                            status, extendedColors, hasAmount, isSending, onSubmit, dirty)), impl,
                    12582918, 126);
        }
        b0.a2_2 scope = impl.y();
        if (scope != null) {
            scope.d = new v.x0_2(enabled, status, onSubmit, changed, 8);
        }
    }

    /**
     * Coral pill showing the formatted plans_discount_badge string with percent as its argument.
     * There is no skip check, so it is fully drawn on each call.
     */
    public static final void discountBadge(int percent, ExtendedColors colors, b0.i_2 composer, int changed) {
        b0.z_2 impl = (b0.z_2) composer;
        impl.j0(-349432731);
        m0.m_2 badgeModifier = androidx.compose.foundation.layout.a_2.w(androidx.compose.foundation.a_2.f(
                androidx.compose.ui.draw.a_2.b(m0.j_2.c, s.f_2.b(8)), colors.coralContainer), 7, 2);
        impl.i0(733328855);
        d1.i0_2 boxPolicy = n.r_2.c(d2_2.p, false, impl);
        impl.i0(-1323940314);
        int compoundKey = impl.N;
        u1_2 localMap = impl.o();
        f1.h_2.d.getClass();
        f1.y_2 nodeFactory = f1.g_2.b;
        i0.b_2 boxContent = androidx.compose.ui.layout.a_2.n(badgeModifier);
        if (!(impl.a instanceof b0.c_2)) {
            e7.x.A0();
            throw null;
        }
        impl.l0();
        if (impl.M) {
            impl.n(nodeFactory);
        } else {
            impl.x0();
        }
        e7.x.P0(impl, boxPolicy, f1.g_2.f);
        e7.x.P0(impl, localMap, f1.g_2.e);
        v0.z_2 setKey = f1.g_2.i;
        if (impl.M || !PlannerComposables.equalsNullSafe(impl.K(), compoundKey)) {
            androidx.activity.e_2.p(compoundKey, impl, compoundKey, setKey);
        }
        boxContent.g0(new s2_2(impl), impl, 0);
        impl.i0(2058660585);
        // The percent is converted with String.valueOf before formatting. For example, 20 is
        // passed as the string "20", not as an integer.
        String badgeText = z4.s_2.x0(R.string.plans_discount_badge, new Object[]{String.valueOf(percent)}, impl);
        l1.e0_2 badgeStyle = ((s7) impl.l(t7.a)).o;
        long coral = colors.coral;
        q1.d0_2 badgeWeight = q1.d0_2.u;
        r7.b(badgeText, null, coral, 0L, null, badgeWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, badgeStyle,
                impl, 196608, 0, 65498);
        impl.u(false);
        impl.u(true);
        impl.u(false);
        impl.u(false);
        b0.a2_2 scope = impl.y();
        if (scope != null) {
            scope.d = new ChatContentBlock(percent, colors, changed, 3);
        }
    }

    /**
     * Full-width row with a label on one side and a value on the other. Only the label carries a
     * LayoutWeightElement, so the value keeps its own width and the label takes the remaining
     * space.
     */
    public static final void labelValueRow(String label, String value, b0.i_2 composer, int changed) {
        b0.z_2 impl = (b0.z_2) composer;
        impl.j0(402097789);
        int dirtyStart;
        if ((changed & 0xe) == 0) {
            dirtyStart = (impl.f(label) ? 4 : 2) | changed;
        } else {
            dirtyStart = changed;
        }
        // Two slots, label at bits 1-3 and value at bits 4-6, give the same 0x5b/18 skip test as
        // the two-parameter composables above.
        int dirty = (changed & 0x70) == 0 ? dirtyStart | (impl.f(value) ? 32 : 16) : dirtyStart;
        if ((dirty & 0x5b) == 18 && impl.H()) {
            impl.c0();
        } else {
            ExtendedColors extendedColors = (ExtendedColors) impl.l(AppTheme.colors);
            m0.m_2 rowModifier = androidx.compose.foundation.layout.a_2.x(
                    androidx.compose.foundation.layout.d_2.f(m0.j_2.c, 1.0F), 0.0F, 2, 1);
            m0.e_2 centerVertically = d2_2.y;
            impl.i0(693286680);
            d1.i0_2 rowPolicy = j1_2.a(n.j_2.a, centerVertically, impl);
            impl.i0(-1323940314);
            int compoundKey = impl.N;
            u1_2 localMap = impl.o();
            f1.h_2.d.getClass();
            f1.y_2 nodeFactory = f1.g_2.b;
            i0.b_2 rowContent = androidx.compose.ui.layout.a_2.n(rowModifier);
            if (!(impl.a instanceof b0.c_2)) {
                e7.x.A0();
                throw null;
            }
            impl.l0();
            if (impl.M) {
                impl.n(nodeFactory);
            } else {
                impl.x0();
            }
            e7.x.P0(impl, rowPolicy, f1.g_2.f);
            e7.x.P0(impl, localMap, f1.g_2.e);
            v0.z_2 setKey = f1.g_2.i;
            if (impl.M || !PlannerComposables.equalsNullSafe(impl.K(), compoundKey)) {
                androidx.activity.e_2.p(compoundKey, impl, compoundKey, setKey);
            }
            i.j_2.u(0, rowContent, new s2_2(impl), impl, 2058660585);
            q3_2 typographyLocal = t7.a;
            l1.e0_2 labelStyle = ((s7) impl.l(typographyLocal)).l;
            long inkSoft = extendedColors.inkSoft;
            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
            }
            // dirty & 0xe passes the label's slot unchanged, because the label is also r7.b's
            // first argument.
            r7.b(label, new LayoutWeightElement(true), inkSoft, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, labelStyle, impl, dirty & 0xe, 0, 65528);
            l1.e0_2 valueStyle = ((s7) impl.l(typographyLocal)).l;
            // The value's slot is shifted down three bits into the first-argument position, and
            // 0x30000 marks the constant weight q1.d0_2.s as 6.
            r7.b(value, null, extendedColors.ink, 0L, null, q1.d0_2.s, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    valueStyle, impl, dirty >> 3 & 0xe | 0x30000, 0, 65498);
            i.j_2.y(impl, false, true, false, false);
        }
        b0.a2_2 scope = impl.y();
        if (scope != null) {
            scope.d = new LabelledText(changed, 0, label, value);
        }
    }

    /**
     * Full-width section whose content comes from n1_2 variant 12, built with the payment method
     * and colors. There is no skip check, so it is rebuilt on every call.
     */
    public static final void featureSection(PaymentMethod method, b0.i_2 composer, int changed) {
        b0.z_2 impl = (b0.z_2) composer;
        impl.j0(-1389410938);
        ExtendedColors extendedColors = (ExtendedColors) impl.l(AppTheme.colors);
        PlannerComponents.PlannerSection(androidx.compose.foundation.layout.d_2.f(m0.j_2.c, 1.0F), null, 0L, false,
                0.0F, null, null, e7.x.X(impl, 1470469355, new n1_2(12, method, extendedColors)), impl, 12582918, 126);
        b0.a2_2 scope = impl.y();
        if (scope != null) {
            scope.d = new j.l0_2(method, changed, 21);
        }
    }

    /**
     * Rounded, tinted row with a fixed note label followed by the caller's text. Its padding and
     * spacing mirror copyRow.
     */
    public static final void paymentNote(String text, m0.m_2 modifier, b0.i_2 composer, int changed, int defaults) {
        b0.z_2 impl = (b0.z_2) composer;
        impl.j0(-277196998);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = changed | (impl.f(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        m0.m_2 modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier1 = modifier;
        } else if ((changed & 0x70) == 0) {
            modifier1 = modifier;
            dirty |= impl.f(modifier) ? 32 : 16;
        } else {
            modifier1 = modifier;
        }
        if ((dirty & 0x5b) == 18 && impl.H()) {
            impl.c0();
        } else {
            m0.j_2 modifierCompanion = m0.j_2.c;
            if (modifierDefault != 0) {
                modifier1 = modifierCompanion;
            }
            ExtendedColors extendedColors = (ExtendedColors) impl.l(AppTheme.colors);
            m0.m_2 background = androidx.compose.foundation.a_2.f(androidx.compose.ui.draw.a_2.b(
                    androidx.compose.foundation.layout.a_2.z(androidx.compose.foundation.layout.d_2.g(modifier1), 0.0F,
                            CardSpacing.medium, 0.0F, 0.0F, 13), s.f_2.b(10)),
                    r0.q_2.b(extendedColors.muted, 0.5F));
            float spacing = CardSpacing.large;
            m0.m_2 padded = androidx.compose.foundation.layout.a_2.w(background, spacing, 8);
            m0.e_2 top = d2_2.x_2;
            impl.i0(693286680);
            d1.i0_2 rowPolicy = j1_2.a(n.j_2.a, top, impl);
            impl.i0(-1323940314);
            int compoundKey = impl.N;
            u1_2 localMap = impl.o();
            f1.h_2.d.getClass();
            f1.y_2 nodeFactory = f1.g_2.b;
            i0.b_2 rowContent = androidx.compose.ui.layout.a_2.n(padded);
            if (!(impl.a instanceof b0.c_2)) {
                e7.x.A0();
                throw null;
            }
            impl.l0();
            if (impl.M) {
                impl.n(nodeFactory);
            } else {
                impl.x0();
            }
            e7.x.P0(impl, rowPolicy, f1.g_2.f);
            e7.x.P0(impl, localMap, f1.g_2.e);
            v0.z_2 setKey = f1.g_2.i;
            if (impl.M || !PlannerComposables.equalsNullSafe(impl.K(), compoundKey)) {
                androidx.activity.e_2.p(compoundKey, impl, compoundKey, setKey);
            }
            i.j_2.u(0, rowContent, new s2_2(impl), impl, 2058660585);
            String noteLabel = z4.s_2.w0(R.string.plans_payment_note_label, impl);
            q3_2 typographyLocal = t7.a;
            l1.e0_2 labelStyle = ((s7) impl.l(typographyLocal)).n;
            long inkMuted = extendedColors.inkMuted;
            q1.d0_2 labelWeight = q1.d0_2.s;
            r7.b(noteLabel, null, inkMuted, 0L, null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    labelStyle, impl, 196608, 0, 65498);
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.q(modifierCompanion, spacing),
                    impl, 6);
            l1.e0_2 textStyle = ((s7) impl.l(typographyLocal)).l;
            long ink = extendedColors.ink;
            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
            }
            LayoutWeightElement element = new LayoutWeightElement(true);
            // The text is weighted, so it takes the width left after the label and spacer. dirty &
            // 0xe forwards its slot directly.
            r7.b(text, element, ink, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, impl,
                    dirty & 0xe, 0, 65528);
            i.j_2.y(impl, false, true, false, false);
        }
        b0.a2_2 scope = impl.y();
        if (scope != null) {
            scope.d = new PlannerSectionLambda(text, modifier1, changed, defaults, 1);
        }
    }

    /**
     * One plan card. It works out discount, free and upgrade status against the current
     * subscription's position in plans, then outlines the card with an animated emerald border
     * when the plan is an upgrade and highlighting is on. There is no skip check, so it runs on
     * every call.
     */
    public static final void planCard(PublicTier plan, PlanDecor decor, boolean selected, SubscriptionInfo current,
            List plans, v6.c_2 onSelect, boolean highlightUpgrades, b0.i_2 composer, int changed, int defaults) {
        b0.z_2 impl = (b0.z_2) composer;
        impl.j0(608862586);
        // Bit 0x40 of defaults is the seventh parameter, highlightUpgrades, which then defaults to
        // false.
        if ((defaults & 0x40) != 0) {
            highlightUpgrades = false;
        }
        ExtendedColors extendedColors = (ExtendedColors) impl.l(AppTheme.colors);
        // A discount counts only when discountEnabled is set and discountPercent is above 0. A
        // null percent is read as 0.
        boolean hasDiscount;
        if (plan.discountEnabled) {
            Integer discount = plan.discountPercent;
            if ((discount != null ? discount.intValue() : 0) > 0) {
                hasDiscount = true;
            } else {
                hasDiscount = false;
            }
        } else {
            hasDiscount = false;
        }
        // Same price fallback as planSubmitDialog: the effective price, then the base price, then
        // 0. A plan is free when the result is 0 or below.
        Double effectivePrice = d7.j_2.m2(plan.effectivePriceAmount);
        double price;
        if (effectivePrice != null) {
            price = effectivePrice;
        } else {
            Double basePrice = d7.j_2.m2(plan.priceAmount);
            price = basePrice != null ? basePrice.doubleValue() : 0.0;
        }
        boolean isFree = price <= 0.0;
        // Position of the currently subscribed plan in the list, or -1
        Iterator iterator = plans.iterator();
        int currentIndex = 0;
        int planIndex;
        while (true) {
            boolean hasNext = iterator.hasNext();
            planIndex = -1;
            if (!hasNext) {
                currentIndex = -1;
                break;
            }
            // With no current subscription, the comparison is against null, so a plan whose id is
            // also null would match.
            if (PlannerComposables.equalsNullSafe(((PublicTier) iterator.next()).id,
                    current != null ? current.planId : null)) {
                break;
            }
            currentIndex++;
        }
        // planIndex is the position of the first plan with this card's id, or -1 when the card's
        // plan is not in the list.
        int index = 0;
        for (PublicTier other : (List<PublicTier>) plans) {
            if (PlannerComposables.equalsNullSafe(other.id, plan.id)) {
                planIndex = index;
                break;
            }
            index++;
        }
        // Example: with plans [A, B, C] and a current subscription to B, currentIndex is 1. Card A
        // (0) and card B (1) count as owned or lower, and card C (2) does not. A card whose plan
        // is missing from the list has planIndex -1, so it also counts as owned or lower whenever
        // the current plan was found.
        boolean ownedOrLower = currentIndex >= 0 && planIndex <= currentIndex;
        // The glow requires highlightUpgrades, a current plan found in the list, and a card
        // positioned after it. In the example above only C glows.
        int glow = highlightUpgrades && (currentIndex >= 0 && planIndex > currentIndex ? 1 : 0) != 0 ? 1 : 0;
        // The infinite transition is created on every call, even when the glow is off, so the
        // animation state remains in the composition. The alpha moves between 0.35 and 1.0 under
        // tweenSpec(900, ...) wrapped in infiniteRepeatable.
        j.h0_2 glowAlpha = PlannerComponents.animateFloat(PlannerComponents.rememberInfiniteTransition("planGlow", impl, 0),
                0.35F, 1.0F, PlannerComponents.infiniteRepeatable(PlannerComponents.tweenSpec(900, 0, null, 6), 2, 4),
                "planGlowAlpha", impl, 29112, 0);
        m0.j_2 modifierCompanion = m0.j_2.c;
        // When glowing, the full-width modifier gains a border of width 2 in emerald, at the
        // animated alpha, with shape s.f_2.b(20). Otherwise the card gets only the full-width
        // modifier.
        PlannerComponents.PlannerSection(glow != 0
                ? androidx.compose.foundation.a_2.g(androidx.compose.foundation.layout.d_2.f(modifierCompanion, 1.0F), 2,
                        r0.q_2.b(extendedColors.emerald, ((Number) glowAlpha.getValue()).floatValue()), s.f_2.b(20))
                : androidx.compose.foundation.layout.d_2.f(modifierCompanion, 1.0F), null, 0L, false, 0.0F, null, null,
                e7.x.X(impl, -79714273, new PlanCardContent(plan, isFree, selected, extendedColors, ownedOrLower, decor,
                        current, hasDiscount, onSelect)), impl, 12582912, 126);
        b0.a2_2 scope = impl.y();
        if (scope != null) {
            // The replay object stores the resolved highlightUpgrades, so a default given once
            // stays false on re-runs.
            scope.d = new n6_2(plan, decor, selected, current, plans, onSelect, highlightUpgrades, changed, defaults);
        }
    }

    /**
     * Loads an image for a URL and shows it once it arrives. A failed load shows nothing, and a
     * pending load shows the progress layout below. The modifier defaults to m0.j_2.c.
     */
    public static final void qrCodePanel(String url, m0.m_2 modifier, b0.i_2 composer, int changed, int defaults) {
        b0.z_2 impl = (b0.z_2) composer;
        impl.j0(1553238488);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (impl.f(url) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= impl.f(modifier) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && impl.H()) {
            impl.c0();
        } else {
            m0.j_2 modifierCompanion = m0.j_2.c;
            if (modifierDefault != 0) {
                modifier = modifierCompanion;
            }
            ExtendedColors extendedColors = (ExtendedColors) impl.l(AppTheme.colors);
            // Both the bitmap and the failure flag are keyed on url. A new URL replaces them with
            // null and false, which sends the panel back to the loading branch.
            impl.i0(1157296644);
            boolean urlChanged = impl.f(url);
            Object bitmapSlot = impl.K();
            a0.b_2 empty = a1.n_2.u;
            if (urlChanged || bitmapSlot == empty) {
                bitmapSlot = t.b1_2.c1(null);
                impl.v0(bitmapSlot);
            }
            impl.u(false);
            i1_2 bitmapState = (i1_2) bitmapSlot;
            impl.i0(1157296644);
            boolean urlChanged2 = impl.f(url);
            Object failedSlot = impl.K();
            if (urlChanged2 || failedSlot == empty) {
                failedSlot = t.b1_2.c1(Boolean.FALSE);
                impl.v0(failedSlot);
            }
            impl.u(false);
            i1_2 loadFailed = (i1_2) failedSlot;
            // The loader object is rebuilt when the URL or either state holder changes. It
            // receives the URL and both holders, so it can fill in the bitmap or set the failure
            // flag.
            impl.i0(1618982084);
            boolean inputsChanged = impl.f(url) | impl.f(bitmapState) | impl.f(loadFailed);
            Object loadSlot = impl.K();
            if (inputsChanged || loadSlot == empty) {
                loadSlot = new LoadBitmapStateCoroutine(url, bitmapState, loadFailed, null);
                impl.v0(loadSlot);
            }
            impl.u(false);
            // The load runs under the URL as its key, so each new URL starts a fresh load.
            t.b1_2.o(url, (v6.e_2) loadSlot, impl);
            // The three branches use different group keys (242689615, 242689840 and 242689925), so
            // switching between states replaces the whole branch.
            if ((r0.d_2) bitmapState.getValue() != null) {
                impl.i0(242689615);
                r0.d_2 bitmap = (r0.d_2) bitmapState.getValue();
                PlannerComposables.checkNotNull(bitmap);
                androidx.compose.foundation.a_2.c(bitmap, z4.s_2.w0(R.string.plans_payment_qr_image_desc, impl),
                        androidx.compose.foundation.layout.a_2.v(androidx.compose.foundation.a_2.f(modifier, r0.q_2.c),
                                10),
                        null, impl, 8, 248);
                impl.u(false);
            } else if ((Boolean) loadFailed.getValue()) {
                impl.i0(242689840);
                impl.u(false);
            } else {
                // Still loading: show a progress indicator
                impl.i0(242689925);
                m0.f_2 center = d2_2.t_3;
                impl.i0(733328855);
                d1.i0_2 boxPolicy = n.r_2.c(center, false, impl);
                impl.i0(-1323940314);
                int compoundKey = impl.N;
                u1_2 localMap = impl.o();
                f1.h_2.d.getClass();
                f1.y_2 nodeFactory = f1.g_2.b;
                i0.b_2 boxContent = androidx.compose.ui.layout.a_2.n(modifier);
                // Traced through, the masks clear every bit before the final | 6. ((x | 0x30) << 3
                // & 0x70) << 9 lands at bits 13-15, and & 0x1c00 keeps none of them. boxChanged is
                // therefore always 6, and boxChanged >> 3 & 0x70 below is 0.
                int boxChanged = ((dirty >> 3 & 0xe | 0x30) << 3 & 0x70) << 9 & 0x1c00 | 6;
                if (!(impl.a instanceof b0.c_2)) {
                    e7.x.A0();
                    throw null;
                }
                impl.l0();
                if (impl.M) {
                    impl.n(nodeFactory);
                } else {
                    impl.x0();
                }
                e7.x.P0(impl, boxPolicy, f1.g_2.f);
                e7.x.P0(impl, localMap, f1.g_2.e);
                v0.z_2 setKey = f1.g_2.i;
                if (impl.M || !PlannerComposables.equalsNullSafe(impl.K(), compoundKey)) {
                    androidx.activity.e_2.p(compoundKey, impl, compoundKey, setKey);
                }
                i.j_2.u(boxChanged >> 3 & 0x70, boxContent, new s2_2(impl), impl, 2058660585);
                n3_2.a(0.0F, 0, 6, 28, extendedColors.emerald, 0L, impl,
                        androidx.compose.foundation.layout.d_2.n(modifierCompanion, 28));
                i.j_2.y(impl, false, true, false, false);
                impl.u(false);
            }
        }
        // The replay object receives the possibly defaulted modifier, not the caller's original
        // argument.
        m0.m_2 modifier1 = modifier;
        b0.a2_2 scope = impl.y();
        if (scope != null) {
            scope.d = new PlannerSectionLambda(url, modifier1, changed, defaults, 2);
        }
    }

    /**
     * Clickable column for a SocialItem: a circle of size 46 tinted with the item's color at 0.14,
     * holding its icon at size 24, and under it the item's label text. Three slots cover item,
     * onClick and modifier.
     */
    public static final void planBenefitRow(SocialItem item, v6.a_2 onClick, m0.m_2 modifier, b0.i_2 composer,
            int changed, int defaults) {
        b0.z_2 impl = (b0.z_2) composer;
        impl.j0(-163734410);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (impl.f(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= impl.h(onClick) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        m0.m_2 modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifier1 = modifier;
        } else if ((changed & 0x380) == 0) {
            modifier1 = modifier;
            dirty |= impl.f(modifier) ? 256 : 128;
        } else {
            modifier1 = modifier;
        }
        if ((dirty & 0x2db) == 146 && impl.H()) {
            impl.c0();
        } else {
            m0.j_2 modifierCompanion = m0.j_2.c;
            if (modifierDefault != 0) {
                modifier1 = modifierCompanion;
            }
            ExtendedColors extendedColors = (ExtendedColors) impl.l(AppTheme.colors);
            // Clicks are attached after clipping to shape s.f_2.b(14), and vertical padding of
            // CardSpacing.medium is added around the clickable area.
            m0.m_2 clickable = androidx.compose.foundation.layout.a_2.x(androidx.compose.foundation.a_2.k(
                    androidx.compose.ui.draw.a_2.b(modifier1, s.f_2.b(14)), false, onClick, 7), 0.0F,
                    CardSpacing.medium, 1);
            m0.d_2 centerHorizontally = d2_2.B;
            impl.i0(-483455358);
            d1.i0_2 columnPolicy = n.x.a(n.j_2.c, centerHorizontally, impl);
            impl.i0(-1323940314);
            int compoundKey = impl.N;
            u1_2 localMap = impl.o();
            f1.h_2.d.getClass();
            f1.y_2 nodeFactory = f1.g_2.b;
            i0.b_2 columnContent = androidx.compose.ui.layout.a_2.n(clickable);
            // The applier test is evaluated once and reused for the nested box, which repeats the
            // same node setup with the column's factory and setters.
            boolean validApplier = impl.a instanceof b0.c_2;
            if (!validApplier) {
                e7.x.A0();
                throw null;
            }
            impl.l0();
            if (impl.M) {
                impl.n(nodeFactory);
            } else {
                impl.x0();
            }
            v0.z_2 setMeasurePolicy = f1.g_2.f;
            e7.x.P0(impl, columnPolicy, setMeasurePolicy);
            v0.z_2 setLocalMap = f1.g_2.e;
            e7.x.P0(impl, localMap, setLocalMap);
            v0.z_2 setKey = f1.g_2.i;
            if (impl.M || !PlannerComposables.equalsNullSafe(impl.K(), compoundKey)) {
                androidx.activity.e_2.p(compoundKey, impl, compoundKey, setKey);
            }
            i.j_2.u(0, columnContent, new s2_2(impl), impl, 2058660585);
            m0.m_2 iconCircle = androidx.compose.foundation.a_2.f(androidx.compose.ui.draw.a_2.b(
                    androidx.compose.foundation.layout.d_2.n(modifierCompanion, 46), s.f_2.a),
                    r0.q_2.b(item.tint, 0.14F));
            d1.i0_2 boxPolicy = androidx.activity.e_2.g(impl, 733328855, d2_2.t_3, false, impl, -1323940314);
            int boxKey = impl.N;
            u1_2 boxLocalMap = impl.o();
            i0.b_2 boxContent = androidx.compose.ui.layout.a_2.n(iconCircle);
            if (!validApplier) {
                e7.x.A0();
                throw null;
            }
            impl.l0();
            if (impl.M) {
                impl.n(nodeFactory);
            } else {
                impl.x0();
            }
            e7.x.P0(impl, boxPolicy, setMeasurePolicy);
            e7.x.P0(impl, boxLocalMap, setLocalMap);
            if (impl.M || !PlannerComposables.equalsNullSafe(impl.K(), boxKey)) {
                androidx.activity.e_2.p(boxKey, impl, boxKey, setKey);
            }
            i.j_2.u(0, boxContent, new s2_2(impl), impl, 2058660585);
            v0.e_2 icon = item.icon;
            long tint = item.tint;
            androidx.compose.material3.s0_2.b(icon, null, androidx.compose.foundation.layout.d_2.n(modifierCompanion, 24),
                    tint, impl, 432, 0);
            i.j_2.y(impl, false, true, false, false);
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.h(modifierCompanion, 6),
                    impl, 6);
            // The label resource id comes from the item, so any SocialItem, including those built
            // in socialLinks, can be shown here.
            String labelText = z4.s_2.w0(item.labelRes, impl);
            l1.e0_2 labelStyle = ((s7) impl.l(t7.a)).o;
            r7.b(labelText, null, extendedColors.inkSoft, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    labelStyle, impl, 0, 3072, 57338);
            i.j_2.y(impl, false, true, false, false);
        }
        b0.a2_2 scope = impl.y();
        if (scope != null) {
            scope.d = new p.p_2(item, onClick, modifier1, changed, defaults, 18);
        }
    }

    /**
     * Numbered list of three fixed payment steps on a rounded, tinted column. It has no
     * parameters, so the body is skipped only when changed is 0 and impl.H() holds.
     */
    public static final void paymentSteps(b0.i_2 composer, int changed) {
        b0.z_2 impl = (b0.z_2) composer;
        impl.j0(1085149574);
        if (changed == 0 && impl.H()) {
            impl.c0();
        } else {
            ExtendedColors extendedColors = (ExtendedColors) impl.l(AppTheme.colors);
            // The step texts are read from resources on each composition, in the order step 1,
            // step 2, step 3.
            Iterable steps = PlannerComposables.listOfAll(new String[]{
                    z4.s_2.w0(R.string.plans_payment_steps_step_1, impl),
                    z4.s_2.w0(R.string.plans_payment_steps_step_2, impl),
                    z4.s_2.w0(R.string.plans_payment_steps_step_3, impl)});
            m0.j_2 modifierCompanion = m0.j_2.c;
            m0.m_2 columnModifier = androidx.compose.foundation.layout.a_2.v(androidx.compose.foundation.a_2.f(
                    androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.f(modifierCompanion, 1.0F),
                            s.f_2.b(14)), r0.q_2.b(extendedColors.paperRaised, 0.5F)), CardSpacing.small);
            impl.i0(-483455358);
            d1.i0_2 columnPolicy = n.x.a(n.j_2.c, d2_2.A, impl);
            impl.i0(-1323940314);
            int compoundKey = impl.N;
            u1_2 localMap = impl.o();
            f1.h_2.d.getClass();
            f1.y_2 nodeFactory = f1.g_2.b;
            i0.b_2 columnContent = androidx.compose.ui.layout.a_2.n(columnModifier);
            boolean validApplier = impl.a instanceof b0.c_2;
            if (!validApplier) {
                e7.x.A0();
                throw null;
            }
            impl.l0();
            if (impl.M) {
                impl.n(nodeFactory);
            } else {
                impl.x0();
            }
            e7.x.P0(impl, columnPolicy, f1.g_2.f);
            e7.x.P0(impl, localMap, f1.g_2.e);
            v0.z_2 setKey = f1.g_2.i;
            if (impl.M || !PlannerComposables.equalsNullSafe(impl.K(), compoundKey)) {
                androidx.activity.e_2.p(compoundKey, impl, compoundKey, setKey);
            }
            s2_2 columnScope = new s2_2(impl);
            int index = 0;
            i.j_2.v(0, columnContent, columnScope, impl, 2058660585, 1942024312);
            // number is index + 1, so the first row shows "1" and the third shows "3". index is
            // then advanced to number at the end of each pass.
            for (Object step : steps) {
                int number = index + 1;
                // Mirrors an indexed loop's overflow guard. With three entries the index never
                // goes negative.
                if (index < 0) {
                    PlannerComposables.throwIndexOverflow();
                    throw null;
                }
                String stepText = (String) step;
                m0.e_2 centerVertically = d2_2.y;
                m0.m_2 rowModifier = androidx.compose.foundation.layout.a_2.x(modifierCompanion, 0.0F, 2, 1);
                impl.i0(693286680);
                d1.i0_2 rowPolicy = j1_2.a(n.j_2.a, centerVertically, impl);
                impl.i0(-1323940314);
                int rowKey = impl.N;
                u1_2 rowLocalMap = impl.o();
                f1.h_2.d.getClass();
                f1.y_2 rowNodeFactory = f1.g_2.b;
                i0.b_2 rowContent = androidx.compose.ui.layout.a_2.n(rowModifier);
                if (!validApplier) {
                    e7.x.A0();
                    throw null;
                }
                impl.l0();
                if (impl.M) {
                    impl.n(rowNodeFactory);
                } else {
                    impl.x0();
                }
                v0.z_2 setMeasurePolicy = f1.g_2.f;
                e7.x.P0(impl, rowPolicy, setMeasurePolicy);
                v0.z_2 setLocalMap = f1.g_2.e;
                e7.x.P0(impl, rowLocalMap, setLocalMap);
                v0.z_2 setRowKey = f1.g_2.i;
                if (impl.M || !PlannerComposables.equalsNullSafe(impl.K(), rowKey)) {
                    androidx.activity.e_2.p(rowKey, impl, rowKey, setRowKey);
                }
                i.j_2.u(0, rowContent, new s2_2(impl), impl, 2058660585);
                m0.m_2 bubble = androidx.compose.foundation.a_2.f(androidx.compose.ui.draw.a_2.b(
                        androidx.compose.foundation.layout.d_2.n(modifierCompanion, 20), s.f_2.a()),
                        extendedColors.emerald);
                d1.i0_2 boxPolicy = androidx.activity.e_2.g(impl, 733328855, d2_2.t_3, false, impl, -1323940314);
                int boxKey = impl.N;
                u1_2 boxLocalMap = impl.o();
                i0.b_2 boxContent = androidx.compose.ui.layout.a_2.n(bubble);
                if (!validApplier) {
                    e7.x.A0();
                    throw null;
                }
                impl.l0();
                if (impl.M) {
                    impl.n(rowNodeFactory);
                } else {
                    impl.x0();
                }
                e7.x.P0(impl, boxPolicy, setMeasurePolicy);
                e7.x.P0(impl, boxLocalMap, setLocalMap);
                if (impl.M || !PlannerComposables.equalsNullSafe(impl.K(), boxKey)) {
                    androidx.activity.e_2.p(boxKey, impl, boxKey, setRowKey);
                }
                boxContent.g0(new s2_2(impl), impl, 0);
                impl.i0(2058660585);
                // The number is drawn in r0.q_2.c with weight q1.d0_2.t inside an emerald circle
                // of size 20. The step text follows after a CardSpacing.medium spacer.
                String numberText = String.valueOf(number);
                q3_2 typographyLocal = t7.a;
                l1.e0_2 numberStyle = ((s7) impl.l(typographyLocal)).o;
                long numberColor = r0.q_2.c;
                q1.d0_2 numberWeight = q1.d0_2.t;
                r7.b(numberText, null, numberColor, 0L, null, numberWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, numberStyle, impl, 196992, 0, 65498);
                i.j_2.y(impl, false, true, false, false);
                androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.d_2.q(modifierCompanion, CardSpacing.medium), impl, 6);
                l1.e0_2 stepStyle = ((s7) impl.l(typographyLocal)).l;
                r7.b(stepText, null, extendedColors.ink, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        stepStyle, impl, 0, 0, 65530);
                i.j_2.y(impl, false, true, false, false);
                index = number;
            }
            // This closing call differs from the per-row ones, so it ends the outer column rather
            // than a row.
            i.j_2.y(impl, false, false, true, false);
            impl.u(false);
        }
        b0.a2_2 scope = impl.y();
        if (scope != null) {
            scope.d = new AgentSlotWithFlags(changed, 16);
        }
    }

    /**
     * Shows either a fixed confirmation section once submitState is SENT, or an input section
     * built by i.l_2 variant 4 with the colors, remembered input text, state and onAction. A
     * separate replay variant is registered for each case.
     */
    public static final void submitStatus(UploadState submitState, v6.c_2 onAction, b0.i_2 composer, int changed) {
        b0.z_2 impl = (b0.z_2) composer;
        impl.j0(1638412532);
        int dirtyStart;
        if ((changed & 0xe) == 0) {
            dirtyStart = (impl.f(submitState) ? 4 : 2) | changed;
        } else {
            dirtyStart = changed;
        }
        int dirty = (changed & 0x70) == 0 ? dirtyStart | (impl.h(onAction) ? 32 : 16) : dirtyStart;
        if ((dirty & 0x5b) == 18 && impl.H()) {
            impl.c0();
        } else {
            ExtendedColors extendedColors = (ExtendedColors) impl.l(AppTheme.colors);
            // The input text is created once as "" and kept across recompositions. It is not reset
            // when submitState changes.
            impl.i0(-492369756);
            Object inputSlot = impl.K();
            if (inputSlot == a1.n_2.u) {
                inputSlot = t.b1_2.c1("");
                impl.v0(inputSlot);
            }
            impl.u(false);
            i1_2 inputText = (i1_2) inputSlot;
            impl.i0(-196091333);
            UploadState sent = UploadState.SENT;
            m0.j_2 modifierCompanion = m0.j_2.c;
            // Group -196091333 wraps only this test. Both paths close it with impl.u(false) before
            // continuing, so the group stays balanced whichever branch runs.
            if (submitState == sent) {
                // 12607494 is 0xc06006: 6 in the modifier slot, in the fifth slot (the literal 0)
                // and in the content slot. The 106 covers the remaining null and false arguments.
                PlannerComponents.PlannerSection(androidx.compose.foundation.layout.d_2.f(modifierCompanion, 1.0F), null,
                        extendedColors.paperRaised, false, 0, null, null,
                        e7.x.X(impl, 267559754, new StudyCardContent(13, extendedColors)), impl, 12607494, 106);
                impl.u(false);
                b0.a2_2 scope = impl.y();
                if (scope == null) {
                    return;
                }
                // The SENT path registers variant 0 and returns, so the trailing registration with
                // variant 1 runs only for the input path and the skip path.
                scope.d = new PlansSectionLambda(submitState, onAction, changed, 0);
                return;
            }
            impl.u(false);
            m0.m_2 fullWidth = androidx.compose.foundation.layout.d_2.f(modifierCompanion, 1.0F);
            i0.b_2 content = e7.x.X(impl, -1936670609,
                    new i.l_2(extendedColors, inputText, submitState, onAction, dirty, 4));
            PlannerComponents.PlannerSection(fullWidth, null, 0L, false, 0.0F, null, null, content, impl, 12582918, 126);
        }
        b0.a2_2 scope = impl.y();
        if (scope != null) {
            scope.d = new PlansSectionLambda(submitState, onAction, changed, 1);
        }
    }

    public static final void upgradeRecommendation(b0.i_2 composer, int changed) {
        b0.z_2 impl = (b0.z_2) composer;
        impl.j0(-1511170784);
        if (changed == 0 && impl.H()) {
            impl.c0();
        } else {
            ExtendedColors extendedColors = (ExtendedColors) impl.l(AppTheme.colors);
            m0.j_2 modifierCompanion = m0.j_2.c;
            m0.m_2 fullWidth = androidx.compose.foundation.layout.d_2.f(modifierCompanion, 1.0F);
            // The same 14 feeds both the corner shape s.f_2.b and the first padding value of
            // a_2.w, with 12 as the second.
            float cornerAndPadding = 14;
            m0.m_2 rowModifier = androidx.compose.foundation.layout.a_2.w(androidx.compose.foundation.a_2.f(
                    androidx.compose.ui.draw.a_2.b(fullWidth, s.f_2.b(cornerAndPadding)), extendedColors.paperRaised),
                    cornerAndPadding, 12);
            m0.e_2 centerVertically = d2_2.y;
            impl.i0(693286680);
            d1.i0_2 rowPolicy = j1_2.a(n.j_2.a, centerVertically, impl);
            impl.i0(-1323940314);
            int compoundKey = impl.N;
            u1_2 localMap = impl.o();
            f1.h_2.d.getClass();
            f1.y_2 nodeFactory = f1.g_2.b;
            i0.b_2 rowContent = androidx.compose.ui.layout.a_2.n(rowModifier);
            if (!(impl.a instanceof b0.c_2)) {
                e7.x.A0();
                throw null;
            }
            impl.l0();
            if (impl.M) {
                impl.n(nodeFactory);
            } else {
                impl.x0();
            }
            e7.x.P0(impl, rowPolicy, f1.g_2.f);
            e7.x.P0(impl, localMap, f1.g_2.e);
            v0.z_2 setKey = f1.g_2.i;
            if (impl.M || !PlannerComposables.equalsNullSafe(impl.K(), compoundKey)) {
                androidx.activity.e_2.p(compoundKey, impl, compoundKey, setKey);
            }
            rowContent.g0(new s2_2(impl), impl, 0);
            impl.i0(2058660585);
            androidx.compose.material3.s0_2.b(t.b1_2.X0(), null, null, extendedColors.emerald, impl, 48, 4);
            String recommendation = i.j_2.n(modifierCompanion, 10, impl, 6, R.string.plans_upgrade_recommend, impl);
            l1.e0_2 textStyle = ((s7) impl.l(t7.a)).k;
            q1.d0_2 textWeight = q1.d0_2.s;
            long emerald = extendedColors.emerald;
            r7.b(recommendation, null, emerald, 0L, null, textWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    textStyle, impl, 196608, 0, 65498);
            i.j_2.y(impl, false, true, false, false);
        }
        b0.a2_2 scope = impl.y();
        if (scope != null) {
            scope.d = new AgentSlotWithFlags(changed, 17);
        }
    }

    // A trailing 'd' means days (30 days reads as monthly), a trailing 'h' means hours
    public static final String formatDuration(String duration) {
        // A null duration fails here before any parsing.
        PlannerComposables.checkNotNullParameter(duration, "<this>");
        // lastIndex is clamped to 0 for an empty string. The amount is then parsed by d7.j_2.n2
        // from what d7.l_2.V2 returns for that index and the input.
        int lastIndex = duration.length() - 1;
        Integer amount = d7.j_2.n2(d7.l_2.V2(lastIndex < 0 ? 0 : lastIndex, duration));
        // When no count can be parsed, the input is returned unchanged.
        if (amount != null) {
            int count = amount;
            Character unit;
            if (duration.length() == 0) {
                unit = null;
            } else {
                unit = duration.charAt(duration.length() - 1);
            }
            // The unit is the last character. 'h' gives the hours string, 'd' with a count of 30
            // gives the monthly string, and 'd' with any other count gives the days string. Any
            // other final character leaves the input unchanged.
            if (unit == null || unit.charValue() != 'd') {
                if (unit != null && unit.charValue() == 'h') {
                    Object[] formatArgs = {count};
                    // Each branch resolves its Context the same way: localizedContext first, then
                    // appContext. If both are null it throws IllegalArgumentException, so
                    // LocaleManager.init() must have run.
                    Context context = LocaleManager.localizedContext;
                    if (context == null) {
                        context = LocaleManager.appContext;
                    }
                    if (context == null) {
                        throw new IllegalArgumentException("LocaleManager.init() must run before string() is used"
                                .toString());
                    }
                    // The count is the only format argument. The resulting string then passes
                    // through k6_2.C0 before it is returned.
                    String string = context.getString(R.string.plans_duration_hours, Arrays.copyOf(formatArgs, 1));
                    PlannerComposables.checkNotNullExpressionValue(string, "ctx.getString(resId, *formatArgs)");
                    duration = k6_2.C0(string);
                }
            } else if (count == 30) {
                Context context = LocaleManager.localizedContext;
                if (context == null) {
                    context = LocaleManager.appContext;
                }
                if (context == null) {
                    throw new IllegalArgumentException("LocaleManager.init() must run before string() is used"
                            .toString());
                }
                // The monthly string is returned as read from resources, without the k6_2.C0 step
                // used by the hours and days branches.
                duration = context.getString(R.string.plans_duration_monthly);
                PlannerComposables.checkNotNullExpressionValue(duration, "ctx.getString(resId)");
            } else {
                Object[] formatArgs = {count};
                Context context = LocaleManager.localizedContext;
                if (context == null) {
                    context = LocaleManager.appContext;
                }
                if (context == null) {
                    throw new IllegalArgumentException("LocaleManager.init() must run before string() is used"
                            .toString());
                }
                String string = context.getString(R.string.plans_duration_days, Arrays.copyOf(formatArgs, 1));
                PlannerComposables.checkNotNullExpressionValue(string, "ctx.getString(resId, *formatArgs)");
                duration = k6_2.C0(string);
            }
        }
        return duration;
    }

    /**
     * Formats an amount with US grouping and appends a currency label. An amount that does not
     * parse is treated as 0, which prints "0".
     */
    public static final String formatPrice(String amount, String currency) {
        Double parsed = d7.j_2.m2(amount);
        double value;
        if (parsed != null) {
            value = parsed;
        } else {
            value = 0.0;
        }
        String formatted;
        // Whole values use "%,d" after a cast to long, so "1500" becomes "1,500". Any fraction
        // uses "%,.2f", so "12.5" becomes "12.50" and "1234.567" becomes "1,234.57".
        if ((value % 1.0 == 0.0 ? 1 : 0) != 0) {
            formatted = String.format(Locale.US, "%,d", Arrays.copyOf(new Object[]{Long.valueOf((long) value)}, 1));
            PlannerComposables.checkNotNullExpressionValue(formatted, "format(locale, format, *args)");
        } else {
            formatted = String.format(Locale.US, "%,.2f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
            PlannerComposables.checkNotNullExpressionValue(formatted, "format(locale, format, *args)");
        }
        Locale locale = Locale.US;
        PlannerComposables.checkNotNullExpressionValue(locale, "US");
        // The upper-cased code is used only for matching. For example, "usd" matches and becomes
        // "$", while an unmatched "eur" is kept in its original lower case.
        String upperCase = currency.toUpperCase(locale);
        PlannerComposables.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
        // Known currency codes are shown with their local symbol, others as given
        switch (upperCase) {
            case "AED":
                currency = "\u062f.\u0625";
                break;
            case "EGP":
                currency = "\u062c.\u0645";
                break;
            case "IQD":
                currency = "\u062f.\u0639";
                break;
            case "JOD":
                currency = "\u062f.\u0623";
                break;
            case "SAR":
                currency = "\u0631.\u0633";
                break;
            case "USD":
                currency = "$";
                break;
            default:
                break;
        }
        // A single space always separates number and currency. For example, ("1500", "USD") gives
        // "1,500 $".
        return formatted + " " + currency;
    }

    /**
     * Returns the label for a feature key, preferring the caller's localized map. For the four
     * built-in keys it falls back to resource strings, and any other key returns null.
     */
    public static final String featureLabel(String key, Map localized) {
        String localizedLabel = (String) localized.get(key);
        String label = null;
        if (localizedLabel != null) {
            // An entry that d7.k_2.z2 rejects is discarded, so the built-in fallback below is used
            // instead of that map value.
            if (d7.k_2.z2(localizedLabel)) {
                localizedLabel = null;
            }
            if (localizedLabel != null) {
                return localizedLabel;
            }
        }
        // Each case resolves its Context with the same localizedContext-then-appContext fallback
        // and throws IllegalArgumentException when LocaleManager has not been initialised. An
        // unknown key touches no Context.
        switch (key) {
            case "f4_diagram":
                {
                    Context context = LocaleManager.localizedContext;
                    if (context == null) {
                        context = LocaleManager.appContext;
                    }
                    if (context == null) {
                        throw new IllegalArgumentException("LocaleManager.init() must run before string() is used"
                                .toString());
                    }
                    label = context.getString(R.string.plans_feature_f4_diagram);
                    PlannerComposables.checkNotNullExpressionValue(label, "ctx.getString(resId)");
                    break;
                }
            case "f2_summary":
                {
                    Context context = LocaleManager.localizedContext;
                    if (context == null) {
                        context = LocaleManager.appContext;
                    }
                    if (context == null) {
                        throw new IllegalArgumentException("LocaleManager.init() must run before string() is used"
                                .toString());
                    }
                    label = context.getString(R.string.plans_feature_f2_summary);
                    PlannerComposables.checkNotNullExpressionValue(label, "ctx.getString(resId)");
                    break;
                }
            case "f1_chat":
                {
                    Context context = LocaleManager.localizedContext;
                    if (context == null) {
                        context = LocaleManager.appContext;
                    }
                    if (context == null) {
                        throw new IllegalArgumentException("LocaleManager.init() must run before string() is used"
                                .toString());
                    }
                    label = context.getString(R.string.plans_feature_f1_chat);
                    PlannerComposables.checkNotNullExpressionValue(label, "ctx.getString(resId)");
                    break;
                }
            case "f3_quiz":
                {
                    Context context = LocaleManager.localizedContext;
                    if (context == null) {
                        context = LocaleManager.appContext;
                    }
                    if (context == null) {
                        throw new IllegalArgumentException("LocaleManager.init() must run before string() is used"
                                .toString());
                    }
                    label = context.getString(R.string.plans_feature_f3_quiz);
                    PlannerComposables.checkNotNullExpressionValue(label, "ctx.getString(resId)");
                    break;
                }
            default:
                break;
        }
        return label;
    }

    /**
     * Shows megabytes as whole gigabytes from 1024 upward and as megabytes below that. The result
     * passes through k6_2.C0.
     */
    public static final String formatStorageSize(int megabytes) {
        StringBuilder builder;
        String unit;
        if (megabytes >= 1024) {
            // Integer division drops the remainder, so 1536 gives "1 GB" and 2047 also gives "1
            // GB". 512 stays "512 MB", and zero or negative inputs stay in MB.
            int gigabytes = megabytes / 1024;
            builder = new StringBuilder();
            builder.append(gigabytes);
            unit = " GB";
        } else {
            builder = new StringBuilder();
            builder.append(megabytes);
            unit = " MB";
        }
        return k6_2.C0(builder.append(unit).toString());
    }
}
