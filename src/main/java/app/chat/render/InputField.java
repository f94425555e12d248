/*
 * Composable text input for the chat composer. inputField resolves defaulted arguments, then picks
 * a height and line limit from the window size. It remembers an interaction source whose Boolean
 * state drives both an animated border color and a focus callback, and draws the field through
 * StringResources.textField. show adapts Kotlin-typed arguments to inputField. mirrorForRtl
 * applies factors -1 and 1 to a modifier when the layout direction is right-to-left.
 */
package app.chat.render;

import androidx.compose.material3.s7;
import androidx.compose.material3.t7;

import app.callbacks.ColorAnimator;
import animation.InlineHelpers;

import com.selvidor.app.feature.chat.MessageBody;
import com.selvidor.app.feature.planner.PlannerComposables;

import app.planner.compose.ChangedFlagsKt;
import app.planner.compose.ContentPadding;

import core.ComposeUtils;

import functions.Block;
import functions.Function2;

import graphics.ColorOps;
import graphics.ColorProducer;

import input.StringResources;

import interaction.InteractionSource;

import app.navigation.AnnotationMapper;

import app.range.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import app.planner.content.ComposeState;
import app.planner.content.Composer;
import app.planner.content.ComposerImpl;
import app.planner.content.RecomposeScope;

import shape.PlannerShapes;
import androidx.compose.foundation.shape.RoundedCornerShape;

import slots.SlotMarkers;

import app.compose.lambdas.TextStyle;

import app.theme.AppTheme;
import app.theme.ExtendedColors;

import ui.Modifier;
import ui.ModifierDefaults;

public abstract class InputField {

    /**
     * Constant 44, the same height inputField picks for windows shorter than 480.
     */
    public static final float fieldHeight;

    public static final float iconSize;

    static {
        fieldHeight = 44;
        iconSize = 36;
    }

