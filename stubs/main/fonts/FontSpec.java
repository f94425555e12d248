// Stand-in for Compose UI's Font under an invented name (fonts.FontSpec); Font extends it.
package fonts;

public interface FontSpec {
}
