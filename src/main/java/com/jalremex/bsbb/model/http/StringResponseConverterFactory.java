/*
 * Retrofit converter factory that reads a response body as a String when the declared type is
 * exactly String. For any other type it returns null, so Retrofit tries the next factory, such as
 * Gson. It logs each requested type at debug level.
 */
package com.jalremex.bsbb.model.http;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.jalremex.bsbb.util.Logger;

/**
 * 将响应体直接转换为 String，需添加在其他转换器之前
 */
public class StringResponseConverterFactory extends Converter.Factory {

    public static Converter.Factory create() {
        return new StringResponseConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Logger.getInstance().debug("type: " + type);
        if (type == String.class) {
            return StringBodyConverter.instance;
        }

        return null;
    }

    static class StringBodyConverter implements Converter<ResponseBody, String> {

        private static final StringBodyConverter instance = new StringBodyConverter();

        @Override
        public String convert(ResponseBody body) throws IOException {
            // OkHttp's string() reads the whole body into memory and closes it.
            return body.string();
        }
    }
}
