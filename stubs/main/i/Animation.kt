// Stand-in for Compose animation types under their minified names (package i): g0_2 =
// AnimatedVisibilityScope, which the real-named interface extends.
package i

interface g0_2
