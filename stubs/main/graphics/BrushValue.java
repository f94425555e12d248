// Stand-in for a Compose UI type under an invented name (graphics.BrushValue); the real type implements it.
package graphics;

public interface BrushValue {
}
