/*
 * Drives the mine tab and the screens reached from it under Robolectric, checking both what each
 * screen shows and what the server returns afterwards through SystemApi. Each test signs in first,
 * then builds activities directly or follows the intents an activity started, since Robolectric
 * records started activities rather than launching them. Rows in lists are found by their visible
 * text after forcing a layout. pickPicture and saveContact stand in for the user at the album
 * picker and the contact popup. Server state is read back with blocking calls, while screen
 * changes that depend on a network reply are awaited with waitFor.
 */
package com.belratro.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belratro.ActivityManager;
import com.belratro.JobTest;
import com.belratro.MainActivity;
import com.belratro.R;
import com.belratro.dao.UserDao;
import com.belratro.net.SystemApi;
import com.belratro.ui.login.LoginActivity;
import com.belratro.ui.login.model.LoginResponse;
import com.belratro.ui.reservation.model.SportTypeRequest;
import com.belratro.ui.user.model.Balance;
import com.belratro.ui.user.model.CarBind;
import com.belratro.ui.user.model.ContactsPerson;
import com.belratro.ui.user.model.UserIdRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

/** The mine tab's profile, avatar, face photo, log-out, vehicle, contact, balance and pay screens against the backend stand-in. */
public class MineJobsTest extends JobTest {
    /**
     * The one account all tests sign in with; its masked form 138****5678 keeps the first three
     * and last four of its eleven digits.
     */
    private static final String PHONE = "13812345678";

    /** The tabs' double-tap guard keeps its last tap time in a static, which a new process starts at 0. */
    /** Signs in and opens MainActivity's mine tab as the user taps it. */
    private Activity mineTab() {
        signIn(PHONE, "secret1", true);
        // setup() creates, starts and resumes MainActivity, so the tab switch happens on a shown
        // activity.
        return openMineTab(Robolectric.buildActivity(MainActivity.class).setup());
    }

    private static Activity openMineTab(ActivityController<MainActivity> main) {
        BottomNavigationView nav = main.get().findViewById(R.id.nav_view);
        // Selecting the item through the BottomNavigationView fires the same listener as a tap,
        // and idle() afterwards lets the posted work run before the caller reads views.
        nav.setSelectedItemId(R.id.navigation_user);
        idle();
        return main.get();
    }

    /** Builds the activity the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each start can be followed once
        // and a second call for the same start fails the assert.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        try {
            // The class is read from the intent's component, so only explicit intents can be
            // followed here.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // Passing the intent makes its extras reach the new activity's getIntent(), as when
            // the system starts it.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Rethrown as an AssertionError so callers need not declare the checked exception and
            // the test simply fails.
            throw new AssertionError(e);
        }
    }

    private static Activity click(Activity from, int id) {
        from.findViewById(id).performClick();
        // Idling before next() lets starts that the click posts to the main looper be recorded
        // first.
        idle();
        return next(from);
    }

    /** The row of the activity's list that shows the text, or null. */
    private static View row(Activity activity, String text) {
        // The requested layout plus idle makes the RecyclerView attach views for items its adapter
        // got since the last pass; without it the child count can lag behind the data.
        activity.getWindow().getDecorView().requestLayout();
        idle();
        // Only the RecyclerView that find returns is searched, and only its attached children, so
        // a row scrolled out of view counts as absent.
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        // Whole-text match: a TextView showing more than the given text does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Recurses depth-first through every descendant, so the text may sit at any depth inside
        // the row.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String toast() {
        // With no toast shown the result is null, and String.valueOf(Object) turns it into the
        // text "null" for the comparisons.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Answers the album request the activity started with a picture from the media store. */
    private static void pickPicture(Activity activity) {
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // Fails if the activity's next for-result start was anything but an album pick, such as a
        // camera intent.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 600×800 bitmap encoded as PNG gives real image bytes the app can decode; the quality
        // 100 is ignored for PNG.
        Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // After this, opening an input stream on the uri through the shadow ContentResolver yields
        // these bytes.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Delivers RESULT_OK with the chosen uri to onActivityResult under the request code of the
        // pick start, as the album app would.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** The popup (contact box) the app showed last, filled and saved. */
    private static void saveContact(String name, String certNo, String phone) {
        // Takes the latest popup, so any other popup opened between the add or edit tap and this
        // call would be filled instead.
        View box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) box.findViewById(R.id.name_edt)).setText(name);
        ((EditText) box.findViewById(R.id.id_edt)).setText(certNo);
        ((EditText) box.findViewById(R.id.phone_edt)).setText(phone);
        // No idle afterwards: tests expecting a refusal read the toast at once, the others wait
        // for the row.
        box.findViewById(R.id.res_btn).performClick();
    }

