package com.sylavio.exohls;

import anywheresoftware.b4a.BA;

/**
 * Controls the quality of the HLS source.
 *
 * <p>The following methods controls the track selection for the player:</p>
 * <ul>
 *      <li>{@link Amir_ExoPlayerHLSQuality#setHLSQuality}</li>
 *      <li>{@link Amir_ExoPlayerHLSQuality#getHLSQuality}</li>
 * </ul>
 *
 * @see Amir_ExoPlayerHLSQuality
 */
@BA.Hide
public enum HLSQuality {
    Auto,
    Quality1080,
    Quality720,
    Quality480,
    /**
     * Returned by the height lookups for any height they do not map.
     */
    NoValue
}
