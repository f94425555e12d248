/*
 * Renders several unrelated chat and planner pieces from one composable object: a variant number
 * picks the piece, and seven untyped slots hold its inputs, which are cast back only when drawn.
 * invoke sends variant 0 to renderList, which needs a BoxWithConstraintsScope, and every other
 * variant to renderSurface, which needs a ColumnScope. The typed constructors fill the slots for
 * variants 1 and 2, while the general constructor takes an explicit variant and is the only way to
 * get any other variant. A slot's meaning depends on the variant, so a variant that does not match
 * the stored values fails with ClassCastException during composition.
 */
package com.selvidor.app.feature.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import com.selvidor.app.feature.planner.PlannerLabels
import com.selvidor.app.feature.planner.getScopeLabel
import common.MessageListContent
import components.FeatureIcon
import components.LinkButton
import components.PrimaryActionButton
import generation.GenerationPrompt
import app.planner.model.PageScope
import model.PlannerEntry
import app.theme.ExtendedColors
import theme.Spacing
import ui.Adaptive

/**
 * The primary constructor is private, so every instance comes through one of the three secondary
 * constructors below.
 */
@Suppress("UNCHECKED_CAST")
class ChatScreenLambda private constructor(
    private val variant: Int,
    private val colors: Any?,
    private val content: Any?,
    private val flags: Int,
    private val text: Any?,
    private val subtitle: Any?,
    private val label: Any?,
    private val detail: Any?,
) {
    /**
     * Variant 1 slots: icon goes to content, title to text, subtitle to subtitle, onClick to label
     * and buttonLabel to detail; renderSurface reads them back from the same slots.
     */
    constructor(
        colors: ExtendedColors,
        icon: ImageVector,
        flags: Int,
        title: String,
        subtitle: String,
        onClick: () -> Unit,
        buttonLabel: String,
    ) : this(1, colors, icon, flags, title, subtitle, onClick, buttonLabel)

    /**
     * Stores each argument in the slot of the same name, only reordered, and takes the variant
     * from the caller. For variant 0, renderList expects content as a LazyListState, text as a
     * List, subtitle as a one-argument function, label as ChatListCallbacks, detail as a
     * State<Boolean> and colors as ExtendedColors; for the menu branch, content is the
     * PlannerEntry and text the expanded flag.
     */
    constructor(
        content: Any?,
        text: Any?,
        subtitle: Function<*>?,
        flags: Int,
        label: Any?,
        detail: Any?,
        colors: Any?,
        variant: Int,
    ) : this(variant, colors, content, flags, text, subtitle, label, detail)

    /**
     * Variant 2 slots: prompt in content, onLinkClick in text, linkText in subtitle, onGenerate in
     * label and pageScope in detail.
     */
    constructor(
        prompt: GenerationPrompt,
        colors: ExtendedColors,
        onLinkClick: (() -> Unit)?,
        linkText: String,
        flags: Int,
        onGenerate: () -> Unit,
        pageScope: PageScope,
    ) : this(2, colors, prompt, flags, onLinkClick, linkText, onGenerate, pageScope)

    @Composable
    fun renderSurface(scope: ColumnScope) {
        when (variant) {
            1 -> {
                val palette = colors as ExtendedColors
                val icon = content as ImageVector
                val title = text as String
                val subtitleText = subtitle as String
                val onClick = label as () -> Unit
                val buttonLabel = detail as String
                Column(modifier = Modifier.fillMaxWidth().padding(vertical = Spacing.md)) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.size(40.dp),
                        tint = palette.accent,
                    )
                    Spacer(Modifier.height(Spacing.sm))
                    Text(title, color = palette.heading, style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.height(Spacing.xs))
                    // The fixed 280dp width makes the centered subtitle wrap within a narrow block
                    // whatever the column's width.
                    Text(
                        subtitleText,
                        modifier = Modifier.width(280.dp),
                        color = palette.ink,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Spacer(Modifier.height(Spacing.md))
                    Button(onClick = onClick) {
                        Text(buttonLabel)
                    }
                }
            }
            2 -> {
                val prompt = content as GenerationPrompt
                val palette = colors as ExtendedColors
                // Cast to a nullable function type; a null callback hides the link below, though
                // linkText is still cast to String.
                val onLinkClick = text as (() -> Unit)?
                val linkText = subtitle as String
                val onGenerate = label as () -> Unit
                val pageScope = detail as PageScope
                Column {
                    FeatureIcon(prompt.icon)
                    Spacer(Modifier.height(Spacing.md))
                    Text(
                        prompt.description,
                        color = palette.ink,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    Spacer(Modifier.height(Spacing.sm))
                    // Pill showing which pages the generation covers.
                    Row(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(palette.surfaceMuted)
                            .padding(horizontal = Spacing.md),
                    ) {
                        // The label from getScopeLabel is passed as the format argument of
                        // gen_scope_label.
                        Text(
                            stringResource(R.string.gen_scope_label, getScopeLabel(pageScope)),
                            color = palette.ink,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                    if (onLinkClick != null) {
                        Spacer(Modifier.height(Spacing.sm))
                        LinkButton(linkText, onLinkClick)
                    }
                    Spacer(Modifier.height(Spacing.lg))
                    PrimaryActionButton(prompt.buttonLabel, onGenerate)
                }
            }
            else -> {
                // Variants outside 0, 1 and 2 build dropdown items for a PlannerEntry; text holds
                // the menu's expanded flag.
                val entry = content as PlannerEntry
                val menuExpanded = text as MutableState<Boolean>
                // Menu items depend on the entry's status.
                when (entry.status.ordinal) {
                    // Dispatch uses the enum ordinal, not the constant: ordinal 1 gives one item
                    // running the label action, ordinal 3 one item running the subtitle action,
                    // and any other ordinal, such as 0 or 2, two items running the detail and
                    // colors actions. Reordering the enum's constants therefore changes which
                    // items appear.
                    1 -> {
                        // Each item sets the expanded flag to false before calling its action, so
                        // the menu closes first.
                        val onStateOneAction = label as () -> Unit
                        DropdownMenuItem(
                            text = PlannerLabels.stateOneItem,
                            onClick = {
                                menuExpanded.value = false
                                onStateOneAction()
                            },
                        )
                    }
                    3 -> {
                        val onStateThreeAction = subtitle as () -> Unit
                        DropdownMenuItem(
                            text = PlannerLabels.stateThreeItem,
                            onClick = {
                                menuExpanded.value = false
                                onStateThreeAction()
                            },
                        )
                    }
                    else -> {
                        val onPrimaryAction = detail as () -> Unit
                        DropdownMenuItem(
                            text = PlannerLabels.primaryItem,
                            onClick = {
                                menuExpanded.value = false
                                onPrimaryAction()
                            },
                        )
                        // In this branch the colors slot carries the secondary action, not a
                        // palette.
                        val onSecondaryAction = colors as () -> Unit
                        DropdownMenuItem(
                            text = PlannerLabels.secondaryItem,
                            onClick = {
                                menuExpanded.value = false
                                onSecondaryAction()
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * Draws the message list with a fading scroll-to-latest control on top of it; with(scope)
     * gives access to maxWidth and align from BoxWithConstraintsScope.
     */
    @Composable
    private fun renderList(scope: BoxWithConstraintsScope) = with(scope) {
        val listState = content as LazyListState
        // Side padding scales with the available width, and the same value is used on both sides
        // of the content padding.
        val horizontalPadding = Adaptive.horizontalPadding(maxWidth)
        // Reversed so the newest message sits at the bottom.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(horizontalPadding, Spacing.sm, horizontalPadding, Spacing.sm),
            reverseLayout = true,
            verticalArrangement = Arrangement.spacedBy(Spacing.sm),
            content = MessageListContent(
                text as List<*>,
                subtitle as Function1<*, *>,
                flags,
                label as ChatListCallbacks,
                2,
            ),
        )
        // Shown only while the State<Boolean> in detail reads false; it fades in and out and sits
        // at the bottom start corner, lifted by Spacing.sm.
        AnimatedVisibility(
            visible = !(detail as State<Boolean>).value,
            modifier = Modifier.align(Alignment.BottomStart).padding(bottom = Spacing.sm),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // ScrollToLatestContent gets the same LazyListState as the list and is invoked with
            // the AnimatedVisibility scope as its receiver.
            ScrollToLatestContent(colors as ExtendedColors, listState)(this)
        }
    }

    @Composable
    operator fun invoke(scope: Any) {
        when (variant) {
            0 -> renderList(scope as BoxWithConstraintsScope)
            else -> renderSurface(scope as ColumnScope)
        }
    }
}
