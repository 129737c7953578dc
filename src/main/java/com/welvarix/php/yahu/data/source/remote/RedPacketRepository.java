/*
 * Tracks red-packet rain state in key-value storage and claims a red packet from the server.
 * setRedPacketAvailable writes the flag under red_packet_rain_process_status and
 * isRedPacketClaimed reads it back, while isRedPacketGrabbing depends only on whether a token is
 * stored.
 */
package com.welvarix.php.yahu.data.source.remote;

import android.text.TextUtils;

import com.welvarix.commonlibrary.utils.kv.KeyValueUtils;
import com.welvarix.php.yahu.data.source.entity.redpacket.GrabRedPacketResponse;
import com.welvarix.php.yahu.data.source.interfaces.RedPacketDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class RedPacketRepository extends BaseRepository implements RedPacketDataSource {


    @Override
    public boolean isRedPacketAvailable() {
        // Returns true without reading the stored flag.
        return true;
    }

    @Override
    public void setRedPacketAvailable(boolean isRedPacketAvailable) {
        // Writes the same key that isRedPacketClaimed reads, so passing true here makes that
        // method return true.
        KeyValueUtils.getKeyValue().putBoolean("red_packet_rain_process_status", isRedPacketAvailable);
    }

    @Override
    public boolean isRedPacketReady() {
        return true;
    }


    @Override
    public boolean isRedPacketClaimed() {
        // Returns false when the key has never been written.
        return KeyValueUtils.getKeyValue().getBoolean("red_packet_rain_process_status", false);
    }

    /**
     * Checks only that a token is stored locally, not that the server still accepts it; a null or
     * empty token counts as not logged in.
     */
    @Override
    public boolean isRedPacketGrabbing() {
        // 已登录（本地存有 token）
        return !TextUtils.isEmpty(RepositoryManager.getInstance().getStoredToken());
    }

    @Override
    public Flowable<GrabRedPacketResponse> grabRedPacket() {
        // Posts the empty body to receiveRedEnvelopRain without consulting the local flags first.
        return getApiService(RedPacketService.class).receiveRedEnvelopRain(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    public interface RedPacketService {

        /**
         * 领取红包
         */
        @FormUrlEncoded
        @POST("at/v1/self/receiveRedEnvelopRain")
        Flowable<ResponseInfo<GrabRedPacketResponse>> receiveRedEnvelopRain(@Field("requestData") NullData request);
    }
}
