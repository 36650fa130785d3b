/*
 * Models a paged query response: the outer object holds a numeric code, a message and paging
 * counts, its ReturnDataBean holds result text, an extra string sfcxhq and a list of ZwmbsBean
 * records, and each record carries its own String fields, int counts and paging values. Every type
 * here is a plain holder; nothing parses, validates or converts, and no field has an initializer,
 * so on a fresh instance Strings are null, ints are 0 and the boolean is false. Each ZwmbsBean
 * also keeps a selection flag, isChecked, stored alongside its data fields.
 */
package com.galvefen.moible.gyrc_ee.bean.job;

import java.util.List;

/**
 * Has the same outer fields as MyHd, but it is a separate class with its own nested
 * ReturnDataBean, so an instance of one cannot be assigned to the other.
 */
public class ZWMBCXBean {


    /**
     * 0 on a fresh instance, so a test against a particular code cannot tell an unset value from a
     * real 0.
     */
    private int returnCode;
    private String returnMsg;
    /**
     * Null until set; getReturnData() hands that null back, so chained calls such as
     * getReturnData().getZwmbs() need a check first.
     */
    private ReturnDataBean returnData;
    /**
     * pageCount, rowsCount and startNum are independent ints; nothing here keeps them consistent
     * with each other or with the size of zwmbs.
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
     * Static nested and unrelated to MyHd.ReturnDataBean despite the same simple name; imports
     * must pick the right outer class, and this one adds sfcxhq and holds ZwmbsBean records
     * instead of HdCxBean.
     */
    public static class ReturnDataBean {

        private String executeResult;
        private String message;
        private String sfcxhq;
        /**
         * Null until set; getZwmbs returns this exact list, so adding or removing records, or
         * toggling a record's isChecked through it, changes the bean's own data.
         */
        private List<ZwmbsBean> zwmbs;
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

        public String getExecuteResult() {
            return executeResult;
        }

        public void setExecuteResult(String executeResult) {
            this.executeResult = executeResult;

        }

        public List<ZwmbsBean> getZwmbs() {
            return zwmbs;
        }

        public void setZwmbs(List<ZwmbsBean> zwmbs) {
            this.zwmbs = zwmbs;
        }

        /**
         * One record of the zwmbs list; most fields are String, but nanrs, nvrs, zprs, pageNum and
         * pageSize are int and isChecked is boolean, so those never come back null.
         */
        public static class ZwmbsBean {

            /**
             * Same name and String type as the dwzwmb_id field in ZWMBBJBean, so it copies across
             * directly, but here it starts null rather than "".
             */
            private String dwzwmb_id;
            private String dwzw_id;
            private String zwmc;
            private String gzxz;
            private String xl;
            private String fl;
            private String zwlx;
            private String sfsx;
            private String gzddq;
            private String nlq;
            private String nlz;
            private String zwms;
            private String zwyq;
            private String sfsy;
            private String sftgzs;
            private String gznx;
            /**
             * int counts: a fresh record reports 0, and copying into ZWMBBJBean through
             * String.valueOf gives "0", not the "" that bean starts with.
             */
            private int nanrs;
            private int nvrs;
            private String sxzy;
            private int zprs;
            private String syq;
            private String syqgz;
            private String bmmc;
            private String yxfwq;
            private String yxfwz;
            private String lxr;
            private String lxfs;
            private String bm_id;
            private String czlx;
            private String zwyxq;
            /**
             * cjsj, cjr, xgsj and xgr are raw Strings with no parsing; whatever text a setter
             * receives comes back unchanged.
             */
            private String cjsj;
            private String cjr;
            private String xgsj;
            private String xgr;
            private String sfsc;
            private String dwxx_id;
            private String yh_id;
            private String zplx;
            /**
             * Several fields come in pairs that differ only by a trailing mc, such as gzxz and
             * gzxzmc, xl and xlmc, or sxzy and sxzymc; each one is stored and set on its own, so
             * updating one leaves its partner unchanged.
             */
            private String sxzymc;
            private String syqmc;
            private String zwlxmc;
            private String gzxzmc;
            private String xlmc;
            private String gzddqmc;
            /**
             * Starts false and changes only through setChecked; since the accessors are
             * isChecked() and setChecked(boolean), bean tools that derive property names from them
             * see a property called checked, while the field itself is named isChecked.
             */
            private boolean isChecked;
            /**
             * Per-record ints that start at 0; nothing here ties them to the outer pageCount,
             * rowsCount or startNum.
             */
            private int pageNum;
            private int pageSize;

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public String getDwzwmb_id() {
                return dwzwmb_id;
            }

            public void setDwzwmb_id(String dwzwmb_id) {
                this.dwzwmb_id = dwzwmb_id;
            }

            public String getDwzw_id() {
                return dwzw_id;
            }

            public void setDwzw_id(String dwzw_id) {
                this.dwzw_id = dwzw_id;
            }

            public String getZwmc() {
                return zwmc;
            }

            public void setZwmc(String zwmc) {
                this.zwmc = zwmc;
            }

            public String getGzxz() {
                return gzxz;
            }

            public void setGzxz(String gzxz) {
                this.gzxz = gzxz;
            }

            public String getGzxzmc() {
                return gzxzmc;
            }