    /** Signs in, opens the contacts screen and adds 李四 through its form, waiting for the row. */
    private Activity contactsWithLiSi() {
        signIn(PHONE, "secret1", true);
        Activity contacts = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        contacts.findViewById(R.id.add_tv).performClick();
        saveContact("李四", "110101198002023456", "13900001111");
        // Waiting for the row means the server has accepted the contact before the caller goes on.
        waitFor(() -> row(contacts, "李四") != null);
        return contacts;
    }

    private static List<ContactsPerson> serverContacts() {
        UserIdRequest request = new UserIdRequest();
        request.setUserId(UserDao.getInstance().getLoginUser().userId);
        // blockingFirst waits for the reply, so the list reflects the server regardless of what
        // the screen shows.
        return SystemApi.userApiServer().queryContacts(request).blockingFirst().getData();
    }

    private static List<CarBind> serverCars() {
        SportTypeRequest request = new SportTypeRequest();
        // This query takes a SportTypeRequest with a public userId field, unlike the contacts
        // query's UserIdRequest setter.
        request.userId = UserDao.getInstance().getLoginUser().userId;
        return SystemApi.userApiServer().queryBindVehicleInfo(request).blockingFirst().getData();
    }

    @Test
    public void mineTabLoadsMissingProfileAndShowsUser() {
        LoginResponse user = signIn(PHONE, "secret1", true);
        user.userInfo = null;
        // The stored user is removed and saved again without userInfo, so the mine tab must fetch
        // the profile itself.
        UserDao.getInstance().deleteUser();
        UserDao.getInstance().saveUser(user);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Activity activity = openMineTab(main);
        View avatar = activity.findViewById(R.id.user_img);
        // The avatar's click listener is taken as the sign that the tab has bound the fetched
        // profile.
        waitFor(() -> UserDao.getInstance().getLoginUser().userInfo != null && avatar.hasOnClickListeners());
        // Pausing and resuming runs onResume again, so the checks see the views refreshed from the
        // stored profile.
        main.pause().resume();
        assertEquals("张三", text(activity, R.id.username_tv));
        assertEquals("138****5678", text(activity, R.id.phone_tv));
        assertEquals("当前版本号:1.0.24", text(activity, R.id.version_tv));
    }

