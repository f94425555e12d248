// Stand-in for Compose UI's TextAlign under an invented name (style.TextAlign).
package style

typealias TextAlign = w1.l_2
