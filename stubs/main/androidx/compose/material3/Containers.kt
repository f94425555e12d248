// Stand-in for Material 3's containers: Surface, Card (plain, elevated, outlined), Scaffold, the top
// and bottom app bars, navigation bars and rails, ListItem and dividers. Each is a node composing
// its slots in reading order; a container given onClick is tapped as a whole.
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.NamedWindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.EmitLeaf
import androidx.compose.ui.node.EmitNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Only modifier and contentColor take effect. The library clips to shape, fills with color, and
 * draws the border and elevation; none of that happens here.
 */
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(color),
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) {
    EmitNode("surface", { it.modifier = modifier }) {
        CompositionLocalProvider(LocalContentColor provides contentColor, content = content)
    }
}

@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(color),
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit,
) = Tappable("surface", onClick, enabled, modifier) {
    CompositionLocalProvider(LocalContentColor provides contentColor, content = content)
}

/**
 * selected is dropped, so this behaves like the onClick overload. The library marks the surface as
 * selectable and reports that state to accessibility.
 */
@Composable
fun Surface(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(color),
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit,
) = Tappable("surface", onClick, enabled, modifier) {
    CompositionLocalProvider(LocalContentColor provides contentColor, content = content)
}

@Immutable
class CardColors(val containerColor: Color, val contentColor: Color, val disabledContainerColor: Color, val disabledContentColor: Color)

class CardElevation(val values: List<Dp>)

/**
 * These are fixed 12 dp corners. The library takes them from the theme's medium shape, so a theme
 * with other shapes changes its cards but not these.
 */
object CardDefaults {
    val shape: Shape @Composable get() = RoundedCornerShape(12.dp)
    val elevatedShape: Shape @Composable get() = RoundedCornerShape(12.dp)
    val outlinedShape: Shape @Composable get() = RoundedCornerShape(12.dp)

    @Composable
    fun cardColors(
        containerColor: Color = MaterialTheme.colorScheme.surfaceVariant,
        contentColor: Color = contentColorFor(containerColor),
        disabledContainerColor: Color = containerColor,
        disabledContentColor: Color = contentColor.copy(alpha = 0.38f),
    ) = CardColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    @Composable
    fun elevatedCardColors(
        containerColor: Color = MaterialTheme.colorScheme.surface,
        contentColor: Color = contentColorFor(containerColor),
        disabledContainerColor: Color = containerColor,
        disabledContentColor: Color = contentColor.copy(alpha = 0.38f),
    ) = CardColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    @Composable
    fun outlinedCardColors(
        containerColor: Color = MaterialTheme.colorScheme.surface,
        contentColor: Color = contentColorFor(containerColor),
        disabledContainerColor: Color = containerColor,
        disabledContentColor: Color = contentColor.copy(alpha = 0.38f),
    ) = CardColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    @Composable
    fun cardElevation(
        defaultElevation: Dp = 0.dp, pressedElevation: Dp = 0.dp, focusedElevation: Dp = 0.dp,
        hoveredElevation: Dp = 1.dp, draggedElevation: Dp = 6.dp, disabledElevation: Dp = 0.dp,
    ) = CardElevation(listOf(defaultElevation, pressedElevation, focusedElevation, hoveredElevation, draggedElevation, disabledElevation))

    @Composable
    fun elevatedCardElevation(
        defaultElevation: Dp = 1.dp, pressedElevation: Dp = 1.dp, focusedElevation: Dp = 1.dp,
        hoveredElevation: Dp = 3.dp, draggedElevation: Dp = 6.dp, disabledElevation: Dp = 1.dp,
    ) = CardElevation(listOf(defaultElevation, pressedElevation, focusedElevation, hoveredElevation, draggedElevation, disabledElevation))

    @Composable
    fun outlinedCardElevation(
        defaultElevation: Dp = 0.dp, pressedElevation: Dp = 0.dp, focusedElevation: Dp = 0.dp,
        hoveredElevation: Dp = 0.dp, draggedElevation: Dp = 3.dp, disabledElevation: Dp = 0.dp,
    ) = CardElevation(listOf(defaultElevation, pressedElevation, focusedElevation, hoveredElevation, draggedElevation, disabledElevation))

    /**
     * enabled is ignored, so a disabled outlined card keeps the full outlineVariant border. The
     * library fades it.
     */
    @Composable
    fun outlinedCardBorder(enabled: Boolean = true): BorderStroke = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)
}

