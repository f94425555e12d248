// Stand-in for Compose UI's Constraints helpers (minified f.f_2): v = Constraints(...)$default
// with a default mask, q0 = constrain(size). z0 (an icon getter R8 put here) is not a UI-core
// member and is left to the icons stand-in.
package f

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain

object f_2 {
    /** Constraints(minWidth?, maxWidth?...) as the decompiled code calls it: bits of mask = left out. */
    @JvmStatic
    fun v(a: Int, b: Int, mask: Int): Long {
        // The two given values are max width and max height when bits 0 and 2 are set (min
        // width and min height left out), else min and max width.
        val c = if (mask and 1 != 0 && mask and 4 != 0) Constraints(0, a, 0, b)
        else if (mask == 15) Constraints()
        else Constraints(a, b, 0, Constraints.Infinity)
        return c.value
    }

    /** The coach-mark icon R8 kept here. */
    @JvmStatic
    fun z0(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.ui.res.CoreIcons.info

    @JvmStatic
    fun q0(constraints: Long, size: Long): Long = Constraints(constraints).constrain(IntSize(size)).packedValue
}
