/*
 * Builds Gson instances that read untyped and HashMap values differently, and includes a sample
 * that parses station JSON. createPatchedGson changes a default Gson through reflection, putting
 * GsonTypeAdapter.FACTORY in place of its factory for plain objects. createHashMapGson registers a
 * deserializer that keeps each top-level value of a JSON object as a JsonElement. Each call
 * returns a new Gson.
 */
package com.t3.lib.utils.gson;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.internal.bind.ObjectTypeAdapter;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GsonUtils {
    public static Gson createPatchedGson() {
        Gson gson = new GsonBuilder().create();
        Field factories;

        try {
            // Reads Gson's private factories field by reflection; if the field is missing or has
            // another shape, the exception is caught and a plain, unpatched Gson is returned.
            factories = Gson.class.getDeclaredField("factories");
            factories.setAccessible(true);
            Object o = factories.get(gson);
            Class<?>[] declaredClasses = Collections.class.getDeclaredClasses();
            for (Class<?> c : declaredClasses) {
                // The factories object is an unmodifiable wrapper, so its backing list field is
                // read in order to change entries in place.
                if ("java.util.Collections$UnmodifiableList".equals(c.getName())) {
                    Field listField = c.getDeclaredField("list");
                    listField.setAccessible(true);
                    List list = (List) listField.get(o);
                    // Replacing at the same index keeps the factory's place in the order in which
                    // Gson tries factories. If ObjectTypeAdapter.FACTORY is not found, indexOf
                    // gives -1, set throws, and the catch leaves the Gson unpatched.
                    int i = list.indexOf(ObjectTypeAdapter.FACTORY);
                    list.set(i, GsonTypeAdapter.FACTORY);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gson;
    }

    public static Gson createHashMapGson() {
        // The adapter is bound to the exact HashMap class, so it applies when HashMap.class is the
        // target type, as in printSampleStations.
        return new GsonBuilder()
                .registerTypeAdapter(HashMap.class, (JsonDeserializer<HashMap>) (json, typeOfT, context) -> deserializeHashMap(json,typeOfT,context))
                .create();
    }

    private static HashMap deserializeHashMap(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        HashMap<String, Object> hashMap = new HashMap<>();
        // JSON that is not an object makes getAsJsonObject throw IllegalStateException.
        JsonObject object = json.getAsJsonObject();
        Iterator<Map.Entry<String, JsonElement>> it = object.entrySet().iterator();
        while(it.hasNext()) {
            Map.Entry<String, JsonElement> next = it.next();
            // Values are stored as JsonElement without conversion, so a nested array stays a
            // JsonArray and a number stays a JsonPrimitive.
            hashMap.put(next.getKey(), next.getValue());
        }
        return hashMap;
    }


    /* ---------------------------test--------------------------*/

    public static void printSampleStations() {
        Gson gson = createHashMapGson();
        String json = "{\"nearByStationList\":[{\"stationName\":\"九龙湖国际大酒店啦啦啦啦啊啦啦啦\",\"address\":\"示例科技园一号楼\",\"fastChargesNum\":100,\"isLocal\":true,\"isPoint\":true,\"fastChargesEnableNum\":50,\"slowChargesNum\":50,\"slowChargesEnableNum\":25,\"longitude\":\"118.77958\",\"latitude\":\"31.991228\",\"price\":1,\"distance\":98.22},{\"stationName\":\"杭州西溪银泰大面馆\",\"address\":\"杭州西溪湿地公园旁边的小河沟\",\"fastChargesNum\":60,\"fastChargesEnableNum\":20,\"slowChargesNum\":8,\"slowChargesEnableNum\":6,\"longitude\":\"118.77958\",\"latitude\":\"31.991228\",\"price\":1,\"distance\":10.34},{\"stationName\":\"杭州西溪银泰小面馆\",\"address\":\"杭州西溪湿地公园旁边的小河沟\",\"fastChargesNum\":60,\"fastChargesEnableNum\":20,\"slowChargesNum\":8,\"slowChargesEnableNum\":6,\"longitude\":\"118.77958\",\"latitude\":\"31.991228\",\"price\":1,\"distance\":100.34}],\"lastStationList\":[{\"stationName\":\"杭州九龙湖国际大酒店\",\"address\":\"示例科技园一号楼\",\"fastChargesNum\":100,\"fastChargesEnableNum\":50,\"slowChargesNum\":50,\"slowChargesEnableNum\":25,\"longitude\":\"118.77958\",\"latitude\":\"31.991228\",\"price\":1,\"distance\":98.22},{\"stationName\":\"南京西溪银泰大面馆\",\"address\":\"杭州西溪湿地公园旁边的小河沟\",\"fastChargesNum\":60,\"fastChargesEnableNum\":20,\"slowChargesNum\":8,\"slowChargesEnableNum\":6,\"longitude\":\"118.77958\",\"latitude\":\"31.991228\",\"price\":1,\"distance\":10.34},{\"stationName\":\"南京西溪银泰小面馆\",\"address\":\"杭州西溪湿地公园旁边的小河沟\",\"fastChargesNum\":60,\"fastChargesEnableNum\":20,\"slowChargesNum\":8,\"slowChargesEnableNum\":6,\"longitude\":\"118.77958\",\"latitude\":\"31.991228\",\"price\":1,\"distance\":100.34}]}";
        // The result holds two keys, nearByStationList and lastStationList, each mapped to a
        // JsonArray, and HashMap prints them in no fixed order.
        HashMap map = gson.fromJson(json, HashMap.class);
        System.out.println(map);
        Log.e("test","------------------------- map:"+map.toString());
    }

    public static void createEmptyMap() {
        HashMap<String, Object> map = new HashMap<>();

    }
}
