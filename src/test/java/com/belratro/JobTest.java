package com.belratro;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import server.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: a fresh backend stand-in on 127.0.0.1 for each test, the app's base URL setting
 * pointed at it, and the app's process-wide singletons cleared as a new process would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("belratro.base_url", server.baseUrl());
        clearStatic(com.belratro.dao.DatabaseManager.class, "instance");
        clearStatic(com.belratro.dao.UserDao.class, "mUserDao");
        com.belratro.net.SystemApi.setUserToken("");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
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
}
