/*
 * Returns a new Android PlaybackStateEvent builder on each call, leaving every field unset.
 */
package app.metrics;

import android.media.metrics.PlaybackStateEvent;

public final class PlaybackStateEventFactory {

    public static PlaybackStateEvent.Builder newBuilder() {
        return new PlaybackStateEvent.Builder();
    }
}
