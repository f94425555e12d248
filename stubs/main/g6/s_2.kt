// Stand-in for Compose UI's SoftwareKeyboardController under its minified spelling (g6.s_2): the
// agent's onboarding submit, the scope sheet's confirm and a chat action hide the keyboard through
// a() and b(). androidx.compose.ui.platform.SoftwareKeyboardController extends it.
package g6

interface s_2 {
    fun a()

    fun b()
}
