/*
 * Draws one of two Compose layouts, chosen by kind. The first is a document card row with an
 * accent-colored icon box, a title and subtitle column, and a trailing icon. The second is a table
 * whose column widths are fitted to the width of its constraint scope. Both secondary constructors
 * fill the same eight private fields, and each branch casts them back, so a field's meaning
 * depends on kind. The table branch fits the word and natural widths from TableColumnWidths into
 * the space left after TablePadding. It then passes one shared list of widths to every TableRow
 * call, so header and body cells line up.
 */
package app.annotation

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.r7
import androidx.compose.material3.s7
import androidx.compose.material3.t7
import app.chat.render.ColumnWidths as TableColumnWidths
import app.chat.render.MarkdownRenderer.renderTableRow as TableRow
import app.table.TablePadding
import app.theme.CardSpacing
import app.theme.ExtendedColors
import app.compose.lambda2.d2_2
import kotlin.math.max
import kotlin.math.min
import layout.j1_2

/**
 * Composable content in two forms: kind 0 is the row of a document card inside a SurfaceCard
 * (icon box, title, subtitle, trailing icon); kind 1 is a table drawn inside a BoxWithConstraints.
 */
class DocumentCardContent private constructor(
    private val kind: Int,
    private val accent: Long,
    private val changed: Int,
    private val tint: Long,
    private val theme: Any,
    private val source: Any,
    private val head: Any,
    private val body: Any,
) : (Any, b0.i_2, Int) -> Unit {

    /**
     * Card form: accent colors the icon box, iconTint is stored in tint, colors in theme, icon in
     * source, and title and subtitle in head and body; the kind 0 branch casts them back to
     * exactly these types.
     */
    constructor(
        accent: Long,
        colors: ExtendedColors,
        icon: v0.e_2,
        iconTint: Long,
        changed: Int,
        title: String,
        subtitle: String,
    ) : this(
        kind = 0,
        accent = accent,
        changed = changed,
        tint = iconTint,
        theme = colors,
        source = icon,
        head = title,
        body = subtitle,
    )

    /**
     * Table form: color is stored in accent and later used for the table background and for every
     * TableRow, dividerColor in tint, density in theme, widths in source, and header and rows in
     * head and body; each item of rows must itself be a List, since it is cast to one when drawn.
     */
    constructor(
        density: x1.b_2,
        widths: TableColumnWidths,
        color: Long,
        header: List<*>,
        changed: Int,
        rows: List<*>,
        dividerColor: Long,
    ) : this(
        kind = 1,
        accent = color,
        changed = changed,
        tint = dividerColor,
        theme = density,
        source = widths,
        head = header,
        body = rows,
    )

    /**
     * scope is read only by the table form, which casts it to n.u_2 for its maximum width; the
     * card form ignores it. Both branches may return before drawing anything when their flag test
     * matches and the composer's H check passes.
     */
    override fun invoke(scope: Any, composer: b0.i_2, flags: Int) {
        val start = d2_2.A
        val modifier = m0.j_2.c
        when (kind) {
            0 -> {
                if ((flags and 0x51) == 16) {
                    val skipping = composer as b0.z_2
                    if (skipping.H()) {
                        skipping.c0()
                        return
                    }
                }
                val rowAlignment = d2_2.y
                val colors = theme as ExtendedColors
                val icon = source as v0.e_2
                val iconTint = tint
                val title = head as String
                val subtitle = body as String
                val impl = composer as b0.z_2
                // Row: icon box, text column and trailing icon.
                impl.i0(693286680)
                // Row, box and column each follow one sequence: open groups with fixed keys, read
                // N and o from the composer, pass nodeFactory to n when impl.M is set or call x0
                // otherwise, store policy and locals, and rewrite the hash only when M is set or K
                // differs from the saved hash.
                val rowPolicy = j1_2.a(n.j_2.a, rowAlignment, impl)
                impl.i0(-1323940314)
                val rowHash = impl.N
                val rowLocals = impl.o()
                val nodeFactory = f1.g_2.b
                val rowContent = androidx.compose.ui.layout.a_2.n(modifier)
                // Computed once and reused for the box and column checks, since all three nodes
                // are emitted through the same impl.
                val validApplier = impl.a is b0.c_2
                if (!validApplier) {
                    e7.x.A0()
                }
                impl.l0()
                if (impl.M) {
                    impl.n(nodeFactory)
                } else {
                    impl.x0()
                }
                val setPolicy = f1.g_2.f
                e7.x.P0(impl, rowPolicy, setPolicy)
                val setLocals = f1.g_2.e
                e7.x.P0(impl, rowLocals, setLocals)
                val setHash = f1.g_2.i
                if (impl.M || impl.K() != rowHash) {
                    androidx.activity.e_2.p(rowHash, impl, rowHash, setHash)
                }
                i.j_2.x(impl, rowContent, impl, 0, 2058660585)
                // Icon box: fixed size, clipped to a shape, accent background.
                val boxModifier = androidx.compose.foundation.a_2.f(
                    androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.n(modifier, 52f), s.f_2.b(16f)),
                    accent,
                )
                val boxPolicy = androidx.activity.e_2.g(impl, 733328855, d2_2.t_3, false, impl, -1323940314)
                val boxHash = impl.N
                val boxLocals = impl.o()
                val boxContent = androidx.compose.ui.layout.a_2.n(boxModifier)
                if (!validApplier) {
                    e7.x.A0()
                }
                impl.l0()
                if (impl.M) {
                    impl.n(nodeFactory)
                } else {
                    impl.x0()
                }
                e7.x.P0(impl, boxPolicy, setPolicy)
                e7.x.P0(impl, boxLocals, setLocals)
                if (impl.M || impl.K() != boxHash) {
                    androidx.activity.e_2.p(boxHash, impl, boxHash, setHash)
                }
                i.j_2.x(impl, boxContent, impl, 0, 2058660585)
                // The icon is 26f inside the 52f box and drawn with iconTint; its flags combine
                // two masked parts of changed with a constant.
                androidx.compose.material3.s0_2.b(
                    icon, null, androidx.compose.foundation.layout.d_2.n(modifier, 26f), iconTint, impl,
                    (changed and 0xe) or 0x1b0 or (changed and 0x1c00), 0,
                )
                i.j_2.y(impl, false, true, false, false)
                // This spacer, CardSpacing.gap wide, separates the icon box from the text column.
                androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.d_2.q(modifier, CardSpacing.gap), impl, 6,
                )
                // The weight is fixed at 1.0 and passes this check; a weight of zero or less would
                // throw IllegalArgumentException here.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                // Text column taking the remaining width.
                val weight: LayoutWeightElement = i.j_2.e(true, impl, -483455358)
                val columnPolicy = n.x.a(n.j_2.c, start, impl)
                impl.i0(-1323940314)
                val columnHash = impl.N
                val columnLocals = impl.o()
                val columnContent = androidx.compose.ui.layout.a_2.n(weight)
                if (!validApplier) {
                    e7.x.A0()
                }
                impl.l0()
                if (impl.M) {
                    impl.n(nodeFactory)
                } else {
                    impl.x0()
                }
                e7.x.P0(impl, columnPolicy, setPolicy)
                e7.x.P0(impl, columnLocals, setLocals)
                if (impl.M || impl.K() != columnHash) {
                    androidx.activity.e_2.p(columnHash, impl, columnHash, setHash)
                }
                i.j_2.x(impl, columnContent, impl, 0, 2058660585)
                val typography = t7.a
                val titleStyle = (impl.l(typography) as s7).h
                // The title uses style h and colors.ink, and the subtitle below uses style n and
                // colors.inkMuted, with a 2f spacer between them; each text reads its own slice of
                // changed, shifted by 3 for the title and by 6 for the subtitle.
                r7.b(
                    title, null, colors.ink, 0L, null, q1.d0_2.s, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, impl, ((changed shr 3) and 0xe) or 0x30000, 0, 65498,
                )
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.h(modifier, 2f), impl, 6)
                val subtitleStyle = (impl.l(typography) as s7).n
                r7.b(
                    subtitle, null, colors.inkMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    subtitleStyle, impl, (changed shr 6) and 0xe, 0, 65530,
                )
                impl.u(false)
                impl.u(true)
                impl.u(false)
                impl.u(false)
                // The trailing icon is emitted after the text column, so it sits at the end of the
                // row. It is 22f in colors.inkFaint, and its flags are the constant 432,
                // independent of changed.
                val trailingIcon = t.b1_2.R0()
                androidx.compose.material3.s0_2.b(
                    trailingIcon, null, androidx.compose.foundation.layout.d_2.n(modifier, 22f), colors.inkFaint,
                    impl, 432, 0,
                )
                i.j_2.y(impl, false, true, false, false)
            }
            else -> {
                val box = scope as n.u_2
                // When flags has no bits under 0xe, dirty adds 4 or 2 depending on the composer's
                // f check of box; the skip test below then reads dirty rather than flags.
                val dirty = if ((flags and 0xe) == 0) {
                    flags or (if ((composer as b0.z_2).f(box)) 4 else 2)
                } else {
                    flags
                }
                if ((dirty and 0x5b) == 18) {
                    val skipping = composer as b0.z_2
                    if (skipping.H()) {
                        skipping.c0()
                        return
                    }
                }
                val maxWidth = box.b()
                val sides = 2f
                // The columns get maxWidth minus TablePadding on both sides, raised to zero if the
                // padding is larger; for example, maxWidth 300 with padding 12 leaves 276. total
                // is still 0 here, so zero is a zero width, and total is reused later for the
                // column sum.
                val available = x1.d_2(maxWidth - TablePadding * sides)
                var total = 0f
                val zero = x1.d_2(total)
                val clamped = if (available < zero) zero else available
                val density = theme as x1.b_2
                val availablePx = density.N(clamped.m)
                val widths = source as TableColumnWidths
                @Suppress("UNCHECKED_CAST")
                val minimum = widths.wordWidths as List<Float>
                // When the word widths alone exceed the space, every column keeps its word width,
                // so tableWidth ends up wider than the available width, and the base modifier
                // below switches from the d_2.f form to one built from a_2.o(impl).
                val overflow = minimum.sum() > availablePx
                // Fits the natural column widths into the available width, keeping each column at its floor.
                val fitted: List<Float> = run fit@{
                    if (overflow) return@fit minimum
                    @Suppress("UNCHECKED_CAST")
                    val natural = widths.widths as List<Float>
                    val size = natural.size
                    // With no natural widths there are no columns, and every TableRow receives an
                    // empty width list.
                    if (size == 0) return@fit emptyList()
                    // Per-column floor: the smaller of the minimum and the natural width.
                    val floors = ArrayList<Float>(size)
                    for (index in 0 until size) {
                        // A missing word width counts as 0. For example, word width 80 and natural
                        // width 60 give a floor of 60, so shrinking never demands more than a
                        // column's natural width.
                        floors.add(min(minimum.getOrElse(index) { 0f }, natural[index]))
                    }
                    if (floors.sum() > availablePx) return@fit minimum
                    val naturalTotal = natural.sum()
                    // A zero or negative natural total splits the space evenly; for example, 3
                    // columns in 600 get 200 each.
                    if (naturalTotal <= 0f) return@fit List(size) { availablePx / size }
                    if (naturalTotal == availablePx) return@fit natural
                    if (naturalTotal < availablePx) {
                        // Spread the spare width in proportion to the natural widths.
                        val extra = availablePx - naturalTotal
                        // For example, natural widths 100 and 300 in 600 leave 200 spare; they
                        // become 100/400×200+100 = 150 and 300/400×200+300 = 450, summing to 600.
                        return@fit natural.map { it / naturalTotal * extra + it }
                    }
                    // Scale down, then move width from columns above their floor to those below it.
                    var current = natural.map { it / naturalTotal * availablePx }
                    var pass = 0
                    // Each pass raises every column below its floor to that floor and takes the
                    // shift from the columns above their floors, in proportion to their excess, so
                    // none drops below its floor; the second pass then normally finds no deficit.
                    // For example, natural 200 and 200 with floors 150 and 20 in 200 scale to 100
                    // and 100; deficit 50, surplus 80, shift 50; the result is 150 and 100 −
                    // 80/80×50 = 50, still summing to 200.
                    while (pass < 2) {
                        var deficit = 0.0
                        for (index in current.indices) {
                            deficit += max(0f, floors[index] - current[index]).toDouble()
                        }
                        val missing = deficit.toFloat()
                        if (missing <= 0f) break
                        var surplus = 0.0
                        for (index in current.indices) {
                            surplus += max(0f, current[index] - floors[index]).toDouble()
                        }
                        val spare = surplus.toFloat()
                        if (spare <= 0f) return@fit floors
                        val shift = min(missing, spare)
                        val previous = current
                        current = List(size) { index ->
                            val width = previous[index]
                            if (width < floors[index]) {
                                floors[index]
                            } else {
                                width - (width - floors[index]) / spare * shift
                            }
                        }
                        pass++
                    }
                    current
                }
                // The fitted widths go back through the density as x1.d_2 values; total sums them,
                // and tableWidth adds the padding on both sides, so the table is exactly as wide
                // as its columns plus padding.
                val columnWidths = fitted.map { x1.d_2(density.r0(it)) }
                for (width in columnWidths) {
                    total += width.m
                }
                val tableWidth = TablePadding * sides + total
                val impl = composer as b0.z_2
                impl.i0(-498413239)
                val base = if (overflow) {
                    androidx.compose.foundation.a_2.m(modifier, androidx.compose.foundation.a_2.o(impl))
                } else {
                    androidx.compose.foundation.layout.d_2.f(modifier, 1.0f)
                }
                impl.u(false)
                // The table is clipped to a 12f shape, tinted from accent at 0.04f and sized to
                // tableWidth, which can exceed the available width only in the overflow case.
                val tableModifier = androidx.compose.foundation.layout.d_2.q(
                    androidx.compose.foundation.a_2.f(
                        androidx.compose.ui.draw.a_2.b(base, s.f_2.b(12f)),
                        r0.q_2.b(accent, 0.04f),
                    ),
                    tableWidth,
                )
                val headerCells = head as List<*>
                val rows = body as List<*>
                // Column: header row, then a divider before each body row.
                impl.i0(-483455358)
                val columnPolicy = n.x.a(n.j_2.c, start, impl)
                impl.i0(-1323940314)
                val columnHash = impl.N
                val columnLocals = impl.o()
                val nodeFactory = f1.g_2.b
                val columnContent = androidx.compose.ui.layout.a_2.n(tableModifier)
                if (impl.a !is b0.c_2) {
                    e7.x.A0()
                }
                impl.l0()
                if (impl.M) {
                    impl.n(nodeFactory)
                } else {
                    impl.x0()
                }
                e7.x.P0(impl, columnPolicy, f1.g_2.f)
                e7.x.P0(impl, columnLocals, f1.g_2.e)
                val setHash = f1.g_2.i
                if (impl.M || impl.K() != columnHash) {
                    androidx.activity.e_2.p(columnHash, impl, columnHash, setHash)
                }
                i.j_2.x(impl, columnContent, impl, 0, 2058660585)
                // The header and every body row share these flags, built from one masked part of
                // changed and a constant.
                val rowFlags = (changed and 0x380) or 0xc48
                // The header passes true and body rows pass false for the same parameter; all rows
                // get the same columnWidths and accent.
                TableRow(headerCells, columnWidths, accent, true, impl, rowFlags)
                impl.i0(-498412855)
                // With an empty rows list only the header is drawn, with no divider.
                for (row in rows) {
                    // The divider is 1f tall, spans the full width and uses tint, the divider
                    // color passed to the table constructor.
                    androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.a_2.f(
                            androidx.compose.foundation.layout.d_2.h(
                                androidx.compose.foundation.layout.d_2.f(modifier, 1.0f),
                                1f,
                            ),
                            tint,
                        ),
                        impl,
                        0,
                    )
                    TableRow(row as List<*>, columnWidths, accent, false, impl, rowFlags)
                }
                i.j_2.y(impl, false, false, true, false)
                impl.u(false)
            }
        }
    }
}
