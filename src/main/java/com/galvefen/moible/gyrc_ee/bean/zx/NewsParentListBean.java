/*
 * Read-only holder whose returnData wraps a list of FlxlbBean entries with three string fields,
 * filled reflectively from the response.
 */
package com.galvefen.moible.gyrc_ee.bean.zx;

import java.util.List;

/**
 * 资讯栏目（分类项）列表
 */
public class NewsParentListBean {
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {
        private List<FlxlbBean> flxlb;

        public List<FlxlbBean> getFlxlb() {
            return flxlb;
        }

        public static class FlxlbBean {
            private String flx_id;
            private String flxbh;
            private String flxmc;

            public String getFlx_id() {
                return flx_id;
            }

            public String getFlxbh() {
                return flxbh;
            }

            public String getFlxmc() {
                return flxmc;
            }

            /**
             * This is the only setter in the holder, so callers can replace flxmc after parsing,
             * while flx_id and flxbh stay as received.
             */
            public void setFlxmc(String flxmc) {
                this.flxmc = flxmc;
            }
        }
    }
}
