/*
 * Maps kind to one of three fixed SQL statements over the annotations table.
 */
package app.annotations.sync;

import app.planner.mapping.e0_2;

import app.collections.i_2;

public final class AnnotationStatements extends i_2 {
    public final int kind;

    public AnnotationStatements(e0_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String l() {
        int kind = this.kind;
        // Kind 0 clears pendingSync for one id with a matching updatedAt, kind 1 purges rows
        // deleted before a bound cutoff, and any other value, such as 2, deletes every row.
        if (kind == 0) {
            return "UPDATE annotations SET pendingSync = 0 WHERE id = ? AND updatedAt = ?";
        }
        if (kind != 1) {
            return "DELETE FROM annotations";
        }
        return "DELETE FROM annotations WHERE deletedAt IS NOT NULL AND deletedAt < ?";
    }
}
