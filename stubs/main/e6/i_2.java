// Stand-in for a library interface under a minified name (e6.i_2) that the app's ComposeUtils
// implements; no member of it is called, so it declares none.
package e6;

public interface i_2 {
}
