// Stand-in for Compose UI's ImeOptions under its minified name (r1.m_2); callers only pass it on.
package r1;

public interface m_2 {
}
