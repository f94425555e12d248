/*
 * Lists the legal pages, each with its title and body string resources and an icon.
 */
package app.planner.ui2

import androidx.compose.ui.graphics.vector.ImageVector
import app.api.privacyIcon
import app.screens.ContentScreens
import com.selvidor.app.R

/**
 * titleRes and bodyRes hold R.string ids, which are resolved against the app's resources.
 */
enum class LegalDocument(
    val titleRes: Int,
    val bodyRes: Int,
    val content: ImageVector
) {
    PRIVACY(R.string.legal_privacy_title, R.string.legal_privacy_body, content = privacyIcon()),
    TERMS(R.string.legal_terms_title, R.string.legal_terms_body, content = merged.i_2.h0()),
    DELETION(R.string.legal_deletion_title, R.string.legal_deletion_body, content = ContentScreens.deletionIcon())
}

/** The legal document under the name its page (PlannerItemContent) takes it by. */
typealias AnnotationUpsertLambda = LegalDocument
