/*
 * Renders one of two composable bodies, chosen by mode. Mode 0 comes from the first constructor
 * and lays out an attachment card. The card is a column holding a header row and an action row:
 * the header has a tinted badge with the uppercased kind, then the title and a formatted kind
 * caption, and the action row has an optional Open button and a Download button backed by
 * SaveFileAction. Mode 1 comes from the second constructor and hands every field back to
 * SheetListContent inside a padded container. g0 is the three-argument entry that casts its
 * arguments and forwards them to render. The same fields hold different values in each mode, so a
 * field's meaning depends on which constructor ran.
 */
package com.selvidor.app.feature.agent

import android.content.Context
import androidx.compose.material3.r7
import androidx.compose.material3.s7
import androidx.compose.material3.t7
import app.planner.content.q3_2
import com.selvidor.app.R
import java.util.Locale
import kotlin.jvm.internal.Lambda
import model.AgentAttachment
import model.SheetSelection
import model.SheetSummary
import sheet.SheetListContent
import sheet.SheetMode
import theme.Dimens
import app.theme.ExtendedColors

class AttachmentSheetContent : Lambda<Any?>, v6.f_2 {
    /**
     * 0 selects the attachment card and 1 the sheet list; render and g0 treat any value other than
     * 0 as the list.
     */
    val mode: Int
    /**
     * The color set in both modes; the card reads accentContainer for the badge, and content and
     * contentSecondary for its text.
     */
    val userText: ExtendedColors
    /**
     * Holds the kind string in mode 0, which is uppercased for the badge and caption, and the item
     * list in mode 1.
     */
    val scopedTag: Any?
    val item: Any?
    val openAvailable: Boolean
    /**
     * Despite its name, this holds the Open callback in mode 0 and the SheetMode in mode 1.
     */
    val onDismiss: Any?
    val changed: Int
    /**
     * Holds the download URL, which may be null, in mode 0 and the SheetSelection in mode 1.
     */
    val activeAccent: Any?
    val ownerView: Any?

    constructor(
        colors: ExtendedColors,
        kind: String,
        attachment: AgentAttachment,
        canOpen: Boolean,
        onOpen: v6.a_2,
        changed: Int,
        url: String?,
        context: Context
    ) : super(3) {
        // Maps the card's arguments onto the shared fields; render's mode 0 branch reads them back
        // with matching casts.
        mode = 0
        userText = colors
        scopedTag = kind
        item = attachment
        openAvailable = canOpen
        onDismiss = onOpen
        this.changed = changed
        activeAccent = url
        ownerView = context
    }

    /**
     * List-mode constructor; its parameter order is the order in which render later passes these
     * fields to SheetListContent.
     */
    constructor(
        items: List<*>,
        selection: SheetSelection,
        summary: SheetSummary,
        colors: ExtendedColors,
        enabled: Boolean,
        sheetMode: SheetMode,
        onSelect: v6.c_2,
        changed: Int
    ) : super(3) {
        mode = 1
        scopedTag = items
        activeAccent = selection
        item = summary
        userText = colors
        openAvailable = enabled
        onDismiss = sheetMode
        ownerView = onSelect
        this.changed = changed
    }

