/*
 * Holds a MediaPlayer together with internal completion, prepared and seek-complete listeners that
 * forward events to the caller's listeners. The caller's listeners are read when each event fires,
 * so a setter takes effect even after the internal listeners are attached. The prepared listener
 * starts playback before forwarding and prints and swallows any exception.
 */
package com.norvonor.sport.ui.pages.detail.videoPlayer;

import android.media.MediaPlayer;

public class MediaPlayerHelper {

    public MediaPlayer.OnCompletionListener completionListener;
    public MediaPlayer.OnPreparedListener preparedListener;
    public MediaPlayer.OnSeekCompleteListener seekCompleteListener;
    /**
     * Nothing in this class assigns player or attaches the internal listeners to it.
     */
    public MediaPlayer player;

    public MediaPlayer.OnSeekCompleteListener internalSeekListener = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mediaPlayer) {
            if (seekCompleteListener != null) {
                seekCompleteListener.onSeekComplete(mediaPlayer);
            }
        }
    };

    public MediaPlayer.OnCompletionListener internalCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            if (completionListener != null) {
                completionListener.onCompletion(mediaPlayer);
            }
        }
    };

    public MediaPlayer.OnPreparedListener internalPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            // start() runs first so the caller's listener sees a started player. If start()
            // throws, the caller's listener is skipped.
            try {
                mediaPlayer.start();
                if (preparedListener != null) {
                    preparedListener.onPrepared(mediaPlayer);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * After release, the internal listener fields are null, so attaching them to a new player
     * would pass null. A second call does nothing because player is already null.
     */
    public void release() {
        if (player != null) {
            player.release();

            internalCompletionListener = null;
            internalPreparedListener = null;
            internalSeekListener = null;
            player = null;
        }
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
        this.seekCompleteListener = listener;
    }
}
