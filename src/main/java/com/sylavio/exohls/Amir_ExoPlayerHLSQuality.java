/*
 * Wraps a SimpleExoPlayer for the BA framework, building it with a track selector whose selection
 * factory gets a bandwidth meter and a starting HLSQuality. The current quality lives in static
 * members of ClassAdaptiveTrackSelection, so setHLSQuality and getHLSQuality act on one value
 * shared by every wrapper, not on a single player. GetQuality turns a pixel height into an
 * HLSQuality, and the getQuality getters expose each enum constant as a static property.
 */
package com.sylavio.exohls;

import android.support.annotation.NonNull;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

@BA.Author("ExampleAuthor")
@BA.ShortName("Amir_ExoPlayerHLSQuality")
@BA.Version(1.00f)

public class Amir_ExoPlayerHLSQuality  extends AbsObjectWrapper<SimpleExoPlayer> {

    public static boolean DEBUG_MODE = false;

    /**
     * <b>Default Constructor</b>.
     * @param common A BA instance / parameter.
     */
    public Amir_ExoPlayerHLSQuality Initialize(final BA common) {
        // Auto is passed as the starting quality, so Initialize is Initialize2 with Auto.
        return Initialize2(common,HLSQuality.Auto);
    }

    /**
     * Creates an ExoPlayer with adaptive bitrate HLS streaming playback.
     * @param common A BA instance / parameter.
     * @param quality Initial quality value.
     * @see Amir_ExoPlayerHLSQuality#getHLSQuality
     */
    public Amir_ExoPlayerHLSQuality Initialize2(final BA common,HLSQuality quality) {

        // The meter is built from the BA context and handed to the selection factory together with
        // the starting quality.
        final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(common.context).build();
        final ClassAdaptiveTrackSelection.Factory trackSelectionFactory =
                new ClassAdaptiveTrackSelection.Factory(bandwidthMeter,quality);
        // The player is created with the application context rather than common.context, and
        // becomes the wrapped object; each call replaces it with a fresh player.
        setObject(ExoPlayerFactory.newSimpleInstance(BA.applicationContext,new DefaultTrackSelector(trackSelectionFactory)));
        return this;
    }

    /**
     * Set new quality.
     * @param hlsQuality quality value.
     * @see Amir_ExoPlayerHLSQuality#getHLSQuality
     */
    public static void setHLSQuality(final HLSQuality hlsQuality) {
        // The value is static, so the change reaches every wrapper, not only the player of this
        // instance.
        ClassAdaptiveTrackSelection.setHLSQuality(hlsQuality);
    }

    /**
     * The current hls quality value.
     * @see Amir_ExoPlayerHLSQuality#setHLSQuality
     */
    public static HLSQuality getHLSQuality() {
        return ClassAdaptiveTrackSelection.sHLSQuality;
    }

    /**
     * Returns equivalent of the parameter value as HLSQuality.
     * @param height the quality 480, 720, 1080
     */
    @NonNull
    public static HLSQuality GetQuality(int height) {
        HLSQuality quality;
        // Heights 486 and 480 both map to Quality480; any other height, such as 540 or 2160, gives
        // NoValue, so the result is never null.
        switch (height) {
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

    public static HLSQuality getQuality1080() {
        return HLSQuality.Quality1080;
    }

    public static HLSQuality getQuality720() {
        return HLSQuality.Quality720;
    }

    public static HLSQuality getQuality480() {
        return HLSQuality.Quality480;
    }

    public static HLSQuality getQualityNoValue() {
        return HLSQuality.NoValue;
    }

    public static HLSQuality getQualityAuto() {
        return HLSQuality.Auto;
    }
}
