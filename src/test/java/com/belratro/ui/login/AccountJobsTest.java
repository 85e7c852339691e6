/*
 * Drives the login, register, lost-password and details screens end to end under Robolectric.
 * JobTest supplies a seeded session through signIn, a server whose SMS codes can be read back, and
 * waitFor and idle so that background calls can land. Each test builds a screen, fills it through
 * type(), clicks, and then either follows the started Intent into the next screen with follow() or
 * checks it with nextScreen(). Results are checked in three places: the started intent, the login
 * stored by UserDao together with SystemApi.userToken, and the server's own record read back
 * through profileOnServer or loginOnServer. UserDao and the token are shared static state, so a
 * test that needs the login form clears them first with logOut().
 */
package com.belratro.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.belratro.JobTest;
import com.belratro.MainActivity;
import com.belratro.R;
import com.belratro.dao.UserDao;
import com.belratro.net.SystemApi;
import com.belratro.ui.login.model.LoginRequest;
import com.belratro.ui.login.model.LoginResponse;
import com.belratro.ui.reservation.model.SportTypeRequest;
import com.belratro.ui.user.model.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Account screens: log in, resume, register, reset a password, complete or edit personal details. */
public class AccountJobsTest extends JobTest {

    /** A user with complete details logs in on the launcher and lands on the main screen. */
    @Test
    public void logInWithPassword() {
        // With true, signIn seeds a user whose details are complete. logOut then drops the local
        // session, so the launcher shows the form instead of skipping it.
        signIn("13800000001", "secret1", true);
        logOut();
        LoginActivity login = launch();
        logIn(login, "13800000001", "secret1");
        // peek leaves the intent queued, so nextScreen on the next line still finds it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        // Once the login screen has started the main screen, it finishes itself.
        assertTrue(login.isFinishing());
        LoginResponse stored = UserDao.getInstance().getLoginUser();
        assertEquals("张三", stored.userInfo.getUsername());
        // The stored login's token is the one the network layer now sends.
        assertEquals(stored.token, SystemApi.userToken);
    }

    /** A second start of the launcher with a stored user goes straight to the main screen. */
    @Test
    public void resumeStoredSession() {
        // The session is kept here, so the launcher is expected to skip the form.
        signIn("13800000002", "secret1", true);
        Activity login = launch();
        // The screen is already finishing right after setup, so the redirect happens before any
        // input.
        assertTrue(login.isFinishing());
        Intent next = nextScreen(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen accepts the redirect intent as given and stays open.
        assertFalse(Robolectric.buildActivity(MainActivity.class, next).setup().get().isFinishing());
    }

    /** Register from the login screen with the code the stand-in sent; the profile form follows. */
    @Test
    public void register() {
        LoginActivity login = launch();
        login.findViewById(R.id.register_tv).performClick();
        RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.phone_edt, "13800000003");
        TextView send = register.findViewById(R.id.verification_tv);
        send.performClick();
        // Clicking send starts a countdown on the same label, starting at 60.
        assertEquals("60", send.getText().toString());
        // Moving the paused main looper clock on by one second ticks the label down to 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59", send.getText().toString());
        // The code is sent by a background call, so the test waits until the server has recorded
        // one for this number.
        waitFor(() -> server.smsCode("13800000003") != null);
        type(register, R.id.verification_edt, server.smsCode("13800000003"));
        type(register, R.id.pwd_edt, "secret1");
        type(register, R.id.pwd_confirm_edt, "secret1");
        register.findViewById(R.id.next_btn).performClick();
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        Intent next = nextScreen(register);
        assertEquals(ConfirmUserInfoActivity.class.getName(), next.getComponent().getClassName());
        // Type 0 is the form's completion mode, the same extra that completeDetailsAfterLogin
        // checks.
        assertEquals(0, next.getIntExtra("type", -1));
        assertTrue(register.isFinishing());
        // Registering stores a login for the new number before the form is filled.
        assertEquals("13800000003", UserDao.getInstance().getLoginUser().userInfo.getPhoneNumber());
        // When the countdown has run out the label offers a new code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        // 65 more seconds outlasts the 59 left on the countdown.
        assertEquals(register.getString(R.string.get_verification_code), send.getText().toString());
    }

