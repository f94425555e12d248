package pickers

import android.content.Context
import app.planner.content.MutableState

/** The scope sheet's output-language pick for content type [type]: stored as the profile stores it (LanguageSaver). */
@Suppress("UNCHECKED_CAST")
class LanguageChoiceHandler(type: String, context: Context, state: MutableState<String?>, kind: Int) : (String) -> Unit {
    private val save = app.planner.ui2.LanguageSaver(type, context, state as androidx.compose.runtime.MutableState<Any?>, kind)

    override fun invoke(code: String) = save(code)
}
