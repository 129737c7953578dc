/*
 * Builds a FyChatLogInResponse from whatever the server sends in its place. A bare JSON string
 * becomes the uuId directly, and a JSON object is searched for the first of three key spellings.
 * Null, numbers, booleans and arrays yield a response whose uuId was never set. Gson reaches this
 * class through the registration in JsonConverterFactory.createDefault.
 */
package com.welvarix.php.yahu.data.source.utils.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.welvarix.php.yahu.data.source.entity.usercenter.FyChatLogInResponse;

import java.lang.reflect.Type;

/**
 * 功能：FyChatLogInResponse 的自定义反序列化器
 * 用于处理原始字符串和对象在特定格式下的解析
 */
public class FyChatLogInResponseDeserializer implements JsonDeserializer<FyChatLogInResponse> {

    @Override
    public FyChatLogInResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // 创建 FyChatLogInResponse 对象
        FyChatLogInResponse response = new FyChatLogInResponse();

        // 处理空值情况
        if (json == null || json.isJsonNull()) {
            return response;
        }

        // 处理原始字符串情况 - 直接是uuid字符串
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) {
            String uuid = json.getAsString();
            // The emptiness test runs before trimming, so a value of only spaces is still stored,
            // trimmed down to zero length.
            if (uuid != null && !uuid.isEmpty()) {
                // 清理字符串，去除前后空格
                uuid = uuid.trim();
                response.setUuId(uuid);
            }
        }
        // 处理JSON对象情况
        else if (json.isJsonObject()) {
            // 尝试获取常见可能的字段名（大小写变体）
            JsonObject jsonObject = json.getAsJsonObject();
            // Array order sets precedence: if both "uuId" and "uuid" are present, "uuId" wins
            // because the loop breaks at the first match.
            String[] possibleKeys = {"uuId", "uuid", "UUID"};

            for (String key : possibleKeys) {
                // A key holding JSON null counts as absent, so the next spelling is tried.
                if (jsonObject.has(key) && !jsonObject.get(key).isJsonNull()) {
                    String uuid = jsonObject.get(key).getAsString();
                    // 清理字符串，去除前后空格
                    uuid = uuid.trim();
                    response.setUuId(uuid);
                    break;  // 找到一个后停止
                }
            }
        }

        return response;
    }
}
