// Stand-in for Compose UI's Brush under its minified name (r0.m_2); Brush extends it.
package r0;

public abstract class m_2 {
}
