/*
 * Acts as a two-argument lambda whose m picks the job: m 0 composes navigation entry n through
 * t.b1_2, and any other m turns a pointer change into a new stroke. Fields n to q are untyped and
 * cast per branch, so they must match the chosen m.
 */
package androidx.navigation.compose

import app.reader.CanvasState
import app.reader.DrawingTool
import app.reader.Stroke
import app.reader.StrokeStyle
import f.ContentScreens
import kotlin.jvm.internal.Lambda

class i_2(
    val n: Any?,
    val o: Any?,
    val p: Any?,
    val q: Any?,
    val m: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (m) {
            0 -> {
                val composer = p1 as b0.i_2
                // Only a masked value of 2 can skip: p2 = 2 gives 2 and 0xb = 2, but p2 = 3 gives
                // 3 and the entry is drawn.
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as b0.z_2
                    if (composerImpl.H()) {
                        composerImpl.c0()
                        return Unit
                    }
                }
                val entry = n as b3.l_2
                t.b1_2.j(entry, k.t_2(25, p as l_2, entry), composer)
                t.b1_2.v(entry, o as j0.d_2, e7.x.X(composer, -497631156, l.a0_2(12, q as k_2, entry)), composer, 456)
                Unit
            }
            else -> {
                val change = p1 as a1.x
                change.a()
                val position = change.c
                // Starts a stroke at the pointer position on the current canvas.
                val stroke: Stroke? = ContentScreens.startStroke(
                    q0.c_2.c(position),
                    q0.c_2.d(position),
                    StrokeStyle(),
                    (n as () -> Any?).invoke() as CanvasState?,
                )
                // A null stroke changes nothing; otherwise q always holds it, and p gets it only
                // for the INK tool.
                if (stroke != null) {
                    (q as b0.i1_2).value = stroke
                    if (o as DrawingTool == DrawingTool.INK) {
                        (p as k0.t_2).add(stroke)
                    }
                }
                Unit
            }
        }
    }
}
