/*
 * Binds an annotation id and an updatedAt to a statement borrowed from the DAO's statements
 * holder. It then runs the statement between the database's c, p and k calls and returns the
 * Integer from o.
 */
package app.annotations.sync;

import app.data.AnnotationDao;

import app.planner.mapping.e0_2;

import app.collections.i_2;

import i3.h_2;

import java.util.concurrent.Callable;

public final class ClearPendingSyncCallable implements Callable {
    public final AnnotationDao database;

    public final String annotationId;
    public final long updatedAt;

    public ClearPendingSyncCallable(AnnotationDao annotationDao, String annotationId, long updatedAt) {
        this.database = annotationDao;
        this.annotationId = annotationId;
        this.updatedAt = updatedAt;
    }

    @Override
    public final Object call() {
        AnnotationDao annotationDao = this.database;
        h_2 dbObject = ((i_2) annotationDao.statements).a();
        String annotationId = this.annotationId;
        // A null id goes through t(1) instead of l(1, id); updatedAt goes to index 2, and y takes
        // the value before the index.
        if (annotationId == null) {
            dbObject.t(1);
        } else {
            dbObject.l(1, annotationId);
        }
        dbObject.y(this.updatedAt, 2);
        ((e0_2) annotationDao.database).c();
        // Binding happens before c and outside try; finally still runs k and hands the statement
        // back via t when o throws.
        try {
            Integer updatedRows = dbObject.o();
            ((e0_2) annotationDao.database).p();
            return updatedRows;
        } finally {
            ((e0_2) annotationDao.database).k();
            ((i_2) annotationDao.statements).t(dbObject);
        }
    }
}
