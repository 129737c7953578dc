// Stand-in for GSYVideoPlayer's manager (com.shuyu.gsyvideoplayer, not served by any registry),
// written from DynamicDetailFragment's back handling: p(context) takes a player out of window
// fullscreen in that activity and says whether there was one.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {

    public static boolean p(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return false;
        }
        View full = ((Activity) context).findViewById(android.R.id.content).findViewWithTag(GSYBaseVideoPlayer.FULLSCREEN_TAG);
        if (!(full instanceof GSYBaseVideoPlayer)) {
            return false;
        }
        GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) full;
        return player.getOriginPlayer() != null && player.getOriginPlayer().clearFullscreen();
    }
}
