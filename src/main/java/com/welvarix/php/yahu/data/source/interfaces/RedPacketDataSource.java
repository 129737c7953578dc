/*
 * Mixes synchronous boolean queries about red-packet state with one reactive grab call. Only
 * availability has a setter, so ready, claimed and grabbing are read-only through this interface.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.redpacket.GrabRedPacketResponse;

import io.reactivex.Flowable;

/**
 * 【红包】数据总接口
 */
public interface RedPacketDataSource {

    boolean isRedPacketAvailable();

    void setRedPacketAvailable(boolean available);


    boolean isRedPacketReady();

    boolean isRedPacketClaimed();

    boolean isRedPacketGrabbing();


    //领取红包，用户抢中时
    Flowable<GrabRedPacketResponse> grabRedPacket();

}
