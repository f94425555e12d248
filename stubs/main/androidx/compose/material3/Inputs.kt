// Stand-in for Material 3's inputs: TextField and OutlinedTextField (a field node named by its label
// or placeholder, with its icons beside it), Switch, Checkbox, RadioButton (a node holding its
// checked state and how it changes), Slider, and the chips (tapped as a whole; a filter chip also
// shows whether it is selected).
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.EmitLeaf
import androidx.compose.ui.node.EmitNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
class TextFieldColors(val values: Map<String, Color>) {
    /**
     * Takes no arguments and returns the same object, while Material 3's copy takes color
     * arguments and returns a new TextFieldColors with them replaced.
     */
    fun copy(): TextFieldColors = this
}

private fun textFieldColors(vararg pairs: Pair<String, Color>) = TextFieldColors(pairs.toMap())

object TextFieldDefaults {
    val MinHeight: Dp = 56.dp
    val MinWidth: Dp = 280.dp
    val shape: Shape @Composable get() = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)

    // Only the two container colors, the two indicator colors and the cursor color are kept, and
    // every default is Color.Unspecified; Material 3 keeps all the colors and takes unset ones
    // from the theme.
    @Composable
    fun colors(
        focusedTextColor: Color = Color.Unspecified, unfocusedTextColor: Color = Color.Unspecified,
        disabledTextColor: Color = Color.Unspecified, errorTextColor: Color = Color.Unspecified,
        focusedContainerColor: Color = Color.Unspecified, unfocusedContainerColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified, errorContainerColor: Color = Color.Unspecified,
        cursorColor: Color = Color.Unspecified, errorCursorColor: Color = Color.Unspecified,
        selectionColors: Any? = null,
        focusedIndicatorColor: Color = Color.Unspecified, unfocusedIndicatorColor: Color = Color.Unspecified,
        disabledIndicatorColor: Color = Color.Unspecified, errorIndicatorColor: Color = Color.Unspecified,
        focusedLeadingIconColor: Color = Color.Unspecified, unfocusedLeadingIconColor: Color = Color.Unspecified,
        disabledLeadingIconColor: Color = Color.Unspecified, errorLeadingIconColor: Color = Color.Unspecified,
        focusedTrailingIconColor: Color = Color.Unspecified, unfocusedTrailingIconColor: Color = Color.Unspecified,
        disabledTrailingIconColor: Color = Color.Unspecified, errorTrailingIconColor: Color = Color.Unspecified,
        focusedLabelColor: Color = Color.Unspecified, unfocusedLabelColor: Color = Color.Unspecified,
        disabledLabelColor: Color = Color.Unspecified, errorLabelColor: Color = Color.Unspecified,
        focusedPlaceholderColor: Color = Color.Unspecified, unfocusedPlaceholderColor: Color = Color.Unspecified,
        disabledPlaceholderColor: Color = Color.Unspecified, errorPlaceholderColor: Color = Color.Unspecified,
        focusedSupportingTextColor: Color = Color.Unspecified, unfocusedSupportingTextColor: Color = Color.Unspecified,
        disabledSupportingTextColor: Color = Color.Unspecified, errorSupportingTextColor: Color = Color.Unspecified,
        focusedPrefixColor: Color = Color.Unspecified, unfocusedPrefixColor: Color = Color.Unspecified,
        disabledPrefixColor: Color = Color.Unspecified, errorPrefixColor: Color = Color.Unspecified,
        focusedSuffixColor: Color = Color.Unspecified, unfocusedSuffixColor: Color = Color.Unspecified,
        disabledSuffixColor: Color = Color.Unspecified, errorSuffixColor: Color = Color.Unspecified,
    ): TextFieldColors = textFieldColors(
        "focusedContainer" to focusedContainerColor, "unfocusedContainer" to unfocusedContainerColor,
        "focusedIndicator" to focusedIndicatorColor, "unfocusedIndicator" to unfocusedIndicatorColor, "cursor" to cursorColor,
    )
}

