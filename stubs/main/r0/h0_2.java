// Stand-in for Compose UI's Shape under its minified name (r0.h0_2); Shape extends it.
package r0;

public interface h0_2 {
}
