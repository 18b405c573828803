package com.welvilio.agent.android.business.util;

import com.welvilio.agent.android.business.entity.DefinedContentBean;
import com.welvilio.agent.android.business.entity.MethodInfoBean;
import com.welvilio.agent.android.business.entity.NetResultBean;
import com.welvilio.agent.android.business.entity.ThreadInfoBean;
import com.welvilio.agent.android.business.entity.UserTrackBean;
import com.welvilio.agent.android.business.entity.WebViewErrorBean;
import com.welvilio.agent.android.business.entity.WebViewInfoBean;
import com.welvilio.agent.common.json.JSONArray;
import com.welvilio.agent.common.json.JSONException;
import com.welvilio.agent.common.json.JSONObject;
import com.welvilio.agent.logging.AgentLog;

public final class UploadDataConverter {
    // Rewrites the lists of every entry under "udr"/"d" through the bean converters;
    // a failing list is logged and left as it was, a broken payload gives null.
    public static String convertUploadData(String jsonStr, boolean isAnr) {
        // Any Throwable not caught per list, including one from parsing jsonStr, is logged as an
        // error and gives null instead of a partial result.
        try {
            JSONObject jsonObject0 = new JSONObject(jsonStr);
            JSONObject jsonObject1 = jsonObject0.f("udr");
            JSONArray jsonArray0 = jsonObject1.e("d");
            int size = jsonArray0.a();
            JSONArray resultArray = new JSONArray();
            int i = 0;
            // Stops once all size entries have been appended; only then is resultArray stored back
            // under "d".
            while(true) {
               if(i >= size) {
                    jsonObject1.u("d");
                    jsonObject1.c("d", resultArray);
                    jsonObject0.u("udr");
                    jsonObject0.c("udr", jsonObject1);
                    String result = jsonObject0.toString();
                    return result;
                }

                // Fetching the entry happens outside the per-list tries, so a failure here reaches
                // the outer catch and the whole result is null.
                JSONObject jsonItem = jsonArray0.f(i);

                try {
                    JSONArray jsonArray1 = jsonItem.e("nr");
                    // An empty list is left as it is, so no keys-only array is written for it.
                    if(jsonArray1.a() > 0) {
                        JSONArray newJsonArray = new JSONArray();
                        // The converted list starts with the bean's keys row, followed by one
                        // parseItem result per item, so three items give four elements.
                        newJsonArray.a(NetResultBean.keys);
                        for(int j = 0; j < jsonArray1.a(); ++j) {
                            JSONObject newJsonItem = jsonArray1.f(j);
                            newJsonArray.a(NetResultBean.parseItem(newJsonItem));
                        }

                        jsonItem.u("nr");
                        jsonItem.c("nr", newJsonArray);
                    }
                } catch (Throwable e) {
                    AgentLog.getInstance().warn("parse nr exception : %s", e.toString());
                }

                try {
                    JSONArray jsonArray3 = jsonItem.e("wi");
                    if(jsonArray3.a() > 0) {
                        JSONArray newJsonArray = new JSONArray();
                        newJsonArray.a(WebViewInfoBean.keys);
                        for(int j = 0; j < jsonArray3.a(); ++j) {
                            JSONObject newJsonItem = jsonArray3.f(j);
                            newJsonArray.a(WebViewInfoBean.parseItem(newJsonItem));
                        }

                        jsonItem.u("wi");
                        jsonItem.c("wi", newJsonArray);
                    }
                } catch (Throwable e) {
                    AgentLog.getInstance().warn("parse wi exception :%s", e.toString());
                }

                try {
                    JSONArray jsonArray4 = jsonItem.e("we");
                    if(jsonArray4.a() > 0) {
                        JSONArray newJsonArray = new JSONArray();
                        newJsonArray.a(WebViewErrorBean.keys);
                        for(int j = 0; j < jsonArray4.a(); ++j) {
                            JSONObject newJsonItem = jsonArray4.f(j);
                            newJsonArray.a(WebViewErrorBean.parseItem(newJsonItem));
                        }

                        jsonItem.u("we");
                        jsonItem.c("we", newJsonArray);
                    }
                } catch (Throwable e) {
                    AgentLog.getInstance().warn("parse we exception :%s", e.toString());
                }

                // Unlike the other lists, "i" is rebuilt even when empty, and its items stay
                // objects: only their own "ti", "mi" and "ut" lists get a keys row and parsed
                // rows.
                try {
                    JSONArray jsonArray5 = jsonItem.e("i");
                    JSONArray newJsonArray = new JSONArray();

                    for(int j = 0; j < jsonArray5.a(); ++j) {
                        JSONObject newJsonItem = jsonArray5.f(j);
                        // The three nested lists share one try, so a failure in any item stops the
                        // rest of "i", and the write-back of "i" at the end of this block is
                        // skipped.
                        JSONArray jsonArray7 = newJsonItem.e("ti");
                        if(jsonArray7.a() > 0) {
                            JSONArray newJsonArray2 = new JSONArray();
                            newJsonArray2.a(ThreadInfoBean.keys);
                            for(int k = 0; k < jsonArray7.a(); ++k) {
                                JSONObject newJsonItem2 = jsonArray7.f(k);
                                newJsonArray2.a(ThreadInfoBean.parseItem(newJsonItem2));
                            }

                            newJsonItem.u("ti");
                            newJsonItem.c("ti", newJsonArray2);
                        }

                        JSONArray jsonArray8 = newJsonItem.e("mi");
                        if(jsonArray8.a() > 0) {
                            JSONArray newJsonArray3 = new JSONArray();
                            newJsonArray3.a(MethodInfoBean.keys);
                            for(int k = 0; k < jsonArray8.a(); ++k) {
                                JSONObject newJsonItem3 = jsonArray8.f(k);
                                newJsonArray3.a(MethodInfoBean.parseItem(newJsonItem3));
                            }

                            newJsonItem.u("mi");
                            newJsonItem.c("mi", newJsonArray3);
                        }

                        JSONArray jsonArray9 = newJsonItem.e("ut");
                        if(jsonArray9.a() > 0) {
                            JSONArray newJsonArray4 = new JSONArray();
                            newJsonArray4.a(UserTrackBean.keys);
                            for(int k = 0; k < jsonArray9.a(); ++k) {
                                JSONObject newJsonItem4 = jsonArray9.f(k);
                                newJsonArray4.a(UserTrackBean.parseItem(newJsonItem4));
                            }

                            newJsonItem.u("ut");
                            newJsonItem.c("ut", newJsonArray4);
                        }

                        newJsonArray.a(newJsonItem);
                    }

                    jsonItem.u("i");
                    jsonItem.c("i", newJsonArray);
                } catch (Throwable e) {
                    AgentLog.getInstance().warn("parse ir exception :%s", e.toString());
                }

                try {
                    // Here the outer items stay objects; each one's "tc" gets
                    // DefinedContentBean.keys plus one extractValues row per element, with no size
                    // check, so an empty "tc" becomes a keys-only array.
                    JSONArray jsonArray6 = jsonItem.e("ti");
                    if(jsonArray6.a() > 0) {
                        JSONArray newJsonArray = new JSONArray();
                        for(int j = 0; j < jsonArray6.a(); ++j) {
                            JSONObject newJsonItem5 = jsonArray6.f(j);
                            JSONArray jsonArray10 = newJsonItem5.e("tc");
                            JSONArray newJsonArray5 = new JSONArray();
                            newJsonArray5.a(DefinedContentBean.keys);
                            for(int k = 0; k < jsonArray10.a(); ++k) {
                                JSONObject newJsonItem6 = jsonArray10.f(k);
                                newJsonArray5.a(DefinedContentBean.extractValues(newJsonItem6));
                            }

                            newJsonItem5.u("tc");
                            newJsonItem5.c("tc", newJsonArray5);
                            newJsonArray.a(newJsonItem5);
                        }

                        jsonItem.u("ti");
                        jsonItem.c("ti", newJsonArray);
                    }
                } catch (Throwable e) {
                    AgentLog.getInstance().warn("parse ti exception   %s", e.toString());
                }

                try {
                    JSONArray jsonArray11 = jsonItem.e("ut");
                    if(jsonArray11.a() > 0) {
                        JSONArray newJsonArray = new JSONArray();
                        newJsonArray.a(UserTrackBean.keys);
                        for(int j = 0; j < jsonArray11.a(); ++j) {
                            JSONObject newJsonItem7 = jsonArray11.f(j);
                            newJsonArray.a(UserTrackBean.parseItem(newJsonItem7));
                        }

                        jsonItem.u("ut");
                        jsonItem.c("ut", newJsonArray);
                    }
                } catch (Throwable e) {
                    AgentLog.getInstance().warn("parse nr exception :%s", e.toString());
                }

                try {
                    // "dci" is handled in place: jsonArray12 itself, not a new array, is stored
                    // back, and items whose "ut" is null or empty keep it unchanged.
                    JSONArray jsonArray12 = jsonItem.e("dci");
                    if(jsonArray12.a() > 0) {
                        for(int j = 0; j < jsonArray12.a(); ++j) {
                            JSONObject newJsonItem8 = jsonArray12.f(j);
                            JSONArray jsonArray13 = newJsonItem8.e("ut");
                            if(jsonArray13 != null && jsonArray13.a() > 0) {
                                JSONArray newJsonArray6 = new JSONArray();
                                newJsonArray6.a(UserTrackBean.keys);
                                for(int k = 0; k < jsonArray13.a(); ++k) {
                                    JSONObject newJsonItem9 = jsonArray13.f(k);
                                    newJsonArray6.a(UserTrackBean.parseItem(newJsonItem9));
                                }

                                newJsonItem8.u("ut");
                                newJsonItem8.c("ut", newJsonArray6);
                                jsonArray12.a(j, newJsonItem8);
                            }
                        }

                        jsonItem.u("dci");
                        jsonItem.c("dci", jsonArray12);
                    }
                } catch (Throwable e) {
                    AgentLog.getInstance().warn("parse ti exception   %s", e.toString());
                }

                try {
                    // Every item of "l" is kept in order; only a non-empty "ut" inside an item is
                    // converted.
                    JSONArray jsonArray14 = jsonItem.e("l");
                    if(jsonArray14.a() > 0) {
                        JSONArray newJsonArray = new JSONArray();
                        for(int j = 0; j < jsonArray14.a(); ++j) {
                            JSONObject newJsonItem10 = jsonArray14.f(j);
                            JSONArray jsonArray16 = newJsonItem10.e("ut");
                            if(jsonArray16 != null && jsonArray16.a() > 0) {
                                JSONArray newJsonArray7 = new JSONArray();
                                newJsonArray7.a(UserTrackBean.keys);
                                for(int k = 0; k < jsonArray16.a(); ++k) {
                                    JSONObject newJsonItem11 = jsonArray16.f(k);
                                    newJsonArray7.a(UserTrackBean.parseItem(newJsonItem11));
                                }

                                newJsonItem10.u("ut");
                                newJsonItem10.c("ut", newJsonArray7);
                            }

                            newJsonArray.a(newJsonItem10);
                        }

                        jsonItem.u("l");
                        jsonItem.c("l", newJsonArray);
                    }
                } catch (Throwable e) {
                    AgentLog.getInstance().warn("parse ir exception: %s", e.toString());
                }

                // "asr" is a single object; its "s" is converted only when present and neither
                // null nor JSONObject.a, and a non-object "s" throws ClassCastException, which is
                // logged below.
                try {
                   JSONObject jsonItem12 = jsonItem.f("asr");
                   if(jsonItem12.i("s")) {
                         Object obj1 = jsonItem12.a("s");
                         if(obj1 != null && obj1 != JSONObject.a) {
                            JSONObject jsonItem13 = (JSONObject)obj1;
                            JSONArray jsonArray17 = jsonItem13.e("mi");
                            if(jsonArray17.a() > 0) {
                                JSONArray newJsonArray8 = new JSONArray();
                                newJsonArray8.a(MethodInfoBean.keys);
                                for(int k = 0; k < jsonArray17.a(); ++k) {
                                    JSONObject newJsonItem14 = jsonArray17.f(k);
                                    newJsonArray8.a(MethodInfoBean.parseItem(newJsonItem14));
                                }

                                jsonItem13.u("mi");
                                jsonItem13.c("mi", newJsonArray8);
                            }

                            JSONArray jsonArray18 = jsonItem13.e("ti");
                            if(jsonArray18.a() > 0) {
                                JSONArray newJsonArray9 = new JSONArray();
                                newJsonArray9.a(ThreadInfoBean.keys);
                                for(int k = 0; k < jsonArray18.a(); ++k) {
                                  JSONObject newJsonItem15 = jsonArray18.f(k);
                                  newJsonArray9.a(ThreadInfoBean.parseItem(newJsonItem15));
                                }

                                jsonItem13.u("ti");
                                jsonItem13.c("ti", newJsonArray9);
                            }
                         }
                      }
                   } catch (Throwable e) {
                       AgentLog.getInstance().warn("parse ir exception: %s", e.toString());
                  }

                  try {
                      // "ar" has no size check; each element and its "s" are cast to JSONObject,
                      // so one non-object element throws ClassCastException and stops the
                      // remaining elements through the catch below.
                      JSONArray jsonArray19 = jsonItem.e("ar");
                      for(int j = 0; j < jsonArray19.a(); ++j) {
                         JSONObject jsonItem16 = (JSONObject) jsonArray19.a(j);
                         Object obj = jsonItem16.a("s");
                         if(obj != null && obj != JSONObject.a) {
                              JSONObject jsonItem17 = (JSONObject) obj;
                              JSONArray jsonArray20 = jsonItem17.e("mi");
                              if(jsonArray20.a() > 0) {
                                  JSONArray jsonArray21 = new JSONArray();
                                  jsonArray21.a(MethodInfoBean.keys);
                                  for(int k = 0; k < jsonArray20.a(); ++k) {
                                     JSONObject jsonItem18 = jsonArray20.f(k);
                                     jsonArray21.a(MethodInfoBean.parseItem(jsonItem18));
                                  }

                                  jsonItem17.u("mi");
                                  jsonItem17.c("mi", jsonArray21);
                              }

                              JSONArray jsonArray22 = jsonItem17.e("ti");
                              if(jsonArray22.a() > 0) {
                                  JSONArray jsonArray23 = new JSONArray();
                                  jsonArray23.a(ThreadInfoBean.keys);
                                  for(int k = 0; k < jsonArray22.a(); ++k) {
                                     JSONObject jsonItem19 = jsonArray22.f(k);
                                     jsonArray23.a(ThreadInfoBean.parseItem(jsonItem19));
                                  }

                                  jsonItem17.u("ti");
                                  jsonItem17.c("ti", jsonArray23);
                              }
                          }
                        }
                   } catch (Throwable e) {
                          AgentLog.getInstance().warn("parse ir exception: %s", e.toString());
                 }

                // Every entry is appended, even when some of its lists failed, so "d" keeps its
                // length and order.
                resultArray.a(jsonItem);
                ++i;
            }
        } catch (Throwable e) {
            AgentLog.getInstance().error("parse Upload data exception", e);
            return null;
        }
    }

