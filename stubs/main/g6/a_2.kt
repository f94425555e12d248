// Stand-in for a minified holder of a colour (g6.a_2, read through its field a): the agent's
// onboarding takes its submit button's enabled background from it.
package g6

import androidx.compose.ui.graphics.Color

class a_2(val a: Color)
