// Stand-in for Compose UI's PinnableContainer.PinnedHandle under an invented name
// (handles.HandleImpl): release() lets go of a pin.
package handles

interface HandleImpl {
    fun release()
}
