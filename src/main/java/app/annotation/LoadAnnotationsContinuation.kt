/*
 * Builds a query for the non-deleted annotations of the view model's document, oldest update
 * first. It then passes the database, the table name "annotations" and a callable wrapping the dao
 * and query to e7.x.d0. The returned stream is collected into a StateCollector made with tag 4 and
 * this view model.
 */
package app.annotation

import app.annotations.sync.AnnotationDao
import app.annotations.sync.AnnotationRowsCallable as AnnotationQueryCallable
import app.callbacks.StateCollector
import app.data.AnnotationDao as AnnotationDaoImpl

internal suspend fun AnnotationViewModel.loadAnnotations(database: AnnotationDao) {
    val docId = this.annotationDocumentId
    // The cast requires the passed dao to be the app.data implementation; any other class throws
    // ClassCastException here.
    val dao = database as AnnotationDaoImpl
    val where = "\n        SELECT * FROM annotations\n        WHERE documentId = ? AND deletedAt IS NULL\n        ORDER BY updatedAt ASC\n        "
    val query = d3.h0_2.c(1, where)
    // The single placeholder is position 1; a null document id takes the t call on it, otherwise
    // the id is passed to l.
    if (docId == null) {
        query.t(1)
    } else {
        query.l(1, docId)
    }
    e7.x.d0(dao.db as d3.e0_2, arrayOf(
        "annotations"
    ), AnnotationQueryCallable(dao, query, 0)).collect(StateCollector(4, this))
}
