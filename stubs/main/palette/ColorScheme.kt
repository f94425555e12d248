// Stand-in for Material 3's ColorScheme under an invented name (palette.ColorScheme).
package palette

typealias ColorScheme = androidx.compose.material3.ColorScheme
