/*
 * Builds an OB-style JSON envelope whose data field holds gzip-compressed, Base64-encoded JSON. It
 * runs that body through the converter Base64ConverterFactory gives Retrofit for
 * OBHttpResultShell, and checks that code stays a plain string while data comes back as the parsed
 * array. gzipBase64 produces the packed payload the converter is expected to undo.
 */
package com.welvarix.sport.sdk.core.network.convert;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResultShell;
import java.io.ByteArrayOutputStream;
import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Converter;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until AppApplication is in the build
public class Base64ConverterFactoryTest {

    /**
     * Compresses first and encodes second, so reading it back means Base64-decoding and then
     * gunzipping.
     */
    private static String gzipBase64(String json) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the GZIPOutputStream writes the gzip trailer, so the bytes are complete only
        // after this block ends and before toByteArray is read.
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    @Test
    public void obResponseDataIsUnpackedBeforeItIsRead() throws Exception {
        String body = "{\"code\":\"0000000\",\"msg\":\"ok\",\"ts\":7,\"data\":\""
                + gzipBase64("[{\"mid\":\"3001\",\"tn\":\"home\"}]") + "\"}";
        // Retrofit refuses to build without a base URL; no request is sent, and the instance only
        // serves as the argument to responseBodyConverter.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://ob-api.example/").build();
        // The cast is needed because responseBodyConverter returns Converter<ResponseBody, ?>.
        @SuppressWarnings("unchecked")
        Converter<ResponseBody, OBHttpResultShell> converter = (Converter<ResponseBody, OBHttpResultShell>)
                Base64ConverterFactory.create().responseBodyConverter(OBHttpResultShell.class, new Annotation[0], retrofit);

        OBHttpResultShell result = converter.convert(
                ResponseBody.create(body, MediaType.parse("application/json")));

        assertEquals("0000000", result.getCode());
        // "mid" can be reached as an array element only if data was decoded and unzipped into a
        // JSON array; left as the encoded string, getAsJsonArray would throw.
        assertEquals("3001", result.getData().getAsJsonArray().get(0).getAsJsonObject().get("mid").getAsString());
    }
}
