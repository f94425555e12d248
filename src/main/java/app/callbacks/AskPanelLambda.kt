/*
 * Runs one of several Compose bodies, picked by the id each constructor stores, using up to five
 * captured values and two ints whose roles change with the id. The untyped invoke casts its two
 * arguments to a composer and an Int and passes them to the typed invoke, which branches on id.
 * Most branches forward the captured values in a fixed order to another composable, together with
 * changed or 1 and extra. Branches 2 and 6 instead build their layout nodes inline. In those
 * branches, each node repeats the same open, create-or-reuse, set and close sequence on the
 * composer.
 */
package app.callbacks

import android.graphics.Bitmap
import androidx.compose.material3.e3_2
import androidx.compose.material3.r7
import androidx.compose.material3.s5_2
import androidx.compose.material3.s7
import androidx.compose.material3.t7
import androidx.compose.material3.w2_2
import androidx.compose.material3.y3_2
import androidx.compose.ui.platform.l2_2
import app.reader.ImeSendLambda
import app.reader.ReaderColors
import app.reader.ReaderComposableSingletons
import app.reader.ReaderPalette
import app.reader.SendClickLambda
import app.planner.content.s2_2
import com.selvidor.app.R
import com.selvidor.app.feature.planner.PlannerComponents
import com.selvidor.app.feature.planner.PlannerComposables
import com.selvidor.app.feature.planner.PlannerStateLambda
import app.compose.lambda2.d2_2
import app.planner.model.j3_2
import app.api.k6_2
import kotlin.jvm.internal.Lambda

/**
 * Several composable lambdas compiled into one class; [id] selects which body runs.
 * Most bodies restart a composable with its captured arguments; 2 draws a sheet column
 * with an optional handle and 6 draws the reader's "ask" panel.
 */
