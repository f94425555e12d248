/*
 * Fixed set of slot kinds, with Unknown as a catch-all.
 */
package app.planner.model;


public enum SlotType {
    Morning, Evening, Knowledge, General, Unknown;
    public static final Object sentinel = new Object();
}
