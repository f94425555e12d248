// Stand-in for a Compose UI node type under its minified name (f1.h1_2): callers only cast to it;
// LayoutNode implements it.
package f1;

public interface h1_2 {
}
