/*
 * Static constants used when handling the work database's files on disk. The log tag is built from
 * a fixed name through Tags.tagWithPrefix. The three suffixes name the journal, shared-memory and
 * write-ahead log files SQLite keeps beside a database file.
 */
package app.work.db;

import app.work.Tags;

import com.selvidor.app.feature.planner.PlannerComposables;

public abstract class WorkDatabasePathHelper {
    public static final String[] sidecarSuffixes;
    public static final String tag;

    static {
        String tagWithPrefix = Tags.tagWithPrefix("WrkDbPathHelper");
        PlannerComposables.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"WrkDbPathHelper\")");
        tag = tagWithPrefix;
        // Each suffix is appended to a database file's name to form one of its sidecar file names.
        sidecarSuffixes = new String[]{"-journal", "-shm", "-wal"};
    }
}
