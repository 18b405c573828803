package com.t3.lib.utils.gson;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Untyped JSON keeps whole numbers whole (1, not 1.0) both ways. */
public class GsonTypeAdapterTest {

    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(GsonTypeAdapter.FACTORY).create();

    @Test
    public void wholeNumbersStayWholeAndFractionsStayDouble() {
        Map<?, ?> map = (Map<?, ?>) gson.fromJson("{\"a\":1,\"b\":12345678901,\"c\":1.5,\"d\":[2,\"x\",true,null]}", Object.class);
        assertEquals(1, map.get("a"));
        assertEquals(12345678901L, map.get("b"));
        assertEquals(1.5, map.get("c"));
        List<?> list = (List<?>) map.get("d");
        assertEquals(2, list.get(0));
        assertEquals("x", list.get(1));
        assertEquals(true, list.get(2));

        assertEquals("{\"a\":1,\"b\":12345678901,\"c\":1.5,\"d\":[2,\"x\",true,null]}", gson.toJson(map));
    }
}
