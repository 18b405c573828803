/*
 * Times JSONArray parsing and serialization by calling MethodInfo.enterMethod before the work and
 * exitMethod after it. Both calls use the current page name as owner, a fixed label and type 3.
 * The parse and indented-toString paths catch JSONException so the exit call still runs before the
 * exception is rethrown, keeping each enter paired with an exit.
 */
package com.welvilio.agent.android.engine.external;

import com.welvilio.agent.activity.ActivityManager2;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Wraps JSONArray parsing and serialization with method timing.
 */
public class JSONArrayInstrumentation {
    private static final String CONSTRUCTOR_TRACE_LABEL = "JSONArray/<init>";
    private static final String TOSTRING_TRACE_LABEL = "JSONArray/toString";

    public static JSONArray newJSONArray(String str) throws JSONException {
        try {
            beginTrace(CONSTRUCTOR_TRACE_LABEL);
            JSONArray array = new JSONArray(str);
            endTrace(CONSTRUCTOR_TRACE_LABEL);
            return array;
        } catch (JSONException e) {
            endTrace(CONSTRUCTOR_TRACE_LABEL);
            throw e;
        }
    }

    /**
     * The page name is looked up again in endTrace. If the current page changes while the work
     * runs, the enter and exit calls carry different owners.
     */
    private static void beginTrace(String str) {
        MethodInfo.enterMethod(ActivityManager2.getInstance().getCurrentPageName(), str, 3);
    }

    private static void endTrace(String str) {
        MethodInfo.exitMethod(ActivityManager2.getInstance().getCurrentPageName(), str, 3);
    }

    /**
     * No catch is needed here, because JSONArray.toString() declares no checked exception.
     */
    public static String jsonArrayToString(JSONArray array) {
        beginTrace(TOSTRING_TRACE_LABEL);
        String result = array.toString();
        endTrace(TOSTRING_TRACE_LABEL);
        return result;
    }

    /**
     * Both toString variants share one label, so their timings cannot be told apart; the indent i
     * goes straight to toString(int).
     */
    public static String jsonArrayToStringIndented(JSONArray array, int i) throws JSONException {
        try {
            beginTrace(TOSTRING_TRACE_LABEL);
            String result = array.toString(i);
            endTrace(TOSTRING_TRACE_LABEL);
            return result;
        } catch (JSONException e) {
            endTrace(TOSTRING_TRACE_LABEL);
            throw e;
        }
    }
}
