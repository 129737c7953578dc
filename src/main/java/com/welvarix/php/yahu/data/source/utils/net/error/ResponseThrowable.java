package com.welvarix.php.yahu.data.source.utils.net.error;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;

/**
 * The one error type a request chain ends with (see ExceptionHandle): a string code (the server's
 * business code, or a local -100x code), the message for display, and for server errors the limit
 * info, payload, URL and HTTP method of the request. getMessage returns only the message set here.
 * A server error that carries a limit (the refused IP and its region) opens the IP-limit page with it.
 */
public class ResponseThrowable extends Exception {
    private final String code;
    private String message;
    private ResponseInfo.LimitBean limit;
    private Object data;
    private String requestUrl;
    private String httpMethod;

    public ResponseThrowable(Throwable throwable, String code) {
        super(throwable);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setLimit(ResponseInfo.LimitBean limit) {
        this.limit = limit;
        if (limit != null) {
            ARouter.getInstance().build("/ip/limit").withSerializable("LimitBean", limit).navigation();
        }
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }
}
