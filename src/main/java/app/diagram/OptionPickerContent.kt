/*
 * Two Compose pieces for the style flow: a handler that stores a saved style and closes the sheet,
 * and a card field bound to a text state. The card reads the text state while composing, and its
 * change handler is a StringSetter built over the text and flag states.
 */
package app.diagram

import androidx.compose.foundation.layout.q
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.annotation.StringSetter
import app.planner.model.SummaryStyle
import com.selvidor.app.R
import com.selvidor.app.feature.planner.TitledCard

/** Takes a saved style into [style] and closes what [sheetOpen] keeps open. */
internal class StyleSavedHandler(
    private val style: MutableState<SummaryStyle?>,
    private val sheetOpen: MutableState<Boolean>,
) : (String, SummaryStyle) -> Unit {
    override fun invoke(url: String, saved: SummaryStyle) {
        style.value = saved
        sheetOpen.value = false
    }
}

/** Fixed-size page field showing the text held in [text]. */
internal class OptionPickerContent(
    private val text: MutableState<String>,
    private val flag: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Keyed on both states, so recomposition reuses one setter until either state object
        // changes. The casts widen the types to what StringSetter takes.
        val onValueChange = remember(text, flag) { @Suppress("UNCHECKED_CAST") StringSetter(text as MutableState<Any?>, flag as MutableState<Boolean?>, 2) }
        // Reading text.value here makes the card recompose when the text changes.
        TitledCard(
            text.value,
            onValueChange,
            stringResource(R.string.cmp_scope_page_field_label_single),
            Modifier.q(150.dp),
        )
    }
}
