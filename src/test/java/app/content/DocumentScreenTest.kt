package app.content

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import app.planner.model.PageScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** C5: a document's page hands the picked pages to the chosen action; a reversed range is refused. */
@RunWith(RobolectricTestRunner::class)
class DocumentScreenTest {
    @Test
    fun pickedRangeGoesToTheAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val calls = mutableListOf<Pair<String, Any?>>()
        val view = ComposeView(activity)
        view.setContent {
            app.theme.AppTheme(false) {
                ContentScreens.documentScreen(
                    "doc1", {}, { calls += "chat" to it }, { calls += "summary" to it }, { calls += "quiz" to it },
                    { calls += "diagram" to it }, { calls += "read" to it },
                )
            }
        }
        activity.setContentView(view)
        fun type(field: String, text: String) { view.screen.type(field, text); ShadowLooper.idleMainLooper() }
        ShadowLooper.idleMainLooper()
        view.screen.tap("Summary")
        type("Range from", "5")
        type("Range to", "2")
        assertTrue(view.screen.dump(), view.screen.dump().contains("Pages must run from 1 up"))
        type("Range to", "9")
        view.screen.tap("Quiz")
        view.screen.tap("Read")
        assertEquals(listOf("summary" to null, "quiz" to PageScope(5, 9), "read" to 5), calls)
    }
}
