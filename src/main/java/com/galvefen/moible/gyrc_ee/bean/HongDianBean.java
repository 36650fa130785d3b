/*
 * Deserializes a three-level JSON response with Gson: an outer envelope with a code, a message and
 * paging counts, a returnData object inside it, and an xxtx object inside that. Each level repeats
 * the same four static factories: parse a whole string as one object or as a list, or first use
 * org.json to pull the text under a key and then parse that with Gson. The keyed variants swallow
 * JSONException, returning null for a single object and an empty list for a list. Gson parse
 * errors still propagate.
 */
package com.galvefen.moible.gyrc_ee.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No field carries a serialized-name annotation, so the default Gson built by every factory binds
 * each field to a JSON key spelled exactly like it. Renaming a field drops its value without any
 * error.
 */
public class HongDianBean {

    /**
     * The four int fields are primitives, so a key missing from the JSON leaves them at 0, which
     * can't be told apart from an explicit 0.
     */
    private int returnCode;
    private String returnMsg;
    private ReturnDataBean returnData;
    private int pageCount;
    private int rowsCount;
    private int startNum;

    /**
     * Creates a fresh Gson per call. Malformed input raises Gson's unchecked JsonSyntaxException
     * because nothing is caught here, and a null str yields null.
     */
    public static HongDianBean objectFromData(String str) {

        return new Gson().fromJson(str, HongDianBean.class);
    }

    /**
     * Parses in two steps: org.json reads the outer text and getString fetches the value under
     * key, which Gson then parses as the envelope. A missing key throws JSONException, which is
     * printed and turned into a null return, so callers must null-check.
     */
    public static HongDianBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), HongDianBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<HongDianBean> arrayHongDianBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the full ArrayList<HongDianBean> type at runtime.
        // With a plain class token, erasure would leave Gson without the element type, and list
        // entries would not become HongDianBean objects.
        Type listType = new TypeToken<ArrayList<HongDianBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<HongDianBean> arrayHongDianBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<HongDianBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On JSONException this returns an empty ArrayList rather than null, so callers can
        // iterate without a null check but cannot tell a failure from an empty list.
        return new ArrayList();
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getRowsCount() {
        return rowsCount;
    }

    public void setRowsCount(int rowsCount) {
        this.rowsCount = rowsCount;
    }

    public int getStartNum() {
        return startNum;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    /**
     * Uses the same factory pattern as the outer class. Gson fills returnData in a parsed envelope
     * directly, so these statics serve to parse this level on its own.
     */
    public static class ReturnDataBean {

        private String message;
        private XxtxBean xxtx;
        /**
         * executeResult is a String, so Gson stores whatever JSON scalar arrives under that key as
         * text.
         */
        private String executeResult;

        public static ReturnDataBean objectFromData(String str) {

            return new Gson().fromJson(str, ReturnDataBean.class);
        }

        public static ReturnDataBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), ReturnDataBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<ReturnDataBean> arrayReturnDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<ReturnDataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<ReturnDataBean> arrayReturnDataBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<ReturnDataBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList();
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public XxtxBean getXxtx() {
            return xxtx;
        }

        public void setXxtx(XxtxBean xxtx) {
            this.xxtx = xxtx;
        }

        public String getExecuteResult() {
            return executeResult;
        }

        public void setExecuteResult(String executeResult) {
            this.executeResult = executeResult;
        }

        /**
         * The innermost object has its own String field named xxtx, distinct from the
         * XxtxBean-typed xxtx field one level up. Gson resolves each by the class it is filling.
         */
        public static class XxtxBean {

            private String xxtx_id;
            private String yh_id;
            private String yhlx;
            private String xxtx;
            private String lybts;
            private String dwrzts;

            public static XxtxBean objectFromData(String str) {

                return new Gson().fromJson(str, XxtxBean.class);
            }

            public static XxtxBean objectFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), XxtxBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            public static List<XxtxBean> arrayXxtxBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<XxtxBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            public static List<XxtxBean> arrayXxtxBeanFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<XxtxBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList();
            }

            public String getXxtx_id() {
                return xxtx_id;
            }

            public void setXxtx_id(String xxtx_id) {
                this.xxtx_id = xxtx_id;
            }

            public String getYh_id() {
                return yh_id;
            }

            public void setYh_id(String yh_id) {
                this.yh_id = yh_id;
            }

            public String getYhlx() {
                return yhlx;
            }

            public void setYhlx(String yhlx) {
                this.yhlx = yhlx;
            }

            public String getXxtx() {
                return xxtx;
            }

            public void setXxtx(String xxtx) {
                this.xxtx = xxtx;
            }

            public String getLybts() {
                return lybts;
            }

            public void setLybts(String lybts) {
                this.lybts = lybts;
            }

            public String getDwrzts() {
                return dwrzts;
            }

            public void setDwrzts(String dwrzts) {
                this.dwrzts = dwrzts;
            }
        }
    }
}
