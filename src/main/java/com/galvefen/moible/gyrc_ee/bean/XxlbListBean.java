/*
 * Models a response envelope: a status code and message, paging counts, and a returnData object
 * that wraps a second status pair and an xxlb object holding six nested records. Control runs only
 * through plain getters and setters, so a caller walks the tree by chaining them, for example
 * getReturnData().getXxlb().getYsc().getYhxm(). Any level may be null when the matching part was
 * never set, so each step in such a chain needs its own null check. No naming annotations are
 * used, so a name-based mapper such as Gson's default reads JSON keys spelled exactly like the
 * fields.
 */
package com.galvefen.moible.gyrc_ee.bean;

public class XxlbListBean {

    /**
     * Primitive int fields default to 0 when never set, so a code of 0 set explicitly cannot be
     * told apart from one that was missing.
     */
    private int returnCode;
    private String returnMsg;
    private ReturnDataBean returnData;
    /**
     * pageCount, rowsCount and startNum are stored as given; nothing here derives one from another
     * or checks that they agree, so any paging arithmetic happens in the caller.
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

    /**
     * Returns null when no returnData was set, so callers must check it before calling getXxlb().
     */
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
     * Declared static so it can be created without an enclosing XxlbListBean instance, which lets
     * a reflection-based mapper build it on its own; the nested classes below are static for the
     * same reason.
     */
    public static class ReturnDataBean {

        private XxlbBean xxlb;
        /**
         * executeResult and message form a second status pair, separate from returnCode and
         * returnMsg on the outer object, and nothing here keeps the two levels consistent.
         */
        private String executeResult;
        private String message;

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

        public XxlbBean getXxlb() {
            return xxlb;
        }

        public void setXxlb(XxlbBean xxlb) {
            this.xxlb = xxlb;
        }

        /**
         * Holds one instance of each of six record types, each field a single object rather than a
         * list, so one response carries at most one record of each kind.
         */
        public static class XxlbBean {

            private BhsBean bhs;
            /**
             * GmjlBean here resolves to the nested class declared below, which shadows the
             * top-level GmjlBean that XxlbBeanOld uses in the same package, so this field has only
             * the three fields gmrq, qwzw and yhxm.
             */
            private GmjlBean gmjl;
            private XjlBean xjl;
            private YckBean yck;
            private YscBean ysc;
            private YyyBean yyy;

            /**
             * Accessors are listed in a different order from the fields; the order has no effect
             * on behaviour or on mapping.
             */
            public XjlBean getXjl() {
                return xjl;
            }

            public void setXjl(XjlBean xjl) {
                this.xjl = xjl;
            }

            public YckBean getYck() {
                return yck;
            }

            public void setYck(YckBean yck) {
                this.yck = yck;
            }

            public YyyBean getYyy() {
                return yyy;
            }

            public void setYyy(YyyBean yyy) {
                this.yyy = yyy;
            }

            public BhsBean getBhs() {
                return bhs;
            }

            public void setBhs(BhsBean bhs) {
                this.bhs = bhs;
            }

            public YscBean getYsc() {
                return ysc;
            }

            public void setYsc(YscBean ysc) {
                this.ysc = ysc;
            }

            public GmjlBean getGmjl() {
                return gmjl;
            }

            public void setGmjl(GmjlBean gmjl) {
                this.gmjl = gmjl;
            }

            /**
             * BhsBean, YyyBean, YckBean and XjlBean declare the same five string fields but are
             * distinct types, so an instance of one cannot be assigned to a field of another, and
             * a field added to one is not added to the others.
             */
            public static class BhsBean {

                /**
                 * All five values, the id fields and tdrq alike, are strings stored exactly as
                 * set, with no parsing or format check.
                 */
                private String grjl_id;
                private String tdjl_id;
                private String tdrq;
                private String yhxm;
                private String zwmc;

                public String getTdjl_id() {
                    return tdjl_id;
                }

                public void setTdjl_id(String tdjl_id) {
                    this.tdjl_id = tdjl_id;
                }

