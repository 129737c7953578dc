/*
 * Returns a new Android PlaybackErrorEvent builder on each call, leaving every field unset.
 */
package app.metrics;

import android.media.metrics.PlaybackErrorEvent;

public final class PlaybackErrorEventFactory {

    public static PlaybackErrorEvent.Builder newBuilder() {
        return new PlaybackErrorEvent.Builder();
    }
}
