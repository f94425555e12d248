// Stand-in for Compose UI's resource readers: strings (through LocalContext's resources, so the
// app's strings.xml values show), plurals, colours, dimensions, and painters for drawables (a
// placeholder painter that names the drawable; nothing is drawn).
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.painter.ResourcePainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp

@Composable
@ReadOnlyComposable
fun stringResource(id: Int): String {
    LocalConfiguration.current
    return LocalContext.current.resources.getString(id)
}

@Composable
@ReadOnlyComposable
fun stringResource(id: Int, vararg formatArgs: Any): String {
    LocalConfiguration.current
    return LocalContext.current.resources.getString(id, *formatArgs)
}

@Composable
@ReadOnlyComposable
fun pluralStringResource(id: Int, count: Int): String = LocalContext.current.resources.getQuantityString(id, count)

@Composable
@ReadOnlyComposable
fun pluralStringResource(id: Int, count: Int, vararg formatArgs: Any): String =
    LocalContext.current.resources.getQuantityString(id, count, *formatArgs)

@Composable
@ReadOnlyComposable
fun stringArrayResource(id: Int): Array<String> = LocalContext.current.resources.getStringArray(id)

@Composable
@ReadOnlyComposable
fun colorResource(id: Int): Color = Color(LocalContext.current.resources.getColor(id, LocalContext.current.theme))

@Composable
@ReadOnlyComposable
fun dimensionResource(id: Int): Dp {
    val res = LocalContext.current.resources
    return Dp(res.getDimension(id) / res.displayMetrics.density)
}

@Composable
fun painterResource(id: Int): Painter {
    val context = LocalContext.current
    return remember(id) { ResourcePainter(id, runCatching { context.resources.getResourceEntryName(id) }.getOrDefault(id.toString())) }
}

@Composable
fun vectorResource(id: Int): ImageVector {
    val context = LocalContext.current
    return remember(id) {
        ImageVector.Builder(runCatching { context.resources.getResourceEntryName(id) }.getOrDefault(id.toString()),
            Dp(24f), Dp(24f), 24f, 24f).build()
    }
}

@Composable
fun ImageVector.Companion.vectorResource(id: Int): ImageVector = androidx.compose.ui.res.vectorResource(id)

/** The string readers as code that holds the composer by hand calls them. */
object ResourceStrings {
    @JvmStatic
    fun string(id: Int, composer: Composer): String {
        val context = composer.consume(LocalContext)
        return context.resources.getString(id)
    }

    @JvmStatic
    fun string(id: Int, formatArgs: Array<out Any?>, composer: Composer): String {
        val context = composer.consume(LocalContext)
        return context.resources.getString(id, *formatArgs)
    }
}

/** stringResource as code that holds its composer by hand calls it (ResourceStrings.string). */
fun stringResource(id: Int, composer: Composer): String = ResourceStrings.string(id, composer)

/** stringResource with format arguments, as code that holds its composer by hand calls it. */
fun stringResource(id: Int, formatArgs: Array<out Any?>, composer: Composer): String = ResourceStrings.string(id, formatArgs, composer)
