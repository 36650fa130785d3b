/*
 * Turns a JSON response into a tree of plain objects with Gson, one nested static class per level:
 * the outer page object holds a ReturnDataBean, which holds a list of ZxsBean, each of which holds
 * a list of FmtpBean. Each class has the same four static factories. Two parse a whole string, and
 * two first open the string with org.json and parse only the text stored under one key. Gson fills
 * fields by their exact Java names, because no field carries a name annotation, so renaming a
 * field silently stops it being filled from the JSON.
 */
package com.galvefen.moible.gyrc_ee.bean.zx;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Root of the parsed tree. After a parse, returnData is null when the JSON has no matching key,
 * and the int fields stay 0 when their keys are missing.
 */
public class NewsListBean {


    /**
     * Parses the whole string as one object. Gson throws its own unchecked exception on malformed
     * input, so nothing here catches it and the caller sees the failure.
     */
    public static NewsListBean objectFromData(String str) {

        return new Gson().fromJson(str, NewsListBean.class);
    }

    /**
     * Parses the text under key instead of the whole string. If str is not a JSON object, or the
     * key is missing, org.json throws JSONException; the trace is printed and null is returned, so
     * callers must check for null.
     */
    public static NewsListBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            // getString hands Gson the key's value as text, so the value is parsed a second time
            // by Gson rather than reused as an org.json object.
            return new Gson().fromJson(jsonObject.getString(key), NewsListBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * For a string holding a JSON array of page objects. Gson parse errors propagate just as in
     * objectFromData.
     */
    public static List<NewsListBean> arrayNewsListBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type at runtime. Without it
        // Gson would not know the elements are NewsListBean and would build generic maps instead.
        Type listType = new TypeToken<ArrayList<NewsListBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Differs from the single-object form only on JSONException: it returns a new empty list, not
     * null. Callers can iterate the result without a null check on that path, but a Gson parse
     * error still throws.
     */
    public static List<NewsListBean> arrayNewsListBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<NewsListBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Filled from JSON keys with these exact names. A JSON number is read straight into the int
     * fields, while a non-numeric string under those keys makes Gson throw.
     */
    private int returnCode;
    private String returnMsg;
    private ReturnDataBean returnData;
    private int pageCount;
    private int rowsCount;
    private int startNum;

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
     * Middle level of the tree, reached through getReturnData. It repeats the same four factory
     * patterns, so it can also be parsed on its own from a fragment of the response.
     */
    public static class ReturnDataBean {

        public static ReturnDataBean objectFromData(String str) {

            return new Gson().fromJson(str, ReturnDataBean.class);
        }

        /**
         * Same null-on-JSONException contract as the outer objectFromData(String, String).
         */
        public static ReturnDataBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                return new Gson().fromJson(jsonObject.getString(key), ReturnDataBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Array form; the TypeToken captures ArrayList<ReturnDataBean> so each element is built as
         * this class.
         */
        public static List<ReturnDataBean> arrayReturnDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<ReturnDataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        /**
         * Returns an empty list rather than null when the key is missing or str is not a JSON
         * object.
         */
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


        private String message;
        private String executeResult;
        /**
         * Stays null, not empty, when the JSON has no zxs key. Code that walks it must guard
         * against null.
         */
        private List<ZxsBean> zxs;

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

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * object.
         */
        public List<ZxsBean> getZxs() {
            return zxs;
        }

        public void setZxs(List<ZxsBean> zxs) {
            this.zxs = zxs;
        }

        /**
         * One element of the zxs list. Every field except pageNum and pageSize is a String, so
         * Gson fills them from JSON strings, and also from bare numbers or booleans, which it
         * turns into their text.
         */
        public static class ZxsBean {

            /**
             * Lets a single element be parsed straight from its own JSON without going through the
             * outer levels.
             */
            public static ZxsBean objectFromData(String str) {

                return new Gson().fromJson(str, ZxsBean.class);
            }

            /**
             * Returns null after printing the trace when str cannot be opened as a JSON object or
             * lacks key.
             */
            public static ZxsBean objectFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    return new Gson().fromJson(jsonObject.getString(key), ZxsBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * Array form for a bare JSON array of these elements; malformed input throws from
             * Gson.
             */
            public static List<ZxsBean> arrayZxsBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<ZxsBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * On JSONException the caller gets an empty, mutable ArrayList.
             */
            public static List<ZxsBean> arrayZxsBeanFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<ZxsBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList<>();
            }


            /**
             * Each field below maps to the JSON key of the same spelling, including the
             * underscores and the app_ and web_ prefixes. The JSON must use exactly these
             * spellings or the field stays null.
             */
            private String zx_id;
            private String bt;
            private String zxlx_id;
            private String zxlxbh;
            private String flxbh;
            private String app_zxnr;
            private String web_zxnr;
            private String zxnr;
            private String app_sfxj;
            private String web_sfxj;
            private String app_sffb;
            private String web_sffb;
            private String app_fbsj;
            private String web_fbsj;
            private String fbsj;
            private String app_fbr;
            private String web_fbr;
            private String fbr;
            private String app_dzs;
            private String web_dzs;
            private String dzs;
            private String app_djs;
            private String web_djs;
            private String djs;
            private String app_sfgbpl;
            private String web_sfgbpl;
            private String app_sfzd;
            private String sfgbpl;
            private String app_fmmblx;
            private String web_fmmblx;
            private String fmmblx;
            private String cjsj;
            private String cjr;
            private String yh_id;
            private String sfdz;
            private String sjly;
            private String pls;
            private String fxs;
            private String sfdl;
            /**
             * Unlike the surrounding fields, these two are ints. They default to 0 when absent,
             * and a non-numeric string under their keys makes the whole parse fail.
             */
            private int pageNum;
            private int pageSize;
            private String sfydz;
            /**
             * Nested list parsed in the same pass as its parent. It is null when the key is
             * absent.
             */
            private List<FmtpBean> fmtp;

            public String getZx_id() {
                return zx_id;
            }

            public void setZx_id(String zx_id) {
                this.zx_id = zx_id;
            }

            public String getBt() {
                return bt;
            }

            public void setBt(String bt) {
                this.bt = bt;
            }

            public String getZxlx_id() {
                return zxlx_id;
            }

            public void setZxlx_id(String zxlx_id) {
                this.zxlx_id = zxlx_id;
            }

            public String getZxlxbh() {
                return zxlxbh;
            }

            public void setZxlxbh(String zxlxbh) {
                this.zxlxbh = zxlxbh;
            }

            public String getFlxbh() {
                return flxbh;
            }

            public void setFlxbh(String flxbh) {
                this.flxbh = flxbh;
            }

            public String getApp_zxnr() {
                return app_zxnr;
            }

            public void setApp_zxnr(String app_zxnr) {
                this.app_zxnr = app_zxnr;
            }

            public String getWeb_zxnr() {
                return web_zxnr;
            }

            public void setWeb_zxnr(String web_zxnr) {
                this.web_zxnr = web_zxnr;
            }

            public String getZxnr() {
                return zxnr;
            }

            public void setZxnr(String zxnr) {
                this.zxnr = zxnr;
            }

            public String getApp_sfxj() {
                return app_sfxj;
            }

            public void setApp_sfxj(String app_sfxj) {
                this.app_sfxj = app_sfxj;
            }

            public String getWeb_sfxj() {
                return web_sfxj;
            }

            public void setWeb_sfxj(String web_sfxj) {
                this.web_sfxj = web_sfxj;
            }

            public String getApp_sffb() {
                return app_sffb;
            }

            public void setApp_sffb(String app_sffb) {
                this.app_sffb = app_sffb;
            }

            public String getWeb_sffb() {
                return web_sffb;
            }

            public void setWeb_sffb(String web_sffb) {
                this.web_sffb = web_sffb;
            }

            public String getApp_fbsj() {
                return app_fbsj;
            }

            public void setApp_fbsj(String app_fbsj) {
                this.app_fbsj = app_fbsj;
            }

            public String getWeb_fbsj() {
                return web_fbsj;
            }

            public void setWeb_fbsj(String web_fbsj) {
                this.web_fbsj = web_fbsj;
            }

            public String getFbsj() {
                return fbsj;
            }

            public void setFbsj(String fbsj) {
                this.fbsj = fbsj;
            }

            public String getApp_fbr() {
                return app_fbr;
            }

            public void setApp_fbr(String app_fbr) {
                this.app_fbr = app_fbr;
            }

            public String getWeb_fbr() {
                return web_fbr;
            }

            public void setWeb_fbr(String web_fbr) {
                this.web_fbr = web_fbr;
            }

            public String getFbr() {
                return fbr;
            }

            public void setFbr(String fbr) {
                this.fbr = fbr;
            }

            public String getApp_dzs() {
                return app_dzs;
            }

            public void setApp_dzs(String app_dzs) {
                this.app_dzs = app_dzs;
            }

            public String getWeb_dzs() {
                return web_dzs;
            }

            public void setWeb_dzs(String web_dzs) {
                this.web_dzs = web_dzs;
            }

            public String getDzs() {
                return dzs;
            }

            public void setDzs(String dzs) {
                this.dzs = dzs;
            }

            public String getApp_djs() {
                return app_djs;
            }

            public void setApp_djs(String app_djs) {
                this.app_djs = app_djs;
            }

            public String getWeb_djs() {
                return web_djs;
            }

            public void setWeb_djs(String web_djs) {
                this.web_djs = web_djs;
            }

            public String getDjs() {
                return djs;
            }

            public void setDjs(String djs) {
                this.djs = djs;
            }

            public String getApp_sfgbpl() {
                return app_sfgbpl;
            }

            public void setApp_sfgbpl(String app_sfgbpl) {
                this.app_sfgbpl = app_sfgbpl;
            }

            public String getWeb_sfgbpl() {
                return web_sfgbpl;
            }

            public void setWeb_sfgbpl(String web_sfgbpl) {
                this.web_sfgbpl = web_sfgbpl;
            }

            public String getApp_sfzd() {
                return app_sfzd;
            }

            public void setApp_sfzd(String app_sfzd) {
                this.app_sfzd = app_sfzd;
            }

            public String getSfgbpl() {
                return sfgbpl;
            }

            public void setSfgbpl(String sfgbpl) {
                this.sfgbpl = sfgbpl;
            }

            public String getApp_fmmblx() {
                return app_fmmblx;
            }

            public void setApp_fmmblx(String app_fmmblx) {
                this.app_fmmblx = app_fmmblx;
            }

            public String getWeb_fmmblx() {
                return web_fmmblx;
            }

            public void setWeb_fmmblx(String web_fmmblx) {
                this.web_fmmblx = web_fmmblx;
            }

            public String getFmmblx() {
                return fmmblx;
            }

            public void setFmmblx(String fmmblx) {
                this.fmmblx = fmmblx;
            }

            public String getCjsj() {
                return cjsj;
            }

            public void setCjsj(String cjsj) {
                this.cjsj = cjsj;
            }

            public String getCjr() {
                return cjr;
            }

            public void setCjr(String cjr) {
                this.cjr = cjr;
            }

            public String getYh_id() {
                return yh_id;
            }

            public void setYh_id(String yh_id) {
                this.yh_id = yh_id;
            }

            public String getSfdz() {
                return sfdz;
            }

            public void setSfdz(String sfdz) {
                this.sfdz = sfdz;
            }

            public String getSjly() {
                return sjly;
            }

            public void setSjly(String sjly) {
                this.sjly = sjly;
            }

            public String getPls() {
                return pls;
            }

            public void setPls(String pls) {
                this.pls = pls;
            }

            public String getFxs() {
                return fxs;
            }

            public void setFxs(String fxs) {
                this.fxs = fxs;
            }

            public String getSfdl() {
                return sfdl;
            }

            public void setSfdl(String sfdl) {
                this.sfdl = sfdl;
            }

            public int getPageNum() {
                return pageNum;
            }

            public void setPageNum(int pageNum) {
                this.pageNum = pageNum;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public String getSfydz() {
                return sfydz;
            }

            public void setSfydz(String sfydz) {
                this.sfydz = sfydz;
            }

            /**
             * Gives back the live list held by this element, so callers that modify it modify this
             * object's state.
             */
            public List<FmtpBean> getFmtp() {
                return fmtp;
            }

            public void setFmtp(List<FmtpBean> fmtp) {
                this.fmtp = fmtp;
            }

            /**
             * Innermost level, one element of the fmtp list. It carries its own zx_id field, which
             * Gson fills independently from the parent's field of the same name; nothing here
             * checks that the two match.
             */
            public static class FmtpBean {

                /**
                 * Single-object parse of one list element; a Gson error propagates to the caller.
                 */
                public static FmtpBean objectFromData(String str) {

                    return new Gson().fromJson(str, FmtpBean.class);
                }

                /**
                 * Returns null on JSONException, matching the other levels, so behaviour is the
                 * same whichever class a caller starts from.
                 */
                public static FmtpBean objectFromData(String str, String key) {

                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        return new Gson().fromJson(jsonObject.getString(key), FmtpBean.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                /**
                 * The TypeToken for ArrayList<FmtpBean> makes Gson build each element as this
                 * class instead of a map.
                 */
                public static List<FmtpBean> arrayFmtpBeanFromData(String str) {

                    Type listType = new TypeToken<ArrayList<FmtpBean>>() {
                    }.getType();

                    return new Gson().fromJson(str, listType);
                }

                /**
                 * Empty list on a missing key or non-object input, the same fallback the other
                 * array factories use.
                 */
                public static List<FmtpBean> arrayFmtpBeanFromData(String str, String key) {

                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        Type listType = new TypeToken<ArrayList<FmtpBean>>() {
                        }.getType();

                        return new Gson().fromJson(jsonObject.getString(key), listType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return new ArrayList<>();
                }


                /**
                 * All seven fields are Strings, so every value in this part of the JSON is kept as
                 * text. Any numeric or time handling is left to the caller.
                 */
                private String zxfmtp_id;
                private String zx_id;
                private String xsd;
                private String fmtplj;
                private String fmtpkhdmc;
                private String fmtpfwdmc;
                private String cjsj;

                public String getZxfmtp_id() {
                    return zxfmtp_id;
                }

                public void setZxfmtp_id(String zxfmtp_id) {
                    this.zxfmtp_id = zxfmtp_id;
                }

                public String getZx_id() {
                    return zx_id;
                }

                public void setZx_id(String zx_id) {
                    this.zx_id = zx_id;
                }

                public String getXsd() {
                    return xsd;
                }

                public void setXsd(String xsd) {
                    this.xsd = xsd;
                }

                public String getFmtplj() {
                    return fmtplj;
                }

                public void setFmtplj(String fmtplj) {
                    this.fmtplj = fmtplj;
                }

                public String getFmtpkhdmc() {
                    return fmtpkhdmc;
                }

                public void setFmtpkhdmc(String fmtpkhdmc) {
                    this.fmtpkhdmc = fmtpkhdmc;
                }

                public String getFmtpfwdmc() {
                    return fmtpfwdmc;
                }

                public void setFmtpfwdmc(String fmtpfwdmc) {
                    this.fmtpfwdmc = fmtpfwdmc;
                }

                public String getCjsj() {
                    return cjsj;
                }

                public void setCjsj(String cjsj) {
                    this.cjsj = cjsj;
                }
            }
        }
    }
}
