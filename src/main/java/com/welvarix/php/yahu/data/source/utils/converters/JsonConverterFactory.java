/*
 * Plugs the app's encrypted JSON format into Retrofit. Response bodies are decoded by
 * JsonResponseBodyConverter using the Gson adapter for the declared return type. Every value
 * Retrofit turns into a string is wrapped and encrypted by JsonRequestBodyConverter. createDefault
 * registers the NullData and FyChatLogInResponse deserializers, so those two types skip Gson's
 * reflective field mapping.
 */
package com.welvarix.php.yahu.data.source.utils.converters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.welvarix.php.yahu.data.source.entity.usercenter.FyChatLogInResponse;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 功能：自定义 JSON 转换器
 */
public class JsonConverterFactory extends Converter.Factory {
    /**
     * Shared by both converters this factory creates, so adapters registered on it apply to
     * requests and responses alike.
     */
    public final Gson gson;

    // Default 实例化
    public static JsonConverterFactory createDefault() {
        return JsonConverterFactory.create(
                new GsonBuilder()
                        // 注册 NullData 的自定义反序列化器
                        .registerTypeAdapter(NullData.class, new NullDataJsonDeserializer())
                        // 注册 FyChatLogInResponse 的自定义反序列化器
                        .registerTypeAdapter(FyChatLogInResponse.class, new FyChatLogInResponseDeserializer())
                        .create()
        );
    }

    public static JsonConverterFactory create(Gson gson) {
        return new JsonConverterFactory(gson);
    }

    public JsonConverterFactory(Gson gson) {
        // Fails at construction so that a missing Gson shows up here rather than on the first
        // network call.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        // For FyChatLogInResponse or NullData, Gson hands back the deserializer registered in
        // createDefault.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, String> stringConverter(Type type,
                                                Annotation[] annotations,
                                                Retrofit retrofit) {
        // Retrofit uses string converters for parameters such as @Query, @Path and @Field, so each
        // such value, whatever its type, goes through the RequestInfo wrapping and AES step.
        return new JsonRequestBodyConverter<>(gson);
    }
}
