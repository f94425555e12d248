@file:JvmName("AnnotationCalls")

package app.api

import app.pdf.model.AnnotationRecord

/** A source the reader's annotations are pulled from and pushed to. */
interface AnnotationQuery : RemoteSource

/**
 * One page of annotations pulled from the server: the cursor to ask for the next page (null on
 * the last one), the highest row cursor seen (where the next sync starts) and the rows.
 */
data class AnnotationPage(
    val nextCursor: String?,
    val syncCursor: String?,
    val items: List<AnnotationRecord>,
) {
    /** The page's rows, as the syncer names them. */
    val annotations: List<AnnotationRecord> get() = items

    /** The highest row cursor on the page: where the next sync starts. */
    val highestCursor: String? get() = syncCursor
}

/** What the server did with pushed annotations: ids it applied and ids a newer edit superseded. */
data class PushOutcome(
    val applied: List<String>,
    val superseded: List<String>,
)

/** An annotation kind code as the server spells it. */
fun Int.kindName(): String = app.callbacks.UrlBuilder.kindName(this)
