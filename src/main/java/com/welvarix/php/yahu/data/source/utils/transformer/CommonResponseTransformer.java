/*
 * Unwraps the ResponseInfo envelope into its data payload. Any code other than "10000" becomes a
 * ServerException tagged with the URL and method from the request context carrier. Every error
 * from upstream or from unwrapping is converted into a ResponseThrowable through ExceptionHandle.
 * The carrier is cleared after each item and on error.
 */
package com.welvarix.php.yahu.data.source.utils.transformer;

import android.text.TextUtils;

import com.norvonor.runtime.components.tracking.AppTrackingReporter;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.utils.net.error.ExceptionHandle;
import com.welvarix.php.yahu.data.source.utils.net.error.ReloginHandler;
import com.welvarix.php.yahu.data.source.utils.net.error.ServerException;
import com.mt.tracking.okhttp.RequestContextCarrier;
import com.mt.tracking.okhttp.RequestSnapshot;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import org.reactivestreams.Publisher;

public class CommonResponseTransformer<T> implements FlowableTransformer<ResponseInfo<T>, T> {
    /**
     * Fetched once per transformer instance, so every stream this instance is applied to shares
     * it.
     */
    public final RequestContextCarrier requestContext =
            AppTrackingReporter.getRequestContextCarrier();

    @Override
    public Publisher<T> apply(Flowable<ResponseInfo<T>> upstream) {
        // onErrorResumeNext sits after map, so both upstream errors and the ServerException thrown
        // while unwrapping pass through ExceptionHandle.
        return upstream
                .map(info -> (T) unwrapData(info))
                .doOnNext(this::clearRequestContext)
                .onErrorResumeNext(this::handleError);
    }

    public final Object unwrapData(ResponseInfo<T> info) throws Exception {
        // The snapshot is read before the code check and may be null, in which case the URL and
        // method passed on are null.
        RequestSnapshot requestSnapshot = requestContext.get();

        if (!TextUtils.equals("10000", info.getCode()))
        {
            // 统一处理40001服务端要求重新登录
            if (TextUtils.equals("40001", info.getCode())) {
                // The relogin prompt is triggered, but the ServerException is still thrown, so the
                // subscriber also receives an error.
                ReloginHandler.showReloginTip(info.getMessage());
            }

            throw new ServerException(
                    info.getCode(),
                    info.getMessage(),
                    info.getLimit(),
                    requestSnapshot == null ? null : requestSnapshot.getUrl(),
                    requestSnapshot != null ? requestSnapshot.getHttpMethod() : null);
        }
        // RxJava 2 rejects null from map, so a missing payload is replaced by the NullData
        // singleton.
        if (info.getData() == null) {
            return NullData.getInstance();
        }
        return info.getData();
    }

    /**
     * The parameter is unused; the signature exists only to fit doOnNext.
     */
    public final void clearRequestContext(Object ignored) throws Exception {
        requestContext.clear();
    }

    public final Flowable handleError(Throwable throwable) throws Exception {
        // Also cleared here because doOnNext is never reached on the error path.
        requestContext.clear();
        return Flowable.error(ExceptionHandle.toResponseThrowable(throwable));
    }
}
