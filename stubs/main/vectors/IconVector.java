// Stand-in for Compose UI's ImageVector under an invented name (vectors.IconVector); ImageVector
// implements it.
package vectors;

public interface IconVector {
}