    @Test
    public void mineTabShowsProfileFetchedAfterItOpened() {
        LoginResponse user = signIn(PHONE, "secret1", true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // As after the main screen's own profile fetch failed.
        user.userInfo = null;
        UserDao.getInstance().deleteUser();
        UserDao.getInstance().saveUser(user);
        Activity activity = openMineTab(main);
        // The tab opens after userInfo was cleared, so the names shown must come from its own
        // fetch.
        waitFor(activity.findViewById(R.id.user_img)::hasOnClickListeners);
        assertEquals("张三", text(activity, R.id.username_tv));
        assertEquals("138****5678", text(activity, R.id.phone_tv));
    }

    @Test
    public void viewProfile() {
        Activity setting = click(mineTab(), R.id.setting_view);
        Activity info = click(setting, R.id.user_info_item);
        assertTrue(info instanceof UserInfoActivity);
        assertEquals("张三", text(info, R.id.user_name_tv));
        assertEquals("138****5678", text(info, R.id.phone_tv));
        assertEquals("女", text(info, R.id.gender_tv));
        // Gender and birth date are the values the server holds for this account.
        assertEquals("1990-01-01", text(info, R.id.birth_date_tv));
    }

    @Test
    public void changeAvatar() {
        Activity main = mineTab();
        main.findViewById(R.id.user_img).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_pop_album).performClick();
        // Choosing the album must dismiss the popup before the pick request is answered.
        assertFalse(popup.isShowing());
        pickPicture(main);
        // The stored avatar path stays empty until the upload reply arrives, so this waits for the
        // upload.
        waitFor(() -> !UserDao.getInstance().getLoginUser().userInfo.getAvatarPath().isEmpty());
        String path = UserDao.getInstance().getLoginUser().userInfo.getAvatarPath();
        // The path must point under the test server's files/ folder, showing it came from the
        // upload reply.
        assertTrue(path, path.startsWith(server.baseUrl() + "files/"));
        SportTypeRequest request = new SportTypeRequest();
        request.userId = UserDao.getInstance().getLoginUser().userId;
        // A fresh getUserInfo call confirms the server stored the same path.
        assertEquals(path, SystemApi.userApiServer().getUserInfo(request).blockingFirst().getData().getAvatarPath());
    }

    @Test
    public void uploadFacePhoto() {
        signIn(PHONE, "secret1", true);
        // Granting camera and storage beforehand keeps the screens from asking for permission
        // instead of going on to the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        Activity camera = click(info, R.id.caerma_tv);
        assertTrue(camera instanceof CameraActivity);
        camera.findViewById(R.id.take_pic_btn).performClick();
        // Reached from the profile screen, one tap does not lead to the album request; this test
        // taps twice before answering it, unlike the avatar-mode test below.
        camera.findViewById(R.id.take_pic_btn).performClick();
        pickPicture(camera);
        // The camera screen finishes only after the upload reply, so waiting for isFinishing waits
        // for the upload.
        waitFor(camera::isFinishing);
        assertEquals("上传成功", toast());
    }

