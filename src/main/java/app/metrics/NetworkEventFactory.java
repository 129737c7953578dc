/*
 * Returns a new Android NetworkEvent builder per call, setting no fields itself.
 */
package app.metrics;

import android.media.metrics.NetworkEvent;

public final class NetworkEventFactory {

    public static NetworkEvent.Builder newBuilder() {
        return new NetworkEvent.Builder();
    }
}