@Composable
fun Card(
    modifier: Modifier = Modifier,
    shape: Shape = CardDefaults.shape,
    colors: CardColors = CardDefaults.cardColors(),
    elevation: CardElevation = CardDefaults.cardElevation(),
    border: BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    EmitNode("card", { it.modifier = modifier }) { ColumnScopeInstance.content() }
}

@Composable
fun Card(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = CardDefaults.shape,
    colors: CardColors = CardDefaults.cardColors(),
    elevation: CardElevation = CardDefaults.cardElevation(),
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable ColumnScope.() -> Unit,
) = Tappable("card", onClick, enabled, modifier) { ColumnScopeInstance.content() }

@Composable
fun ElevatedCard(
    modifier: Modifier = Modifier,
    shape: Shape = CardDefaults.elevatedShape,
    colors: CardColors = CardDefaults.elevatedCardColors(),
    elevation: CardElevation = CardDefaults.elevatedCardElevation(),
    content: @Composable ColumnScope.() -> Unit,
) = Card(modifier, shape, colors, elevation, null, content)

@Composable
fun ElevatedCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = CardDefaults.elevatedShape,
    colors: CardColors = CardDefaults.elevatedCardColors(),
    elevation: CardElevation = CardDefaults.elevatedCardElevation(),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable ColumnScope.() -> Unit,
) = Card(onClick, modifier, enabled, shape, colors, elevation, null, interactionSource, content)

@Composable
fun OutlinedCard(
    modifier: Modifier = Modifier,
    shape: Shape = CardDefaults.outlinedShape,
    colors: CardColors = CardDefaults.outlinedCardColors(),
    elevation: CardElevation = CardDefaults.outlinedCardElevation(),
    border: BorderStroke = CardDefaults.outlinedCardBorder(),
    content: @Composable ColumnScope.() -> Unit,
) = Card(modifier, shape, colors, elevation, border, content)

@Composable
fun OutlinedCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = CardDefaults.outlinedShape,
    colors: CardColors = CardDefaults.outlinedCardColors(),
    elevation: CardElevation = CardDefaults.outlinedCardElevation(),
    border: BorderStroke = CardDefaults.outlinedCardBorder(enabled),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable ColumnScope.() -> Unit,
) = Card(onClick, modifier, enabled, shape, colors, elevation, border, interactionSource, content)

// Scaffold and app bars.

enum class FabPosition { Start, Center, End, EndOverlay }

object ScaffoldDefaults {
    val contentWindowInsets: WindowInsets @Composable get() = NamedWindowInsets("systemBars")
}

/** Composes the top bar, the content (with zero padding: no bars take room here), the bottom bar, the snackbar host and the floating action button. */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = contentColorFor(containerColor),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Slots are composed in this fixed order whatever floatingActionButtonPosition says. The
    // position, containerColor, contentColor and contentWindowInsets are dropped; the library uses
    // them to place each slot and to pad the content by the measured size of the bars.
    EmitNode("scaffold", { it.modifier = modifier }) {
        topBar()
        content(PaddingValues(0.dp))
        bottomBar()
        snackbarHost()
        floatingActionButton()
    }
}

@Immutable
class TopAppBarColors(
    val containerColor: Color, val scrolledContainerColor: Color, val navigationIconContentColor: Color,
    val titleContentColor: Color, val actionIconContentColor: Color,
)

@Stable
class TopAppBarState(initialHeightOffsetLimit: Float, initialHeightOffset: Float, initialContentOffset: Float) {
    var heightOffsetLimit = initialHeightOffsetLimit
    /**
     * These are plain fields. The library clamps heightOffset between heightOffsetLimit and 0
     * whenever it is set; here nothing clamps it.
     */
    var heightOffset = initialHeightOffset
    var contentOffset = initialContentOffset
    /**
     * Both fractions are always 0, so an app bar reads as fully expanded and not overlapped. The
     * library derives them from heightOffset over heightOffsetLimit and from contentOffset.
     */
    val collapsedFraction: Float get() = 0f
    val overlappedFraction: Float get() = 0f
}

/**
 * The state is held with remember, so it does not survive recreation. The library keeps it with
 * rememberSaveable.
 */
