// Stand-in for Compose UI's FontFamily under its minified name (q1.e0_2); FontFamily extends it.
package q1;

public abstract class e0_2 {
}
