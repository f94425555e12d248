// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under an invented name: a holder of one value.
package support;

public final class Reference {
    public Object value;
}
