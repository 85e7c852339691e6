/*
 * Drives the app's booking flows end to end under Robolectric and checks both what the screens
 * show and what the server holds afterwards. Each test signs in with the local clock pinned at
 * 13:00. It then walks from MainActivity's reservation tab through the sport, date and slot-grid
 * screens, or the park-entry screen, to OrderInfoActivity and the bill it opens. The private
 * helpers at the bottom do the navigation, read rows and adapters out of RecyclerViews, and call
 * SystemApi services with blockingFirst to seed cars and contacts or read the balance and bills.
 * Those service helpers read the user field, so they only work after signInAtMidday has run.
 * pinClock changes the JVM default time zone, and restoreZone puts the saved zone back after every
 * test.
 */
package com.belratro.ui.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belratro.ActivityManager;
import com.belratro.JobTest;
import com.belratro.base.BaseFragment;
import com.belratro.MainActivity;
import com.belratro.R;
import com.belratro.net.SystemApi;
import com.belratro.ui.login.model.LoginResponse;
import com.belratro.ui.order.OrderInfoActivity;
import com.belratro.ui.order.model.BillStatusRequest;
import com.belratro.ui.reservation.model.PersonReservation;
import com.belratro.ui.reservation.model.ReservationTime;
import com.belratro.ui.reservation.model.Sport;
import com.belratro.ui.reservation.model.SportTypeRequest;
import com.belratro.ui.reservation.model.SubmitVenueBookingRequest;
import com.belratro.ui.reservation.model.VenueBookingDateRequest;
import com.belratro.ui.reservation.model.VenueBookingList;
import com.belratro.ui.user.model.CarBind;
import com.belratro.ui.user.model.ContactsPerson;
import com.belratro.ui.user.model.UserIdRequest;
import com.belratro.view.recyclerview.BaseRecyclerAdapter;
import com.belratro.view.recyclerview.CustomRecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Booking from the reservation tab against the backend stand-in, then the checks it rests on. Grid positions follow
 * stubs/server/seed.json: sports 羽毛球, 游泳, 篮球, 健身; the badminton sites 1号场 to 3号场 have 14 hourly slots from
 * 08:00 (40 each, 60 from 18:00).
 */
public class BookingJobsTest extends JobTest {
    /**
     * Used to sign in, and as the phone number of the person in entryRequest.
     */
    private static final String PHONE = "13800000001";
    /**
     * Certificate number used for bound cars and entry requests; personChecks relies on the
     * signed-in user's own row already carrying this number, so typing it into the form is
     * rejected as a duplicate.
     */
    private static final String ID_NUMBER = "110101199001011234";
    /**
     * Default zone saved before pinClock replaces it, so that restoreZone can put it back and the
     * pinned offset does not leak into later tests.
     */
    private TimeZone zone;
    /**
     * Set by signIn in every setup; its userId feeds each SystemApi helper below.
     */
    private LoginResponse user;

    @Before
    public void signInAtMidday() {
        zone = TimeZone.getDefault();
        // The clock is pinned before signing in so that every later step sees the same local time;
        // the slot rows and date positions the tests pick then do not depend on the hour the suite
        // runs.
        pinClock(13 * 60);
        user = signIn(PHONE, "secret12", true);
    }

    @After
    public void restoreZone() {
        // Runs even when a test fails, so a test that re-pins to 23:30 cannot leave the JVM in a
        // shifted zone.
        TimeZone.setDefault(zone);
    }

    /** Sport, sub-type and date, then a slot on the grid; the order screen gets the request. */
    @Test
    public void bookVenueSlotFromReservationTab() {
        VenueSelectActivity select = openGrid(0, 0, 1);
        // Row 10 of the first site is 08:00 plus ten hours, so 18:00, which is a 60 slot; the
        // total therefore reads 60.00.
        tap(select, 0, 10);
        assertEquals("60.00", text(select, R.id.sum_price_tv));
        OrderInfoActivity order = toOrder(select);
        // The order screen receives the booking as a Serializable extra under "order_info"; the
        // asserts read back what the grid built.
        SubmitVenueBookingRequest request = (SubmitVenueBookingRequest) order.getIntent()
                .getSerializableExtra("order_info");
        assertEquals(11, request.getSubSportTypesId());
        assertEquals(LocalDate.now().plusDays(1).toString(), request.getVenueBookDate());
        assertEquals(101, request.getMobTimePeriodAndPriceVOS().get(0).getSiteId());
        assertEquals("18:00", request.getMobTimePeriodAndPriceVOS().get(0).getTimeFrom());
        assertEquals("1号场", rowText(order, R.id.site_list, 0, R.id.res_address_tv));
        assertEquals("张三", rowText(order, R.id.person_rs, 0, R.id.name_tv));
        assertEquals("￥60.00", text(order, R.id.cost_tv));
        assertEquals("支付", text(order, R.id.res_btn));
    }

