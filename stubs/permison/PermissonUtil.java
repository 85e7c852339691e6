// Stand-in for the permison library's PermissonUtil, which no registry here serves. Written from its
// only caller, LoginActivity.
package permison;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import permison.listener.PermissionListener;

public class PermissonUtil {

    private static int sRequestCount;

    private PermissonUtil() {
    }

    /**
     * Tells listener at once when every permission is already granted. Otherwise asks the user for
     * the missing ones through the activity's result registry and tells listener the answer; a
     * context that is not an activity cannot ask, so the listener hears of failure.
     */
    public static void checkPermission(Context context, final PermissionListener listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.havePermission();
            return;
        }
        if (!(context instanceof ComponentActivity)) {
            listener.requestPermissionFail();
            return;
        }
        // Registered without a lifecycle, so it must be unregistered once the answer is in.
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> request = ((ComponentActivity) context).getActivityResultRegistry().register(
                "permison#" + (sRequestCount++), new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher[0].unregister();
                        if (!result.isEmpty() && !result.containsValue(Boolean.FALSE)) {
                            listener.havePermission();
                        } else {
                            listener.requestPermissionFail();
                        }
                    }
                });
        launcher[0] = request;
        request.launch(missing.toArray(new String[0]));
    }
}
