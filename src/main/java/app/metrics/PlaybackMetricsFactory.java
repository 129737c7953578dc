/*
 * Returns a new Android PlaybackMetrics builder per call, setting no fields itself.
 */
package app.metrics;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsFactory {

    public static PlaybackMetrics.Builder newBuilder() {
        return new PlaybackMetrics.Builder();
    }
}
