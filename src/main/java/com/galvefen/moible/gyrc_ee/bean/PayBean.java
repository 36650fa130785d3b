/*
 * Holds the single result string from an order request; the getter returns it unchanged, or null
 * when it is absent.
 */
package com.galvefen.moible.gyrc_ee.bean;

/**
 * 支付宝下单返回：result 为订单信息串
 */
public class PayBean {
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {
        private String result;

        public String getResult() {
            return result;
        }
    }
}
