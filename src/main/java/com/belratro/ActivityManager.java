/*
 * Tracks the app's activities and starts its screens. A single shared instance keeps two views of
 * what is in front. One is a weak reference to the activity last set as current. The other is a
 * stack of all created activities, whose top is the one most recently pushed. The pop methods
 * finish activities from the top of that stack and remove each one as they go, until a target
 * class or an empty stack is reached. The static start methods each build an explicit Intent for
 * one screen, attach extras under fixed string keys, and start it from the given context.
 */
package com.belratro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belratro.ui.login.ConfirmUserInfoActivity;
import com.belratro.ui.login.RegisterActivity;
import com.belratro.ui.order.OrderInfoActivity;
import com.belratro.ui.reservation.CarInfoEditActivity;
import com.belratro.ui.reservation.CarReservationActivity;
import com.belratro.ui.reservation.NoticeActivity;
import com.belratro.ui.reservation.QrCodeActivity;
import com.belratro.ui.reservation.ReservationDateActivity;
import com.belratro.ui.reservation.ReservationUserActivity;
import com.belratro.ui.reservation.VenueReservationActivity;
import com.belratro.ui.reservation.VenueSelectActivity;
import com.belratro.ui.reservation.model.CarReservation;
import com.belratro.ui.reservation.model.PersonReservation;
import com.belratro.ui.reservation.model.Sport;
import com.belratro.ui.reservation.model.SubmitVenueBookingRequest;
import com.belratro.ui.reservation.model.VenueBookingDateRequest;
import com.belratro.ui.user.CameraActivity;
import com.belratro.ui.user.CarBindActivity;
import com.belratro.ui.user.CarStatusActivity;
import com.belratro.ui.user.MyReservationActivity;
import com.belratro.ui.user.PayActivity;
import com.belratro.ui.user.PaySettingActivity;
import com.belratro.ui.user.SettingActivity;
import com.belratro.ui.user.UserInfoActivity;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * Activity管理器
 * 判断当前的Activity、栈顶Activity等
 */
