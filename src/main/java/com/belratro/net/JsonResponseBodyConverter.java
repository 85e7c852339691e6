/*
 * Retrofit converter that reads a whole response body as a string and parses it into T with a Gson
 * TypeAdapter. Any parse failure becomes a RuntimeException carrying JSON_ERROR_STR, and the body
 * is closed after a successful read.
 */
package com.belratro.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 将retrofit2请求返回的 ResponseBody 类型 转化为实体类
 */
public final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final static String JSON_ERROR_STR = "数据结构异常!";
    private final TypeAdapter<T> adapter;
    private final Gson gson;

    JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        T result = null;
        // Reads the entire body into memory first; an IOException from reading is outside the try
        // and propagates as is.
        String cjson = value.string();
        try {
            // getBytes and InputStreamReader both use the platform default charset.
            ByteArrayInputStream bais = new ByteArrayInputStream(cjson.getBytes());
            InputStreamReader isr = new InputStreamReader(bais);
            JsonReader jsonReader = gson.newJsonReader(isr);
            result = adapter.read(jsonReader);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(JSON_ERROR_STR);
        } finally {
            value.close();
        }
        return result;
    }
}
