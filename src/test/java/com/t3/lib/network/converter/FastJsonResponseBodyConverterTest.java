/*
 * Checks FastJsonResponseBodyConverter on unencrypted JSON bodies shaped as code, msg and data.
 * With code 200, the whole body is mapped onto the requested class, whether that is a plain class
 * or ResponseBean. With any other code, convert throws RequestErrorException carrying the server's
 * code and msg instead of returning a value.
 */
package com.t3.lib.network.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.t3.lib.network.RequestErrorException;
import com.t3.lib.network.ResponseBean;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How a plain (not encrypted) server answer becomes a result or a RequestErrorException. */
@RunWith(RobolectricTestRunner.class)
public class FastJsonResponseBodyConverterTest {

    /**
     * Mirrors the body's JSON shape with public fields so the parser can fill them. It is also
     * used as a second target type in the error test.
     */
    public static class Token {
        public int code;
        public Data data;

        public static class Data {
            public String accessToken;
        }
    }

    private static ResponseBody body(String json) {
        return ResponseBody.create(MediaType.parse("application/json"), json);
    }

    @Test
    public void successIsParsedIntoTheAskedType() throws Exception {
        Token token = new FastJsonResponseBodyConverter<Token>(Token.class)
                .convert(body("{\"code\":200,\"msg\":\"ok\",\"data\":{\"accessToken\":\"tok\"}}"));
        assertEquals("tok", token.data.accessToken);

        // The same body format, read as the generic ResponseBean, where data comes back as the raw
        // value "x".
        ResponseBean<?> bean = new FastJsonResponseBodyConverter<ResponseBean<?>>(ResponseBean.class)
                .convert(body("{\"code\":200,\"msg\":\"ok\",\"data\":\"x\"}"));
        assertEquals("x", bean.getData());
    }

    @Test
    public void serverErrorCarriesCodeAndServerText() throws Exception {
        String expired = "{\"code\":4012,\"msg\":\"token expired\",\"data\":null}";
        // Both target types must raise the same exception, so the error check cannot depend on the
        // class being mapped to.
        for (Class<?> type : new Class<?>[]{ResponseBean.class, Token.class}) {
            try {
                new FastJsonResponseBodyConverter<Object>(type).convert(body(expired));
                // fail throws an AssertionError, which the catch below does not take, so a missing
                // exception still fails the test.
                fail("no exception for " + type);
            } catch (RequestErrorException e) {
                assertEquals(4012, e.getErrCode());
                assertEquals("token expired", e.getMessage());
            }
        }
    }
}
