package com.selvidor.app.feature.planner

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.runComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Shared helpers of the planner feature (the build merged them into one holder). Only the members
 * the built files call are here so far.
 */
object PlannerComponents {
    /** Intrinsics.checkNotNullParameter, for the Java models. */
    @JvmStatic
    fun checkNotNullParameter(value: Any?, name: String?) = PlannerComposables.checkNotNullParameter(value, name)

    /** Intrinsics.areEqual, for the Java models. */
    @JvmStatic
    fun equalsNullSafe(a: Any?, b: Any?): Boolean = PlannerComposables.equalsNullSafe(a, b)

    /** A small round badge: a check in the accent colour when [enabled], an empty ring when not; bit 1 of [mask]: no modifier. */
    @JvmStatic
    fun StateBadge(enabled: Boolean, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int) =
        composer.runComposable { StateBadgeContent(enabled, if (mask and 2 != 0 || modifier == null) androidx.compose.ui.Modifier else modifier) }

    /** spring(dampingRatio, stiffness, visibilityThreshold); bit 2 of [mask]: no threshold given. */
    @JvmStatic
    fun springSpec(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringSpec<Any?> =
        spring(dampingRatio, stiffness, if (mask and 4 != 0) null else visibilityThreshold)

    /** setOf(vararg elements). */
    @JvmStatic
    fun <T> setOf(elements: Array<T>): Set<T> = elements.toSet()

    /** Result.throwOnFailure: rethrows when [value] is a failed result. */
    @JvmStatic
    fun throwOnFailure(value: Any?) {
        if (value is l6.f_2) throw value.exception
    }

    /** createFailure: a failed result holding [error]. */
    @JvmStatic
    fun toFailure(error: Throwable): Any = l6.f_2(error)

    /** InputStream.readBytes. */
    @JvmStatic
    fun readAllBytes(input: java.io.InputStream): ByteArray = input.readBytes()

    /** AutoCloseable.closeFinally: closes [resource], keeping [cause] as the failure when closing fails too. */
    @JvmStatic
    fun closeResourceSafely(resource: AutoCloseable?, cause: Throwable?) {
        if (resource == null) return
        if (cause == null) resource.close() else try {
            resource.close()
        } catch (closeError: Throwable) {
            cause.addSuppressed(closeError)
        }
    }

    /** A byte count for people: "512 B", "1.5 MB". */
    @JvmStatic
    fun formatBytes(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        val units = listOf("KB", "MB", "GB", "TB")
        var value = bytes / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.lastIndex) { value /= 1024; unit++ }
        return "%.1f %s".format(java.util.Locale.US, value, units[unit])
    }

