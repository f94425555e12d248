/*
 * Runs the statement borrowed from the DAO's pooledStatements holder and returns the Integer its o
 * call yields, with the database's c call before it and its p and k calls after it.
 */
package app.annotations.sync;

import app.data.AnnotationDao;

import app.planner.mapping.e0_2;

import app.collections.i_2;

import i3.h_2;

import java.util.concurrent.Callable;

public final class AnnotationCountCallable implements Callable {
    public final AnnotationDao database;

    public AnnotationCountCallable(AnnotationDao annotationDao) {
        this.database = annotationDao;
    }

    @Override
    public final Object call() {
        AnnotationDao annotationDao = this.database;
        h_2 dbObject = ((i_2) annotationDao.pooledStatements).a();
        Integer num;
        ((e0_2) annotationDao.database).c();
        // k and the hand-back through t sit in finally, so they run even when o throws, while p is
        // reached only if o returns.
        try {
            num = dbObject.o();
            ((e0_2) annotationDao.database).p();
        } finally {
            ((e0_2) annotationDao.database).k();
            ((i_2) annotationDao.pooledStatements).t(dbObject);
        }
        return num;
    }
}
