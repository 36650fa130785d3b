/*
 * Read-only holder whose returnData wraps one JbrxxBean object rather than a list, with three
 * string fields filled reflectively. Under Gson, field names such as dd_id must match the JSON
 * keys exactly.
 */
package com.galvefen.moible.gyrc_ee.bean.zph;

/**
 * 经办人信息（jbrjbrsjCx）
 */
public class SearchJbr {
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {
        private JbrxxBean jbrxx;

        public JbrxxBean getJbrxx() {
            return jbrxx;
        }

        public static class JbrxxBean {
            private String dd_id;
            private String jbr;
            private String jbrsjh;

            public String getDd_id() {
                return dd_id;
            }

            public String getJbr() {
                return jbr;
            }

            public String getJbrsjh() {
                return jbrsjh;
            }
        }
    }
}
