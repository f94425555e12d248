/*
 * Packs many small Compose bodies into one two-argument function object. Each instance stores two
 * arguments, saved changed flags and a kind number, and invoke switches on the kind. Kind 2 acts
 * as a measure callback: it subcomposes content and hands the measurables to arg1. Every other
 * kind treats the call as (Composer, changed Int) and goes through renderContent. There, most
 * kinds re-call a named composable with the stored arguments, while the rest decide whether the
 * group may be skipped and then emit content inline. Arguments are stored as Any?, so the kind and
 * the argument types must match, or a cast throws when the lambda runs.
 */
package app.compose.lambda2

import androidx.compose.material3.d5_2
import androidx.compose.material3.r7
import androidx.compose.material3.s7
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidComposeView
import app.planner.content.AgentMessage
import app.planner.content.AppColors
import app.planner.content.Attachment
import app.planner.content.AttachmentTile
import app.planner.content.Citation
import app.planner.content.CodeBlock
import app.planner.content.ContentBlockList
import app.planner.content.ContentItem
import app.planner.content.ContentItemView
import app.planner.content.InlineCitationRef
import app.planner.content.MarkdownContent
import app.planner.content.MarkdownDocument
import app.planner.content.MarkdownPayload
import app.planner.content.MarkdownText
import app.planner.content.SectionScope
import app.planner.content.SpreadsheetPreview
import app.planner.content.SubmitButtonContent
import app.planner.content.SubmitTextClick
import app.planner.content.TableCellData
import app.planner.content.TableHeaderCell
import com.selvidor.app.feature.agent.ChatTextComposable
import com.selvidor.app.feature.planner.AnswerBullet
import com.selvidor.app.feature.planner.CompactMarkdown
import com.selvidor.app.feature.planner.HighlightedCodeBlock
import com.selvidor.app.feature.planner.MarkdownBlock
import com.selvidor.app.feature.planner.PlannerResult
import com.selvidor.app.feature.planner.ResultsTab
import com.selvidor.app.feature.planner.TableCell
import kotlin.jvm.internal.Lambda

/**
 * Lambda shared by several composables; [kind] selects which body runs.
 */
class ComposableLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke and renderContent. Kind 2 is handled only in invoke. Any value
     * that renderContent does not list, including negative ones and those above 28, falls into its
     * final text branch.
     */
    val kind: Int
    /**
     * Its type depends on kind and is only checked by the cast in that kind's branch, so a
     * mismatched value fails with ClassCastException at invoke time, not at construction.
     */
    val arg1: Any?
    val arg2: Any?
    val changedFlags: Int

    /**
     * General constructor: the caller must pair kind with arguments of the types that kind's
     * branch casts to. Nothing is checked here.
     */
    constructor(arg1: Any?, arg2: Any?, changedFlags: Int, kind: Int) : super(2) {
        this.kind = kind
        this.arg1 = arg1
        this.arg2 = arg2
        this.changedFlags = changedFlags
    }

    /**
     * Fixes kind 18 and stores state in arg1 and onSubmit in arg2. The parameter order is reversed
     * from the field order, and this matches the casts in branch 18 of renderContent.
     */
    constructor(onSubmit: Function1<Any?, Any?>, state: b0.i1_2, changedFlags: Int) : super(2) {
        this.kind = 18
        this.arg2 = onSubmit
        this.arg1 = state
        this.changedFlags = changedFlags
    }

    constructor(
        block: Function2<Any?, Any?, Any?>,
        changedFlags: Int,
        manager: v.h0_2,
    ) : super(2) {
        // Kind 6 expects the content block in arg1 and the manager in arg2, matching the casts in
        // branch 6.
        this.kind = 6
        this.arg1 = block
        this.changedFlags = changedFlags
        this.arg2 = manager
    }

    /**
     * Returns Unit for every kind except 2. For kind 2, p1 and p2 are a scope and constraints
     * rather than a Composer and flags, and the result of arg1.e becomes the return value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            2 -> {
                val subcomposeScope = p1 as d1.f1_2
                val constraints = (p2 as x1.a_2).a
                // boxScope is built from the scope and constraints of this call. It is then given
                // as arg2 to a fresh kind-1 lambda, whose branch invokes the stored Function3 with
                // it.
                val boxScope = n.u_2(subcomposeScope, constraints)
                // The kind-1 lambda is passed through e7.x.Y with a fixed key and true, then
                // subcomposed under the slot id Unit. The returned measurables, the scope and the
                // same constraints all go to arg1.e.
                val measurables = subcomposeScope.t0(
                    Unit,
                    e7.x.Y(
                        ComposableLambda(arg2 as Function3<Any?, Any?, Any?, Any?>, boxScope, changedFlags, 1),
                        true,
                        -1945019079
                    )
                )
                return (arg1 as d1.i0_2).e(subcomposeScope, measurables, constraints)
            }

            else -> renderContent(p1 as Composer, (p2 as Number).toInt())
        }
        return Unit
    }

    /**
     * Two flag values are in play. changed comes from the current call and drives the skip checks,
     * while flags is the changedFlags saved at construction and is what gets forwarded to the
     * content.
     */
    fun renderContent(composer: Composer, changed: Int) {
        val empty = Composer.Empty
        val flags = changedFlags
        val first = arg1
        val second = arg2

        when (kind) {
            28 -> {
                // Compose skip check: when the masked changed bits equal 2 (argument reported
                // unchanged and the force bit clear) and the composer allows skipping, the whole
                // group is skipped. Otherwise the content is recomposed. Several other branches
                // repeat this test.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (first as Function3<Any?, Any?, Any?, Any?>).invoke(second as SectionScope, composer, flags shr 3 and 0xe)
            }
            // This branch and the similar ones below re-call a composable with the stored
            // arguments. Each sets bit 0 of the saved flags, which is the force bit in Compose's
            // changed-flag encoding, and passes the result through updateChangedFlags, so the call
            // recomposes instead of skipping.
            27 -> AnswerBullet(
                first as String,
                second as Function2<Any?, Any?, Any?>,
                composer,
                updateChangedFlags(flags or 1)
            )
            26 -> MarkdownBlock(
                first as MarkdownDocument,
                second as Function0<Any?>,
                composer,
                updateChangedFlags(flags or 1)
            )
            25 -> HighlightedCodeBlock(
                first as CodeBlock,
                second as Function2<Any?, Any?, Any?>,
                composer,
                updateChangedFlags(flags or 1)
            )
            24 -> CompactMarkdown(
                first as MarkdownPayload,
                second as Function1<Any?, Any?>,
                composer,
                updateChangedFlags(flags or 1)
            )
            23 -> SpreadsheetPreview(
                first as Function0<Any?>,
                second as Function0<Any?>,
                composer,
                updateChangedFlags(flags or 1)
            )
            22 -> TableCell(
                first as TableCellData,
                second as Function0<Any?>,
                composer,
                updateChangedFlags(flags or 1)
            )
            21 -> TableHeaderCell(
                first as Int?,
                second as Function0<Any?>,
                composer,
                updateChangedFlags(flags or 1)
            )
            20 -> ResultsTab(
                first as PlannerResult,
                second as Function0<Any?>,
                composer,
                updateChangedFlags(flags or 1)
            )
            19 -> InlineCitationRef(
                first as Citation,
                second as Function0<Any?>,
                composer,
                updateChangedFlags(flags or 1)
            )
            18 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val onSubmit = second as Function1<Any?, Any?>
                val state = first as b0.i1_2
                // A remembered-value group: the stored click handler is replaced only when
                // onSubmit or state reports a change, or when nothing has been remembered yet
                // (Composer.Empty). Otherwise the same instance is reused across recompositions.
                composer.startReplaceableGroup(511388516)
                val invalid = composer.changed(onSubmit) or composer.changed(state)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === empty) {
                    onClick = SubmitTextClick(onSubmit, state, 0)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()
                // The button is enabled only while state.value, read as a String, is not blank.
                // For example, "" or "   " disables it, and "a" enables it.
                t.b1_2.L(
                    onClick as Function0<Any?>, null, !(state.value as String).isBlank(), null, null, null, null,
                    null, null, SubmitButtonContent.label, composer, 805306368, 506
                )
            }
            17 -> ContentItemView(
                first as ContentItem,
                second as Function1<Any?, Any?>,
                composer,
                updateChangedFlags(flags or 1)
            )
            16 -> MarkdownText(
                first as MarkdownContent,
                second as Function1<Any?, Any?>,
                composer,
                updateChangedFlags(flags or 1)
            )
            15 -> AttachmentTile(
                first as String,
                second as Attachment,
                composer,
                updateChangedFlags(flags or 1)
            )
            14 -> ChatTextComposable(
                first as AgentMessage,
                second as Function0<Any?>,
                composer,
                updateChangedFlags(flags or 1)
            )
            13 -> ContentBlockList(
                first as List<Any?>,
                second as Collection<Any?>,
                composer,
                updateChangedFlags(flags or 1)
            )
            12 -> androidx.compose.ui.platform.q0_2.a(
                first as AndroidComposeView,
                second as Function2<Any?, Any?, Any?>,
                composer,
                updateChangedFlags(flags or 1)
            )
            // Here the or 1 is applied after updateChangedFlags, unlike the neighbouring branches,
            // which set the bit before the call.
            11 -> (first as i0.b_2).a(second, composer, updateChangedFlags(flags) or 1)
            10 -> {
                val values = first as Array<b0.y1<*>>
                t.b1_2.f(
                    values.copyOf(),
                    second as Function2<Any?, Any?, Any?>,
                    composer,
                    updateChangedFlags(flags or 1)
                )
            }
            9 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val content = first as Function3<Any?, Any?, Any?, Any?>
                val scope = second as d5_2
                // Forwards the saved flags shifted right by 3 and masked to 0x70. For example,
                // flags 0x380 gives 0x70.
                content.invoke(scope, composer, flags shr 3 and 0x70)
            }
            8 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Branch 8 builds a layout inline: first a modifier chain from arg1, then a
                // measure policy and three composition-local values. It then emits one node and
                // finally runs the content inside it.
                val paddedModifier = androidx.compose.foundation.layout.a_2.x(
                    first as Modifier, 0.0f, androidx.compose.material3.g1_2.c, 1
                )
                val columnModifier = androidx.compose.foundation.a_2.q(
                    paddedModifier.then(n.u0_2.c),
                    androidx.compose.foundation.a_2.o(composer)
                )
                val content = second as Function3<Any?, Any?, Any?, Any?>
                // Keeps only bits 0x1c00 of the saved flags. For example, flags 0x1c00 gives
                // content flags 0x1c00 shr 6 = 0x70, and 0x70 and 0x70 or 6 = 0x76 when the
                // content is invoked.
                val contentFlags = flags and 0x1c00
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = n.x.a(n.j_2.c, k.d2_2.A, composer)
                composer.startReplaceableGroup(-1323940314)
                val density = composer.consume(androidx.compose.ui.platform.i1_2.e)
                val layoutDirection = composer.consume(androidx.compose.ui.platform.i1_2.k)
                val viewConfiguration = composer.consume(androidx.compose.ui.platform.i1_2.p)
                val factory = f1.g_2.b
                val skippableUpdate = androidx.compose.ui.layout.a_2.m(columnModifier)
                // Shifting bits from 0x1c00 left by 3 lands them in 0xe000, which shares no bit
                // with 0x70. So nodeFlags is 6, and the value passed to skippableUpdate is 6 shr 3
                // and 0x70 = 0.
                val nodeFlags = (contentFlags shl 3 and 0x70) shl 9 and 0x1c00 or 6
                if (composer.applier !is Applier<*>) {
                    e7.x.A0()
                }
                // Emit the layout node, then fill its properties
                composer.startReusableNode()
                // A new node is created only while the composer is inserting. During recomposition
                // the existing node is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The four properties are written with reusing disabled, and reusing is enabled
                // again right after.
                composer.disableReusing()
                e7.x.P0(composer, measurePolicy, f1.g_2.f)
                e7.x.P0(composer, density, f1.g_2.d)
                e7.x.P0(composer, layoutDirection, f1.g_2.g)
                e7.x.P0(composer, viewConfiguration, f1.g_2.h)
                composer.enableReusing()
                skippableUpdate.g0(b0.s2_2(composer), composer, nodeFlags shr 3 and 0x70)
                composer.startReplaceableGroup(2058660585)
                content.invoke(n.z_2.a, composer, contentFlags shr 6 and 0x70 or 6)
                composer.endReplaceableGroup()
                // Node and groups are closed in the reverse order they were opened: content group,
                // node, then the two outer groups. A mismatch here would leave the composer's
                // group structure unbalanced.
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            7 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                r7.a((first as s7).j, second as Function2<Any?, Any?, Any?>, composer, flags shr 6 and 0x70)
            }
            6 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (first as Function2<Any?, Any?, Any?>).invoke(composer, flags shr 9 and 0xe)
                val manager = second as v.h0_2
                if (manager.d()) {
                    val selection = manager.e()
                    if (selection != null) {
                        // One handle for the start (true) and one for the end (false)
                        val handles = listOf(true, false)
                        val size = handles.size
                        for (index in 0 until size) {
                            val isStartHandle = handles[index]
                            val handleKey: Any = isStartHandle
                            // Each handle remembers its own observer, keyed by the boolean, so the
                            // start and end handles keep separate instances across recompositions.
                            composer.startReplaceableGroup(1157296644)
                            val invalid = composer.changed(handleKey)
                            var observer = composer.rememberedValue()
                            if (invalid || observer === empty) {
                                observer = v.e0_2(manager, isStartHandle, 0)
                                composer.updateRememberedValue(observer)
                            }
                            composer.endReplaceableGroup()
                            val dragObserver = observer as t.d1_2
                            // The start handle reads manager.m and the end handle reads manager.n.
                            // When that value is null, no handle is drawn for that side on this
                            // pass.
                            val position = if (isStartHandle) {
                                manager.m.value as q0.c_2?
                            } else {
                                manager.n.value as q0.c_2?
                            }
                            val direction = if (isStartHandle) selection.a.a else selection.b.a
                            if (position != null) {
                                t.b1_2.F(
                                    position.a, isStartHandle, direction, selection.c,
                                    a1.k0_2.a(Modifier, dragObserver, v.r_2(dragObserver, null)), null, composer, 196608
                                )
                            }
                        }
                    }
                }
            }
            5 -> t.e_2.a(first as l1.e_2, second as List<Any?>, composer, updateChangedFlags(flags or 1))
            4 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val holder = first as p.h0_2
                // holder.b.value is set before the content runs, so the content receives a holder
                // that already has the new value.
                val wrappedHolder = o5.k6_2.v0(composer)
                holder.b.value = wrappedHolder
                (second as Function3<Any?, Any?, Any?, Any?>).invoke(holder, composer, flags shl 3 and 0x70 or 8)
            }
            3 -> t.b1_2.B(first as Function0<Any?>, second as o.c0_2, composer, updateChangedFlags(flags or 1))
            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (first as Function3<Any?, Any?, Any?, Any?>).invoke(second as n.u_2, composer, flags shr 6 and 0x70)
            }
            0 -> androidx.compose.foundation.a_2.a(
                first as Modifier,
                second as Function1<Any?, Any?>,
                composer,
                updateChangedFlags(flags or 1)
            )
            else -> {
                // Fallback for every kind not listed above: it draws arg1 as text in the textColor
                // of the AppColors held in arg2, forwarding the saved flags shifted right by 6 and
                // masked to 0xe.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                r7.b(
                    first as String, null, (second as AppColors).textColor, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, flags shr 6 and 0xe, 0, 131066
                )
            }
        }
    }
}
