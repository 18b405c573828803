/*
 * Wraps JSONObject construction from a string and its serialization with paired enter and exit
 * calls on MethodInfo. These calls use the page name current at each moment, a fixed label and
 * type 3. Where JSONException can occur, the catch block ends the trace before rethrowing, so a
 * failed parse still produces its exit call.
 */
package com.welvilio.agent.android.engine.external;

import com.welvilio.agent.activity.ActivityManager2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps JSONObject parsing and serialization with method timing.
 */
public class JSONObjectInstrumentation {
    private static final String CONSTRUCTOR_TRACE_LABEL = "JSONObject/<init>";
    private static final String TOSTRING_TRACE_LABEL = "JSONObject/toString";

    public static JSONObject newJSONObject(String str) throws JSONException {
        try {
            beginTrace(CONSTRUCTOR_TRACE_LABEL);
            JSONObject object = new JSONObject(str);
            endTrace(CONSTRUCTOR_TRACE_LABEL);
            return object;
        } catch (JSONException e) {
            endTrace(CONSTRUCTOR_TRACE_LABEL);
            throw e;
        }
    }

    /**
     * Plain toString declares no checked exception, so there is no catch block.
     */
    public static String jsonObjectToString(JSONObject object) {
        beginTrace(TOSTRING_TRACE_LABEL);
        String result = object.toString();
        endTrace(TOSTRING_TRACE_LABEL);
        return result;
    }

    /**
     * Shares TOSTRING_TRACE_LABEL with jsonObjectToString, so indented and compact output are
     * recorded under the same name.
     */
    public static String jsonObjectToStringIndented(JSONObject object, int i) throws JSONException {
        try {
            beginTrace(TOSTRING_TRACE_LABEL);
            String result = object.toString(i);
            endTrace(TOSTRING_TRACE_LABEL);
            return result;
        } catch (JSONException e) {
            endTrace(TOSTRING_TRACE_LABEL);
            throw e;
        }
    }

    /**
     * The page name is fetched on every call rather than stored, so begin and end may report
     * different pages if the current page changes in between.
     */
    private static void beginTrace(String str) {
        MethodInfo.enterMethod(ActivityManager2.getInstance().getCurrentPageName(), str, 3);
    }

    private static void endTrace(String str) {
        MethodInfo.exitMethod(ActivityManager2.getInstance().getCurrentPageName(), str, 3);
    }
}