    /** A person typed in (and saved as a contact) joins a booking priced per person; then park entry. */
    @Test
    public void addAccompanyingPeople() {
        // Sport position 1 is priced per person, which perPersonPriceCountsEachPerson checks at 30
        // for each person.
        VenueSelectActivity select = openGrid(1, 0, 1);
        tap(select, 0, 0);
        OrderInfoActivity order = toOrder(select);
        order.findViewById(R.id.add_user_tv).performClick();
        ReservationUserActivity people = next(order, ReservationUserActivity.class);
        people.findViewById(R.id.add_user_tv).performClick();
        // The person form opens in a PopupWindow rather than an activity, so it is reached through
        // the application shadow's latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        fill(popup.getContentView(), "李四", "110101199202021234", "13900000002");
        // Ticking this box also saves the person as a contact; the park-entry half of the test
        // later picks contact row 0 and relies on that save.
        popup.getContentView().findViewById(R.id.contanc_cb).performClick();
        popup.getContentView().findViewById(R.id.res_btn).performClick();
        // The popup only closes once the form is accepted, so this waits for the submission to
        // finish.
        waitFor(() -> !popup.isShowing());
        back(people, order);
        // Two rows: the signed-in user, who is listed by default, plus the person just added.
        assertEquals(2, count(order, R.id.person_rs));
        assertEquals("李四", rowText(order, R.id.person_rs, 1, R.id.name_tv));
        OrderInfoActivity bill = submit(order, R.id.balance_cb);
        waitFor(() -> count(bill, R.id.person_rs) == 2);
        // With two people at 30 each, the bill shows 60.
        assertEquals("￥60.00", text(bill, R.id.cost_tv));

        CarReservationActivity entry = openEntry();
        entry.findViewById(R.id.add_users).performClick();
        ReservationUserActivity visitors = next(entry, ReservationUserActivity.class);
        click(visitors.findViewById(R.id.contacts_rs), 0);
        back(visitors, entry);
        assertEquals(2, count(entry, R.id.persion_rs));
        assertEquals("李四", rowText(entry, R.id.persion_rs, 1, R.id.name_car));
    }

    /** A bound car with a passenger from the contacts rides along with a venue booking. */
    @Test
    public void attachVehicleToVenueBooking() {
        bindCar("京A12345");
        addContact("李四", "110101199202021234");
        VenueSelectActivity select = openGrid(0, 0, 1);
        // Third site, 08:00 row.
        tap(select, 2, 0);
        // With this box ticked, next opens car selection (CarInfoEditActivity) instead of going
        // straight to the order screen.
        select.findViewById(R.id.checkbox).performClick();
        select.findViewById(R.id.next_btn).performClick();
        CarInfoEditActivity cars = next(select, CarInfoEditActivity.class);
        RecyclerView list = cars.findViewById(R.id.car_list_rc);
        row(list, 0).findViewById(R.id.car_select).performClick();
        // add_tv on the selected car row opens that car's passenger popup; the popup reference is
        // kept because it stays open while the picker activity runs.
        row(list, 0).findViewById(R.id.add_tv).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.add_user_tv).performClick();
        ReservationUserActivity passengers = next(cars, ReservationUserActivity.class);
        click(passengers.findViewById(R.id.contacts_rs), 0);
        back(passengers, cars);
        // Once the contact is picked, the passenger popup lists two entries.
        assertEquals(2, ((RecyclerView) pop.findViewById(R.id.user_rs)).getAdapter().getItemCount());
        pop.findViewById(R.id.res_btn).performClick();
        cars.findViewById(R.id.save_btn).performClick();
        OrderInfoActivity order = next(cars, OrderInfoActivity.class);
        assertEquals("京A12345", rowText(order, R.id.car_rs, 0, R.id.car_number_my_tv));