@Composable
fun rememberTopAppBarState(initialHeightOffsetLimit: Float = -Float.MAX_VALUE, initialHeightOffset: Float = 0f, initialContentOffset: Float = 0f) =
    remember { TopAppBarState(initialHeightOffsetLimit, initialHeightOffset, initialContentOffset) }

@Stable
interface TopAppBarScrollBehavior {
    val state: TopAppBarState
    val isPinned: Boolean
    val nestedScrollConnection: Any
}

private class SimpleScrollBehavior(override val state: TopAppBarState, override val isPinned: Boolean) : TopAppBarScrollBehavior {
    /**
     * The library returns a NestedScrollConnection that moves the state as content scrolls. Here
     * it is Unit, and canScroll and the animation specs are dropped, so scrolling never changes
     * the state.
     */
    override val nestedScrollConnection: Any = Unit
}

object TopAppBarDefaults {
    val windowInsets: WindowInsets @Composable get() = NamedWindowInsets("topAppBar")

    @Composable
    fun topAppBarColors(
        containerColor: Color = MaterialTheme.colorScheme.surface,
        scrolledContainerColor: Color = containerColor,
        navigationIconContentColor: Color = MaterialTheme.colorScheme.onSurface,
        titleContentColor: Color = MaterialTheme.colorScheme.onSurface,
        actionIconContentColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    ) = TopAppBarColors(containerColor, scrolledContainerColor, navigationIconContentColor, titleContentColor, actionIconContentColor)

    @Composable
    fun centerAlignedTopAppBarColors(
        containerColor: Color = MaterialTheme.colorScheme.surface,
        scrolledContainerColor: Color = containerColor,
        navigationIconContentColor: Color = MaterialTheme.colorScheme.onSurface,
        titleContentColor: Color = MaterialTheme.colorScheme.onSurface,
        actionIconContentColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    ) = TopAppBarColors(containerColor, scrolledContainerColor, navigationIconContentColor, titleContentColor, actionIconContentColor)

    @Composable
    fun mediumTopAppBarColors(
        containerColor: Color = MaterialTheme.colorScheme.surface,
        scrolledContainerColor: Color = containerColor,
        navigationIconContentColor: Color = MaterialTheme.colorScheme.onSurface,
        titleContentColor: Color = MaterialTheme.colorScheme.onSurface,
        actionIconContentColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    ) = TopAppBarColors(containerColor, scrolledContainerColor, navigationIconContentColor, titleContentColor, actionIconContentColor)

    @Composable
    fun largeTopAppBarColors(
        containerColor: Color = MaterialTheme.colorScheme.surface,
        scrolledContainerColor: Color = containerColor,
        navigationIconContentColor: Color = MaterialTheme.colorScheme.onSurface,
        titleContentColor: Color = MaterialTheme.colorScheme.onSurface,
        actionIconContentColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    ) = TopAppBarColors(containerColor, scrolledContainerColor, navigationIconContentColor, titleContentColor, actionIconContentColor)

    @Composable
    fun pinnedScrollBehavior(state: TopAppBarState = rememberTopAppBarState(), canScroll: () -> Boolean = { true }): TopAppBarScrollBehavior =
        SimpleScrollBehavior(state, true)

    @Composable
    fun enterAlwaysScrollBehavior(state: TopAppBarState = rememberTopAppBarState(), canScroll: () -> Boolean = { true }, snapAnimationSpec: Any? = null, flingAnimationSpec: Any? = null): TopAppBarScrollBehavior =
        SimpleScrollBehavior(state, false)

    @Composable
    fun exitUntilCollapsedScrollBehavior(state: TopAppBarState = rememberTopAppBarState(), canScroll: () -> Boolean = { true }, snapAnimationSpec: Any? = null, flingAnimationSpec: Any? = null): TopAppBarScrollBehavior =
        SimpleScrollBehavior(state, false)
}

@Composable
private fun AppBar(
    modifier: Modifier,
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
) {
    EmitNode("topbar", { it.modifier = modifier }) {
        navigationIcon()
        title()
        RowScopeInstance.actions()
    }
}

/**
 * expandedHeight, windowInsets, colors and scrollBehavior are dropped. All four top bar kinds give
 * the same "topbar" node and cannot be told apart.
 */
@Composable
fun TopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    expandedHeight: Dp = 64.dp,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
) = AppBar(modifier, title, navigationIcon, actions)

