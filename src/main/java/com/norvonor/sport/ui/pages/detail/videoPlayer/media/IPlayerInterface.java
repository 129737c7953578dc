package com.norvonor.sport.ui.pages.detail.videoPlayer.media;

/**
 * Playback contract for the detail page video. Set the url, then call load or loadSource. setReady
 * decides whether playback starts by itself once prepared.
 */
public interface IPlayerInterface {

    /**
     * @param url 播放地址
     * @param referer referer 地址
     */
    void setPlayUrl(String url, String referer);

    /**
     * 开始播放
     */
    void play();

    /**
     * 停止
     */
    void release();

    /**
     * 加载播放源
     */
    void load();

    /**
     * 暂停播放
     */
    void pause();

    /**
     * 加载播放源
     * @param fromStart 是否从头开始播放
     */
    void loadSource(boolean fromStart) ;

    /**
     * notWorkCallback
     * @param callback 播放不能播放的回调
     */
    void setOnNotWorkedCallback(OnVideoNotWorkCallback callback);

    /**
     * 设置播放状态监听
     */
    void setOnPlayerStateListener(OnPlayerStateListener stateListener);

    /**
     * @param ready 准备好之后是否开始播放
     */
    void setReady(boolean ready);

}
