/*
 * Models a response envelope with a status code and message, paging counts and a returnData object
 * whose zwgls list holds any number of ten-field records, all behind plain getters and setters. A
 * caller reaches a record by chaining getReturnData().getZwgls().get(i), and each step can yield
 * null when that part was never set. No naming annotations are used, so a name-based mapper such
 * as Gson's default reads keys spelled exactly like the fields.
 */
package com.galvefen.moible.gyrc_ee.bean;

import java.util.List;

public class ZWGL_Bean {

    /**
     * The int fields default to 0 when never set, so an explicit 0 and a missing value look the
     * same to a caller.
     */
    private int returnCode;
    private String returnMsg;
    private ReturnDataBean returnData;
    /**
     * Paging values are stored as given, and nothing here checks them against the size of zwgls.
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
     * Static so it and ZwglsBean can be built without an enclosing instance, as a reflection-based
     * mapper does.
     */
    public static class ReturnDataBean {

        /**
         * message and executeResult are a second status pair, separate from returnCode and
         * returnMsg, and nothing keeps the two levels in agreement.
         */
        private String message;
        private String executeResult;
        /**
         * Null until set; under Gson's default mapping an empty JSON array yields an empty list
         * while an absent key leaves null, so callers must check for null before size() or
         * iteration.
         */
        private List<ZwglsBean> zwgls;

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

        public List<ZwglsBean> getZwgls() {
            return zwgls;
        }

        /**
         * Stores the list reference as passed, so later changes to that list by its owner show
         * through getZwgls().
         */
        public void setZwgls(List<ZwglsBean> zwgls) {
            this.zwgls = zwgls;
        }

        /**
         * Ten string fields, including dwzw_id, each stored exactly as set with no parsing, so any
         * conversion to numbers or dates is left to the caller.
         */
        public static class ZwglsBean {

            private String zwmc;
            private String xzdyq;
            private String xzdyz;
            private String gzddq;
            private String gznx;
            private String xlyq;
            private String zwsj;
            private String cjsj;
            private String yxrq_start;
            private String dwzw_id;

            public String getZwmc() {
                return zwmc;
            }

            public void setZwmc(String zwmc) {
                this.zwmc = zwmc;
            }

            public String getXzdyq() {
                return xzdyq;
            }

            public void setXzdyq(String xzdyq) {
                this.xzdyq = xzdyq;
            }

            public String getXzdyz() {
                return xzdyz;
            }

            public void setXzdyz(String xzdyz) {
                this.xzdyz = xzdyz;
            }

            public String getGzddq() {
                return gzddq;
            }

            public void setGzddq(String gzddq) {
                this.gzddq = gzddq;
            }

            public String getGznx() {
                return gznx;
            }

            public void setGznx(String gznx) {
                this.gznx = gznx;
            }

            public String getXlyq() {
                return xlyq;
            }

            public void setXlyq(String xlyq) {
                this.xlyq = xlyq;
            }

            public String getZwsj() {
                return zwsj;
            }

            public void setZwsj(String zwsj) {
                this.zwsj = zwsj;
            }

            public String getCjsj() {
                return cjsj;
            }

            public void setCjsj(String cjsj) {
                this.cjsj = cjsj;
            }

            public String getYxrq_start() {
                return yxrq_start;
            }

            public void setYxrq_start(String yxrq_start) {
                this.yxrq_start = yxrq_start;
            }

            public String getDwzw_id() {
                return dwzw_id;
            }

            public void setDwzw_id(String dwzw_id) {
                this.dwzw_id = dwzw_id;
            }
        }
    }
}
