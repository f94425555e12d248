// Stand-in for Tink's Util (minified z4.x): a = the Android API level, null off Android.
package z4;

public final class x {
    public static final Integer a =
            "The Android Project".equals(System.getProperty("java.vendor")) ? android.os.Build.VERSION.SDK_INT : null;

    private x() {
    }
}
