/*
 * Fired when there is no URL, no source, or no context.
 */
package com.norvonor.sport.ui.pages.detail.videoPlayer.media;

public interface OnVideoNotWorkCallback {

    /**
     * 发生错误的处理
     */
    void onNotWorking();
}
