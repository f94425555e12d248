package com.selvidor.app.feature.planner

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.runComposable
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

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

    /** Flow.distinctUntilChanged(). */
    @JvmStatic
    fun <T> distinctUntilChanged(flow: kotlinx.coroutines.flow.Flow<T>): kotlinx.coroutines.flow.Flow<T> =
        flow.distinctUntilChanged()

    /** Flow.first(predicate). */
    @JvmStatic
    suspend fun <T> first(flow: kotlinx.coroutines.flow.Flow<T>, predicate: suspend (T) -> Boolean): T =
        flow.first { predicate(it) }
}
