// Stand-in for Compose UI's PinnableContainer under an invented name (pinning.PointerHandle): a
// container that can be pinned (acquire) and let go (release).
package pinning

interface PointerHandle : handles.HandleImpl {
    /** Pins the container and hands back its handle. */
    fun acquire(): handles.HandleImpl
}
