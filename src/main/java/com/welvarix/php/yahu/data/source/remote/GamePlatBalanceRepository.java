/*
 * Reads game platform balances and turnover limits. It uses three form POSTs that differ only in
 * the payload type: a FreeGiftMoneyUniversalRequest, a GamePlatBalanceRequest, or a plain HashMap.
 * Each response is unwrapped by CommonResponseTransformer, so callers get the balance string or
 * the response object directly.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.entity.homepage.GamePlatBalanceRequest;
import com.welvarix.php.yahu.data.source.entity.homepage.GamePlatBalanceResponse;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.FreeGiftMoneyUniversalRequest;
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatLimitResponse;
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import java.util.HashMap;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class GamePlatBalanceRepository extends BaseRepository implements GamePlatBalanceDataSource {

    @Override
    public Flowable<String> fetchGamePlatBalanceAmount(String balanceDataType) {
        // balanceDataType is wrapped in the same FreeGiftMoneyUniversalRequest type the gift
        // endpoints use, and the balance arrives as a String.
        return getApiService(GamePlatBalanceService.class).getTransferGamePlatBalance(new FreeGiftMoneyUniversalRequest(balanceDataType)).compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<GamePlatBalanceResponse> fetchGamePlatBalance(String gameCode, String gameTypeCode) {
        // This posts a GamePlatBalanceRequest to getGamePlatBalance and emits the unwrapped
        // GamePlatBalanceResponse.
        return getApiService(GamePlatBalanceService.class).getGamePlatBalance(new GamePlatBalanceRequest(gameTypeCode)).compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<GamePlatLimitResponse> fetchGamePlatLimit(String plat) {
        // A HashMap with a single "plat" key replaces a request class here. For example, plat "A"
        // yields {plat=A}, which is sent as requestData.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("plat", plat);
        return getApiService(GamePlatBalanceService.class).getTurnoverLimit(hashMap).compose(new CommonResponseTransformer<>());
    }

    /**
     * The transfer-side balance path lives under gameTransfer, while the other two calls sit under
     * v1.
     */
    public interface GamePlatBalanceService {
        @FormUrlEncoded
        @POST("at/gameTransfer/getGamePlatBalance")
        Flowable<ResponseInfo<String>> getTransferGamePlatBalance(@Field("requestData") FreeGiftMoneyUniversalRequest request);

        @FormUrlEncoded
        @POST("at/v1/getGamePlatBalance")
        Flowable<ResponseInfo<GamePlatBalanceResponse>> getGamePlatBalance(@Field("requestData") GamePlatBalanceRequest request);

        @FormUrlEncoded
        @POST("at/v1/game/getTurnoverLimit")
        Flowable<ResponseInfo<GamePlatLimitResponse>> getTurnoverLimit(@Field("requestData") HashMap<String, String> request);
    }

}
