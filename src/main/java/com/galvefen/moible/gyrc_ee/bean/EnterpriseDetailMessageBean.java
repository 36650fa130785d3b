/*
 * Maps an enterprise detail JSON response onto three nested Gson beans. The outer envelope holds a
 * numeric code, a message and three paging counters. ReturnDataBean holds a status block and the
 * dwxx object, and DwxxBean holds a flat set of string attributes. Each level offers the same four
 * static factories: they either parse the whole string, or first pull one key's value out with
 * org.json and hand that text to Gson. The factories share no state, since each call builds its
 * own Gson instance, and parsing fills fields directly rather than going through the setters.
 */
package com.galvefen.moible.gyrc_ee.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EnterpriseDetailMessageBean {

    /**
     * returnCode : int
     * returnMsg : String
     * returnData : {"sfcxhq":"String","message":"String","dwxx":{"dwjbxx_id":"String","dwmc":"String","jjlx":"String","jjlxmc":"String","sshy":"String","sshymc":"String","lxdz":"String","lxdzmc":"String","lxr":"String","zzjgdm":"String","nssj":"String","zzjgdmsclj":"String","gsyyzzh":"String","jbr":"String","jbrsjh":"String","zczj":"String","zczjmc":"String","szdq":"String","szdqmc":"String","gyrs":"String","gyrsmc":"String","yzbm":"String","sjhm":"String","lxdh":"String","qq":"String","gswz":"String","djl":"String","dwjj":"String","bz":"String","idkh":"String","dybjj":"String","gsyyzzsclj":"String","gsyyzzkhdmc":"String","gsyyzzfwdmc":"String","zzjgdmkhdmc":"String","zzjgdmfwdmc":"String","jbrsfzsclj":"String","jbrsfzkhdmc":"String","jbrsfzfwdmc":"String","cjsj":"String","cjr":"String","xgsj":"String","xgr":"String"},"executeResult":"String"}
     */

    private int returnCode;
    /**
     * Stays null when the response has no returnMsg key; nothing here copies it from
     * ReturnDataBean's message or into it.
     */
    private String returnMsg;
    /**
     * Null when the response lacks a returnData object, so a chain such as
     * getReturnData().getDwxx().getDwmc() needs a null check at each step.
     */
    private ReturnDataBean returnData;
    /**
     * pageCount : int
     * rowsCount : int
     * startNum : int
     */

    private int pageCount;
    /**
     * pageCount, rowsCount and startNum are primitives, so a response without them leaves 0, which
     * cannot be told apart from a real zero.
     */
    private int rowsCount;
    private int startNum;

    /**
     * Treats str as the whole envelope. Malformed text makes Gson throw its unchecked
     * JsonSyntaxException, which is not caught here. The keyed overload below, by contrast,
     * handles only org.json failures.
     */
    public static EnterpriseDetailMessageBean objectFromData(String str) {

        return new Gson().fromJson(str, EnterpriseDetailMessageBean.class);
    }

    /**
     * Used when the envelope sits under one key of a larger object: org.json parses str, getString
     * reads the value stored under key, and Gson parses that text as a second pass. For key
     * "result", Gson sees only what result holds and nothing else in str. If str is not valid JSON
     * or has no such key, org.json throws JSONException.
     */
    public static EnterpriseDetailMessageBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), EnterpriseDetailMessageBean.class);
        } catch (JSONException e) {
            // The failure is only printed; execution falls through to the null return, so the
            // caller gets no exception.
            e.printStackTrace();

        }
        // Null covers both an unparsable outer string and a missing key; callers must check for it
        // before use.
        return null;
    }

    /**
     * The anonymous TypeToken subclass keeps the element type that erasure removes from
     * ArrayList.class. Without it, Gson would fill the list with generic maps rather than
     * EnterpriseDetailMessageBean objects. str must be a JSON array at the top level; an object
     * there makes Gson throw.
     */
    public static List<EnterpriseDetailMessageBean> arrayEnterpriseDetailMessageBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<EnterpriseDetailMessageBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Uses the same key extraction as the keyed objectFromData, but on JSONException it returns an
     * empty list instead of null. On that failure path callers can iterate the result without a
     * null check, unlike the single-object variant.
     */
    public static List<EnterpriseDetailMessageBean> arrayEnterpriseDetailMessageBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<EnterpriseDetailMessageBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            // As in the object factory, only JSONException is handled here; a Gson failure on the
            // extracted text still propagates to the caller.
            e.printStackTrace();
        }
        // A new mutable ArrayList is made for each failure, so adding to it never affects another
        // caller's result.
        return new ArrayList<EnterpriseDetailMessageBean>();
    }

    /**
     * Returns whatever Gson stored; a response without returnCode yields 0.
     */
    public int getReturnCode() {
        return returnCode;
    }

    /**
     * Takes any int with no range check; only application code calls this, since Gson writes the
     * field directly.
     */
    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    /**
     * Returns the held instance itself, not a copy, so changes made through its setters show up in
     * this envelope too.
     */
    public ReturnDataBean getReturnData() {
        return returnData;
    }

    /**
     * Replaces the reference outright; passing null is accepted, and getReturnData then yields
     * null.
     */
    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * No range check, so a negative page count is stored as given.
     */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getRowsCount() {
        return rowsCount;
    }

    /**
     * rowsCount, pageCount and startNum are independent; setting one never recomputes the others.
     */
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
     * Static nested, so it and its factories work without an outer envelope; for example,
     * ReturnDataBean.objectFromData can parse a payload that holds only the returnData object.
     * Gson builds it when the envelope's returnData key holds a JSON object.
     */
    public static class ReturnDataBean {
        /**
         * sfcxhq : String
         * message : String
         * dwxx : {"dwjbxx_id":"String","dwmc":"String","jjlx":"String","jjlxmc":"String","sshy":"String","sshymc":"String","lxdz":"String","lxdzmc":"String","lxr":"String","zzjgdm":"String","nssj":"String","zzjgdmsclj":"String","gsyyzzh":"String","jbr":"String","jbrsjh":"String","zczj":"String","zczjmc":"String","szdq":"String","szdqmc":"String","gyrs":"String","gyrsmc":"String","yzbm":"String","sjhm":"String","lxdh":"String","qq":"String","gswz":"String","djl":"String","dwjj":"String","bz":"String","idkh":"String","dybjj":"String","gsyyzzsclj":"String","gsyyzzkhdmc":"String","gsyyzzfwdmc":"String","zzjgdmkhdmc":"String","zzjgdmfwdmc":"String","jbrsfzsclj":"String","jbrsfzkhdmc":"String","jbrsfzfwdmc":"String","cjsj":"String","cjr":"String","xgsj":"String","xgr":"String"}
         * executeResult : String
         */

        private String sfcxhq;
        /**
         * Separate from the envelope's returnMsg; each is filled only from its own key.
         */
        private String message;
        /**
         * Null when the returnData object has no dwxx key.
         */
        private DwxxBean dwxx;
        /**
         * Declared String, like sfcxhq. Gson reads a JSON number or boolean into a String field as
         * its text, so comparisons must be made against string values.
         */
        private String executeResult;

        /**
         * Parses str as a bare returnData object; a Gson parse failure propagates unchecked.
         */
        public static ReturnDataBean objectFromData(String str) {

            return new Gson().fromJson(str, ReturnDataBean.class);
        }

        /**
         * Same two-pass path as the envelope's keyed factory; JSONException from a bad str or a
         * missing key is printed and turned into null.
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
         * The TypeToken keeps the ReturnDataBean element type through erasure; str must be a JSON
         * array.
         */
        public static List<ReturnDataBean> arrayReturnDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<ReturnDataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        /**
         * Keyed array variant: an org.json failure yields an empty list, while a Gson failure
         * propagates.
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
            // A fresh list per failure, never shared between calls.
            return new ArrayList<ReturnDataBean>();
        }

        /**
         * Returns the raw string; nothing here compares it against any expected values.
         */
        public String getSfcxhq() {
            return sfcxhq;
        }

        public void setSfcxhq(String sfcxhq) {
            this.sfcxhq = sfcxhq;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Returns the held DwxxBean itself, so setters called on the result change this
         * ReturnDataBean's data.
         */
        public DwxxBean getDwxx() {
            return dwxx;
        }

        /**
         * Replaces the reference; null is accepted.
         */
        public void setDwxx(DwxxBean dwxx) {
            this.dwxx = dwxx;
        }

        public String getExecuteResult() {
            return executeResult;
        }

        public void setExecuteResult(String executeResult) {
            this.executeResult = executeResult;
        }

        /**
         * Every field is a String mapped to the JSON key of exactly the same name, including
         * underscored names such as yxrq_start and yh_id, so those underscores must stay for the
         * keys to match. Fields are grouped in blocks, each preceded by a key list, but Gson
         * ignores declaration order. Moving a field between blocks changes nothing; only its name
         * matters. The class implements no interface, so writing it with ObjectOutputStream fails
         * with NotSerializableException.
         */
        public static class DwxxBean {
            /**
             * dwjbxx_id : String
             * dwmc : String
             * jjlx : String
             * jjlxmc : String
             * sshy : String
             * sshymc : String
             * lxdz : String
             * lxdzmc : String
             * lxr : String
             * zzjgdm : String
             * nssj : String
             * zzjgdmsclj : String
             * gsyyzzh : String
             * jbr : String
             * jbrsjh : String
             * zczj : String
             * zczjmc : String
             * szdq : String
             * szdqmc : String
             * gyrs : String
             * gyrsmc : String
             * yzbm : String
             * sjhm : String
             * lxdh : String
             * qq : String
             * gswz : String
             * djl : String
             * dwjj : String
             * bz : String
             * idkh : String
             * dybjj : String
             * gsyyzzsclj : String
             * gsyyzzkhdmc : String
             * gsyyzzfwdmc : String
             * zzjgdmkhdmc : String
             * zzjgdmfwdmc : String
             * jbrsfzsclj : String
             * jbrsfzkhdmc : String
             * jbrsfzfwdmc : String
             * cjsj : String
             * cjr : String
             * xgsj : String
             * xgr : String
             */
            private String dwjbxx_id;
            /**
             * dwrzxx_id and dwxx_id are separate fields beside dwjbxx_id; each is filled only from
             * its own key, so a response carrying one leaves the others null.
             */
            private String dwrzxx_id;
            private String dwxx_id;
            private String dwmc;
            private String jjlx;
            private String jjlxmc;
            private String sshy;
            private String sshymc;
            private String lxdz;
            private String lxdzmc;
            private String lxr;
            private String zzjgdm;
            private String nssj;
            private String zzjgdmsclj;
            private String gsyyzzh;
            private String jbr;
            private String jbrsjh;
            private String zczj;
            private String zczjmc;
            private String szdq;
            private String szdqmc;
            private String gyrs;
            private String gyrsmc;
            private String yzbm;
            private String sjhm;
            private String lxdh;
            private String qq;
            private String gswz;
            private String djl;
            private String dwjj;
            private String bz;
            private String idkh;
            private String dybjj;
            private String gsyyzzsclj;
            private String gsyyzzkhdmc;
            private String gsyyzzfwdmc;
            private String zzjgdmkhdmc;
            private String zzjgdmfwdmc;
            private String jbrsfzsclj;
            private String jbrsfzkhdmc;
            private String jbrsfzfwdmc;
            private String cjsj;
            private String cjr;
            private String xgsj;
            /**
             * xgr and the other fields above stay null when their keys are absent or hold JSON
             * null. An empty string in the response is kept as an empty string, distinct from
             * null.
             */
            private String xgr;
            /**
             * dwlgsc : String
             * dwlgkhdmc : String
             * dwlgfwdmc : String
             * yxzt : String
             * yxrq_start : String
             * yxrq_end : String
             * ssxr : String
             * ssxbz : String
             * spzt : String
             * spztmc : String
             * spyy : String
             * spyymc : String
             * sprq : String
             * spr : String
             * spbz : String
             * sfsc : String
             */

            private String dwlgsc;
            /**
             * The dwlg fields are three independent strings; nothing here ties them together or
             * fills one from another.
             */
            private String dwlgkhdmc;
            private String dwlgfwdmc;
            private String yxzt;
            private String yxrq_start;
            private String yxrq_end;
            private String ssxr;
            private String ssxbz;
            private String spzt;
            private String spztmc;
            private String spyy;
            private String spyymc;
            private String sprq;
            private String spr;
            private String spbz;
            private String sfsc;
            /**
             * zphds : String
             * dxts : String
             * jlds : String
             * xyjl : String
             * sfzdspzw : String
             * khrq : String
             * sjly : String
             */

            private String zphds;
            /**
             * zphds, dxts and jlds are String even if the response sends numbers; Gson stores
             * their text, and any arithmetic would need parsing first.
             */
            private String dxts;
            private String jlds;
            private String xyjl;
            private String sfzdspzw;
            private String khrq;
            private String sjly;
            /**
             * lxrtxsclj : String
             * lxrtxkhdmc : String
             * lxrtxfwdmc : String
             * ewm : String
             * tjrq : String
             * sfgq : String
             * xxdz : String
             */
            private String lxrtxsclj;
            /**
             * The lxrtx fields are separate strings filled only by their own keys.
             */
            private String lxrtxkhdmc;
            private String lxrtxfwdmc;
            private String ewm;
            private String tjrq;
            private String sfgq;
            private String xxdz;
            /**
             * xczpjzcnssclj : String
             * xczpjzcnskhdmc : String
             * xczpjzcnsfwdmc : String
             * fwzphtsclj : String
             * fwzphtkhdmc : String
             * fwzphtfwdmc : String
             * sfcjdw : String
             * sfjgdw : String
             * dwssly : String
             * dwsslymc : String
             * dwzjxz : String
             * dwzjxzmc : String
             * lxyx : String
             */
            private String xczpjzcnssclj;
            /**
             * The xczpjzcns and fwzpht fields are independent strings with no checks on content or
             * format.
             */
            private String xczpjzcnskhdmc;
            private String xczpjzcnsfwdmc;
            private String fwzphtsclj;
            private String fwzphtkhdmc;
            private String fwzphtfwdmc;
            private String sfcjdw;
            private String sfjgdw;
            private String dwssly;
            private String dwsslymc;
            private String dwzjxz;
            private String dwzjxzmc;
            private String lxyx;
            /**
             * yh_id : String
             */
            private String yh_id;

            /**
             * Parses str as a bare dwxx object; malformed text makes Gson throw unchecked.
             */
            public static DwxxBean objectFromData(String str) {

                return new Gson().fromJson(str, DwxxBean.class);
            }

            /**
             * Two-pass keyed parse like the outer classes: null when str is not JSON or lacks key,
             * with the trace printed.
             */
            public static DwxxBean objectFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), DwxxBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * The TypeToken keeps the DwxxBean element type through erasure; a non-array str makes
             * Gson throw.
             */
            public static List<DwxxBean> arrayDwxxBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<DwxxBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * An org.json failure yields an empty list rather than null; a Gson failure on the
             * extracted text is not caught.
             */
            public static List<DwxxBean> arrayDwxxBeanFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<DwxxBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A new empty list is made for each failure.
                return new ArrayList<DwxxBean>();
            }

            /**
             * Accessor names keep the field's underscore, as in getDwrzxx_id, so callers must use
             * that exact spelling.
             */
            public String getDwrzxx_id() {
                return dwrzxx_id;
            }

            public void setDwrzxx_id(String dwrzxx_id) {
                this.dwrzxx_id = dwrzxx_id;
            }

            public String getDwxx_id() {
                return dwxx_id;
            }

            public void setDwxx_id(String dwxx_id) {
                this.dwxx_id = dwxx_id;
            }

            public String getDwjbxx_id() {
                return dwjbxx_id;
            }

            public void setDwjbxx_id(String dwjbxx_id) {
                this.dwjbxx_id = dwjbxx_id;
            }

            /**
             * Accessor order differs from field order; this has no effect on parsing or on
             * results.
             */
            public String getYh_id() {
                return yh_id;
            }

            public void setYh_id(String yh_id) {
                this.yh_id = yh_id;
            }

            /**
             * Returns null if the response lacked dwmc; nothing here substitutes a default.
             */
            public String getDwmc() {
                return dwmc;
            }

            public void setDwmc(String dwmc) {
                this.dwmc = dwmc;
            }

            public String getJjlx() {
                return jjlx;
            }

            /**
             * Changes only jjlx; nothing keeps jjlx and jjlxmc in step, so a caller that updates
             * one must update the other itself.
             */
            public void setJjlx(String jjlx) {
                this.jjlx = jjlx;
            }

            public String getJjlxmc() {
                return jjlxmc;
            }

            public void setJjlxmc(String jjlxmc) {
                this.jjlxmc = jjlxmc;
            }

            public String getSshy() {
                return sshy;
            }

            /**
             * As with jjlx, sshy and sshymc are stored independently.
             */
            public void setSshy(String sshy) {
                this.sshy = sshy;
            }

            public String getSshymc() {
                return sshymc;
            }

            public void setSshymc(String sshymc) {
                this.sshymc = sshymc;
            }

            public String getLxdz() {
                return lxdz;
            }

            /**
             * lxdz and lxdzmc are separate fields; setting one leaves the other as it was.
             */
            public void setLxdz(String lxdz) {
                this.lxdz = lxdz;
            }

            public String getLxdzmc() {
                return lxdzmc;
            }

            public void setLxdzmc(String lxdzmc) {
                this.lxdzmc = lxdzmc;
            }

            public String getLxr() {
                return lxr;
            }

            public void setLxr(String lxr) {
                this.lxr = lxr;
            }

            public String getZzjgdm() {
                return zzjgdm;
            }

            public void setZzjgdm(String zzjgdm) {
                this.zzjgdm = zzjgdm;
            }

            public String getNssj() {
                return nssj;
            }

            public void setNssj(String nssj) {
                this.nssj = nssj;
            }

            /**
             * zzjgdmsclj, zzjgdmkhdmc and zzjgdmfwdmc are three independent strings; nothing here
             * derives one from another.
             */
            public String getZzjgdmsclj() {
                return zzjgdmsclj;
            }

            public void setZzjgdmsclj(String zzjgdmsclj) {
                this.zzjgdmsclj = zzjgdmsclj;
            }

            public String getGsyyzzh() {
                return gsyyzzh;
            }

            public void setGsyyzzh(String gsyyzzh) {
                this.gsyyzzh = gsyyzzh;
            }

            public String getJbr() {
                return jbr;
            }

            public void setJbr(String jbr) {
                this.jbr = jbr;
            }

            public String getJbrsjh() {
                return jbrsjh;
            }

            public void setJbrsjh(String jbrsjh) {
                this.jbrsjh = jbrsjh;
            }

            public String getZczj() {
                return zczj;
            }

            /**
             * zczj and zczjmc are stored separately, with no check that they agree.
             */
            public void setZczj(String zczj) {
                this.zczj = zczj;
            }

            public String getZczjmc() {
                return zczjmc;
            }

            public void setZczjmc(String zczjmc) {
                this.zczjmc = zczjmc;
            }

            public String getSzdq() {
                return szdq;
            }

            /**
             * szdq and szdqmc are independent; this setter changes only szdq.
             */
            public void setSzdq(String szdq) {
                this.szdq = szdq;
            }

            public String getSzdqmc() {
                return szdqmc;
            }

            public void setSzdqmc(String szdqmc) {
                this.szdqmc = szdqmc;
            }

            public String getGyrs() {
                return gyrs;
            }

            /**
             * gyrs is a String; any numeric use must parse it first, and no range is enforced
             * here.
             */
            public void setGyrs(String gyrs) {
                this.gyrs = gyrs;
            }

            public String getGyrsmc() {
                return gyrsmc;
            }

            public void setGyrsmc(String gyrsmc) {
                this.gyrsmc = gyrsmc;
            }

            public String getYzbm() {
                return yzbm;
            }

            public void setYzbm(String yzbm) {
                this.yzbm = yzbm;
            }

            public String getSjhm() {
                return sjhm;
            }

            public void setSjhm(String sjhm) {
                this.sjhm = sjhm;
            }

            public String getLxdh() {
                return lxdh;
            }

            public void setLxdh(String lxdh) {
                this.lxdh = lxdh;
            }

            /**
             * Returns the stored text as received, without trimming or validation.
             */
            public String getQq() {
                return qq;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public String getGswz() {
                return gswz;
            }

            public void setGswz(String gswz) {
                this.gswz = gswz;
            }

            public String getDjl() {
                return djl;
            }

            public void setDjl(String djl) {
                this.djl = djl;
            }

            public String getDwjj() {
                return dwjj;
            }

            /**
             * No length limit is applied; the value is stored exactly as passed.
             */
            public void setDwjj(String dwjj) {
                this.dwjj = dwjj;
            }

            public String getBz() {
                return bz;
            }

            public void setBz(String bz) {
                this.bz = bz;
            }

            public String getIdkh() {
                return idkh;
            }

            public void setIdkh(String idkh) {
                this.idkh = idkh;
            }

            public String getDybjj() {
                return dybjj;
            }

            public void setDybjj(String dybjj) {
                this.dybjj = dybjj;
            }

            /**
             * gsyyzzsclj, gsyyzzkhdmc and gsyyzzfwdmc are independent; setting one never updates
             * the other two.
             */
            public String getGsyyzzsclj() {
                return gsyyzzsclj;
            }

            public void setGsyyzzsclj(String gsyyzzsclj) {
                this.gsyyzzsclj = gsyyzzsclj;
            }

            public String getGsyyzzkhdmc() {
                return gsyyzzkhdmc;
            }

            public void setGsyyzzkhdmc(String gsyyzzkhdmc) {
                this.gsyyzzkhdmc = gsyyzzkhdmc;
            }

            public String getGsyyzzfwdmc() {
                return gsyyzzfwdmc;
            }

            public void setGsyyzzfwdmc(String gsyyzzfwdmc) {
                this.gsyyzzfwdmc = gsyyzzfwdmc;
            }

            public String getZzjgdmkhdmc() {
                return zzjgdmkhdmc;
            }

            public void setZzjgdmkhdmc(String zzjgdmkhdmc) {
                this.zzjgdmkhdmc = zzjgdmkhdmc;
            }

            public String getZzjgdmfwdmc() {
                return zzjgdmfwdmc;
            }

            public void setZzjgdmfwdmc(String zzjgdmfwdmc) {
                this.zzjgdmfwdmc = zzjgdmfwdmc;
            }

            /**
             * Like the other three-field groups, the jbrsfz fields are filled and set separately.
             */
            public String getJbrsfzsclj() {
                return jbrsfzsclj;
            }

            public void setJbrsfzsclj(String jbrsfzsclj) {
                this.jbrsfzsclj = jbrsfzsclj;
            }

            public String getJbrsfzkhdmc() {
                return jbrsfzkhdmc;
            }

            public void setJbrsfzkhdmc(String jbrsfzkhdmc) {
                this.jbrsfzkhdmc = jbrsfzkhdmc;
            }

            public String getJbrsfzfwdmc() {
                return jbrsfzfwdmc;
            }

            public void setJbrsfzfwdmc(String jbrsfzfwdmc) {
                this.jbrsfzfwdmc = jbrsfzfwdmc;
            }

            /**
             * cjsj is kept as text; nothing here parses it or checks its format.
             */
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

            public String getXgsj() {
                return xgsj;
            }

            /**
             * Only application code calls this; changes show up for every holder of the same
             * DwxxBean reference.
             */
            public void setXgsj(String xgsj) {
                this.xgsj = xgsj;
            }

            public String getXgr() {
                return xgr;
            }

            public void setXgr(String xgr) {
                this.xgr = xgr;
            }

            /**
             * dwlgsc, dwlgkhdmc and dwlgfwdmc are read and written separately.
             */
            public String getDwlgsc() {
                return dwlgsc;
            }

            public void setDwlgsc(String dwlgsc) {
                this.dwlgsc = dwlgsc;
            }

            public String getDwlgkhdmc() {
                return dwlgkhdmc;
            }

            public void setDwlgkhdmc(String dwlgkhdmc) {
                this.dwlgkhdmc = dwlgkhdmc;
            }

            public String getDwlgfwdmc() {
                return dwlgfwdmc;
            }

            public void setDwlgfwdmc(String dwlgfwdmc) {
                this.dwlgfwdmc = dwlgfwdmc;
            }

            public String getYxzt() {
                return yxzt;
            }

            public void setYxzt(String yxzt) {
                this.yxzt = yxzt;
            }

            /**
             * Nothing here parses yxrq_start or yxrq_end or compares the two.
             */
            public String getYxrq_start() {
                return yxrq_start;
            }

            public void setYxrq_start(String yxrq_start) {
                this.yxrq_start = yxrq_start;
            }

            public String getYxrq_end() {
                return yxrq_end;
            }

            public void setYxrq_end(String yxrq_end) {
                this.yxrq_end = yxrq_end;
            }

            public String getSsxr() {
                return ssxr;
            }

            public void setSsxr(String ssxr) {
                this.ssxr = ssxr;
            }

            public String getSsxbz() {
                return ssxbz;
            }

            public void setSsxbz(String ssxbz) {
                this.ssxbz = ssxbz;
            }

            /**
             * spzt and spztmc are separate fields; setting spzt does not update spztmc.
             */
            public String getSpzt() {
                return spzt;
            }

            public void setSpzt(String spzt) {
                this.spzt = spzt;
            }

            public String getSpztmc() {
                return spztmc;
            }

            public void setSpztmc(String spztmc) {
                this.spztmc = spztmc;
            }

            /**
             * spyy and spyymc are likewise independent.
             */
            public String getSpyy() {
                return spyy;
            }

            public void setSpyy(String spyy) {
                this.spyy = spyy;
            }

            public String getSpyymc() {
                return spyymc;
            }

            public void setSpyymc(String spyymc) {
                this.spyymc = spyymc;
            }

            /**
             * sprq is stored as text and never parsed here.
             */
            public String getSprq() {
                return sprq;
            }

            public void setSprq(String sprq) {
                this.sprq = sprq;
            }

            public String getSpr() {
                return spr;
            }

            public void setSpr(String spr) {
                this.spr = spr;
            }

            public String getSpbz() {
                return spbz;
            }

            public void setSpbz(String spbz) {
                this.spbz = spbz;
            }

            /**
             * sfsc is a String; if the response sends a JSON boolean, Gson stores its text, so
             * checks must compare against strings.
             */
            public String getSfsc() {
                return sfsc;
            }

            public void setSfsc(String sfsc) {
                this.sfsc = sfsc;
            }

            public String getZphds() {
                return zphds;
            }

            public void setZphds(String zphds) {
                this.zphds = zphds;
            }

            /**
             * dxts is text even when it holds digits.
             */
            public String getDxts() {
                return dxts;
            }

            public void setDxts(String dxts) {
                this.dxts = dxts;
            }

            public String getJlds() {
                return jlds;
            }

            public void setJlds(String jlds) {
                this.jlds = jlds;
            }

            public String getXyjl() {
                return xyjl;
            }

            public void setXyjl(String xyjl) {
                this.xyjl = xyjl;
            }

            /**
             * sfzdspzw is a String, so it needs string comparison rather than a boolean test.
             */
            public String getSfzdspzw() {
                return sfzdspzw;
            }

            public void setSfzdspzw(String sfzdspzw) {
                this.sfzdspzw = sfzdspzw;
            }

            public String getKhrq() {
                return khrq;
            }

            public void setKhrq(String khrq) {
                this.khrq = khrq;
            }

            public String getSjly() {
                return sjly;
            }

            public void setSjly(String sjly) {
                this.sjly = sjly;
            }

            /**
             * The lxrtx fields are set one at a time, with no link between them.
             */
            public String getLxrtxsclj() {
                return lxrtxsclj;
            }

            public void setLxrtxsclj(String lxrtxsclj) {
                this.lxrtxsclj = lxrtxsclj;
            }

            public String getLxrtxkhdmc() {
                return lxrtxkhdmc;
            }

            public void setLxrtxkhdmc(String lxrtxkhdmc) {
                this.lxrtxkhdmc = lxrtxkhdmc;
            }

            public String getLxrtxfwdmc() {
                return lxrtxfwdmc;
            }

            public void setLxrtxfwdmc(String lxrtxfwdmc) {
                this.lxrtxfwdmc = lxrtxfwdmc;
            }

            /**
             * ewm is stored as received, without any check on its content.
             */
            public String getEwm() {
                return ewm;
            }

            public void setEwm(String ewm) {
                this.ewm = ewm;
            }

            public String getTjrq() {
                return tjrq;
            }

            public void setTjrq(String tjrq) {
                this.tjrq = tjrq;
            }

            /**
             * sfgq is compared as text; no conversion to a boolean happens here.
             */
            public String getSfgq() {
                return sfgq;
            }

            public void setSfgq(String sfgq) {
                this.sfgq = sfgq;
            }

            public String getXxdz() {
                return xxdz;
            }

            public void setXxdz(String xxdz) {
                this.xxdz = xxdz;
            }

            /**
             * Setting any xczpjzcns field leaves the other two unchanged.
             */
            public String getXczpjzcnssclj() {
                return xczpjzcnssclj;
            }

            public void setXczpjzcnssclj(String xczpjzcnssclj) {
                this.xczpjzcnssclj = xczpjzcnssclj;
            }

            public String getXczpjzcnskhdmc() {
                return xczpjzcnskhdmc;
            }

            public void setXczpjzcnskhdmc(String xczpjzcnskhdmc) {
                this.xczpjzcnskhdmc = xczpjzcnskhdmc;
            }

            public String getXczpjzcnsfwdmc() {
                return xczpjzcnsfwdmc;
            }

            public void setXczpjzcnsfwdmc(String xczpjzcnsfwdmc) {
                this.xczpjzcnsfwdmc = xczpjzcnsfwdmc;
            }

            /**
             * The fwzpht fields follow the same pattern of three independent strings.
             */
            public String getFwzphtsclj() {
                return fwzphtsclj;
            }

            public void setFwzphtsclj(String fwzphtsclj) {
                this.fwzphtsclj = fwzphtsclj;
            }

            public String getFwzphtkhdmc() {
                return fwzphtkhdmc;
            }

            public void setFwzphtkhdmc(String fwzphtkhdmc) {
                this.fwzphtkhdmc = fwzphtkhdmc;
            }

            public String getFwzphtfwdmc() {
                return fwzphtfwdmc;
            }

            public void setFwzphtfwdmc(String fwzphtfwdmc) {
                this.fwzphtfwdmc = fwzphtfwdmc;
            }

            /**
             * sfcjdw and sfjgdw are both plain strings with no validation.
             */
            public String getSfcjdw() {
                return sfcjdw;
            }

            public void setSfcjdw(String sfcjdw) {
                this.sfcjdw = sfcjdw;
            }

            public String getSfjgdw() {
                return sfjgdw;
            }

            public void setSfjgdw(String sfjgdw) {
                this.sfjgdw = sfjgdw;
            }

            /**
             * dwssly and dwsslymc are stored separately; nothing keeps them in step.
             */
            public String getDwssly() {
                return dwssly;
            }

            public void setDwssly(String dwssly) {
                this.dwssly = dwssly;
            }

            public String getDwsslymc() {
                return dwsslymc;
            }

            public void setDwsslymc(String dwsslymc) {
                this.dwsslymc = dwsslymc;
            }

            /**
             * dwzjxz and dwzjxzmc are independent fields.
             */
            public String getDwzjxz() {
                return dwzjxz;
            }

            public void setDwzjxz(String dwzjxz) {
                this.dwzjxz = dwzjxz;
            }

            public String getDwzjxzmc() {
                return dwzjxzmc;
            }

            public void setDwzjxzmc(String dwzjxzmc) {
                this.dwzjxzmc = dwzjxzmc;
            }

            /**
             * lxyx is returned as received, without any format check.
             */
            public String getLxyx() {
                return lxyx;
            }

            public void setLxyx(String lxyx) {
                this.lxyx = lxyx;
            }
        }
    }
}
