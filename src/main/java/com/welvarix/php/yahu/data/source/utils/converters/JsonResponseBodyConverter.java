/*
 * Reads a response body, decrypts its "responseData" envelope field when present, and parses the
 * result with the adapter chosen by JsonConverterFactory. A body without that field, or one the
 * Result parse rejects, is handed to the adapter unchanged.
 */
package com.welvarix.php.yahu.data.source.utils.converters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.welvarix.php.yahu.data.source.utils.net.AESUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import timber.log.Timber;

/**
 * 功能：自定义响应参数转换器
 */
public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final Gson gson;
    public final TypeAdapter<T> typeAdapter;

    public JsonResponseBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // 读取响应数据
        String valueJson = value.string();

        // 解密
        try {
            Result result = gson.fromJson(valueJson, Result.class);
            // Only a non-empty responseData is decrypted; otherwise valueJson keeps the raw body,
            // so a plain {"code":1} is parsed as is.
            if (result != null && result.responseData != null && !result.responseData.isEmpty()) {
                valueJson = AESUtil.getInstance().decrypt(result.responseData);
            }
        } catch (Exception e) {
            // 解析 Result 失败时尝试直接解析原始数据
            Timber.tag("JsonResponseBodyConverter").e(e);
        }

        try {
            // Parse failures surface as IOException, which Retrofit routes to the call's failure
            // path instead of returning a partly filled object.
            return typeAdapter.fromJson(valueJson);
        } catch (Exception e) {
            // 记录错误日志，帮助调试
            String errorMsg = "JSON解析失败: " + e.getMessage();
            Timber.tag("JsonResponseBodyConverter").e(e);

            // 返回一个错误，而不是默认值
            throw new IOException(errorMsg, e);
        }
    }

    /**
     * Only the envelope field is mapped; any other top-level keys are ignored by this first parse.
     */
    public class Result {
        public String responseData;
    }
}
