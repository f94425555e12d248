// Stand-in for SupportSQLiteOpenHelper.Factory under its minified name: f(configuration) = create.
package i3;

public interface d_2 {
    e_2 f(c_2 configuration);
}
