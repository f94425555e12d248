// Stand-in for kotlin.Result.Failure under its minified name (l6.f_2): the failed outcome of a
// Result, holding its exception.
package l6;

import java.io.Serializable;

public final class f_2 implements Serializable {
    public final Throwable exception;

    public f_2(Throwable exception) { this.exception = exception; }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && java.util.Objects.equals(exception, ((f_2) other).exception);
    }

    @Override
    public int hashCode() { return exception.hashCode(); }

    @Override
    public String toString() { return "Failure(" + exception + ")"; }
}
