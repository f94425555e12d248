/*
 * Saves the payload as a home snapshot under sub, as documents_json for kind 0 and me_json
 * otherwise, and Content picks its quiz label by whether payload is set.
 */
package app.api

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selvidor.app.R
import app.annotations.sync.AuthSession
import app.annotations.sync.HomeSnapshotStore
import com.selvidor.app.feature.planner.LabeledText

internal class SnapshotWriter(val kind: Int, val payload: String?) : SnapshotSlotTarget() {
    override fun writeSnapshot(session: AuthSession, sub: String) {
        // The session must be a HomeSnapshotStore and payload must be non-null, or this throws.
        val store = session as HomeSnapshotStore
        if (kind == 0) store.saveSnapshot(sub, "documents_json", payload!!)
        else store.saveSnapshot(sub, "me_json", payload!!)
    }

    @Composable
    override fun Content() {
        LabeledText(stringResource(id = if (payload != null) R.string.quiz_loading_existing else R.string.quiz_generating_questions))
    }
}
