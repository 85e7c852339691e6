/*
 * Checks the bill screens against the server reached through SystemApi: the order tab of
 * MainActivity, MyReservationActivity's tabs, PayActivity and OrderInfoActivity. book() and
 * entryBill() create bills directly through the reservation service. The screens are then opened
 * and their lists, labels and buttons checked, while details(), slot() and cancel() read or change
 * server state without the UI. Lists and detail screens fill asynchronously, so each check first
 * waits on a child count, a button text or the shown time. Every booking is made for DAY, so dates
 * in requests, rows and detail screens match.
 */
package com.belratro.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belratro.JobTest;
import com.belratro.MainActivity;
import com.belratro.R;
import com.belratro.dao.UserDao;
import com.belratro.net.SystemApi;
import com.belratro.ui.login.ConfirmUserInfoActivity;
import com.belratro.ui.order.model.BillIdRequest;
import com.belratro.ui.order.model.OrderDetails;
import com.belratro.ui.reservation.NoticeActivity;
import com.belratro.ui.reservation.model.BookingInfo;
import com.belratro.ui.reservation.model.PersonReservation;
import com.belratro.ui.reservation.model.RequestVenueBooking;
import com.belratro.ui.reservation.model.SubmitVenueBookingRequest;
import com.belratro.ui.reservation.model.VenueBookingList;
import com.belratro.ui.user.MyReservationActivity;
import com.belratro.ui.user.PayActivity;
import com.belratro.ui.user.model.UserInfo;
import com.belratro.view.recyclerview.CustomRecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Bills: list my bills, pay an unpaid bill, cancel a booking or ask a refund. */
public class BillsJobsTest extends JobTest {
    /**
     * LocalDate.toString gives the yyyy-MM-dd form. The value is computed once when the class
     * loads and used both in requests and in the expected text.
     */
    private static final String DAY = LocalDate.now().plusDays(1).toString();

    /** A bill made through the app shows on the order tab and, by status, in MyReservation's tabs. */
    @Test
    public void billsAreListedOnOrderTabAndMyReservations() {
        signIn("13800000019", "pass1234", true);
        // payType 1 leaves this bill unpaid; payType 0 books the next one on site.
        BookingInfo unpaid = book(1, 11, 1);
        BookingInfo onSite = book(4, 41, 0);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_order);
        RecyclerView orders = list(main.findViewById(R.id.order_rc));
        // Both bills must have arrived before rows are read.
        waitFor(() -> orders.getChildCount() == 2);
        View first = orders.getChildAt(0); // newest first
        assertEquals("场馆预约", text(first, R.id.order_type_tv));
        assertEquals(DAY, text(first, R.id.date_tv));
        assertEquals("06:00-12:00", text(first, R.id.time_tv));
        assertEquals("共1人", text(first, R.id.size_tv));
        // The on-site bill shows no action on its right, while the unpaid one offers payment.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.right_status_tv).getVisibility());
        assertEquals("去支付", text(orders.getChildAt(1), R.id.right_status_tv));
        assertEquals(View.VISIBLE, orders.getChildAt(1).findViewById(R.id.right_status_tv).getVisibility());

        orders.getChildAt(1).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(unpaid.getBillId(), detail.getIntExtra(OrderInfoActivity.ORDER_ID, 0));
        // Venue bills open the detail screen with type 3.
        assertEquals(3, detail.getIntExtra(OrderInfoActivity.ORDERTYPE, 0));

