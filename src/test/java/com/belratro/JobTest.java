package com.belratro;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.belratro.dao.UserDao;
import com.belratro.net.SystemApi;
import com.belratro.ui.login.model.LoginRequest;
import com.belratro.ui.login.model.LoginResponse;
import com.belratro.ui.login.model.MobVerification;
import com.belratro.ui.login.model.RegisterRequest;
import com.belratro.ui.login.model.UpdateUserInfoRequest;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: a fresh backend stand-in on 127.0.0.1 for each test, the app's base URL setting
 * pointed at it, the install-time permissions granted, and the app's process-wide singletons and tap guards
 * cleared as a new process would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("belratro.base_url", server.baseUrl());
        setStatic(com.belratro.dao.DatabaseManager.class, "instance", null);
        setStatic(com.belratro.dao.UserDao.class, "mUserDao", null);
        setStatic(com.belratro.base.BaseActivity.class, "lastClickTime", 0L);
        setStatic(com.belratro.base.BaseFragment.class, "lastClickTime", 0L);
        com.belratro.net.SystemApi.setUserToken("");
        // Granted at install on a device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Registers a user with the stand-in (through the app's own services, with the SMS code the stand-in made),
     * optionally completes the personal details, logs in and stores the login as LoginActivity does.
     */
    protected LoginResponse signIn(String phone, String password, boolean completeDetails) {
        MobVerification verification = new MobVerification();
        verification.setPhoneNumber(phone);
        SystemApi.loginService().verificationcodesend(verification).blockingFirst();
        RegisterRequest register = new RegisterRequest();
        register.setPhoneNumber(Long.valueOf(phone));
        register.setPassword(password);
        register.setVerificationCode(server.smsCode(phone));
        SystemApi.loginService().register(register).blockingFirst();
        LoginRequest login = new LoginRequest();
        login.phoneNumber = phone;
        login.password = password;
        LoginResponse user = SystemApi.loginService().login(login).blockingFirst().getData();
        SystemApi.setUserToken(user.token);
        if (completeDetails) {
            UpdateUserInfoRequest details = new UpdateUserInfoRequest();
            details.setId(user.userId);
            details.setType(2);
            details.setIdType(1);
            details.setUsername("张三");
            details.setIdNumber("110101199001011234");
            details.setSex(1);
            details.setPhoneNumber(phone);
            SystemApi.loginService().updateUserInfo(details).blockingFirst();
            user = SystemApi.loginService().login(login).blockingFirst().getData();
            SystemApi.setUserToken(user.token);
        }
        UserDao.getInstance().saveUser(user);
        return user;
    }

    /** Runs the main looper until nothing is left to do now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads), at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached in 10 s");
    }

    /** Builds the activity that from starts next (waiting for it), from the intent it made. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first view of the type in the tree under view (view itself included), or null. */
    protected static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
