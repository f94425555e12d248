// Stand-in for Compose UI's Modifier interface under its minified name (m0.m_2); the real
// androidx.compose.ui.Modifier extends it.
package m0;

public interface m_2 {
}
