/*
 * Retrofit converter factory for every body and response type: requests become JSON of the
 * declared type, and responses are read as an envelope whose code must be 200 before data is
 * converted to the target type. The envelope message is copied onto LwBaseBean results, where
 * XApi's error text can fall back to it.
 */
package com.allavex.net.converter;

import com.allavex.net.LwBaseBean;
import com.allavex.net.exception.BIZexception;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter for the server envelope {"code":200,"message":"..","data":..}: bodies go out as
 * JSON, responses are unwrapped to data; a code other than 200 throws BIZexception(message).
 */
public class JsonConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private static final int CODE_OK = 200;

    private final Gson mGson;

    private JsonConverterFactory(Gson gson) {
        mGson = gson;
    }

    public static JsonConverterFactory create(Gson gson) {
        return new JsonConverterFactory(gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Serializes with the declared type, so generic parameters such as List<Long> keep their
        // element type.
        return value -> RequestBody.create(MEDIA_TYPE, mGson.toJson(value, type));
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return body -> {
            // The whole body is read as text; a body that is not a JSON object fails here before
            // any code check.
            JsonObject envelope = JsonParser.parseString(body.string()).getAsJsonObject();
            String message = text(envelope.get("message"));
            JsonElement code = envelope.get("code");
            // Example: {"code":401,"message":"x"} throws BIZexception("x") without reading data; a
            // missing or null code throws too, with message possibly null.
            if (code == null || code.isJsonNull() || code.getAsInt() != CODE_OK) {
                throw new BIZexception(message);
            }
            JsonElement data = envelope.get("data");
            Object result;
            if ((data == null || data.isJsonNull())
                    && LwBaseBean.class.isAssignableFrom(TypeToken.get(type).getRawType())) {
                // No payload: an empty bean, never null (RxJava rejects null items).
                result = mGson.fromJson(new JsonObject(), type);
            } else {
                result = mGson.fromJson(data, type);
            }
            if (result instanceof LwBaseBean) {
                ((LwBaseBean) result).setMessage(message);
            }
            return result;
        };
    }

    private static String text(JsonElement element) {
        // getAsString also accepts a number, giving its text.
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
