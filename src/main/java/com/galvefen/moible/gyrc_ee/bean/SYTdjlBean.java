/*
 * Maps a paged response into a three-level tree. The outer object carries returnCode, returnMsg,
 * paging counters and returnData; returnData carries executeResult, message and a jltzs list; each
 * list item is a flat record of strings. Each class offers the same four static parsers: parse the
 * whole string with Gson, or first take the string under a key with org.json and parse that, in
 * single-object and list forms. With no @SerializedName, JSON keys must equal field names exactly.
 * On a JSONException the keyed object parsers return null and the keyed list parsers return an
 * empty list.
 */
package com.galvefen.moible.gyrc_ee.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SYTdjlBean {

    /**
     * Gson leaves int fields at 0 when their key is absent, so a payload without returnCode reads
     * as 0, the same as an explicit 0.
     */
    private int returnCode;
    private String returnMsg;
    /**
     * This ReturnDataBean is the nested class below, which shadows the top-level
     * com.galvefen.moible.gyrc_ee.bean.ReturnDataBean inside SYTdjlBean. The two are different
     * types: the nested one holds jltzs rather than zwxxs.
     */
    private ReturnDataBean returnData;

    /**
     * The three paging counters also default to 0 when missing. For {"returnCode":1}, pageCount,
     * rowsCount and startNum all stay 0.
     */
    private int pageCount;
    private int rowsCount;
    private int startNum;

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
     * Parses the whole string as one object. Malformed JSON raises Gson's unchecked
     * JsonSyntaxException, which is not caught here.
     */
    public static SYTdjlBean objectFromData(String str) {

        return new Gson().fromJson(str, SYTdjlBean.class);
    }

    /**
     * Parses in two steps: org.json reads the outer object and takes the string under key, then
     * Gson parses that string. For an outer object whose "d" value is the text {"returnCode":1},
     * key d yields a bean with returnCode 1. A missing key or invalid outer JSON throws
     * JSONException, which is logged and turned into a null return.
     */
    public static SYTdjlBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), SYTdjlBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static List<SYTdjlBean> arraySYTdjlBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds SYTdjlBean elements instead of generic maps.
        Type listType = new TypeToken<ArrayList<SYTdjlBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Unlike the keyed object parser, a JSONException here gives an empty ArrayList rather than
     * null, so callers can iterate the result on that path without a null check. A Gson syntax
     * error still propagates.
     */
    public static List<SYTdjlBean> arraySYTdjlBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<SYTdjlBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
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

    /**
     * Has the same four parsers as the outer class, returning ReturnDataBean. Because it is a
     * static nested class, Gson can build it without an outer instance.
     */
    public static class ReturnDataBean {

        private String executeResult;
        private String message;
        /**
         * Null, not empty, when jltzs is absent from the JSON.
         */
        private List<JltzsBean> jltzs;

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

            return new ArrayList<>();
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getExecuteResult() {
            return executeResult;
        }

        public void setExecuteResult(String executeResult) {
            this.executeResult = executeResult;
        }

        public List<JltzsBean> getJltzs() {
            return jltzs;
        }

        public void setJltzs(List<JltzsBean> jltzs) {
            this.jltzs = jltzs;
        }

        public static class JltzsBean {

            private String yhxm;
            private String zwmc;
            private String tdrq;
            private String dwxx_id;
            private String grjl_id;
            private String tdjl_id;
            private String sctxlj;
            private String txkhdmc;
            private String txfwdmc;
            private String jlly;
            private String xb;
            private String xjzdq;
            private String gznx;
            private String xl;
            private String yxc;
            private String yxcmc;
            private String yxd;
            private String yxdmc;

            public static JltzsBean objectFromData(String str) {

                return new Gson().fromJson(str, JltzsBean.class);
            }

            /**
             * Uses the same two-step parse as the outer keyed parser, so a missing key or invalid
             * outer JSON returns null.
             */
            public static JltzsBean objectFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), JltzsBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return null;
            }

            public static List<JltzsBean> arrayJltzsBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<JltzsBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * Returns an empty list on JSONException, as the other keyed list parsers do. Gson
             * syntax errors in the inner string still propagate.
             */
            public static List<JltzsBean> arrayJltzsBeanFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<JltzsBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return new ArrayList<>();
            }

            public String getYhxm() {
                return yhxm;
            }

            public void setYhxm(String yhxm) {
                this.yhxm = yhxm;
            }

            public String getZwmc() {
                return zwmc;
            }

            public void setZwmc(String zwmc) {
                this.zwmc = zwmc;
            }

            public String getTdrq() {
                return tdrq;
            }

            public void setTdrq(String tdrq) {
                this.tdrq = tdrq;
            }

            public String getDwxx_id() {
                return dwxx_id;
            }

            public void setDwxx_id(String dwxx_id) {
                this.dwxx_id = dwxx_id;
            }

            public String getGrjl_id() {
                return grjl_id;
            }

            public void setGrjl_id(String grjl_id) {
                this.grjl_id = grjl_id;
            }

            public String getTdjl_id() {
                return tdjl_id;
            }

            public void setTdjl_id(String tdjl_id) {
                this.tdjl_id = tdjl_id;
            }

            public String getSctxlj() {
                return sctxlj;
            }

            public void setSctxlj(String sctxlj) {
                this.sctxlj = sctxlj;
            }

            public String getTxkhdmc() {
                return txkhdmc;
            }

            public void setTxkhdmc(String txkhdmc) {
                this.txkhdmc = txkhdmc;
            }

            public String getTxfwdmc() {
                return txfwdmc;
            }

            public void setTxfwdmc(String txfwdmc) {
                this.txfwdmc = txfwdmc;
            }

            public String getJlly() {
                return jlly;
            }

            public void setJlly(String jlly) {
                this.jlly = jlly;
            }

            public String getXb() {
                return xb;
            }

            public void setXb(String xb) {
                this.xb = xb;
            }

            public String getXjzdq() {
                return xjzdq;
            }

            public void setXjzdq(String xjzdq) {
                this.xjzdq = xjzdq;
            }

            public String getGznx() {
                return gznx;
            }

            public void setGznx(String gznx) {
                this.gznx = gznx;
            }

            public String getXl() {
                return xl;
            }

            public void setXl(String xl) {
                this.xl = xl;
            }

            public String getYxc() {
                return yxc;
            }

            public void setYxc(String yxc) {
                this.yxc = yxc;
            }

            public String getYxcmc() {
                return yxcmc;
            }

            public void setYxcmc(String yxcmc) {
                this.yxcmc = yxcmc;
            }

            public String getYxd() {
                return yxd;
            }

            public void setYxd(String yxd) {
                this.yxd = yxd;
            }

            public String getYxdmc() {
                return yxdmc;
            }

            public void setYxdmc(String yxdmc) {
                this.yxdmc = yxdmc;
            }
        }
    }
}
