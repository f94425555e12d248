// Stand-in for Compose UI's VisualTransformation under its minified name (r1.l0_2).
package r1;

public interface l0_2 {
}
