package com.sk.weichat.jcvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The chat's inline video player (collected messages): a standard player whose thumb view shows
 * the video's cover until it plays.
 */
public class JVCideoPlayerStandardSecond extends StandardGSYVideoPlayer {
    public ImageView thumbImageView;

    public JVCideoPlayerStandardSecond(Context context) {
        super(context);
    }

    public JVCideoPlayerStandardSecond(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setThumbImageView(thumbImageView);
    }

    /** Sets the video to play; the first object, if any, is its title. */
    public boolean setUp(String url, int screen, Object... objects) {
        String title = objects.length > 0 && objects[0] != null ? objects[0].toString() : "";
        return setUp(url, false, title);
    }
}