object OutlinedTextFieldDefaults {
    val MinHeight: Dp = 56.dp
    val MinWidth: Dp = 280.dp
    val UnfocusedBorderThickness: Dp = 1.dp
    val FocusedBorderThickness: Dp = 2.dp
    val shape: Shape @Composable get() = RoundedCornerShape(4.dp)

    /**
     * As in TextFieldDefaults, only five colors are kept, here with the border colors in place of
     * the indicator colors.
     */
    @Composable
    fun colors(
        focusedTextColor: Color = Color.Unspecified, unfocusedTextColor: Color = Color.Unspecified,
        disabledTextColor: Color = Color.Unspecified, errorTextColor: Color = Color.Unspecified,
        focusedContainerColor: Color = Color.Unspecified, unfocusedContainerColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified, errorContainerColor: Color = Color.Unspecified,
        cursorColor: Color = Color.Unspecified, errorCursorColor: Color = Color.Unspecified,
        selectionColors: Any? = null,
        focusedBorderColor: Color = Color.Unspecified, unfocusedBorderColor: Color = Color.Unspecified,
        disabledBorderColor: Color = Color.Unspecified, errorBorderColor: Color = Color.Unspecified,
        focusedLeadingIconColor: Color = Color.Unspecified, unfocusedLeadingIconColor: Color = Color.Unspecified,
        disabledLeadingIconColor: Color = Color.Unspecified, errorLeadingIconColor: Color = Color.Unspecified,
        focusedTrailingIconColor: Color = Color.Unspecified, unfocusedTrailingIconColor: Color = Color.Unspecified,
        disabledTrailingIconColor: Color = Color.Unspecified, errorTrailingIconColor: Color = Color.Unspecified,
        focusedLabelColor: Color = Color.Unspecified, unfocusedLabelColor: Color = Color.Unspecified,
        disabledLabelColor: Color = Color.Unspecified, errorLabelColor: Color = Color.Unspecified,
        focusedPlaceholderColor: Color = Color.Unspecified, unfocusedPlaceholderColor: Color = Color.Unspecified,
        disabledPlaceholderColor: Color = Color.Unspecified, errorPlaceholderColor: Color = Color.Unspecified,
        focusedSupportingTextColor: Color = Color.Unspecified, unfocusedSupportingTextColor: Color = Color.Unspecified,
        disabledSupportingTextColor: Color = Color.Unspecified, errorSupportingTextColor: Color = Color.Unspecified,
        focusedPrefixColor: Color = Color.Unspecified, unfocusedPrefixColor: Color = Color.Unspecified,
        disabledPrefixColor: Color = Color.Unspecified, errorPrefixColor: Color = Color.Unspecified,
        focusedSuffixColor: Color = Color.Unspecified, unfocusedSuffixColor: Color = Color.Unspecified,
        disabledSuffixColor: Color = Color.Unspecified, errorSuffixColor: Color = Color.Unspecified,
    ): TextFieldColors = textFieldColors(
        "focusedContainer" to focusedContainerColor, "unfocusedContainer" to unfocusedContainerColor,
        "focusedBorder" to focusedBorderColor, "unfocusedBorder" to unfocusedBorderColor, "cursor" to cursorColor,
    )
}

/** The field node (named by its label, else its placeholder) with its icons and texts around it. */
@Composable
fun FieldNode(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    readOnly: Boolean,
    label: @Composable (() -> Unit)?,
    placeholder: @Composable (() -> Unit)?,
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    prefix: @Composable (() -> Unit)?,
    suffix: @Composable (() -> Unit)?,
    supportingText: @Composable (() -> Unit)?,
) {
    EmitNode("textfield", { it.modifier = modifier }) {
        leadingIcon?.invoke()
        prefix?.invoke()
        EmitNode("field", {
            it.fieldValue = value
            it.onValueChange = if (readOnly) null else onValueChange
            it.enabled = enabled
        }) {
            // The placeholder names the field only when there is no label, and a given placeholder
            // is always emitted; Material 3 shows the placeholder only while the field is empty.
            if (label != null) label() else placeholder?.invoke()
        }
        suffix?.invoke()
        trailingIcon?.invoke()
        supportingText?.invoke()
    }
}

