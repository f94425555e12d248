// Stand-in for a Compose UI type under an invented name (modifiers.ModifierElement); the real type implements it.
package modifiers;

public interface ModifierElement {
}
