package app.planner.model;

import app.auth2.CryptoServices;

/**
 * Reordering these constants changes their ordinal() values and compareTo results.
 */
public enum SlotType {
    Morning, Evening, Knowledge, General, Unknown;
    public static final CryptoServices sentinel = new CryptoServices(26, 0);
}