/**
 * Text style, isError, visual transformation, keyboard options, line limits, shape and colors are
 * ignored in this stub, so a password transformation does not mask the value held by the node, as
 * it would on screen in Material 3.
 */
@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape = TextFieldDefaults.shape,
    colors: TextFieldColors = TextFieldDefaults.colors(),
) = FieldNode(value, onValueChange, modifier, enabled, readOnly, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText)

@Composable
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape = OutlinedTextFieldDefaults.shape,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
) = FieldNode(value, onValueChange, modifier, enabled, readOnly, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText)

// Toggles.

@Immutable
class SwitchColors(val values: List<Color>)

object SwitchDefaults {
    val IconSize: Dp = 16.dp

    // Keeps only the checked and unchecked thumb and track colors; the border, icon and disabled
    // colors are dropped, unlike Material 3, which keeps them all.
    @Composable
    fun colors(
        checkedThumbColor: Color = Color.Unspecified, checkedTrackColor: Color = Color.Unspecified,
        checkedBorderColor: Color = Color.Transparent, checkedIconColor: Color = Color.Unspecified,
        uncheckedThumbColor: Color = Color.Unspecified, uncheckedTrackColor: Color = Color.Unspecified,
        uncheckedBorderColor: Color = Color.Unspecified, uncheckedIconColor: Color = Color.Unspecified,
        disabledCheckedThumbColor: Color = Color.Unspecified, disabledCheckedTrackColor: Color = Color.Unspecified,
        disabledCheckedBorderColor: Color = Color.Transparent, disabledCheckedIconColor: Color = Color.Unspecified,
        disabledUncheckedThumbColor: Color = Color.Unspecified, disabledUncheckedTrackColor: Color = Color.Unspecified,
        disabledUncheckedBorderColor: Color = Color.Unspecified, disabledUncheckedIconColor: Color = Color.Unspecified,
    ) = SwitchColors(listOf(checkedThumbColor, checkedTrackColor, uncheckedThumbColor, uncheckedTrackColor))
}

/**
 * thumbContent and colors are ignored here, while Material 3 draws thumbContent inside the thumb.
 */
@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    thumbContent: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    colors: SwitchColors = SwitchDefaults.colors(),
    interactionSource: MutableInteractionSource? = null,
) {
    // A switch shows no words of its own; the screen names it by its kind, as it names placeholder icons.
    EmitLeaf("switch") { it.modifier = modifier; it.checked = checked; it.onCheckedChange = if (enabled) onCheckedChange else null; it.enabled = enabled; it.contentDescription = "Switch" }
}

@Immutable
class CheckboxColors(val values: List<Color>)

object CheckboxDefaults {
    @Composable
    fun colors(
        checkedColor: Color = MaterialTheme.colorScheme.primary,
        uncheckedColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
        checkmarkColor: Color = MaterialTheme.colorScheme.onPrimary,
        disabledCheckedColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
        disabledUncheckedColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
        disabledIndeterminateColor: Color = disabledCheckedColor,
    ) = CheckboxColors(listOf(checkedColor, uncheckedColor, checkmarkColor))
}

@Composable
fun Checkbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: CheckboxColors = CheckboxDefaults.colors(),
    interactionSource: MutableInteractionSource? = null,
) {
    EmitLeaf("checkbox") { it.modifier = modifier; it.checked = checked; it.onCheckedChange = if (enabled) onCheckedChange else null; it.enabled = enabled }
}

@Immutable
class RadioButtonColors(val selectedColor: Color, val unselectedColor: Color, val disabledSelectedColor: Color, val disabledUnselectedColor: Color)

