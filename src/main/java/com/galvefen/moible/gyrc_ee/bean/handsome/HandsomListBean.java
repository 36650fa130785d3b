/*
 * List response for activities: returnData holds apprchd, a list of entries with eleven string
 * values each. Because hdzt is a string, "0".equals(hdzt) is the test that tolerates null. The
 * apprchd list itself is null, not empty, when the response omits it.
 */
package com.galvefen.moible.gyrc_ee.bean.handsome;

import java.util.List;

/**
 * 人才活动列表（rchdlbCx）：hdzt 0 即将开始，1 已结束，2 正在进行中
 */
public class HandsomListBean {
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {
        private List<ApprchdBean> apprchd;

        public List<ApprchdBean> getApprchd() {
            return apprchd;
        }

        public static class ApprchdBean {
            private String rchd_id;
            private String sfbm;
            private String bmzt;
            private String sfcc;
            private String rchdbt;
            /**
             * Only three codes are described. Any other value, null included, matches none of
             * them, so a switch over the codes ends in its default branch.
             */
            private String hdzt;
            private String rchdrq;
            /**
             * chdws and fbzws are counts stored as text, so comparing "12" with "3" as strings
             * puts "12" first.
             */
            private String chdws;
            private String fbzws;
            /**
             * hdxctsclj and hdxctfwdmc are kept apart like the cover fields that
             * NewsListAdapter.loadImage joins, and nothing in this bean joins them.
             */
            private String hdxctsclj;
            private String hdxctfwdmc;

            public String getRchd_id() {
                return rchd_id;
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

            public String getRchdbt() {
                return rchdbt;
            }

            public String getHdzt() {
                return hdzt;
            }

            public String getRchdrq() {
                return rchdrq;
            }

            public String getChdws() {
                return chdws;
            }

            public String getFbzws() {
                return fbzws;
            }

            public String getHdxctsclj() {
                return hdxctsclj;
            }

            public String getHdxctfwdmc() {
                return hdxctfwdmc;
            }
        }
    }
}
