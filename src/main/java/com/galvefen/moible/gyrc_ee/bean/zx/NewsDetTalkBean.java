/*
 * Models a nested JSON response and builds it from raw JSON text with Gson. The outer type holds a
 * return code, a message, paging numbers and one ReturnDataBean. That bean holds a ZxxxBean, two
 * strings and a list of PlxxBean, and each PlxxBean holds its own list of PlhfBean. All five types
 * offer the same four static parsers: whole string or keyed, single object or list. The keyed
 * forms first open the text with org.json, take the value under one key as a string, and then give
 * that string to Gson.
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
 * Gson fills these fields by reflection, matching each JSON key to a field of exactly the same
 * name. Renaming a field without adding a serialized-name annotation means that key is silently
 * skipped and the field keeps its default.
 */
public class NewsDetTalkBean {

    /**
     * A missing returnCode key leaves this at 0, so a value of 0 cannot tell a real code from an
     * absent one.
     */
    private int returnCode;
    private String returnMsg;
    /**
     * This stays null when the payload has no returnData key or holds JSON null there, so callers
     * must check it before reaching into the nested beans.
     */
    private ReturnDataBean returnData;
    /**
     * pageCount, rowsCount and startNum are read as JSON numbers into ints. An absent key leaves
     * 0. A value that cannot be read as an int makes Gson throw instead of defaulting.
     */
    private int pageCount;
    private int rowsCount;
    private int startNum;

    /**
     * Parses the whole string as one object of this type. Gson returns null for a null input.
     * Malformed JSON raises Gson's unchecked JsonSyntaxException, which this method does not
     * catch.
     */
    public static NewsDetTalkBean objectFromData(String str) {

        return new Gson().fromJson(str, NewsDetTalkBean.class);
    }