object RadioButtonDefaults {
    @Composable
    fun colors(
        selectedColor: Color = MaterialTheme.colorScheme.primary,
        unselectedColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
        disabledSelectedColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
        disabledUnselectedColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
    ) = RadioButtonColors(selectedColor, unselectedColor, disabledSelectedColor, disabledUnselectedColor)
}

/** A radio button: checked when selected; tapping it runs onClick (a radio button is not unchecked by a tap). */
@Composable
fun RadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: RadioButtonColors = RadioButtonDefaults.colors(),
    interactionSource: MutableInteractionSource? = null,
) {
    EmitLeaf("radio") {
        it.modifier = modifier
        it.checked = selected
        it.onCheckedChange = if (enabled && onClick != null) { _ -> onClick() } else null
        it.enabled = enabled
    }
}

// Slider: nothing is dragged; the node holds the value (the screen stand-in reads it as a field).

@Immutable
class SliderColors(val values: List<Color>)

object SliderDefaults {
    @Composable
    fun colors(
        thumbColor: Color = MaterialTheme.colorScheme.primary,
        activeTrackColor: Color = MaterialTheme.colorScheme.primary,
        activeTickColor: Color = MaterialTheme.colorScheme.onPrimary,
        inactiveTrackColor: Color = MaterialTheme.colorScheme.surfaceVariant,
        inactiveTickColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
        disabledThumbColor: Color = Color.Unspecified,
        disabledActiveTrackColor: Color = Color.Unspecified,
        disabledActiveTickColor: Color = Color.Unspecified,
        disabledInactiveTrackColor: Color = Color.Unspecified,
        disabledInactiveTickColor: Color = Color.Unspecified,
    ) = SliderColors(listOf(thumbColor, activeTrackColor, activeTickColor, inactiveTrackColor, inactiveTickColor))
}

@Composable
fun Slider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    onValueChangeFinished: (() -> Unit)? = null,
    colors: SliderColors = SliderDefaults.colors(),
    interactionSource: MutableInteractionSource? = null,
) {
    // The value is held as text. An edit that parses as a number is clamped to valueRange and
    // reported, and then onValueChangeFinished runs at once; text that doesn't parse is dropped.
    // With the default range, "1.5" reports 1.0. Unlike Material 3, steps are ignored, so values
    // are not snapped to them.
    EmitLeaf("slider") {
        it.modifier = modifier
        it.fieldValue = value.toString()
        it.onValueChange = { text ->
            text.toFloatOrNull()?.let { v ->
                onValueChange(v.coerceIn(valueRange.start, valueRange.endInclusive))
                onValueChangeFinished?.invoke()
            }
        }
        it.enabled = enabled
    }
}

// Chips.

@Immutable
class ChipColors(val containerColor: Color, val labelColor: Color, val leadingIconContentColor: Color, val trailingIconContentColor: Color)

@Immutable
class SelectableChipColors(val containerColor: Color, val labelColor: Color, val selectedContainerColor: Color, val selectedLabelColor: Color)

class ChipElevation(val values: List<Dp>)
class SelectableChipElevation(val values: List<Dp>)

private object ChipColorDefaults {
    @Composable
    fun chip(containerColor: Color, labelColor: Color, leading: Color, trailing: Color) = ChipColors(containerColor, labelColor, leading, trailing)
}

object AssistChipDefaults {
    val Height: Dp = 32.dp
    val IconSize: Dp = 18.dp
    val shape: Shape @Composable get() = RoundedCornerShape(8.dp)

