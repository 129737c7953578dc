package com.sk.weichat.audio_x;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.sk.weichat.util.LogUtils;

import java.io.IOException;

/**
 * Plays one voice message at a time: playing another voice stops the one playing, and a tap on the
 * voice that plays stops it.
 */
public class VoicePlayer {
    private static final String TAG = "VoicePlayer";
    private static final VoicePlayer instance = new VoicePlayer();

    private MediaPlayer player;
    private VoiceAnimView playingView;

    public static VoicePlayer instance() {
        return instance;
    }

    private VoicePlayer() {
    }

    public void playVoice(VoiceAnimView view) {
        boolean same = view == playingView;
        stop();
        if (same || TextUtils.isEmpty(view.getVoiceUrl())) {
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnCompletionListener(mp -> stop());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            stop();
            return true;
        });
        try {
            mediaPlayer.setDataSource(view.getVoiceUrl());
        } catch (IOException | RuntimeException e) {
            LogUtils.e(TAG, "playVoice", e);
            mediaPlayer.release();
            return;
        }
        player = mediaPlayer;
        playingView = view;
        view.setPlaying(true);
        mediaPlayer.prepareAsync();
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (playingView != null) {
            playingView.setPlaying(false);
            playingView = null;
        }
    }
}
