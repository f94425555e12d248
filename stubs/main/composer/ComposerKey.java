// Stand-in for the type of the Compose runtime's Composer.Empty marker under an invented name
// (composer.ComposerKey).
package composer;

public interface ComposerKey {
}
