/*
 * Maps Priority constants to small integer codes in both directions. The static block fills
 * valueByPriority with three entries and then builds priorityByValue by inverting it, so the two
 * lookups always agree. fromValue and toValue throw for any code or priority that is not in the
 * table.
 */
package app.scheduling.priority;

import android.util.SparseArray;

import app.transport.Priority;

import app.callbacks.UrlBuilder;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
    public static final SparseArray priorityByValue;
    public static final HashMap valueByPriority = new HashMap<>();

    static {
        SparseArray sparseArray = new SparseArray();
        priorityByValue = sparseArray;
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        // The codes 0, 1 and 2 are distinct, so no key in the inverted array is written twice.
        for (Priority priority : (Set<Priority>) valueByPriority.keySet()) {
            sparseArray.append(((Integer) valueByPriority.get(priority)).intValue(), priority);
        }
    }

    /**
     * For example, fromValue(2) returns HIGHEST, while fromValue(3) finds no entry and throws
     * IllegalArgumentException.
     */
    public static Priority fromValue(int i) {
        Priority priority = (Priority) priorityByValue.get(i);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException(UrlBuilder.format("Unknown Priority for value ", i));
    }

    /**
     * toValue(VERY_LOW) returns 1; a null priority or any priority missing from the table throws
     * IllegalStateException.
     */
    public static int toValue(Priority priority) {
        Integer num = (Integer) valueByPriority.get(priority);
        if (num != null) {
            return num.intValue();
        }
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
}
