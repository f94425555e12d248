// Stand-in for a Compose UI type under an invented name (paint.Shape); the real type implements it.
package paint;

public interface Shape {
}
