/*
 * Reshapes an upload payload held as JSON text. Under the "udr" object, each entry of the "d"
 * array has its record lists rewritten as tables: the first element holds a bean's keys, and each
 * later element holds the values that bean's parseItem or extractValues takes from one source
 * object. Each section of an entry is converted in its own try block, so a malformed section is
 * logged and the entry's other sections still run. The public get helpers read one typed value
 * from a JSONObject and return a fixed default instead of throwing when the read fails.
 */
package com.welvilio.agent.android.business.util;

import com.welvilio.agent.android.business.entity.DefinedContentBean;
import com.welvilio.agent.android.business.entity.MethodInfoBean;
import com.welvilio.agent.android.business.entity.NetResultBean;
import com.welvilio.agent.android.business.entity.ThreadInfoBean;
import com.welvilio.agent.android.business.entity.UserTrackBean;
import com.welvilio.agent.android.business.entity.WebViewErrorBean;
import com.welvilio.agent.android.business.entity.WebViewInfoBean;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.welvilio.agent.logging.AgentLog;

public final class UploadDataConverter {
    // Rewrites the lists of every entry under "udr"/"d" through the bean converters;
    // a failing list is logged and left as it was, a broken payload gives null.
    public static String convertUploadData(String jsonStr, boolean isAnr) {
        // Input that is not JSON, or that has no "udr" object or no "d" array, throws into the
        // outer catch, which logs the error and returns null.
        try {
            JSONObject jsonObject0 = new JSONObject(jsonStr);
            JSONObject jsonObject1 = jsonObject0.getJSONObject("udr");
            JSONArray jsonArray0 = jsonObject1.getJSONArray("d");
            int size = jsonArray0.length();
            JSONArray resultArray = new JSONArray();
            // Entries are visited in order and each is appended to resultArray, so the output
            // keeps the order and count of "d".
            int i = 0;
            while(true) {
               // Exit path, reached once every entry has been handled. "d" is replaced by
               // resultArray, "udr" is put back, and the whole object is serialized, including
               // keys other than "udr". An empty "d" comes back as an empty "d".
               if(i >= size) {
                    jsonObject1.remove("d");
                    jsonObject1.put("d", resultArray);
                    jsonObject0.remove("udr");
                    jsonObject0.put("udr", jsonObject1);
                    String result = jsonObject0.toString();
                    return result;
                }

                // A "d" element that is not an object throws here, outside the section blocks, so
                // the whole conversion returns null.
                JSONObject jsonItem = jsonArray0.getJSONObject(i);

                try {
                    // getJSONArray throws when "nr" is absent or not an array, and the catch logs
                    // it. For example, an "nr" holding two objects becomes a three-element array:
                    // the NetResultBean keys followed by two value rows.
                    JSONArray jsonArray1 = jsonItem.getJSONArray("nr");
                    // An empty list is left as it is, with no header row added.
                    if(jsonArray1.length() > 0) {
                        JSONArray newJsonArray = new JSONArray();
                        // The wrapped keys form the header element that the value rows below line
                        // up with.
                        newJsonArray.put(JSONObject.wrap(NetResultBean.keys));
                        for(int j = 0; j < jsonArray1.length(); ++j) {
                            JSONObject newJsonItem = jsonArray1.getJSONObject(j);
                            newJsonArray.put(JSONObject.wrap(NetResultBean.parseItem(newJsonItem)));
                        }

                        jsonItem.remove("nr");
                        jsonItem.put("nr", newJsonArray);
                    }
                } catch (Throwable e) {
                    AgentLog.getInstance().warn("parse nr exception : %s", e.toString());
                }

                try {
                    // Same table pattern as "nr", using WebViewInfoBean.
                    JSONArray jsonArray3 = jsonItem.getJSONArray("wi");
                    if(jsonArray3.length() > 0) {
                        JSONArray newJsonArray = new JSONArray();
                        newJsonArray.put(JSONObject.wrap(WebViewInfoBean.keys));
                        for(int j = 0; j < jsonArray3.length(); ++j) {
                            JSONObject newJsonItem = jsonArray3.getJSONObject(j);
                            newJsonArray.put(JSONObject.wrap(WebViewInfoBean.parseItem(newJsonItem)));
                        }

                        jsonItem.remove("wi");
                        jsonItem.put("wi", newJsonArray);
                    }
                } catch (Throwable e) {
                    AgentLog.getInstance().warn("parse wi exception :%s", e.toString());
                }

                try {
                    // Same table pattern, using WebViewErrorBean.
                    JSONArray jsonArray4 = jsonItem.getJSONArray("we");
                    if(jsonArray4.length() > 0) {
                        JSONArray newJsonArray = new JSONArray();
                        newJsonArray.put(JSONObject.wrap(WebViewErrorBean.keys));
                        for(int j = 0; j < jsonArray4.length(); ++j) {
                            JSONObject newJsonItem = jsonArray4.getJSONObject(j);
                            newJsonArray.put(JSONObject.wrap(WebViewErrorBean.parseItem(newJsonItem)));
                        }

                        jsonItem.remove("we");
                        jsonItem.put("we", newJsonArray);
                    }
                } catch (Throwable e) {
                    AgentLog.getInstance().warn("parse we exception :%s", e.toString());
                }

                try {
                    // Unlike the sections above, "i" is rebuilt even when it is empty. Each of its
                    // elements must carry "ti", "mi" and "ut" arrays. A missing one throws and is
                    // logged, and then "i" is not replaced with newJsonArray.
                    JSONArray jsonArray5 = jsonItem.getJSONArray("i");
                    JSONArray newJsonArray = new JSONArray();

                    for(int j = 0; j < jsonArray5.length(); ++j) {
                        JSONObject newJsonItem = jsonArray5.getJSONObject(j);
                        JSONArray jsonArray7 = newJsonItem.getJSONArray("ti");
                        // Inside an "i" element, "ti" becomes a ThreadInfoBean table only when it
                        // is non-empty. "mi" and "ut" below follow the same rule with
                        // MethodInfoBean and UserTrackBean.
                        if(jsonArray7.length() > 0) {
                            JSONArray newJsonArray2 = new JSONArray();
                            newJsonArray2.put(JSONObject.wrap(ThreadInfoBean.keys));
                            for(int k = 0; k < jsonArray7.length(); ++k) {
                                JSONObject newJsonItem2 = jsonArray7.getJSONObject(k);
                                newJsonArray2.put(JSONObject.wrap(ThreadInfoBean.parseItem(newJsonItem2)));
                            }

                            newJsonItem.remove("ti");
                            newJsonItem.put("ti", newJsonArray2);
                        }

                        JSONArray jsonArray8 = newJsonItem.getJSONArray("mi");
                        if(jsonArray8.length() > 0) {
                            JSONArray newJsonArray3 = new JSONArray();
                            newJsonArray3.put(JSONObject.wrap(MethodInfoBean.keys));
                            for(int k = 0; k < jsonArray8.length(); ++k) {
                                JSONObject newJsonItem3 = jsonArray8.getJSONObject(k);
                                newJsonArray3.put(JSONObject.wrap(MethodInfoBean.parseItem(newJsonItem3)));
                            }

                            newJsonItem.remove("mi");
                            newJsonItem.put("mi", newJsonArray3);
                        }

                        JSONArray jsonArray9 = newJsonItem.getJSONArray("ut");
                        if(jsonArray9.length() > 0) {
                            JSONArray newJsonArray4 = new JSONArray();
                            newJsonArray4.put(JSONObject.wrap(UserTrackBean.keys));
                            for(int k = 0; k < jsonArray9.length(); ++k) {
                                JSONObject newJsonItem4 = jsonArray9.getJSONObject(k);
                                newJsonArray4.put(JSONObject.wrap(UserTrackBean.parseItem(newJsonItem4)));
                            }

                            newJsonItem.remove("ut");
                            newJsonItem.put("ut", newJsonArray4);
                        }

                        // Each element is added whether or not any of its lists changed, so
                        // newJsonArray ends with as many elements as "i".
                        newJsonArray.put(newJsonItem);
                    }

                    jsonItem.remove("i");
                    jsonItem.put("i", newJsonArray);
                } catch (Throwable e) {
                    AgentLog.getInstance().warn("parse ir exception :%s", e.toString());
                }

                try {
                    // The entry's own "ti" holds objects whose "tc" lists become
                    // DefinedContentBean tables, built with extractValues rather than parseItem.
                    JSONArray jsonArray6 = jsonItem.getJSONArray("ti");
                    if(jsonArray6.length() > 0) {
                        JSONArray newJsonArray = new JSONArray();
                        for(int j = 0; j < jsonArray6.length(); ++j) {
                            JSONObject newJsonItem5 = jsonArray6.getJSONObject(j);
                            // An element without a "tc" array throws, and the section is logged
                            // and skipped.
                            JSONArray jsonArray10 = newJsonItem5.getJSONArray("tc");
                            JSONArray newJsonArray5 = new JSONArray();
                            // The header row is added even when "tc" is empty, so an empty "tc"
                            // becomes a one-element array holding only the keys.
                            newJsonArray5.put(JSONObject.wrap(DefinedContentBean.keys));
                            for(int k = 0; k < jsonArray10.length(); ++k) {
                                JSONObject newJsonItem6 = jsonArray10.getJSONObject(k);
                                newJsonArray5.put(JSONObject.wrap(DefinedContentBean.extractValues(newJsonItem6)));
                            }

                            newJsonItem5.remove("tc");
                            newJsonItem5.put("tc", newJsonArray5);
                            newJsonArray.put(newJsonItem5);
                        }

                        jsonItem.remove("ti");
                        jsonItem.put("ti", newJsonArray);
                    }
                } catch (Throwable e) {
                    AgentLog.getInstance().warn("parse ti exception   %s", e.toString());
                }

                try {
                    // The entry-level "ut" list is converted the same way as the "ut" lists inside
                    // "i".
                    JSONArray jsonArray11 = jsonItem.getJSONArray("ut");
                    if(jsonArray11.length() > 0) {
                        JSONArray newJsonArray = new JSONArray();
                        newJsonArray.put(JSONObject.wrap(UserTrackBean.keys));
                        for(int j = 0; j < jsonArray11.length(); ++j) {
                            JSONObject newJsonItem7 = jsonArray11.getJSONObject(j);
                            newJsonArray.put(JSONObject.wrap(UserTrackBean.parseItem(newJsonItem7)));
                        }

                        jsonItem.remove("ut");
                        jsonItem.put("ut", newJsonArray);
                    }
                } catch (Throwable e) {
                    AgentLog.getInstance().warn("parse nr exception :%s", e.toString());
                }

                try {
                    // Each "dci" element's "ut" is converted and written back into the same array
                    // at index j, so "dci" keeps its elements and their order. An element without
                    // a "ut" array throws, and the exception is logged.
                    JSONArray jsonArray12 = jsonItem.getJSONArray("dci");
                    if(jsonArray12.length() > 0) {
                        for(int j = 0; j < jsonArray12.length(); ++j) {
                            JSONObject newJsonItem8 = jsonArray12.getJSONObject(j);
                            JSONArray jsonArray13 = newJsonItem8.getJSONArray("ut");
                            if(jsonArray13 != null && jsonArray13.length() > 0) {
                                JSONArray newJsonArray6 = new JSONArray();
                                newJsonArray6.put(JSONObject.wrap(UserTrackBean.keys));
                                for(int k = 0; k < jsonArray13.length(); ++k) {
                                    JSONObject newJsonItem9 = jsonArray13.getJSONObject(k);
                                    newJsonArray6.put(JSONObject.wrap(UserTrackBean.parseItem(newJsonItem9)));
                                }

                                newJsonItem8.remove("ut");
                                newJsonItem8.put("ut", newJsonArray6);
                                jsonArray12.put(j, newJsonItem8);
                            }
                        }

                        jsonItem.remove("dci");
                        jsonItem.put("dci", jsonArray12);
                    }
                } catch (Throwable e) {
                    AgentLog.getInstance().warn("parse ti exception   %s", e.toString());
                }

                try {
                    // Same as "dci", except the elements are collected into a new array that
                    // replaces "l". Elements whose "ut" is empty are copied over unchanged.
                    JSONArray jsonArray14 = jsonItem.getJSONArray("l");
                    if(jsonArray14.length() > 0) {
                        JSONArray newJsonArray = new JSONArray();
                        for(int j = 0; j < jsonArray14.length(); ++j) {
                            JSONObject newJsonItem10 = jsonArray14.getJSONObject(j);
                            JSONArray jsonArray16 = newJsonItem10.getJSONArray("ut");
                            if(jsonArray16 != null && jsonArray16.length() > 0) {
                                JSONArray newJsonArray7 = new JSONArray();
                                newJsonArray7.put(JSONObject.wrap(UserTrackBean.keys));
                                for(int k = 0; k < jsonArray16.length(); ++k) {
                                    JSONObject newJsonItem11 = jsonArray16.getJSONObject(k);
                                    newJsonArray7.put(JSONObject.wrap(UserTrackBean.parseItem(newJsonItem11)));
                                }

                                newJsonItem10.remove("ut");
                                newJsonItem10.put("ut", newJsonArray7);
                            }

                            newJsonArray.put(newJsonItem10);
                        }

                        jsonItem.remove("l");
                        jsonItem.put("l", newJsonArray);
                    }
                } catch (Throwable e) {
                    AgentLog.getInstance().warn("parse ir exception: %s", e.toString());
                }

                // "asr" is a single object; its "s" is converted only when present and neither
                // null nor JSONObject.NULL, and a non-object "s" throws ClassCastException, which is
                // logged below.
                try {
                   JSONObject jsonItem12 = jsonItem.getJSONObject("asr");
                   if(jsonItem12.has("s")) {
                         Object obj1 = jsonItem12.get("s");
                         if(obj1 != null && obj1 != JSONObject.NULL) {
                            JSONObject jsonItem13 = (JSONObject)obj1;
                            // Inside "s", "mi" is read before "ti", so a missing "mi" throws
                            // before "ti" is converted.
                            JSONArray jsonArray17 = jsonItem13.getJSONArray("mi");
                            if(jsonArray17.length() > 0) {
                                JSONArray newJsonArray8 = new JSONArray();
                                newJsonArray8.put(JSONObject.wrap(MethodInfoBean.keys));
                                for(int k = 0; k < jsonArray17.length(); ++k) {
                                    JSONObject newJsonItem14 = jsonArray17.getJSONObject(k);
                                    newJsonArray8.put(JSONObject.wrap(MethodInfoBean.parseItem(newJsonItem14)));
                                }

                                jsonItem13.remove("mi");
                                jsonItem13.put("mi", newJsonArray8);
                            }

                            JSONArray jsonArray18 = jsonItem13.getJSONArray("ti");
                            if(jsonArray18.length() > 0) {
                                JSONArray newJsonArray9 = new JSONArray();
                                newJsonArray9.put(JSONObject.wrap(ThreadInfoBean.keys));
                                for(int k = 0; k < jsonArray18.length(); ++k) {
                                  JSONObject newJsonItem15 = jsonArray18.getJSONObject(k);
                                  newJsonArray9.put(JSONObject.wrap(ThreadInfoBean.parseItem(newJsonItem15)));
                                }

                                jsonItem13.remove("ti");
                                jsonItem13.put("ti", newJsonArray9);
                            }
                         }
                      }
                   } catch (Throwable e) {
                       AgentLog.getInstance().warn("parse ir exception: %s", e.toString());
                  }

                  try {
                      // Unlike "asr", "ar" is a list. Here get("s") throws when an element has no
                      // "s", which ends this section. An element or an "s" that is not a
                      // JSONObject fails its cast the same way, and the catch logs it.
                      JSONArray jsonArray19 = jsonItem.getJSONArray("ar");
                      for(int j = 0; j < jsonArray19.length(); ++j) {
                         JSONObject jsonItem16 = (JSONObject) jsonArray19.get(j);
                         Object obj = jsonItem16.get("s");
                         // A JSON null "s" is skipped, and that element is left unchanged.
                         if(obj != null && obj != JSONObject.NULL) {
                              JSONObject jsonItem17 = (JSONObject) obj;
                              JSONArray jsonArray20 = jsonItem17.getJSONArray("mi");
                              if(jsonArray20.length() > 0) {
                                  JSONArray jsonArray21 = new JSONArray();
                                  jsonArray21.put(JSONObject.wrap(MethodInfoBean.keys));
                                  for(int k = 0; k < jsonArray20.length(); ++k) {
                                     JSONObject jsonItem18 = jsonArray20.getJSONObject(k);
                                     jsonArray21.put(JSONObject.wrap(MethodInfoBean.parseItem(jsonItem18)));
                                  }

                                  jsonItem17.remove("mi");
                                  jsonItem17.put("mi", jsonArray21);
                              }

                              // As in "asr", "ti" is converted only after "mi" has been read
                              // without throwing.
                              JSONArray jsonArray22 = jsonItem17.getJSONArray("ti");
                              if(jsonArray22.length() > 0) {
                                  JSONArray jsonArray23 = new JSONArray();
                                  jsonArray23.put(JSONObject.wrap(ThreadInfoBean.keys));
                                  for(int k = 0; k < jsonArray22.length(); ++k) {
                                     JSONObject jsonItem19 = jsonArray22.getJSONObject(k);
                                     jsonArray23.put(JSONObject.wrap(ThreadInfoBean.parseItem(jsonItem19)));
                                  }

                                  jsonItem17.remove("ti");
                                  jsonItem17.put("ti", jsonArray23);
                              }
                          }
                        }
                   } catch (Throwable e) {
                          AgentLog.getInstance().warn("parse ir exception: %s", e.toString());
                 }

                // The entry is appended even when some of its sections failed and were logged.
                resultArray.put(jsonItem);
                ++i;
            }
        } catch (Throwable e) {
            AgentLog.getInstance().error("parse Upload data exception", e);
            return null;
        }
    }

