// Stand-in for Alipay's SDK PayTask (com.alipay.sdk:alipaysdk-android): Alipay cannot be reached from
// here, so no payment ever happens. payV2 answers unpaid: resultStatus "4000" when the order string
// carries no signature, else "6002" (network error), with result "" and a memo.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String sign = "";
        for (String pair : String.valueOf(orderInfo).split("&")) {
            if (pair.startsWith("sign=")) {
                sign = pair.substring(5);
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", sign.isEmpty() ? "4000" : "6002");
        result.put("result", "");
        result.put("memo", sign.isEmpty() ? "订单签名为空，支付未完成" : "无法连接支付宝，支付未完成");
        return result;
    }
}
