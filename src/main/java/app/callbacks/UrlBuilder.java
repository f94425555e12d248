package app.callbacks;

import com.selvidor.app.data.model.QuizType;

/**
 * String and hash steps shared by the app's value classes (their toString and hashCode), and the
 * names of the int codes some of them keep in place of enums.
 */
public final class UrlBuilder {
    private UrlBuilder() {}

    // ---- toString: append the last value and the closing text ----

    public static String finish(StringBuilder sb, Object value, String suffix) { return sb.append(value).append(suffix).toString(); }

    public static String appendClose(StringBuilder sb, Object value, String suffix) { return finish(sb, value, suffix); }

    public static String appendAndClose(StringBuilder sb, Object value, String suffix) { return finish(sb, value, suffix); }

    public static String finishString(StringBuilder sb, Object value, String suffix) { return finish(sb, value, suffix); }

    public static String appendTail(StringBuilder sb, Object value, String suffix) { return finish(sb, value, suffix); }

    public static String appendValue(StringBuilder sb, Object value, String suffix) { return finish(sb, value, suffix); }

    public static String appendSuffix(StringBuilder sb, Object value, String suffix) { return finish(sb, value, suffix); }

    public static String appendWithSuffix(StringBuilder sb, Object value, String suffix) { return finish(sb, value, suffix); }

    public static String appendSessionEnd(StringBuilder sb, Object value, String suffix) { return finish(sb, value, suffix); }

    public static String buildString(StringBuilder sb, Object value, String suffix) { return finish(sb, value, suffix); }

    /** message + value, as in "Unknown Priority for value 7". */
    public static String format(String message, int value) { return message + value; }

    // ---- hashCode: one step (acc + hash(value)) * multiplier ----

    public static int hashCombineLong(long value, int acc, int multiplier) { return (acc + Long.hashCode(value)) * multiplier; }

    public static int hashLong(long value, int acc, int multiplier) { return hashCombineLong(value, acc, multiplier); }

    public static int mixLong(long value, int acc) { return (acc + Long.hashCode(value)) * 31; }

    public static int mixLong(long value, int acc, int multiplier) { return hashCombineLong(value, acc, multiplier); }

    public static int hashCombineFloat(float value, int acc, int multiplier) { return (acc + Float.hashCode(value)) * multiplier; }

    public static int combineFloatHash(float value, int acc, int multiplier) { return hashCombineFloat(value, acc, multiplier); }

    public static int combineHash(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    // ---- names of int-coded enums (0 = none) ----

    /** A chat message's role: 1 is the user, 2 the assistant. */
    public static String roleName(int role) {
        switch (role) {
            case 1: return "USER";
            case 2: return "ASSISTANT";
            default: return "null";
        }
    }

    /** A quiz question's type, by QuizType's order. */
    public static String typeName(int type) {
        QuizType[] values = QuizType.values();
        return type >= 1 && type <= values.length ? values[type - 1].name() : "null";
    }

    /** A plan's status: the PlanStatus constant with that code. */
    public static String statusName(int status) {
        app.planner.model.PlanStatus[] values = app.planner.model.PlanStatus.values();
        return status >= 1 && status <= values.length ? values[status - 1].name() : "null";
    }

    /** A library document's processing state: its code (3 is ready), the names are not kept. */
    public static String stateName(int state) { return state == 0 ? "null" : String.valueOf(state); }

    /** A companion line's review action: 1 none, 2 open the day, 3 open the review. */
    public static String reviewModeName(int mode) {
        switch (mode) {
            case 1: return "None";
            case 2: return "OpenDay";
            case 3: return "OpenReview";
            default: return "null";
        }
    }

    /** An annotation's kind as the server spells it: 1 highlight, 2 note, 3 ink, 4 bookmark. */
    public static String kindName(int kind) {
        switch (kind) {
            case 1: return "highlight";
            case 2: return "note";
            case 3: return "ink";
            case 4: return "bookmark";
            default: throw new IllegalArgumentException("Unknown annotation kind " + kind);
        }
    }

    /**
     * Opens a layout node's content: runs its modifier [materializer] with the [updater], opens the
     * content group [key], then the group [rememberKey] of the first remembered value inside it.
     */
    public static void startLayoutContent(int changed, Object materializer, Object updater, Object composer, int key, int rememberKey) {
        groups.GroupHelpers.emitContent(changed, materializer, updater, (androidx.compose.runtime.Composer) composer, key);
        ((androidx.compose.runtime.Composer) composer).startReplaceableGroup(rememberKey);
    }
}
