// Stand-in for Compose UI's SubcomposeLayoutState under an invented name (layout.LayoutContent):
// the first argument of SubcomposeLayout. SubcomposeLayoutState implements it.
package layout;

public interface LayoutContent {
}
