/*
 * Maps the height of an ExoPlayer Format to an HLSQuality with the same table as GetQuality, and
 * tells whether a format is no taller than 1080 pixels.
 */
package com.sylavio.exohls;

import android.support.annotation.NonNull;

import anywheresoftware.b4a.BA;

import com.google.android.exoplayer2.Format;

@BA.Hide
class HLSUtil {

    private HLSUtil(){}

    @NonNull
    static HLSQuality getQuality(@NonNull final Format format) {
        HLSQuality quality;
        switch (format.height) {
            case 486:
            case 480:
                quality = HLSQuality.Quality480;
                break;

            case 720:
                quality = HLSQuality.Quality720;
                break;

            case 1080:
                quality = HLSQuality.Quality1080;
                break;

            default:
                quality = HLSQuality.NoValue;
                break;
        }
        return quality;
    }

    static boolean isQualityPlayable(@NonNull final Format format) {
        // Any height up to 1080 passes, including heights such as 540 that getQuality maps to
        // NoValue, and an unset height of Format.NO_VALUE (-1).
        return format.height <= 1080;
    }
}
