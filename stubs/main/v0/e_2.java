// Stand-in for Compose UI's ImageVector under its minified name (v0.e_2); ImageVector implements it.
package v0;

public interface e_2 {
}