@Suppress("UNCHECKED_CAST")
class AskPanelLambda private constructor(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val changed: Int,
    @JvmField val extra: Int,
) : Lambda<Any?>(2), v6.e_2<Any?, Any?, Any?> {

    /**
     * Builds body 6. Note the order: bitmapState is stored in fourth and onCancel in fifth,
     * although they come later in the parameter list. pageNumber is stored in extra and later
     * turned into the page label.
     */
    constructor(
        palette: ReaderPalette,
        queryState: b0.i1_2,
        onSend: v6.c_2<*, *>,
        changed: Int,
        pageNumber: Int,
        bitmapState: b0.i1_2,
        onCancel: v6.a_2<*>,
    ) : this(6, palette, queryState, onSend, bitmapState, onCancel, changed, pageNumber)

    /**
     * Builds body 7. modifier goes to second and items to third, the reverse of the parameter
     * order. Body 7 reads them back with the matching casts.
     */
    constructor(
        source: f6.g_2,
        items: List<*>,
        onSelect: v6.c_2<*, *>,
        modifier: m0.m_2,
        entries: Map<*, *>,
        changed: Int,
        defaults: Int,
    ) : this(7, source, modifier, items, onSelect, entries, changed, defaults)

    /**
     * Stores the five values exactly as given, so the caller's id decides how they are cast later.
     * This must match the cast order of the body that id selects.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: l6.a_2<*>,
        changed: Int,
        defaults: Int,
        id: Int,
    ) : this(id, first, second, third, fourth, fifth, changed, defaults)

    /**
     * Puts text in fourth, between third and fifth. Bodies 5 and the else branch read fourth as
     * the String, so the callback passed as third stays in third.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: v6.a_2<*>,
        fifth: l6.a_2<*>,
        text: String,
        changed: Int,
        defaults: Int,
        id: Int,
    ) : this(id, first, second, third, text, fifth, changed, defaults)

    /**
     * Builds body 2. The stored order is dragHandle, sheetState, onDismissRequest, scope, then
     * content last. outerChanged becomes extra, and body 2 reads the drag handle's flags from its
     * top bits.
     */
    constructor(
        dragHandle: v6.e_2<*, *, *>?,
        content: v6.f_2<*, *, *, *>,
        changed: Int,
        sheetState: y3_2,
        onDismissRequest: v6.a_2<*>,
        scope: e7.w,
        outerChanged: Int,
    ) : this(2, dragHandle, sheetState, onDismissRequest, scope, content, changed, outerChanged)

    /**
     * Only bodies 2 and 6 read flags, for their skip check. Every other body ignores flags and
     * passes its own stored changed value on instead.
     */
    fun invoke(composer: b0.i_2, flags: Int) {
        // Bodies 2 and 6 use startAlignment as the column alignment. Each of their modifier chains
        // starts from baseModifier, and zero is the last int handed to each node's content lambda.
        val startAlignment = d2_2.A
        val zero = 0
        val baseModifier = m0.j_2.c
        when (id) {
            // This and the other forwarding bodies cast the captured values, then pass composer,
            // changed with its lowest bit set, and extra. For example, changed 6 becomes 7, and
            // changed 7 stays 7.
            0 -> z4.s_2.d(
                first,
                second as m0.m_2,
                third as j.b0_2,
                fourth as String,
                fifth as v6.f_2<Any?, Any?, Any?, Unit>,
                composer,
                t.b1_2.i1(changed or 1),
                extra
            )
            // Same as body 0, but first is cast to j.n1_2 and fourth to a one-argument callback
            // instead of a String.
            1 -> z4.s_2.c(
                first as j.n1_2,
                second as m0.m_2,
                third as j.b0_2,
                fourth as v6.c_2<Any?, Unit>,
                fifth as v6.f_2<Any?, Any?, Any?, Unit>,
                composer,
                t.b1_2.i1(changed or 1),
                extra
            )
            // Draws a column that fills the width, with an optional drag-handle box followed by
            // the caller's content.
            2 -> {
                // Masks flags with 0xb. For example, flags 2 gives 2, so when H() is also true,
                // c0() runs and nothing is drawn. Flags 3 gives 3, so the body always runs.
                if ((flags and 0xb) == 2) {
                    val composerImpl = composer as b0.z_2
                    if (composerImpl.H()) {
                        composerImpl.c0()
                        return
                    }
                }
                // Only the column's modifier is the full-width one. The handle box builds its own
                // modifier from baseModifier further down.
                val fillWidth = androidx.compose.foundation.layout.d_2.f(baseModifier, 1.0f)
                // These casts follow the field order set by the constructor for id 2. dragHandle
                // stays nullable and decides whether the handle box exists.
                val dragHandle = first as v6.e_2<Any?, Any?, Unit>?
                val content = fifth as v6.f_2<Any?, Any?, Any?, Unit>
                val sheetState = second as y3_2
                val onDismissRequest = third as v6.a_2<Unit>
                val scope = fourth as e7.w
                val composerImpl = composer as b0.z_2
                composerImpl.i0(-483455358)
                // The column's measure policy combines n.j_2.c with startAlignment. It is built
                // before the node, and P0 applies it to the node below.
                val columnPolicy = n.x.a(n.j_2.c, startAlignment, composer)
                composerImpl.i0(-1323940314)
                val densityKey = androidx.compose.ui.platform.i1_2.e
                val density = composerImpl.l(densityKey) as x1.b_2
                val layoutDirectionKey = androidx.compose.ui.platform.i1_2.k
                val layoutDirection = composerImpl.l(layoutDirectionKey) as x1.j_2
                val viewConfigurationKey = androidx.compose.ui.platform.i1_2.p
                val viewConfiguration = composerImpl.l(viewConfigurationKey) as l2_2
                val nodeFactory = f1.g_2.b
                // columnContent wraps the full-width modifier and is called once the node's
                // properties are set.
                val columnContent = androidx.compose.ui.layout.a_2.m(fillWidth)
                // hasApplier is computed once from composerImpl.a. The handle box reuses it
                // instead of checking again.
                val hasApplier = composerImpl.a is b0.c_2
                if (!hasApplier) {
                    e7.x.A0()
                }
                composerImpl.l0()
                // When M is true, n creates a new node from nodeFactory. Otherwise x0 is called on
                // the existing one.
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.x0()
                }
                composerImpl.x = false
                val setMeasurePolicy = f1.g_2.f
                // Each P0 call pairs one value with one f1.g_2 setter. The handle box repeats the
                // same four setters with its own values.
                e7.x.P0(composer, columnPolicy, setMeasurePolicy)
                val setDensity = f1.g_2.d
                e7.x.P0(composer, density, setDensity)
                val setLayoutDirection = f1.g_2.g
                e7.x.P0(composer, layoutDirection, setLayoutDirection)
                val setViewConfiguration = f1.g_2.h
                e7.x.P0(composer, viewConfiguration, setViewConfiguration)
                composerImpl.t()
                // The column's content lambda is invoked with s2_2 of the composer and zero. This
                // happens before the 2058660585 group opens for the children.
                columnContent.g0(s2_2(composer), composer, zero)
                composerImpl.i0(2058660585)
                val columnScope = n.z_2.a
                composerImpl.i0(-11289811)
                // The -11289811 group opened above is closed by the u(false) after this block on
                // both paths. A null dragHandle skips only the box and its own groups.
                if (dragHandle != null) {
                    // These three strings come from s5_2 entries through e7.x.x0. They are used
                    // only in the n.p_2 object attached to the handle.
                    val collapseLabel = e7.x.x0(s5_2.V, composer)
                    val dismissLabel = e7.x.x0(s5_2.W, composer)
                    val expandLabel = e7.x.x0(s5_2.X, composer)
                    // The handle modifier applies columnScope.a with d2_2.B to baseModifier.
                    // j1.l_2.a then attaches, with true, an n.p_2 built from the labels,
                    // sheetState, onDismissRequest, scope and 1.
                    val handleModifier = j1.l_2.a(
                        columnScope.a(baseModifier, d2_2.B),
                        true,
                        n.p_2(sheetState, dismissLabel, expandLabel, collapseLabel, onDismissRequest, scope, 1)
                    )
                    composerImpl.i0(733328855)
                    // The box policy uses d2_2.p and false. It gets its own density, layout
                    // direction and view configuration reads, made with the keys read earlier.
                    val boxPolicy = n.r_2.c(d2_2.p, false, composer)
                    composerImpl.i0(-1323940314)
                    val boxDensity = composerImpl.l(densityKey) as x1.b_2
                    val boxLayoutDirection = composerImpl.l(layoutDirectionKey) as x1.j_2
                    val boxViewConfiguration = composerImpl.l(viewConfigurationKey) as l2_2
                    val boxContent = androidx.compose.ui.layout.a_2.m(handleModifier)
                    // The box goes through the same applier check and node create-or-reuse step as
                    // the column.
                    if (!hasApplier) {
                        e7.x.A0()
                    }
                    composerImpl.l0()
                    if (composerImpl.M) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.x0()
                    }
                    composerImpl.x = false
                    e7.x.P0(composer, boxPolicy, setMeasurePolicy)
                    e7.x.P0(composer, boxDensity, setDensity)
                    e7.x.P0(composer, boxLayoutDirection, setLayoutDirection)
                    e7.x.P0(composer, boxViewConfiguration, setViewConfiguration)
                    composerImpl.t()
                    boxContent.g0(s2_2(composer), composer, zero)
                    composerImpl.i0(2058660585)
                    // Only bits 25 to 27 of extra reach the handle. For example, extra 0x06000000
                    // shifted right by 24 gives 6, and 6 and 0xe gives 6.
                    dragHandle.invoke(composer, (extra shr 24) and 0xe)
                    composerImpl.u(false)
                    // The u(false), u(true), u(false), u(false) sequence closes the box. The same
                    // sequence after the content closes the column.
                    composerImpl.u(true)
                    composerImpl.u(false)
                    composerImpl.u(false)
                }
                // Closes the -11289811 group whether or not the handle was drawn.
                composerImpl.u(false)
                // Content gets columnScope, plus flags made from bits 0 to 3 of changed shifted
                // into bits 4 to 7, with 6 added. For example, changed 2 becomes 16 or 6, which is
                // 22.
                content.g0(columnScope, composer, ((changed shl 3) and 0x70) or 6)
                composerImpl.u(false)
                composerImpl.u(true)
                composerImpl.u(false)
                composerImpl.u(false)
                return
            }
            // Bodies 3 and 4 forward like body 0. Only the casts differ; body 4 expects a List, a
            // Set and three callbacks.
            3 -> e7.x.b(
                first as v6.c_2<Any?, Unit>,
                second as m0.m_2,
                third as v6.c_2<Any?, Unit>,
                fourth as v6.c_2<Any?, Unit>,
                fifth as v6.c_2<Any?, Unit>,
                composer,
                t.b1_2.i1(changed or 1),
                extra
            )
            4 -> y3.f_2.a(
                first as List<Any?>,
                second as Set<Any?>,
                third as v6.c_2<Any?, Unit>,
                fourth as v6.c_2<Any?, Unit>,
                fifth as v6.a_2<Unit>,
                composer,
                t.b1_2.i1(changed or 1),
                extra
            )
            // Body 5 reads fifth before fourth, so the String in fourth reaches the position after
            // both callbacks.
            5 -> k6_2.C(
                first as w5.b_2,
                second as n5.l1_2,
                third as v6.a_2<Unit>,
                fifth as v6.a_2<Unit>,
                fourth as String,
                composer,
                t.b1_2.i1(changed or 1),
                extra
            )
            // Draws a rounded panel. A header row sits above a page-crop preview, a scrolling row
            // of suggestion chips, a text field, and an end-aligned row with cancel and send.
            6 -> {
                // Same skip rule as body 2: masked flags of 2 plus a true H() means c0() runs and
                // the body returns.
                if ((flags and 0xb) == 2) {
                    val composerImpl = composer as b0.z_2
                    if (composerImpl.H()) {
                        composerImpl.c0()
                        return
                    }
                }
                // The panel chain wraps in this order: full width, a_2.x with gap, then a_2.r and
                // a_2.q, then the 24f shape, background, 1f border in the same shape, and 16f
                // padding.
                val fillWidth = androidx.compose.foundation.layout.d_2.f(baseModifier, 1.0f)
                val gap = 12f
                val paddedModifier = androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.a_2.r(
                        androidx.compose.foundation.layout.a_2.x(fillWidth, gap, 0.0f, 2)
                    )
                )
                // The 24f value is used twice, once for the draw step and once for the border
                // shape. Changing one alone makes the two outlines differ.
                val panelCorner = 24f
                val clippedModifier = androidx.compose.ui.draw.a_2.b(paddedModifier, s.f_2.b(panelCorner))
                // Field roles follow the constructor for id 6: palette, queryState, onSend,
                // bitmapState, onCancel. extra holds the page number.
                val palette = first as ReaderPalette
                val backgroundModifier = androidx.compose.foundation.a_2.f(clippedModifier, palette.background)
                // borderWidth and borderColor are reused for the crop preview box, so the two
                // outlines match.
                val borderWidth = 1f
                val panelShape = s.f_2.b(panelCorner)
                val borderColor = palette.border
                val borderedModifier = androidx.compose.foundation.a_2.g(backgroundModifier, borderWidth, borderColor, panelShape)
                // contentPadding 16f also sets the send button's first padding argument and the
                // send icon's size.
                val contentPadding = 16f
                val panelModifier = androidx.compose.foundation.layout.a_2.v(borderedModifier, contentPadding)
                val queryState = second as b0.i1_2
                val onSend = third as v6.c_2<Any?, Unit>
                val bitmapState = fourth as b0.i1_2
                val onCancel = fifth as v6.a_2<Unit>
                val composerImpl = composer as b0.z_2
                composerImpl.i0(-483455358)
                val columnPolicy = n.x.a(n.j_2.c, startAlignment, composerImpl)
                composerImpl.i0(-1323940314)
                // Unlike body 2, every node here reads the N hash and the o() locals before it is
                // created. It sets them through f1.g_2.e and f1.g_2.i.
                val columnHash = composerImpl.N
                val columnLocals = composerImpl.o()
                val nodeFactory = f1.g_2.b
                val columnContent = androidx.compose.ui.layout.a_2.n(panelModifier)
                val applier = composerImpl.a
                // applier is read once. Before each of the five nodes in this body, it is checked
                // again for being a b0.c_2.
                if (applier !is b0.c_2) {
                    e7.x.A0()
                }
                composerImpl.l0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.x0()
                }
                val setMeasurePolicy = f1.g_2.f
                e7.x.P0(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = f1.g_2.e
                e7.x.P0(composerImpl, columnLocals, setLocals)
                val setHash = f1.g_2.i
                // The hash setter runs only when M is true, or when K() returns something that
                // PlannerComponents.areEqual does not match to the hash.
                if (composerImpl.M || !PlannerComponents.areEqual(composerImpl.K(), columnHash)) {
                    androidx.activity.e_2.p(columnHash, composerImpl, columnHash, setHash)
                }
                // materializeContent takes the content lambda, zero and 2058660585, in the same
                // order as the inline g0(s2_2(...)) call followed by i0(2058660585) used
                // elsewhere.
                ComposeOutlines.materializeContent(composerImpl, columnContent, composerImpl, zero, 2058660585)

                // Header row: icon, title and page label
                val centerVertically = d2_2.y
                // The header row centres its children vertically. They are an 18f icon tinted with
                // accent, the title, an 8f spacer and the page label.
                composerImpl.i0(693286680)
                val startArrangement = n.j_2.a
                val headerPolicy = n.j1_2.a(startArrangement, centerVertically, composerImpl)
                composerImpl.i0(-1323940314)
                val headerHash = composerImpl.N
                val headerLocals = composerImpl.o()
                val headerContent = androidx.compose.ui.layout.a_2.n(baseModifier)
                if (applier !is b0.c_2) {
                    e7.x.A0()
                }
                composerImpl.l0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.x0()
                }
                e7.x.P0(composerImpl, headerPolicy, setMeasurePolicy)
                e7.x.P0(composerImpl, headerLocals, setLocals)
                if (composerImpl.M || !PlannerComponents.areEqual(composerImpl.K(), headerHash)) {
                    androidx.activity.e_2.p(headerHash, composerImpl, headerHash, setHash)
                }
                headerContent.g0(s2_2(composerImpl), composerImpl, zero)
                composerImpl.i0(2058660585)
                val askIcon = PlannerComposables.askIcon()
                val accent = palette.accent
                androidx.compose.material3.s0_2.b(
                    askIcon, null, androidx.compose.foundation.layout.d_2.n(baseModifier, 18f), accent,
                    composerImpl, 432, 0
                )
                val smallGap = 8f
                // spacerAndString is given baseModifier, smallGap and the reader_ask_title
                // resource, and returns the text drawn as the title. The 196608 flag goes with the
                // titleWeight argument.
                val title = ComposeOutlines.spacerAndString(baseModifier, smallGap, composerImpl, 6, R.string.reader_ask_title, composerImpl)
                val typographyKey = t7.a
                val titleStyle = (composerImpl.l(typographyKey) as s7).i
                val titleWeight = q1.d0_2.t
                r7.b(
                    title, null, palette.text, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composerImpl, 196608, 0, 65498
                )
                // The 8f spacer between title and page label uses d_2.q. The spacers between
                // sections use d_2.h with gap.
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.q(baseModifier, smallGap), composerImpl, 6)
                // The page number in extra is turned into a string and passed through k6_2.C0 as
                // the single format argument. For example, page 12 gives "12".
                val pageLabel = z4.s_2.x0(R.string.reader_ask_page, arrayOf<Any?>(k6_2.C0(extra.toString())), composerImpl)
                val pageStyle = (composerImpl.l(typographyKey) as s7).o
                r7.b(
                    pageLabel, null, palette.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, pageStyle, composerImpl, 0, 0, 65530
                )
                // endGroups is given false, true, false, false, the same order as the u calls that
                // close a node in body 2. Here it closes the header row.
                ComposeOutlines.endGroups(composerImpl, false, true, false, false)
                // This 12f gap spacer separates the header from the preview. Identical spacers
                // follow the preview and the chip row.
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.h(baseModifier, gap), composerImpl, 6)

                // Preview of the cropped page area
                val bitmap: Bitmap? = PlannerComposables.readBitmap(bitmapState)
                // The preview box fills the width and takes the 64f and 160f values. It uses a 14f
                // rounded shape, the surface colour and the panel's border.
                val cropModifier = androidx.compose.foundation.layout.d_2.i(
                    androidx.compose.foundation.layout.d_2.f(baseModifier, 1.0f), 64f, 160f
                )
                val cardCorner = 14f
                val clippedCrop = androidx.compose.ui.draw.a_2.b(cropModifier, s.f_2.b(cardCorner))
                val surface = palette.surface
                val cropBoxModifier = androidx.compose.foundation.a_2.g(
                    androidx.compose.foundation.a_2.f(clippedCrop, surface), borderWidth, borderColor,
                    s.f_2.b(cardCorner)
                )
                // e_2.g is given the same two keys (733328855 and -1323940314) that body 2 opens
                // with separate i0 calls around its box, along with d2_2.t_3 and false.
                val cropBoxPolicy = androidx.activity.e_2.g(composerImpl, 733328855, d2_2.t_3, false, composerImpl, -1323940314)
                val cropBoxHash = composerImpl.N
                val cropBoxLocals = composerImpl.o()
                val cropBoxContent = androidx.compose.ui.layout.a_2.n(cropBoxModifier)
                if (applier !is b0.c_2) {
                    e7.x.A0()
                }
                composerImpl.l0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.x0()
                }
                e7.x.P0(composerImpl, cropBoxPolicy, setMeasurePolicy)
                e7.x.P0(composerImpl, cropBoxLocals, setLocals)
                if (composerImpl.M || !PlannerComponents.areEqual(composerImpl.K(), cropBoxHash)) {
                    androidx.activity.e_2.p(cropBoxHash, composerImpl, cropBoxHash, setHash)
                }
                ComposeOutlines.materializeContent(composerImpl, cropBoxContent, composerImpl, zero, 2058660585)
                // A null bitmap from readBitmap shows the loading text instead of an image. Each
                // branch opens its own group key and closes it with u(false), so both leave the
                // same group depth.
                if (bitmap != null) {
                    composerImpl.i0(-1701386377)
                    // The bitmap is wrapped by r0.d_2 and drawn full width with 4f padding and the
                    // a1.n_2.w value, labelled by the reader_ask_crop_desc string.
                    val painter = r0.d_2(bitmap)
                    val cropDescription = z4.s_2.w0(R.string.reader_ask_crop_desc, composerImpl)
                    val fit = a1.n_2.w
                    androidx.compose.foundation.a_2.c(
                        painter, cropDescription,
                        androidx.compose.foundation.layout.a_2.v(
                            androidx.compose.foundation.layout.d_2.f(baseModifier, 1.0f), 4f
                        ),
                        fit, composerImpl, 24968, 232
                    )
                    composerImpl.u(false)
                } else {
                    composerImpl.i0(-1701385875)
                    val loadingText = z4.s_2.w0(R.string.reader_ask_crop_loading, composerImpl)
                    val loadingStyle = (composerImpl.l(typographyKey) as s7).o
                    r7.b(
                        loadingText, null, palette.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, loadingStyle, composerImpl, 0, 0, 65530
                    )
                    composerImpl.u(false)
                }
                // Closes the preview box. The next spacer then belongs to the outer column.
                ComposeOutlines.endGroups(composerImpl, false, true, false, false)
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.h(baseModifier, gap), composerImpl, 6)

                // Horizontally scrolling row of suggested questions
                val scrollState = androidx.compose.foundation.a_2.o(composerImpl)
                // The chip row fills the width and gets a scroll state created in this
                // composition. Its arrangement puts smallGap between the chips.
                val suggestionsModifier = androidx.compose.foundation.a_2.m(
                    androidx.compose.foundation.layout.d_2.f(baseModifier, 1.0f), scrollState
                )
                val suggestionsArrangement = ComposeOutlines.spacedRowArrangement(smallGap, composerImpl, 693286680)
                val topAlignment = d2_2.x_2
                val suggestionsPolicy = n.j1_2.a(suggestionsArrangement, topAlignment, composerImpl)
                composerImpl.i0(-1323940314)
                val suggestionsHash = composerImpl.N
                val suggestionsLocals = composerImpl.o()
                val suggestionsContent = androidx.compose.ui.layout.a_2.n(suggestionsModifier)
                if (applier !is b0.c_2) {
                    e7.x.A0()
                }
                composerImpl.l0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.x0()
                }
                e7.x.P0(composerImpl, suggestionsPolicy, setMeasurePolicy)
                e7.x.P0(composerImpl, suggestionsLocals, setLocals)
                if (composerImpl.M || !PlannerComponents.areEqual(composerImpl.K(), suggestionsHash)) {
                    androidx.activity.e_2.p(suggestionsHash, composerImpl, suggestionsHash, setHash)
                }
                ComposeOutlines.materializeContent(composerImpl, suggestionsContent, composerImpl, zero, 2058660585)
                // The three chips follow one pattern: label, cached callback, SuggestionChip. Only
                // the label resource and the SuggestionLambda id (13, 14 or 15) change.
                val explainLabel = z4.s_2.w0(R.string.reader_ask_suggest_explain, composerImpl)
                // The callback is reused from K() unless f reports that onSend changed, or K()
                // returns the a1.n_2.u marker. In either case a new one is built and stored with
                // v0.
                composerImpl.i0(1157296644)
                val explainChanged = composerImpl.f(onSend)
                var onExplain = composerImpl.K()
                val empty = a1.n_2.u
                if (explainChanged || onExplain === empty) {
                    // The chip callback is built only from the id and onSend. The label text never
                    // reaches it.
                    onExplain = SuggestionLambda(13, onSend)
                    composerImpl.v0(onExplain)
                }
                composerImpl.u(false)
                PlannerComposables.SuggestionChip(explainLabel, onExplain as v6.c_2<Any?, Unit>, composerImpl, 0)
                val summarizeLabel = z4.s_2.w0(R.string.reader_ask_suggest_summarize, composerImpl)
                composerImpl.i0(1157296644)
                val summarizeChanged = composerImpl.f(onSend)
                var onSummarize = composerImpl.K()
                if (summarizeChanged || onSummarize === empty) {
                    onSummarize = SuggestionLambda(14, onSend)
                    composerImpl.v0(onSummarize)
                }
                composerImpl.u(false)
                PlannerComposables.SuggestionChip(summarizeLabel, onSummarize as v6.c_2<Any?, Unit>, composerImpl, 0)
                val keyPointsLabel = z4.s_2.w0(R.string.reader_ask_suggest_key_points, composerImpl)
                composerImpl.i0(1157296644)
                val keyPointsChanged = composerImpl.f(onSend)
                var onKeyPoints = composerImpl.K()
                if (keyPointsChanged || onKeyPoints === empty) {
                    onKeyPoints = SuggestionLambda(15, onSend)
                    composerImpl.v0(onKeyPoints)
                }
                composerImpl.u(false)
                PlannerComposables.SuggestionChip(keyPointsLabel, onKeyPoints as v6.c_2<Any?, Unit>, composerImpl, 0)
                // After the third chip, this sequence closes the chip row the same way endGroups
                // does for other nodes.
                composerImpl.u(false)
                composerImpl.u(true)
                composerImpl.u(false)
                composerImpl.u(false)
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.h(baseModifier, gap), composerImpl, 6)

                // Question input
                val query = queryState.value as String
                // The keyboard options object is built from fixed arguments. No value from the
                // panel reaches it.
                val keyboardOptions = t.s0_2(0, 0, 4, 7)
                composerImpl.i0(511388516)
                // Uses the infix or, so both f calls run on every pass. The IME callback is
                // rebuilt when either queryState or onSend changes.
                val imeSendChanged = composerImpl.f(queryState) or composerImpl.f(onSend)
                var onImeSend = composerImpl.K()
                if (imeSendChanged || onImeSend === empty) {
                    onImeSend = ImeSendLambda(onSend, queryState, 1)
                    composerImpl.v0(onImeSend)
                }
                composerImpl.u(false)
                val imeAction = onImeSend as v6.c_2<Any?, Unit>
                // The cached IME callback fills the third slot of the keyboard actions. The other
                // slots are null, and 31 is the last argument.
                val keyboardActions = t.r0_2(null, null, imeAction, 31)
                val textColor = palette.text
                val accentColor = palette.accent
                val fieldBorder = palette.border
                val hintColor = palette.secondaryText
                // The text colour and the hint colour each fill two slots, and the accent fills
                // two. The border colour is used once, for the field.
                val fieldColors = w2_2.c(
                    textColor, textColor, accentColor, accentColor, fieldBorder, hintColor, hintColor,
                    composerImpl, 1744824060
                )
                val fieldShape = s.f_2.b(cardCorner)
                val fieldModifier = androidx.compose.foundation.layout.d_2.f(baseModifier, 1.0f)
                composerImpl.i0(1157296644)
                val queryChanged = composerImpl.f(queryState)
                var onQueryChange = composerImpl.K()
                if (queryChanged || onQueryChange === empty) {
                    // The change handler depends only on queryState, so it is rebuilt only when f
                    // reports queryState changed.
                    onQueryChange = PlannerStateLambda(queryState, 7)
                    composerImpl.v0(onQueryChange)
                }
                composerImpl.u(false)
                // The field shows query, which is queryState.value cast to a String. It uses the
                // cached change handler, the shared placeholder, the keyboard objects, the 14f
                // shape and the palette colours.
                e3_2.a(
                    query, onQueryChange as v6.c_2<Any?, Unit>, fieldModifier, false, false, null, null,
                    ReaderComposableSingletons.placeholder, null, null, null, null, null, false, null,
                    keyboardOptions, keyboardActions, false, 3, 0, null, fieldShape, fieldColors, composerImpl,
                    12583296, 113442816, 0, 1605496
                )

                // Cancel and send actions, aligned to the end
                val actionsModifier = ComposeOutlines.spacerAndFillWidth(baseModifier, gap, composerImpl, 6, baseModifier, 1.0f)
                // The actions row uses end arrangement and top alignment. Its modifier comes from
                // spacerAndFillWidth, which is also given the gap spacer.
                val endArrangement = n.j_2.b
                composerImpl.i0(693286680)
                val actionsPolicy = n.j1_2.a(endArrangement, topAlignment, composerImpl)
                composerImpl.i0(-1323940314)
                val actionsHash = composerImpl.N
                val actionsLocals = composerImpl.o()
                val actionsContent = androidx.compose.ui.layout.a_2.n(actionsModifier)
                if (applier !is b0.c_2) {
                    e7.x.A0()
                }
                composerImpl.l0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.x0()
                }
                e7.x.P0(composerImpl, actionsPolicy, setMeasurePolicy)
                e7.x.P0(composerImpl, actionsLocals, setLocals)
                if (composerImpl.M || !PlannerComponents.areEqual(composerImpl.K(), actionsHash)) {
                    androidx.activity.e_2.p(actionsHash, composerImpl, actionsHash, setHash)
                }
                ComposeOutlines.materializeContent(composerImpl, actionsContent, composerImpl, zero, 2058660585)
                // Cancel is drawn as text with its own clickable modifier. That modifier uses a
                // gap-rounded shape, onCancel, and padding of 14f and 10f.
                val cancelLabel = z4.s_2.w0(R.string.reader_ask_cancel, composerImpl)
                val cancelStyle = (composerImpl.l(typographyKey) as s7).m
                val cancelColor = palette.actionText
                val cancelModifier = PlannerComposables.clickableModifier(
                    androidx.compose.ui.draw.a_2.b(baseModifier, s.f_2.b(gap)), false, onCancel, 3
                )
                val buttonVerticalPadding = 10f
                r7.b(
                    cancelLabel, androidx.compose.foundation.layout.a_2.w(cancelModifier, cardCorner, buttonVerticalPadding),
                    cancelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, cancelStyle,
                    composerImpl, 0, 0, 65528
                )
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.q(baseModifier, smallGap), composerImpl, 6)
                // canSend is the negation of d7.k_2.z2 on the current query. It sets the send
                // background, whether the send click is enabled, and the icon and label colours.
                val canSend = !d7.k_2.z2(queryState.value as String)
                val sendClip = androidx.compose.ui.draw.a_2.b(baseModifier, s.f_2.b(gap))
                val sendAccent = palette.accent
                // With canSend false the button background is surface; with canSend true it is
                // accent.
                val sendBackground = androidx.compose.foundation.a_2.f(sendClip, if (!canSend) surface else sendAccent)
                // Rebuilt when onSend or queryState changes, using the same cached-callback check
                // as the chips.
                composerImpl.i0(511388516)
                val sendClickChanged = composerImpl.f(onSend) or composerImpl.f(queryState)
                var onSendClick = composerImpl.K()
                if (sendClickChanged || onSendClick === empty) {
                    onSendClick = SendClickLambda(onSend, queryState, 2)
                    composerImpl.v0(onSendClick)
                }
                composerImpl.u(false)
                // canSend is passed to clickableModifier as its enabled argument. The 16f and 10f
                // padding is applied after the click area, so it falls inside it.
                val sendModifier = androidx.compose.foundation.layout.a_2.w(
                    PlannerComposables.clickableModifier(sendBackground, canSend, onSendClick as v6.a_2<Unit>, 2),
                    contentPadding, buttonVerticalPadding
                )
                // The send button is its own centred row inside the actions row: an icon sized
                // 16f, then the label after a 6f spacer.
                composerImpl.i0(693286680)
                val sendPolicy = n.j1_2.a(startArrangement, centerVertically, composerImpl)
                composerImpl.i0(-1323940314)
                val sendHash = composerImpl.N
                val sendLocals = composerImpl.o()
                val sendContent = androidx.compose.ui.layout.a_2.n(sendModifier)
                if (applier !is b0.c_2) {
                    e7.x.A0()
                }
                composerImpl.l0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.x0()
                }
                e7.x.P0(composerImpl, sendPolicy, setMeasurePolicy)
                e7.x.P0(composerImpl, sendLocals, setLocals)
                if (composerImpl.M || !PlannerComponents.areEqual(composerImpl.K(), sendHash)) {
                    androidx.activity.e_2.p(sendHash, composerImpl, sendHash, setHash)
                }
                sendContent.g0(s2_2(composerImpl), composerImpl, zero)
                composerImpl.i0(2058660585)
                val sendIcon = y3.f_2.B1()
                // The icon tint and the label colour use the same rule. Both are the contrast
                // colour for accent when sending is possible, and secondaryText otherwise, so they
                // must be changed together.
                val iconTint = if (canSend) {
                    ReaderColors.contentColorOn(sendAccent)
                } else {
                    palette.secondaryText
                }
                androidx.compose.material3.s0_2.b(
                    sendIcon, null, androidx.compose.foundation.layout.d_2.n(baseModifier, contentPadding), iconTint,
                    composerImpl, 432, 0
                )
                val sendLabel = ComposeOutlines.spacerAndString(baseModifier, 6f, composerImpl, 6, R.string.reader_ask_send, composerImpl)
                val sendStyle = (composerImpl.l(typographyKey) as s7).m
                val sendWeight = q1.d0_2.s
                val sendTextColor = if (canSend) {
                    ReaderColors.contentColorOn(sendAccent)
                } else {
                    palette.secondaryText
                }
                r7.b(
                    sendLabel, null, sendTextColor, 0L, null, sendWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, sendStyle, composerImpl, 196608, 0, 65498
                )
                // These three calls close, in order, the send row, the actions row and the panel
                // column opened at the start of body 6.
                ComposeOutlines.endGroups(composerImpl, false, true, false, false)
                ComposeOutlines.endGroups(composerImpl, false, true, false, false)
                ComposeOutlines.endGroups(composerImpl, false, true, false, false)
                return
            }
            // Body 7 casts second back to the modifier and third to the list, undoing the order
            // set by its constructor. The else branch handles any other id with the picker.
            7 -> PlannerComposables.ItemList(
                first as f6.g_2,
                third as List<Any?>,
                fourth as v6.c_2<Any?, Unit>,
                second as m0.m_2,
                fifth as Map<Any?, Any?>,
                composer,
                t.b1_2.i1(changed or 1),
                extra
            )
            else -> PlannerComposables.ItemPicker(
                first as j3_2,
                second as List<Any?>,
                third as v6.a_2<Unit>,
                fifth as v6.c_2<Any?, Unit>,
                fourth as String,
                composer,
                t.b1_2.i1(changed or 1),
                extra
            )
        }
    }

    /**
     * Casts composer to b0.i_2 and changedArg to a Number, then passes them to the typed invoke. A
     * non-Number changedArg throws ClassCastException.
     */
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        // Every id branch below does the same call and returns this same value.
        val unit = l6.m_2.a
        when (id) {
            0 -> {
                invoke(composer as b0.i_2, (changedArg as Number).toInt())
                return unit
            }
            1 -> {
                invoke(composer as b0.i_2, (changedArg as Number).toInt())
                return unit
            }
            2 -> {
                invoke(composer as b0.i_2, (changedArg as Number).toInt())
                return unit
            }
            3 -> {
                invoke(composer as b0.i_2, (changedArg as Number).toInt())
                return unit
            }
            4 -> {
                invoke(composer as b0.i_2, (changedArg as Number).toInt())
                return unit
            }
            5 -> {
                invoke(composer as b0.i_2, (changedArg as Number).toInt())
                return unit
            }
            6 -> {
                invoke(composer as b0.i_2, (changedArg as Number).toInt())
                return unit
            }
            7 -> {
                invoke(composer as b0.i_2, (changedArg as Number).toInt())
                return unit
            }
            else -> {
                invoke(composer as b0.i_2, (changedArg as Number).toInt())
                return unit
            }
        }
    }
}
