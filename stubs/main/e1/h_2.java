// Stand-in for Compose UI's ModifierLocalReadScope (minified e1.h_2): h(local) reads a modifier
// local's current value.
package e1;

public interface h_2 {
    Object h(i_2 local);
}