    /**
     * Two-stage parse. For example, with {"data":"{\"returnCode\":1}"} and key "data", org.json
     * pulls out the inner text and Gson then builds a bean with returnCode 1. The value under the
     * key is handed to Gson as text and parsed a second time.
     */
    public static NewsDetTalkBean objectFromData(String str, String key) {

        try {
            // Throws JSONException if str is not a JSON object, for example when it is an array or
            // plain text. The catch below turns that into a null result.
            JSONObject jsonObject = new JSONObject(str);

            // getString throws JSONException when the key is absent. Only org.json errors reach
            // the catch; a syntax error in the extracted text comes from Gson and propagates to
            // the caller.
            return new Gson().fromJson(jsonObject.getString(key), NewsDetTalkBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException has been printed, so null here means the outer text
        // or key was unusable. Callers must null-check the result.
        return null;
    }

    /**
     * Parses a top-level JSON array into beans of this type. A null input yields null, not an
     * empty list.
     */
    public static List<NewsDetTalkBean> arrayNewsDetTalkBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type at runtime. Gson
        // therefore builds NewsDetTalkBean elements; a bare ArrayList.class would give it no
        // element type to build.
        Type listType = new TypeToken<ArrayList<NewsDetTalkBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Keyed list form: the value under key must be array text that Gson can read as a list of this
     * type.
     */
    public static List<NewsDetTalkBean> arrayNewsDetTalkBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<NewsDetTalkBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a JSONException this returns a new empty list, not null. In that failure path,
        // callers can iterate the result without a null check.
        return new ArrayList();
    }


    /**
     * Gson does not call these accessors; it writes the fields directly. Logic added to a getter
     * or setter therefore does not run during parsing.
     */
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
     * Inner payload object. Gson builds it when it reaches the outer returnData key, using the
     * field types below to decide how to build each nested value.
     */
    public static class ReturnDataBean {

        /**
         * Filled from a single JSON object under the key zxxx. It stays null if that key is
         * missing.
         */
        private ZxxxBean zxxx;
        private String message;
        private String executeResult;
        /**
         * Gson uses the declared element type to build PlxxBean items. A missing key leaves null,
         * while [] gives an empty list, so the two cases differ for callers.
         */
        private List<PlxxBean> plxx;

        /**
         * Same four-helper pattern as the outer class, aimed at this type. It lets code parse just
         * the data object when it already holds that text on its own.
         */
        public static ReturnDataBean objectFromData(String str) {

            return new Gson().fromJson(str, ReturnDataBean.class);
        }

        public static ReturnDataBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                // Same two-stage parse: org.json extracts the text under key, and Gson reads it as
                // a ReturnDataBean.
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
            // Empty mutable list on an org.json failure, matching the outer class's list helper.
            return new ArrayList();
        }


        public ZxxxBean getZxxx() {
            return zxxx;
        }

        public void setZxxx(ZxxxBean zxxx) {
            this.zxxx = zxxx;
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

        /**
         * Returns the list held in the field, not a copy, so changes made through it alter this
         * bean.
         */
        public List<PlxxBean> getPlxx() {
            return plxx;
        }

        public void setPlxx(List<PlxxBean> plxx) {
            this.plxx = plxx;
        }

        /**
         * One element of the plxx list. Every field is a String, and each snake_case field name
         * must match its JSON key exactly for Gson to fill it.
         */
        public static class PlxxBean {

            private String zxpl_id;
            private String zx_id;
            private String yh_id;
            private String plr_id;
            private String sjh;
            private String plsj;
            private String plnr;
            private String sjly;
            private String sffj;
            private String sfkysc;
            private String zxplgx_id;
            /**
             * parent_p_id, parent_id and child_id are kept as plain strings. Nothing in this class
             * links them to other PlxxBean objects.
             */
            private String parent_p_id;
            private String parent_id;
            private String child_id;
            private String zxfx_id;
            private String fxd;
            private String czsj;
            private String grsctxlj;
            private String grtxkhdmc;
            private String grtxfwdmc;
            /**
             * A nested list that Gson fills recursively into PlhfBean elements. It is null when
             * the key is absent in this element's JSON.
             */
            private List<PlhfBean> plhf;

            /**
             * Parses a standalone JSON object into one PlxxBean with no outer wrapper.
             */
            public static PlxxBean objectFromData(String str) {

                return new Gson().fromJson(str, PlxxBean.class);
            }

            public static PlxxBean objectFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);

                    // getString must find key in the outer object, or the JSONException path below
                    // returns null.
                    return new Gson().fromJson(jsonObject.getString(key), PlxxBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            public static List<PlxxBean> arrayPlxxBeanFromData(String str) {

                // The TypeToken fixes PlxxBean as the element type, so each array entry is built
                // as this class.
                Type listType = new TypeToken<ArrayList<PlxxBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * Keyed list form for text whose key holds an array of these elements; an org.json
             * failure yields an empty list.
             */
            public static List<PlxxBean> arrayPlxxBeanFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<PlxxBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList();
            }


            /**
             * Plain field accessors. Gson bypasses them, so they matter only to code that reads or
             * edits a parsed bean.
             */
            public String getZxpl_id() {
                return zxpl_id;
            }

            public void setZxpl_id(String zxpl_id) {
                this.zxpl_id = zxpl_id;
            }

            public String getZx_id() {
                return zx_id;
            }

            public void setZx_id(String zx_id) {
                this.zx_id = zx_id;
            }

            public String getYh_id() {
                return yh_id;
            }

            public void setYh_id(String yh_id) {
                this.yh_id = yh_id;
            }

            public String getPlr_id() {
                return plr_id;
            }

            public void setPlr_id(String plr_id) {
                this.plr_id = plr_id;
            }

            public String getSjh() {
                return sjh;
            }

            public void setSjh(String sjh) {
                this.sjh = sjh;
            }

            public String getPlsj() {
                return plsj;
            }

            public void setPlsj(String plsj) {
                this.plsj = plsj;
            }

            public String getPlnr() {
                return plnr;
            }

            public void setPlnr(String plnr) {
                this.plnr = plnr;
            }

            public String getSjly() {
                return sjly;
            }

            public void setSjly(String sjly) {
                this.sjly = sjly;
            }

            public String getSffj() {
                return sffj;
            }

            public void setSffj(String sffj) {
                this.sffj = sffj;
            }

            public String getSfkysc() {
                return sfkysc;
            }

            public void setSfkysc(String sfkysc) {
                this.sfkysc = sfkysc;
            }

            public String getZxplgx_id() {
                return zxplgx_id;
            }

            public void setZxplgx_id(String zxplgx_id) {
                this.zxplgx_id = zxplgx_id;
            }

            public String getParent_p_id() {
                return parent_p_id;
            }

            public void setParent_p_id(String parent_p_id) {
                this.parent_p_id = parent_p_id;
            }

            public String getParent_id() {
                return parent_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public String getChild_id() {
                return child_id;
            }

            public void setChild_id(String child_id) {
                this.child_id = child_id;
            }

            public String getZxfx_id() {
                return zxfx_id;
            }

            public void setZxfx_id(String zxfx_id) {
                this.zxfx_id = zxfx_id;
            }

            public String getFxd() {
                return fxd;
            }

            public void setFxd(String fxd) {
                this.fxd = fxd;
            }

            public String getCzsj() {
                return czsj;
            }

            public void setCzsj(String czsj) {
                this.czsj = czsj;
            }

            public String getGrsctxlj() {
                return grsctxlj;
            }

            public void setGrsctxlj(String grsctxlj) {
                this.grsctxlj = grsctxlj;
            }

            public String getGrtxkhdmc() {
                return grtxkhdmc;
            }

            public void setGrtxkhdmc(String grtxkhdmc) {
                this.grtxkhdmc = grtxkhdmc;
            }

            public String getGrtxfwdmc() {
                return grtxfwdmc;
            }

            public void setGrtxfwdmc(String grtxfwdmc) {
                this.grtxfwdmc = grtxfwdmc;
            }

            public List<PlhfBean> getPlhf() {
                return plhf;
            }

            /**
             * Stores the given list reference as is; a later change to that list is visible
             * through getPlhf.
             */
            public void setPlhf(List<PlhfBean> plhf) {
                this.plhf = plhf;
            }

            /**
             * Innermost bean, with only String fields and no further nesting. Some key names
             * repeat ones in PlxxBean, but Gson fills each class only from its own JSON object, so
             * same-named fields never overwrite each other.
             */
            public static class PlhfBean {

                private String zxpl_id;
                private String plr_id;
                private String plrmc;
                private String hfnr;
                private String hfr_id;
                private String hfrmc;
                private String bhfrmc;
                private String bhfr_id;
                private String hfsj;
                private String sjly;
                private String plsjly;
                private String hfsjly;
                private String sfkysc;
                private String grsctxlj;
                private String grtxkhdmc;
                private String grtxfwdmc;

                /**
                 * Parses one PlhfBean from its own JSON object; a null input yields null.
                 */
                public static PlhfBean objectFromData(String str) {

                    return new Gson().fromJson(str, PlhfBean.class);
                }

                /**
                 * Keyed single-object form. A missing key or non-object text gives null after the
                 * stack trace is printed.
                 */
                public static PlhfBean objectFromData(String str, String key) {

                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        return new Gson().fromJson(jsonObject.getString(key), PlhfBean.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                public static List<PlhfBean> arrayPlhfBeanFromData(String str) {

                    // Captures ArrayList<PlhfBean> so the array entries become PlhfBean rather
                    // than untyped values.
                    Type listType = new TypeToken<ArrayList<PlhfBean>>() {
                    }.getType();

                    return new Gson().fromJson(str, listType);
                }

                /**
                 * Keyed list form for an array of these beans under one key.
                 */
                public static List<PlhfBean> arrayPlhfBeanFromData(String str, String key) {

                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        Type listType = new TypeToken<ArrayList<PlhfBean>>() {
                        }.getType();

                        return new Gson().fromJson(jsonObject.getString(key), listType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // An org.json failure falls through to this empty list instead of null.
                    return new ArrayList();
                }


                /**
                 * Field accessors only; parsing does not depend on them.
                 */
                public String getZxpl_id() {
                    return zxpl_id;
                }

                public void setZxpl_id(String zxpl_id) {
                    this.zxpl_id = zxpl_id;
                }

                public String getPlr_id() {
                    return plr_id;
                }

                public void setPlr_id(String plr_id) {
                    this.plr_id = plr_id;
                }

                public String getPlrmc() {
                    return plrmc;
                }

                public void setPlrmc(String plrmc) {
                    this.plrmc = plrmc;
                }

                public String getHfnr() {
                    return hfnr;
                }

                public void setHfnr(String hfnr) {
                    this.hfnr = hfnr;
                }

                public String getHfr_id() {
                    return hfr_id;
                }

                public void setHfr_id(String hfr_id) {
                    this.hfr_id = hfr_id;
                }

                public String getHfrmc() {
                    return hfrmc;
                }

                public void setHfrmc(String hfrmc) {
                    this.hfrmc = hfrmc;
                }

                public String getBhfrmc() {
                    return bhfrmc;
                }

                public void setBhfrmc(String bhfrmc) {
                    this.bhfrmc = bhfrmc;
                }

                public String getBhfr_id() {
                    return bhfr_id;
                }

                public void setBhfr_id(String bhfr_id) {
                    this.bhfr_id = bhfr_id;
                }

                public String getHfsj() {
                    return hfsj;
                }

                public void setHfsj(String hfsj) {
                    this.hfsj = hfsj;
                }

                public String getSjly() {
                    return sjly;
                }

                public void setSjly(String sjly) {
                    this.sjly = sjly;
                }

                public String getPlsjly() {
                    return plsjly;
                }

                public void setPlsjly(String plsjly) {
                    this.plsjly = plsjly;
                }

                public String getHfsjly() {
                    return hfsjly;
                }

                public void setHfsjly(String hfsjly) {
                    this.hfsjly = hfsjly;
                }

                public String getSfkysc() {
                    return sfkysc;
                }

                public void setSfkysc(String sfkysc) {
                    this.sfkysc = sfkysc;
                }

                public String getGrsctxlj() {
                    return grsctxlj;
                }

                public void setGrsctxlj(String grsctxlj) {
                    this.grsctxlj = grsctxlj;
                }

                public String getGrtxkhdmc() {
                    return grtxkhdmc;
                }

                public void setGrtxkhdmc(String grtxkhdmc) {
                    this.grtxkhdmc = grtxkhdmc;
                }

                public String getGrtxfwdmc() {
                    return grtxfwdmc;
                }

                public void setGrtxfwdmc(String grtxfwdmc) {
                    this.grtxfwdmc = grtxfwdmc;
                }
            }
        }

        /**
         * Single nested object under zxxx. Most fields are Strings, and pageNum and pageSize are
         * ints. Each field maps one JSON key of the same name.
         */
        public static class ZxxxBean {

            private String zx_id;
            private String bt;
            private String zxlx_id;
            private String zxlxbh;
            /**
             * app_, web_ and unprefixed keys such as app_zxnr, web_zxnr and zxnr are held as
             * separate, independent fields. Nothing in this class chooses among them or falls back
             * from one to another.
             */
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
            private String sfgbpl;
            private String app_fmmblx;
            private String web_fmmblx;
            private String fmmblx;
            private String cjsj;
            private String cjr;
            private String yh_id;
            private String sfdz;
            private String sjly;
            private String fmtp;
            private String pls;
            private String fxs;
            private String sfdl;
            /**
             * Unlike the other fields here, pageNum and pageSize are ints. An absent key leaves 0,
             * and a string value that cannot be read as a number makes Gson throw during parsing.
             */
            private int pageNum;
            private int pageSize;
            private String sfydz;

            /**
             * Builds one ZxxxBean from a JSON object string. Malformed text raises Gson's
             * unchecked exception.
             */
            public static ZxxxBean objectFromData(String str) {

                return new Gson().fromJson(str, ZxxxBean.class);
            }

            /**
             * Keyed form: org.json pulls the text under key, and Gson parses it as a ZxxxBean. A
             * JSONException is printed and null is returned.
             */
            public static ZxxxBean objectFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), ZxxxBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            public static List<ZxxxBean> arrayZxxxBeanFromData(String str) {

                // The TypeToken keeps ZxxxBean as the element type for the array parse.
                Type listType = new TypeToken<ArrayList<ZxxxBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * Keyed list form; the text under key must be an array of these objects.
             */
            public static List<ZxxxBean> arrayZxxxBeanFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<ZxxxBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Empty mutable list when the outer text or key cannot be read by org.json.
                return new ArrayList();
            }


            /**
             * Accessors return and store field values directly, with no conversion or checks.
             */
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

            public String getFmtp() {
                return fmtp;
            }

            public void setFmtp(String fmtp) {
                this.fmtp = fmtp;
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

            /**
             * Returns the parsed int, or 0 when the payload had no pageNum key.
             */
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

            /**
             * Last of the plain accessors. Like the others, Gson does not use it when filling
             * sfydz.
             */
            public String getSfydz() {
                return sfydz;
            }

            public void setSfydz(String sfydz) {
                this.sfydz = sfydz;
            }
        }
    }
}
