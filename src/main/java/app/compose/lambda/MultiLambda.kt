/*
 * Packs a dozen single-argument callbacks into one function object. invoke switches on kind and
 * casts first to fifth to the types that branch expects, so whoever creates an instance must put
 * each value in the slot its kind reads. The secondary constructors only reorder arguments into
 * those slots, and two of them fix the kind: 3 for the popup and 11 for the WebView. Kinds 0 and 3
 * are disposable effects set up in onEffect, and kinds 6 and 7 add list content through addItems.
 * Every kind outside 0 to 10 falls through to the WebView branch.
 */
package app.compose.lambda

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebView
import androidx.compose.material3.v4_2
import androidx.compose.material3.w4_2
import animating.AnimatedValue
import appui.ItemStyle
import com.selvidor.app.R
import com.selvidor.app.feature.chat.ChatItemContent
import compat.StateAction
import contract.ResultContract
import drawing.ContentDrawArea
import drawing.DrawArea
import drawing.DrawDefaults
import drawingboard.BoardSettings
import drawingboard.BoardStroke
import drawingboard.StrokeStyle
import drawingboard.ToolMode
import foundation.CursorDefaults
import foundation.TextFieldState
import geometry.Bounds
import geometry.Point
import geometry.SizeMath
import graphics.BrushValue
import graphics.ColorValue
import helpers.UiHelpers
import input.FieldValue
import input.OffsetMap
import items.NamedItem
import lambdas.Lambdas
import lazylist.ListScope
import mathview.MathBridge
import navigation.NavEntry
import navigation.NavigationHandler
import node.NodeDrawScope
import popup.PopupOptions
import popup.PopupWindowLayout
import runtime.DisposableResult
import runtime.EffectScope
import runtime.MutableValue
import runtime.StateValue
import session.SessionRepository
import session.SessionViewModel
import settings.SettingsStore
import snapshots.ObservableList
import storage.AppStorage
import strokes.StrokeFactory
import tasks.TaskListSections
import textlayout.TextRangeDefaults
import transition.ContentChange
import transition.EnterAnim
import transition.ExitAnim
import transition.TransitionScope
import unit.Direction
import viewmodels.ItemsViewModel

/**
 * Several one-argument lambdas merged into one class; [kind] selects the body and the captured
 * values are kept in [first] to [fifth].
 */
class MultiLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : kotlin.jvm.internal.j_2(1), (Any?) -> Any? {

    /**
     * Swaps options and testTag so that third holds the tag and fourth holds the options, which is
     * where onEffect's popup branch reads them.
     */
    constructor(
        popup: PopupWindowLayout,
        onDismiss: () -> Unit,
        options: PopupOptions,
        testTag: String,
        direction: Direction,
    ) : this(popup, onDismiss, testTag, options, direction, 3)

    /**
     * Moves state into fifth and shifts the rest forward: value goes to first, secondState to
     * second, thirdState to third and fourthState to fourth.
     */
    constructor(
        state: MutableValue,
        value: Any?,
        secondState: MutableValue,
        thirdState: MutableValue,
        fourthState: MutableValue,
        kind: Int,
    ) : this(value, secondState, thirdState, fourthState, state, kind)

    /**
     * Stores contentJson in first, direction in second and textColor in third, matching the reads
     * in the WebView branch.
     */
    constructor(
        textColor: String,
        contentJson: String,
        direction: String,
        heightState: MutableValue,
        loadState: MutableValue,
    ) : this(contentJson, direction, textColor, heightState, loadState, 11)

    /**
     * Only kind 0 registers a result launcher. Every other kind, including 3, takes the popup
     * path.
     */
    fun onEffect(scope: EffectScope): DisposableResult {
        when (kind) {
            0 -> {
                val holder = first as LauncherHolder
                val registry = second as androidx.activity.result.h_2
                val key = third as String
                val contract = fourth as ResultContract
                val callback = ResultCallback(fifth as StateValue)
                registry.d(key)
                registry.f.put(key, androidx.activity.result.f_2(contract, callback))
                val parsedResults = registry.g
                // A result parsed before this registration is delivered at once and removed, so it
                // is not delivered again later.
                if (parsedResults.containsKey(key)) {
                    val pending = parsedResults.get(key)
                    parsedResults.remove(key)
                    callback.onResult(pending)
                }
                val pendingResults: Bundle = registry.h
                @Suppress("DEPRECATION")
                val parcelable = pendingResults.getParcelable<androidx.activity.result.b_2>(key)
                // A raw result left in the Bundle is parsed through the contract and delivered the
                // same way, then removed.
                if (parcelable != null) {
                    pendingResults.remove(key)
                    callback.onResult(contract.parseResult(parcelable.m, parcelable.n))
                }
                // The launcher is stored in the holder only after any pending result has been
                // delivered. DispatchRunnable kind 0 reads it back on dispose and throws if it is
                // still null.
                holder.launcher = androidx.activity.result.e_2(registry, key, contract, 1)
                return DispatchRunnable(0, holder)
            }

            else -> {
                val popup = first as PopupWindowLayout
                val params: WindowManager.LayoutParams = popup.params
                // The popup view is added to the window manager before its parameters are updated.
                // DispatchRunnable kind 13 removes it again on dispose.
                popup.windowManager.addView(popup, params)
                popup.updateParameters(
                    second as () -> Unit,
                    fourth as PopupOptions,
                    third as String,
                    fifth as Direction,
                )
                return DispatchRunnable(13, popup)
            }
        }
    }

