// Stand-in for Compose UI's Alignment.Horizontal under an invented name (ui.HorizontalAlignment).
package ui;

public interface HorizontalAlignment {
}
