/*
 * Read-only holder for a nested response: the top object wraps ReturnDataBean, which holds a list
 * of RchdxqBean records, each made of nine string fields. There are no setters or constructors, so
 * values can only arrive reflectively. With the Gson converter that RetrofitManager registers,
 * each field name must match its JSON key exactly, so renaming a field silently leaves it null.
 */
package com.galvefen.moible.gyrc_ee.bean.handsome;

import java.util.List;

/**
 * 人才活动详情（rchdxqCx）
 */
public class HandsomeJJBean {
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {
        /**
         * Stays null when the response has no such key, so callers must check it before iterating.
         */
        private List<RchdxqBean> rchdxq;

        public List<RchdxqBean> getRchdxq() {
            return rchdxq;
        }

        public static class RchdxqBean {
            private String rchdrq;
            private String jbdd;
            private String sfbm;
            private String bmzt;
            private String sfcc;
            private String hdxctsclj;
            private String hdxctfwdmc;
            private String rchdjs;
            private String zplx;

            public String getRchdrq() {
                return rchdrq;
            }

            public String getJbdd() {
                return jbdd;
            }

            public String getSfbm() {
                return sfbm;
            }

            public String getBmzt() {
                return bmzt;
            }

            public String getSfcc() {
                return sfcc;
            }

            public String getHdxctsclj() {
                return hdxctsclj;
            }

            public String getHdxctfwdmc() {
                return hdxctfwdmc;
            }

            public String getRchdjs() {
                return rchdjs;
            }

            public String getZplx() {
                return zplx;
            }
        }
    }
}
