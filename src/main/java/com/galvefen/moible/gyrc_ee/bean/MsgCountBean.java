/*
 * Plain mutable holder for a three-level reply. The outer object carries returnCode, returnMsg,
 * three paging ints and a ReturnDataBean. That object carries executeResult, message and an
 * XxtxBean, and the innermost level keeps sixteen String fields. Every accessor only reads or
 * writes its field with no checks, so the object holds whatever a mapper or caller last set. No
 * field has a serialization annotation, so any reflective JSON mapper must find keys spelled
 * exactly like the fields.
 */
package com.galvefen.moible.gyrc_ee.bean;

public class MsgCountBean {

    /**
     * An int, so a reply without this key leaves 0, and that cannot be told apart from a real code
     * of 0.
     */
    private int returnCode;
    private String returnMsg;
    /**
     * Null until set, so code that reaches into getReturnData().getXxtx() has to check both levels
     * for null first.
     */
    private ReturnDataBean returnData;
    /**
     * The three paging ints are stored independently; no method ties pageCount, rowsCount and
     * startNum together or checks that they agree.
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
     * Static nested class, so it can be built, filled and passed around without any MsgCountBean
     * instance.
     */
    public static class ReturnDataBean {

        /**
         * executeResult and message are plain Strings, stored verbatim and never interpreted here.
         */
        private String executeResult;
        private String message;
        /**
         * The name xxtx appears twice: here as the XxtxBean object and inside XxtxBean as a
         * String, so a name-based mapper reads returnData.xxtx.xxtx for the inner text.
         */
        private XxtxBean xxtx;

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
         * All sixteen fields are Strings, so any value that must be used as a number has to be
         * parsed by the caller first.
         */
        public static class XxtxBean {

            /**
             * Underscores are part of the names, so xxtx_id and yh_id only match keys that keep
             * the underscore.
             */
            private String xxtx_id;
            private String yh_id;
            private String bckts;
            private String yhlx;
            private String zjtdts;
            private String msfkts;
            private String sczwts;
            private String byqts;
            private String tzggtx;
            private String bscts;
            private String xxtx;
            private String gzhtx;
            private String bhsts;
            private String tdxtx;
            private String yckts;
            private String yqmsts;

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

            public String getTdxtx() {
                return tdxtx;
            }

            public void setTdxtx(String tdxtx) {
                this.tdxtx = tdxtx;
            }

            public String getGzhtx() {
                return gzhtx;
            }

            public void setGzhtx(String gzhtx) {
                this.gzhtx = gzhtx;
            }

            public String getTzggtx() {
                return tzggtx;
            }

            public void setTzggtx(String tzggtx) {
                this.tzggtx = tzggtx;
            }

            public String getZjtdts() {
                return zjtdts;
            }

            public void setZjtdts(String zjtdts) {
                this.zjtdts = zjtdts;
            }

            public String getYckts() {
                return yckts;
            }

            public void setYckts(String yckts) {
                this.yckts = yckts;
            }

            public String getYqmsts() {
                return yqmsts;
            }

            public void setYqmsts(String yqmsts) {
                this.yqmsts = yqmsts;
            }

            public String getMsfkts() {
                return msfkts;
            }

            public void setMsfkts(String msfkts) {
                this.msfkts = msfkts;
            }

            public String getBhsts() {
                return bhsts;
            }

            public void setBhsts(String bhsts) {
                this.bhsts = bhsts;
            }

            public String getBckts() {
                return bckts;
            }

            public void setBckts(String bckts) {
                this.bckts = bckts;
            }

            public String getBscts() {
                return bscts;
            }

            public void setBscts(String bscts) {
                this.bscts = bscts;
            }

            public String getByqts() {
                return byqts;
            }

            public void setByqts(String byqts) {
                this.byqts = byqts;
            }

            public String getSczwts() {
                return sczwts;
            }

            public void setSczwts(String sczwts) {
                this.sczwts = sczwts;
            }
        }
    }
}
