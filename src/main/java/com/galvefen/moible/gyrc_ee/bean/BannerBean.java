/*
 * Read-only wrapper around an executeResult string and the banner list. All banner values are
 * strings, including the content type, so a type check is a text comparison such as
 * "50".equals(type), not a numeric one.
 */
package com.galvefen.moible.gyrc_ee.bean;

import java.util.List;

/**
 * 首页轮播图：ggtpsclj+ggtpfwdmc 为图片地址，ggnrlx 内容类型（30 网页，50 资讯，60 人才活动），ljbs 对应的网址或id
 */
public class BannerBean {
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {
        private String executeResult;
        private List<BannersBean> banners;

        public String getExecuteResult() {
            return executeResult;
        }

        public List<BannersBean> getBanners() {
            return banners;
        }

        public static class BannersBean {
            /**
             * The image address is the concatenation of ggtpsclj and ggtpfwdmc; neither getter
             * adds a separator.
             */
            private String ggtpsclj;
            private String ggtpfwdmc;
            private String ggnrlx;
            /**
             * What this value holds depends on ggnrlx, so it cannot be used until the type has
             * been read first.
             */
            private String ljbs;

            public String getGgtpsclj() {
                return ggtpsclj;
            }

            public String getGgtpfwdmc() {
                return ggtpfwdmc;
            }

            public String getGgnrlx() {
                return ggnrlx;
            }

            public String getLjbs() {
                return ljbs;
            }
        }
    }
}
