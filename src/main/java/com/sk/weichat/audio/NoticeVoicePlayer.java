package com.sk.weichat.audio;

import android.media.Ringtone;
import android.media.RingtoneManager;

import com.sk.weichat.util.AppUtils;

/** Plays the system notification sound for a new message. */
public class NoticeVoicePlayer {
    private static volatile NoticeVoicePlayer instance;

    public static NoticeVoicePlayer getInstance() {
        if (instance == null) {
            synchronized (NoticeVoicePlayer.class) {
                if (instance == null) instance = new NoticeVoicePlayer();
            }
        }
        return instance;
    }

    private NoticeVoicePlayer() {
    }

    public void start() {
        Ringtone ringtone = RingtoneManager.getRingtone(AppUtils.getContext(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) {
            ringtone.play();
        }
    }
}
