/*
 * Read-only holder whose returnData wraps a single ZphlcBean of seven string fields, several of
 * them ending in zt. These are kept as raw strings, so any state codes are compared by callers
 * rather than parsed here. With no setters, values arrive reflectively, and under Gson each field
 * name must equal its JSON key.
 */
package com.galvefen.moible.gyrc_ee.bean.zph;

/**
 * 招聘会流程状态（zphlcCx）
 */
public class ZPHStateBean {
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {
        private ZphlcBean zphlc;

        public ZphlcBean getZphlc() {
            return zphlc;
        }

        public static class ZphlcBean {
            private String zwfbzt;
            private String jzbczt;
            private String chxxzt;
            private String sfchzt;
            private String zphbt;
            private String zphrq;
            private String shzt;

            public String getZwfbzt() {
                return zwfbzt;
            }

            public String getJzbczt() {
                return jzbczt;
            }

            public String getChxxzt() {
                return chxxzt;
            }

            public String getSfchzt() {
                return sfchzt;
            }

            public String getZphbt() {
                return zphbt;
            }

            public String getZphrq() {
                return zphrq;
            }

            public String getShzt() {
                return shzt;
            }
        }
    }
}
