// Stand-in for the Alipay SDK's PayTask, which no registry here serves. Written from its only caller,
// OrderInfoActivity. There is no Alipay service here, so no payment is ever made.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Answers every order as not paid: resultStatus "4000" (payment failed), never "9000" (paid).
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "订单支付失败");
        return result;
    }
}