public class ActivityManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static ActivityManager sInstance = new ActivityManager();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return sInstance;
    }


    /**
     * Held weakly so this manager does not keep an activity from being garbage collected; get()
     * can therefore return null even after a reference was set.
     */
    private WeakReference<Activity> sCurrentActivityWeakRef;

    /**
     * 获取当前Activity
     */
    public Activity getCurrentActivity() {
        Activity currentActivity = null;
        if (sCurrentActivityWeakRef != null) {
            // Null both when nothing has been set and when the referenced activity was collected
            // or cleared with setCurrentActivity(null).
            currentActivity = sCurrentActivityWeakRef.get();
        }
        return currentActivity;
    }

    /**
     * 设置当前Activity
     */
    public void setCurrentActivity(Activity activity) {
        // Each call replaces the previous reference. Passing null is allowed and makes
        // getCurrentActivity return null.
        sCurrentActivityWeakRef = new WeakReference<Activity>(activity);
    }

    /**
     * Activity栈
     */
    private static Stack mActivityStack;



    // 关闭Activity并将其移出栈
    public void popActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            if (mActivityStack != null) {
                // Removing an activity that is not in the stack, such as one already popped
                // earlier, leaves the stack unchanged, so popping the same activity twice does not
                // disturb the other entries.
                mActivityStack.remove(activity);
            }
        }
    }

    /**
     * 获取当前Activity的实例（即栈顶Activity）
     */
    public Activity currentActivity() {
        // Returns null rather than throwing, because lastElement on an empty Stack throws
        // NoSuchElementException; both pop loops rely on this null to stop.
        if (mActivityStack == null || mActivityStack.size() == 0) {
            return null;
        }

        // The last element is the latest pushed, because pushActivity appends at the end.
        return (Activity) mActivityStack.lastElement();
    }

    /**
     * 将Activity压入栈
     */
    public void pushActivity(Activity activity) {
        // The stack is created on the first push, so before any push both pop loops see null and
        // return at once.
        if (mActivityStack == null) {
            mActivityStack = new Stack();
        }

        mActivityStack.add(activity);
    }

    /**
     * 依次关闭栈顶Activity，直到栈顶为目标Activity
     *
     * @param cls 目标Activity类
     */
    public void popTopActivitys(Class cls) {
        // Each pass pops the current top, and popActivity removes it from the stack, so the next
        // pass sees the activity beneath. For example, with A, B and C pushed and cls set to A, C
        // and then B are finished, and the loop stops with A on top.
        while (true) {
            Activity activity = currentActivity();
            if (activity == null) {
                break;
            }
            // This is an exact class match, so a subclass of cls does not stop the loop. If cls is
            // never found, every activity is popped.
            if (activity.getClass().equals(cls)) {
                break;
            }
            popActivity(activity);
        }
    }

    /**
     * 遍历所有已打开的Activity并关闭
     */
    public void popAllActivitys() {
        // Same loop as popTopActivitys but with no stopping class, so it runs until
        // currentActivity returns null.
        while (true) {
            Activity activity = currentActivity();
            if (activity == null) {
                break;
            }
            popActivity(activity);
        }
    }


    public static void startRegisterActivity(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    /**
     * The int flag travels under the key type; the car reservation, camera and notice starters
     * also use that key for their own int.
     */
    public static void startConfirmUserInfoActivity(Context context, int flag) {
        Intent intent = new Intent(context, ConfirmUserInfoActivity.class);
        intent.putExtra("type", flag);
        context.startActivity(intent);
    }

    public static void startMainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    public static void startMyReservationActivity(Context context) {
        context.startActivity(new Intent(context, MyReservationActivity.class));
    }
    /**
     * Puts order_id as a String here, while the int overloads below put it as an int, so the
     * receiving screen has to read it with the getter that matches the overload that started it.
     */
    public static void startOrderInfoActivity(Context context, String orderid) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        intent.putExtra("order_id",orderid);
        context.startActivity(intent);
    }

    public static void startPaySettingActivity(Context context) {
        context.startActivity(new Intent(context, PaySettingActivity.class));
    }

    public static void startSettingActivity(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }
    public static void startPayActivity(Context context) {
        context.startActivity(new Intent(context, PayActivity.class));
    }

    /**
     * Opens QrCodeActivity with no url extra, unlike startQRCodeActivity.
     */
    public static void startReservationActivity(Context context) {
        context.startActivity(new Intent(context, QrCodeActivity.class));
    }

    public static void startCarReservationActivity(Context context, int flag) {
        Intent intent = new Intent(context, CarReservationActivity.class);
        intent.putExtra("type", flag);
        context.startActivity(intent);
    }

    public static void startUserReservationActivity(Context context, CarReservation.CarListBean bean) {
        Intent intent = new Intent(context, ReservationUserActivity.class);
        intent.putExtra("intent_person", bean);
        context.startActivity(intent);
    }

    public static void startVenueReservationActivity(Context context) {
        context.startActivity(new Intent(context, VenueReservationActivity.class));
    }

    public static void startVenueSelectActivity(Context context, Sport sport, int item, VenueBookingDateRequest date) {
        Intent intent = new Intent(context, VenueSelectActivity.class);
        intent.putExtra("sport", sport);
        intent.putExtra("date", date);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    public static void startVenueDateActivity(Context context, Sport sport) {
        Intent intent = new Intent(context, ReservationDateActivity.class);
        intent.putExtra("sport", sport);
        context.startActivity(intent);
    }

    public static void startCarEditActivity(Context context, SubmitVenueBookingRequest request, int needPay) {
        Intent intent = new Intent(context, CarInfoEditActivity.class);
        intent.putExtra("booking", request);
        intent.putExtra("needPay", needPay);
        context.startActivity(intent);
    }

    /**
     * Takes an Activity because a result is expected. The result comes back with requestCode
     * through that activity's onActivityResult.
     */
    public static void startCarBindActivity(Activity context, int requestCode) {
        Intent intent = new Intent(context, CarBindActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startCarStatusActivity(Context context) {
        context.startActivity(new Intent(context, CarStatusActivity.class));
    }

    public static void startCameraActivity(Context context, int flag) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("type", flag);
        context.startActivity(intent);
    }

    public static void startUserInfoActivity(Context context) {
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }

    public static void startNoticeActivity(Context context, String title, int type, String url) {
        Intent intent = new Intent(context, NoticeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
    public static void startNoticeActivity(Context context, String title, int type, String url,int venueId) {
        Intent intent = new Intent(context, NoticeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("VenueId", venueId);
        context.startActivity(intent);
    }
    public static void startOrderInfoActivity(Context context, int orderId, int orderType, SubmitVenueBookingRequest order_info) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        intent.putExtra("ordertype", orderType);
        intent.putExtra("order_info", order_info);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    /**
     * Key spellings such as cancle here and VenueId in startNoticeActivity are the exact strings
     * stored in the Intent and must stay as they are for readers of these extras.
     */
    public static void startOrderInfoActivity(Context context, int orderId, int orderType, boolean isCancel, PersonReservation bean) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        intent.putExtra("ordertype", orderType);
        intent.putExtra("order_id", orderId);
        intent.putExtra("personvenue", bean);
        intent.putExtra("cancle", isCancel);
        context.startActivity(intent);

    }

    public static void startQRCodeActivity(Context context, String url) {
        Intent intent = new Intent(context, QrCodeActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
