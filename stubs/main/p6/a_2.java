// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons under its minified name (p6.a_2):
// COROUTINE_SUSPENDED is the real marker, so Kotlin and kotlinx recognise it.
package p6;

public final class a_2 {
    private a_2() {}

    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
