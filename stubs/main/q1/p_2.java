// Stand-in for a font-package interface of Compose UI under a minified name (q1.p_2) that the app's
// ComposeUtils implements; no member of it is called, so it declares none.
package q1;

public interface p_2 {
}
