package app.planner.exam

import androidx.compose.material.icons.namedIcon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.planner.content.ComposeStyleKey
import app.theme.LocalExtendedColors
import kotlin.coroutines.CoroutineContext

// What the merged teacher lambdas (PlannerLambda) draw with: their icons, the theme's colours
// read through the theme key, and the context joining of their library modes.

/** The menu and sheet icons of the teacher and workspace lambdas. */
object NotionIcons {
    fun X(): ImageVector = namedIcon("Filled.Close")
    fun Options(): ImageVector = namedIcon("Filled.MoreVert")
    fun Edit(): ImageVector = namedIcon("Filled.Edit")
    fun Move(): ImageVector = namedIcon("AutoMirrored.Filled.DriveFileMove", autoMirror = true)
    fun Trash(): ImageVector = namedIcon("Filled.Delete")
}

/** The current theme's soft ink, read through the theme's colours key. */
internal val ComposeStyleKey.inkSoft: Color @Composable get() = LocalExtendedColors.current.inkSoft

/** The current theme's coral (destructive actions). */
internal val ComposeStyleKey.coral: Color @Composable get() = LocalExtendedColors.current.coral

/** [left] with [element] added after it (CoroutineContext.plus's joining step). */
internal fun CombinedContext(left: CoroutineContext, element: CoroutineContext.Element): CoroutineContext = left + element
