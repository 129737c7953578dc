package app.metrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Application;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until AppApplication is in the build
public class EventFactoriesTest {

    @Test
    public void buildersAreFreshAndBuildTheirEvents() {
        assertNotSame(PlaybackStateEventFactory.newBuilder(), PlaybackStateEventFactory.newBuilder());
        PlaybackStateEvent state = PlaybackStateEventFactory.newBuilder()
                .setState(PlaybackStateEvent.STATE_PLAYING).build();
        assertEquals(PlaybackStateEvent.STATE_PLAYING, state.getState());
        TrackChangeEvent track = TrackChangeEventFactory.newBuilder(TrackChangeEvent.TRACK_TYPE_VIDEO).build();
        assertEquals(TrackChangeEvent.TRACK_TYPE_VIDEO, track.getTrackType());
    }
}
