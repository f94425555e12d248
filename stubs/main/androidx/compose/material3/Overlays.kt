// Stand-in for Material 3's overlays: AlertDialog, ModalBottomSheet and its SheetState (minified
// y3_2, SheetValue minified z3_2), DropdownMenu and its items, snackbars. A dialog, sheet or open
// menu is composed in place as a node of kind "dialog"/"sheet"/"menu" with its onDismiss, only while
// shown.
package androidx.compose.material3

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.NamedWindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.EmitNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** A dialog-like node: composed only while shown, with how it is dismissed. */
@Composable
fun OverlayNode(kind: String, onDismiss: () -> Unit, modifier: Modifier, content: @Composable () -> Unit) {
    EmitNode(kind, { it.modifier = modifier; it.onDismiss = onDismiss }) { content() }
}

object AlertDialogDefaults {
    val shape: Shape @Composable get() = RoundedCornerShape(28.dp)
    val containerColor: Color @Composable get() = MaterialTheme.colorScheme.surface
    val iconContentColor: Color @Composable get() = MaterialTheme.colorScheme.secondary
    val titleContentColor: Color @Composable get() = MaterialTheme.colorScheme.onSurface
    val textContentColor: Color @Composable get() = MaterialTheme.colorScheme.onSurfaceVariant
    val TonalElevation: Dp = 6.dp
}

@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null,
    icon: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)? = null,
    text: @Composable (() -> Unit)? = null,
    shape: Shape = AlertDialogDefaults.shape,
    containerColor: Color = AlertDialogDefaults.containerColor,
    iconContentColor: Color = AlertDialogDefaults.iconContentColor,
    titleContentColor: Color = AlertDialogDefaults.titleContentColor,
    textContentColor: Color = AlertDialogDefaults.textContentColor,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
    properties: Any? = null,
) = OverlayNode("dialog", onDismissRequest, modifier) {
    icon?.invoke()
    title?.invoke()
    text?.invoke()
    dismissButton?.invoke()
    confirmButton()
}

@Composable
fun BasicAlertDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    properties: Any? = null,
    content: @Composable () -> Unit,
) = OverlayNode("dialog", onDismissRequest, modifier, content)

@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    properties: Any? = null,
    content: @Composable () -> Unit,
) = OverlayNode("dialog", onDismissRequest, modifier, content)

// Bottom sheets.

enum class z3_2 { Hidden, Expanded, PartiallyExpanded }

typealias SheetValue = z3_2
typealias SheetState = y3_2

/** A bottom sheet's state: where it rests. Nothing animates, so show/hide move it at once. */
@Stable
class y3_2(
    val skipPartiallyExpanded: Boolean,
    initialValue: SheetValue = SheetValue.Hidden,
    val confirmValueChange: (SheetValue) -> Boolean = { true },
    val skipHiddenState: Boolean = false,
) {
    var currentValue: SheetValue by mutableStateOf(initialValue)
        private set
    val targetValue: SheetValue get() = currentValue
    val isVisible: Boolean get() = currentValue != SheetValue.Hidden
    val hasExpandedState: Boolean get() = true
    val hasPartiallyExpandedState: Boolean get() = !skipPartiallyExpanded

    private fun moveTo(value: SheetValue) {
        if (confirmValueChange(value)) currentValue = value
    }

    suspend fun show() = moveTo(if (skipPartiallyExpanded) SheetValue.Expanded else SheetValue.PartiallyExpanded)
    suspend fun expand() = moveTo(SheetValue.Expanded)
    suspend fun partialExpand() {
        check(!skipPartiallyExpanded) { "Attempted to animate to partial expanded when skipPartiallyExpanded was enabled." }
        moveTo(SheetValue.PartiallyExpanded)
    }
    suspend fun hide() {
        check(!skipHiddenState) { "Attempted to animate to hidden when skipHiddenState was enabled." }
        moveTo(SheetValue.Hidden)
    }
    // Always 0 in this stub, unlike Material 3, where requireOffset gives the sheet's current
    // offset in pixels and throws if the offset has not been set yet.
    fun requireOffset(): Float = 0f
}

/**
 * Uses plain remember here, unlike Material 3, which keeps the sheet state with rememberSaveable,
 * so a configuration change resets this stub's sheet to Hidden.
 */
@Composable
fun rememberModalBottomSheetState(
    skipPartiallyExpanded: Boolean = false,
    confirmValueChange: (SheetValue) -> Boolean = { true },
): SheetState = remember { SheetState(skipPartiallyExpanded, SheetValue.Hidden, confirmValueChange) }