@Composable
fun CenterAlignedTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    expandedHeight: Dp = 64.dp,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
) = AppBar(modifier, title, navigationIcon, actions)

@Composable
fun MediumTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = TopAppBarDefaults.mediumTopAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
) = AppBar(modifier, title, navigationIcon, actions)

@Composable
fun LargeTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = TopAppBarDefaults.largeTopAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
) = AppBar(modifier, title, navigationIcon, actions)

object BottomAppBarDefaults {
    val containerColor: Color @Composable get() = MaterialTheme.colorScheme.surfaceContainer
    val ContainerElevation: Dp = 3.dp
    val ContentPadding: PaddingValues = PaddingValues(start = 4.dp, top = 4.dp, end = 16.dp)
    val windowInsets: WindowInsets @Composable get() = NamedWindowInsets("bottomAppBar")
}

/**
 * Only modifier reaches the node; colours, elevation, padding and insets are dropped.
 * NavigationBar and NavigationRail below do the same.
 */
@Composable
fun BottomAppBar(
    modifier: Modifier = Modifier,
    containerColor: Color = BottomAppBarDefaults.containerColor,
    contentColor: Color = contentColorFor(containerColor),
    tonalElevation: Dp = BottomAppBarDefaults.ContainerElevation,
    contentPadding: PaddingValues = BottomAppBarDefaults.ContentPadding,
    windowInsets: WindowInsets = BottomAppBarDefaults.windowInsets,
    content: @Composable RowScope.() -> Unit,
) {
    EmitNode("bottombar", { it.modifier = modifier }) { RowScopeInstance.content() }
}

object NavigationBarDefaults {
    val Elevation: Dp = 3.dp
    val containerColor: Color @Composable get() = MaterialTheme.colorScheme.surfaceContainer
    val windowInsets: WindowInsets @Composable get() = NamedWindowInsets("navigationBar")
}

@Composable
fun NavigationBar(
    modifier: Modifier = Modifier,
    containerColor: Color = NavigationBarDefaults.containerColor,
    contentColor: Color = MaterialTheme.colorScheme.contentColorFor(containerColor),
    tonalElevation: Dp = NavigationBarDefaults.Elevation,
    windowInsets: WindowInsets = NavigationBarDefaults.windowInsets,
    content: @Composable RowScope.() -> Unit,
) {
    EmitNode("navbar", { it.modifier = modifier }) { RowScopeInstance.content() }
}

@Immutable
class NavigationItemColors(
    val selectedIconColor: Color, val selectedTextColor: Color, val selectedIndicatorColor: Color,
    val unselectedIconColor: Color, val unselectedTextColor: Color, val disabledIconColor: Color, val disabledTextColor: Color,
)

typealias NavigationBarItemColors = NavigationItemColors
typealias NavigationRailItemColors = NavigationItemColors

object NavigationBarItemDefaults {
    @Composable
    fun colors(
        selectedIconColor: Color = MaterialTheme.colorScheme.onSecondaryContainer,
        selectedTextColor: Color = MaterialTheme.colorScheme.onSurface,
        indicatorColor: Color = MaterialTheme.colorScheme.secondaryContainer,
        unselectedIconColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
        unselectedTextColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
        disabledIconColor: Color = unselectedIconColor.copy(alpha = 0.38f),
        disabledTextColor: Color = unselectedTextColor.copy(alpha = 0.38f),
    ) = NavigationItemColors(selectedIconColor, selectedTextColor, indicatorColor, unselectedIconColor, unselectedTextColor, disabledIconColor, disabledTextColor)
}

object NavigationRailItemDefaults {
    @Composable
    fun colors(
        selectedIconColor: Color = MaterialTheme.colorScheme.onSecondaryContainer,
        selectedTextColor: Color = MaterialTheme.colorScheme.onSurface,
        indicatorColor: Color = MaterialTheme.colorScheme.secondaryContainer,
        unselectedIconColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
        unselectedTextColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
        disabledIconColor: Color = unselectedIconColor.copy(alpha = 0.38f),
        disabledTextColor: Color = unselectedTextColor.copy(alpha = 0.38f),
    ) = NavigationItemColors(selectedIconColor, selectedTextColor, indicatorColor, unselectedIconColor, unselectedTextColor, disabledIconColor, disabledTextColor)
}

