/*
 * Renders two settings rows: the output language of each generated content type, and an app update
 * check. Each language row reads its choice from a private SharedPreferences file into remembered
 * state and opens a two-option dialog. A pick goes to LanguageSaver, which is given the same state
 * holder, and the pick also closes the dialog. The update row collects two flows from
 * UpdateController: the update state drives the inline status, and the progress flag, together
 * with the info derived from that state, decides whether the update dialog is shown.
 */
package app.planner.ui2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.challenge.StudyCardContent
import app.compose.lambdas.DispatchSupplier
import app.theme.CardSpacing
import app.theme.LocalExtendedColors
import app.update.Checking
import app.update.Failed
import app.update.UpToDate
import app.update.UpdateController
import app.update.UpdateDialogContent
import app.update.updateInfoOf
import com.selvidor.app.R

/**
 * The language generated content comes in, one row per content type (quiz, summary, diagram);
 * Arabic until the user picks another. A pick is stored at once (LanguageSaver, scope 1).
 */
@Composable
fun OutputLanguageRows() {
    val context = LocalContext.current
    val c = LocalExtendedColors.current
    // Preferences are read on each composition under keys of the form "out_lang_<type>", for
    // example "out_lang_quiz".
    val prefs = context.getSharedPreferences("selvidor_output_lang_prefs", Context.MODE_PRIVATE)
    // The three content types are fixed; state inside the loop is keyed by type, so each row keeps
    // its own choice and its own dialog flag.
    listOf("quiz" to R.string.out_lang_quiz, "summary" to R.string.out_lang_summary, "diagram" to R.string.out_lang_diagram).forEach { (type, label) ->
        val chosen = remember(type) { mutableStateOf<Any?>(prefs.getString("out_lang_$type", "ar")) }
        // This flag opens this row's dialog, and every way of closing the dialog sets it back to
        // false.
        val picking = remember(type) { mutableStateOf(false) }
        // Any code other than "en", including null and "ar", is shown with the Arabic label.
        val name = @Composable { code: Any? -> stringResource(if (code == "en") R.string.language_english else R.string.language_arabic) }
        Row(Modifier.fillMaxWidth().clickable { picking.value = true }.padding(vertical = CardSpacing.xs)) {
            Text(stringResource(label), color = c.inkMuted, modifier = Modifier.weight(1f))
            Text(name(chosen.value), color = c.ink)
        }
        if (picking.value) {
            // The saver is built only while the dialog is open and receives the chosen state, so
            // the row's label can follow the pick.
            val save = LanguageSaver(type, context, chosen, 1)
            // The only button closes the dialog without saving, which is the same as dismissing
            // it.
            AlertDialog(
                onDismissRequest = { picking.value = false },
                confirmButton = { TextButton(onClick = { picking.value = false }) { Text(stringResource(R.string.common_cancel)) } },
                title = { Text(stringResource(label)) },
                text = {
                    Column {
                        // Only Arabic and English are offered; a radio button is selected when its
                        // code equals the stored value.
                        listOf("ar", "en").forEach { code ->
                            Row(Modifier.fillMaxWidth().clickable { save(code); picking.value = false }) {
                                // The row and its radio button run the same save-and-close action,
                                // so a tap on either one picks the language.
                                RadioButton(selected = chosen.value == code, onClick = { save(code); picking.value = false })
                                Text(name(code))
                            }
                        }
                    }
                },
            )
        }
    }
}

/** Checks for a newer build of the app; an update found opens the update dialog. */
@Composable
fun UpdateCheckRow() {
    val c = LocalExtendedColors.current
    // Only three states show something inline: Checking shows a spinner, UpToDate shows a message,
    // and Failed shows an error when it has no info. Any other state leaves the row with only its
    // button.
    val state by UpdateController.updateStateFlow.collectAsState()
    val dialog by UpdateController.progress.collectAsState()
    Row(Modifier.fillMaxWidth()) {
        TextButton(onClick = { DispatchSupplier.variant27.invoke() }) { StudyCardContent(27, c).draw(this) }
        when (val s = state) {
            Checking -> CircularProgressIndicator()
            UpToDate -> Text(stringResource(R.string.update_up_to_date), color = c.inkSoft)
            is Failed -> if (s.info == null) Text(stringResource(s.messageRes), color = c.coral)
            else -> Unit
        }
    }
    // The dialog is composed only when the progress flag is true and info can be derived from the
    // current state; if info is missing, nothing is shown even when the flag is set.
    val info = updateInfoOf(state)
    if (dialog && info != null) UpdateDialogContent(state, info)()
}