                public String getGrjl_id() {
                    return grjl_id;
                }

                public void setGrjl_id(String grjl_id) {
                    this.grjl_id = grjl_id;
                }

                public String getZwmc() {
                    return zwmc;
                }

                public void setZwmc(String zwmc) {
                    this.zwmc = zwmc;
                }

                public String getYhxm() {
                    return yhxm;
                }

                public void setYhxm(String yhxm) {
                    this.yhxm = yhxm;
                }

                public String getTdrq() {
                    return tdrq;
                }

                public void setTdrq(String tdrq) {
                    this.tdrq = tdrq;
                }
            }

            /**
             * Has three string fields and, unlike the other five nested records, no grjl_id field.
             */
            public static class GmjlBean {

                private String gmrq;
                private String qwzw;

                /**
                 * yhxm also appears in each of the other five nested records, but each copy is
                 * stored separately and none is kept in step with the others.
                 */
                private String yhxm;

                public String getQwzw() {
                    return qwzw;
                }

                public void setQwzw(String qwzw) {
                    this.qwzw = qwzw;
                }


                public String getYhxm() {
                    return yhxm;
                }

                public void setYhxm(String yhxm) {
                    this.yhxm = yhxm;
                }

                public String getGmrq() {
                    return gmrq;
                }

                public void setGmrq(String gmrq) {
                    this.gmrq = gmrq;
                }
            }

            /**
             * The largest nested record, with sixteen string fields; every accessor simply stores
             * or returns its field, so null, empty or malformed values pass through unchanged.
             */
            public static class YscBean {

                /**
                 * Shares grjl_id, jlly, sctxlj, txfwdmc, yhxm and zwmc with XczpjlsBean's field
                 * names, but the two classes are separate and neither converts to the other.
                 */
                private String grjl_id;
                private String gzdq;
                private String gznx;
                private String jlly;
                private String scrq;
                private String sctxlj;
                private String txfwdmc;
                private String xb;
                private String xl;
                private String yhxm;
                private String yxc;
                private String yxd;
                /**
                 * zjgzsjq and zjgzsjz are set separately, and neither setter reads or checks the
                 * other.
                 */
                private String zjgzsjq;
                private String zjgzsjz;
                private String zjgzzw;
                private String zwmc;

                public String getYhxm() {
                    return yhxm;
                }

                public void setYhxm(String yhxm) {
                    this.yhxm = yhxm;
                }

                public String getXb() {
                    return xb;
                }

                public void setXb(String xb) {
                    this.xb = xb;
                }

                public String getYxc() {
                    return yxc;
                }

                public void setYxc(String yxc) {
                    this.yxc = yxc;
                }

                public String getYxd() {
                    return yxd;
                }

                public void setYxd(String yxd) {
                    this.yxd = yxd;
                }

                public String getGzdq() {
                    return gzdq;
                }

                public void setGzdq(String gzdq) {
                    this.gzdq = gzdq;
                }

                public String getXl() {
                    return xl;
                }

                public void setXl(String xl) {
                    this.xl = xl;
                }


                public String getGznx() {
                    return gznx;
                }

                public void setGznx(String gznx) {
                    this.gznx = gznx;
                }

                public String getScrq() {
                    return scrq;
                }

                public void setScrq(String scrq) {
                    this.scrq = scrq;
                }

                public String getZjgzzw() {
                    return zjgzzw;
                }

                public void setZjgzzw(String zjgzzw) {
                    this.zjgzzw = zjgzzw;
                }

                public String getZjgzsjq() {
                    return zjgzsjq;
                }

                public void setZjgzsjq(String zjgzsjq) {
                    this.zjgzsjq = zjgzsjq;
                }

                public String getZjgzsjz() {
                    return zjgzsjz;
                }

                public void setZjgzsjz(String zjgzsjz) {
                    this.zjgzsjz = zjgzsjz;
                }

                public String getSctxlj() {
                    return sctxlj;
                }

