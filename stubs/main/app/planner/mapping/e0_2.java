// Stand-in for androidx.room.RoomDatabase under a minified name re-homed in an app package:
// c = beginTransaction, p = setTransactionSuccessful, k = endTransaction.
package app.planner.mapping;

public abstract class e0_2 extends d3.e0_2 {
    public final void c() {
        beginTransaction();
    }

    public final void p() {
        setTransactionSuccessful();
    }

    public final void k() {
        endTransaction();
    }
}
