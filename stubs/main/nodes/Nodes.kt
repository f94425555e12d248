// Stand-in for the Compose runtime's Updater.set and invalidApplier under invented holders
// (package nodes). NodeUpdates.zoomInIcon is a cached icon R8 kept beside them.
package nodes

import androidx.compose.runtime.Composer

internal fun setOnNode(composer: Composer, value: Any?, setter: Function2<*, *, *>) {
    @Suppress("UNCHECKED_CAST")
    val block = setter as Function2<Any?, Any?, Unit>
    // The slot is read also while inserting, so that updateRememberedValue writes the slot it read.
    val old = composer.rememberedValue()
    if (composer.inserting || old != value) {
        composer.updateRememberedValue(value)
        composer.apply<Any?, Any?>(value) { block(this, it) }
    }
}

object Updater {
    @JvmStatic fun set(composer: Composer, value: Any?, setter: Function2<*, *, *>) = setOnNode(composer, value, setter)
    @JvmStatic fun invalidApplier(): Nothing = androidx.compose.runtime.invalidApplier()
}

object NodeUpdates {
    @JvmStatic fun set(composer: Composer, value: Any?, setter: Function2<*, *, *>) = setOnNode(composer, value, setter)
    @JvmStatic fun invalidApplier(): Nothing = androidx.compose.runtime.invalidApplier()

    @JvmStatic var zoomInIcon: androidx.compose.ui.graphics.vector.ImageVector? = null
}
