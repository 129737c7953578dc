/*
 * Returns a new Android TrackChangeEvent builder per call, passing trackType through unchanged.
 */
package app.metrics;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeEventFactory {

    public static TrackChangeEvent.Builder newBuilder(int trackType) {
        return new TrackChangeEvent.Builder(trackType);
    }
}