/** A navigation destination: tapped as a whole; shown checked when selected. */
@Composable
private fun NavItem(selected: Boolean, onClick: () -> Unit, icon: @Composable () -> Unit, modifier: Modifier, enabled: Boolean, label: (@Composable () -> Unit)?, alwaysShowLabel: Boolean) {
    EmitNode("navitem", {
        it.modifier = modifier
        it.onClick = onClick
        it.enabled = enabled
    }) {
        icon()
        // With alwaysShowLabel false, an unselected item's label is left out of composition. The
        // library composes it and fades it out.
        if (label != null && (alwaysShowLabel || selected)) label()
    }
}

@Composable
fun RowScope.NavigationBarItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: @Composable (() -> Unit)? = null,
    alwaysShowLabel: Boolean = true,
    colors: NavigationBarItemColors = NavigationBarItemDefaults.colors(),
    interactionSource: MutableInteractionSource? = null,
) = NavItem(selected, onClick, icon, modifier, enabled, label, alwaysShowLabel)

@Composable
fun NavigationRail(
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(containerColor),
    header: @Composable (androidx.compose.foundation.layout.ColumnScope.() -> Unit)? = null,
    windowInsets: WindowInsets = NamedWindowInsets("navigationRail"),
    content: @Composable ColumnScope.() -> Unit,
) {
    EmitNode("navrail", { it.modifier = modifier }) {
        header?.invoke(ColumnScopeInstance)
        ColumnScopeInstance.content()
    }
}

@Composable
fun NavigationRailItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: @Composable (() -> Unit)? = null,
    alwaysShowLabel: Boolean = true,
    colors: NavigationRailItemColors = NavigationRailItemDefaults.colors(),
    interactionSource: MutableInteractionSource? = null,
) = NavItem(selected, onClick, icon, modifier, enabled, label, alwaysShowLabel)

/**
 * Only containerColor and headlineColor are kept; the other colours are taken and dropped. The
 * library's ListItemColors holds each of them.
 */
object ListItemDefaults {
    @Composable
    fun colors(
        containerColor: Color = MaterialTheme.colorScheme.surface,
        headlineColor: Color = MaterialTheme.colorScheme.onSurface,
        leadingIconColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
        overlineColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
        supportingColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
        trailingIconColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
        disabledHeadlineColor: Color = headlineColor.copy(alpha = 0.38f),
        disabledLeadingIconColor: Color = leadingIconColor.copy(alpha = 0.38f),
        disabledTrailingIconColor: Color = trailingIconColor.copy(alpha = 0.38f),
    ) = ListItemColors(containerColor, headlineColor)
}

class ListItemColors(val containerColor: Color, val headlineColor: Color)

/**
 * colors and both elevations are dropped. The library draws the item on a Surface that uses them.
 */
@Composable
fun ListItem(
    headlineContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    overlineContent: @Composable (() -> Unit)? = null,
    supportingContent: @Composable (() -> Unit)? = null,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    colors: ListItemColors = ListItemDefaults.colors(),
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
) {
    EmitNode("listitem", { it.modifier = modifier }) {
        leadingContent?.invoke()
        overlineContent?.invoke()
        headlineContent()
        supportingContent?.invoke()
        trailingContent?.invoke()
    }
}

object DividerDefaults {
    val Thickness: Dp = 1.dp
    val color: Color @Composable get() = MaterialTheme.colorScheme.outlineVariant
}

/**
 * thickness and color are dropped. The horizontal and vertical dividers emit the same "divider"
 * leaf, so their orientation is not recorded.
 */
@Composable
fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = DividerDefaults.Thickness, color: Color = DividerDefaults.color) {
    EmitLeaf("divider") { it.modifier = modifier }
}

@Composable
fun VerticalDivider(modifier: Modifier = Modifier, thickness: Dp = DividerDefaults.Thickness, color: Color = DividerDefaults.color) {
    EmitLeaf("divider") { it.modifier = modifier }
}

/**
 * The library deprecates Divider in favour of HorizontalDivider; no warning is given here.
 */
@Composable
fun Divider(modifier: Modifier = Modifier, thickness: Dp = DividerDefaults.Thickness, color: Color = DividerDefaults.color) {
    EmitLeaf("divider") { it.modifier = modifier }
}
