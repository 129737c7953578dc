/*
 * Carries a failed business response as an unchecked exception, so it can be thrown inside an Rx
 * map and later turned into a ResponseThrowable by ExceptionHandle. It holds the response code,
 * message and limit details, and optionally the payload and the request URL and HTTP method. The
 * shorter constructors delegate to the six-argument one with null for the fields they omit.
 */
package com.welvarix.php.yahu.data.source.utils.net.error;

import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;

public class ServerException extends RuntimeException {
    private Object data;
    private String code;
    /**
     * The message is kept in this field rather than passed to RuntimeException, and getMessage
     * returns it. A later setMessage therefore changes what getMessage reports.
     */
    private String message;
    private ResponseInfo.LimitBean limitBean;
    private String requestUrl;
    private String httpMethod;

    public ServerException(String code, String message, ResponseInfo.LimitBean limitBean) {
        this(code, message, limitBean, null, null, null);
    }

    /**
     * Passing a String as the fourth argument selects this overload, so the String is stored as
     * data.
     */
    public ServerException(String code, String message, ResponseInfo.LimitBean limitBean, Object data) {
        this(code, message, limitBean, data, null, null);
    }

    public ServerException(String code, String message, ResponseInfo.LimitBean limitBean, String requestUrl, String httpMethod) {
        this(code, message, limitBean, null, requestUrl, httpMethod);
    }

    /**
     * The superclass gets no message or cause, so getCause is null for every instance.
     */
    public ServerException(String code, String message, ResponseInfo.LimitBean limitBean, Object data, String requestUrl, String httpMethod) {
        this.code = code;
        this.message = message;
        this.limitBean = limitBean;
        this.data = data;
        this.requestUrl = requestUrl;
        this.httpMethod = httpMethod;
    }

    public String getCode() {
        return code;
    }

    public ResponseInfo.LimitBean getLimitBean() {
        return limitBean;
    }

    public void setLimitBean(ResponseInfo.LimitBean limitBean) {
        this.limitBean = limitBean;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getHttpMethod() {
        return httpMethod;
    }
}
