// Stand-in for Compose UI's layout types under their minified names (package d1): MeasurePolicy
// (i0_2, e = measure), MeasureScope (l0_2), PlacementScope (v0_2), SubcomposeMeasureScope (f1_2,
// t0 = subcompose), SlotIdsSet (g1_2), SubcomposeSlotReusePolicy (h1_2: b = getSlotsToRetain, e =
// areCompatible), SubcomposeLayoutState (e1_2). The real types implement them.
package d1

import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.unit.LayoutDirection

interface i0_2 {
    fun e(scope: Any?, measurables: List<*>, constraints: Long): Any?
}

interface l0_2 {
    val layoutDirection: LayoutDirection
}

interface v0_2

interface f1_2 {
    fun t0(slotId: Any?, content: Function2<*, *, *>): List<*>
}

interface g1_2 {
    fun clear()
}

interface h1_2 {
    fun b(slotIds: g1_2)
    fun e(slotId: Any?, reusableSlotId: Any?): Boolean
}

class e1_2(policy: h1_2?) : SubcomposeLayoutState(policy)

/** An element type the decompiled code keeps in arrays: layout coordinates (u = localToWindow). */
interface s_2 {
    fun u(relativeToLocal: androidx.compose.ui.geometry.Offset): androidx.compose.ui.geometry.Offset = relativeToLocal
}
