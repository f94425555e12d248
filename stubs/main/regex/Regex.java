// Stand-in for kotlin.text.Regex under an invented name (regex.Regex): ctor(pattern) and replace;
// the real Regex does the work.
package regex;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class Regex {
    public final kotlin.text.Regex real;

    public Regex(String pattern) { this.real = new kotlin.text.Regex(pattern); }

    public String replace(CharSequence input, String replacement) { return real.replace(input, replacement); }

    public String replace(CharSequence input, Function1<? super MatchResult, ? extends CharSequence> transform) {
        return real.replace(input, transform);
    }

    @Override
    public String toString() { return real.toString(); }
}