object BottomSheetDefaults {
    val ExpandedShape: Shape @Composable get() = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
    val HiddenShape: Shape @Composable get() = RoundedCornerShape(0.dp)
    val ContainerColor: Color @Composable get() = MaterialTheme.colorScheme.surface
    val Elevation: Dp = 1.dp
    val ScrimColor: Color @Composable get() = MaterialTheme.colorScheme.scrim.copy(alpha = 0.32f)
    val SheetPeekHeight: Dp = 56.dp
    val SheetMaxWidth: Dp = 640.dp
    val windowInsets: WindowInsets @Composable get() = NamedWindowInsets("bottomSheet")

    /**
     * Empty body in this stub, so nothing is drawn; in Material 3 the drag handle draws a small
     * rounded bar of the given width, height, shape and colour.
     */
    @Composable
    fun DragHandle(modifier: Modifier = Modifier, width: Dp = 32.dp, height: Dp = 4.dp, shape: Shape = RoundedCornerShape(28.dp), color: Color = MaterialTheme.colorScheme.onSurfaceVariant) {
    }
}

/** A modal sheet: shown (and its state moved to shown) while it is in the composition. */
@Composable
fun ModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    sheetMaxWidth: Dp = BottomSheetDefaults.SheetMaxWidth,
    shape: Shape = BottomSheetDefaults.ExpandedShape,
    containerColor: Color = BottomSheetDefaults.ContainerColor,
    contentColor: Color = contentColorFor(containerColor),
    tonalElevation: Dp = 0.dp,
    scrimColor: Color = BottomSheetDefaults.ScrimColor,
    dragHandle: @Composable (() -> Unit)? = { BottomSheetDefaults.DragHandle() },
    contentWindowInsets: @Composable () -> WindowInsets = { BottomSheetDefaults.windowInsets },
    properties: Any? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    LaunchedEffect(sheetState) { if (!sheetState.isVisible) sheetState.show() }
    OverlayNode("sheet", onDismissRequest, modifier) {
        dragHandle?.invoke()
        ColumnScopeInstance.content()
    }
}

// Menus.

@Composable
fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    scrollState: ScrollState = rememberScrollState(),
    properties: Any? = null,
    shape: Shape = RoundedCornerShape(4.dp),
    containerColor: Color = MaterialTheme.colorScheme.surface,
    tonalElevation: Dp = 3.dp,
    shadowElevation: Dp = 3.dp,
    border: androidx.compose.foundation.BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    if (expanded) OverlayNode("menu", onDismissRequest, modifier) { ColumnScopeInstance.content() }
}

@Immutable
class MenuItemColors(val textColor: Color, val leadingIconColor: Color, val trailingIconColor: Color)

object MenuDefaults {
    val DropdownMenuItemContentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 0.dp)

    /**
     * The three disabled colours are taken but dropped here, unlike Material 3, whose
     * MenuItemColors keeps them for disabled items.
     */
    @Composable
    fun itemColors(
        textColor: Color = MaterialTheme.colorScheme.onSurface,
        leadingIconColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
        trailingIconColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
        disabledTextColor: Color = textColor.copy(alpha = 0.38f),
        disabledLeadingIconColor: Color = leadingIconColor.copy(alpha = 0.38f),
        disabledTrailingIconColor: Color = trailingIconColor.copy(alpha = 0.38f),
    ) = MenuItemColors(textColor, leadingIconColor, trailingIconColor)
}

/**
 * The colours and content padding are accepted but not applied here, unlike Material 3, which uses
 * them to lay out and tint the item.
 */
@Composable
fun DropdownMenuItem(
    text: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
    colors: MenuItemColors = MenuDefaults.itemColors(),
    contentPadding: PaddingValues = MenuDefaults.DropdownMenuItemContentPadding,
    interactionSource: MutableInteractionSource? = null,
) = Tappable("menuitem", onClick, enabled, modifier) {
    leadingIcon?.invoke()
    text()
    trailingIcon?.invoke()
}

// Snackbars.

enum class SnackbarDuration { Short, Long, Indefinite }
enum class SnackbarResult { Dismissed, ActionPerformed }

interface SnackbarVisuals {
    val message: String
    val actionLabel: String?
    val withDismissAction: Boolean
    val duration: SnackbarDuration
}

interface SnackbarData : d5_2 {
    val visuals: SnackbarVisuals
    fun performAction()
    fun dismiss()
}