    /**
     * Returns "" whenever getString throws JSONException, for example when the key is missing. A
     * null objArray throws NullPointerException, which this catch does not handle.
     */
    public static String getString(JSONObject objArray, String key) {
        String value;
        try {
            value = objArray.getString(key);
        } catch (JSONException e) {
            value = "";
        }

        return value;
    }

    /**
     * Returns 0 when the key is missing or its value cannot be read as a long.
     */
    public static long getLong(JSONObject objArray, String key) {
        long value;
        try {
            value = objArray.getLong(key);
        } catch (JSONException e) {
            value = 0L;
        }

        return value;
    }

    /**
     * Unlike the other helpers, the default here is null, so the caller must check the result
     * before using it.
     */
    public static JSONArray getJsonArray(JSONObject objArray, String key) {
        JSONArray value;
        try {
            value = objArray.getJSONArray(key);
        } catch (JSONException e) {
            value = null;
        }

        return value;
    }

    /**
     * Returns 0 when getInt throws, for example on a missing key or a non-numeric string.
     */
    public static int getInt(JSONObject objArray, String key) {
        int value;
        try {
            value = objArray.getInt(key);
        } catch (JSONException e) {
            value = 0;
        }

        return value;
    }

    /**
     * Returns 0.0 when the value is missing or cannot be read as a number.
     */
    public static double getDouble(JSONObject objArray, String key) {
        double value;
        try {
            value = objArray.getDouble(key);
        } catch (JSONException e) {
            value = 0.0D;
        }

        return value;
    }

    /**
     * Returns false when the key is missing or getBoolean rejects the value.
     */
    public static boolean getBoolean(JSONObject objArray, String key) {
        boolean value;
        try {
            value = objArray.getBoolean(key);
        } catch (JSONException e) {
            value = false;
        }

        return value;
    }

    /**
     * The value is read as a double and narrowed to float, so 0.1 comes back as the nearest float
     * to 0.1.
     */
    public static float getFloat(JSONObject objArray, String key) {
        float value;
        try {
            value = (float)objArray.getDouble(key);
        } catch (JSONException e) {
            value = 0.0F;
        }

        return value;
    }

    /**
     * A missing key gives the empty string rather than null, so it returns the same thing as a key
     * that holds "".
     */
    public static Object getObject(JSONObject objArray, String key) {
        Object value;
        try {
            value = objArray.get(key);
        } catch (JSONException e) {
            value = "";
        }

        return value;
    }
}