    /**
     * Emits the layout for the current mode through the composer. Each of the card's layout nodes
     * is built by the same call sequence: l0, then n(nodeFactory) when M is true or x0 otherwise,
     * then the measure policy and locals through P0, then the composite hash through p, then the
     * content.
     */
    fun render(scope: n.y_2, composer: b0.i_2, changedFlags: Int) {
        val modifier = m0.j_2.c
        when (mode) {
            0 -> {
                // Early exit: H() is consulted only when changedFlags masked with 0x51 equals 16,
                // and if it returns true, c0() runs and nothing is emitted. For example, 0x10 and
                // 0x12 both mask to 16 and reach the check, while 0x11 masks to 0x11 and always
                // renders.
                if ((changedFlags and 0x51) == 16) {
                    val skipping = composer as b0.z_2
                    if (skipping.H()) {
                        skipping.c0()
                        return
                    }
                }
                // The same 10f value spaces the outer column and the header row and is also passed
                // to the badge shape.
                val spacing = 10f
                val columnArrangement = n.h_2(spacing)
                val kind = scopedTag as String
                val attachment = item as AgentAttachment
                val onOpen = onDismiss as v6.a_2
                val url = activeAccent as String?
                val context = ownerView as Context
                val composerImpl = composer as b0.z_2
                composerImpl.i0(-483455358)
                val horizontalAlignment = k.d2_2.A
                val columnPolicy = n.x.a(columnArrangement, horizontalAlignment, composerImpl)
                composerImpl.i0(-1323940314)
                val columnHash = composerImpl.N
                val columnLocals = composerImpl.o()
                val nodeFactory = f1.g_2.b
                val columnContent = androidx.compose.ui.layout.a_2.n(modifier)
                // Computed once and rechecked before each of the five nodes (outer column, header
                // row, badge, text column, action row); when false, e7.x.A0() is called and a
                // NullPointerException is thrown before anything more is emitted.
                val validApplier = composerImpl.a is b0.c_2
                if (!validApplier) {
                    e7.x.A0()
                    throw NullPointerException()
                }
                composerImpl.l0()
                // With M true a fresh node is created from nodeFactory; otherwise x0 is called
                // instead of creating one.
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.x0()
                }
                val setMeasurePolicy = f1.g_2.f
                e7.x.P0(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = f1.g_2.e
                e7.x.P0(composerImpl, columnLocals, setLocals)
                val setCompositeHash = f1.g_2.i
                // The composite hash is written only when M is true or K() differs from the hash
                // read before the node.
                if (composerImpl.M || composerImpl.K() != columnHash) {
                    androidx.activity.e_2.p(columnHash, composerImpl, columnHash, setCompositeHash)
                }
                i.j_2.u(0, columnContent, b0.s2_2(composerImpl), composerImpl, 2058660585)
                val headerModifier = androidx.compose.foundation.layout.d_2.f(modifier, 1.0f)
                // The header row fills the width with 1.0f and uses the same 10f spacing as the
                // column.
                val headerPolicy = i.j_2.g(spacing, composerImpl, 693286680, k.d2_2.y, composerImpl, -1323940314)
                val headerHash = composerImpl.N
                val headerLocals = composerImpl.o()
                val headerContent = androidx.compose.ui.layout.a_2.n(headerModifier)
                if (!validApplier) {
                    e7.x.A0()
                    throw NullPointerException()
                }
                composerImpl.l0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.x0()
                }
                e7.x.P0(composerImpl, headerPolicy, setMeasurePolicy)
                e7.x.P0(composerImpl, headerLocals, setLocals)
                if (composerImpl.M || composerImpl.K() != headerHash) {
                    androidx.activity.e_2.p(headerHash, composerImpl, headerHash, setCompositeHash)
                }
                i.j_2.u(0, headerContent, b0.s2_2(composerImpl), composerImpl, 2058660585)
                val rowScope = n.l1_2.a
                // The badge is sized with 40f and shaped with s.f_2.b(spacing), then given the
                // accentContainer background below.
                val badgeShape = androidx.compose.ui.draw.a_2.b(
                    androidx.compose.foundation.layout.d_2.n(modifier, 40f),
                    s.f_2.b(spacing)
                )
                val colors = userText
                val badgeModifier = androidx.compose.foundation.a_2.f(badgeShape, colors.accentContainer)
                val badgePolicy = androidx.activity.e_2.g(composerImpl, 733328855, k.d2_2.t_3, false, composerImpl, -1323940314)
                val badgeHash = composerImpl.N
                val badgeLocals = composerImpl.o()
                val badgeContent = androidx.compose.ui.layout.a_2.n(badgeModifier)
                if (!validApplier) {
                    e7.x.A0()
                    throw NullPointerException()
                }
                composerImpl.l0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.x0()
                }
                e7.x.P0(composerImpl, badgePolicy, setMeasurePolicy)
                e7.x.P0(composerImpl, badgeLocals, setLocals)
                if (composerImpl.M || composerImpl.K() != badgeHash) {
                    androidx.activity.e_2.p(badgeHash, composerImpl, badgeHash, setCompositeHash)
                }
                i.j_2.u(0, badgeContent, b0.s2_2(composerImpl), composerImpl, 2058660585)
                // Locale.ROOT keeps the uppercasing independent of the device locale, so kind
                // "pdf" becomes "PDF" everywhere, including in locales with special casing rules
                // such as Turkish.
                val locale = Locale.ROOT
                val kindLabel = kind.uppercase(locale)
                val typography: q3_2 = t7.a
                val labelStyle = (composerImpl.l(typography) as s7).o
                val bold = q1.d0_2.t
                val white = r0.q_2.c
                r7.b(kindLabel, null, white, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl, 196992, 0,
                    65498)
                i.j_2.y(composerImpl, false, true, false, false)
                val textModifier = rowScope.a(true)
                composerImpl.i0(-483455358)
                val textPolicy = n.x.a(n.j_2.c, horizontalAlignment, composerImpl)
                composerImpl.i0(-1323940314)
                val textHash = composerImpl.N
                val textLocals = composerImpl.o()
                val textContent = androidx.compose.ui.layout.a_2.n(textModifier)
                if (!validApplier) {
                    e7.x.A0()
                    throw NullPointerException()
                }
                composerImpl.l0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.x0()
                }
                e7.x.P0(composerImpl, textPolicy, setMeasurePolicy)
                e7.x.P0(composerImpl, textLocals, setLocals)
                if (composerImpl.M || composerImpl.K() != textHash) {
                    androidx.activity.e_2.p(textHash, composerImpl, textHash, setCompositeHash)
                }
                i.j_2.u(0, textContent, b0.s2_2(composerImpl), composerImpl, 2058660585)
                val title = attachment.title
                val titleStyle = (composerImpl.l(typography) as s7).k
                val semiBold = q1.d0_2.s
                val titleColor = colors.content
                r7.b(title, null, titleColor, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 196608, 0,
                    65498)
                // The caption is the agent_attachment_file_kind string resource, formatted with
                // the uppercased kind as its only argument.
                val kindArgs = arrayOf<Any?>(kind.uppercase(locale))
                val kindText = z4.s_2.x0(R.string.agent_attachment_file_kind, kindArgs, composerImpl)
                val captionStyle = (composerImpl.l(typography) as s7).o
                r7.b(kindText, null, colors.contentSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composerImpl, 0, 0,
                    65530)
                i.j_2.y(composerImpl, false, true, false, false)
                i.j_2.y(composerImpl, false, true, false, false)
                val actionsModifier = androidx.compose.foundation.layout.d_2.f(modifier, 1.0f)
                // The action row fills the width and uses 8f spacing, tighter than the 10f used
                // above.
                val actionsPolicy = n.j1_2.a(i.j_2.s(8f, composerImpl, 693286680), k.d2_2.x_2, composerImpl)
                composerImpl.i0(-1323940314)
                val actionsHash = composerImpl.N
                val actionsLocals = composerImpl.o()
                val actionsContent = androidx.compose.ui.layout.a_2.n(actionsModifier)
                if (!validApplier) {
                    e7.x.A0()
                    throw NullPointerException()
                }
                composerImpl.l0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.x0()
                }
                e7.x.P0(composerImpl, actionsPolicy, setMeasurePolicy)
                e7.x.P0(composerImpl, actionsLocals, setLocals)
                if (composerImpl.M || composerImpl.K() != actionsHash) {
                    androidx.activity.e_2.p(actionsHash, composerImpl, actionsHash, setCompositeHash)
                }
                i.j_2.v(0, actionsContent, b0.s2_2(composerImpl), composerImpl, 2058660585, 480323169)
                // The Open button exists only when openAvailable is true. Its flags move bits 0x70
                // of changed into 0x1c00 and add 0x30, so changed 0x40 gives 0x1000 or 0x30, which
                // is 0x1030.
                val canOpen = openAvailable
                if (canOpen) {
                    val openLabel = z4.s_2.w0(R.string.agent_attachment_file_open, composerImpl)
                    val openModifier = rowScope.a(true)
                    AgentComponents.ExoButton(((changed shl 6) and 0x1c00) or 0x30, 0, composerImpl, openModifier, openLabel, onOpen, true)
                }
                // Runs after the conditional block in both outcomes, so the call sequence is the
                // same whether or not Open was emitted.
                composerImpl.u(false)
                val downloadLabel = z4.s_2.w0(R.string.agent_attachment_file_download, composerImpl)
                // Download is always shown. Passing url first selects SaveFileAction's mode 0
                // constructor, the one that sanitizes the name. The last argument is the negation
                // of openAvailable, so it changes with whether Open is present.
                AgentComponents.ExoButton(0, 0, composerImpl, rowScope.a(true), downloadLabel, SaveFileAction(url, context, attachment), !canOpen)
                i.j_2.y(composerImpl, false, true, false, false)
                i.j_2.y(composerImpl, false, true, false, false)
                return
            }
            else -> {
                // Same early-exit rule as the card branch.
                if ((changedFlags and 0x51) == 16) {
                    val skipping = composer as b0.z_2
                    if (skipping.H()) {
                        skipping.c0()
                        return
                    }
                }
                // The container gets horizontal padding of Dimens.horizontalPadding and bottom
                // content padding of Dimens.bottomPadding. SheetListContent is then rebuilt from
                // the fields in the second constructor's order, each cast back to its list-mode
                // type.
                @Suppress("UNCHECKED_CAST")
                z4.s_2.f(
                    androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.a_2.r(
                            androidx.compose.foundation.layout.a_2.x(modifier, Dimens.horizontalPadding, 0.0f, 2)
                        )
                    ),
                    null,
                    androidx.compose.foundation.layout.a_2.b(0.0f, 0.0f, Dimens.bottomPadding, 7),
                    false, null, null, null, false,
                    SheetListContent(
                        scopedTag as List<Nothing>,
                        activeAccent as SheetSelection,
                        item as SheetSummary,
                        userText,
                        openAvailable,
                        onDismiss as SheetMode,
                        ownerView as v6.c_2,
                        changed
                    ),
                    composer, 384, 250
                )
                return
            }
        }
    }

    /**
     * Both branches are identical: each converts flags from any Number to Int, calls render and
     * returns Unit.
     */
    override fun g0(scope: Any?, composer: Any?, flags: Any?): Any? {
        when (mode) {
            0 -> {
                render(scope as n.y_2, composer as b0.i_2, (flags as Number).toInt())
                return Unit
            }
            else -> {
                render(scope as n.y_2, composer as b0.i_2, (flags as Number).toInt())
                return Unit
            }
        }
    }
}
