/*
 * Draws the scope sheet's page-number fields as a composable lambda: invoke casts the composer it
 * is given to Compose's runtime Composer, then draws one field or a From/To row. Each field writes
 * the typed text straight into its shared string state and also sets the shared error to null, so
 * a validation message disappears as soon as the user edits either field.
 */
package panels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selvidor.app.R
import app.planner.content.MutableState
import theme.Spacing

/**
 * The scope sheet's page fields: [kind] 1 the one page ([first]), else the range from [first] to
 * [second]. Editing a field clears [error].
 */
@Suppress("UNCHECKED_CAST")
class SinglePickerContent(
    private val first: MutableState<*>,
    private val error: MutableState<String?>,
    private val second: MutableState<*>?,
    private val kind: Int,
) : (app.planner.content.Composer, Int) -> Unit {
    /**
     * One-field form: second stays null, so this constructor fits kind 1, because any other kind
     * reads second as the To field.
     */
    constructor(field: MutableState<*>, error: MutableState<String?>, kind: Int) : this(field, error, null, kind)

    override fun invoke(composer: app.planner.content.Composer, changed: Int) =
        (composer as androidx.compose.runtime.Composer).runComposable {
            // Only kind 1 draws a single field; every other value, 0 included, draws the range
            // row.
            if (kind == 1) {
                PageField(first as MutableState<String>, R.string.cmp_scope_page_field_label_single, Modifier)
            } else {
                Row(horizontalArrangement = Arrangement.spacedBy(Spacing.medium)) {
                    // Both fields take weight 1f, so the row's width is split evenly between From
                    // and To.
                    PageField(first as MutableState<String>, R.string.cmp_scope_page_field_label_from, Modifier.weight(1f))
                    PageField(second as MutableState<String>, R.string.cmp_scope_page_field_label_to, Modifier.weight(1f))
                }
            }
        }

    @Composable
    private fun PageField(state: MutableState<String>, label: Int, modifier: Modifier) {
        OutlinedTextField(state.value, { state.value = it; error.value = null }, modifier, label = { Text(stringResource(label)) }, singleLine = true)
    }
}
