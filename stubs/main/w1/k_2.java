// Stand-in for a Compose UI text-style type under its minified name (w1.k_2); callers only cast
// to it (a hyphenation/line-break style passed through to a text composable).
package w1;

public interface k_2 {
}
