/*
 * Retrofit converter factory that hands out a new JsonRequestBodyConverter for every request body
 * type and annotation set.
 */
package com.t3.network.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RequestBodyConverterFactory extends Converter.Factory {

    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // It never returns null, so Retrofit does not consult any converter factory added after
        // this one for request bodies.
        return new JsonRequestBodyConverter<>();
    }

}