                public void setSctxlj(String sctxlj) {
                    this.sctxlj = sctxlj;
                }

                public String getTxfwdmc() {
                    return txfwdmc;
                }

                /**
                 * Like every setter here, it stores the reference as passed, so a null argument
                 * clears the field.
                 */
                public void setTxfwdmc( String txfwdmc) {
                    this.txfwdmc = txfwdmc;
                }

                public String getGrjl_id() {
                    return grjl_id;
                }

                public void setGrjl_id(String grjl_id) {
                    this.grjl_id = grjl_id;
                }

                public String getJlly() {
                    return jlly;
                }

                public void setJlly(String jlly) {
                    this.jlly = jlly;
                }

                public String getZwmc() {
                    return zwmc;
                }

                public void setZwmc(String zwmc) {
                    this.zwmc = zwmc;
                }
            }

            /**
             * Same five fields as BhsBean; it is reached only through XxlbBean's yyy field.
             */
            public static class YyyBean {

                private String grjl_id;
                private String tdjl_id;
                private String tdrq;
                private String yhxm;
                private String zwmc;

                public String getTdjl_id() {
                    return tdjl_id;
                }

                public void setTdjl_id(String tdjl_id) {
                    this.tdjl_id = tdjl_id;
                }

                public String getGrjl_id() {
                    return grjl_id;
                }

                public void setGrjl_id(String grjl_id) {
                    this.grjl_id = grjl_id;
                }

                public String getZwmc() {
                    return zwmc;
                }

                public void setZwmc(String zwmc) {
                    this.zwmc = zwmc;
                }

                public String getYhxm() {
                    return yhxm;
                }

                public void setYhxm(String yhxm) {
                    this.yhxm = yhxm;
                }

                public String getTdrq() {
                    return tdrq;
                }

                public void setTdrq(String tdrq) {
                    this.tdrq = tdrq;
                }
            }

            /**
             * Same five fields as BhsBean; it is reached only through XxlbBean's yck field.
             */
            public static class YckBean {

                private String grjl_id;
                private String tdjl_id;
                private String tdrq;
                private String yhxm;
                private String zwmc;

                public String getTdjl_id() {
                    return tdjl_id;
                }

                public void setTdjl_id(String tdjl_id) {
                    this.tdjl_id = tdjl_id;
                }

                public String getGrjl_id() {
                    return grjl_id;
                }

                public void setGrjl_id(String grjl_id) {
                    this.grjl_id = grjl_id;
                }

                public String getZwmc() {
                    return zwmc;
                }

                public void setZwmc(String zwmc) {
                    this.zwmc = zwmc;
                }

                public String getYhxm() {
                    return yhxm;
                }

                public void setYhxm(String yhxm) {
                    this.yhxm = yhxm;
                }

                public String getTdrq() {
                    return tdrq;
                }

                public void setTdrq(String tdrq) {
                    this.tdrq = tdrq;
                }
            }

            /**
             * Same five fields as BhsBean; it is reached only through XxlbBean's xjl field.
             */
            public static class XjlBean {

                private String grjl_id;
                private String tdjl_id;
                private String tdrq;
                private String yhxm;
                private String zwmc;

                public String getTdjl_id() {
                    return tdjl_id;
                }

                public void setTdjl_id(String tdjl_id) {
                    this.tdjl_id = tdjl_id;
                }

                public String getGrjl_id() {
                    return grjl_id;
                }

                public void setGrjl_id(String grjl_id) {
                    this.grjl_id = grjl_id;
                }

                public String getZwmc() {
                    return zwmc;
                }

                public void setZwmc(String zwmc) {
                    this.zwmc = zwmc;
                }

                public String getYhxm() {
                    return yhxm;
                }

                public void setYhxm(String yhxm) {
                    this.yhxm = yhxm;
                }

                public String getTdrq() {
                    return tdrq;
                }

                public void setTdrq(String tdrq) {
                    this.tdrq = tdrq;
                }
            }
        }
    }
}
