// Stand-in for a Compose UI type under an invented name (ui.Modifier); the real type implements it.
package ui;

public interface Modifier extends m0.m_2 {
}
