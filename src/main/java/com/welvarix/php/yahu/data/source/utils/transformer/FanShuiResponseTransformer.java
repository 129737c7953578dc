/*
 * Turns a ResponseInfo whose data is a JSON string into a FanShuiResponse. Any code other than
 * "10000" becomes a ServerException, and code "40001" first triggers the relogin prompt. Null or
 * empty data also becomes a ServerException. Otherwise the string is parsed with Gson. Each
 * failure is logged and then converted into a ResponseThrowable through ExceptionHandle.
 */
package com.welvarix.php.yahu.data.source.utils.transformer;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.welvarix.php.yahu.data.source.entity.usercenter.FanShuiResponse;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.utils.net.error.ExceptionHandle;
import com.welvarix.php.yahu.data.source.utils.net.error.ReloginHandler;
import com.welvarix.php.yahu.data.source.utils.net.error.ServerException;
import com.welvarix.php.yahu.utils.GLogger;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import org.reactivestreams.Publisher;

public class FanShuiResponseTransformer implements FlowableTransformer<ResponseInfo<String>, FanShuiResponse> {
    /**
     * A single Gson instance is reused for every item this transformer parses.
     */
    public final Gson gson = new Gson();

    @Override
    public Publisher<FanShuiResponse> apply(Flowable<ResponseInfo<String>> upstream) {
        return upstream
                .map(this::parseFanShuiResponse)
                .onErrorResumeNext(throwable -> {
                    // Only the class name is logged here; the message was already logged inside
                    // parseFanShuiResponse where it was known.
                    GLogger.logErrorTag("FanShuiResponseTransformer", "Exception in onErrorResumeNext: " + throwable.getClass().getName());
                    return Flowable.error(ExceptionHandle.toResponseThrowable(throwable));
                });
    }

    public final FanShuiResponse parseFanShuiResponse(ResponseInfo<String> info) throws Exception {
        if (!TextUtils.equals("10000", info.getCode())) {
            GLogger.logErrorTag("FanShuiResponseTransformer", "Server error: code=" + info.getCode() + ", message=" + info.getMessage());
            
            // 统一处理40001服务端要求重新登录
            if (TextUtils.equals("40001", info.getCode())) {
                ReloginHandler.showReloginTip(info.getMessage());
            }
            
            // No data is attached, and the request URL and method are null.
            throw new ServerException(info.getCode(), info.getMessage(), info.getLimit());
        }
        
        // Both null and "" are rejected before parsing.
        if (info.getData() == null || info.getData().isEmpty()) {
            GLogger.logErrorTag("FanShuiResponseTransformer", "Response data is null or empty");
            // The code at this point is always "10000", so only the message tells this case apart
            // from success.
            throw new ServerException(info.getCode(), "返水数据为空", info.getLimit());
        }
        
        String dataJson = info.getData();
        // The whole payload is written to the debug log before parsing.
        GLogger.logDebugTag("FanShuiResponseTransformer", "Parsing FanShuiResponse from string: " + dataJson);
        try {
            FanShuiResponse response = gson.fromJson(dataJson, FanShuiResponse.class);
            GLogger.logDebugTag("FanShuiResponseTransformer", "Successfully parsed FanShuiResponse");
            return response;
        } catch (Exception e) {
            GLogger.logErrorTag("FanShuiResponseTransformer", "Failed to parse FanShuiResponse: " + e.getMessage());
            GLogger.logErrorTag("FanShuiResponseTransformer", "Data string: " + dataJson);
            e.printStackTrace();
            // The parse error is wrapped in a plain RuntimeException, which matches no branch in
            // ExceptionHandle. A syntax error therefore ends up as code "-1000" and is reported,
            // rather than getting the "-1001" a bare JsonParseException would map to.
            throw new RuntimeException("Failed to parse FanShuiResponse: " + e.getMessage(), e);
        }
    }
}
