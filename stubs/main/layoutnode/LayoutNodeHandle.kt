// Stand-in for Compose UI's Remeasurement under an invented name (layoutnode.LayoutNodeHandle).
package layoutnode

interface LayoutNodeHandle {
    fun forceRemeasure()
}
