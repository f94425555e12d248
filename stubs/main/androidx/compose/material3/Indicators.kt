// Stand-in for Material 3's progress indicators, badges and tabs. A progress indicator is a leaf
// described by its progress; a tab is tapped as a whole and shows whether it is selected.
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.EmitLeaf
import androidx.compose.ui.node.EmitNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ProgressIndicatorDefaults {
    val CircularStrokeWidth: Dp = 4.dp
    val CircularIndeterminateStrokeCap: Int = 2
    val CircularDeterminateStrokeCap: Int = 2
    val LinearStrokeCap: Int = 2
    val circularColor: Color @Composable get() = MaterialTheme.colorScheme.primary
    val circularTrackColor: Color @Composable get() = Color.Transparent
    val circularIndeterminateTrackColor: Color @Composable get() = Color.Transparent
    val circularDeterminateTrackColor: Color @Composable get() = MaterialTheme.colorScheme.surfaceVariant
    val linearColor: Color @Composable get() = MaterialTheme.colorScheme.primary
    val linearTrackColor: Color @Composable get() = MaterialTheme.colorScheme.surfaceVariant
}

private fun describe(progress: Float?): String =
    if (progress == null) "progress" else "progress ${(progress.coerceIn(0f, 1f) * 100).toInt()}%"

@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.circularColor,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
    strokeCap: Int = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
) {
    EmitLeaf("progress") { it.modifier = modifier; it.contentDescription = describe(null) }
}

@Composable
fun CircularProgressIndicator(
    progress: () -> Float,
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.circularColor,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = ProgressIndicatorDefaults.circularDeterminateTrackColor,
    strokeCap: Int = ProgressIndicatorDefaults.CircularDeterminateStrokeCap,
) {
    // Unlike Material 3, which reads the progress lambda while drawing, this stub calls it once as
    // the node is emitted, so a later change shows only after recomposition.
    EmitLeaf("progress") { it.modifier = modifier; it.contentDescription = describe(progress()) }
}

@Composable
fun CircularProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.circularColor,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = ProgressIndicatorDefaults.circularDeterminateTrackColor,
    strokeCap: Int = ProgressIndicatorDefaults.CircularDeterminateStrokeCap,
) {
    EmitLeaf("progress") { it.modifier = modifier; it.contentDescription = describe(progress) }
}

@Composable
fun LinearProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.linearColor,
    trackColor: Color = ProgressIndicatorDefaults.linearTrackColor,
    strokeCap: Int = ProgressIndicatorDefaults.LinearStrokeCap,
) {
    EmitLeaf("progress") { it.modifier = modifier; it.contentDescription = describe(null) }
}

@Composable
fun LinearProgressIndicator(
    progress: () -> Float,
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.linearColor,
    trackColor: Color = ProgressIndicatorDefaults.linearTrackColor,
    strokeCap: Int = ProgressIndicatorDefaults.LinearStrokeCap,
) {
    EmitLeaf("progress") { it.modifier = modifier; it.contentDescription = describe(progress()) }
}

@Composable
fun LinearProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.linearColor,
    trackColor: Color = ProgressIndicatorDefaults.linearTrackColor,
    strokeCap: Int = ProgressIndicatorDefaults.LinearStrokeCap,
) {
    EmitLeaf("progress") { it.modifier = modifier; it.contentDescription = describe(progress) }
}

@Composable
fun Badge(
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.error,
    contentColor: Color = MaterialTheme.colorScheme.onError,
    content: @Composable (RowScope.() -> Unit)? = null,
) {
    EmitNode("badge", { it.modifier = modifier }) { content?.invoke(RowScopeInstance) }
}

@Composable
fun BadgedBox(badge: @Composable BoxScope.() -> Unit, modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    // This stub emits the content and then the badge as plain children of one box, while Material
    // 3 places the badge over the content's top end.
    EmitNode("box", { it.modifier = modifier }) {
        BoxScopeInstance.content()
        BoxScopeInstance.badge()
    }
}

// Tabs.

class TabPosition(val left: Dp, val width: Dp) {
    val right: Dp get() = left + width
}

object TabRowDefaults {
    val containerColor: Color @Composable get() = MaterialTheme.colorScheme.surface
    val contentColor: Color @Composable get() = MaterialTheme.colorScheme.onSurface
    val primaryContainerColor: Color @Composable get() = MaterialTheme.colorScheme.surface
    val primaryContentColor: Color @Composable get() = MaterialTheme.colorScheme.primary
    val ScrollableTabRowEdgeStartPadding: Dp = 52.dp

    /**
     * Empty in this stub, while Material 3 draws a bar of the given height and color.
     */
    @Composable
    fun Indicator(modifier: Modifier = Modifier, height: Dp = 3.dp, color: Color = MaterialTheme.colorScheme.primary) {
    }

    @Composable
    fun SecondaryIndicator(modifier: Modifier = Modifier, height: Dp = 2.dp, color: Color = MaterialTheme.colorScheme.primary) {
    }

    @Composable
    fun Divider(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Color = MaterialTheme.colorScheme.surfaceVariant) {
    }

    /**
     * Returns the modifier unchanged, while in Material 3 it moves and sizes the indicator to the
     * given tab's position.
     */
    fun Modifier.tabIndicatorOffset(currentTabPosition: TabPosition): Modifier = this
}

@Composable
fun TabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = TabRowDefaults.containerColor,
    contentColor: Color = TabRowDefaults.contentColor,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit = {},
    divider: @Composable () -> Unit = {},
    tabs: @Composable () -> Unit,
) {
    // Only the tabs are emitted: indicator, divider and selectedTabIndex are never used, whereas
    // Material 3 draws the indicator under the selected tab.
    EmitNode("tabrow", { it.modifier = modifier }) { tabs() }
}

@Composable
fun ScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = TabRowDefaults.containerColor,
    contentColor: Color = TabRowDefaults.contentColor,
    edgePadding: Dp = TabRowDefaults.ScrollableTabRowEdgeStartPadding,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit = {},
    divider: @Composable () -> Unit = {},
    tabs: @Composable () -> Unit,
) {
    EmitNode("tabrow", { it.modifier = modifier }) { tabs() }
}

@Composable
fun Tab(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: @Composable (() -> Unit)? = null,
    icon: @Composable (() -> Unit)? = null,
    selectedContentColor: Color = LocalContentColor.current,
    unselectedContentColor: Color = selectedContentColor,
    interactionSource: MutableInteractionSource? = null,
) {
    EmitNode("tab", {
        it.modifier = modifier
        it.onClick = onClick
        it.enabled = enabled
        it.checked = selected
        it.onCheckedChange = { _ -> onClick() }
    }) {
        icon?.invoke()
        text?.invoke()
    }
}

@Composable
fun Tab(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selectedContentColor: Color = LocalContentColor.current,
    unselectedContentColor: Color = selectedContentColor,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
) {
    EmitNode("tab", {
        it.modifier = modifier
        it.onClick = onClick
        it.enabled = enabled
        it.checked = selected
        it.onCheckedChange = { _ -> onClick() }
    }) { androidx.compose.foundation.layout.ColumnScopeInstance.content() }
}

/**
 * Returns the modifier unchanged, while Material 3 enlarges the element to its minimum touch
 * target size.
 */
fun Modifier.minimumInteractiveComponentSize(): Modifier = this