    /**
     * Each getter below catches only JSONException and substitutes a default; any other exception
     * reaches the caller.
     */
    public static String getString(JSONObject objArray, String key) {
        String value;
        try {
            value = objArray.h(key);
        } catch (JSONException e) {
            value = "";
        }

        return value;
    }

    /**
     * A stored 0 and a failed lookup both give 0L.
     */
    public static long getLong(JSONObject objArray, String key) {
        long value;
        try {
            value = objArray.g(key);
        } catch (JSONException e) {
            value = 0L;
        }

        return value;
    }

    /**
     * Unlike the other getters, a failed lookup gives null, so the result must be checked before
     * use.
     */
    public static JSONArray getJsonArray(JSONObject objArray, String key) {
        JSONArray value;
        try {
            value = objArray.e(key);
        } catch (JSONException e) {
            value = null;
        }

        return value;
    }

    public static int getInt(JSONObject objArray, String key) {
        int value;
        try {
            value = objArray.d(key);
        } catch (JSONException e) {
            value = 0;
        }

        return value;
    }

    public static double getDouble(JSONObject objArray, String key) {
        double value;
        try {
            value = objArray.c(key);
        } catch (JSONException e) {
            value = 0.0D;
        }

        return value;
    }

    public static boolean getBoolean(JSONObject objArray, String key) {
        boolean value;
        try {
            value = objArray.b(key);
        } catch (JSONException e) {
            value = false;
        }

        return value;
    }

    /**
     * The double is narrowed to float, so large or precise values round: 16777217 becomes
     * 16777216.0f.
     */
    public static float getFloat(JSONObject objArray, String key) {
        float value;
        try {
            value = (float)objArray.c(key);
        } catch (JSONException e) {
            value = 0.0F;
        }

        return value;
    }

    /**
     * A failed lookup gives "" rather than null, so callers cannot tell it from a stored empty
     * string.
     */
    public static Object getObject(JSONObject objArray, String key) {
        Object value;
        try {
            value = objArray.a(key);
        } catch (JSONException e) {
            value = "";
        }

        return value;
    }
}
