/*
 * Builds a switch lookup table when the class loads and publishes it as switchMapping. The table
 * is sized by EnumHashes.values(2) and maps index 0 to 1 and index 1 to 2. Any further slots keep
 * the default 0.
 */
package com.selvidor.app.feature.chat;

import app.lambdas.EnumHashes;

/** Switch mappings from enum ordinals to branch numbers. */
public abstract class ChatEnumMaps {
    public static final int[] switchMapping;

    static {
        int[] threeValueMapping = new int[EnumHashes.values(3).length];
        try {
            threeValueMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            threeValueMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            threeValueMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] twoValueMapping = new int[EnumHashes.values(2).length];
        try {
            twoValueMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            twoValueMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        switchMapping = twoValueMapping;
    }
}
