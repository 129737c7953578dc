/*
 * Maps any JSON value, whether null, primitive, object or array, to the shared NullData instance,
 * so parsing a body typed as NullData cannot fail on its shape and its content is discarded.
 */
package com.welvarix.php.yahu.data.source.utils.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;

import java.lang.reflect.Type;

/**
 * 自定义的 NullData 反序列化器，用于处理各种 JSON 格式
 */
public class NullDataJsonDeserializer implements JsonDeserializer<NullData> {

    @Override
    public NullData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // 如果为 null
        if (json == null || json.isJsonNull()) {
            // Every branch below calls NullData.getInstance(); the separate checks do not change
            // the result.
            return NullData.getInstance();
        }

        // 检查基本类型
        if (json.isJsonPrimitive()) {
            // 返回单例实例
            return NullData.getInstance();
        }

        if (json.isJsonObject()) {
            // 返回单例实例，忽略JSON内容
            return NullData.getInstance();
        }

        // 取默认值
        return NullData.getInstance();
    }
}
