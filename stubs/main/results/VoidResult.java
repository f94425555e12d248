// Stand-in for kotlin.Unit under an invented spelling: INSTANCE is Unit itself.
package results;

public final class VoidResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private VoidResult() {
    }
}
