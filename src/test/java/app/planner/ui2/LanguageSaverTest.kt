/*
 * Checks the two modes of LanguageSaver through the application's SharedPreferences. With a last
 * argument of 1 it stores the chosen output language under "out_lang_" plus the content type and
 * puts the chosen value in the state; with 0 it writes the app language only when it differs from
 * the first argument, and then sets the state to false.
 */
package app.planner.ui2

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageSaverTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun outputLanguageIsStoredPerContentType() {
        val state = mutableStateOf<Any?>(null)
        // Only the quiz key is written; the summary key stays unset.
        LanguageSaver("quiz", context, state, 1).invoke("en")
        val prefs = context.getSharedPreferences("selvidor_output_lang_prefs", Context.MODE_PRIVATE)
        assertEquals("en", prefs.getString("out_lang_quiz", null))
        assertNull(prefs.getString("out_lang_summary", null))
        assertEquals("en", state.value)
    }

    @Test
    fun appLanguageIsStoredOnlyWhenItChanges() {
        val state = mutableStateOf<Any?>(true)
        val locale = context.getSharedPreferences("selvidor_locale", Context.MODE_PRIVATE)
        // Choosing "ar" while the current language is already "ar" writes nothing.
        LanguageSaver("ar", context, state, 0).invoke("ar")
        assertNull(locale.getString("app_lang", null))
        LanguageSaver("ar", context, state, 0).invoke("en")
        assertEquals("en", locale.getString("app_lang", null))
        assertEquals(false, state.value)
    }
}
