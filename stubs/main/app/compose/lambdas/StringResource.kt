// Stand-in for Compose UI's stringResource (androidx.compose.ui.res) under the spelling re-homed in
// an app package that the teacher labels call, with the composer passed by hand.
package app.compose.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.callComposable

/** The string [id] in the composition's locale. */
fun stringResource(id: Int, composer: Composer?): String =
    composer!!.callComposable { androidx.compose.ui.res.stringResource(id) }
