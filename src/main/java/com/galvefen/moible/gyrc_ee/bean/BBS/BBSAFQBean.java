/*
 * Holds the response for one message together with its replies: returnData wraps a detail object
 * and a list of reply objects. All fields are private and have only getters, so they are filled by
 * reflection from outside, and any field the response lacks reads as null.
 */
package com.galvefen.moible.gyrc_ee.bean.BBS;

import java.util.List;

/**
 * 留言详情：lybxq 留言，lybhflb 回复列表
 */
public class BBSAFQBean {
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {
        /**
         * The detail object is null when the response omits it, and its getters then cannot be
         * reached.
         */
        private LybxqBean lybxq;
        /**
         * The reply list is null, not empty, when absent, so it needs a null check before size or
         * iteration.
         */
        private List<LybhflbBean> lybhflb;

        public LybxqBean getLybxq() {
            return lybxq;
        }

        public List<LybhflbBean> getLybhflb() {
            return lybhflb;
        }

        /**
         * The avatar path and avatar file name are two separate strings, and nothing here joins
         * them into one address.
         */
        public static class LybxqBean {
            private String grsctxlj;
            private String grtxfwdmc;
            private String lysj;
            private String lybt;
            private String lynr;
            private String lylxmc;

            public String getGrsctxlj() {
                return grsctxlj;
            }

            public String getGrtxfwdmc() {
                return grtxfwdmc;
            }

            public String getLysj() {
                return lysj;
            }

            public String getLybt() {
                return lybt;
            }

            public String getLynr() {
                return lynr;
            }

            public String getLylxmc() {
                return lylxmc;
            }
        }

        /**
         * One reply. The list keeps whatever order the response gives, because nothing here sorts
         * it.
         */
        public static class LybhflbBean {
            private String lyhfr;
            private String grsctxlj;
            private String grtxfwdmc;
            private String lyhfsj;
            private String lyhfnr;

            public String getLyhfr() {
                return lyhfr;
            }

            public String getGrsctxlj() {
                return grsctxlj;
            }

            public String getGrtxfwdmc() {
                return grtxfwdmc;
            }

            public String getLyhfsj() {
                return lyhfsj;
            }

            public String getLyhfnr() {
                return lyhfnr;
            }
        }
    }
}
