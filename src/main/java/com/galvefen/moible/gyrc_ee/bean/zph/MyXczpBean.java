/*
 * Read-only response holder: returnData carries an executeResult string next to a list of
 * XczpsBean records with five string fields. With no setters, values arrive only reflectively, and
 * under Gson the field names, underscores included, must equal the JSON keys.
 */
package com.galvefen.moible.gyrc_ee.bean.zph;

import java.util.List;

/**
 * 我的现场招聘（wdxczpCx）
 */
public class MyXczpBean {
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {
        /**
         * Kept as raw text; nothing here interprets it, so any comparison is left to callers.
         */
        private String executeResult;
        private List<XczpsBean> xczps;

        public String getExecuteResult() {
            return executeResult;
        }

        public List<XczpsBean> getXczps() {
            return xczps;
        }

        public static class XczpsBean {
            private String jzzt;
            private String zwh;
            private String zph_id;
            private String zprq;
            private String zphbt;

            public String getJzzt() {
                return jzzt;
            }

            public String getZwh() {
                return zwh;
            }

            public String getZph_id() {
                return zph_id;
            }

            public String getZprq() {
                return zprq;
            }

            public String getZphbt() {
                return zphbt;
            }
        }
    }
}
