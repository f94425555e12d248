// Stand-in for an R8-merged lambda class the build put in l1 (y_2): its instance M is the default
// factory of the app's LocalReaderPalette. Nothing in the app provides that local and the reader
// reads it bare, so the default is the palette the theme picks when it is not dark: LIGHT.
package l1;

import kotlin.jvm.functions.Function0;

public final class y_2 implements Function0<Object> {
    public static final y_2 M = new y_2();

    private y_2() {}

    @Override
    public Object invoke() {
        return app.reader.ReaderPalette.LIGHT;
    }
}
