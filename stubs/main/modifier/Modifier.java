// Stand-in for a Compose UI type under an invented name (modifier.Modifier); the real type implements it.
package modifier;

public interface Modifier {
}
