/*
 * Backs SelfHelpXiMaDataSource for one-click rebate washing. It loads the platform, amount and
 * game data, fetches the prompt message and runs the wash itself. All three calls post NullData
 * through the nested Service. The first two unwrap with CommonResponseTransformer, while the wash
 * call uses FanShuiResponseTransformer because its reply payload is a String.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.entity.usercenter.FanShuiResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.MsgResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.OnekeyXimaResponse;
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpXiMaDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;
import com.welvarix.php.yahu.data.source.utils.transformer.FanShuiResponseTransformer;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 一键洗码 remote data source层
 */
public class SelfHelpXiMaRepository extends BaseRepository implements SelfHelpXiMaDataSource {

    /**
     * 产品官网的平台信息+一键洗码额+游戏名字
     */
    @Override
    public Flowable<OnekeyXimaResponse> getOnekeyXima() {
        // Posts NullData to getOnekeyXimaData and unwraps the reply into OnekeyXimaResponse.
        return getApiService(Service.class)
                .queryOnekeyXima(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 查询一键洗码页面提示弹窗
     */
    @Override
    public Flowable<MsgResponse> getXimaMessage() {
        // Posts NullData to selfHelpOneKeyXima_v2; the prompt text comes back as MsgResponse.
        return getApiService(Service.class)
                .queryOneKeyXimaMsg(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 一键洗码获取反水点击事件
     */
    @Override
    public Flowable<FanShuiResponse> getFanShui() {
        // carryOutOneKeyXima_v2 returns ResponseInfo<String>, not a typed payload.
        // FanShuiResponseTransformer is used in place of CommonResponseTransformer to turn that
        // into the FanShuiResponse the caller gets.
        return getApiService(Service.class)
                .carryOutOneKeyXimaRequest(NullData.getInstance())
                .compose(new FanShuiResponseTransformer());
    }

    /**
     * 注册服务
     */
    public interface Service {

        /**
         * 产品官网的平台信息+一键洗码额+游戏名字
         */
        @FormUrlEncoded
        @POST("at/v1/self/getOnekeyXimaData")
        Flowable<ResponseInfo<OnekeyXimaResponse>> queryOnekeyXima(@Field("requestData") NullData kee);

        /**
         * 查询一键洗码页面提示弹窗
         */
        @FormUrlEncoded
        @POST("at/v1/self/selfHelpOneKeyXima_v2")
        Flowable<ResponseInfo<MsgResponse>> queryOneKeyXimaMsg(@Field("requestData") NullData kee);

        /**
         * 一键洗码获取反水点击事件
         */
        @FormUrlEncoded
        @POST("at/v1/self/carryOutOneKeyXima_v2")
        Flowable<ResponseInfo<String>> carryOutOneKeyXimaRequest(@Field("requestData") NullData kee);
    }
}
