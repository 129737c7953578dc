/*
 * Performs the same envelope unwrapping as CommonResponseTransformer, but without any request
 * context. Its ServerException carries the response data, so a subscriber can still read the
 * payload of a rejected response. All errors are converted into ResponseThrowable through
 * ExceptionHandle.
 */
package com.welvarix.php.yahu.data.source.utils.transformer;

import android.text.TextUtils;

import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.utils.net.error.ExceptionHandle;
import com.welvarix.php.yahu.data.source.utils.net.error.ReloginHandler;
import com.welvarix.php.yahu.data.source.utils.net.error.ServerException;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import org.reactivestreams.Publisher;

public class CommonResponseTransformerIgnoreError<T> implements FlowableTransformer<ResponseInfo<T>, T> {
    @Override
    public Publisher<T> apply(Flowable<ResponseInfo<T>> upstream) {
        return upstream.map(responseInfo -> {
            if (!TextUtils.equals("10000", responseInfo.getCode())) {
                // 统一处理40001服务端要求重新登录
                if (TextUtils.equals("40001", responseInfo.getCode())) {
                    ReloginHandler.showReloginTip(responseInfo.getMessage());
                }
                // Uses the four-argument constructor, so data is kept while the request URL and
                // method stay null.
                throw new ServerException(responseInfo.getCode(), responseInfo.getMessage(), responseInfo.getLimit(), responseInfo.getData());
            }
            if (responseInfo.getData() == null) {
                // RxJava 2 forbids null items, so an absent payload becomes NullData, cast to T
                // without a check.
                return (T) NullData.getInstance();
            }
            return responseInfo.getData();
        }).onErrorResumeNext((Throwable throwable) -> Flowable.error(ExceptionHandle.toResponseThrowable(throwable)));
    }
}
