// Stand-in for kotlin.jvm.internal.Lambda(arity) under its minified name (kotlin.jvm.internal.j_2):
// the real class does the work.
package kotlin.jvm.internal;

public abstract class j_2 extends Lambda<Object> {
    public j_2(int arity) { super(arity); }
}
