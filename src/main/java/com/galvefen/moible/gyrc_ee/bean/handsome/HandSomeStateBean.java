/*
 * Holds the state of an activity flow, nested from returnData to hdlc to eight strings. Every
 * state is text, so a check should be written as a literal compared against the field. Calling
 * equals on a field that is null, because it was missing from the response, would throw.
 */
package com.galvefen.moible.gyrc_ee.bean.handsome;

/**
 * 活动流程状态（hdlcCx）
 */
public class HandSomeStateBean {
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {
        private HdlcBean hdlc;

        public HdlcBean getHdlc() {
            return hdlc;
        }

        public static class HdlcBean {
            private String zwfbzt;
            private String zpjzzt;
            private String chxxzt;
            private String sfbmzt;
            private String sfcc;
            private String shzt;
            private String chxz;
            /**
             * wtgyy is free-form text stored next to shzt, and nothing here ties the two values
             * together.
             */
            private String wtgyy;

            public String getZwfbzt() {
                return zwfbzt;
            }

            public String getZpjzzt() {
                return zpjzzt;
            }

            public String getChxxzt() {
                return chxxzt;
            }

            public String getSfbmzt() {
                return sfbmzt;
            }

            public String getSfcc() {
                return sfcc;
            }

            public String getShzt() {
                return shzt;
            }

            public String getChxz() {
                return chxz;
            }

            public String getWtgyy() {
                return wtgyy;
            }
        }
    }
}
