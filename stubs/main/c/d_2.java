// Stand-in for an R8-merged draw lambda of material3 (minified c.d_2; tag 2 = the slider track's
// draw block, with its colours and positions). Nothing is drawn in the stand-in renderer.
package c;

import kotlin.Unit;

public final class d_2 implements v6.c_2<Object, Unit> {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final int tag;

    public d_2(Object a, Object b, Object c, Object d, Object e, int tag) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.tag = tag;
    }

    @Override
    public Unit invoke(Object drawScope) {
        return Unit.INSTANCE;
    }
}
