/*
 * Turns one outgoing parameter value into an encrypted string. The value is wrapped by
 * RepositoryManager.buildRequestInfo, serialized with the factory's Gson, and encrypted by
 * AESUtil.
 */
package com.welvarix.php.yahu.data.source.utils.converters;

import com.google.gson.Gson;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.RequestInfo;
import com.welvarix.php.yahu.data.source.utils.net.AESUtil;
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager;
import com.welvarix.php.yahu.utils.GLogger;

import java.io.IOException;

import retrofit2.Converter;

/**
 * 功能：自定义请求参数转换器
 */
public class JsonRequestBodyConverter<T> implements Converter<T, String> {

    public final Gson gson;

    /**
     * 构造函数中传入 Gson 实例
     */
    public JsonRequestBodyConverter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public String convert(T value) throws IOException {
        String valueJson = null;
        try {
            Object originalValue = value;
            // 转换操作
            if (value instanceof NullData) {
                // A NullData argument reaches buildRequestInfo as null, so none of its own fields
                // appear in the JSON.
                originalValue = null;
            }
            // 组装最外层的 params 格式
            RequestInfo requestInfo = RepositoryManager.getInstance().buildRequestInfo(originalValue);
            valueJson = gson.toJson(requestInfo);
            // 加密操作
            return AESUtil.getInstance().encrypt(valueJson);
        } catch (Exception exception) {
            // Errors are only logged. If encryption throws, the unencrypted JSON below is
            // returned; if wrapping or serialization throws, null is returned.
            GLogger.logErrorTag("ApiRequest", "convert--->" + exception);
        }

        return valueJson;
    }
}