    /** Reset a forgotten password from the login screen; the new password then logs in. */
    @Test
    public void resetForgottenPassword() {
        signIn("13800000004", "secret1", true);
        logOut();
        // signIn left an SMS code on the server for this number. Keeping it lets the wait below
        // tell the new reset code from the old one.
        String used = server.smsCode("13800000004");
        LoginActivity login = launch();
        login.findViewById(R.id.pwd_lose).performClick();
        PassWordLoseActivity lose = follow(login, PassWordLoseActivity.class);
        type(lose, R.id.phone_edt, "13800000004");
        lose.findViewById(R.id.verification_tv).performClick();
        // The reset code is sent in the background, so the test waits until the server's code for
        // the number has changed.
        waitFor(() -> !used.equals(server.smsCode("13800000004")));
        type(lose, R.id.verification_edt, server.smsCode("13800000004"));
        type(lose, R.id.pwd_edt, "secret2");
        type(lose, R.id.pwd_confirm_edt, "secret2");
        lose.findViewById(R.id.finish_btn).performClick();
        waitFor(() -> shadowOf(lose).peekNextStartedActivity() != null);
        // A finished reset leads back to the login screen, not to the main screen.
        LoginActivity again = follow(lose, LoginActivity.class);
        // Logging in with secret2 shows that the server took the new password.
        logIn(again, "13800000004", "secret2");
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextScreen(again).getComponent().getClassName());
    }

    /** A login that needs details (type 0) opens the form; finishing it stores and sends them. */
    @Test
    public void completeDetailsAfterLogin() {
        // With false, signIn seeds a user whose login still asks for details.
        signIn("13800000005", "secret1", false);
        logOut();
        LoginActivity login = launch();
        logIn(login, "13800000005", "secret1");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        ConfirmUserInfoActivity form = follow(login, ConfirmUserInfoActivity.class);
        assertEquals(0, form.getIntent().getIntExtra("type", -1));
        finishAsWangWu(form);
        LoginResponse stored = UserDao.getInstance().getLoginUser();
        // After the form, the stored login no longer asks for details.
        assertEquals(0, stored.needComplInfo);
        assertEquals("王五", stored.userInfo.getUsername());
        UserInfo held = profileOnServer(stored.userId);
        assertEquals("王五", held.getUsername());
        // Spinner position 1, chosen in finishAsWangWu, is held on the server as ID type 2.
        assertEquals(2, held.getIdType());
        assertEquals("G12345678", held.getIdNumber());
        // A fresh server login also reports the flag as cleared, so the change is not only local.
        assertEquals(0, loginOnServer("13800000005", "secret1").needComplInfo);
    }

    /** Edit mode, as the profile screen opens it: the stored details fill the form and edits are sent. */
    @Test
    public void editDetails() {
        LoginResponse user = signIn("13800000006", "secret1", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmUserInfoActivity.class);
        // The boolean extra "userInfo" opens the form in edit mode, which fills the fields from
        // the stored login.
        intent.putExtra("userInfo", true);
        ConfirmUserInfoActivity form = Robolectric.buildActivity(ConfirmUserInfoActivity.class, intent).setup().get();
        assertEquals("张三", ((EditText) form.findViewById(R.id.real_name_edt)).getText().toString());
        assertEquals("13800000006", ((EditText) form.findViewById(R.id.phone_edt)).getText().toString());
        type(form, R.id.real_name_edt, "李四");
        ((Spinner) form.findViewById(R.id.sex_type_sp)).setSelection(0);
        form.findViewById(R.id.finish_btn).performClick();
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        // Finishing in edit mode also goes on to the main screen.
        assertEquals(MainActivity.class.getName(), nextScreen(form).getComponent().getClassName());
        assertEquals("李四", UserDao.getInstance().getLoginUser().userInfo.getUsername());
        assertEquals(0, UserDao.getInstance().getLoginUser().userInfo.getSex());
        UserInfo held = profileOnServer(user.userId);
        assertEquals("李四", held.getUsername());
        assertEquals(0, held.getSex());
    }

    /** Login guards: a bad phone number, an empty password, a wrong password that the server refuses. */
    @Test
    public void loginChecks() {
        signIn("13800000007", "secret1", true);
        logOut();
        LoginActivity login = launch();
        // A number beginning with 2 is rejected as soon as it is typed, before login is pressed.
        type(login, R.id.phone_edt, "23800000007");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.phone_edt, "13800000007");
        // The password field is still empty, so the click only raises a toast and sends nothing.
        login.findViewById(R.id.login_btn).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        logIn(login, "13800000007", "wrong1");
        // The refusal comes back from the server, so the test waits for its toast rather than
        // reading it at once.
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal, no screen is started and no login is stored.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(UserDao.getInstance().hasLoginUser());
    }

    /** Register guards: a bad phone number sends no code; mismatched passwords are told and keep next_btn off. */
    @Test
    public void registerChecks() {
        // Built directly, without going through the login screen.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.phone_edt, "23800000008");
        register.findViewById(R.id.verification_tv).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // idle lets posted work run, so the null check below would see a code if one had been
        // requested.
        idle();
        assertNull(server.smsCode("23800000008"));
        type(register, R.id.pwd_edt, "secret1");
        type(register, R.id.pwd_confirm_edt, "secret2");
        // Moving focus away from the confirm field triggers the comparison, which reports that the
        // passwords differ.
        register.findViewById(R.id.phone_edt).requestFocus();
        assertEquals("两次输入的密码不同", ShadowToast.getTextOfLatestToast());
        assertFalse(register.findViewById(R.id.next_btn).isEnabled());
    }

    /** Completing details (type 0) with no stored profile, then edit mode: the form sends, and the chosen ID type stays. */
    @Test
    public void completeWithoutStoredProfileThenEdit() {
        LoginResponse user = signIn("13800000009", "secret1", false);
        // The seeded login is stored again with its profile removed. Deleting first leaves only
        // this copy in UserDao.
        user.userInfo = null;
        UserDao.getInstance().deleteUser();
        UserDao.getInstance().saveUser(user);
        // With no extras the form opens in completion mode and has no stored profile to fill from.
        ConfirmUserInfoActivity form = Robolectric.buildActivity(ConfirmUserInfoActivity.class).setup().get();
        finishAsWangWu(form);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmUserInfoActivity.class);
        intent.putExtra("userInfo", true);
        ConfirmUserInfoActivity edit = Robolectric.buildActivity(ConfirmUserInfoActivity.class, intent).setup().get();
        // The phone field is filled by hand before the edit is sent.
        type(edit, R.id.phone_edt, "13800000009");
        type(edit, R.id.real_name_edt, "李四");
        edit.findViewById(R.id.finish_btn).performClick();
        waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);
        UserInfo held = profileOnServer(user.userId);
        assertEquals("李四", held.getUsername());
        // ID type 2, set by finishAsWangWu, survives the edit, which never touches id_type_sp.
        assertEquals(2, held.getIdType());
    }

    /** Register and lost password: editing the first password after the confirm field matched turns the button off again. */
    @Test
    public void editedPasswordMustMatchAgain() {
        // Both screens use the same field ids; only the submit button differs.
        matchThenEditPassword(Robolectric.buildActivity(RegisterActivity.class).setup().get(), R.id.next_btn);
        matchThenEditPassword(Robolectric.buildActivity(PassWordLoseActivity.class).setup().get(), R.id.finish_btn);
    }

    /**
     * Fills every field with matching passwords, expects the button to be on, then changes only
     * pwd_edt and expects it to be off. "1234" just fills the code field without asking the server
     * for a code.
     */
    private static void matchThenEditPassword(Activity screen, int button) {
        type(screen, R.id.phone_edt, "13800000010");
        type(screen, R.id.verification_edt, "1234");
        type(screen, R.id.pwd_edt, "secret1");
        type(screen, R.id.pwd_confirm_edt, "secret1");
        assertTrue(screen.findViewById(button).isEnabled());
        type(screen, R.id.pwd_edt, "secret2");
        assertFalse(screen.findViewById(button).isEnabled());
    }

    /**
     * Builds LoginActivity from the package's launch intent, so it starts as a tap on the launcher
     * icon would start it.
     */
    private LoginActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.belratro");
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Forgets the stored login, as logging out does. */
    private static void logOut() {
        UserDao.getInstance().deleteUser();
        // The token goes back to empty, so later requests carry no session.
        SystemApi.setUserToken("");
    }

    /**
     * Types the phone number and password, then clicks login. The request runs in the background,
     * so callers wait for the next started activity.
     */
    private static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.phone_edt, phone);
        type(login, R.id.pwd_edt, password);
        login.findViewById(R.id.login_btn).performClick();
    }

    /** Focuses the field and types into it (the screens tell their fields apart by focus). */
    /** Fills the details form as 王五 with the second ID type and G12345678, finishes it and lands on the main screen. */
    private static void finishAsWangWu(ConfirmUserInfoActivity form) {
        type(form, R.id.real_name_edt, "王五");
        ((Spinner) form.findViewById(R.id.id_type_sp)).setSelection(1);
        type(form, R.id.pwd_confirm_edt, "G12345678");
        form.findViewById(R.id.finish_btn).performClick();
        // Finishing goes through the server, so the test waits for the screen to start the main
        // screen.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextScreen(form).getComponent().getClassName());
    }

    /**
     * Focus comes first because the screens act on the focused field. idle runs any watcher, toast
     * or posted work the text set off before the caller asserts.
     */
    private static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
        idle();
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent from the queue, so each started
     * screen can be taken only once; the waits use peek so they leave it in place.
     */
    private static Intent nextScreen(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Builds the screen that the activity started, checking that it is the expected one. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = nextScreen(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The new activity is built with the started intent, so it sees the same extras.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Fetches the profile by user id through the service the app uses. blockingFirst waits for the
     * first RxJava emission, so the result is what the server holds now.
     */
    private static UserInfo profileOnServer(String userId) {
        SportTypeRequest request = new SportTypeRequest();
        request.userId = userId;
        return SystemApi.userApiServer().getUserInfo(request).blockingFirst().getData();
    }

    /**
     * Runs a server-side login without touching the UI or UserDao, to read the server's view of
     * the account.
     */
    private static LoginResponse loginOnServer(String phone, String password) {
        LoginRequest request = new LoginRequest();
        request.phoneNumber = phone;
        request.password = password;
        return SystemApi.loginService().login(request).blockingFirst().getData();
    }
}
