// Stand-in for kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED under an invented name: the real marker.
package suspension;

public final class SuspendMarker {
    private SuspendMarker() {}

    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
