// Stand-in for kotlin.jvm.internal.Ref.BooleanRef under its minified name: m = element.
package kotlin.jvm.internal;

public final class r_2 implements java.io.Serializable {
    public boolean m;

    @Override
    public String toString() { return String.valueOf(m); }
}