    /**
     * The disabled colors are taken but not kept, because this ChipColors holds four colors;
     * Material 3's ChipColors keeps the disabled ones too.
     */
    @Composable
    fun assistChipColors(
        containerColor: Color = Color.Transparent,
        labelColor: Color = MaterialTheme.colorScheme.onSurface,
        leadingIconContentColor: Color = MaterialTheme.colorScheme.primary,
        trailingIconContentColor: Color = leadingIconContentColor,
        disabledContainerColor: Color = Color.Transparent,
        disabledLabelColor: Color = labelColor.copy(alpha = 0.38f),
        disabledLeadingIconContentColor: Color = leadingIconContentColor.copy(alpha = 0.38f),
        disabledTrailingIconContentColor: Color = disabledLeadingIconContentColor,
    ) = ChipColorDefaults.chip(containerColor, labelColor, leadingIconContentColor, trailingIconContentColor)

    @Composable
    fun assistChipElevation(elevation: Dp = 0.dp) = ChipElevation(listOf(elevation))

    /**
     * enabled is ignored, so a disabled chip gets the same border; Material 3 gives it a faded
     * border color.
     */
    @Composable
    fun assistChipBorder(enabled: Boolean = true, borderColor: Color = MaterialTheme.colorScheme.outline, borderWidth: Dp = 1.dp) = BorderStroke(borderWidth, borderColor)
}

object SuggestionChipDefaults {
    val Height: Dp = 32.dp
    val shape: Shape @Composable get() = RoundedCornerShape(8.dp)

    @Composable
    fun suggestionChipColors(
        containerColor: Color = Color.Transparent,
        labelColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
        iconContentColor: Color = MaterialTheme.colorScheme.primary,
        disabledContainerColor: Color = Color.Transparent,
        disabledLabelColor: Color = labelColor.copy(alpha = 0.38f),
        disabledIconContentColor: Color = iconContentColor.copy(alpha = 0.38f),
    ) = ChipColorDefaults.chip(containerColor, labelColor, iconContentColor, iconContentColor)

    @Composable
    fun suggestionChipBorder(enabled: Boolean = true, borderColor: Color = MaterialTheme.colorScheme.outline, borderWidth: Dp = 1.dp) = BorderStroke(borderWidth, borderColor)
}

object FilterChipDefaults {
    val Height: Dp = 32.dp
    val IconSize: Dp = 18.dp
    val shape: Shape @Composable get() = RoundedCornerShape(8.dp)

    /**
     * Only the unselected and selected container and label colors are kept; the icon and disabled
     * colors are dropped.
     */
    @Composable
    fun filterChipColors(
        containerColor: Color = Color.Transparent,
        labelColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
        iconColor: Color = MaterialTheme.colorScheme.primary,
        disabledContainerColor: Color = Color.Transparent,
        disabledLabelColor: Color = labelColor.copy(alpha = 0.38f),
        disabledLeadingIconColor: Color = iconColor.copy(alpha = 0.38f),
        disabledTrailingIconColor: Color = disabledLeadingIconColor,
        selectedContainerColor: Color = MaterialTheme.colorScheme.secondaryContainer,
        disabledSelectedContainerColor: Color = selectedContainerColor.copy(alpha = 0.12f),
        selectedLabelColor: Color = MaterialTheme.colorScheme.onSecondaryContainer,
        selectedLeadingIconColor: Color = MaterialTheme.colorScheme.onSecondaryContainer,
        selectedTrailingIconColor: Color = selectedLeadingIconColor,
    ) = SelectableChipColors(containerColor, labelColor, selectedContainerColor, selectedLabelColor)

    @Composable
    fun filterChipElevation(elevation: Dp = 0.dp) = SelectableChipElevation(listOf(elevation))

    /**
     * Width and color are picked by selected alone; enabled and the disabled colors are ignored,
     * unlike Material 3. For example, a selected chip with the defaults gets a 1.dp transparent
     * border.
     */
    @Composable
    fun filterChipBorder(
        enabled: Boolean,
        selected: Boolean,
        borderColor: Color = MaterialTheme.colorScheme.outline,
        selectedBorderColor: Color = Color.Transparent,
        disabledBorderColor: Color = borderColor.copy(alpha = 0.12f),
        disabledSelectedBorderColor: Color = Color.Transparent,
        borderWidth: Dp = 1.dp,
        selectedBorderWidth: Dp = 1.dp,
    ) = BorderStroke(if (selected) selectedBorderWidth else borderWidth, if (selected) selectedBorderColor else borderColor)
}

