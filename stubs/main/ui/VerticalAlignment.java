// Stand-in for Compose UI's Alignment.Vertical under an invented name (ui.VerticalAlignment).
package ui;

public interface VerticalAlignment {
}