        // Mine tab, 我的预约: 未使用 holds the booked (on-site) bill only.
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_user);
        main.findViewById(R.id.reservation_view).performClick();
        MyReservationActivity mine = Robolectric.buildActivity(MyReservationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Page 0 of MyReservation is the unused tab.
        RecyclerView unused = page(mine, 0);
        // Only the on-site bill appears here, not the unpaid one.
        waitFor(() -> unused.getChildCount() == 1);
        assertEquals("共1人", text(unused.getChildAt(0), R.id.size_tv));
        unused.getChildAt(0).performClick();
        // The row opens the on-site bill's details by its bill id.
        assertEquals(onSite.getBillId(), shadowOf(mine).getNextStartedActivity().getIntExtra(OrderInfoActivity.ORDER_ID, 0));
    }

    /** PayActivity lists the unpaid bill; paying it by Alipay or WeChat leaves it unpaid with the code's message. */
    @Test
    public void payingAnUnpaidBillLeavesItUnpaid() {
        signIn("13800000020", "pass1234", true);
        BookingInfo unpaid = book(1, 11, 1);
        // A device with the Alipay app; its stand-in answers every order as not paid.
        PackageInfo alipay = new PackageInfo();
        // Installing a package under the Alipay app's name lets the pay path find it on the
        // device.
        alipay.packageName = "com.eg.android.AlipayGphone";
        alipay.applicationInfo = new ApplicationInfo();
        alipay.applicationInfo.packageName = alipay.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);

        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        // Page 0 of PayActivity lists the bills awaiting payment; this user has one.
        RecyclerView waiting = page(pay, 0);
        waitFor(() -> waiting.getChildCount() == 1);
        waiting.getChildAt(0).performClick();
        OrderInfoActivity info = open(shadowOf(pay).getNextStartedActivity());
        Button resBtn = info.findViewById(R.id.res_btn);
        // The button text is set only once the bill details have come back.
        waitFor(() -> "支付".contentEquals(resBtn.getText()));
        // The cost is shown in yuan with two decimals.
        assertEquals("￥40.00", ((TextView) info.findViewById(R.id.cost_tv)).getText().toString());

        ((CheckBox) info.findViewById(R.id.checkbox_notic)).setChecked(true);
        ((CheckBox) info.findViewById(R.id.ali_cb)).setChecked(true);
        // Paying needs both the rules checkbox and a pay method checked.
        resBtn.performClick();
        // String.valueOf turns a null toast text into "null", so startsWith does not fail before
        // any toast has been shown.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败"));
        // The failure toast includes the code 4000.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("4000"));

        ((CheckBox) info.findViewById(R.id.wechat_cb)).setChecked(true);
        resBtn.performClick();
        // No WeChat package is installed, so the toast comes at once, without a network call.
        assertEquals("微信未安装！", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
        // On the server the bill is still at status 1.
        assertEquals(1, details(unpaid.getBillId()).getBillStatus());
    }

    /** Cancelling a booked bill moves it to the cancelled tab and frees its slot. */
    @Test
    public void cancellingMovesBillToCancelledTabAndFreesSlot() {
        signIn("13800000021", "pass1234", true);
        // payType 4 pays from the balance, so the bill is booked at once.
        BookingInfo paid = book(1, 11, 4);
        // The slot book() took starts at 08:00 and is now marked booked.
        assertEquals(1, slot(1, 11, "08:00").getIsBooked());

        MyReservationActivity mine = Robolectric.buildActivity(MyReservationActivity.class).setup().get();
        RecyclerView unused = page(mine, 0);
        waitFor(() -> unused.getChildCount() == 1);
        unused.getChildAt(0).performClick();
        OrderInfoActivity info = open(shadowOf(mine).getNextStartedActivity());
        Button resBtn = info.findViewById(R.id.res_btn);
        // Once the details arrive, a booked bill offers cancelling.
        waitFor(() -> "取消".contentEquals(resBtn.getText()));
        ((EditText) info.findViewById(R.id.cancel_edt)).setText("临时有事");
        ((CheckBox) info.findViewById(R.id.checkbox_notic)).setChecked(true);
        resBtn.performClick();
        // A successful cancel closes the detail screen.
        waitFor(info::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());

        ((ViewPager) mine.findViewById(R.id.contentViewPager)).setCurrentItem(1);
        RecyclerView cancelled = page(mine, 1);
        waitFor(() -> cancelled.getChildCount() == 1);
        // The cancelled row shows its type image.
        assertEquals(View.VISIBLE, cancelled.getChildAt(0).findViewById(R.id.img_order_type).getVisibility());
        cancelled.getChildAt(0).performClick();
        assertEquals(paid.getBillId(), shadowOf(mine).getNextStartedActivity().getIntExtra(OrderInfoActivity.ORDER_ID, 0));
        assertEquals(7, details(paid.getBillId()).getBillStatus()); // balance paid: refunded at once
        // Cancelling released the 08:00 slot on the server.
        assertEquals(0, slot(1, 11, "08:00").getIsBooked());
        ((ViewPager) mine.findViewById(R.id.contentViewPager)).setCurrentItem(0);
        // Back on page 0, the list reloads without the cancelled bill.
        waitFor(() -> unused.getChildCount() == 0);
    }

    /** Cancel checks: no reason, rules not read; the 退款须知 link opens the refund notice (type 8). */
    @Test
    public void cancelNeedsReasonAndRules() {
        signIn("13800000022", "pass1234", true);
        BookingInfo onSite = book(4, 41, 0);
        OrderInfoActivity info = open(detailIntent(onSite.getBillId(), 3));
        Button resBtn = info.findViewById(R.id.res_btn);
        waitFor(() -> "取消".contentEquals(resBtn.getText()));

        // The reason is checked first.
        resBtn.performClick();
        assertEquals("请输入取消原因", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.cancel_edt)).setText("临时有事");
        // With a reason given, the rules checkbox is checked next.
        resBtn.performClick();
        assertEquals("请阅读预约须知", ShadowToast.getTextOfLatestToast());
        // Neither failed check changed the bill, which stays at status 3.
        assertEquals(3, details(onSite.getBillId()).getBillStatus());

        TextView notice = info.findViewById(R.id.select_notice_tv);
        // The notice text is a Spanned that holds a ClickableSpan.
        Spanned link = (Spanned) notice.getText();
        // substring(6, 10) takes the four characters at offsets 6 to 9, the linked part.
        assertEquals("退款须知", link.toString().substring(6, 10));
        // Calling the span's onClick directly stands for a tap on the link.
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(notice);
        Intent rules = shadowOf(info).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), rules.getComponent().getClassName());
        // The refund notice opens as NoticeActivity type 8.
        assertEquals(8, rules.getIntExtra("type", 0));
    }

    /** On the order tab a user who still has to complete the details is sent to do so. */
    @Test
    public void orderTabSendsIncompleteUserToDetails() {
        signIn("13800000023", "pass1234", false);
        // A bill is booked so that the order tab has a row to click.
        book(4, 41, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_order);
        RecyclerView orders = list(main.findViewById(R.id.order_rc));
        waitFor(() -> orders.getChildCount() == 1);
        // Because this user's login still asks for details, the click opens the details form
        // instead of the bill.
        orders.getChildAt(0).performClick();
        assertEquals(ConfirmUserInfoActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The detail screen lays itself out by the bill's status (and entry bills take the cancel path). */
    @Test
    public void detailFollowsBillStatus() {
        signIn("13800000024", "pass1234", true);
        // shown() waits until getBillDetails has filled the screen before these checks.
        OrderInfoActivity unpaid = shown(book(1, 11, 1).getBillId(), 3);
        assertEquals("支付", text(unpaid, R.id.res_btn));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.pay_layout).getVisibility());
        // An unpaid bill shows the pay section and hides the cancel request.
        assertEquals(View.GONE, unpaid.findViewById(R.id.cancel_request_layout).getVisibility());

        OrderInfoActivity onSite = shown(book(4, 41, 0).getBillId(), 3);
        assertEquals("取消", text(onSite, R.id.res_btn));
        assertEquals(View.VISIBLE, onSite.findViewById(R.id.cancel_request_layout).getVisibility());
        assertEquals(View.GONE, onSite.findViewById(R.id.pay_layout).getVisibility());

        // Park-entry bills open with type 1 and, once booked, also offer cancelling.
        int entry = entryBill();
        OrderInfoActivity person = shown(entry, 1);
        assertEquals("取消", text(person, R.id.res_btn));
        assertEquals(View.VISIBLE, person.findViewById(R.id.cancel_request_layout).getVisibility());

        // The bill is cancelled through the server, and the screen is then opened again.
        cancel(entry);
        OrderInfoActivity cancelled = shown(entry, 1);
        assertEquals(View.GONE, cancelled.findViewById(R.id.res_btn).getVisibility());
        // A cancelled bill hides the button and shows the cancel section.
        assertEquals(View.VISIBLE, cancelled.findViewById(R.id.cancel_layout).getVisibility());

        // A balance-paid bill that is cancelled shows the refunded label.
        int refunded = book(1, 11, 4).getBillId();
        cancel(refunded);
        OrderInfoActivity refund = shown(refunded, 3);
        assertEquals("已退款", text(refund, R.id.cancel_type_tv));
        assertEquals(View.GONE, refund.findViewById(R.id.res_btn).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Books tomorrow's first free slot of the sub-type's first site through the app's service, with the
     * request VenueSelectActivity builds; payType as OrderInfoActivity sets it (0 on site, 1 Alipay, 4 balance).
     */
    private BookingInfo book(int sport, int sub, int payType) {
        // Only the first venue's first site is used.
        List<VenueBookingList> venues = SystemApi.reservationApiServer().venueBookinglist(ask(sport, sub)).blockingFirst().getData();
        VenueBookingList.SitesBean site = venues.get(0).getSites().get(0);
        VenueBookingList.SitesBean.TimePeriodAndPricesBean slot = null;
        // The slot == null check keeps the first free slot with places left, though the loop goes
        // on to the end.
        for (VenueBookingList.SitesBean.TimePeriodAndPricesBean s : site.getTimePeriodAndPrices()) {
            if (slot == null && s.getIsBooked() == 0 && s.getLeftNum() > 0) {
                slot = s;
            }
        }
        UserInfo user = UserDao.getInstance().getLoginUser().userInfo;
        OrderDetails.SiteDetailsBean detail = new OrderDetails.SiteDetailsBean();
        detail.setSiteDate(DAY);
        detail.setReservateFrom(slot.getTimeFrom());
        detail.setReservateTo(slot.getTimeTo());
        detail.setSiteName(site.getSiteName());
        List<OrderDetails.SiteDetailsBean> details = new ArrayList<>();
        details.add(detail);
        List<VenueBookingList.SitesBean.TimePeriodAndPricesBean> slots = new ArrayList<>();
        slots.add(slot);
        SubmitVenueBookingRequest request = new SubmitVenueBookingRequest();
        // The booking carries no vehicles and one person, the user.
        request.setMobAccompanyVehicleVOS(new ArrayList<>());
        request.setMobVenuePersonReserveVOS(new ArrayList<>());
        request.getMobVenuePersonReserveVOS().add(me(user));
        request.setSiteDetails(details);
        request.setMobTimePeriodAndPriceVOS(slots);
        request.setVenueMemberTypeId(slot.getVenueMemberTypeId());
        request.setSiteBookRuleId(1);
        request.setVenueId(site.getVenueId());
        request.setSportTypesId(sport);
        request.setSubSportTypesId(sub);
        // The stored user id is a String and is parsed here for the request.
        request.setUserId(Integer.valueOf(UserDao.getInstance().getLoginUser().userId));
        request.setVenueBookDate(DAY);
        request.setPayType(payType);
        // Alipay bills carry a trade number made of the current milliseconds followed by "123".
        if (payType == 1) {
            request.setNoscTradeNo(String.valueOf(System.currentTimeMillis()) + "123");
        }
        // The returned BookingInfo carries the bill id that later checks and screens use.
        return SystemApi.reservationApiServer().submitVenueBooking(request).blockingFirst().getData();
    }

    /** A park-entry bill for the user alone, tomorrow 08:00-10:00, as CarReservationActivity builds it. */
    private int entryBill() {
        PersonReservation request = new PersonReservation();
        request.setReservateDate(DAY);
        request.setReservateFrom("08:00");
        request.setReservateTo("10:00");
        request.setUserId(Integer.valueOf(UserDao.getInstance().getLoginUser().userId));
        // The person list holds only the user, and the car list is empty.
        request.setPersonList(new ArrayList<>());
        request.getPersonList().add(me(UserDao.getInstance().getLoginUser().userInfo));
        request.setCarList(new ArrayList<>());
        return SystemApi.reservationApiServer().submitReservationByPerson(request).blockingFirst().getData().getBillId();
    }

    /**
     * Builds a person entry from the stored profile with personType 1. The phone number goes
     * through String.valueOf.
     */
    private static PersonReservation.PersonListBean me(UserInfo user) {
        PersonReservation.PersonListBean person = new PersonReservation.PersonListBean();
        person.setPersonPhoneNumber(String.valueOf(user.getPhoneNumber()));
        person.setCertName(user.getUsername());
        person.setCertType(user.getIdType());
        person.setPersonType(1);
        person.setCerNo(user.getIdNumber());
        return person;
    }

    /**
     * The venue list query for a sub-type on DAY, shared by book() and slot().
     */
    private RequestVenueBooking ask(int sport, int sub) {
        RequestVenueBooking ask = new RequestVenueBooking();
        ask.setSportTypesId(sport);
        ask.setSubSportTypesId(sub);
        ask.setUserId(UserDao.getInstance().getLoginUser().userId);
        ask.setVenueBookDate(DAY);
        return ask;
    }

    /** Tomorrow's slot starting at from on the sub-type's first site, as the booking grid gets it. */
    private VenueBookingList.SitesBean.TimePeriodAndPricesBean slot(int sport, int sub, String from) {
        // Uses the same query as book(), so it reads the same site.
        VenueBookingList.SitesBean site = SystemApi.reservationApiServer().venueBookinglist(ask(sport, sub))
                .blockingFirst().getData().get(0).getSites().get(0);
        for (VenueBookingList.SitesBean.TimePeriodAndPricesBean s : site.getTimePeriodAndPrices()) {
            if (s.getTimeFrom().equals(from)) {
                return s;
            }
        }
        // Fails the test with the start time that was not found.
        throw new AssertionError("no slot " + from);
    }

    /**
     * Reads the bill as the server holds it; tests read its status here.
     */
    private static OrderDetails details(int billId) {
        BillIdRequest request = new BillIdRequest();
        request.setBookId(billId);
        request.setDeviceType(2);
        return SystemApi.orderApiServer().getBillDetails(request).blockingFirst().getData();
    }

    /**
     * Cancels through the server with a fixed reason, as the detail screen would. blockingFirst
     * waits until the server has answered.
     */
    private static void cancel(int billId) {
        BillIdRequest request = new BillIdRequest();
        request.setBookId(billId);
        request.setDeviceType(2);
        request.setRefundReasonText("临时有事");
        SystemApi.orderApiServer().billCancel(request).blockingFirst();
    }

    /** The intent a bill row starts (ActivityManager.startOrderInfoActivity). */
    private static Intent detailIntent(int billId, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class);
        intent.putExtra(OrderInfoActivity.ORDERTYPE, type);
        intent.putExtra(OrderInfoActivity.ORDER_ID, billId);
        // The cast picks one putExtra overload, since a bare null would match several of them.
        intent.putExtra(OrderInfoActivity.ORDER_VENUE_INFO, (SubmitVenueBookingRequest) null);
        return intent;
    }

    /**
     * Checks that the intent names the detail screen before building it.
     */
    private static OrderInfoActivity open(Intent intent) {
        assertEquals(OrderInfoActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(OrderInfoActivity.class, intent).setup().get();
    }

    /** The detail screen of a bill once getBillDetails has answered. */
    private static OrderInfoActivity shown(int billId, int type) {
        OrderInfoActivity info = open(detailIntent(billId, type));
        TextView time = info.findViewById(R.id.res_time_tv);
        // The time text starts with DAY only after getBillDetails has answered.
        waitFor(() -> time.getText().toString().startsWith(DAY));
        return info;
    }

    /**
     * The custom view wraps the RecyclerView that holds the rows.
     */
    private static RecyclerView list(View custom) {
        return ((CustomRecyclerView) custom).getRecyclerView();
    }

    /** The list of the pager's page index (pages are added in order as the pager fills itself). */
    private static RecyclerView page(Activity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.contentViewPager);
        // The pager creates pages as it fills itself, so the test waits until page index exists.
        waitFor(() -> pager.getChildCount() > index);
        return list(pager.getChildAt(index).findViewById(R.id.my_res_rc));
    }

    /**
     * Reads a TextView's text under root as a String for comparison.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
