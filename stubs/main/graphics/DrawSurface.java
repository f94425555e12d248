// Stand-in for a Compose UI type under an invented name (graphics.DrawSurface); the real type implements it.
package graphics;

public interface DrawSurface {
}
