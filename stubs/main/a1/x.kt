// Stand-in for Compose UI's PointerInputChange under its minified name (a1.x): a() consumes it,
// c is its position (a packed Offset).
package a1

interface x {
    fun a()
    val c: Long
}
