/*
 * Same shape as ZphHdQt's response, but each ZphsBean here also carries zphrq. The nested types
 * are separate classes, so the two holders cannot be swapped for each other. Fields are filled
 * reflectively, and the list stays null when the key is missing.
 */
package com.galvefen.moible.gyrc_ee.bean.zph;

import java.util.List;

/**
 * 参加的现场招聘会（XczphzwCx）
 */
public class ZphHdXc {
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {
        private List<ZphsBean> zphs;

        public List<ZphsBean> getZphs() {
            return zphs;
        }

        public static class ZphsBean {
            private String zphmc;
            private String zph_id;
            private String zphrq;

            public String getZphmc() {
                return zphmc;
            }

            public String getZph_id() {
                return zph_id;
            }

            public String getZphrq() {
                return zphrq;
            }
        }
    }
}
