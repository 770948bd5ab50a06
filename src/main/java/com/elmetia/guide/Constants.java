/*
 * Shared keys and a table of twenty background color names, cycling through the same five names
 * four times.
 */
package com.elmetia.guide;

public interface Constants {
    public static final String KEY_PACK = "pack";
    public static final String KEY_LEVEL = "level";
    
    /**
     * Index i holds the same name as index i % 5, so packs 0, 5, 10 and 15 all get "red".
     */
    public static final String[] BG_COLOR_PACK = new String[]{
        "red", "green", "blue", "yellow", "orange", 
        "red", "green", "blue", "yellow", "orange",
        "red", "green", "blue", "yellow", "orange", 
        "red", "green", "blue", "yellow", "orange"
    };
}
