// Stand-in for Compose UI's ImageVector under an invented name (graphics.IconResource); ImageVector
// implements it.
package graphics;

public interface IconResource {
}