    /**
     * Kind 6 adds three sections from the lists in first, third and fourth under the in-progress,
     * to-do and done titles. All three share one click handler, and each gets its own StateAction
     * on the same state with a distinct number. Any other kind adds one item per entry of first.
     */
    fun addItems(scope: ListScope) {
        when (kind) {
            6 -> {
                val list = first as List<*>
                val onClick = second as (Any?) -> Any?
                val state = fifth as MutableValue
                TaskListSections.section(
                    scope, list, R.string.agent_tasks_section_in_progress, onClick, StateAction(state, 12)
                )
                TaskListSections.section(
                    scope, third as List<*>, R.string.agent_tasks_section_todo, onClick, StateAction(state, 13)
                )
                TaskListSections.section(
                    scope, fourth as List<*>, R.string.agent_tasks_section_done, onClick, StateAction(state, 14)
                )
            }

            else -> {
                val list = first as List<*>
                // Registers list.size items with no keys. Each item is drawn by ChatItemContent,
                // which receives the whole list, the set in second, both callbacks and the style.
                ListScope.items(
                    scope,
                    list.size,
                    null,
                    Lambdas.composableLambda(
                        ChatItemContent(
                            list,
                            second as Set<*>,
                            third as (Any?) -> Any?,
                            fourth as (Any?) -> Any?,
                            fifth as ItemStyle,
                            0,
                        ),
                        true,
                        -1628684444,
                    ),
                    6,
                )
            }
        }
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> return onEffect(value as EffectScope)

            1 -> {
                // Draws the text cursor over the field. The content is drawn first, and the cursor
                // is drawn only when the animated alpha, clamped to 0..1, is above zero.
                val scope = value as ContentDrawArea
                val drawScope = scope as NodeDrawScope
                drawScope.drawContent()
                val alpha = ((first as AnimatedValue).currentValue() as Number).toFloat().coerceIn(0.0F, 1.0F)
                if (alpha != 0.0F) {
                    val mapping = second as OffsetMap
                    val selection = (third as FieldValue).selection
                    val rangeDefault = TextRangeDefaults.zero
                    // The selection is a packed Long. Its upper 32 bits give the offset, which is
                    // mapped through OffsetMap before the layout is asked for the cursor
                    // rectangle.
                    val offset = mapping.toTransformed((selection shr 32).toInt())
                    val layout = (fourth as TextFieldState).layoutResult()?.value
                    // With no layout result the rectangle is all zeros, so the cursor becomes a
                    // zero-length line at x equal to half the stroke width.
                    val cursorRect = if (layout != null) {
                        layout.cursorRect(offset)
                    } else {
                        Bounds(0.0F, 0.0F, 0.0F, 0.0F)
                    }
                    val width = drawScope.toPx(CursorDefaults.width)
                    val half = width / 2
                    // x is centred on the stroke and clamped at the right edge. For example, in a
                    // 200px-wide area with a 2px stroke, a rectangle left of 200 gives x = 201,
                    // which is clamped to 199.
                    var x = cursorRect.left + half
                    val maxX = SizeMath.width(drawScope.size()) - half
                    if (x > maxX) {
                        x = maxX
                    }
                    val start = UiHelpers.offsetOf(x, cursorRect.top)
                    val end = UiHelpers.offsetOf(x, cursorRect.bottom)
                    DrawArea.drawLineWithBrush(scope, fifth as BrushValue, start, end, width, alpha, 432)
                }
                return Unit
            }

            2 -> {
                // Draws a slider track in three passes: the full line in the colour from fifth,
                // the active range in the colour from second, then the tick marks.
                val scope = value as DrawArea
                val isRtl = scope.layoutDirection == Direction.Rtl
                val start = UiHelpers.offsetOf(0.0F, Point.y(scope.center()))
                val end = UiHelpers.offsetOf(SizeMath.width(scope.size()), Point.y(scope.center()))
                // In right-to-left layout the endpoints are swapped, so fractions are measured
                // from the right edge.
                val lineStart = if (isRtl) end else start
                val lineEnd = if (isRtl) start else end
                val tickSize = scope.toPx(v4_2.e)
                val trackWidth = scope.toPx(v4_2.f)
                DrawArea.drawLine(
                    scope, ((fifth as StateValue).getValue() as ColorValue).value, lineStart, lineEnd, trackWidth, 1, 480
                )
                val startX = Point.x(lineStart)
                val span = Point.x(lineEnd) - Point.x(lineStart)
                val sliderState = first as w4_2
                // Range fractions are mapped linearly along the line. With a line from x=0 to 300
                // and a range of 0.2 to 0.5, the active segment runs from 60 to 150. In
                // right-to-left layout the start becomes 300 and the span -300, so the same range
                // runs from 240 to 150.
                val activeEnd = UiHelpers.offsetOf(
                    (sliderState.a().endInclusive as Number).toFloat() * span + startX, Point.y(scope.center())
                )
                val activeStartX = Point.x(lineStart)
                val activeSpan = Point.x(lineEnd) - Point.x(lineStart)
                val activeStart = UiHelpers.offsetOf(
                    (sliderState.a().start as Number).toFloat() * activeSpan + activeStartX, Point.y(scope.center())
                )
                DrawArea.drawLine(
                    scope, ((second as StateValue).getValue() as ColorValue).value, activeStart, activeEnd, trackWidth, 1, 480
                )
                val ticks = sliderState.b.getValue() as FloatArray
                // Ticks grouped by whether they lie outside the active range.
                val grouped = LinkedHashMap<Boolean, MutableList<Float>>()
                for (tick in ticks) {
                    // A tick is outside only when it lies strictly beyond either end of the range,
                    // so ticks exactly on an endpoint count as inside.
                    val outside = tick > (sliderState.a().endInclusive as Number).toFloat() ||
                        tick < (sliderState.a().start as Number).toFloat()
                    grouped.getOrPut(outside) { ArrayList() }.add(tick)
                }
                val outsideColor = third as StateValue
                val insideColor = fourth as StateValue
                // Each group is drawn with one drawPoints call, in third's colour for outside
                // ticks and fourth's colour for inside ones. Each tick is placed by lerp between
                // the two line ends at the track's centre height.
                for ((outside, values) in grouped) {
                    val points = values.map {
                        Point(UiHelpers.offsetOf(Point.x(UiHelpers.lerp(lineStart, lineEnd, it)), Point.y(scope.center())))
                    }
                    val color = ((if (outside) outsideColor else insideColor).getValue() as ColorValue).value
                    scope.drawPoints(points, color, tickSize, 1, 1.0F, null, DrawDefaults.blendMode)
                }
                return Unit
            }

            3 -> return onEffect(value as EffectScope)

            4 -> {
                val entry = value as NavEntry
                (first as kotlin.jvm.internal.r_2).m = true
                val entries = second as List<*>
                val index = entries.indexOf(entry)
                val added: List<*>
                // An entry that is not in the list passes no added entries and leaves the counter
                // unchanged. Otherwise, with the counter at 2 and the entry at index 4, entries 2
                // to 4 are passed and the counter moves to 5, so the next call starts after this
                // entry.
                if (index != -1) {
                    val counter = third as kotlin.jvm.internal.t_2
                    val from = counter.m
                    val to = index + 1
                    added = entries.subList(from, to)
                    counter.m = to
                } else {
                    added = emptyList<Any?>()
                }
                (fourth as NavigationHandler).handle(entry.destination, fifth as Bundle?, entry, added)
                return Unit
            }

            5 -> {
                val scope = value as TransitionScope
                var zIndex = 0.0F
                val transform: ContentChange
                // Only when the list in fifth contains the outgoing entry is a content transform
                // built. Otherwise both animations are NONE.
                if (((fifth as StateValue).getValue() as List<*>).contains(scope.initialState())) {
                    val zIndices = first as MutableMap<Any?, Any?>
                    val stored = zIndices.get((scope.initialState() as NavEntry).id) as Float?
                    if (stored != null) {
                        zIndex = stored
                    } else {
                        zIndices.put((scope.initialState() as NavEntry).id, 0.0F)
                    }
                    // When the id changes, the incoming entry goes one layer below the outgoing
                    // one if the Boolean state in second is true, and one above otherwise. For
                    // example, outgoing at 1 gives 0 or 2. The value is stored under the incoming
                    // id so the next transition starts from it.
                    if ((scope.targetState() as NavEntry).id != (scope.initialState() as NavEntry).id) {
                        if ((second as androidx.navigation.compose.h_2).c.getValue() as Boolean) {
                            zIndex -= 1.0F
                        } else {
                            zIndex += 1.0F
                        }
                    }
                    zIndices.put((scope.targetState() as NavEntry).id, zIndex)
                    transform = ContentChange(
                        (third as (Any?) -> Any?).invoke(scope) as EnterAnim,
                        (fourth as (Any?) -> Any?).invoke(scope) as ExitAnim,
                        zIndex,
                        8,
                    )
                } else {
                    transform = merged.i_2.S0(EnterAnim.NONE, ExitAnim.NONE)
                }
                return transform
            }

            6 -> {
                addItems(value as ListScope)
                return Unit
            }

            7 -> {
                addItems(value as ListScope)
                return Unit
            }

            8 -> {
                val name = value as String
                // The item is renamed only when one is current. The new name is still stored, and
                // the third and fourth states are reset to null and false, even when no item is
                // current.
                val current = (fifth as StateValue).getValue() as NamedItem?
                if (current != null) {
                    (first as ItemsViewModel).rename(current.id, name)
                }
                (second as MutableValue).setValue(name)
                (third as MutableValue).setValue(null)
                (fourth as MutableValue).setValue(false)
                return Unit
            }

            // Each call builds a new view model from the five captured values.
            9 -> return SessionViewModel(
                first as AppStorage,
                second as SessionRepository,
                third as String,
                fourth as SettingsStore,
                fifth as String,
            )

            10 -> {
                // Starts a new stroke at the given point. The stroke list is cleared first, the
                // created stroke, which may be null, goes into both states, and it joins the list
                // only in INK mode.
                val position = (value as Point).value
                val strokes = first as ObservableList
                strokes.clear()
                val stroke: BoardStroke? = StrokeFactory.create(
                    Point.x(position),
                    Point.y(position),
                    StrokeStyle(),
                    (second as () -> Any?).invoke() as BoardSettings,
                )
                (fourth as MutableValue).setValue(stroke)
                (fifth as MutableValue).setValue(stroke)
                if (third as ToolMode == ToolMode.INK && stroke != null) {
                    strokes.add(stroke)
                }
                return Unit
            }

            else -> {
                // Builds a WebView that typesets the content with MathJax and reports the page
                // height back through the AndroidMath bridge object registered below.
                val context = value as Context
                val view = WebView(context)
                val textColor = third as String
                val contentJson = first as String
                val direction = second as String
                val heightState = fourth as MutableValue
                val loadState = fifth as MutableValue
                // JavaScript must be enabled for MathJax and the bridge to run. Background colour
                // 0 is fully transparent, so the page shows over whatever lies beneath the view.
                view.settings.javaScriptEnabled = true
                view.settings.allowFileAccess = false
                view.setBackgroundColor(0)
                view.isVerticalScrollBarEnabled = false
                view.isHorizontalScrollBarEnabled = false
                // contentJson must be a valid JSON string literal, because the page passes it to
                // JSON.parse and sets the result as the line element's innerHTML. Typesetting
                // waits for pageReady, and setHeight is called whether typesetting succeeds or
                // fails.
                val html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">\n<style>\n  html,body { margin:0; padding:0; background:transparent; color:" +
                    textColor +
                    ";\n              font-size:16px; line-height:1.75; font-family:sans-serif; }\n  #line { padding:1px 0; overflow-x:auto; }\n  mjx-container { direction:ltr; }\n</style>\n<script>\n  window.MathJax = {\n    tex: { inlineMath: [['\$', '\$'], ['\\\\(', '\\\\)']],\n           displayMath: [['\$\$', '\$\$'], ['\\\\[', '\\\\]']] },\n    svg: { fontCache: 'local' },\n    startup: {\n      typeset: false,\n      pageReady: function () {\n        var el = document.getElementById('line');\n        el.innerHTML = JSON.parse(" +
                    contentJson +
                    ");\n        return MathJax.typesetPromise([el]).then(function () {\n          if (window.AndroidMath) window.AndroidMath.setHeight(document.body.scrollHeight);\n        }).catch(function () {\n          if (window.AndroidMath) window.AndroidMath.setHeight(document.body.scrollHeight);\n        });\n      }\n    }\n  };\n</script>\n<script src=\"tex-svg-full.js\" async></script>\n</head><body><div id=\"line\" dir=\"" +
                    direction + "\"></div></body></html>"
                view.addJavascriptInterface(MathBridge(view, heightState, loadState), "AndroidMath")
                // The asset base URL lets the relative script src resolve to tex-svg-full.js
                // inside the mathjax assets folder.
                view.loadDataWithBaseURL("file:///android_asset/mathjax/", html, "text/html", "utf-8", null)
                return view
            }
        }
    }
}