            public void setGzxzmc(String gzxzmc) {
                this.gzxzmc = gzxzmc;
            }

            public String getSfsx() {
                return sfsx;
            }

            public void setSfsx(String sfsx) {
                this.sfsx = sfsx;
            }

            public String getGzddq() {
                return gzddq;
            }

            public void setGzddq(String gzddq) {
                this.gzddq = gzddq;
            }

            public String getGzddqmc() {
                return gzddqmc;
            }

            public void setGzddqmc(String gzddqmc) {
                this.gzddqmc = gzddqmc;
            }

            public String getZwlx() {
                return zwlx;
            }

            public void setZwlx(String zwlx) {
                this.zwlx = zwlx;
            }

            public String getZwlxmc() {
                return zwlxmc;
            }

            public void setZwlxmc(String zwlxmc) {
                this.zwlxmc = zwlxmc;
            }

            public String getXl() {
                return xl;
            }

            public void setXl(String xl) {
                this.xl = xl;
            }

            public String getXlmc() {
                return xlmc;
            }

            public void setXlmc(String xlmc) {
                this.xlmc = xlmc;
            }

            public String getNlq() {
                return nlq;
            }

            public void setNlq(String nlq) {
                this.nlq = nlq;
            }

            public String getNlz() {
                return nlz;
            }

            public void setNlz(String nlz) {
                this.nlz = nlz;
            }

            public String getFl() {
                return fl;
            }

            public void setFl(String fl) {
                this.fl = fl;
            }

            public String getYxfwq() {
                return yxfwq;
            }

            public void setYxfwq(String yxfwq) {
                this.yxfwq = yxfwq;
            }

            public String getYxfwz() {
                return yxfwz;
            }

            public void setYxfwz(String yxfwz) {
                this.yxfwz = yxfwz;
            }

            public String getZwms() {
                return zwms;
            }

            public void setZwms(String zwms) {
                this.zwms = zwms;
            }

            public String getZwyq() {
                return zwyq;
            }

            public void setZwyq(String zwyq) {
                this.zwyq = zwyq;
            }

            public String getSfsy() {
                return sfsy;
            }

            public void setSfsy(String sfsy) {
                this.sfsy = sfsy;
            }

            public String getSftgzs() {
                return sftgzs;
            }

            public void setSftgzs(String sftgzs) {
                this.sftgzs = sftgzs;
            }

            public String getGznx() {
                return gznx;
            }

            public void setGznx(String gznx) {
                this.gznx = gznx;
            }

            public String getSxzy() {
                return sxzy;
            }

            public void setSxzy(String sxzy) {
                this.sxzy = sxzy;
            }

            public String getSxzymc() {
                return sxzymc;
            }

            public void setSxzymc(String sxzymc) {
                this.sxzymc = sxzymc;
            }

            public String getSyq() {
                return syq;
            }

            public void setSyq(String syq) {
                this.syq = syq;
            }

            public String getSyqmc() {
                return syqmc;
            }

            public void setSyqmc(String syqmc) {
                this.syqmc = syqmc;
            }

            public String getSyqgz() {
                return syqgz;
            }

            public void setSyqgz(String syqgz) {
                this.syqgz = syqgz;
            }

            public int getZprs() {
                return zprs;
            }

            public void setZprs(int zprs) {
                this.zprs = zprs;
            }

            public int getNanrs() {
                return nanrs;
            }

            public void setNanrs(int nanrs) {
                this.nanrs = nanrs;
            }

            public int getNvrs() {
                return nvrs;
            }

            public void setNvrs(int nvrs) {
                this.nvrs = nvrs;
            }

            public String getLxr() {
                return lxr;
            }

            public void setLxr(String lxr) {
                this.lxr = lxr;
            }

            public String getLxfs() {
                return lxfs;
            }

            public void setLxfs(String lxfs) {
                this.lxfs = lxfs;
            }

            public String getBm_id() {
                return bm_id;
            }

            public void setBm_id(String bm_id) {
                this.bm_id = bm_id;
            }

            public String getBmmc() {
                return bmmc;
            }

            public void setBmmc(String bmmc) {
                this.bmmc = bmmc;
            }

            public String getZwyxq() {
                return zwyxq;
            }

            public void setZwyxq(String zwyxq) {
                this.zwyxq = zwyxq;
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

            public String getXgsj() {
                return xgsj;
            }

            public void setXgsj(String xgsj) {
                this.xgsj = xgsj;
            }

            public String getXgr() {
                return xgr;
            }

            public void setXgr(String xgr) {
                this.xgr = xgr;
            }

            public String getSfsc() {
                return sfsc;
            }

            public void setSfsc(String sfsc) {
                this.sfsc = sfsc;
            }

            public String getDwxx_id() {
                return dwxx_id;
            }

            public void setDwxx_id(String dwxx_id) {
                this.dwxx_id = dwxx_id;
            }

            public String getYh_id() {
                return yh_id;
            }

            public void setYh_id(String yh_id) {
                this.yh_id = yh_id;
            }

            public String getZplx() {
                return zplx;
            }

            public void setZplx(String zplx) {
                this.zplx = zplx;
            }

            public String getCzlx() {
                return czlx;
            }

            public void setCzlx(String czlx) {
                this.czlx = czlx;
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
        }
    }
}
