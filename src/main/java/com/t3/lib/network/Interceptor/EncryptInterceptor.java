/*
 * Replaces a form-encoded request body with a single field, "params", that holds all the form's
 * fields. The fields are gathered into a SortMap and serialized to key-sorted JSON by getRSASign.
 * That JSON is encrypted by RsaUtil with the embedded key string, then encoded back to a string.
 * Requests whose body is not a FormBody are sent on unchanged.
 */
package com.t3.lib.network.Interceptor;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.t3.lib.utils.RsaUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class EncryptInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        SortMap params = new SortMap();
        FormBody.Builder newFormBody = new FormBody.Builder();
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            for (int i = 0; i < body.size(); i++) {
                String encodedName = body.encodedName(i);
                String value = body.encodedValue(i);
                // Pairs with an empty name or value are dropped. A repeated name keeps only its
                // last decoded value, because the map overwrites earlier entries.
                if (!TextUtils.isEmpty(encodedName) && !TextUtils.isEmpty(value)) {
                    params.put(URLDecoder.decode(encodedName, "utf-8"), URLDecoder.decode(value, "utf-8"));
                }
            }
        }
        Request.Builder builder = chain.request().newBuilder();
        try {
            String decodeString = getRSASign(params);
            byte[] bytes_AESKey = RsaUtil.encrypt(decodeString, "MIGfMA0GCStMYYb2UMHZGNZIB9RJRUYMkSXBrBB0eqHUmP0JkvmD4SVMCzSLVUHKr8jlX3UeE3pIPycn+GvKzjJUVtm2/vgZU/QoGQkmdUcQH76BhxbIpA/Spd3npnpf2bqekRnKUnUb5LfPn15DaHYV9gEZs/vYXxdBvqJoVHTw5bnDg4RMjAO6v8F48wP4qbn5+yjkcKvH8lPaGEBXWRTW");
            decodeString = RsaUtil.encode(bytes_AESKey);

            newFormBody.add("params", decodeString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (request.body() instanceof FormBody) {
            builder.method(request.method(), newFormBody.build());
        }
        return chain.proceed(builder.build());
    }

    private static String getRSASign(Map<String, String> params) {
        return JSON.toJSONString(params);
    }

    private static class SortMap extends TreeMap<String, String> {
        SortMap() {
            super((lhs, rhs) -> compareKeys(lhs, rhs));
        }

        private static int compareKeys(String lhs, String rhs) {
            // Negating the reversed comparison gives ascending natural order: for "a" and "b",
            // "b".compareTo("a") is 1, negated to -1, so "a" sorts first.
            return -rhs.compareTo(lhs);
        }
    }
}
