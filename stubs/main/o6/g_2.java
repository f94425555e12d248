// Stand-in for a kotlin.coroutines interface under a minified name (o6.g_2) that the app's
// ComposeUtils implements; no member of it is called, so it declares none.
package o6;

public interface g_2 {
}
