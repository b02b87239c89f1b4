// Stand-in for the Alipay SDK's PayTask (not served by any registry): billing is out of reach here, so every
// payment ends unpaid, as when the user leaves the cashier: resultStatus "6001", result "", memo "未支付".
// It never answers "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "未支付");
        return result;
    }
}
