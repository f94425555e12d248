package com.selvidor.app.feature.planner

import androidx.compose.foundation.layout.size
import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.runtime.runComposable
import java.io.File
import java.io.FileOutputStream
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.material.icons.automirrored.filled.ArrowBack

/**
 * The planner feature's shared statics. The non-UI part is the compiled Kotlin's null checks and
 * equality (Intrinsics), small list builders, and a few flags kept for the process; the composable
 * members are added beside them as the screens come in. A Kotlin object, so that Kotlin callers can
 * call its composables with named arguments and value classes, and Java callers see statics.
 */
object PlannerComposables {
    /** A message with a title and one action (the reader's error with its retry). */
    @androidx.compose.runtime.Composable
    fun ActionMessage(title: String, message: String, actionLabel: String, onAction: () -> Unit) {
        androidx.compose.foundation.layout.Column {
            androidx.compose.material3.Text(title)
            androidx.compose.material3.Text(message)
            androidx.compose.material3.TextButton(onClick = onAction) { androidx.compose.material3.Text(actionLabel) }
        }
    }

    /** Marks "no value yet" where null is a legal value (a flow's previous key, for example). */
    @JvmField
    val value: Any = object : Any() {
        override fun toString() = "NULL"
    }

    /** Whether the coach-mark state was read from the preferences in this process. */
    @JvmField
    var initialized: Boolean = false

    /** Whether the user dismissed the coach mark in this process. */
    @JvmField
    var coachMarkDismissed: Boolean = false

    // ---- equality ----

    @JvmStatic fun equalsNullSafe(a: Any?, b: Any?): Boolean = if (a == null) b == null else a == b

    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = equalsNullSafe(a, b)

    @JvmStatic fun sameValue(a: Any?, b: Any?): Boolean = equalsNullSafe(a, b)

    // ---- null checks (the messages are those of kotlin.jvm.internal.Intrinsics) ----

    private fun parameterIsNull(name: String?) =
        sanitized(NullPointerException("Parameter specified as non-null is null: parameter $name"))

    private fun expressionIsNull(expression: String?) = sanitized(NullPointerException("$expression must not be null"))

    private fun <T : Throwable> sanitized(error: T): T {
        val trace = error.stackTrace
        if (trace.size > 2) error.stackTrace = trace.copyOfRange(2, trace.size)
        return error
    }

    @JvmStatic fun checkNotNullParameter(value: Any?, name: String?) { if (value == null) throw parameterIsNull(name) }

    @JvmStatic fun checkParameterNotNull(value: Any?, name: String?) { if (value == null) throw parameterIsNull(name) }

    @JvmStatic fun checkParameter(value: Any?, name: String?) { if (value == null) throw parameterIsNull(name) }

    @JvmStatic fun checkParamNotNull(value: Any?, name: String?) { if (value == null) throw parameterIsNull(name) }

    @JvmStatic fun requireNotNullParameter(value: Any?, name: String?) { if (value == null) throw parameterIsNull(name) }

    @JvmStatic fun checkNotNull(value: Any?) { if (value == null) throw sanitized(NullPointerException()) }

    @JvmStatic fun checkNotNull(value: Any?, message: String?) { if (value == null) throw sanitized(NullPointerException(message)) }

    @JvmStatic fun checkNotNullExpressionValue(value: Any?, expression: String?) { if (value == null) throw expressionIsNull(expression) }

    @JvmStatic fun checkNotNullExpression(value: Any?, expression: String?) { if (value == null) throw expressionIsNull(expression) }

    @JvmStatic fun requireExpressionValue(value: Any?, expression: String?) { if (value == null) throw expressionIsNull(expression) }

    @JvmStatic fun checkValueNotNull(value: Any?, expression: String?) { if (value == null) throw expressionIsNull(expression) }

    @JvmStatic fun checkNotNullValue(value: Any?, expression: String?) { if (value == null) throw expressionIsNull(expression) }

    @JvmStatic fun throwIndexOverflow() { throw ArithmeticException("Index overflow has happened.") }

    @JvmStatic fun throwCountOverflow() { throw ArithmeticException("Count overflow has happened.") }

    // ---- lists ----

