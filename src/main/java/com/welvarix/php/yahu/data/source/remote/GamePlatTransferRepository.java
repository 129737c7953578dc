/*
 * Moves money between the wallet and game platforms and reads or sets the auto-transfer switch. It
 * keeps two values in GlobalCache: the switch status string and the game wallet category list. The
 * two fetch methods return a cached value when one is present; otherwise they request it and store
 * the result in doOnNext. setGamePlatAutoTransfer writes the new status into the same cache after
 * a successful update. The one-key transfer-out also emits an event on the slot lobby's shared
 * events.
 */
package com.welvarix.php.yahu.data.source.remote;

import android.text.TextUtils;

import com.welvarix.php.yahu.AppApplication;
import com.welvarix.php.yahu.data.source.entity.transfer.GameWalletCategory;
import com.welvarix.php.yahu.data.source.entity.transfer.TransferCommonRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.GamePlatTransferRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.MsgResponse;
import com.welvarix.php.yahu.data.source.interfaces.GamePlatTransferDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotLobbySharedEventsEntryPoint;

import dagger.hilt.android.EntryPointAccessors;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class GamePlatTransferRepository extends BaseRepository implements GamePlatTransferDataSource {

    @Override
    public Flowable<NullData> transferToGamePlat(String platform, String money, String payPassword, String requestId) {
        // This posts platform, money and payPassword in a GamePlatTransferRequest and emits
        // NullData on success.
        return getApiService(GamePlatTransferService.class).transferToGamePlat(new GamePlatTransferRequest(platform, money, payPassword)).compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<String> fetchGamePlatTransferStatus() {
        // The cache is read when this method is called, not at subscription, so a status stored
        // later does not change a stream already returned. A null or empty string counts as
        // missing.
        String status = GlobalCache.getInstance().getStatus();
        if (!TextUtils.isEmpty(status)) {
            return Flowable.just(status);
        } else {
            // On success the fetched status is cached, so the next call emits it through
            // Flowable.just without a request.
            return getApiService(GamePlatTransferService.class).getTransferSwitch(NullData.getInstance()).compose(new CommonResponseTransformer<>()).doOnNext(s -> GlobalCache.getInstance().setStatus(s));
        }
    }

    @Override
    public Flowable<MsgResponse> fetchGamePlatMessage() {
        // Each emitted transfer-out response triggers the shared event below before downstream
        // sees it. An error stream triggers nothing.
        return getApiService(GamePlatTransferService.class).transferOutAllPlatMoney(NullData.getInstance()).compose(new CommonResponseTransformer<>()).doOnNext(
                new Consumer<MsgResponse>() {
                    @Override
                    public void accept(MsgResponse msgResponse) throws Exception {

                        // EntryPointAccessors reaches the Hilt application component through
                        // AppApplication.getInstance() to get the shared slot lobby events.
                        SlotLobbySharedEventsEntryPoint entryPoint = EntryPointAccessors.fromApplication(AppApplication.getInstance(), SlotLobbySharedEventsEntryPoint.class
                        );
                        entryPoint.slotLobbySharedEvents().emitOneKeyTransferSuccess();

                    }
                }
        );
    }

    @Override
    public Flowable<ArrayList<GameWalletCategory>> fetchGameWalletCategories() {
        // A null or empty cached list leads to a network fetch. A non-empty list is emitted at
        // once, with no request.
        ArrayList<GameWalletCategory> categories = GlobalCache.getInstance().getGameWalletCategories();
        if (categories != null && !categories.isEmpty()) {
            return Flowable.just(categories);
        } else {
            // The fetched list is stored in GlobalCache only when the response emits, so a failed
            // call leaves the cache empty and the next call tries again.
            return getApiService(GamePlatTransferService.class).getBalancePlatInfo(NullData.getInstance()).compose(new CommonResponseTransformer<>()).doOnNext(listInfoBeans -> GlobalCache.getInstance().setGameWalletCategories(listInfoBeans));
        }
    }

    @Override
    public Flowable<NullData> recallGamePlatTransfer(String plat) {
        // The target platform goes into a TransferCommonRequest via its setter. The stream emits
        // NullData when the transfer-back call succeeds.
        TransferCommonRequest request = new TransferCommonRequest();
        request.setTarget(plat);
        return getApiService(GamePlatTransferService.class).transferGame(request).compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<NullData> setGamePlatAutoTransfer(boolean flag) {
        TransferCommonRequest request = new TransferCommonRequest();
        // true maps to "1" and false to "0". The same string is what gets cached, so after
        // enabling, fetchGamePlatTransferStatus emits "1" from the cache.
        String status = flag ? "1" : "0";
        request.setStatus(status);
        // The cache write sits in doOnNext, so if the update fails before emitting, the cached
        // status keeps its previous value.
        return getApiService(GamePlatTransferService.class).updateSwitchStatus(request).compose(new CommonResponseTransformer<>())
                .doOnNext(s -> GlobalCache.getInstance().setStatus(status));
    }

    public interface GamePlatTransferService {
        @FormUrlEncoded
        @POST("at/v1/transfer")
        Flowable<ResponseInfo<NullData>> transferToGamePlat(@Field("requestData") GamePlatTransferRequest request);

        @FormUrlEncoded
        @POST("at/gameTransfer/getTransferSwitch")
        Flowable<ResponseInfo<String>> getTransferSwitch(@Field("requestData") NullData request);

        @FormUrlEncoded
        @POST("at/v2/getBalancePlatInfo")
        Flowable<ResponseInfo<ArrayList<GameWalletCategory>>> getBalancePlatInfo(@Field("requestData") NullData request);

        @FormUrlEncoded
        @POST("at/gameTransfer/updateSwitchStatus")
        Flowable<ResponseInfo<NullData>> updateSwitchStatus(@Field("requestData") TransferCommonRequest request);

        @FormUrlEncoded
        @POST("at/gameTransfer/transferGame")
        Flowable<ResponseInfo<NullData>> transferGame(@Field("requestData") TransferCommonRequest request);

        @FormUrlEncoded
        @POST("at/v1/oneKeyTransferOutAllPlatMoney")
        Flowable<ResponseInfo<MsgResponse>> transferOutAllPlatMoney(@Field("requestData") NullData request);
    }
}
