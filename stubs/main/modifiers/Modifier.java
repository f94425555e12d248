// Stand-in for a Compose UI type under an invented name (modifiers.Modifier); the real type implements it.
package modifiers;

public interface Modifier {
}
