// Stand-in for Compose UI's LayoutDirection under an invented package (app.range): the same type.
package app.range

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
