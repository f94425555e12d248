/*
 * Packs many unrelated single-argument callbacks into one class: four untyped captures plus an
 * integer tag, and invoke casts its argument and captures to whatever that tag expects. Tags 0 and
 * 2 share onAnimationFrame, 4 and 5 share createEffect, 7 and 11 share buildLazyList, and 8 and 9
 * share submitText; each of these helpers tests tag again to pick its branch. Tags 1, 3, 6, 10 and
 * 12 are handled inline in invoke, and any other value falls through to the WebView branch. A
 * capture in the wrong slot or of the wrong type fails only at its cast, with a ClassCastException
 * when the lambda runs. The two secondary constructors map named parameters onto slots for tags 8
 * and 6.
 */
package app.lambdas

import actions.PlanActions
import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import app.annotation.AnnotationViewModel
import app.annotation.SaveDocumentJob
import com.selvidor.app.R
import com.selvidor.app.feature.agent.AgentItemsRenderer
import com.selvidor.app.feature.agent.AgentSendCoroutine
import com.selvidor.app.feature.agent.AgentUiState
import com.selvidor.app.feature.agent.AgentViewModel
import com.selvidor.app.feature.agent.IndexedListMapper
import com.selvidor.app.feature.agent.RefreshAction
import com.selvidor.app.feature.home.HomeViewModel
import com.selvidor.app.feature.planner.PlannerComponents
import com.selvidor.app.feature.planner.PlannerItemKeys
import com.selvidor.app.feature.planner.PlannerItemMapper
import drafts.AnnotationDraft
import app.lambdas.d_2
import app.lambdas.h0_2
import app.lambdas.l_2
import app.lambdas.m0_2
import app.lambdas.n_2
import java.util.UUID
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import locale.LocaleManager
import math.MathBridge
import math.MathMarkup
import app.planner.model.AgentAttachment
import app.planner.model.AgentMessage
import model.PlanData
import model.PlanInfo
import plan.PlanState
import plan.PlanViewModel
import repository.AccountRepository
import repository.GoalRepository
import repository.PlanRepository
import repository.StudyRepository

/**
 * Lambda shared by several call sites; [tag] selects which body runs.
 */
