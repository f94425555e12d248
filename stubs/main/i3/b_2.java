// Stand-in for androidx.sqlite's SupportSQLiteDatabase under its minified name: h = beginTransaction,
// j = setTransactionSuccessful, A = endTransaction.
package i3;

public interface b_2 {
    void h();

    void j();

    void A();
}