    @Test
    public void cameraInAvatarModeUploadsAvatarOnFirstTap() {
        signIn(PHONE, "secret1", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Built without extras, the camera screen takes the avatar path: one tap leads to the
        // pick, and the result becomes the stored avatar.
        Activity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        camera.findViewById(R.id.take_pic_btn).performClick();
        pickPicture(camera);
        waitFor(camera::isFinishing);
        String path = UserDao.getInstance().getLoginUser().userInfo.getAvatarPath();
        assertTrue(path, path.startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void logOut() {
        Activity main = mineTab();
        main.findViewById(R.id.logout_btn).performClick();
        idle();
        // Logging out must clear the stored user and finish the main screen.
        assertFalse(UserDao.getInstance().hasLoginUser());
        assertTrue(main.isFinishing());
        Activity login = next(main);
        assertTrue(login instanceof LoginActivity);
        assertFalse(login.isFinishing());
        Intent start = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.belratro");
        // Relaunching from the launcher intent with no stored user must keep the login screen open
        // and showing its login button.
        Activity restart = Robolectric.buildActivity(LoginActivity.class, start).setup().get();
        assertFalse(restart.isFinishing());
        assertNotNull(restart.findViewById(R.id.login_btn));
    }

    @Test
    public void bindVehicle() {
        Activity status = click(click(mineTab(), R.id.setting_view), R.id.car_bind_item);
        status.findViewById(R.id.new_car_tv).performClick();
        // new_car_tv starts CarBindActivity for a result; building it from that intent keeps the
        // request code that receiveResult needs later.
        ShadowActivity.IntentForResult request = shadowOf(status).getNextStartedActivityForResult();
        Activity bind = Robolectric.buildActivity(CarBindActivity.class, request.intent).setup().get();
        ((EditText) bind.findViewById(R.id.car_number_edt)).setText("京A12345");
        ((EditText) bind.findViewById(R.id.user_name_edt)).setText("张三");
        ((EditText) bind.findViewById(R.id.user_id_edt)).setText("110101199001011234");
        bind.findViewById(R.id.save_btn).performClick();
        // The bind screen finishes only once the server accepts the vehicle.
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", toast());
        // Hands the bind screen's result back to the status screen as the system would, which
        // makes it reload its list.
        shadowOf(status).receiveResult(request.intent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        waitFor(() -> row(status, "京A12345") != null);
        // get(0) works because this is the only car bound for the user.
        assertEquals("张三", serverCars().get(0).getOwner());
    }

    @Test
    public void unbindVehicle() {
        Activity setting = click(mineTab(), R.id.setting_view);
        CarBind car = new CarBind();
        car.setBindUserId(UserDao.getInstance().getLoginUser().userId);
        car.setLicenseNumber("沪B5678学");
        car.setCertType(1);
        car.setOwner("张三");
        // The car is bound through the API before the status screen opens, so its first load must
        // show it.
        SystemApi.userApiServer().vehicleBinding(car).blockingFirst();
        Activity status = click(setting, R.id.car_bind_item);
        waitFor(() -> row(status, "沪B5678学") != null);
        // Tapping the row itself unbinds the car, with no further step in this test.
        row(status, "沪B5678学").performClick();
        waitFor(() -> row(status, "沪B5678学") == null);
        assertTrue(serverCars().isEmpty());
    }

    @Test
    public void manageContacts() {
        Activity contacts = click(mineTab(), R.id.sathlete_view);
        contacts.findViewById(R.id.add_tv).performClick();
        saveContact("李四", "110101198002023456", "13900001111");
        waitFor(() -> row(contacts, "李四") != null);
        assertEquals("李四", serverContacts().get(0).getContactName());

        row(contacts, "李四").findViewById(R.id.edit_tv).performClick();
        saveContact("李思", "110101198002023456", "13900001111");
        // Both conditions together show the row was replaced rather than a second one added.
        waitFor(() -> row(contacts, "李思") != null && row(contacts, "李四") == null);
        // A count of one proves the edit updated the contact on the server in place.
        assertEquals(1, serverContacts().size());
        assertEquals("李思", serverContacts().get(0).getContactName());

        row(contacts, "李思").findViewById(R.id.delet_tv).performClick();
        waitFor(() -> row(contacts, "李思") == null);
        assertTrue(serverContacts().isEmpty());
    }

    @Test
    public void editContactKeepsOtherContactsAndOldOneWhenRefused() {
        Activity contacts = contactsWithLiSi();
        contacts.findViewById(R.id.add_tv).performClick();
        saveContact("王五", "110101198503034567", "13900002222");
        waitFor(() -> row(contacts, "王五") != null);

        // Editing the second contact must leave the first one's row in place.
        row(contacts, "王五").findViewById(R.id.edit_tv).performClick();
        saveContact("王武", "110101198503034567", "13900002222");
        waitFor(() -> row(contacts, "王武") != null && row(contacts, "王五") == null);
        assertNotNull(row(contacts, "李四"));

        row(contacts, "李四").findViewById(R.id.edit_tv).performClick();
        // An empty ID number makes the edit be refused, so the old name should remain.
        saveContact("李思", "", "13900001111");
        waitFor(() -> serverContacts().size() == 2 && row(contacts, "李四") != null);
        // Index 1 relies on the order in which the server returns the two contacts.
        assertEquals("李四", serverContacts().get(1).getContactName());
    }

    @Test
    public void viewBalance() {
        Activity balance = click(click(mineTab(), R.id.setting_view), R.id.account_item);
        UserIdRequest request = new UserIdRequest();
        request.setUserId(UserDao.getInstance().getLoginUser().userId);
        Balance expected = SystemApi.userApiServer().accountBalance(request).blockingFirst().getData().get(0);
        // The balance is matched by its String.valueOf form, so the screen must print the number
        // exactly that way.
        waitFor(() -> row(balance, String.valueOf(expected.getBalance())) != null);
        assertNotNull(row(balance, expected.getTitle()));
    }

    @Test
    public void turnOnPasswordFreePay() {
        Activity main = mineTab();
        ActivityManager.startPaySettingActivity(main);
        Activity pay = next(main);
        // Before the tap only ali_opening_tv shows; after it the two views swap visibility.
        waitFor(() -> pay.findViewById(R.id.ali_opening_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pay.findViewById(R.id.ali_open_tv).getVisibility());
        pay.findViewById(R.id.ali_opening_tv).performClick();
        waitFor(() -> pay.findViewById(R.id.ali_open_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pay.findViewById(R.id.ali_opening_tv).getVisibility());
        // The server then reports the Alipay flag as 1; the empty string is passed through
        // unchanged.
        assertEquals(1, SystemApi.userApiServer().getStatusPasswordFreePay("").blockingFirst().getData()
                .getAlipayPasswordFree());
        Activity again = Robolectric.buildActivity(PaySettingActivity.class).setup().get();
        waitFor(() -> again.findViewById(R.id.ali_open_tv).getVisibility() == View.VISIBLE);
        // A freshly built screen reads the state from the server: Alipay shows as on while WeChat
        // still offers its opening view.
        assertEquals(View.VISIBLE, again.findViewById(R.id.wechat_opening_tv).getVisibility());
    }

    @Test
    public void carBindRefusesBadPlateAndMissingOwner() {
        signIn(PHONE, "secret1", true);
        Activity bind = Robolectric.buildActivity(CarBindActivity.class).setup().get();
        EditText plate = bind.findViewById(R.id.car_number_edt);
        plate.setText("京a12345");
        ((EditText) bind.findViewById(R.id.user_name_edt)).setText("张三");
        bind.findViewById(R.id.save_btn).performClick();
        assertEquals("车牌号错误", toast());
        // Both plates above fail with the same message, while 京A12345 gets past the plate check.
        plate.setText("京AABCD1");
        bind.findViewById(R.id.save_btn).performClick();
        assertEquals("车牌号错误", toast());
        plate.setText("京A12345");
        ((EditText) bind.findViewById(R.id.user_name_edt)).setText("");
        bind.findViewById(R.id.save_btn).performClick();
        assertEquals("请输入所有人姓名", toast());
        // Idling before the last checks lets any posted finish or request run, so a late one would
        // still fail them.
        idle();
        assertFalse(bind.isFinishing());
        assertTrue(serverCars().isEmpty());
    }

    @Test
    public void contactsRefuseDuplicateIdNumber() {
        Activity contacts = contactsWithLiSi();
        contacts.findViewById(R.id.add_tv).performClick();
        // Reusing the first contact's ID number is refused with a toast at once, before any row
        // appears.
        saveContact("王五", "110101198002023456", "13900002222");
        assertEquals("此证据号已添加，不可重复添加", toast());
        idle();
        assertNull(row(contacts, "王五"));
        // The server still holds just the first contact.
        assertEquals(1, serverContacts().size());
    }

    @Test
    public void faceUploadNeedsPhoto() {
        signIn(PHONE, "secret1", true);
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // universal_item in settings leads to the camera screen.
        Activity camera = click(setting, R.id.universal_item);
        assertTrue(camera instanceof CameraActivity);
        // Uploading before taking a photo shows the prompt and leaves the screen open.
        camera.findViewById(R.id.update_pic_btn).performClick();
        assertEquals("请拍照后上传", toast());
        assertFalse(camera.isFinishing());
    }
}
