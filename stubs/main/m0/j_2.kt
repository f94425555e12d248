// Stand-in for Compose UI's Modifier.Companion under its minified name (m0.j_2): the empty Modifier,
// whose instance is c (decompiled code keeps it in a local of this type and passes it as a Modifier).
package m0

import androidx.compose.ui.Modifier

class j_2 private constructor() : Modifier by Modifier.Companion {
    override fun then(other: Modifier): Modifier = other
    override fun toString() = "Modifier"

    companion object {
        @JvmField val c = j_2()
    }
}
