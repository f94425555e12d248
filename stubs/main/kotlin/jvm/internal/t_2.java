// Stand-in for kotlin.jvm.internal.Ref.IntRef under its minified name: m = element.
package kotlin.jvm.internal;

public final class t_2 implements java.io.Serializable {
    public int m;

    @Override
    public String toString() { return String.valueOf(m); }
}
