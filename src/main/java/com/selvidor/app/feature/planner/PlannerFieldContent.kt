/*
 * Provides a composable body with two shapes, chosen by which constructor built it. Variant 0
 * forwards a PlannerFormState and its callbacks to PlannerForm. Variant 1 lays out a header row: a
 * leading icon button, a weighted column with a title and an optional subtitle, a
 * HeaderMenuButton, and an optional trailing icon button. Both constructors write into the same
 * loosely typed fields, and invoke casts them back by variant, so each field's real type depends
 * on which constructor ran.
 */
package com.selvidor.app.feature.planner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.IconButton
import androidx.compose.material3.r7
import androidx.compose.material3.t7
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import header.HeaderColors
import header.HeaderIconContent
import header.HeaderMenu
import kotlin.jvm.internal.Lambda
import app.theme.CardSpacing

class PlannerFieldContent : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Set only by the constructors, 1 for the header row and 0 for the form; invoke branches on
     * it.
     */
    val variant: Int
    val onClick: () -> Unit
    /**
     * In the form variant it is the caller's changed flags. In the header variant its bits are
     * shifted and masked into flags for each child call.
     */
    val count: Int
    val item: Any
    val onAction: Function1<*, *>
    val secondaryAction: Function<*>?
    val textStyles: Any
    val kind: Any
    val title: Any

    /**
     * Header constructor: kind is later read back as the title text and title as the subtitle
     * text.
     */
    constructor(
        count: Int,
        textStyles: HeaderColors,
        item: HeaderMenu,
        kind: String,
        title: String,
        onClick: () -> Unit,
        secondaryAction: (() -> Unit)?,
        onAction: Function1<*, *>
    ) : super(2) {
        variant = 1
        this.onClick = onClick
        this.count = count
        this.item = item
        this.onAction = onAction
        this.secondaryAction = secondaryAction
        this.textStyles = textStyles
        this.kind = kind
        this.title = title
    }

    /**
     * Form constructor: every argument is kept as given for the later PlannerForm call.
     */
    constructor(
        item: PlannerFormState,
        onAction: Function1<*, *>,
        secondaryAction: Function1<*, *>,
        textStyles: Function1<*, *>,
        kind: Function1<*, *>,
        title: Function1<*, *>,
        onClick: () -> Unit,
        count: Int
    ) : super(2) {
        variant = 0
        this.item = item
        this.onAction = onAction
        this.secondaryAction = secondaryAction
        this.textStyles = textStyles
        this.kind = kind
        this.title = title
        this.onClick = onClick
        this.count = count
    }

    override fun invoke(composer: Composer, changed: Int) {
        val count = count
        val title = title
        val kind = kind
        val textStyles = textStyles
        val secondaryAction = secondaryAction
        val item = item
        when (variant) {
            // The stored count is or-ed with 1 before updateChangedFlags, e.g. count 0 becomes 1
            // and count 6 becomes 7.
            0 -> PlannerForm(
                item as PlannerFormState,
                onAction,
                secondaryAction as Function1<*, *>,
                textStyles as Function1<*, *>,
                kind as Function1<*, *>,
                title as Function1<*, *>,
                onClick,
                composer,
                updateChangedFlags(count or 1)
            )
            else -> {
                // The whole header row is skipped only when the masked changed bits equal 2 and
                // the composer reports skipping.
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val modifier = androidx.compose.foundation.layout.a_2.x(
                    androidx.compose.foundation.layout.d_2.h(
                        androidx.compose.foundation.layout.d_2.f(Modifier, 1.0f),
                        56.0f
                    ),
                    CardSpacing.fieldGap,
                    0.0f,
                    2
                )
                val verticalAlignment = Alignment.CenterVertically
                val onClick = onClick
                val menu = item as HeaderMenu
                // A null trailingAction means no trailing button is emitted further down.
                val trailingAction = secondaryAction as (() -> Unit)?
                val colors = textStyles as HeaderColors
                val titleText = kind as String
                val subtitleText = title as String

                // Row: leading button, title column, menu and optional trailing button
                composer.startReplaceableGroup(693286680)
                // Start arrangement with vertical centering packs children from the start edge,
                // aligned on the row's center line.
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowKeyHash = composer.currentCompositeKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val constructor = ComposeUiNode.Constructor
                val rowMaterializer = androidx.compose.ui.layout.a_2.n(modifier)
                // Checked once and reused for the nested column below.
                val hasApplier = composer.applier is Applier<*>
                if (!hasApplier) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // A new layout node is created only while inserting; on recomposition the existing
                // node is reused.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is stored and applied only when inserting or when it differs from
                // the remembered value.
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    composer.updateRememberedValue(rowKeyHash)
                    composer.apply(rowKeyHash, setKeyHash)
                }
                rowMaterializer(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // Leading button flags are count shifted right by 12, masked with 0xe and or-ed
                // with 0x30000, e.g. count 0x3000 gives 0x30002.
                IconButton(
                    onClick, null, false, null, null,
                    composableLambda(composer, -462962660, true, HeaderIconContent(colors, 0)),
                    composer,
                    count shr 12 and 0xe or 0x30000,
                    30
                )
                // The literal 1.0 is above zero, so this branch never throws.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString())
                }
                // Weight 1 with fill true makes the column take all the width left after the
                // buttons and the menu.
                val element = LayoutWeightElement(1.0f, true)

                // Column holding title and subtitle, filling the remaining width
                composer.startReplaceableGroup(-483455358)
                // Stacks the title over the subtitle, aligned to the start edge.
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val columnKeyHash = composer.currentCompositeKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterializer = androidx.compose.ui.layout.a_2.n(element)
                if (!hasApplier) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash)
                    composer.apply(columnKeyHash, setKeyHash)
                }
                columnMaterializer(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                val typographyLocal = t7.a
                val titleStyle = composer.consume(typographyLocal).i
                // Title flags are count masked with 0xe and or-ed with 0x30000, e.g. count 5 gives
                // 0x30004.
                r7.b(
                    titleText, null, colors.titleColor, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L,
                    2, false, 1, 0, null, titleStyle, composer,
                    count and 0xe or 0x30000, 3120, 55258
                )
                // The subtitle has its own group because it appears only for some inputs.
                composer.startReplaceableGroup(1126451902)
                // Empty and whitespace-only subtitles produce no second text.
                if (!subtitleText.isBlank()) {
                    val subtitleStyle = composer.consume(typographyLocal).o
                    r7.b(
                        subtitleText, null, colors.subtitleColor, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 1, 0, null, subtitleStyle, composer,
                        count shr 3 and 0xe, 3072, 57338
                    )
                }
                // Closes the subtitle group, then the column content group, the column node and
                // its wrapper groups, in reverse of their opening order.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // Menu flags are count shifted right by 6, keeping bits 0x70 and 0xe, e.g. count
                // 0x3C0 gives 0xF and passes 0xE.
                val menuFlags = count shr 6
                HeaderMenuButton(menu, onAction, composer, menuFlags and 0x70 or (menuFlags and 0xe))
                // The trailing button gets its own group because it is present only when
                // trailingAction is non-null.
                composer.startReplaceableGroup(-1283339828)
                if (trailingAction != null) {
                    // Flags are count shifted right by 15, masked with 0xe and or-ed with 0x30000,
                    // e.g. count 0x18000 gives 0x30002.
                    IconButton(
                        trailingAction, null, false, null, null,
                        composableLambda(composer, 1538155191, true, HeaderIconContent(colors, 1)),
                        composer,
                        count shr 15 and 0xe or 0x30000,
                        30
                    )
                }
                composer.endReplaceableGroup()
                // Closes the row content group, the row node and its two wrapper groups, matching
                // the openings at the start of the row.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
        }
    }
}