/**
 * In Material 3, InputChipDefaults is its own object with input-chip members such as
 * inputChipColors. Here it is FilterChipDefaults, so only the filter-chip members exist.
 */
typealias InputChipDefaults = FilterChipDefaults

@Composable
private fun Chip(
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier,
    label: @Composable () -> Unit,
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    selected: Boolean?,
) {
    // A chip whose selected is null (assist and suggestion chips) gets no checked state or check
    // handler. A selectable chip runs onClick on any check change, whatever the new value.
    EmitNode("chip", {
        it.modifier = modifier
        it.onClick = onClick
        it.enabled = enabled
        it.checked = selected
        it.onCheckedChange = if (selected != null) { _ -> onClick() } else null
    }) {
        leadingIcon?.invoke()
        label()
        trailingIcon?.invoke()
    }
}

/**
 * shape, colors, elevation, border and interactionSource are ignored by every chip in this stub.
 */
@Composable
fun AssistChip(
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    shape: Shape = AssistChipDefaults.shape,
    colors: ChipColors = AssistChipDefaults.assistChipColors(),
    elevation: ChipElevation? = AssistChipDefaults.assistChipElevation(),
    border: BorderStroke? = AssistChipDefaults.assistChipBorder(enabled),
    interactionSource: MutableInteractionSource? = null,
) = Chip(onClick, enabled, modifier, label, leadingIcon, trailingIcon, null)

@Composable
fun ElevatedAssistChip(
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    shape: Shape = AssistChipDefaults.shape,
    colors: ChipColors = AssistChipDefaults.assistChipColors(),
    elevation: ChipElevation? = AssistChipDefaults.assistChipElevation(),
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null,
) = Chip(onClick, enabled, modifier, label, leadingIcon, trailingIcon, null)

@Composable
fun SuggestionChip(
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: @Composable (() -> Unit)? = null,
    shape: Shape = SuggestionChipDefaults.shape,
    colors: ChipColors = SuggestionChipDefaults.suggestionChipColors(),
    elevation: ChipElevation? = null,
    border: BorderStroke? = SuggestionChipDefaults.suggestionChipBorder(enabled),
    interactionSource: MutableInteractionSource? = null,
) = Chip(onClick, enabled, modifier, label, icon, null, null)

@Composable
fun FilterChip(
    selected: Boolean,
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    shape: Shape = FilterChipDefaults.shape,
    colors: SelectableChipColors = FilterChipDefaults.filterChipColors(),
    elevation: SelectableChipElevation? = FilterChipDefaults.filterChipElevation(),
    border: BorderStroke? = FilterChipDefaults.filterChipBorder(enabled, selected),
    interactionSource: MutableInteractionSource? = null,
) = Chip(onClick, enabled, modifier, label, leadingIcon, trailingIcon, selected)

@Composable
fun ElevatedFilterChip(
    selected: Boolean,
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    shape: Shape = FilterChipDefaults.shape,
    colors: SelectableChipColors = FilterChipDefaults.filterChipColors(),
    elevation: SelectableChipElevation? = FilterChipDefaults.filterChipElevation(),
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null,
) = Chip(onClick, enabled, modifier, label, leadingIcon, trailingIcon, selected)

@Composable
fun InputChip(
    selected: Boolean,
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    avatar: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    shape: Shape = FilterChipDefaults.shape,
    colors: SelectableChipColors = FilterChipDefaults.filterChipColors(),
    elevation: SelectableChipElevation? = FilterChipDefaults.filterChipElevation(),
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null,
) = Chip(onClick, enabled, modifier, label, leadingIcon ?: avatar, trailingIcon, selected)
