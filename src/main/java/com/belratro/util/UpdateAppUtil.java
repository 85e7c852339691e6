/*
 * Checks the server for a newer app version and, if there is one, tells the user in a dialog.
 * checkUplate composes the version call with RxHelper.applySchedulers, and its RxSubscribe
 * callback takes the first returned entry. isNewer then compares that entry with the installed
 * package, by versionCode and by versionName through compareVersionName and part. Nothing is
 * downloaded or installed here, and the dialog's button only closes it.
 */
package com.belratro.util;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.user.model.UpdateBean;
import com.belratro.ui.user.model.VersionInfo;

import java.util.List;

/**
 * 版本更新检查
 */
public class UpdateAppUtil {
    /**
     * The class keeps no other fields, so all callers share one stateless object.
     */
    private static final UpdateAppUtil INSTANCE = new UpdateAppUtil();

    private UpdateAppUtil() {
    }

    public static UpdateAppUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Asks mobuser/setting for the latest version. Only when its first entry is newer than this
     * app (a higher versionCode, or a higher versionName such as 1.0.25 over 1.0.24) is a dialog
     * shown; an empty answer or a failure shows nothing.
     */
    public void checkUplate(final Activity activity) {
        SystemApi.userApiServer().getVersionName(new UpdateBean())
                .compose(RxHelper.<List<VersionInfo>>applySchedulers())
                .subscribe(new RxSubscribe<List<VersionInfo>>(activity) {
                    @Override
                    protected void onSuccess(List<VersionInfo> versions) {
                        // Checked when the answer arrives, because the activity may have finished
                        // while the request was running.
                        if (versions.isEmpty() || versions.get(0) == null || activity.isFinishing()) {
                            return;
                        }
                        VersionInfo latest = versions.get(0);
                        if (isNewer(activity, latest)) {
                            // With a null listener, the positive button only dismisses the dialog.
                            new AlertDialog.Builder(activity)
                                    .setMessage("发现新版本" + latest.getVersionName() + "，请及时更新")
                                    .setPositiveButton("确定", null)
                                    .show();
                        }
                    }

                    @Override
                    protected void onError(String message) {
                    }
                });
    }

    private static boolean isNewer(Activity activity, VersionInfo latest) {
        PackageInfo info;
        try {
            info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        // Either test alone is enough: with server code 10 and installed code 11, the name 2.0
        // against 1.9 still counts as newer.
        return latest.getVersionCode() > info.versionCode
                || compareVersionName(latest.getVersionName(), info.versionName) > 0;
    }

    /**
     * Compares dotted names part by part as numbers; a missing or non-numeric part counts as 0.
     */
    private static int compareVersionName(String a, String b) {
        // A null name on either side makes the names equal, which leaves the decision to
        // versionCode.
        if (a == null || b == null) {
            return 0;
        }
        String[] as = a.split("\\.");
        String[] bs = b.split("\\.");
        // Runs to the longer list, so for 1.0 against 1.0.1 the missing third part counts as 0,
        // and the result is negative.
        for (int i = 0; i < Math.max(as.length, bs.length); i++) {
            int diff = part(as, i) - part(bs, i);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            // A part such as 3-beta fails parseInt and counts as 0, so 1.2.3-beta compares equal
            // to 1.2.0.
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
