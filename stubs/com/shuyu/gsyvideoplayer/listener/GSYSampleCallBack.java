// Stand-in for GSYVideoPlayer's callback base (com.shuyu.gsyvideoplayer, not served by any
// registry), written from DynamicDetailFragment's overrides: m(url) runs when the video is first
// ready to play, g(url) when the player leaves window fullscreen. Both do nothing here.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    public void m(String url, Object... objects) {
    }

    public void g(String url, Object... objects) {
    }
}
