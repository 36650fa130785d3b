/*
 * Holds a three-level response for one detail record: an outer envelope with a status code, a
 * message and paging counters, then a ReturnDataBean with a message and execute-result text, then
 * a ZxxqBean carrying the record's fields. Every class is a plain mutable holder whose getters and
 * setters store and return values unchanged, with no validation, conversion or defaulting. A
 * caller reads it top-down, from getReturnData() to getZxxq(). Each reference starts as null and
 * each int as 0 until its setter runs, so every step of that chain needs a null check.
 */
package com.galvefen.moible.gyrc_ee.bean.zx;

public class NewsDetBean {

    /**
     * Defaults to 0 when never set, so this field alone cannot tell an absent code from an
     * explicit 0.
     */
    private int returnCode;
    private String returnMsg;
    /**
     * Null until setReturnData is called, because nothing creates a default instance, so
     * getReturnData() may return null.
     */
    private ReturnDataBean returnData;
    /**
     * The three paging ints are stored exactly as set; nothing here relates them to each other or
     * checks that they are non-negative or in range.
     */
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
     * Being static nested, it can be created on its own without an enclosing NewsDetBean, and one
     * instance may be referenced by several envelopes since the setter stores the reference as
     * given.
     */
    public static class ReturnDataBean {

        private String message;
        /**
         * Kept as text rather than a boolean, so any success test on it is a string comparison
         * whose accepted values are not defined here.
         */
        private String executeResult;
        /**
         * Null until setZxxq runs; the record data is reachable only through this field.
         */
        private ZxxqBean zxxq;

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

        public ZxxqBean getZxxq() {
            return zxxq;
        }

        public void setZxxq(ZxxqBean zxxq) {
            this.zxxq = zxxq;
        }

        /**
         * Flat holder of forty-one fields, all String except pageNum and pageSize; values arrive
         * and leave as text with no parsing, so callers must convert them and handle null or
         * malformed values themselves.
         */
        public static class ZxxqBean {

            private String zx_id;
            private String bt;
            private String zxlx_id;
            private String zxlxbh;
            /**
             * app_zxnr, web_zxnr and zxnr are three independent fields: setting one leaves the
             * others unchanged, and no getter falls back from one to another, so a reader must
             * choose which to use.
             */
            private String app_zxnr;
            private String web_zxnr;
            private String zxnr;
            /**
             * app_sfxj/web_sfxj and app_sffb/web_sffb come only in pairs, without an unprefixed
             * third field, unlike the neighbouring triples.
             */
            private String app_sfxj;
            private String web_sfxj;
            private String app_sffb;
            private String web_sffb;
            /**
             * The fbsj and fbr triples follow the same rule: each prefixed and unprefixed copy is
             * stored separately and may hold different values.
             */
            private String app_fbsj;
            private String web_fbsj;
            private String fbsj;
            private String app_fbr;
            private String web_fbr;
            private String fbr;
            /**
             * The dzs and djs triples are strings, so adding or comparing them as numbers requires
             * parsing, and a null or empty value makes Integer.parseInt throw.
             */
            private String app_dzs;
            private String web_dzs;
            private String dzs;
            private String app_djs;
            private String web_djs;
            private String djs;
            /**
             * sfgbpl and fmmblx likewise have app_, web_ and plain variants kept apart, and no
             * precedence between them is encoded here.
             */
            private String app_sfgbpl;
            private String web_sfgbpl;
            private String sfgbpl;
            private String app_fmmblx;
            private String web_fmmblx;
            private String fmmblx;
            /**
             * From here on, each name has a single field with no app_ or web_ counterpart.
             */
            private String cjsj;
            private String cjr;
            private String yh_id;
            private String sfdz;
            private String sjly;
            /**
             * fmtp, pls and fxs are likewise raw strings with no format check on set.
             */
            private String fmtp;
            private String pls;
            private String fxs;
            private String sfdl;
            /**
             * pageNum and pageSize are the only ints in this record and default to 0. They are
             * separate from the envelope's pageCount, rowsCount and startNum, so setting one level
             * never updates the other.
             */
            private int pageNum;
            private int pageSize;
            /**
             * sfydz and sfdz are distinct fields, so code reading one does not see a value set on
             * the other.
             */
            private String sfydz;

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
             * Returns 0 if setPageNum was never called, so a zero page number and a missing one
             * look the same.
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

            public String getSfydz() {
                return sfydz;
            }

            /**
             * Like every setter here, stores the argument unchanged, including null or an empty
             * string, with no trimming or checks.
             */
            public void setSfydz(String sfydz) {
                this.sfydz = sfydz;
            }
        }
    }
}