/** Shows one snackbar at a time; showSnackbar returns when it is dismissed or its action is taken. */
@Stable
class SnackbarHostState {
    var currentSnackbarData: SnackbarData? by mutableStateOf(null)
        private set

    private val mutex = kotlinx.coroutines.sync.Mutex()

    private data class Visuals(
        override val message: String,
        override val actionLabel: String?,
        override val withDismissAction: Boolean,
        override val duration: SnackbarDuration,
    ) : SnackbarVisuals

    private inner class Data(override val visuals: SnackbarVisuals, private val continuation: CancellableContinuation<SnackbarResult>) : SnackbarData {
        override fun performAction() = finish(SnackbarResult.ActionPerformed)
        override fun dismiss() = finish(SnackbarResult.Dismissed)
        private fun finish(result: SnackbarResult) {
            if (continuation.isActive) continuation.resume(result)
        }
    }

    suspend fun showSnackbar(
        message: String,
        actionLabel: String? = null,
        withDismissAction: Boolean = false,
        duration: SnackbarDuration = if (actionLabel == null) SnackbarDuration.Short else SnackbarDuration.Indefinite,
    ): SnackbarResult = showSnackbar(Visuals(message, actionLabel, withDismissAction, duration))

    suspend fun showSnackbar(visuals: SnackbarVisuals): SnackbarResult = mutex.withLockShown {
        try {
            suspendCancellableCoroutine { cont -> currentSnackbarData = Data(visuals, cont) }
        } finally {
            currentSnackbarData = null
        }
    }

    private suspend inline fun <T> kotlinx.coroutines.sync.Mutex.withLockShown(block: () -> T): T {
        lock()
        try {
            return block()
        } finally {
            unlock()
        }
    }
}

/** Shows the host's current snackbar, and dismisses it when its time is up. */
@Composable
fun SnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    snackbar: @Composable (SnackbarData) -> Unit = { Snackbar(it) },
) {
    val data = hostState.currentSnackbarData
    LaunchedEffect(data) {
        if (data != null) {
            // These are the base timeouts; Material 3 also adjusts them through the platform's
            // accessibility manager, which this stub does not do.
            val millis = when (data.visuals.duration) {
                SnackbarDuration.Short -> 4000L
                SnackbarDuration.Long -> 10000L
                SnackbarDuration.Indefinite -> Long.MAX_VALUE
            }
            delay(millis)
            data.dismiss()
        }
    }
    EmitNode("snackbarhost", { it.modifier = modifier }) {
        if (data != null) snackbar(data)
    }
}

@Composable
fun Snackbar(
    snackbarData: SnackbarData,
    modifier: Modifier = Modifier,
    actionOnNewLine: Boolean = false,
    shape: Shape = RoundedCornerShape(4.dp),
    containerColor: Color = MaterialTheme.colorScheme.inverseSurface,
    contentColor: Color = MaterialTheme.colorScheme.inverseOnSurface,
    actionColor: Color = MaterialTheme.colorScheme.inversePrimary,
    actionContentColor: Color = MaterialTheme.colorScheme.inversePrimary,
    dismissActionContentColor: Color = MaterialTheme.colorScheme.inverseOnSurface,
) {
    // Draws only the message and the action here; withDismissAction is ignored, unlike Material 3,
    // which adds a close icon that calls dismiss when it is set.
    EmitNode("snackbar", { it.modifier = modifier }) {
        Text(snackbarData.visuals.message)
        snackbarData.visuals.actionLabel?.let { label -> TextButton(onClick = { snackbarData.performAction() }) { Text(label) } }
    }
}

@Composable
fun Snackbar(
    modifier: Modifier = Modifier,
    action: @Composable (() -> Unit)? = null,
    dismissAction: @Composable (() -> Unit)? = null,
    actionOnNewLine: Boolean = false,
    shape: Shape = RoundedCornerShape(4.dp),
    containerColor: Color = MaterialTheme.colorScheme.inverseSurface,
    contentColor: Color = MaterialTheme.colorScheme.inverseOnSurface,
    actionContentColor: Color = MaterialTheme.colorScheme.inversePrimary,
    dismissActionContentColor: Color = MaterialTheme.colorScheme.inverseOnSurface,
    content: @Composable () -> Unit,
) {
    EmitNode("snackbar", { it.modifier = modifier }) {
        content()
        action?.invoke()
        dismissAction?.invoke()
    }
}