    /**
     * Compose calling convention. $changed carries the caller's per-parameter change flags in
     * 3-bit slots, where slot i covers bits 3i+1 to 3i+3, from value in slot 0 to
     * onFocusChangedNotify in slot 9. $default has one bit per parameter, bit 0 for value through
     * bit 9 for onFocusChangedNotify, for arguments the caller left to defaults.
     */
    public static final void inputField(String value, Block onValueChange, String placeholder, long cursor, Modifier modifier, boolean enabled, Dp heightOverride, Integer maxLinesOverride, boolean showBorderForce, Block onFocusChangedNotify, Composer composer, int $changed, int $default) {
        PlannerComposables.checkParamNotNull(value, "value");
        PlannerComposables.checkParamNotNull(onValueChange, "onValueChange");
        PlannerComposables.checkParamNotNull(placeholder, "placeholder");
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-702197920);
        int $dirty;
        // In each slot, 2 means unchanged, 4 changed and 6 static. A defaulted argument is marked
        // 6, and a slot the caller left at zero is settled by asking the composer. For example,
        // value's slot mask is 14, so a changed value adds 4 and an equal one adds 2.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if ((14 & $changed) == 0) {
            boolean propertyChanged = composer2.changed(value);
            $dirty = (propertyChanged ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if ((112 & $changed) == 0) {
            // Callbacks go through changedInstance, which compares by reference, not by equals.
            boolean instanceChanged = composer2.changedInstance(onValueChange);
            $dirty |= instanceChanged ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if ((896 & $changed) == 0) {
            boolean propertyChanged2 = composer2.changed(placeholder);
            $dirty |= propertyChanged2 ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if ((7168 & $changed) == 0) {
            boolean cursorChanged = composer2.changed(cursor);
            $dirty |= cursorChanged ? 2048 : 1024;
        }
        // From here each default bit is also kept in a local, so the default-resolution step below
        // can reuse it.
        int modifierDefault = $default & 16;
        if (modifierDefault != 0) $dirty |= 24576;
        else if ((57344 & $changed) == 0) {
            boolean propertyChanged3 = composer2.changed(modifier);
            $dirty |= propertyChanged3 ? 16384 : 8192;
        }
        int enabledDefault = $default & 32;
        if (enabledDefault != 0) $dirty |= 196608;
        else if ((458752 & $changed) == 0) {
            boolean propertyChanged4 = composer2.changed(enabled);
            $dirty |= propertyChanged4 ? 131072 : 65536;
        }
        // heightOverride is copied to a local on every path, because the default step below may
        // replace it with null.
        int heightDefault = $default & 64;
        Dp resolvedHeightOverride;
        if (heightDefault != 0) {
            $dirty |= 1572864;
            resolvedHeightOverride = heightOverride;
        } else if ((3670016 & $changed) == 0) {
            resolvedHeightOverride = heightOverride;
            boolean propertyChanged5 = composer2.changed(heightOverride);
            $dirty |= propertyChanged5 ? 1048576 : 524288;
        } else {
            resolvedHeightOverride = heightOverride;
        }
        int maxLinesDefault = $default & 128;
        if (maxLinesDefault != 0) $dirty |= 12582912;
        else if ((29360128 & $changed) == 0) {
            boolean propertyChanged6 = composer2.changed(maxLinesOverride);
            $dirty |= propertyChanged6 ? 8388608 : 4194304;
        }
        int showBorderDefault = $default & 256;
        if (showBorderDefault != 0) $dirty |= 100663296;
        else if ((234881024 & $changed) == 0) {
            boolean propertyChanged7 = composer2.changed(showBorderForce);
            $dirty |= propertyChanged7 ? 67108864 : 33554432;
        }
        int onFocusChangeDefault = $default & 512;
        if (onFocusChangeDefault != 0) $dirty |= 805306368;
        else if ((1879048192 & $changed) == 0) {
            boolean propertyChanged8 = composer2.changedInstance(onFocusChangedNotify);
            $dirty |= propertyChanged8 ? 536870912 : 268435456;
        }
        Modifier resolvedModifier;
        Integer resolvedMaxLines;
        Block resolvedOnFocusChange;
        // 306783378 is 2 in each of the ten slots, so the body is skipped only when every argument
        // is known unchanged and the composer allows skipping. The previous arguments are then
        // kept for the restart lambda.
        if ((1533916891 & $dirty) == 306783378 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedMaxLines = maxLinesOverride;
            resolvedOnFocusChange = onFocusChangedNotify;
        } else {
            // Defaults: empty modifier, enabled true, no height or line override, border shown,
            // and a no-op focus callback.
            androidx.compose.ui.Modifier empty = ModifierDefaults.empty;
            if (modifierDefault != 0) {
                resolvedModifier = empty;
            } else {
                resolvedModifier = modifier;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (heightDefault != 0) {
                resolvedHeightOverride = null;
            }
            if (maxLinesDefault != 0) {
                resolvedMaxLines = null;
            } else {
                resolvedMaxLines = maxLinesOverride;
            }
            if (showBorderDefault != 0) {
                showBorderForce = true;
            }
            if (onFocusChangeDefault != 0) {
                resolvedOnFocusChange = NoOpBooleanCallback.INSTANCE;
            } else {
                resolvedOnFocusChange = onFocusChangedNotify;
            }
            ExtendedColors extended = (ExtendedColors) composer2.consume(AppTheme.shapes);
            // The InteractionSource is remembered in its own group and created only while the slot
            // still holds the empty marker, so it survives recomposition.
            composer2.startReplaceableGroup(-492369756);
            Object it = composer2.rememberedValue();
            Object emptySlot = SlotMarkers.viewModelCache;
            Object remembered = it == emptySlot ? InlineHelpers.rememberInteractionSource(composer2) : it;
            composer2.end(false);
            InteractionSource interaction = (InteractionSource) remembered;
            ComposeState focused = AnnotationMapper.observeAsState(interaction, composer2, 6);
            Boolean isFocused = ((Boolean) focused.getValue()).booleanValue();
            // The forwarder is rebuilt when the focus callback or the focused state object
            // changes, and is otherwise reused from the slot table.
            composer2.startReplaceableGroup(511388516);
            boolean invalid = composer2.changed(resolvedOnFocusChange) | composer2.changed(focused);
            Object forwarder = composer2.rememberedValue();
            if (invalid || forwarder == emptySlot) {
                forwarder = new BooleanStateForwarder(resolvedOnFocusChange, focused, null);
                composer2.updateRememberedValue(forwarder);
            }
            composer2.end(false);
            // The forwarder is passed with the current Boolean as its key.
            ChangedFlagsKt.observeEffect(isFocused, (Function2) forwarder, composer2);
            // The border color animates toward cursor while the state is true and toward
            // extended.hairline otherwise, under the label composerBorder.
            ComposeState focusBorder = ColorAnimator.animateColor(((Boolean) focused.getValue()).booleanValue() ? cursor : extended.hairline, null, "composerBorder", composer2, 384, 10);
            WindowSize window = (WindowSize) composer2.consume(LayoutSizes.typography);
            float defaultHeight;
            // Height comes from the override when one is given. Otherwise it steps with window
            // height: under 480 gives 44, under 700 gives 48, under 900 gives 56, and anything
            // taller gives 64. For example, a 650-tall window gets 48.
            if (resolvedHeightOverride != null) {
                defaultHeight = resolvedHeightOverride.value;
            } else {
                PlannerComposables.checkParamNotNull(window, "window");
                float height = window.height;
                defaultHeight = Float.compare(height, 480) < 0 ? 44 : Float.compare(height, 700) < 0 ? 48 : Float.compare(height, 900) < 0 ? 56 : 64;
            }
            int maxLines;
            // The line limit follows the same steps with 3, 6, 8 or 12, so an 850-tall window
            // allows 8 lines.
            if (resolvedMaxLines != null) {
                maxLines = resolvedMaxLines;
            } else {
                PlannerComposables.checkParamNotNull(window, "window");
                float height = window.height;
                maxLines = Float.compare(height, 480) < 0 ? 3 : Float.compare(height, 700) < 0 ? 6 : Float.compare(height, 900) < 0 ? 8 : 12;
            }
            RoundedCornerShape shape = PlannerShapes.rounded(20);
            // Copies the theme text style with extended.ink as its color; the same style also goes
            // to the placeholder lambda built below.
            TextStyle textStyle = TextStyle.copy(((s7) composer2.consume(t7.a)).j, extended.ink, null, null, 16777214);
            // The shape, extended.paperRaised and a 1.5 border in the animated color are chained
            // on only when showBorderForce is true. The last flags repack $dirty for textField:
            // value and onValueChange keep their slots. $dirty >> 6 & 7168 moves enabled's slot,
            // bits 16 to 18, into slot 3, bits 10 to 12.
            StringResources.textField(value, onValueChange,
                    androidx.compose.foundation.layout.d_2.b(resolvedModifier, 0.0f, defaultHeight, 1)
                            .then(showBorderForce
                                    ? androidx.compose.foundation.a_2.g(androidx.compose.foundation.a_2.f(androidx.compose.ui.draw.a_2.b(empty, shape), extended.paperRaised), 1.5F, ((ColorOps) focusBorder.getValue()).value, shape)
                                    : empty),
                    enabled, false, textStyle, new ContentPadding(3, 0, 1, 6), null, false, maxLines, 0, null, null, interaction, new ColorProducer(cursor),
                    ComposeUtils.rememberComposableLambda(composer2, 221928470, new MessageBody(showBorderForce, value, extended, placeholder, textStyle, $dirty)),
                    composer2, $dirty & 14 | 1572864 | $dirty & 112 | $dirty >> 6 & 7168, 199680, 7568);
        }
        // When a scope is returned, the restart lambda captures the resolved arguments together
        // with the original $changed and $default, so a rerun repeats this call.
        RecomposeScope scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.block = new ButtonContentLambda(value, onValueChange, placeholder, cursor, resolvedModifier, enabled, resolvedHeightOverride, resolvedMaxLines, showBorderForce, resolvedOnFocusChange, $changed, $default);
        }
    }

    /**
     * Reads the layout direction from the composition. Under Rtl it returns the receiver passed
     * with the factors -1.0 and 1.0 to the draw helper; otherwise it returns the receiver
     * unchanged.
     */
    public static final Modifier mirrorForRtl(Modifier $this$mirrorForRtl, Composer $composer) {
        PlannerComposables.checkParamNotNull($this$mirrorForRtl, "<this>");
        ComposerImpl composer2 = (ComposerImpl) $composer;
        composer2.startReplaceableGroup(1538389895);
        Modifier result = composer2.consume(androidx.compose.ui.platform.i1_2.k) == LayoutDirection.Rtl
                ? androidx.compose.ui.draw.a_2.h($this$mirrorForRtl, -1.0f, 1.0f) : $this$mirrorForRtl;
        composer2.end(false);
        return result;
    }

    /**
     * inputField for Kotlin callers (its restart lambda): the same arguments under the types they
     * hold them as.
     */
    public static final void show(String value, kotlin.jvm.functions.Function1 onValueChange, String placeholder, long cursor, m0.m_2 modifier, boolean enabled, x1.d_2 heightOverride, Integer maxLinesOverride, boolean showBorderForce, kotlin.jvm.functions.Function1 onFocusChangedNotify, b0.i_2 composer, int $changed, int $default) {
        // A null height stays null and a Dp passes through. Any other height object is rebuilt as
        // a Dp from its m field.
        inputField(value, asBlock(onValueChange), placeholder, cursor, (Modifier) modifier, enabled, heightOverride == null ? null : heightOverride instanceof Dp ? (Dp) heightOverride : new Dp(heightOverride.m), maxLinesOverride, showBorderForce, asBlock(onFocusChangedNotify), (Composer) composer, $changed, $default);
    }

    private static Block asBlock(kotlin.jvm.functions.Function1 f) {
        // null and values that already are a Block pass through; any other function is adapted
        // with a method reference to its invoke.
        return f == null || f instanceof Block ? (Block) f : f::invoke;
    }
}
