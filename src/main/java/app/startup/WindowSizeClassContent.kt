/*
 * Measures the activity's window in pixels, using whichever source the running API level allows,
 * and converts the size to dp with the current density. Width and height are each sorted into
 * three classes, and the two indices are passed to c_2. The result goes to WindowSizeClassScope
 * inside a CompositionLocalProvider that exposes ten of the activity's values through LocalConfig.
 * WindowSizeClassWithTheme wraps all of this in AppTheme.
 */
package app.startup

import a0.c_2
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.progress.LocalConfig
import app.window.WindowMetricsHelper
import app.windowdecor.WindowDecorators
import com.selvidor.app.MainActivity
import java.lang.reflect.InvocationTargetException

@Composable
fun WindowSizeClassContent(
    activity: MainActivity
) {
    // Reading LocalConfiguration makes this composable depend on configuration changes, so the
    // bounds are recomputed even though the value is unused.
    LocalConfiguration.current
    val density = LocalDensity.current
    // Декоратор вызывается, его результат не используется
    WindowDecorators.metricsDecorator(WindowMetricsHelper) as WindowMetricsHelper

    // --- Получение границ окна в зависимости от версии API ---
    val rect: Rect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        activity.windowManager.currentWindowMetrics.bounds
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        try {
            // На API 29 границы читаются из скрытого поля windowConfiguration через рефлексию.
            val config = activity.resources.configuration
            val windowConfigurationField = Configuration::class.java.getDeclaredField("windowConfiguration")
            windowConfigurationField.isAccessible = true
            val windowConfiguration = windowConfigurationField.get(config)
            val getBounds = windowConfiguration.javaClass.getDeclaredMethod("getBounds")
            val bounds = getBounds.invoke(windowConfiguration) as Rect
            // The copy keeps later changes away from the Rect owned by the hidden configuration
            // object.
            Rect(bounds)
        } catch (e: NoSuchFieldException) {

            // Each reflection failure is logged under tag "b" and falls back to
            // WindowMetricsHelper, the same source API 28 uses.
            Log.w("b", e)
            WindowMetricsHelper.getBounds(activity)
        } catch (e: NoSuchMethodException) {

            Log.w("b", e)
            WindowMetricsHelper.getBounds(activity)
        } catch (e: IllegalAccessException) {

            Log.w("b", e)
            WindowMetricsHelper.getBounds(activity)
        } catch (e: InvocationTargetException) {

            Log.w("b", e)
            WindowMetricsHelper.getBounds(activity)
        }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // API 28 (P): границы вычисляет вспомогательный класс
        WindowMetricsHelper.getBounds(activity)
    } else {
        // API < 28: размер берётся из Display, при необходимости добавляется высота navigation bar
        val rect = Rect()
        val display = activity.windowManager.defaultDisplay
        @Suppress("DEPRECATION")
        display.getRectSize(rect)
        // The navigation bar adjustment runs only outside multi-window mode. Otherwise the rect
        // from getRectSize is used as is.
        if (!activity.isInMultiWindowMode) {
            val realSize = Point()
            @Suppress("DEPRECATION")
            display.getRealSize(realSize)
            // Компенсируем navigation bar корректировкой bottom/right
            val resourceId =
                activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            // A resource id of 0 means the height counts as 0, so neither edge moves.
            val navHeight = if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId) else 0
            // Example: bottom 1794 plus a 126 px bar equals a real height of 1920, so bottom
            // becomes 1920. If that fails, the right edge is tested against the real width.
            if (rect.bottom + navHeight == realSize.y) {
                rect.bottom += navHeight
            } else if (rect.right + navHeight == realSize.x) {
                rect.right += navHeight
            }
        }
        rect
    }
    val wmRect = Rect(rect.left, rect.top, rect.right, rect.bottom)
    val wmSize = Size(wmRect.right - wmRect.left.toFloat(), wmRect.bottom - wmRect.top.toFloat())
    // For example, a 1080x2340 px window at density 2.75 becomes about 392.7x850.9 dp.
    val dpSize = with(density) {
        wmSize.toDpSize()
    }
    // Классы ширины и высоты по порогам в dp
    val width = dpSize.width
    require(width >= 0.dp) { "Width must not be negative" }
    // Width class: below 600 dp is 0, from 600 up to 840 dp is 1, and 840 dp or more is 2, so
    // 392.7 dp gives 0. A negative width throws IllegalArgumentException first.
    val widthSizeClass = if (width < 600.dp) 0 else if (width < 840.dp) 1 else 2
    val height = dpSize.height
    require(height >= 0.dp) { "Height must not be negative" }
    // Height class uses 480 and 900 dp as thresholds, so 850.9 dp gives 1.
    val heightSizeClass = if (height < 480.dp) 0 else if (height < 900.dp) 1 else 2
    val windowSizeClass = c_2(widthSizeClass, heightSizeClass)
    // Each value is read through .value at this composition and is visible to everything
    // WindowSizeClassScope composes.
    CompositionLocalProvider(
        LocalConfig.LocalHomeSnapshot provides activity.homeSnapshot.value,
        LocalConfig.LocalNotificationSnapshot provides activity.notificationSnapshot.value,
        LocalConfig.LocalReminderSnapshot provides activity.reminderSnapshot.value,
        LocalConfig.LocalClassRegistry provides activity.classRegistry.value,
        LocalConfig.LocalRemoteSource provides activity.remoteSource.value,
        LocalConfig.LocalSyncSnapshot provides activity.syncSnapshot.value,
        LocalConfig.LocalDiagramRepository provides activity.diagramRepository.value,
        LocalConfig.LocalAuthRepository provides activity.authRepository.value,
        LocalConfig.LocalProfileSnapshot provides activity.profileSnapshot.value,
        LocalConfig.LocalAgentRepository provides activity.agentRepository.value
    ) {
        WindowSizeClassScope(windowSizeClass = windowSizeClass)
    }
}

/**
 * Composes WindowSizeClassContent inside AppTheme, so the theme applies to the whole
 * size-dependent tree.
 */
@Composable
fun WindowSizeClassWithTheme(
    activity: MainActivity
) {
    AppTheme(
        content = {
            WindowSizeClassContent(activity = activity)
        }
    )
}
