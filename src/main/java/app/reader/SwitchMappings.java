package app.reader;

import app.enums.EnumValues;

// Maps enum ordinals to switch branch numbers.
public abstract class SwitchMappings {
    public static final int[] ordinalMap;

    static {
        // The array length follows the enum's size. Only ordinal 2 maps to branch 1, and every
        // other ordinal stays 0.
        int[] mapping = new int[EnumValues.values(4).length];
        try {
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        ordinalMap = mapping;
    }
}
