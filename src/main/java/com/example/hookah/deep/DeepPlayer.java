package com.example.hookah.deep;

/**
 * Per-player bitmask of which deep tobacco effects are active, so hooks can test a
 * flag instead of looking the effect up.
 */
public interface DeepPlayer {
    /**
     * Each flag is a distinct bit, so up to eight fit in the byte and they combine with bitwise
     * or.
     */
    byte GOLD  = 1;
    byte SOOT  = 2;
    byte TORCH = 4;
    byte BAT   = 8;

    byte hookah$deepFlags();

    void hookah$setDeepFlags(byte flags);

    /**
     * True if any bit of the given mask is set.
     */
    default boolean hookah$deep(byte flag) {
        return (hookah$deepFlags() & flag) != 0;
    }
}
