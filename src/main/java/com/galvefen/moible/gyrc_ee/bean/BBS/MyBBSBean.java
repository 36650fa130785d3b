/*
 * Read-only wrapper for the user's message list. returnData and the list are each null when the
 * response lacks them, since no code here creates them.
 */
package com.galvefen.moible.gyrc_ee.bean.BBS;

import java.util.List;

/**
 * 我的留言列表
 */
public class MyBBSBean {
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {
        private List<LyblbBean> lyblb;

        public List<LyblbBean> getLyblb() {
            return lyblb;
        }

        /**
         * Every value, including the id and sfck, is a String, so a flag check compares text such
         * as "1" rather than numbers.
         */
        public static class LyblbBean {
            private String ly_id;
            private String lybt;
            private String lylxmc;
            private String lysj;
            private String sfck;

            public String getLy_id() {
                return ly_id;
            }

            public String getLybt() {
                return lybt;
            }

            public String getLylxmc() {
                return lylxmc;
            }

            public String getLysj() {
                return lysj;
            }

            public String getSfck() {
                return sfck;
            }
        }
    }
}
