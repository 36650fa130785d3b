/*
 * Read-only holder whose returnData wraps a list of ZlxlbBean entries with zlxbh and zlxmc
 * strings. With no setters, they are filled reflectively, and the list is null if the key is
 * absent.
 */
package com.galvefen.moible.gyrc_ee.bean.zx;

import java.util.List;

/**
 * 资讯子栏目列表
 */
public class NewsLittleListBean {
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {
        private List<ZlxlbBean> zlxlb;

        public List<ZlxlbBean> getZlxlb() {
            return zlxlb;
        }

        public static class ZlxlbBean {
            private String zlxbh;
            private String zlxmc;

            public String getZlxbh() {
                return zlxbh;
            }

            public String getZlxmc() {
                return zlxmc;
            }
        }
    }
}