    /** listOf(*items): a read-only list over a copy of the items. */
    @JvmStatic
    fun <T> listOfAll(vararg items: T): List<T> =
        if (items.isEmpty()) Collections.emptyList() else Collections.unmodifiableList(ArrayList(items.asList()))

    @JvmStatic fun <T> toList(items: Array<T>): List<T> = listOfAll(*items)

    @JvmStatic fun <T> listOf(item: T): List<T> = Collections.singletonList(item)

    @JvmStatic fun <T> mutableListOf(vararg items: T): MutableList<T> = ArrayList(items.asList())

    @JvmStatic fun lastIndex(items: List<*>): Int = items.size - 1

    @JvmStatic fun getLastIndex(items: List<*>): Int = items.size - 1

    /** Removes and returns the last item. */
    @JvmStatic fun <T> pop(stack: MutableList<T>): T = stack.removeAt(stack.size - 1)

    /** buildList's build(): the list is handed on as it is, no one adds to it afterwards. */
    @JvmStatic fun <T> markReadOnly(items: List<T>): List<T> = items

    @JvmStatic fun <T> sealChoices(items: List<T>): List<T> = items

    // ---- coroutines ----

    @JvmStatic fun emptyHolder(): CoroutineContext = EmptyCoroutineContext

    // ---- text and files ----

    /** True when more than half of the letters are from a right-to-left script (Arabic, Hebrew...). */
    @JvmStatic
    fun isMostlyRtl(text: CharSequence?): Boolean {
        if (text == null || TextUtils.isEmpty(text)) return false
        var rtl = 0
        var letters = 0
        for (c in text) {
            if (!Character.isLetter(c)) continue
            letters++
            val direction = Character.getDirectionality(c)
            if (direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT || direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) rtl++
        }
        return letters > 0 && rtl * 2 > letters
    }

    /** File.writeBytes(bytes). */
    @JvmStatic
    @Throws(java.io.IOException::class)
    fun writeBytes(file: File, bytes: ByteArray) {
        FileOutputStream(file).use { it.write(bytes) }
    }

    // ---- screens the navigation graph reaches ----

    /** The planner home (destination "planner"). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun PlannerRoute(onOpenPlan: (String) -> Unit, onOpenProfile: () -> Any?, onOpenTeacher: () -> Any?) =
        PlannerHomeScreen(onOpenPlan, onOpenProfile, onOpenTeacher)

    /** One plan's timeline. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun PlanScreen(planId: String, onOpenSession: (String) -> Unit, onBack: () -> Any?, onOpenExam: (String) -> Unit) =
        PlanTimelineScreen(planId, onOpenSession, onBack, onOpenExam)

    /**
     * The quiz: for a document's pages, or an existing quiz by [quizId]. [changed] is unused and
     * [mask] has bit 1 set when no document was given and bit 2 when no quiz id was.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun contentScreen(changed: Int, mask: Int, range: app.planner.model.PageScope?, docId: String, quizId: String?, topic: String?, onBack: () -> Any?) =
        app.quiz.QuizScreen(range, if (mask and 2 != 0) "" else docId, if (mask and 4 != 0) null else quizId, onBack)

    /**
     * A first-run tip, as a restart lambda draws it with its composer: the first time this is
     * shown, the string [textRes] is logged in [tone] [delayMillis] after it appears
     * (app.chat.render.showFirstRunTip), and [prefKey] remembers that it was. Bit 3 of [defaults]:
     * no delay given (1.5 s).
     */
    @JvmStatic
    fun ToneMessage(prefKey: String, textRes: Int, tone: app.ui.progress.LogLevel, delayMillis: Long, composer: Any?, changed: Int, defaults: Int) {
        val delay = if (defaults and 8 != 0) 1500L else delayMillis
        (composer as androidx.compose.runtime.Composer).runComposable {
            val context = androidx.compose.ui.platform.LocalContext.current
            val text = androidx.compose.ui.res.stringResource(textRes)
            androidx.compose.runtime.LaunchedEffect(prefKey) { app.chat.render.showFirstRunTip(context, prefKey, delay, text, tone) }
        }
    }

    /** [com.selvidor.app.feature.planner.LabeledText] under the holder's name (the flags are unused). */
    @androidx.compose.runtime.Composable
    fun LabeledText(flags: Int, text: String) = com.selvidor.app.feature.planner.LabeledText(text)