    /** A centred text paint for the share image: [size] px, bold or not, in [color]. */
    @JvmStatic
    fun textPaint(size: Float, bold: Boolean, color: Int): android.graphics.Paint =
        android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            textSize = size
            this.color = color
            textAlign = android.graphics.Paint.Align.CENTER
            isFakeBoldText = bold
        }

    /**
     * Shares a quiz score as an image: the image ([app.quiz.ShareImageGenerator]) is drawn off the
     * main thread, then the system share sheet is asked to send it.
     */
    @JvmStatic
    suspend fun shareQuizImage(context: android.content.Context, correct: Int, total: Int, levelLabel: String) {
        val uri = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            app.quiz.ShareImageGenerator(context, correct, total, levelLabel, null).invoke(this, null) as android.net.Uri
        }
        val send = android.content.Intent(android.content.Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(android.content.Intent.EXTRA_STREAM, uri)
            .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = android.content.Intent.createChooser(send, app.locale.LocaleManager.getString(com.selvidor.app.R.string.quiz_share_image_title))
        if (context !is android.app.Activity) chooser.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    /** Today's review (destination "review"). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun PlannerRoute(onBack: () -> Any?) = ReviewScreen(onBack)

    /** Font(resId, weight): one face of the app's font family. */
    @JvmStatic
    fun withWeight(resId: Int, weight: fonts.TextOverflow): fonts.FontSpec =
        androidx.compose.ui.text.font.Font(resId, weight as androidx.compose.ui.text.font.FontWeight)

    /** A back handler's restart entry (the default mask, bit 0: enabled not passed; changed flags). */
    @JvmStatic
    fun PlannerRow(defaults: Int, changed: Int, composer: runtime.ComposeContext, onBack: () -> Unit, enabled: Boolean) {
        val isEnabled = if (defaults and 1 != 0) true else enabled
        (composer as androidx.compose.runtime.Composer).runComposable { androidx.activity.compose.BackHandler(isEnabled, onBack) }
    }

    /** CompositionLocalProvider(value, content)'s restart entry. */
    @JvmStatic
    fun ActivityContext(value: feed.FeedEntry, content: Any, composer: app.planner.content.Composer, changed: Int) {
        val c = composer as androidx.compose.runtime.Composer
        c.startProvider(value as androidx.compose.runtime.ProvidedValue<*>)
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>).invoke(c, (changed shr 3) and 14)
        c.endProvider()
    }

    /** setOf(vararg elements), as the code highlighter spells it. */
    @JvmStatic
    fun asSet(elements: Array<String>): Set<String> = elements.toSet()

    /** kotlinx.coroutines.delay. */
    @JvmStatic
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)
    /** updateTransition(targetState, label): the transition to [targetState] (it jumps there). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun updateTransition(targetState: Any?, label: String?): app.lambdas.n1_2 = androidx.compose.animation.core.updateTransition(targetState, label)

    /** tween(durationMillis, delayMillis, easing) with the default mask of the bits not passed. */
    @JvmStatic
    fun tween(durationMillis: Int, delayMillis: Int, easing: androidx.compose.animation.core.Easing?, mask: Int): app.lambdas.p1_2<Any?> =
        app.lambdas.p1_2(durationMillis, delayMillis, easing, mask)

    /** Transition.animateValue as decompiled: the animated value of [transition], resting at [targetValue]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun createTransitionAnimation(transition: app.lambdas.n1_2, initialValue: Any?, targetValue: Any?, animationSpec: Any?, converter: app.lambdas.q1_2?, label: String?, composer: androidx.compose.runtime.Composer?): app.lambdas.j1_2<Any?> {
        composer!!.startReplaceableGroup(label.hashCode())
        val state = composer.rememberedValue() as? app.lambdas.j1_2<Any?> ?: app.lambdas.j1_2(targetValue).also { composer.updateRememberedValue(it) }
        state.value = targetValue
        composer.endReplaceableGroup()
        return state
    }
    /** Float.roundToInt as layout code uses it: NaN is 0 (the value is rounded half up). */
    @JvmStatic
    fun roundFloatToIntSafe(value: Float): Int = if (value.isNaN()) 0 else Math.round(value)

    /** The teacher's exams and question bank (destination 19): [onCreated] leaves, [onOpenExam] opens an exam. */
    @androidx.compose.runtime.Composable
    fun PlannerTeacherScreen(onCreated: () -> Any?, onOpenExam: (String) -> Any?) = app.planner.exam.TeacherExamsScreen(onCreated, onOpenExam)

    /** One teacher exam (destination 20). */
    @androidx.compose.runtime.Composable
    fun TeacherExamDetailScreen(id: String, onBack: () -> Any?) = app.planner.exam.TeacherExamDetail(id, onBack)

    /** The state's current value. */
    fun <T> currentState(state: androidx.compose.runtime.State<T>): T = state.value

    /** tween$default(durationMillis, delayMillis, easing, mask): bit 1 set = no delay given (0). */
    @JvmStatic
    fun tweenSpec(durationMillis: Int, delayMillis: Int, easing: androidx.compose.animation.core.Easing, mask: Int): androidx.compose.animation.core.TweenSpec<Float> =
        androidx.compose.animation.core.tween(durationMillis, if (mask and 2 != 0) 0 else delayMillis, easing)

    /** The delete (bin) icon. */
    @JvmStatic
    fun createDeleteIcon(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.namedIcon("Outlined.Delete")

    /** The back arrow of a full-screen page. */
    @JvmStatic
    fun arrowBackIcon(): androidx.compose.ui.graphics.vector.ImageVector = app.navigation.AnnotationMapper.backIcon()
    /** A coroutine body's first step: rethrows when it was resumed with a failure. */
    @JvmStatic
    fun unwrapFailure(value: Any?) {
        throwOnFailure(value)
        if (value != null && value.javaClass.name == "kotlin.Result\$Failure") throw value.javaClass.getField("exception").get(value) as Throwable
    }

    /** Math.round for a double, kept within Int (NaN gives 0). */
    @JvmStatic
    fun roundDoubleToIntSafe(value: Double): Int = if (value.isNaN()) 0 else Math.round(value).coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()

    /** A presentation's icon. */
    @JvmStatic
    fun documentIconExtra(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.namedIcon("Filled.Slideshow")

    /** The ready (check) icon. */
    @JvmStatic
    fun readyIcon(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.namedIcon("Filled.CheckCircle")

    /** The features (sparkle) icon. */
    @JvmStatic
    fun featuresIcon(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.namedIcon("Filled.AutoAwesome")

    /** A document's processing state by the name the server gives it (else queued), with [detail] after it when there is one. */
    @JvmStatic
    fun statusLabel(state: Int, detail: String?): String = listOfNotNull(
        app.parsing.documentStates.entries.firstOrNull { it.value == state }?.key ?: "queued",
        detail,
    ).joinToString(" · ")

    /** A state's badge colours (background, text): ready green, failed red, the others amber. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun statusColors(state: Int): Pair<androidx.compose.ui.graphics.Color, androidx.compose.ui.graphics.Color> {
        val colors = app.theme.LocalExtendedColors.current
        return when (state) {
            3 -> colors.successSoft to colors.success
            4 -> colors.errorContainer to colors.danger
            else -> colors.warningSoft to colors.warning
        }
    }

    /** The delete (bin) icon. */
    @JvmStatic
    fun deleteIcon(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.namedIcon("Filled.Delete")

    /** A list row: [icon] in [color], [title] over [subtitle]; tapping it runs [onClick]. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun PlanListItem(icon: androidx.compose.ui.graphics.vector.ImageVector, title: String, subtitle: String, color: androidx.compose.ui.graphics.Color, onClick: () -> Unit) {
        androidx.compose.foundation.layout.Row(androidx.compose.ui.Modifier.clickable(onClick = onClick), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            androidx.compose.material3.Icon(icon, null, tint = color)
            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.padding(start = 8.dp)) {
                androidx.compose.material3.Text(title)
                androidx.compose.material3.Text(subtitle)
            }
        }
    }

    /** An [icon] in [color] and its [label] with a switch showing [checked]; flipping it runs [onChange]. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun TintedIconLabel(icon: androidx.compose.ui.graphics.vector.ImageVector, label: String, color: androidx.compose.ui.graphics.Color, checked: Boolean, onChange: () -> Unit) {
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            androidx.compose.material3.Icon(icon, null, tint = color)
            androidx.compose.material3.Text(label, androidx.compose.ui.Modifier.padding(horizontal = 8.dp))
            androidx.compose.material3.Switch(checked = checked, onCheckedChange = { onChange() })
        }
    }

    /**
     * A workspace folder's card: its name and counts open it ([onOpen]); its options menu renames
     * ([onRename]), moves ([onMove]) or deletes ([onDelete]) it.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun PlannerCard(folder: app.planner.model.WorkspaceFolder, onOpen: () -> Unit, onRename: () -> Unit, onMove: () -> Unit, onDelete: () -> Unit) {
        val menu = androidx.compose.runtime.remember(folder.id) { androidx.compose.runtime.mutableStateOf(false) }
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.weight(1f).clickable(onClick = onOpen)) {
                androidx.compose.material3.Text(folder.name)
                androidx.compose.material3.Text("${folder.itemCount} · ${folder.childFolderCount}")
            }
            androidx.compose.material3.IconButton(onClick = { menu.value = true }) {
                androidx.compose.material3.Icon(app.content.ContentScreens.optionsIcon(), androidx.compose.ui.res.stringResource(com.selvidor.app.R.string.ws_folder_options) + " " + folder.name)
            }
            androidx.compose.material3.DropdownMenu(expanded = menu.value, onDismissRequest = { menu.value = false }) {
                androidx.compose.material3.DropdownMenuItem(text = { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.selvidor.app.R.string.ws_rename)) }, onClick = { menu.value = false; onRename() })
                androidx.compose.material3.DropdownMenuItem(text = { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.selvidor.app.R.string.ws_move)) }, onClick = { menu.value = false; onMove() })
                androidx.compose.material3.DropdownMenuItem(text = { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.selvidor.app.R.string.ws_delete)) }, onClick = { menu.value = false; onDelete() })
            }
        }
    }

    /**
     * A number field with steps, for callers that hold the composer: [label], then "-", [valueText]
     * and "+"; a step of [step] down (not below 0) or up goes to [onChange].
     */
    @JvmStatic
    fun StepperField(label: String, value: Int, valueText: String, onChange: (Int) -> Unit, step: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.runComposable {
            androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                androidx.compose.material3.Text(label, androidx.compose.ui.Modifier.weight(1f))
                // The first commit's OffsetCallback: mode 0 steps down by [step], any other mode up.
                androidx.compose.material3.TextButton(onClick = OffsetCallback({ onChange(it.coerceAtLeast(0)) }, value, step, 0), enabled = value > 0) { androidx.compose.material3.Text("-") }
                androidx.compose.material3.Text(valueText)
                androidx.compose.material3.TextButton(onClick = OffsetCallback(onChange, value, step, 1)) { androidx.compose.material3.Text("+") }
            }
        }
    }

    /**
     * The new-plan form's start-tomorrow switch showing [checked]; flipping it hands the new value to
     * [onChange] (for callers that hold the composer).
     */
    @JvmStatic
    fun SwitchField(checked: Boolean, onChange: (Boolean) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.runComposable {
            androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.selvidor.app.R.string.planner_start_tomorrow), androidx.compose.ui.Modifier.weight(1f))
                androidx.compose.material3.Switch(checked = checked, onCheckedChange = onChange)
            }
        }
    }

    /** A block's title: the document it studies. */
    @JvmStatic
    fun blockTitle(block: app.planner.model.PlanBlock): String = block.documentTitle

    /** A small rounded action: the string [labelRes] in [color] on [container]; tapping it runs [onClick]. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ActionChip(labelRes: Int, color: androidx.compose.ui.graphics.Color, container: androidx.compose.ui.graphics.Color, onClick: () -> Unit) {
        androidx.compose.material3.Surface(
            modifier = androidx.compose.ui.Modifier.clickable(onClick = onClick),
            shape = androidx.compose.foundation.shape.RoundedCornerShape(50),
            color = container,
        ) {
            androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(labelRes), androidx.compose.ui.Modifier.padding(horizontal = 10.dp, vertical = 4.dp), color = color)
        }
    }

    /** A workspace entry's row inside a folder: its title and kind open it ([onClick]); [content] sits at the row's end. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun folderItem(item: app.planner.model.WorkspaceItem, onClick: () -> Unit, content: @androidx.compose.runtime.Composable () -> Unit) =
        PlannerComposables.WorkspaceKindItem(item, onClick, content)

    /** Flow.distinctUntilChanged(). */
    @JvmStatic
    fun <T> distinctUntilChanged(flow: kotlinx.coroutines.flow.Flow<T>): kotlinx.coroutines.flow.Flow<T> =
        flow.distinctUntilChanged()

    /** Flow.first(predicate). */
    @JvmStatic
    suspend fun <T> first(flow: kotlinx.coroutines.flow.Flow<T>, predicate: suspend (T) -> Boolean): T =
        flow.first { predicate(it) }

    /** A read-only set of the one [element] (setOf(element)). */
    @JvmStatic
    fun <T> singletonSet(element: T): Set<T> = setOf(element)
    /**
     * An exam paper's download button (app.planner.exam.ArtifactDownloadButton) for callers that
     * hold the composer: [startTime] and [endTime] are its content and container colours, [hint]
     * the paper's URL and [subtitle] its file name, handed to [onAction].
     */
    @JvmStatic
    fun LabeledButton(title: String, style: androidx.compose.ui.graphics.vector.ImageVector, startTime: Long, endTime: Long, hint: String?, subtitle: String, onAction: (String?, String) -> Unit, modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer?, changed0: Int, changed1: Int) =
        composer!!.runComposable { app.planner.exam.ArtifactDownloadButton(title, style, androidx.compose.ui.graphics.Color(startTime.toULong()), androidx.compose.ui.graphics.Color(endTime.toULong()), hint, subtitle, onAction, modifier) }

    /** An exam's status pill (app.planner.exam.StatusPill): [text] in the colour [endTime] on [startTime], raised by [weight] dp. */
    @JvmStatic
    fun TextWithWeight(text: String, startTime: Long, endTime: Long, weight: Float, composer: androidx.compose.runtime.Composer?, changed: Int) =
        composer!!.runComposable { app.planner.exam.StatusPill(text, androidx.compose.ui.graphics.Color(startTime.toULong()), androidx.compose.ui.graphics.Color(endTime.toULong()), androidx.compose.ui.unit.Dp(weight)) }

    /** The teacher's exams tab (app.planner.exam.ExamListContent), for callers that hold the composer. */
    @JvmStatic
    fun ExamListContent(courses: List<app.planner.model.TeacherExamSummary>?, title: String?, selectedIds: Set<String>, onSelect: () -> Unit, onToggle: (String) -> Unit, onSave: (String) -> Unit, onDismiss: () -> Unit, onRetry: () -> Unit, onClear: () -> Unit, composer: androidx.compose.runtime.Composer?, changed: Int) =
        composer!!.runComposable { app.planner.exam.ExamListContent(courses, title, selectedIds, onSelect, onToggle, onSave, onDismiss, onRetry, onClear) }

    /** Question number [index] of an exam form (app.planner.exam.TeacherQuestionItem); tapping its edit button runs [onSubmit]. */
    @JvmStatic
    fun ExamRow(exam: app.planner.model.TeacherQuestion, index: Int, onSubmit: () -> Unit, composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int) =
        composer!!.runComposable { app.planner.exam.TeacherQuestionItem(exam, index, onSubmit) }

    /** The empty state of a list: the planner's empty title and body. */
    @androidx.compose.runtime.Composable
    fun emptyState() {
        androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.padding(16.dp)) {
            androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.selvidor.app.R.string.planner_empty_title))
            androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.selvidor.app.R.string.planner_empty_body))
        }
    }

    /** A list item shown while loading: a progress indicator. */
    @androidx.compose.runtime.Composable
    fun loadingItem() {
        androidx.compose.material3.CircularProgressIndicator(androidx.compose.ui.Modifier.padding(16.dp))
    }

    /** A [label] in [color] after a small dot in [accent]. */
    @androidx.compose.runtime.Composable
    fun ColoredLabel(label: String, color: androidx.compose.ui.graphics.Color, accent: androidx.compose.ui.graphics.Color, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier, style: androidx.compose.ui.text.TextStyle = androidx.compose.material3.LocalTextStyle.current) {
        androidx.compose.foundation.layout.Row(modifier, verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            androidx.compose.material3.Text("•", color = accent)
            androidx.compose.material3.Text(label, androidx.compose.ui.Modifier.padding(start = 6.dp), color = color, style = style)
        }
    }

    /** The sign-out (logout) icon, built on first use by the profile card. */
    var logoutIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** The agent entry of the planner: its [label], tapped to open the agent ([onClick]). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun agentContent(label: String, onClick: () -> Unit) {
        app.api.screenBody(label, onClick)
    }

    /**
     * A padded section, for callers that hold the composer: [text] over [subtitle]; tapping it
     * (when [enabled]) hands [tag] to [onClick]; an icon described by [icon] runs [action]. The
     * restart lambda replays it.
     */
    @JvmStatic
    fun paddedSection(text: String, onClick: (String) -> Unit, tag: String, modifier: m0.m_2, subtitle: String, icon: String, style: Int, action: () -> Unit, elevation: Float, color: Int, enabled: Boolean, composer: b0.i_2, changed: Int, changed1: Int, defaults: Int) {
        val c = (composer as androidx.compose.runtime.Composer).startRestartGroup(0x2a61c7d1)
        c.runComposable {
            androidx.compose.foundation.layout.Row((modifier as? androidx.compose.ui.Modifier ?: androidx.compose.ui.Modifier).padding(16.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.weight(1f).clickable(enabled = enabled) { onClick(tag) }) {
                    androidx.compose.material3.Text(text)
                    if (subtitle.isNotEmpty()) androidx.compose.material3.Text(subtitle)
                }
                if (icon.isNotEmpty()) androidx.compose.material3.IconButton(onClick = action, enabled = enabled) {
                    androidx.compose.material3.Icon(androidx.compose.material.icons.namedIcon(icon), icon)
                }
            }
        }
        (c.endRestartGroup() as b0.a2_2?)?.d = app.chat.render.CardContentLambda(text, onClick, tag, modifier, subtitle, icon, style, action, elevation, color, enabled, changed, changed1, defaults)
    }

    /** A box around [content], for callers that hold the composer; the restart lambda replays it. */
    @JvmStatic
    fun container(modifier: m0.m_2, weight: Float, content: Function2<b0.i_2, Int, Unit>, composer: b0.i_2, changed: Int, defaults: Int) {
        val c = (composer as androidx.compose.runtime.Composer).startRestartGroup(0x2a61c7d2)
        c.runComposable {
            androidx.compose.foundation.layout.Box(modifier as? androidx.compose.ui.Modifier ?: androidx.compose.ui.Modifier) {
                content(androidx.compose.runtime.currentComposer, 0)
            }
        }
        (c.endRestartGroup() as b0.a2_2?)?.d = app.chat.render.WrapperContentLambda(modifier, weight, content, changed, defaults)
    }

    /**
     * A section (card) in [color] (or [colors]' container colour) around [content], clickable when
     * [onClick] is given and [enabled]; for callers that hold the composer.
     */
    @JvmStatic
    fun PlannerSection(modifier: modifiers.Modifier, shape: paint.Shape?, color: Long, enabled: Boolean, elevation: Float, onClick: (() -> Unit)?, colors: layout.ComposableListResult?, content: (Any?, app.planner.content.Composer, Int) -> Unit, composer: app.planner.content.Composer?, changed: Int, defaults: Int) {
        val c = (composer as androidx.compose.runtime.Composer).startRestartGroup(0x2a61c7d3)
        c.runComposable {
            // Bit i of defaults: parameter i was not passed (then its default: enabled, theme colour).
            var m = if (defaults and 1 != 0) androidx.compose.ui.Modifier else modifier as androidx.compose.ui.Modifier
            if (onClick != null && defaults and 32 == 0) m = m.clickable(enabled = defaults and 8 != 0 || enabled, onClick = onClick)
            val background = colors?.containerColor ?: if (defaults and 4 != 0) null else color
            androidx.compose.material3.Surface(m, color = background?.let { androidx.compose.ui.graphics.Color(it.toULong()) } ?: androidx.compose.material3.MaterialTheme.colorScheme.surface) {
                androidx.compose.foundation.layout.Column { content(this, androidx.compose.runtime.currentComposer, 0) }
            }
        }
        (c.endRestartGroup() as b0.a2_2?)?.d = app.chat.render.ScopeBodyLambda(modifier, shape, color, enabled, elevation, onClick, colors, content, changed, defaults)
    }

    /** [modifier] made tappable ([onClick]); bit 0 of [mask]: [enabled] not given (then enabled). */
    @JvmStatic
    fun clickableArea(modifier: androidx.compose.ui.Modifier, enabled: Boolean = true, onClick: () -> Unit, mask: Int = 0): androidx.compose.ui.Modifier =
        modifier.clickable(enabled = mask and 1 != 0 || enabled, onClick = onClick)

    /** The output languages (Arabic, English) as chips, [value] marked; a tap hands its code to [onPick]. */
    @JvmStatic
    fun languageSelector(value: String?, onPick: (String) -> Unit, modifier: androidx.compose.ui.Modifier, composer: app.planner.content.Composer?, changed: Int, defaults: Int) =
        (composer as androidx.compose.runtime.Composer).runComposable {
            androidx.compose.foundation.layout.Row(modifier) {
                listOf("ar" to com.selvidor.app.R.string.language_arabic, "en" to com.selvidor.app.R.string.language_english).forEach { (code, name) ->
                    androidx.compose.material3.FilterChip(value == code, { onPick(code) }, { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(name)) })
                }
            }
        }

    /** [text] as a tappable row, for callers that hold the composer; a tap hands [text] to [onClick]. */
    @JvmStatic
    fun TextActionRow(text: String, onClick: (String) -> Unit, modifier: m0.m_2, composer: b0.i_2, changed: Int, defaults: Int) =
        textAction(0, text, onClick, modifier, composer, changed, defaults)

    /** [text] as a chip, for callers that hold the composer; a tap hands [text] to [onClick]. */
    @JvmStatic
    fun TextActionChip(text: String, onClick: (String) -> Unit, modifier: m0.m_2, composer: b0.i_2, changed: Int, defaults: Int) =
        textAction(1, text, onClick, modifier, composer, changed, defaults)

    /** [text] as a text button, for callers that hold the composer; a tap hands [text] to [onClick]. */
    @JvmStatic
    fun TextActionButton(text: String, onClick: (String) -> Unit, modifier: m0.m_2, composer: b0.i_2, changed: Int, defaults: Int) =
        textAction(2, text, onClick, modifier, composer, changed, defaults)

    private fun textAction(kind: Int, text: String, onClick: (String) -> Unit, modifier: m0.m_2, composer: b0.i_2, changed: Int, defaults: Int) {
        val c = (composer as androidx.compose.runtime.Composer).startRestartGroup(0x2a61c7e0 + kind)
        c.runComposable {
            // Bit 2 of defaults: no modifier given.
            val m = if (defaults and 4 != 0) androidx.compose.ui.Modifier else modifier as androidx.compose.ui.Modifier
            when (kind) {
                0 -> androidx.compose.foundation.layout.Row(m.clickable { onClick(text) }) { androidx.compose.material3.Text(text) }
                1 -> androidx.compose.material3.SuggestionChip(onClick = { onClick(text) }, label = { androidx.compose.material3.Text(text) }, modifier = m)
                else -> androidx.compose.material3.TextButton(onClick = { onClick(text) }, modifier = m) { androidx.compose.material3.Text(text) }
            }
        }
        (c.endRestartGroup() as b0.a2_2?)?.d = app.chat.render.SwitchableContentLambda(text, onClick, modifier, changed, defaults, kind)
    }

    /** [items] one a row, for callers that hold the composer; tapping one hands it to [onItemClick]. */
    @JvmStatic
    fun ItemList(items: List<*>, onItemClick: (Any?) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        val c = composer.startRestartGroup(0x2a61c7e5)
        c.runComposable {
            androidx.compose.foundation.layout.Column {
                for (item in items) androidx.compose.material3.Text(item.toString(), androidx.compose.ui.Modifier.clickable { onItemClick(item) })
            }
        }
        (c.endRestartGroup() as b0.a2_2?)?.d = com.selvidor.app.feature.chat.ChatContentLambda(items, onItemClick, changed, 1)
    }

    /**
     * The upload's status, for callers that hold the composer: the file's name, its status line
     * and, while it runs, a spinner; the close button runs [onDismiss].
     */
    @JvmStatic
    fun StatusMessageRow(state: app.ui.progress.ProgressState, onDismiss: () -> Unit, composer: Any, changed: Int) {
        (composer as androidx.compose.runtime.Composer).runComposable {
            androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                if (state.running) androidx.compose.material3.CircularProgressIndicator()
                androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.weight(1f)) {
                    state.fileName?.let { androidx.compose.material3.Text(it) }
                    state.statusText?.let { androidx.compose.material3.Text(it) }
                }
                androidx.compose.material3.IconButton(onClick = onDismiss) {
                    androidx.compose.material3.Icon(androidx.compose.material.icons.namedIcon("Filled.Close"), androidx.compose.ui.res.stringResource(com.selvidor.app.R.string.common_close))
                }
            }
        }
    }

    /**
     * [ShimmerText] with a line limit, for holders that pass the colours as packed longs: [text] in
     * [color] and [style], at most [maxLines] lines. Bit 8 of [mask]: no modifier; 16: the current
     * text style; 32: no line limit.
     */
    @JvmStatic
    fun ShimmerText(text: String, color: Long, highlight: Long, modifier: androidx.compose.ui.Modifier, style: androidx.compose.ui.text.TextStyle, maxLines: Int, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int) {
        val c = composer.startRestartGroup(-2001426125)
        c.runComposable {
            androidx.compose.material3.Text(
                text,
                if (mask and 8 != 0) androidx.compose.ui.Modifier else modifier,
                color = androidx.compose.ui.graphics.Color(color.toULong()),
                style = if (mask and 16 != 0) androidx.compose.material3.LocalTextStyle.current else style,
                maxLines = if (mask and 32 != 0) Int.MAX_VALUE else maxLines,
            )
        }
        c.endRestartGroup()?.updateScope(app.ui.compose.StringTextLambda(text, color, highlight, modifier, style, maxLines, changed, mask))
    }

    /**
     * A list of choices under [title], [subtitle] and [hint], for callers that hold the composer:
     * one row per item (its text, checked while it is in [selectedIds]); checking a row hands the
     * item to [onAdd], tapping its text to [onEdit], its delete button to [onDelete]. Under the
     * list: back ([onBack]), retry ([onRefresh]), select all ([onSelect]) and cancel ([onDismiss]).
     */
    @JvmStatic
    fun ChoiceListSection(items: List<*>, title: String, subtitle: String, selectedIds: Set<String>, hint: String, onAdd: v6.c_2<Any?, Any?>, onEdit: v6.c_2<Any?, Any?>, onDelete: v6.c_2<Any?, Any?>, onBack: v6.a_2<Any?>, onRefresh: v6.a_2<Any?>, onSelect: v6.a_2<Any?>, onDismiss: v6.a_2<Any?>, composer: b0.i_2, changed: Int, changed1: Int) {
        val c = (composer as androidx.compose.runtime.Composer).startRestartGroup(0x4c1d5e21)
        c.runComposable {
            androidx.compose.foundation.layout.Column {
                androidx.compose.material3.Text(title)
                androidx.compose.material3.Text(subtitle)
                androidx.compose.material3.Text(hint)
                for (item in items) {
                    val text = item as? String ?: item.toString()
                    androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                        androidx.compose.material3.Checkbox(checked = text in selectedIds, onCheckedChange = { onAdd(item) })
                        androidx.compose.material3.Text(text, androidx.compose.ui.Modifier.weight(1f).clickable { onEdit(item) })
                        androidx.compose.material3.TextButton(onClick = { onDelete(item) }) { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.selvidor.app.R.string.agent_tasks_delete)) }
                    }
                }
                androidx.compose.foundation.layout.Row {
                    androidx.compose.material3.TextButton(onClick = { onBack() }) { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.selvidor.app.R.string.planner_back)) }
                    androidx.compose.material3.TextButton(onClick = { onRefresh() }) { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.selvidor.app.R.string.notif_retry)) }
                    androidx.compose.material3.TextButton(onClick = { onSelect() }) { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.selvidor.app.R.string.teacher_bank_select_all)) }
                    androidx.compose.material3.TextButton(onClick = { onDismiss() }) { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.selvidor.app.R.string.common_cancel)) }
                }
            }
        }
        (c.endRestartGroup() as b0.a2_2?)?.d = app.planner.exam.PlannerScreenLambda(items, title, subtitle, selectedIds, hint, onAdd, onEdit, onDelete, onBack, onRefresh, onSelect, onDismiss, changed, changed1)
    }
}
