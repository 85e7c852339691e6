package com.belratro.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 手机应用检测
 */
public class PhoneUtils {
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    /**
     * True when the Alipay app is installed. From Android 11 the manifest must list the package
     * under queries, or it is never seen.
     */
    public static boolean checkAliPayInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
