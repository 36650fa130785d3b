/*
 * Version-check response nested three levels deep, from returnData to bbxx to four strings. Each
 * level can be null when the response omits it, so a reader has to check every step.
 */
package com.galvefen.moible.gyrc_ee.bean;

/**
 * 版本信息返回
 */
public class VersionInfoBean {
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {
        private BbxxBean bbxx;

        public BbxxBean getBbxx() {
            return bbxx;
        }

        /**
         * bbxh 版本号，sjtsxx 升级提示信息，apkxzlj 下载链接，sfqzgx 是否强制更新（1 是）
         */
        public static class BbxxBean {
            /**
             * The version is a String, and comparing versions as text misorders them, because
             * "1.10" sorts before "1.9".
             */
            private String bbxh;
            private String sjtsxx;
            private String apkxzlj;
            /**
             * Because this is text, a forced-update check compares strings, so "1".equals(value)
             * matches only the exact string "1".
             */
            private String sfqzgx;

            public String getBbxh() {
                return bbxh;
            }

            public String getSjtsxx() {
                return sjtsxx;
            }

            public String getApkxzlj() {
                return apkxzlj;
            }

            public String getSfqzgx() {
                return sfqzgx;
            }
        }
    }
}
