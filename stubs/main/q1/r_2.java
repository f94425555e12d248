// Stand-in for Compose UI's FontFamily.Resolver under its minified name (q1.r_2).
package q1;

public interface r_2 {
}
