// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under its minified name: m = element.
package kotlin.jvm.internal;

public final class v_2 implements java.io.Serializable {
    public Object m;

    @Override
    public String toString() { return String.valueOf(m); }
}
