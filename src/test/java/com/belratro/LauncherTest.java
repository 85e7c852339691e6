package com.belratro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.belratro.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start: the manifest's launcher intent opens LoginActivity, after AppApplication. */
public class LauncherTest extends JobTest {

    /** Starts the activity that the manifest names for the launcher intent, as a device does. */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.belratro");
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    @Test
    public void launcherOpensLoginScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        Activity activity = launch().get();
        assertEquals(LoginActivity.class, activity.getClass());
        assertNotNull(activity.findViewById(R.id.phone_edt));
        assertNotNull(activity.findViewById(R.id.pwd_edt));
        assertTrue(activity.findViewById(R.id.login_btn) instanceof Button);
    }

    /** A screen that came back from the background and was then closed is no longer the current one. */
    @Test
    public void closedScreenLeavesTheStack() throws Exception {
        ActivityController<Activity> login = launch();
        login.pause().stop().start().resume();
        login.pause().stop().destroy();
        assertNotSame(login.get(), ActivityManager.getInstance().currentActivity());
    }
}
