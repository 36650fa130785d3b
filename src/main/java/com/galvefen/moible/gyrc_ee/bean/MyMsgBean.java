/*
 * Gson model for a paged reply whose returnData holds executeResult and a list of ResultBean
 * records, with the same four static parsers at each of the three levels. One parser maps a whole
 * string. Another first opens an outer JSON object with org.json and maps only the text under a
 * given key. The other two do the same for arrays through a TypeToken. Keyed parsers turn a
 * JSONException into a printed stack trace plus null for single objects or an empty list for
 * arrays, while Gson's own exceptions pass through uncaught.
 */
package com.galvefen.moible.gyrc_ee.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMsgBean {

    private int returnCode;
    private String returnMsg;
    /**
     * Null when the reply has no returnData key.
     */
    private ReturnDataBean returnData;
    private int pageCount;
    private int rowsCount;
    private int startNum;

    /**
     * Gson returns null for a null or empty string and throws the unchecked JsonSyntaxException on
     * malformed text, which nothing here catches.
     */
    public static MyMsgBean objectFromData(String str) {

        // A new Gson is built on each call, so nothing is cached or shared between calls.
        return new Gson().fromJson(str, MyMsgBean.class);
    }

    public static MyMsgBean objectFromData(String str, String key) {

        try {
            // Throws JSONException when str is not a JSON object; the catch below turns that into
            // a null result.
            JSONObject jsonObject = new JSONObject(str);

            // Example: for str {"a":1} and key "b", getString throws, the trace is printed and the
            // method returns null. When the key is present, its value text is parsed a second
            // time, by Gson.
            return new Gson().fromJson(jsonObject.getString(key), MyMsgBean.class);
        } catch (JSONException e) {
            // Only prints the trace, so the caller learns nothing about the cause beyond the null.
            e.printStackTrace();
        }
        // Null here, but the list parsers return an empty list on the same failure, so callers
        // need different checks for each.
        return null;
    }

    public static List<MyMsgBean> arrayMyMsgBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type at runtime. With a raw
        // List, Gson would fill the list with generic maps instead of MyMsgBean objects.
        Type listType = new TypeToken<ArrayList<MyMsgBean>>() {
        }.getType();

        // Input must be a JSON array; an object makes Gson throw, and a null or empty string
        // yields null rather than an empty list.
        return new Gson().fromJson(str, listType);
    }

    public static List<MyMsgBean> arrayMyMsgBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<MyMsgBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A fresh empty list on failure, which looks the same as a successful parse of [] under
        // the key.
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
     * Static nested, so its parsers work on payload text alone without building a MyMsgBean around
     * it.
     */
    public static class ReturnDataBean {

        private String executeResult;
        /**
         * Stays null, not empty, when the payload has no result key; only an explicit [] gives an
         * empty list.
         */
        private List<ResultBean> result;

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
            // Same failure mapping as the outer list parser: an empty list, never null, on a
            // JSONException.
            return new ArrayList();
        }

        public String getExecuteResult() {
            return executeResult;
        }

        public void setExecuteResult(String executeResult) {
            this.executeResult = executeResult;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One record of the result list, with twelve String fields and six Object fields.
         */
        public static class ResultBean {

            /**
             * For String fields, Gson also accepts a JSON number or boolean and stores its text,
             * e.g. 5 becomes "5".
             */
            private String xxjl_id;
            private String yh_id;
            private String tsxx;
            private String xxtssj;
            private String xxlx;
            private String sfyd;
            private String cs;
            private String bt;
            /**
             * Object-typed fields keep whatever Gson's default mapping yields. A string stays a
             * String, a number becomes a Double (7 reads back as 7.0), an object becomes a map and
             * null stays null, so callers must check the type before casting.
             */
            private Object dwxx_id;
            private String shzt;
            private Object czlx;
            private Object dmid;
            private Object dmmc;
            private String xxlxmc;
            private String hdlx;
            private String hdlxmc;
            private Object hdrq;
            private Object zphzwbh;

            public static ResultBean objectFromData(String str) {

                return new Gson().fromJson(str, ResultBean.class);
            }

            public static ResultBean objectFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), ResultBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * Takes the bare result array; the keyed form below pulls the array out of an
             * enclosing object first.
             */
            public static List<ResultBean> arrayResultBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<ResultBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            public static List<ResultBean> arrayResultBeanFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<ResultBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList();
            }

            public String getXxjl_id() {
                return xxjl_id;
            }

            public void setXxjl_id(String xxjl_id) {
                this.xxjl_id = xxjl_id;
            }

            public String getYh_id() {
                return yh_id;
            }

            public void setYh_id(String yh_id) {
                this.yh_id = yh_id;
            }

            public String getTsxx() {
                return tsxx;
            }

            public void setTsxx(String tsxx) {
                this.tsxx = tsxx;
            }

            public String getXxtssj() {
                return xxtssj;
            }

            public void setXxtssj(String xxtssj) {
                this.xxtssj = xxtssj;
            }

            public String getXxlx() {
                return xxlx;
            }

            public void setXxlx(String xxlx) {
                this.xxlx = xxlx;
            }

            public String getSfyd() {
                return sfyd;
            }

            public void setSfyd(String sfyd) {
                this.sfyd = sfyd;
            }

            public String getCs() {
                return cs;
            }

            public void setCs(String cs) {
                this.cs = cs;
            }

            public String getBt() {
                return bt;
            }

            public void setBt(String bt) {
                this.bt = bt;
            }

            public Object getDwxx_id() {
                return dwxx_id;
            }

            public void setDwxx_id(Object dwxx_id) {
                this.dwxx_id = dwxx_id;
            }

            public String getShzt() {
                return shzt;
            }

            public void setShzt(String shzt) {
                this.shzt = shzt;
            }

            public Object getCzlx() {
                return czlx;
            }

            public void setCzlx(Object czlx) {
                this.czlx = czlx;
            }

            public Object getDmid() {
                return dmid;
            }

            public void setDmid(Object dmid) {
                this.dmid = dmid;
            }

            public Object getDmmc() {
                return dmmc;
            }

            public void setDmmc(Object dmmc) {
                this.dmmc = dmmc;
            }

            public String getXxlxmc() {
                return xxlxmc;
            }

            public void setXxlxmc(String xxlxmc) {
                this.xxlxmc = xxlxmc;
            }

            public String getHdlx() {
                return hdlx;
            }

            public void setHdlx(String hdlx) {
                this.hdlx = hdlx;
            }

            public String getHdlxmc() {
                return hdlxmc;
            }

            public void setHdlxmc(String hdlxmc) {
                this.hdlxmc = hdlxmc;
            }

            public Object getHdrq() {
                return hdrq;
            }

            public void setHdrq(Object hdrq) {
                this.hdrq = hdrq;
            }

            public Object getZphzwbh() {
                return zphzwbh;
            }

            public void setZphzwbh(Object zphzwbh) {
                this.zphzwbh = zphzwbh;
            }
        }
    }
}
