// Stand-in for the R8-merged static holder z4.s_2. Its members come from unrelated places:
// w0/x0 = stringResource (with format arguments), f = LazyColumn, d = Crossfade, c =
// Transition.Crossfade, e = HorizontalDivider, s0 = TextStyle's resolveDefaults, b =
// BasicTextField(String), C = Modifier.composed, P = an icon getter. Colours come packed in longs,
// sizes as floats; "mask" (the last int) marks parameters not passed: bit i set = parameter i
// takes its default.
package z4

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.namedIcon
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.ResourceStrings
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

private fun Int.has(bit: Int) = this and (1 shl bit) != 0
/**
 * Anything that is not a Modifier, null included, becomes the empty Modifier here, whereas
 * Compose's own modifier parameters accept only a Modifier.
 */
private fun Any?.mod(): Modifier = (this as? Modifier) ?: Modifier
private fun Long.asColor() = Color(toULong())

object s_2 {
    /** stringResource(id). */
    @JvmStatic
    fun w0(id: Int, composer: Any?): String = ResourceStrings.string(id, composer as Composer)

    /** stringResource(id, formatArgs). */
    @JvmStatic
    fun x0(id: Int, formatArgs: Array<out Any?>, composer: Any?): String =
        ResourceStrings.string(id, formatArgs, composer as Composer)

    /** LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(
        modifier: Any?, state: Any?, contentPadding: Any?, reverseLayout: Boolean, verticalArrangement: Any?,
        horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Any,
        composer: Any, changed: Int, mask: Int,
    ) {
        (composer as Composer).runComposable {
            val reverse = if (mask.has(3)) false else reverseLayout
            // An unusable state or padding argument falls back to a fresh remembered state or zero
            // padding here. A left-out fling behavior goes in as null, whereas Compose's
            // LazyColumn defaults it to ScrollableDefaults.flingBehavior().
            LazyColumn(
                modifier = if (mask.has(0)) Modifier else modifier.mod(),
                state = if (mask.has(1)) rememberLazyListState() else state as? LazyListState ?: rememberLazyListState(),
                contentPadding = if (mask.has(2)) PaddingValues(0.dp) else contentPadding as? PaddingValues ?: PaddingValues(0.dp),
                reverseLayout = reverse,
                verticalArrangement = if (mask.has(4)) (if (!reverse) Arrangement.Top else Arrangement.Bottom)
                else verticalArrangement as Arrangement.Vertical,
                horizontalAlignment = if (mask.has(5)) Alignment.Start else horizontalAlignment as Alignment.Horizontal,
                flingBehavior = if (mask.has(6)) null else flingBehavior,
                userScrollEnabled = if (mask.has(7)) true else userScrollEnabled,
                content = content as LazyListScope.() -> Unit,
            )
        }
    }

    /** Crossfade(targetState, modifier, animationSpec, label, content). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(targetState: Any?, modifier: Any?, animationSpec: Any?, label: String?, content: Any, composer: Any, changed: Int, mask: Int) {
        (composer as Composer).runComposable {
            // When the spec is left out or is not a FiniteAnimationSpec, this stub fades with
            // spring(), and so does c below, whereas Compose's Crossfade and Transition.Crossfade
            // both default to tween().
            Crossfade(
                targetState,
                if (mask.has(1)) Modifier else modifier.mod(),
                if (mask.has(2)) spring() else animationSpec as? FiniteAnimationSpec<Float> ?: spring(),
                if (mask.has(3) || label == null) "Crossfade" else label,
                content as @Composable (Any?) -> Unit,
            )
        }
    }

    /** Transition.Crossfade(modifier, animationSpec, contentKey, content). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(transition: Any, modifier: Any?, animationSpec: Any?, contentKey: Any?, content: Any, composer: Any, changed: Int, mask: Int) {
        (composer as Composer).runComposable {
            (transition as Transition<Any?>).Crossfade(
                if (mask.has(1)) Modifier else modifier.mod(),
                if (mask.has(2)) spring() else animationSpec as? FiniteAnimationSpec<Float> ?: spring(),
                if (mask.has(3) || contentKey == null) ({ it }) else contentKey as (Any?) -> Any?,
                content as @Composable (Any?) -> Unit,
            )
        }
    }

    /** HorizontalDivider(modifier, thickness, color). */
    @JvmStatic
    fun e(modifier: Any?, thickness: Float, color: Long, composer: Any, changed: Int, mask: Int) {
        (composer as Composer).runComposable {
            HorizontalDivider(
                if (mask.has(0)) Modifier else modifier.mod(),
                if (mask.has(1)) DividerDefaults.Thickness else Dp(thickness),
                if (mask.has(2)) DividerDefaults.color else color.asColor(),
            )
        }
    }

    /** resolveDefaults(style, layoutDirection). */
    @JvmStatic
    fun s0(style: Any, layoutDirection: Any): TextStyle =
        androidx.compose.ui.text.resolveDefaults(style as TextStyle, layoutDirection as LayoutDirection)

    /** BasicTextField(String value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        value: String?, onValueChange: Any?, modifier: Any?, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
        keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        visualTransformation: Any?, onTextLayout: Any?, interactionSource: Any?, cursorBrush: Any?, decorationBox: Any?,
        composer: Any?, changed: Int, changed1: Int, mask: Int,
    ) {
        val single = if (mask.has(8)) false else singleLine
        (composer as Composer).runComposable {
            // A null value is shown as an empty string here, whereas Compose's BasicTextField
            // takes only a non-null String.
            BasicTextField(
                value = value ?: "",
                onValueChange = onValueChange as (String) -> Unit,
                modifier = if (mask.has(2)) Modifier else modifier.mod(),
                enabled = if (mask.has(3)) true else enabled,
                readOnly = if (mask.has(4)) false else readOnly,
                textStyle = if (mask.has(5)) TextStyle.Default else textStyle as? TextStyle ?: TextStyle.Default,
                keyboardOptions = if (mask.has(6)) KeyboardOptions.Default
                else keyboardOptions as? KeyboardOptions ?: KeyboardOptions.Default,
                keyboardActions = if (mask.has(7)) KeyboardActions.Default
                else keyboardActions as? KeyboardActions ?: KeyboardActions.Default,
                singleLine = single,
                maxLines = if (mask.has(9)) (if (single) 1 else Int.MAX_VALUE) else maxLines,
                minLines = if (mask.has(10)) 1 else minLines,
                visualTransformation = if (mask.has(11)) VisualTransformation.None
                else visualTransformation as? VisualTransformation ?: VisualTransformation.None,
                onTextLayout = if (mask.has(12) || onTextLayout == null) ({}) else onTextLayout as (TextLayoutResult) -> Unit,
                interactionSource = if (mask.has(13)) null else interactionSource,
                cursorBrush = if (mask.has(14)) SolidColor(Color.Black) else cursorBrush as? Brush ?: SolidColor(Color.Black),
                decorationBox = if (mask.has(15) || decorationBox == null) ({ it() })
                else decorationBox as @Composable (@Composable () -> Unit) -> Unit,
            )
        }
    }

    /** Modifier.composed(inspectorInfo, factory). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun C(modifier: Any?, inspectorInfo: Any?, factory: Any): Modifier =
        modifier.mod().composed(inspectorInfo, factory as @Composable Modifier.() -> Modifier)

    /** Icons getter: the copy icon. */
    @JvmStatic
    fun P(): ImageVector = namedIcon("Outlined.ContentCopy")
}
