// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Callback under a name re-homed in an app
// package (app.planner.mapping.Callback); SupportSQLiteOpenHelper.Callback extends it, so every
// value of it is a real callback.
package app.planner.mapping;

public abstract class Callback {
}
