// Stand-in for material3-window-size-class's WindowSizeClass under its minified name a0.c_2: the
// width and height size classes (0 compact, 1 medium, 2 expanded) of the window.
package a0

data class c_2(val widthSizeClass: Int, val heightSizeClass: Int)