class ComposeLambda : Lambda<Any?>, Function1<Any?, Any?> {
    /** Call-site discriminator. Read by `invoke` body below. */
    val tag: Int
    /** Captured var 1. */
    val first: Any?
    /** Captured var 2. */
    val second: Any?
    /** Captured var 3. */
    val third: Any?
    /** Captured var 4. */
    val fourth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, tag: Int) : super(1) {
        // What each slot must hold depends entirely on tag; the casts at the top of each branch
        // define it. For example, the agent constructor stores viewModel first, scope second,
        // onTextChange third and listState fourth.
        this.tag = tag
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /** Send-message call site of the agent screen. */
    constructor(
        viewModel: AgentViewModel,
        onTextChange: (Any?) -> Any?,
        scope: e7.w,
        listState: o.c0_2,
    ) : this(viewModel, scope, onTextChange, listState, 8)

    /** Navigation call site; [popped] is set once the entry is handled. */
    constructor(
        popped: Ref.BooleanRef,
        navigator: b3.q_2,
        destination: b3.x,
        args: Bundle?,
    ) : this(navigator, destination, args, popped, 6)

    /**
     * Reached from invoke for tags 4 and 5 only. Tag 4 takes the first branch, and every other
     * tag, which in practice is 5, takes the registry branch.
     */
    fun createEffect(scope: b0.s0_2): b0.r0_2 {
        when (tag) {
            4 -> {
                // For tag 4, nothing is recomputed while the coordinates are null or selection.b()
                // is false, but a result is returned either way.
                val coordinates = first as r1.d0_2?
                if (coordinates != null) {
                    val selection = second as t.x1_2
                    if (selection.b()) {
                        // selection.d is rebuilt from the coordinates, the third and fourth
                        // captures, and the selection's own c, r and s fields.
                        selection.d = a.a_2.o(coordinates, third as r1.c0_2, selection.c, fourth as r1.m_2, selection.r, selection.s)
                    }
                }
                // A fresh t.q_2(0) is returned on every call, whether or not selection.d changed.
                return t.q_2(0)
            }
            else -> {
                val saverState = third as b0.p3_2
                val valueState = fourth as b0.p3_2
                val registry = first as j0.j_2
                // For tag 5, the provider is built over the two states and the registry, then
                // invoked once here so that its current value can be checked before it is
                // registered.
                val valueProvider = j0.c_2(saverState, valueState, registry)
                val value = valueProvider.invoke()
                // A null value skips the check. A non-null value must pass registry.d, or
                // registration is refused with an IllegalArgumentException.
                if (value != null && !registry.d(value)) {
                    val message: String
                    // A k0.r_2 whose b() is none of the three listed objects gets the
                    // custom-policy text. A k0.r_2 whose b() is one of them gets the text naming
                    // its value.
                    if (value is k0.r_2) {
                        message = if (value.b() !== b0.j1_2.a && value.b() !== b0.s3_2.a && value.b() !== b0.o2_2.a)
                            "If you use a custom SnapshotMutationPolicy for your MutableState you have to write a custom Saver"
                        else
                            "MutableState containing " + value.value +
                                    " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it as a stateSaver parameter to rememberSaveable()."
                    } else {
                        // Any value that is not a k0.r_2 is described through its own toString().
                        message = value.toString() +
                                " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
                    }
                    throw IllegalArgumentException(message)
                }
                // The provider itself is registered under the key from the second capture, not the
                // value just read. The returned entry is wrapped in c.c_2 with 8.
                val entry = registry.a(second as String, valueProvider)
                return c.c_2(8, entry)
            }
        }
    }

    /**
     * Per-frame callback for tags 0 and 2. Tag 0 clamps the animated value, and any other tag
     * tracks a scroll delta.
     */
    fun onAnimationFrame(scope: l_2) {
        when (tag) {
            0 -> {
                val animatable = first as d_2
                // updateState runs before the clamp is computed, on every frame.
                PlannerComponents.updateState(scope, animatable.c)
                // animatable.b turns the scope's current value into a clamped one. The != below
                // compares with equals on the boxed values.
                val clamped = animatable.b(scope.b())
                if (clamped != scope.b()) {
                    // When clamping changed the value, it is written to both animatable.c.n and
                    // the owner's n before onFrame runs. After onFrame, scope.a() is called and
                    // the fourth capture's flag records that this happened.
                    animatable.c.n.value = clamped
                    (second as n_2).n.value = clamped
                    val onFrame = third as ((Any?) -> Any?)?
                    onFrame?.invoke(animatable)
                    scope.a()
                    (fourth as Ref.BooleanRef).element = true
                } else {
                    // Without clamping, only onFrame runs. A null third capture skips the callback
                    // in both cases.
                    val onFrame = third as ((Any?) -> Any?)?
                    onFrame?.invoke(animatable)
                }
            }
            else -> {
                // In the other branch, delta is how far the scope's value moved since the float
                // stored in the first capture.
                val current = (scope.b() as Number).toFloat()
                val lastValue = first as Ref.FloatRef
                val delta = current - lastValue.element
                // l.i1_2.a receives the delta and returns how much of it was consumed.
                val consumed = (second as l.i1_2).a(delta)
                // The stored value is re-read from the scope rather than copied from current, and
                // the next frame's delta is measured from it.
                lastValue.element = (scope.b() as Number).toFloat()
                (third as Ref.FloatRef).element = (scope.a.b.invoke(scope.f) as Number).toFloat()
                // Stop once the scroll no longer consumes the decay.
                if (Math.abs(delta - consumed) > 0.5f) {
                    // Example: current 10 and previous 4 give a delta of 6. If 5 was consumed, the
                    // gap of 1 exceeds 0.5 and scope.a() is called. If 5.7 was consumed, the gap
                    // of 0.3 does not trigger it.
                    scope.a()
                }
            }
        }
    }

    /**
     * Submit handler for tags 8 and 9. Tag 8 drives the agent chat, and any other tag saves an
     * annotation.
     */
    fun submitText(text: String) {
        when (tag) {
            8 -> {
                val viewModel = first as AgentViewModel
                // Blank text, or a uiState already marked sending, skips everything inside this
                // block. The empty-string callback and the RefreshAction launch after it still
                // run.
                if (!text.isBlank() && !(viewModel.uiState.value as AgentUiState).sending) {
                    val agent = (viewModel.uiState.value as AgentUiState).agent
                    if (!(agent != null && agent.available)) {
                        // This is a compare-and-set loop. Each pass re-reads uiState and retries
                        // until j accepts a copy built from that same snapshot, so a value changed
                        // in between is re-read rather than overwritten.
                        val state = viewModel.uiState
                        while (true) {
                            val value = state.value
                            if (state.j(value, AgentUiState.copyWith(value as AgentUiState, 0, null, null, false, null, null, "Agent not available", null, null, null, null, null, null, null, false, false, 262079))) break
                        }
                    } else {
                        val attachments = (viewModel.uiState.value as AgentUiState).attachments
                        // A single attachment whose status equals "uploading" blocks the send; any
                        // other status does not.
                        val uploading = attachments.any { (it as AgentAttachment).status == "uploading" }
                        if (uploading) {
                            val state = viewModel.uiState
                            while (true) {
                                val value = state.value
                                val current = value as AgentUiState
                                // The message comes from the localized context when one is set,
                                // otherwise from the app context. With neither, this throws
                                // instead of showing an error.
                                val context = LocaleManager.localizedContext ?: LocaleManager.appContext
                                    ?: throw IllegalArgumentException("LocaleManager.init() must run before string() is used")
                                val message = context.getString(R.string.agent_upload_in_progress)
                                if (state.j(value, AgentUiState.copyWith(current, 0, null, null, false, null, null, message, null, null, null, null, null, null, null, false, false, 262079))) break
                            }
                        } else {
                            val conversationId = (viewModel.uiState.value as AgentUiState).conversationId
                            // The same random UUID fills both the message id and the seventh
                            // constructor argument.
                            val userId = UUID.randomUUID().toString()
                            val userMessage = AgentMessage(userId, "user", text, null, null, false, userId, null, 376)
                            val state = viewModel.uiState
                            // The user message is appended to the message list of the snapshot
                            // being swapped, so messages written concurrently are kept.
                            while (true) {
                                val value = state.value
                                val current = value as AgentUiState
                                val messages = current.messages + userMessage
                                if (state.j(value, AgentUiState.copyWith(current, 0, null, messages, true, null, null, null, null, null, null, null, emptyList(), null, null, false, false, 237491))) break
                            }
                            // A second, separate update appends an assistant message with empty
                            // text and true in its sixth argument. Its UUID is distinct from the
                            // user message's.
                            val placeholderId = UUID.randomUUID().toString()
                            val placeholder = AgentMessage(placeholderId, "assistant", "", null, null, true, placeholderId, null, 344)
                            val stateAfterSend = viewModel.uiState
                            while (true) {
                                val value = stateAfterSend.value
                                val current = value as AgentUiState
                                val messages = current.messages + placeholder
                                if (stateAfterSend.j(value, AgentUiState.copyWith(current, 0, null, messages, false, null, null, null, null, null, null, null, null, null, null, false, false, 262139))) break
                            }
                            // The send coroutine is launched from i6.i_2.r0(viewModel) only after
                            // both messages are in uiState. The returned job is kept in sendJob.
                            viewModel.sendJob = e7.x.E0(i6.i_2.r0(viewModel), null, 0, AgentSendCoroutine(viewModel, text, conversationId, null), 3)
                        }
                    }
                }
                (third as (String) -> Any?).invoke("")
                // Runs on every tag-8 submit, after the third capture has received an empty
                // string. It launches RefreshAction with the list state on the captured scope.
                e7.x.E0(second as e7.w, null, 0, RefreshAction(fourth as o.c0_2, null), 3)
            }
            else -> {
                // For tag 9, the color is read from the third state when the text is submitted,
                // not when the lambda was built.
                val viewModel = first as AnnotationViewModel
                val draft = second as AnnotationDraft
                val color = (third as b0.i1_2).value as String
                val document = viewModel.document
                // Nothing is saved without a document or with blank text, but the fourth state is
                // reset to null in every case.
                if (document != null && !text.isBlank()) {
                    e7.x.E0(i6.i_2.r0(viewModel), null, 0, SaveDocumentJob(document, viewModel, draft, color, text, null), 3)
                }
                (fourth as b0.i1_2).value = null
            }
        }
    }

    /**
     * Item-list builder for tags 7 and 11. Each passes a count, a key mapper and a content lambda
     * to scope.c, with the mappers in different argument positions.
     */
    fun buildLazyList(scope: o.x) {
        when (tag) {
            7 -> {
                // For tag 7, the items are read from the state when this runs, so the count, the
                // keys and the renderer all see the same list.
                val items = (first as b0.p3_2).value as List<*>
                val selected = second as Set<*>
                val onItemClick = third as (Any?) -> Any?
                val onItemLongClick = fourth as (Any?) -> Any?
                val itemKey = d3.a_2.u
                val count = items.size
                val keys = IndexedListMapper(itemKey, items, 0)
                val content = e7.x.Y(AgentItemsRenderer(items, selected, onItemClick, onItemLongClick, 0), true, -632812321)
                (scope as o.i_2).c(count, null, keys, content)
            }
            else -> {
                // For tag 11, the entries come from the captured PlanData. scope.c gets
                // PlannerItemMapper second and i.z_2(11, entries) third, whereas tag 7 passes null
                // second.
                val entries = (first as PlanData).items
                val itemKeys = PlannerItemKeys.INSTANCE
                val planState = second as PlanState
                val viewModel = third as PlanViewModel
                val count = entries.size
                val keys = PlannerItemMapper(3, entries, itemKeys)
                val contentTypes = i.z_2(11, entries)
                val content = e7.x.Y(androidx.navigation.compose.p_2(entries, planState, viewModel, 3), true, -1091073711)
                (scope as o.i_2).c(count, keys, contentTypes, content)
                // After the entry items, one more block built from planState, viewModel and the
                // PlanActions capture is added through o.x.b.
                o.x.b(scope, null, e7.x.Y(b0.w(planState, viewModel, fourth as PlanActions, 8), true, 655410722), 3)
            }
        }
    }

    /**
     * Tags 10 and 12 ignore item and return a new view model, and the final branch returns a
     * WebView. Every other tag returns Unit.
     */
    override fun invoke(item: Any?): Any? {
        when (tag) {
            0 -> {
                onAnimationFrame(item as l_2)
                return Unit
            }
            1 -> {
                // For tag 1, item is the frame time in nanoseconds. A non-null state held in the
                // first capture replaces it as the play time.
                val frameTimeNanos = (item as Number).toLong()
                val playTimeOverride = (first as b0.i1_2).value as b0.p3_2?
                val playTimeNanos = if (playTimeOverride != null) (playTimeOverride.value as Number).toLong() else frameTimeNanos
                val transition = second as m0_2
                val startTimeNanos = transition.c
                val animations = transition.a
                val scale = third as Ref.FloatRef
                val scope = fourth as e7.w
                // Restart the clock on the first frame or when the animation scale changed.
                if (startTimeNanos == Long.MIN_VALUE || scale.element != PlannerComponents.animationScale(scope.coroutineContext)) {
                    // Long.MIN_VALUE marks an unset start. The start becomes this frame's time,
                    // and every animation gets s set so that its own offset is re-based on the
                    // next step.
                    transition.c = frameTimeNanos
                    val size = animations.o
                    // The do-while is guarded by size > 0 and walks the backing array m from index
                    // 0 to size - 1.
                    if (size > 0) {
                        val entries = animations.m
                        var index = 0
                        do {
                            (entries[index] as h0_2).s = true
                        } while (++index < size)
                    }
                    // The scale is stored so that only a later change of it triggers this restart
                    // again.
                    scale.element = PlannerComponents.animationScale(scope.coroutineContext)
                }
                val durationScale = scale.element
                // A scale of 0 makes each p take q.d and sets s. It leaves r and transition.d as
                // they were.
                if (durationScale == 0.0f) {
                    // Animations are disabled: jump straight to the target values.
                    val size = animations.o
                    if (size > 0) {
                        val entries = animations.m
                        var index = 0
                        do {
                            val animation = entries[index] as h0_2
                            animation.p.value = animation.q.d
                            animation.s = true
                        } while (++index < size)
                    }
                } else {
                    // Example: a play time of 1,000,000,000 ns, a start of 400,000,000 and a scale
                    // of 2.0 give 300,000,000. The division result is truncated to a Long.
                    val scaledPlayTime = ((playTimeNanos - transition.c) / durationScale).toLong()
                    var allFinished = true
                    val size = animations.o
                    if (size > 0) {
                        val entries = animations.m
                        var index = 0
                        do {
                            val animation = entries[index] as h0_2
                            // Animations with r already true are skipped. A set s re-bases t_3 to
                            // the current scaled time, so a restarted animation samples from
                            // playTime 0.
                            if (!animation.r) {
                                animation.u.b.value = false
                                if (animation.s) {
                                    animation.s = false
                                    animation.t_3 = scaledPlayTime
                                }
                                val playTime = scaledPlayTime - animation.t_3
                                // p takes q.b at the animation's own elapsed time, and r records
                                // q.f at that same time.
                                animation.p.value = animation.q.b(playTime)
                                animation.r = animation.q.f(playTime)
                            }
                            if (!animation.r) {
                                allFinished = false
                            }
                        } while (++index < size)
                    }
                    // transition.d stays true while any animation is unfinished. With no
                    // animations at all, it becomes false.
                    transition.d.value = !allFinished
                }
                return Unit
            }
            2 -> {
                onAnimationFrame(item as l_2)
                return Unit
            }
            3 -> {
                // For tag 3, each placeable is placed through helper.d at positions[index] with
                // the measure scope's layout direction. positions needs at least as many entries
                // as there are placeables, or the array read throws.
                val placementScope = item as d1.v0_2
                val placeables = (first as n.j0_2).c
                val helper = second as n.h1_2
                val positions = third as IntArray
                val measureScope = fourth as d1.l0_2
                val size = placeables.o
                if (size > 0) {
                    val entries = placeables.m
                    var index = 0
                    do {
                        helper.d(placementScope, entries[index] as n.g1_2, positions[index], measureScope.layoutDirection)
                    } while (++index < size)
                }
                return Unit
            }
            // Tags 4 and 5 both go through createEffect, which separates them.
            4 -> return createEffect(item as b0.s0_2)
            5 -> return createEffect(item as b0.s0_2)
            6 -> {
                // For tag 6, the popped flag is set before navigator.a runs, so it is already true
                // even if that call throws.
                val entry = item as b3.l_2
                (fourth as Ref.BooleanRef).element = true
                (first as b3.q_2).a(second as b3.x, third as Bundle?, entry, emptyList())
                return Unit
            }
            7 -> {
                buildLazyList(item as o.x)
                return Unit
            }
            8 -> {
                submitText(item as String)
                return Unit
            }
            9 -> {
                submitText(item as String)
                return Unit
            }
            // Tags 10 and 12 are factories. Each call ignores item and builds a new instance from
            // the four captures.
            10 -> return HomeViewModel(first as StudyRepository, second as Context, third as AccountRepository, fourth as GoalRepository)
            11 -> {
                buildLazyList(item as o.x)
                return Unit
            }
            12 -> return PlanViewModel(first as PlanRepository, second as String, third as PlanInfo, fourth as String)
            else -> {
                // Renders the LaTeX with the bundled MathJax and reports the height back through "AndroidMath".
                val context = item as Context
                // item must be a Context, and a new WebView is created on every call.
                val view = WebView(context)
                val latex = first as String
                val textColor = second as String
                val heightState = third as b0.i1_2
                val renderState = fourth as b0.i1_2
                // JavaScript is needed both for the inline startup script and for the MathJax
                // bundle.
                view.getSettings().setJavaScriptEnabled(true)
                view.getSettings().setAllowFileAccess(true)
                // Color 0 is fully transparent, matching the page's transparent background so that
                // only the rendered math shows.
                view.setBackgroundColor(0)
                view.setVerticalScrollBarEnabled(false)
                view.setHorizontalScrollBarEnabled(false)
                // The latex goes through quoteJson and is spliced in as the argument of JSON.parse
                // in pageReady. textColor is spliced into the CSS as given.
                val quotedLatex = MathMarkup.quoteJson(latex)
                // typeset: false stops MathJax from scanning the page. pageReady renders only the
                // latex into #math and, on failure, shows the raw latex as text; both paths report
                // document.body.scrollHeight.
                val html = "<!DOCTYPE html>\n" +
                        "<html><head><meta charset=\"utf-8\">\n" +
                        "<style>\n" +
                        "  html,body { margin:0; padding:0; background:transparent; color:" + textColor + "; }\n" +
                        "  #math { padding:6px 2px; display:flex; justify-content:center; align-items:center; overflow-x:auto; }\n" +
                        "  #math svg { max-width:100%; height:auto; }\n" +
                        "</style>\n" +
                        "<script>\n" +
                        "  window.MathJax = {\n" +
                        "    svg: { fontCache: 'local' },\n" +
                        "    startup: {\n" +
                        "      typeset: false,\n" +
                        "      pageReady: function () {\n" +
                        "        var latex = JSON.parse(" + quotedLatex + ");\n" +
                        "        var el = document.getElementById('math');\n" +
                        "        return MathJax.tex2svgPromise(latex, { display: true }).then(function (node) {\n" +
                        "          el.innerHTML = '';\n" +
                        "          el.appendChild(node);\n" +
                        "          if (window.AndroidMath) window.AndroidMath.setHeight(document.body.scrollHeight);\n" +
                        "        }).catch(function () {\n" +
                        "          el.textContent = latex;\n" +
                        "          if (window.AndroidMath) window.AndroidMath.setHeight(document.body.scrollHeight);\n" +
                        "        });\n" +
                        "      }\n" +
                        "    }\n" +
                        "  };\n" +
                        "</script>\n" +
                        "<script src=\"tex-svg-full.js\" async></script>\n" +
                        "</head><body><div id=\"math\"></div></body></html>"
                // The bridge is attached before the page loads, so window.AndroidMath exists when
                // pageReady calls setHeight. It receives the height and render states.
                val bridge = MathBridge(view, heightState, renderState)
                view.addJavascriptInterface(bridge, "AndroidMath")
                // The base URL makes the relative tex-svg-full.js resolve inside the mathjax asset
                // folder.
                view.loadDataWithBaseURL("file:///android_asset/mathjax/", html, "text/html", "utf-8", null)
                // The view is returned at once; the height arrives later through the bridge.
                return view
            }
        }
    }
}
