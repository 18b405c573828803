/*
 * Checks the Object adapter from GsonTypeAdapter.FACTORY. When parsing, it keeps whole numbers as
 * Integer, or as Long when they do not fit an int, and keeps fractions as Double. Strings,
 * booleans and null pass through as they are. Writing the result back gives the same JSON text,
 * with key order kept and no ".0" added to whole numbers.
 */
package com.t3.lib.utils.gson;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/**
 * The adapter GsonUtils.createPatchedGson puts in for untyped values keeps whole numbers whole
 * (1, not 1.0) both ways.
 */
public class GsonTypeAdapterTest {

    /**
     * Asking the factory for the Object type gives the adapter used for values with no declared
     * type.
     */
    private final TypeAdapter<Object> adapter = GsonTypeAdapter.FACTORY.create(new Gson(), TypeToken.get(Object.class));

    @Test
    public void wholeNumbersStayWholeAndFractionsStayDouble() throws Exception {
        String json = "{\"a\":1,\"b\":12345678901,\"c\":1.5,\"d\":[2,\"x\",true,null]}";
        Map<?, ?> map = (Map<?, ?>) adapter.fromJson(json);
        assertEquals(1, map.get("a"));
        // 12345678901 is larger than Integer.MAX_VALUE, 2147483647, so it comes back as a Long.
        assertEquals(12345678901L, map.get("b"));
        assertEquals(1.5, map.get("c"));
        List<?> list = (List<?>) map.get("d");
        assertEquals(2, list.get(0));
        assertEquals("x", list.get(1));
        assertEquals(true, list.get(2));

        // Comparing the whole text also checks that the map kept key order and that null inside
        // the array is written back.
        assertEquals(json, adapter.toJson(map));
    }
}