        OrderInfoActivity bill = submit(order, R.id.balance_cb);
        waitFor(() -> count(bill, R.id.car_rs) == 1);
        assertEquals("京A12345", rowText(bill, R.id.car_rs, 0, R.id.car_number_my_tv));
        View car = row(bill.findViewById(R.id.car_rs), 0);
        // The bill's car row is expected to hold two child views under root_view, one for each of
        // the two passengers listed in the popup.
        assertEquals(2, ((ViewGroup) car.findViewById(R.id.root_view)).getChildCount());
    }

    /** A pay-on-site slot is booked with "预约", read back as a bill, and takes one place of the site. */
    @Test
    public void bookPayOnSiteSlot() {
        VenueSelectActivity select = openGrid(3, 0, 1);
        // Sport position 3 shows remaining places in each cell instead of a price; 30 before any
        // booking.
        assertEquals("剩余30人", cell(column(select, 0), 0));
        tap(select, 0, 0);
        assertEquals("现场支付", text(select, R.id.sum_price_tv));
        OrderInfoActivity order = toOrder(select);
        // A pay-on-site order shows the reserve label instead of the pay label, and tapping it
        // books without a payment type.
        assertEquals("预约", text(order, R.id.res_btn));
        order.findViewById(R.id.res_btn).performClick();
        OrderInfoActivity bill = next(order, OrderInfoActivity.class);
        waitFor(() -> count(bill, R.id.site_list) == 1);
        assertEquals("器械区", rowText(bill, R.id.site_list, 0, R.id.res_address_tv));
        assertEquals("张三", rowText(bill, R.id.person_rs, 0, R.id.name_tv));
        // The bill hides its cost block because nothing is paid in the app.
        assertEquals(View.GONE, bill.findViewById(R.id.cost_layout).getVisibility());
        // Reopening the grid shows 29: the booking took one of the 30 places.
        assertEquals("剩余29人", cell(column(openGrid(3, 0, 1), 0), 0));
    }

    /** Paying by balance: the balance drops by the cost and the slots are no longer free on the grid. */
    @Test
    public void payByBalance() {
        VenueSelectActivity select = openGrid(0, 0, 1);
        // The second site's 08:00 slot (40) plus its 18:00 slot (60) gives the 100 the bill shows.
        tap(select, 1, 0);
        tap(select, 1, 10);
        OrderInfoActivity order = toOrder(select);
        assertEquals("500.00", text(order, R.id.balance_tv));
        OrderInfoActivity bill = submit(order, R.id.balance_cb);
        waitFor(() -> "余额支付".equals(text(bill, R.id.pay_type_tv)));
        assertEquals("￥100.00", text(bill, R.id.cost_tv));
        // 500 at the start minus the 100 paid leaves 400.
        assertEquals(400.0, balance(), 0.001);

        VenueSelectActivity again = openGrid(0, 0, 1);
        // The paid 18:00 slot now comes back marked as booked. Tapping it selects nothing, so next
        // still shows the "choose a site" toast.
        assertEquals(1, slot(column(again, 1), 10).getIsBooked());
        tap(again, 1, 10);
        again.findViewById(R.id.next_btn).performClick();
        assertEquals("请选择场地", ShadowToast.getTextOfLatestToast());
    }

    /** Paying online: WeChat is not installed here; Alipay's stand-in answers unpaid, so the bill waits for payment. */
    @Test
    public void onlinePaymentEndsUnpaid() {
        // Five slots of sport position 2, paid from the balance, use up the whole 500, leaving the
        // balance at 0 for the rest of the test.
        VenueSelectActivity spend = openGrid(2, 0, 1);
        for (int i = 0; i < 5; i++) {
            tap(spend, 0, i);
        }
        submit(toOrder(spend), R.id.balance_cb);
        waitFor(() -> balance() == 0);

        VenueSelectActivity select = openGrid(0, 0, 1);
        tap(select, 0, 0);
        OrderInfoActivity order = toOrder(select);
        // With no balance left, the balance payment option is hidden.
        assertEquals(View.GONE, order.findViewById(R.id.balances_layout).getVisibility());
        order.findViewById(R.id.checkbox_notic).performClick();
        order.findViewById(R.id.wechat_cb).performClick();
        order.findViewById(R.id.res_btn).performClick();
        // The first online option fails its installed-app check before any request is sent, so no
        // bill awaiting payment (filter 4) exists yet.
        assertEquals("微信未安装！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, bills(4));

        // Registering a package under this name with the package-manager shadow makes the second
        // online option pass its installed-app check.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        order.findViewById(R.id.ali_cb).performClick();
        order.findViewById(R.id.res_btn).performClick();
        // The payment is answered as unpaid. The screen shows a toast beginning with the failure
        // text, stays open, and leaves exactly one bill awaiting payment.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败"));
        assertFalse(order.isFinishing());
        assertEquals(1, bills(4));
    }

    /** Park entry for the user and a bound car, confirmed on the order screen and read back as a bill. */
    @Test
    public void reserveParkEntry() {
        bindCar("京A11111");
        bindCar("京A22222");
        // Three cars are bound in order; car-list row 2 is the last one bound, which is the plate
        // the entry screen is then expected to show.
        bindCar("京B54321");
        CarReservationActivity entry = openEntry();
        entry.findViewById(R.id.add_car_tv).performClick();
        CarInfoEditActivity cars = next(entry, CarInfoEditActivity.class);
        row(cars.findViewById(R.id.car_list_rc), 2).findViewById(R.id.car_select).performClick();
        cars.findViewById(R.id.save_btn).performClick();
        // Save finishes the car screen with a result, so only the result delivery is needed here,
        // not a back press.
        deliver(cars, entry);
        assertEquals(1, count(entry, R.id.car_rs));
        assertEquals("京B54321", rowText(entry, R.id.car_rs, 0, R.id.car_number_tv));

        entry.findViewById(R.id.res_btn).performClick();
        // The checks run in a fixed order: the details box first, then a chosen time.
        assertEquals("请阅读预约详情", ShadowToast.getTextOfLatestToast());
        entry.findViewById(R.id.checkbox).performClick();
        entry.findViewById(R.id.res_btn).performClick();
        assertEquals("请预约有效时间", ShadowToast.getTextOfLatestToast());
        // Time position 3 is the slot that the bill later shows as 14:00-16:00.
        click(entry.findViewById(R.id.time_rc), 3);
        entry.findViewById(R.id.res_btn).performClick();
        OrderInfoActivity order = next(entry, OrderInfoActivity.class);
        // An entry order shows a confirm label, not a pay label, since no payment is involved.
        assertEquals("确定", text(order, R.id.res_btn));
        order.findViewById(R.id.res_btn).performClick();
        OrderInfoActivity bill = next(order, OrderInfoActivity.class);
        waitFor(() -> count(bill, R.id.person_rs) == 1);
        assertEquals("张三", rowText(bill, R.id.person_rs, 0, R.id.name_tv));
        assertEquals("京B54321", rowText(bill, R.id.car_rs, 0, R.id.car_number_my_tv));
        assertTrue(text(bill, R.id.in_time_tv).endsWith("14:00-16:00"));
    }

    /** A visitor deleted on the entry screen is not booked. */
    @Test
    public void deletedVisitorIsNotBooked() {
        addContact("李四", "110101199202021234");
        addContact("王五", "110101199303031234");
        CarReservationActivity entry = openEntry();
        entry.findViewById(R.id.add_users).performClick();
        ReservationUserActivity visitors = next(entry, ReservationUserActivity.class);
        click(visitors.findViewById(R.id.contacts_rs), 0);
        // Rows of the visitor list: 0 is the user, 1 is the first contact, 2 is the second
        // contact.
        click(visitors.findViewById(R.id.contacts_rs), 1);
        back(visitors, entry);
        // Deleting row 1 removes the first contact, so the bill should list the user and the
        // second contact only.
        row(entry.findViewById(R.id.persion_rs), 1).findViewById(R.id.delet_tv).performClick();
        // Lets the list update from the delete run before the booking continues.
        idle();
        entry.findViewById(R.id.checkbox).performClick();
        click(entry.findViewById(R.id.time_rc), 3);
        entry.findViewById(R.id.res_btn).performClick();
        OrderInfoActivity order = next(entry, OrderInfoActivity.class);
        order.findViewById(R.id.res_btn).performClick();
        OrderInfoActivity bill = next(order, OrderInfoActivity.class);
        waitFor(() -> count(bill, R.id.person_rs) > 0);
        assertEquals(2, count(bill, R.id.person_rs));
        assertEquals("王五", rowText(bill, R.id.person_rs, 1, R.id.name_tv));
    }

    /** Every row of the order screen's lists is laid out: three sites, on the order and its bill; three visitors. */
    @Test
    public void orderScreenShowsEveryRow() {
        VenueSelectActivity select = openGrid(0, 0, 1);
        for (int site = 0; site < 3; site++) {
            tap(select, site, 0);
        }
        OrderInfoActivity order = toOrder(select);
        // shown counts laid-out child views, not adapter items, so this fails if the list holds
        // three items but lays out fewer.
        waitFor(() -> shown(order, R.id.site_list) == 3);
        OrderInfoActivity bill = submit(order, R.id.balance_cb);
        waitFor(() -> shown(bill, R.id.site_list) == 3);

        PersonReservation entry = entryRequest(1);
        // The same person is added twice more so the unsent confirm screen gets three visitor
        // rows.
        entry.getPersonList().add(entry.getPersonList().get(0));
        entry.getPersonList().add(entry.getPersonList().get(0));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Bill id 0 with the false flag opens the order screen on an unsent request, not on a
        // stored bill.
        ActivityManager.startOrderInfoActivity(main, 0, 1, false, entry);
        OrderInfoActivity confirm = next(main, OrderInfoActivity.class);
        waitFor(() -> shown(confirm, R.id.person_rs) == 3);
    }

    /** Priced per person: one person pays the slot price once; three people pay it three times. */
    @Test
    public void perPersonPriceCountsEachPerson() {
        addContact("李四", "110101199202021234");
        addContact("王五", "110101199303031234");
        VenueSelectActivity select = openGrid(1, 0, 1);
        tap(select, 0, 0);
        OrderInfoActivity order = toOrder(select);
        // One person at 30.
        assertEquals("￥30.00", text(order, R.id.cost_tv));
        order.findViewById(R.id.add_user_tv).performClick();
        ReservationUserActivity people = next(order, ReservationUserActivity.class);
        click(people.findViewById(R.id.contacts_rs), 0);
        click(people.findViewById(R.id.contacts_rs), 1);
        back(people, order);
        // The user plus two contacts at 30 each gives 90; paying it leaves 500 - 90 = 410.
        assertEquals("￥90.00", text(order, R.id.cost_tv));
        submit(order, R.id.balance_cb);
        waitFor(() -> balance() == 410);
    }

    /** Un-choosing a slot keeps every other site with its own time. */
    @Test
    public void unchosenSlotLeavesSitesWithTheirTimes() {
        VenueSelectActivity select = openGrid(0, 0, 1);
        // Site 0 row 2 is 10:00, site 2 row 11 is 19:00, and site 0 row 3 (11:00) is tapped twice,
        // so it ends unselected.
        tap(select, 0, 2);
        tap(select, 2, 11);
        tap(select, 0, 3);
        tap(select, 0, 3);
        OrderInfoActivity order = toOrder(select);
        assertEquals("1号场", rowText(order, R.id.site_list, 0, R.id.res_address_tv));
        // After the 11:00 slot is un-chosen, site 0 must still show its own 10:00 slot, and site 2
        // keeps 19:00 in the second row.
        assertTrue(rowText(order, R.id.site_list, 0, R.id.res_site_time_tv).endsWith("10:00-11:00"));
        assertEquals("3号场", rowText(order, R.id.site_list, 1, R.id.res_address_tv));
        assertTrue(rowText(order, R.id.site_list, 1, R.id.res_site_time_tv).endsWith("19:00-20:00"));
    }

    /** A visitor of today's entry bill gets the QR code; before the date, or before the bill, a dialog. */
    @Test
    public void showEntryQrCode() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // entryBill(0) stores a bill dated today; the true flag opens it as an existing bill.
        ActivityManager.startOrderInfoActivity(main, entryBill(0), 1, true, null);
        OrderInfoActivity today = next(main, OrderInfoActivity.class);
        click(today.findViewById(R.id.person_rs), 0);
        QrCodeActivity qr = next(today, QrCodeActivity.class);
        assertTrue(qr.getIntent().getStringExtra("url").startsWith("ENTRY-"));
        ImageView image = qr.findViewById(R.id.qr_code_img);
        // The QR image is expected as a 600-pixel-wide bitmap made from the url extra.
        assertEquals(600, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        ActivityManager.startOrderInfoActivity(main, entryBill(1), 1, true, null);
        OrderInfoActivity tomorrow = next(main, OrderInfoActivity.class);
        click(tomorrow.findViewById(R.id.person_rs), 0);
        // For a bill dated tomorrow, tapping the visitor shows a dialog naming that date instead
        // of opening the QR screen.
        assertEquals("请您在" + LocalDate.now().plusDays(1) + "打开二维码进入园区", dialogMessage());

        ActivityManager.startOrderInfoActivity(main, 0, 1, false, entryRequest(0));
        OrderInfoActivity unsent = next(main, OrderInfoActivity.class);
        click(unsent.findViewById(R.id.person_rs), 0);
        // Before any bill exists there is nothing to show, so a retry-later dialog appears.
        assertEquals("二维码五分钟后生成，请稍后再试", dialogMessage());
    }

    /** Directions need the Baidu map app, which is not installed here. */
    @Test
    public void directionsNeedBaiduMap() {
        VenueSelectActivity select = openGrid(3, 0, 1);
        tap(select, 0, 0);
        OrderInfoActivity order = toOrder(select);
        // With activity checking on, starting an intent that no installed activity resolves fails,
        // which sends the map link down its not-installed path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        order.findViewById(R.id.venue_tv).performClick();
        assertEquals("请安装百度地图", ShadowToast.getTextOfLatestToast());
    }

    /** SelectCarActivity is declared and shows its layout. */
    @Test
    public void selectCarScreenOpens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCarActivity.class);
        // Resolving the intent proves the manifest declares the activity.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        Activity screen = Robolectric.buildActivity(SelectCarActivity.class, intent).setup().get();
        assertNotNull(screen.findViewById(R.id.car_list_rc));
        assertNotNull(screen.findViewById(R.id.save_btn));
    }

    /** The total is the sum of the chosen slots' prices; no slot, no booking. */
    @Test
    public void priceOfChosenSlots() {
        VenueSelectActivity select = openGrid(0, 0, 1);
        select.findViewById(R.id.next_btn).performClick();
        // Next with no slot chosen is refused with a toast.
        assertEquals("请选择场地", ShadowToast.getTextOfLatestToast());
        tap(select, 0, 0);
        tap(select, 2, 11);
        // Site 0 at 08:00 (40) plus site 2 at 19:00 (60) gives 100.00.
        assertEquals("100.00", text(select, R.id.sum_price_tv));
        tap(select, 0, 0);
        // Tapping 08:00 again removes its 40, leaving 60; the value is parsed as a number, so
        // formatting does not matter here.
        assertEquals(60.0, Double.parseDouble(text(select, R.id.sum_price_tv)), 0.001);
        assertEquals("￥60.00", text(toOrder(select), R.id.cost_tv));
    }

    /** A hidden sub-type listed first does not shift the chosen one: the request names the visible sub-type. */
    @Test
    public void subTypePositionCountsHiddenSubTypes() {
        // The hidden sub-type (hideShow 0, id 12) comes first and the visible one (id 11, book
        // rule 1) second, so picking position 0 of the visible list must still resolve to id 11.
        Sport sport = new Gson().fromJson("{\"id\":1,\"sportNameZh\":\"羽毛球\",\"subSportTypes\":["
                + "{\"id\":12,\"sportTypeId\":1,\"subName\":\"教练课\",\"hideShow\":0,\"bookRule\":2},"
                + "{\"id\":11,\"sportTypeId\":1,\"subName\":\"羽毛球场\",\"hideShow\":1,\"bookRule\":1}]}", Sport.class);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityManager.startVenueDateActivity(main, sport);
        ReservationDateActivity dates = next(main, ReservationDateActivity.class);
        // Only the visible sub-type is listed.
        assertEquals(1, count(dates, R.id.type_rc));
        waitFor(() -> count(dates, R.id.time_price_rc) == 7);
        click(dates.findViewById(R.id.time_price_rc), 1);
        dates.findViewById(R.id.next_btn).performClick();
        VenueSelectActivity select = next(dates, VenueSelectActivity.class);
        tap(select, 0, 0);
        SubmitVenueBookingRequest request = (SubmitVenueBookingRequest) toOrder(select).getIntent()
                .getSerializableExtra("order_info");
        assertEquals(11, request.getSubSportTypesId());
        assertEquals(1, request.getSiteBookRuleId());
        assertEquals("羽毛球场", request.getSiteDetails().get(0).getVenueName());
    }

    /** A date without a free slot (late in the evening, today) cannot be chosen; the first free one stays. */
    @Test
    public void fullDateCannotBeChosen() {
        // At 23:30 no slot is left today, so the date list starts on position 1.
        pinClock(23 * 60 + 30);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityManager.startVenueDateActivity(main, sports().get(0));
        ReservationDateActivity dates = next(main, ReservationDateActivity.class);
        waitFor(() -> count(dates, R.id.time_price_rc) == 7);
        assertEquals(1, ((ReservationDateActivity.TimePricAdapter) adapter(dates, R.id.time_price_rc)).getSelectItem());
        click(dates.findViewById(R.id.time_price_rc), 0);
        // Tapping today is refused, and the selection stays on position 1.
        assertEquals("不可预约", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((ReservationDateActivity.TimePricAdapter) adapter(dates, R.id.time_price_rc)).getSelectItem());
    }

    /** A sub-type without a bookable date leaves no date chosen, so next does not go on with an earlier one. */
    @Test
    public void subTypeWithoutFreeDateCannotGoOn() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityManager.startVenueDateActivity(main, sports().get(2));
        ReservationDateActivity dates = next(main, ReservationDateActivity.class);
        waitFor(() -> count(dates, R.id.time_price_rc) == 7);
        // A date on the first sub-type is chosen before switching, so that a date chosen earlier
        // is present to be wrongly reused.
        click(dates.findViewById(R.id.time_price_rc), 3);
        click(dates.findViewById(R.id.type_rc), 2);
        // Waits until the date list belongs to sub-type 33; the sub-type at position 2 has no
        // bookable date.
        waitFor(() -> ((VenueBookingDateRequest) adapter(dates, R.id.time_price_rc).getItem(0))
                .getSubSportTypesId() == 33);
        dates.findViewById(R.id.next_btn).performClick();
        idle();
        // Next must start nothing, because the switch cleared the earlier date.
        assertNull(shadowOf(dates).getNextStartedActivity());
    }

    /** Late in the evening today's entry slots are over: the next day is chosen, and its slots are shown. */
    @Test
    public void entryShowsTheChosenDaysSlots() {
        // At 23:30 today's entry slots are over.
        pinClock(23 * 60 + 30);
        CarReservationActivity entry = openEntry();
        BaseRecyclerAdapter<?> days = adapter(entry, R.id.date_rc);
        assertEquals(1, ((CarReservationActivity.CarReservationTimeAdapter) days).getSelectItem());
        // assertSame checks identity: the time list must show the chosen day's own hour list
        // object, not the list of day 0.
        assertSame(((ReservationTime) days.getItem(1)).getHourTimeList(), adapter(entry, R.id.time_rc).getData());
    }

    /** The notice's back goes back in the page after a link was followed, then closes the screen. */
    @Test
    public void noticeBackGoesBackInThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeActivity.class)
                .putExtra("title", "预约须知").putExtra("url", server.baseUrl() + "notice");
        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
        WebView page = find(notice.getWindow().getDecorView(), WebView.class);
        // Two history entries give the page one step to go back.
        shadowOf(page).pushEntryToHistory(server.baseUrl() + "notice");
        shadowOf(page).pushEntryToHistory(server.baseUrl() + "notice/link");
        View back = notice.findViewById(R.id.qmui_topbar_item_left_back);
        back.performClick();
        // The first back goes back in the page, calling goBack once, and leaves the screen open.
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(notice.isFinishing());
        back.performClick();
        // With no earlier page left, back closes the screen.
        assertTrue(notice.isFinishing());
    }

    /** A site without slots still gets its column, so each column stands under its own site's name. */
    @Test
    public void siteWithoutSlotsKeepsColumnsUnderTheirNames() {
        View page = gridPage(false);
        ViewGroup columns = page.findViewById(R.id.list_layout);
        waitFor(() -> columns.getChildCount() > 0);
        // Three site headers and three columns, even though the second site has no slot list.
        assertEquals(3, ((ViewGroup) page.findViewById(R.id.site_item_layout)).getChildCount());
        assertEquals(3, columns.getChildCount());
        // Column 1 belongs to the second site, so the columns are not shifted under the wrong
        // names.
        assertEquals("2号场", ((VenueDateFragment.SiteDateAdapter) ((RecyclerView) columns.getChildAt(1)).getAdapter())
                .getSitesBean().getSiteName());
    }

    /** Leaving the grid while its lists are still being built does not crash when they arrive. */
    @Test
    public void gridLeftBeforeItIsBuilt() {
        // The page is removed before its worker finishes; the lists still arrive in the detached
        // view, and the test passes as long as nothing throws.
        RecyclerView times = gridPage(true).findViewById(R.id.time_rc);
        waitFor(() -> times.getAdapter().getItemCount() > 0);
    }

    /** Before paying: the rules box, a payment type, enough balance and at least one person; nothing is booked. */
    @Test
    public void paymentChecks() {
        VenueSelectActivity select = openGrid(2, 0, 1);
        for (int i = 0; i < 6; i++) {
            // Five slots of this sport take the whole 500 balance in onlinePaymentEndsUnpaid, so
            // six cost more than the balance holds.
            tap(select, 0, i);
        }
        OrderInfoActivity order = toOrder(select);
        order.findViewById(R.id.res_btn).performClick();
        assertEquals("请阅读预约须知", ShadowToast.getTextOfLatestToast());
        order.findViewById(R.id.checkbox_notic).performClick();
        order.findViewById(R.id.res_btn).performClick();
        assertEquals("请选择支付类型", ShadowToast.getTextOfLatestToast());
        order.findViewById(R.id.balance_cb).performClick();
        order.findViewById(R.id.res_btn).performClick();
        // The checks run in order: rules box, payment type, balance.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        order.findViewById(R.id.add_user_tv).performClick();
        ReservationUserActivity people = next(order, ReservationUserActivity.class);
        // Deleting row 0 removes the user, leaving no person on the order.
        row(people.findViewById(R.id.person_rs), 0).findViewById(R.id.delet_tv).performClick();
        back(people, order);
        order.findViewById(R.id.res_btn).performClick();
        // With no person left, payment is refused; bills(0) confirms that no bill of any status
        // was stored.
        assertEquals("请添加随行人员", ShadowToast.getTextOfLatestToast());
        assertEquals(0, bills(0));
    }

    /** The person form's checks, and an ID number that is already on the list (typed in or picked). */
    @Test
    public void personChecks() {
        addContact("李四", "110101199202021234");
        CarReservationActivity entry = openEntry();
        entry.findViewById(R.id.add_users).performClick();
        ReservationUserActivity people = next(entry, ReservationUserActivity.class);
        people.findViewById(R.id.add_user_tv).performClick();
        View form = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The form is validated field by field in a fixed order: name, phone present, phone
        // format, then duplicate ID number.
        form.findViewById(R.id.res_btn).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        fill(form, "王五", ID_NUMBER, "");
        form.findViewById(R.id.res_btn).performClick();
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
        fill(form, "王五", ID_NUMBER, "1390000");
        form.findViewById(R.id.res_btn).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        fill(form, "王五", ID_NUMBER, "13900000003");
        form.findViewById(R.id.res_btn).performClick();
        assertEquals("该身份证号已添加", ShadowToast.getTextOfLatestToast());
        // The rejected form adds nothing; the list still holds only the user.
        assertEquals(1, count(people, R.id.person_rs));

        click(people.findViewById(R.id.contacts_rs), 0);
        // Reset so that the next assertion can only see a toast raised by the second pick.
        ShadowToast.reset();
        click(people.findViewById(R.id.contacts_rs), 0);
        assertEquals("该身份证号已添加", ShadowToast.getTextOfLatestToast());
        // The first pick added the contact, and the second pick of the same contact was refused.
        assertEquals(2, count(people, R.id.person_rs));
    }

    // ------------------------------------------------------------------ navigation

    /** Local wall-clock time pinned at the given minute of the day (app and stand-in share the zone). */
    private static void pinClock(int minuteOfDay) {
        // The offset is the wanted local minute minus the current UTC minute. It is then wrapped
        // into the -12h..+14h range real zones use. Example: at UTC 02:00, asking for 23:30 gives
        // 1410 - 120 = 1290, which is over 840, so 1290 - 1440 = -150. The zone becomes UTC-02:30
        // and reads 23:30 on the previous UTC day.
        ZonedDateTime utc = ZonedDateTime.now(ZoneOffset.UTC);
        int offset = minuteOfDay - (utc.getHour() * 60 + utc.getMinute());
        offset = offset > 14 * 60 ? offset - 24 * 60 : offset < -12 * 60 ? offset + 24 * 60 : offset;
        // A fixed offset has no daylight-saving changes, so the pinned time holds for the whole
        // test.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(offset * 60)));
    }

    /** MainActivity on its reservation tab; its tiles take a tap at once (the double-tap guard is cleared). */
    private static Activity reservationTab() {
        try {
            // lastClickTime is static on BaseFragment, hence set(null); clearing it stops a tile
            // tap from being dropped as a double tap after clicks from an earlier test.
            Field guard = BaseFragment.class.getDeclaredField("lastClickTime");
            guard.setAccessible(true);
            guard.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test outright instead of silently keeping the guard.
            throw new AssertionError(e);
        }
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_reservation);
        // Runs the tab switch so the reservation fragment's views exist before the caller clicks
        // them.
        idle();
        return main;
    }

    /** Reservation tab → sport → sub-type and date → the slot grid. */
    private static VenueSelectActivity openGrid(int sport, int sub, int day) {
        Activity main = reservationTab();
        main.findViewById(R.id.bar_res).performClick();
        VenueReservationActivity sports = next(main, VenueReservationActivity.class);
        click(((CustomRecyclerView) sports.findViewById(R.id.ball_rc)).getRecyclerView(), sport);
        ReservationDateActivity dates = next(sports, ReservationDateActivity.class);
        // The seven dates must have loaded before a sub-type is chosen.
        waitFor(() -> count(dates, R.id.time_price_rc) == 7);
        click(dates.findViewById(R.id.type_rc), sub);
        // The chosen sub-type's id is read from the adapter, so the wait below does not depend on
        // a fixed id.
        int subId = ((Sport.SubSportTypesBean) adapter(dates, R.id.type_rc).getItem(sub)).getId();
        // Without this wait, the date click could hit the previous sub-type's list, which is still
        // shown while the new one loads.
        waitFor(() -> ((VenueBookingDateRequest) adapter(dates, R.id.time_price_rc).getItem(0))
                .getSubSportTypesId() == subId);
        click(dates.findViewById(R.id.time_price_rc), day);
        dates.findViewById(R.id.next_btn).performClick();
        return next(dates, VenueSelectActivity.class);
    }

    /**
     * The view of a venue grid page on its own, for three sites of which the second has no slot list; with leave,
     * the page is removed before its worker thread hands the built lists back.
     */
    private static View gridPage(boolean leave) {
        String slot = "{\"timeFrom\":\"08:00\",\"timeTo\":\"09:00\",\"price\":40}";
        VenueBookingList venue = new Gson().fromJson("{\"id\":1,\"venueName\":\"羽毛球馆\",\"sites\":["
                + "{\"id\":101,\"siteName\":\"1号场\",\"orderNum\":1,\"timePeriodAndPrices\":[" + slot + "]},"
                + "{\"id\":102,\"siteName\":\"2号场\",\"orderNum\":2},"
                + "{\"id\":103,\"siteName\":\"3号场\",\"orderNum\":3,\"timePeriodAndPrices\":[" + slot + "]}]}",
                VenueBookingList.class);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VenueDateFragment page = new VenueDateFragment(venue);
        // commitNow makes the page's view exist synchronously, so getView below is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View view = page.getView();
        if (leave) {
            host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
            // A null context proves the page was detached before its worker could hand anything
            // back.
            assertNull(page.getContext());
        }
        return view;
    }

    /** Reservation tab → park entry, with its days loaded. */
    private static CarReservationActivity openEntry() {
        Activity main = reservationTab();
        // The park-entry tile must be visible before it can be tapped.
        assertEquals(View.VISIBLE, main.findViewById(R.id.car_layout).getVisibility());
        main.findViewById(R.id.car_res).performClick();
        CarReservationActivity entry = next(main, CarReservationActivity.class);
        waitFor(() -> count(entry, R.id.date_rc) == 7);
        return entry;
    }

    private static OrderInfoActivity toOrder(VenueSelectActivity select) {
        select.findViewById(R.id.next_btn).performClick();
        OrderInfoActivity order = next(select, OrderInfoActivity.class);
        // Waits out the order screen's own request, so later reads see its loaded data.
        loaded();
        return order;
    }

    /** Ticks the rules box and the payment type and pays; returns the bill screen that opens. */
    private static OrderInfoActivity submit(OrderInfoActivity order, int payType) {
        // Waits again so the clicks land on a screen whose data has already arrived.
        loaded();
        order.findViewById(R.id.checkbox_notic).performClick();
        order.findViewById(payType).performClick();
        order.findViewById(R.id.res_btn).performClick();
        // Paying opens a second OrderInfoActivity, which shows the stored bill.
        return next(order, OrderInfoActivity.class);
    }

    /** Leaves child with back and hands its result to parent. */
    private static void back(Activity child, Activity parent) {
        child.onBackPressed();
        deliver(child, parent);
    }

    private static void deliver(Activity child, Activity parent) {
        // The child must already be finishing, otherwise there is no result to hand back.
        assertTrue(child.isFinishing());
        // Robolectric does not pass results between activities by itself, so the child's result
        // code and intent are delivered to the parent's result callback by hand.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        idle();
    }

    /** Waits until the request the screen made has answered (its loading dialog is gone). */
    private static void loaded() {
        // Passes when no dialog was ever shown or when the latest one has closed.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    // ------------------------------------------------------------------ views

    /** The slot column of the given site on the first venue page, once the page has built its grid. */
    private static RecyclerView column(VenueSelectActivity select, int site) {
        // FragmentPagerAdapter tags its page at position 0 as "android:switcher:<pager id>:0",
        // which reaches the first venue page without a reference to the adapter.
        String tag = "android:switcher:" + R.id.contentViewPager + ":0";
        waitFor(() -> {
            Fragment page = select.getSupportFragmentManager().findFragmentByTag(tag);
            // The page fills list_layout with one column per site; waiting for more children than
            // the site index makes getChildAt below non-null.
            return page != null && page.getView() != null
                    && ((ViewGroup) page.getView().findViewById(R.id.list_layout)).getChildCount() > site;
        });
        View page = select.getSupportFragmentManager().findFragmentByTag(tag).getView();
        return (RecyclerView) ((ViewGroup) page.findViewById(R.id.list_layout)).getChildAt(site);
    }

    private static void tap(VenueSelectActivity select, int site, int slot) {
        click(column(select, site), slot);
    }

    private static VenueBookingList.SitesBean.TimePeriodAndPricesBean slot(RecyclerView column, int row) {
        return (VenueBookingList.SitesBean.TimePeriodAndPricesBean) ((BaseRecyclerAdapter<?>) column.getAdapter())
                .getItem(row);
    }

    private static String cell(RecyclerView column, int row) {
        return ((TextView) row(column, row).findViewById(R.id.price_tv)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // The holder exists only once the list has bound that position, which can lag behind the
        // data.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(RecyclerView list, int position) {
        row(list, position).performClick();
        // Runs the work the click posted, such as starting an activity or showing a toast, before
        // the caller checks it.
        idle();
    }

    private static BaseRecyclerAdapter<?> adapter(Activity activity, int listId) {
        return (BaseRecyclerAdapter<?>) ((RecyclerView) activity.findViewById(listId)).getAdapter();
    }

    private static int count(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    private static String rowText(Activity activity, int listId, int position, int id) {
        return ((TextView) row(activity.findViewById(listId), position).findViewById(id)).getText().toString();
    }

    /** The number of rows the list has laid out. */
    private static int shown(Activity activity, int listId) {
        // Counts child views rather than adapter items, so it shows how many rows were actually
        // laid out.
        return ((RecyclerView) activity.findViewById(listId)).getChildCount();
    }

    private static void fill(View form, String name, String idNumber, String phone) {
        ((EditText) form.findViewById(R.id.name_edt)).setText(name);
        ((EditText) form.findViewById(R.id.id_edt)).setText(idNumber);
        ((EditText) form.findViewById(R.id.phone_edt)).setText(phone);
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The message is read from the standard android.R.id.message view of the latest dialog,
        // which must be showing.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    // ------------------------------------------------------------------ the stand-in, through the app's services

    private static List<Sport> sports() {
        // Reads the sport list straight from the server, in the order the reservation screen uses
        // it.
        return SystemApi.reservationApiServer().sportTypeslist(new SportTypeRequest()).blockingFirst().getData();
    }

    private void bindCar(String plate) {
        CarBind car = new CarBind();
        car.setBindUserId(user.userId);
        car.setLicenseNumber(plate);
        car.setCertType(1);
        car.setCertNo(ID_NUMBER);
        car.setOwner("张三");
        // Blocks until the server stores the car, so screens opened afterwards load it.
        SystemApi.userApiServer().vehicleBinding(car).blockingFirst();
    }

    private void addContact(String name, String idNumber) {
        ContactsPerson contact = new ContactsPerson();
        contact.setContactName(name);
        contact.setContactCertNo(idNumber);
        contact.setContactCertType(1);
        // Every contact gets the same phone number; only the name and ID number differ between
        // contacts.
        contact.setContactPhoneNumber("13900000002");
        contact.setMobUserId(user.userId);
        SystemApi.userApiServer().addContacts(contact).blockingFirst();
    }

    /** An entry request for the user, 14:00 to 16:00 on today plus days, as CarReservationActivity makes it. */
    private PersonReservation entryRequest(int days) {
        PersonReservation request = new PersonReservation();
        PersonReservation.PersonListBean person = new PersonReservation.PersonListBean();
        person.setCertName("张三");
        person.setCerNo(ID_NUMBER);
        person.setCertType(1);
        person.setPersonType(2);
        person.setPersonPhoneNumber(PHONE);
        request.setPersonList(new ArrayList<>());
        request.getPersonList().add(person);
        request.setCarList(new ArrayList<>());
        request.setReservateDate(LocalDate.now().plusDays(days).toString());
        request.setReservateFrom("14:00");
        request.setReservateTo("16:00");
        // userId is a String on the login response but an Integer here.
        request.setUserId(Integer.valueOf(user.userId));
        return request;
    }

    private int entryBill(int days) {
        // Submits the request through the service and returns the id of the new bill, which
        // OrderInfoActivity then opens as an existing bill.
        return SystemApi.reservationApiServer().submitReservationByPerson(entryRequest(days)).blockingFirst()
                .getData().getBillId();
    }

    /** The number of the user's bills with the list filter (0 all, 4 awaiting payment). */
    private int bills(int filter) {
        BillStatusRequest request = new BillStatusRequest();
        request.setUserId(Integer.valueOf(user.userId));
        request.setBillStatus(filter);
        // Counts the bills in the list returned for this filter.
        return SystemApi.orderApiServer().getBillList(request).blockingFirst().getData().size();
    }

    private double balance() {
        UserIdRequest request = new UserIdRequest();
        request.setUserId(user.userId);
        // Reads the balance from the first element of the returned list.
        return SystemApi.userApiServer().accountBalance(request).blockingFirst().getData().get(0).getBalance();
    }
}
