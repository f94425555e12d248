package update

/**
 * The updater's busy states under the names the update dialog's action checks them by: while one
 * of them holds, "update now" starts nothing. The states themselves are those of
 * [app.update.PlanState] (checking, downloading, verifying, installing).
 */
interface UpdateState {
    interface Checking

    interface Available

    interface Ready
}
