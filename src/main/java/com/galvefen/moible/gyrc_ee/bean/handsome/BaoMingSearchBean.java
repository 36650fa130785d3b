/*
 * Response wrapper for attendance information: returnData holds one chxx object whose five values
 * are strings read through getters. There are no setters, so the values arrive by reflection and
 * read as null when absent.
 */
package com.galvefen.moible.gyrc_ee.bean.handsome;

/**
 * 参会信息（chxxCx）
 */
public class BaoMingSearchBean {
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {
        private ChxxBean chxx;

        public ChxxBean getChxx() {
            return chxx;
        }

        public static class ChxxBean {
            private String sfcc;
            /**
             * ccrs is a String, so using it as a count needs Integer.parseInt, which throws on
             * null, empty or non-numeric text.
             */
            private String ccrs;
            private String lxr;
            private String lxrsjh;
            private String hdbm_id;

            public String getSfcc() {
                return sfcc;
            }

            public String getCcrs() {
                return ccrs;
            }

            public String getLxr() {
                return lxr;
            }

            public String getLxrsjh() {
                return lxrsjh;
            }

            public String getHdbm_id() {
                return hdbm_id;
            }
        }
    }
}
