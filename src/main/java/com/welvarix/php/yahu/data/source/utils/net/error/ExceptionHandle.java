/*
 * Converts any failure from a network call into a ResponseThrowable that carries a string code and
 * a user-facing message, so callers deal with one error type. The type checks run in a fixed order
 * and the first match wins. A subclass must therefore be tested before its parent. SSL handshake
 * failures and unmatched types are also sent to an error reporter before being wrapped.
 */
package com.welvarix.php.yahu.data.source.utils.net.error;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.welvarix.php.yahu.executor.UmengReporterKt;
import com.welvarix.php.yahu.utils.GLogger;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public class ExceptionHandle {

    /**
     * Each branch builds a new ResponseThrowable around the original throwable and returns it.
     * None of them rethrow. For example, an HTTP 500 reply becomes code "-1003" with the status
     * appended to the message, while an HTTP 403 keeps "403" as its code.
     */
    public static ResponseThrowable toResponseThrowable(Throwable e) {
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            String code = String.valueOf(exception.code());
            // 服务器返回403
            if (TextUtils.equals("403", code)) {
                ResponseThrowable responseThrowable = new ResponseThrowable(e, "403");
                responseThrowable.setMessage(responseThrowable.getMessage());
                return responseThrowable;
            }
            // Every HTTP status other than 403 falls here, and only the message tells them apart.
            ResponseThrowable responseThrowable = new ResponseThrowable(e, "-1003");
            responseThrowable.setMessage("网络错误(" + exception.code() + ")");
            return responseThrowable;
        } else if (e instanceof UnknownHostException) {
            // UnknownHostException and ConnectException share code "-1002", so only their messages
            // differ.
            ResponseThrowable responseThrowable = new ResponseThrowable(e, "-1002");
            responseThrowable.setMessage("无法连接服务，请检查您的网络");
            return responseThrowable;
        } else if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            // Keeps the server's own code and copies limit, data, request URL and HTTP method, so
            // the UI can read the details of a failed response.
            ResponseThrowable responseThrowable = new ResponseThrowable(serverException, serverException.getCode());
            responseThrowable.setMessage(serverException.getMessage());
            responseThrowable.setLimit(serverException.getLimitBean());
            responseThrowable.setData(serverException.getData());
            responseThrowable.setRequestUrl(serverException.getRequestUrl());
            responseThrowable.setHttpMethod(serverException.getHttpMethod());
            return responseThrowable;
        } else if (e instanceof JsonParseException
                || e instanceof MalformedJsonException) {
            ResponseThrowable responseThrowable = new ResponseThrowable(e, "-1001");
            responseThrowable.setMessage("数据格式解析错误");
            return responseThrowable;
        } else if (e instanceof ConnectException) {
            ResponseThrowable responseThrowable = new ResponseThrowable(e, "-1002");
            responseThrowable.setMessage("连接失败");
            return responseThrowable;
        } else if (e instanceof SSLHandshakeException) {
            // The error is reported before it is wrapped, so the reporter sees the raw
            // SSLHandshakeException.
            UmengReporterKt.createErrorReporter("sslError").report(e);
            ResponseThrowable responseThrowable = new ResponseThrowable(e, "-1004");
            responseThrowable.setMessage("证书验证失败" + "\n" + e.getMessage());
            return responseThrowable;
        } else if (e instanceof SocketTimeoutException) {
            ResponseThrowable responseThrowable = new ResponseThrowable(e, "-1005");
            responseThrowable.setMessage("连接超时");
            return responseThrowable;
        } else if (e instanceof SocketException) {
            ResponseThrowable responseThrowable = new ResponseThrowable(e, "-1006");
            responseThrowable.setMessage("连接错误：" + e.getMessage());
            return responseThrowable;
        } else {
            // Only throwables that matched no branch reach here, and they are both logged and
            // reported.
            GLogger.logErrorTag("ExceptionHandle", e.getMessage());
            UmengReporterKt.createErrorReporter("unknownError").report(e);
            ResponseThrowable responseThrowable = new ResponseThrowable(e, "-1000");
            responseThrowable.setMessage("未知错误" + "\n" + e.getMessage());
            return responseThrowable;
        }
    }
}