    /** The add (plus) icon. */
    @JvmStatic
    fun buildAddIcon(): androidx.compose.ui.graphics.vector.ImageVector = icons.newConversationIcon()

    /** The chat icon. */
    @JvmStatic
    fun buildChatIcon(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.namedIcon("AutoMirrored.Filled.Chat", true)

    /** The blocked (lock) icon. */
    @JvmStatic
    fun blockedIcon(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.namedIcon("Filled.Lock")
    /** A workspace entry's row: its title and kind open it ([onClick]); [content] sits at the row's end. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun WorkspaceKindItem(item: app.planner.model.WorkspaceItem, onClick: () -> Unit, content: @androidx.compose.runtime.Composable () -> Unit) {
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.weight(1f).clickable(onClick = onClick)) {
                androidx.compose.material3.Text(item.title, maxLines = 1)
                androidx.compose.material3.Text(item.kind.label)
            }
            content()
        }
    }

    /** Writes [value] into [state] (a state the caller holds untyped). */
    @JvmStatic
    fun setStateValue(state: androidx.compose.runtime.MutableState<Any?>, value: Any?) {
        state.value = value
    }

    /**
     * A coloured label: [text] in the packed colour [textColor] on the packed colour [color]. For code
     * that holds the composer by hand; leaves its restart lambda (app.diagram.SwitchableLabel, kind 1).
     */
    @JvmStatic
    fun ColoredLabel(text: String, color: Long, textColor: Long, composer: androidx.compose.runtime.Composer, changed: Int) {
        val c = composer.startRestartGroup(0x436c4c62)
        c.runComposable {
            androidx.compose.material3.Text(
                text,
                androidx.compose.ui.Modifier.background(androidx.compose.ui.graphics.Color(color.toULong())),
                color = androidx.compose.ui.graphics.Color(textColor.toULong()),
            )
        }
        c.endRestartGroup()?.updateScope(app.diagram.SwitchableLabel(text, color, textColor, changed, 1))
    }

    /**
     * A planner label: [text] as a text button that runs [onClick] while [enabled]; a
     * modifier not given comes as null. Composer and flags are passed by hand.
     */
    @JvmStatic
    fun PlannerLabel(
        changed: Int,
        default: Int,
        composer: androidx.compose.runtime.Composer?,
        modifier: androidx.compose.ui.Modifier?,
        text: String,
        onClick: () -> Unit,
        enabled: Boolean,
    ) {
        val impl = composer as b0.z_2
        impl.j0(-716391582)
        val shown = modifier ?: androidx.compose.ui.Modifier
        impl.runComposable {
            androidx.compose.material3.TextButton(onClick = onClick, modifier = shown, enabled = enabled) {
                androidx.compose.material3.Text(text)
            }
        }
        impl.y()?.d = com.selvidor.app.feature.agent.AgentComposableLambda(text, enabled, shown, onClick, changed, default, 2) as Function2<*, *, *>
    }

    /** The planner's header: a back arrow ([onBack]) and the [title]. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun plannerHeader(title: String, onBack: () -> Unit) {
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            androidx.compose.material3.IconButton(onClick = onBack) {
                androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack, contentDescription = androidx.compose.ui.res.stringResource(com.selvidor.app.R.string.planner_back))
            }
            androidx.compose.material3.Text(title, style = androidx.compose.material3.MaterialTheme.typography.titleLarge)
        }
    }

    /**
     * A choice row, for callers that hold the composer: a radio button showing [selected], [title]
     * over [subtitle]; choosing it runs [onSelect]. [extra] (bit 6 of [defaults]: not given) is
     * shown under the selected row.
     */
    @JvmStatic
    fun PlanListItem(title: String, subtitle: String, selected: Boolean, activeColor: Long, inactiveColor: Long, onSelect: () -> Unit, extra: ((app.planner.content.Composer, Int) -> Unit)?, composer: app.planner.content.Composer?, changed: Int, defaults: Int) {
        val c = (composer as androidx.compose.runtime.Composer).startRestartGroup(0x5c0e1a01)
        val content = if (defaults and 64 != 0) null else extra
        c.runComposable {
            androidx.compose.foundation.layout.Column {
                androidx.compose.foundation.layout.Row(androidx.compose.ui.Modifier.clickable(onClick = onSelect), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                    androidx.compose.material3.RadioButton(selected = selected, onClick = onSelect)
                    androidx.compose.foundation.layout.Column {
                        androidx.compose.material3.Text(title)
                        androidx.compose.material3.Text(subtitle)
                    }
                }
                if (selected && content != null) content(androidx.compose.runtime.currentComposer, 0)
            }
        }
        (c.endRestartGroup() as b0.a2_2?)?.d = app.chat.render.ScopeOptionLambda(title, subtitle, selected, activeColor, inactiveColor, onSelect, extra, changed, defaults)
    }

    /**
     * The scope's header, for callers that hold the composer: [title], the scope [label] (tapping it
     * runs [onClick]), the [badge] count when there is one, and the output [language] when given.
     */
    @JvmStatic
    fun ScopeHeader(title: String, colors: palette.ColorScheme, activeColor: Long, inactiveColor: Long, label: String, badge: Int?, onClick: () -> Unit, onChange: (Any?) -> Unit, language: String?, context: android.content.Context?, composer: app.planner.content.Composer?, changed: Int, changed1: Int) {
        val c = (composer as androidx.compose.runtime.Composer).startRestartGroup(0x5c0e1a02)
        c.runComposable {
            androidx.compose.foundation.layout.Column {
                androidx.compose.material3.Text(title)
                androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                    androidx.compose.material3.TextButton(onClick = onClick) { androidx.compose.material3.Text(label) }
                    if (badge != null) androidx.compose.material3.Text(badge.toString())
                    if (language != null && context != null) androidx.compose.material3.Text(language)
                }
            }
        }
        (c.endRestartGroup() as b0.a2_2?)?.d = app.chat.render.ScopeHeaderLambda(title, colors, activeColor, inactiveColor, label, badge, onClick, onChange, language, context, changed, changed1)
    }

    /**
     * The scope sheet's header, for callers that hold the composer: [title], then the document's
     * [statusTitle] and its page count [label] when known.
     */
    @JvmStatic
    fun SheetHeader(title: String, colors: palette.ColorScheme, activeColor: Long, inactiveColor: Long, statusTitle: String?, label: Int?, composer: app.planner.content.Composer?, changed: Int) =
        (composer as androidx.compose.runtime.Composer).runComposable {
            androidx.compose.foundation.layout.Column {
                androidx.compose.material3.Text(title, style = androidx.compose.material3.MaterialTheme.typography.titleMedium)
                if (statusTitle != null) androidx.compose.material3.Text(statusTitle, color = androidx.compose.ui.graphics.Color(activeColor.toULong()))
                if (label != null) androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.selvidor.app.R.string.doc_action_header_pages, label.toString()), color = androidx.compose.ui.graphics.Color(inactiveColor.toULong()))
            }
        }

    /** A progress ring [size] dp wide, for callers that hold the composer; the restart lambda replays it. */
    @JvmStatic
    fun ProgressRing(size: Float, flags: Int, composer: androidx.compose.runtime.Composer, type: Boolean) {
        val c = composer.startRestartGroup(0x5c0e1a03)
        c.runComposable {
            androidx.compose.material3.CircularProgressIndicator(androidx.compose.ui.Modifier.size(androidx.compose.ui.unit.Dp(size)))
        }
        (c.endRestartGroup() as b0.a2_2?)?.d = com.selvidor.app.feature.chat.ChatFloatBlock(size, type, flags)
    }

    /**
     * A titled list of page references: [title], then each item's text; tapping an item runs
     * [onAction] with it. The three-argument [onSelect] is only handed on to the restart (no
     * caller shows its arguments). Bit 4 of [mask]: no modifier.
     */
    @JvmStatic
    fun showPageRefs(items: List<*>, title: String, modifier: androidx.compose.ui.Modifier, onSelect: (Any?, Any?, Any?) -> Unit, onAction: (Any?) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int) {
        val c = composer.startRestartGroup(-1706153340)
        c.runComposable {
            androidx.compose.foundation.layout.Column(if (mask and 4 != 0) androidx.compose.ui.Modifier else modifier) {
                androidx.compose.material3.Text(title)
                for (item in items) {
                    androidx.compose.material3.Text(item.toString(), androidx.compose.ui.Modifier.clickable { onAction(item) })
                }
            }
        }
        c.endRestartGroup()?.updateScope(app.ui.compose.PlannerListLambda(items, title, modifier, onSelect, onAction, changed, mask, 0))
    }

    /**
     * A one-line item: [text] (or [hint] while it is empty) at [fontSize] sp in at most [maxLines]
     * lines, between a leading and a trailing tap area that run [leadingIcon] and [trailingIcon]
     * while [enabled]. Bit 4 of [mask]: no modifier; 8: 14 sp; 16: one line.
     */
    @JvmStatic
    fun JobTimerItem(text: String, enabled: Boolean, modifier: androidx.compose.ui.Modifier, fontSize: Int, maxLines: Int, hint: String, leadingIcon: () -> Unit, trailingIcon: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int) {
        val c = composer.startRestartGroup(1391582012)
        c.runComposable {
            androidx.compose.foundation.layout.Row(if (mask and 4 != 0) androidx.compose.ui.Modifier else modifier, verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.clickable(enabled = enabled, onClick = leadingIcon))
                androidx.compose.material3.Text(
                    text.ifEmpty { hint },
                    fontSize = androidx.compose.ui.unit.TextUnit(if (mask and 8 != 0) 14f else fontSize.toFloat(), androidx.compose.ui.unit.TextUnitType.Sp),
                    maxLines = if (mask and 16 != 0) 1 else maxLines,
                )
                androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.clickable(enabled = enabled, onClick = trailingIcon))
            }
        }
        c.endRestartGroup()?.updateScope(app.ui.compose.PlannerTextLambda(text, enabled, modifier, fontSize, maxLines, hint, leadingIcon, trailingIcon, changed, mask))
    }

    /**
     * Draws a page's annotations ([annotations], records) onto [canvas] of [width] x [height] px,
     * the page turned by [rotation]: highlights and notes as translucent boxes in their colour, ink
     * as its stroke ("x,y x,y ..." normalised points), as the live overlay draws them.
     */
    @JvmStatic
    fun drawAnnotations(canvas: android.graphics.Canvas, annotations: List<*>, width: Int, height: Int, rotation: app.pdf.model.Rotation) {
        val w = width.toFloat()
        val h = height.toFloat()
        // A normalised point of the upright page, where it lands on the turned page.
        fun place(x: Float, y: Float): Pair<Float, Float> = when (rotation.degrees) {
            1 -> (1f - y) * w to x * h
            2 -> (1f - x) * w to (1f - y) * h
            3 -> y * w to (1f - x) * h
            else -> x * w to y * h
        }
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
        for (record in annotations.filterIsInstance<app.pdf.model.AnnotationRecord>()) {
            val argb = app.reader.HighlightColors.argbOf(record.color ?: "")
            val points = record.strokePoints?.trim()?.split(' ')?.mapNotNull { p ->
                p.split(',').takeIf { it.size == 2 }?.let { (x, y) -> x.toFloatOrNull()?.let { px -> y.toFloatOrNull()?.let { py -> place(px, py) } } }
            }.orEmpty()
            if (record.kind == app.pdf.model.AnnotationKind.INK.code && points.size >= 2) {
                paint.style = android.graphics.Paint.Style.STROKE
                paint.color = argb
                paint.strokeWidth = maxOf(w * 0.005f, 1f)
                paint.strokeCap = android.graphics.Paint.Cap.ROUND
                paint.strokeJoin = android.graphics.Paint.Join.ROUND
                val path = android.graphics.Path()
                path.moveTo(points[0].first, points[0].second)
                for (i in 1 until points.size) path.lineTo(points[i].first, points[i].second)
                canvas.drawPath(path, paint)
            } else {
                val r = record.rect ?: continue
                val (x1, y1) = place(r.x, r.y)
                val (x2, y2) = place(r.x + r.width, r.y + r.height)
                paint.style = android.graphics.Paint.Style.FILL
                paint.color = (argb and 0x00FFFFFF) or 0x5A000000
                canvas.drawRect(minOf(x1, x2), minOf(y1, y2), maxOf(x1, x2), maxOf(y1, y2), paint)
            }
        }
    }
}
