package com.sk.weichat.audio_x;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bradetix.mtchat.databinding.ViewVoiceAnimBinding;
import com.sk.weichat.bean.circle.PublicMessage;

/** The bubble of a voice message: its length, and the URL the VoicePlayer plays. */
public class VoiceAnimView extends LinearLayout {
    private final ViewVoiceAnimBinding binding;
    private String voiceUrl;

    public VoiceAnimView(Context context) {
        this(context, null);
    }

    public VoiceAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewVoiceAnimBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** Shows the first voice of a shared message. */
    public void fillData(PublicMessage message) {
        voiceUrl = message.getFirstAudio();
        binding.voiceTimeTvRight.setText(message.getFirstAudioLength() + "''");
        binding.voiceSeekbar.setProgress(0);
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    /** Called by the VoicePlayer as the voice starts (true) and ends or stops (false). */
    void setPlaying(boolean playing) {
        setSelected(playing);
        if (!playing) {
            binding.voiceSeekbar.setProgress(0);
        }
    }
}
