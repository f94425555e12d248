package com.selvidor.app.feature.planner;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The planner feature's shared statics. The non-UI part is the compiled Kotlin's null checks and
 * equality (Intrinsics), small list builders, and a few flags kept for the process; the composable
 * members are added beside them as the screens come in.
 */
public final class PlannerComposables {
    private PlannerComposables() {}

    /** Marks "no value yet" where null is a legal value (a flow's previous key, for example). */
    public static final Object value = new Object() {
        @Override
        public String toString() { return "NULL"; }
    };

    /** Whether the coach-mark state was read from the preferences in this process. */
    public static boolean initialized;

    /** Whether the user dismissed the coach mark in this process. */
    public static boolean coachMarkDismissed;

    // ---- equality ----

    public static boolean equalsNullSafe(Object a, Object b) { return a == null ? b == null : a.equals(b); }

    public static boolean areEqual(Object a, Object b) { return equalsNullSafe(a, b); }

    public static boolean sameValue(Object a, Object b) { return equalsNullSafe(a, b); }

    // ---- null checks (the messages are those of kotlin.jvm.internal.Intrinsics) ----

    private static NullPointerException parameterIsNull(String name) {
        return sanitized(new NullPointerException("Parameter specified as non-null is null: parameter " + name));
    }

    private static NullPointerException expressionIsNull(String expression) {
        return sanitized(new NullPointerException(expression + " must not be null"));
    }

    private static <T extends Throwable> T sanitized(T error) {
        StackTraceElement[] trace = error.getStackTrace();
        if (trace.length > 2) error.setStackTrace(Arrays.copyOfRange(trace, 2, trace.length));
        return error;
    }

    public static void checkNotNullParameter(Object value, String name) { if (value == null) throw parameterIsNull(name); }

    public static void checkParameterNotNull(Object value, String name) { if (value == null) throw parameterIsNull(name); }

    public static void checkParameter(Object value, String name) { if (value == null) throw parameterIsNull(name); }

    public static void checkParamNotNull(Object value, String name) { if (value == null) throw parameterIsNull(name); }

    public static void requireNotNullParameter(Object value, String name) { if (value == null) throw parameterIsNull(name); }

    public static void checkNotNull(Object value) { if (value == null) throw sanitized(new NullPointerException()); }

    public static void checkNotNull(Object value, String message) { if (value == null) throw sanitized(new NullPointerException(message)); }

    public static void checkNotNullExpressionValue(Object value, String expression) { if (value == null) throw expressionIsNull(expression); }

    public static void checkNotNullExpression(Object value, String expression) { if (value == null) throw expressionIsNull(expression); }

    public static void requireExpressionValue(Object value, String expression) { if (value == null) throw expressionIsNull(expression); }

    public static void checkValueNotNull(Object value, String expression) { if (value == null) throw expressionIsNull(expression); }

    public static void checkNotNullValue(Object value, String expression) { if (value == null) throw expressionIsNull(expression); }

    public static void throwIndexOverflow() { throw new ArithmeticException("Index overflow has happened."); }

    public static void throwCountOverflow() { throw new ArithmeticException("Count overflow has happened."); }

    // ---- lists ----

    /** listOf(*items): a read-only list over a copy of the items. */
    @SafeVarargs
    public static <T> List<T> listOfAll(T... items) {
        return items.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(Arrays.asList(items)));
    }

    public static <T> List<T> toList(T[] items) { return listOfAll(items); }

    public static <T> List<T> listOf(T item) { return Collections.singletonList(item); }

    @SafeVarargs
    public static <T> List<T> mutableListOf(T... items) { return new ArrayList<>(Arrays.asList(items)); }

    public static int lastIndex(List<?> items) { return items.size() - 1; }

    public static int getLastIndex(List<?> items) { return items.size() - 1; }

    /** Removes and returns the last item. */
    public static <T> T pop(List<T> stack) { return stack.remove(stack.size() - 1); }

    /** buildList's build(): the list is handed on as it is, no one adds to it afterwards. */
    public static <T> List<T> markReadOnly(List<T> items) { return items; }

    public static <T> List<T> sealChoices(List<T> items) { return items; }

    // ---- coroutines ----

    public static CoroutineContext emptyHolder() { return EmptyCoroutineContext.INSTANCE; }

    // ---- text and files ----

    /** True when more than half of the letters are from a right-to-left script (Arabic, Hebrew...). */
    public static boolean isMostlyRtl(CharSequence text) {
        if (text == null || TextUtils.isEmpty(text)) return false;
        int rtl = 0;
        int letters = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isLetter(c)) continue;
            letters++;
            byte direction = Character.getDirectionality(c);
            if (direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                || direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                rtl++;
            }
        }
        return letters > 0 && rtl * 2 > letters;
    }

    /** File.writeBytes(bytes). */
    public static void writeBytes(File file, byte[] bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
