/*
 * Events the player surface reports: ready, buffering, stalled, error text, ended, paused.
 */
package com.norvonor.sport.ui.pages.detail.videoPlayer.media;

public interface OnPlayerStateListener {

    void onReady();

    void onBuffering();

    void onBufferingTimeout();

    void onError(String message);

    void onEnded();

    void onPaused();
}
