/*
 * Maps a paged JSON response into three nested levels with Gson, which fills each private field
 * from the JSON key of exactly the same name: the outer MyHd with a code, message and paging
 * counts, a ReturnDataBean with message and result text, and a list of HdCxBean records. Every
 * level has the same four static factories: parse the whole string as one object, parse it as a
 * list, or first open it with org.json and parse only the text stored under a given key. Keyed
 * single-object calls return null when org.json fails, while keyed list calls return an empty list
 * instead. Each call builds its own Gson instance, so the factories share no state.
 */
package com.galvefen.moible.gyrc_ee.bean.handsome;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyHd {


    /**
     * Gson writes this only when the JSON has a key named exactly returnCode; otherwise it stays
     * 0, as pageCount, rowsCount and startNum do, so 0 can mean either a real zero or a missing
     * key.
     */
    private int returnCode;
    private String returnMsg;
    /**
     * Filled from the nested returnData object; stays null when that key is absent or holds JSON
     * null, so callers of getReturnData() must check before reaching for hdCx.
     */
    private ReturnDataBean returnData;
    private int pageCount;
    private int rowsCount;
    private int startNum;

    /**
     * Parses the whole string as one MyHd; malformed JSON makes Gson throw a runtime
     * JsonSyntaxException, which is not caught here.
     */
    public static MyHd objectFromData(String str) {

        return new Gson().fromJson(str, MyHd.class);
    }

    /**
     * Opens str with org.json, reads the value under key with getString and hands that text to
     * Gson; a missing key or unparsable str raises JSONException, which is printed and turned into
     * null, while Gson errors on the extracted text are not JSONException and still propagate.
     */
    public static MyHd objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), MyHd.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The anonymous TypeToken subclass keeps the ArrayList<MyHd> type argument at runtime, so Gson
     * builds MyHd elements instead of generic maps; the string must be a JSON array or Gson
     * throws.
     */
    public static List<MyHd> arrayMyHdFromData(String str) {

        Type listType = new TypeToken<ArrayList<MyHd>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Same extraction as the keyed single-object factory, but a JSONException here yields a fresh
     * empty list rather than null; Gson parse errors on the extracted text still propagate.
     */
    public static List<MyHd> arrayMyHdFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<MyHd>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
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
     * Static nested, so Gson can create it without an enclosing MyHd; its factories follow the
     * same rules as MyHd's and can parse a returnData object on its own.
     */
    public static class ReturnDataBean {

        private String message;
        private String executeResult;
        /**
         * Stays null when the hdCx key is missing; getHdCx returns this same list, so changes made
         * through it show up in the bean.
         */
        private List<HdCxBean> hdCx;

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

        /**
         * Same failure rule as the outer keyed list factory: a JSONException gives an empty list,
         * Gson errors propagate.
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
            return new ArrayList();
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

        public List<HdCxBean> getHdCx() {
            return hdCx;
        }

        public void setHdCx(List<HdCxBean> hdCx) {
            this.hdCx = hdCx;
        }

        /**
         * One record of the hdCx array; every field is a String, so Gson stores a JSON number or
         * boolean found under these keys as its text, and nothing here checks or converts the
         * values.
         */
        public static class HdCxBean {

            private String rchd_id;
            private String rchdbt;
            private String rchdrq;
            private String shzt;
            private String shztmc;
            private String bz;
            private String zplx;
            private String hdlx;
            private String hdlxmc;
            private String chxz;
            private String dwxx_id;

            public static HdCxBean objectFromData(String str) {

                return new Gson().fromJson(str, HdCxBean.class);
            }

            public static HdCxBean objectFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), HdCxBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            public static List<HdCxBean> arrayHdCxBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<HdCxBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            public static List<HdCxBean> arrayHdCxBeanFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<HdCxBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList();
            }

            public String getRchd_id() {
                return rchd_id;
            }

            public void setRchd_id(String rchd_id) {
                this.rchd_id = rchd_id;
            }

            public String getRchdbt() {
                return rchdbt;
            }

            public void setRchdbt(String rchdbt) {
                this.rchdbt = rchdbt;
            }

            public String getRchdrq() {
                return rchdrq;
            }

            public void setRchdrq(String rchdrq) {
                this.rchdrq = rchdrq;
            }

            public String getShzt() {
                return shzt;
            }

            public void setShzt(String shzt) {
                this.shzt = shzt;
            }

            public String getShztmc() {
                return shztmc;
            }

            public void setShztmc(String shztmc) {
                this.shztmc = shztmc;
            }

            public String getBz() {
                return bz;
            }

            public void setBz(String bz) {
                this.bz = bz;
            }

            public String getZplx() {
                return zplx;
            }

            public void setZplx(String zplx) {
                this.zplx = zplx;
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

            public String getChxz() {
                return chxz;
            }

            public void setChxz(String chxz) {
                this.chxz = chxz;
            }

            public String getDwxx_id() {
                return dwxx_id;
            }

            public void setDwxx_id(String dwxx_id) {
                this.dwxx_id = dwxx_id;
            }
        }
    }
}
