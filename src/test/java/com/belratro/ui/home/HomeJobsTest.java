/*
 * Checks the main screen's tabs, the home page's news lists, an icon's articles, the notice pages
 * and the version check under Robolectric. Each test signs in first; openMain reproduces a resumed
 * login by building LoginActivity and handing the intent it starts to MainActivity. Taps are
 * checked through the intents they start, which nextStarted pops from the activity's shadow, and
 * openNotice then builds NoticeActivity from such an intent and waits for its WebView to load the
 * url. The version test swaps RxJava's io scheduler and resets it afterwards, and reaches the
 * server's release method by reflection.
 */
package com.belratro.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belratro.JobTest;
import com.belratro.MainActivity;
import com.belratro.R;
import com.belratro.ui.game.GameFragment;
import com.belratro.ui.login.LoginActivity;
import com.belratro.ui.order.OrderFragment;
import com.belratro.ui.reservation.NoticeActivity;
import com.belratro.ui.reservation.ReservationFragment;
import com.belratro.ui.user.SettingActivity;
import com.belratro.ui.user.UserFragment;
import com.belratro.view.recyclerview.CustomRecyclerView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.BackendServer;

/** The main screen with its tabs and version check, the home page's and an icon's articles, and the notice pages. */
public class HomeJobsTest extends JobTest {

    /** Resuming a stored login: the launcher forwards to MainActivity, which is built from that intent. */
    private MainActivity openMain() {
        // Signing in with details stored lets LoginActivity forward at once.
        signIn("13800000006", "secret66", true);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The forwarding intent is used as it is, so MainActivity gets whatever extras the login
        // screen set.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    private static Fragment shownTab(MainActivity main) {
        // The shown tab is the fragment inside the navigation host container.
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** Waits for the list's rows, lays them out and taps the row at the position. */
    private static void tapRow(RecyclerView list, int rows, int position) {
        // Waits for the row count, then idle lays the rows out so the holder at the position
        // exists.
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static Intent nextStarted(Activity activity, Class<?> type) {
        // Pops one intent and fails unless it targets the given class.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static WebView webView(View view) {
        // Depth-first search returning the first WebView in the tree, or null.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the notice screen and waits until its WebView loads the page. */
    private static NoticeActivity openNotice(Intent intent, String url, String title) {
        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
        WebView web = webView(notice.getWindow().getDecorView());
        // The shadow records the last url passed to loadUrl; the wait covers the screen loading it
        // asynchronously.
        waitFor(() -> url.equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals(title, ((QMUITopBar) notice.findViewById(R.id.topbar)).getTitle().toString());
        return notice;
    }

    @Test
    public void mainScreenOpensEveryTab() {
        // HomeFragment shows first; the loop ends on the home tab to check the return to it.
        MainActivity main = openMain();
        assertTrue(shownTab(main) instanceof HomeFragment);
        int[] tabs = {R.id.navigation_reservation, R.id.navigation_game, R.id.navigation_order,
                R.id.navigation_user, R.id.navigation_home};
        Class<?>[] fragments = {ReservationFragment.class, GameFragment.class, OrderFragment.class,
                UserFragment.class, HomeFragment.class};
        View nav = main.findViewById(R.id.nav_view);
        for (int i = 0; i < tabs.length; i++) {
            nav.findViewById(tabs[i]).performClick();
            // idle lets the navigation commit the fragment change before it is read.
            idle();
            Fragment tab = shownTab(main);
            assertEquals(fragments[i], tab.getClass());
            // Resumed and shown, not only added to the manager.
            assertTrue(tab.isResumed() && tab.getView().isShown());
        }
    }

    @Test
    public void homePageShowsNewsAndOpensArticles() {
        MainActivity main = openMain();
        // The Banner's first child is taken as its ViewPager so its adapter can be counted.
        ViewPager banner = (ViewPager) ((Banner) main.findViewById(R.id.header_vp)).getChildAt(0);
        ViewFlipper ticker = main.findViewById(R.id.viewflipper);
        // Banner pages and ticker lines both fill from the server, three each.
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3
                && ticker.getChildCount() == 3);
        assertEquals("场馆预约系统上线", ((TextView) ticker.getChildAt(0).findViewById(R.id.name1_tv)).getText());

        RecyclerView matches = ((CustomRecyclerView) main.findViewById(R.id.info_rc)).getRecyclerView();
        tapRow(matches, 3, 0);
        String url = server.baseUrl() + "page/match-1";
        assertEquals(url, nextStarted(main, NoticeActivity.class).getStringExtra("url"));
        assertEquals("赛事 | 城市业余篮球联赛", ((TextView) matches.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.new_title_tv)).getText());

        ticker.getChildAt(1).performClick();
        assertEquals(server.baseUrl() + "page/news-2", nextStarted(main, NoticeActivity.class).getStringExtra("url"));

        // idle before tapping so the banner's page views exist.
        idle();
        banner.getChildAt(0).performClick();
        Intent article = nextStarted(main, NoticeActivity.class);
        assertEquals(server.baseUrl() + "page/banner-1", article.getStringExtra("url"));
        openNotice(article, server.baseUrl() + "page/banner-1", "滚动信息");
    }

    @Test
    public void iconOpensItsArticles() {
        MainActivity main = openMain();
        // Four icons; the first starts IconInfoActivity, which is then built from that intent.
        tapRow(main.findViewById(R.id.header_icon_rc), 4, 0);
        IconInfoActivity icon = Robolectric.buildActivity(IconInfoActivity.class,
                nextStarted(main, IconInfoActivity.class)).setup().get();
        RecyclerView articles = ((CustomRecyclerView) icon.findViewById(R.id.rc_container)).getRecyclerView();
        // Taps row 1 of three articles.
        tapRow(articles, 3, 1);
        assertEquals("游泳馆", ((TextView) articles.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.new_title_tv)).getText());
        openNotice(nextStarted(icon, NoticeActivity.class), server.baseUrl() + "page/venue-2", "场馆介绍");
    }

    @Test
    public void noticesAndAboutUsOpenTheirPages() {
        MainActivity main = openMain();
        main.findViewById(R.id.nav_view).findViewById(R.id.navigation_reservation).performClick();
        View tab = shownTab(main).getView();
        ViewFlipper flipper = tab.findViewById(R.id.viewflipper);
        RecyclerView venueNotices = tab.findViewById(R.id.notic_venue_listview);
        // Both the flipper and the venue notice list are awaited before the general notice list is
        // tapped.
        waitFor(() -> flipper.getChildCount() == 4 && venueNotices.getAdapter().getItemCount() == 2);
        tapRow(tab.findViewById(R.id.notic_listview), 2, 1);
        Intent notice = nextStarted(main, NoticeActivity.class);
        assertEquals("请携带身份证件入园", notice.getStringExtra("title"));
        openNotice(notice, server.baseUrl() + "page/notice-2", "请携带身份证件入园");

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.about_as).performClick();
        // The about page opens from the settings screen on its own page.
        openNotice(nextStarted(setting, NoticeActivity.class), server.baseUrl() + "page/about", "关于我们");
    }

    /** Without a url or title, the notice screen shows the venue's own notice of the type, under its title. */
    @Test
    public void noticeWithoutUrlTakesVenueNoticeAndItsTitle() {
        signIn("13800000007", "secret77", true);
        // Only a type and a venue id are given; the screen finds the page and title itself.
        Intent intent = new Intent().putExtra("type", 8).putExtra("VenueId", 2);
        openNotice(intent, server.baseUrl() + "page/refund-swimming", "游泳馆退款须知");
    }

    @Test
    public void versionCheckTellsOnlyOfNewerVersion() throws Exception {
        // Requests run at once on the calling thread, so that "nothing shown" is checked after the answer.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            openMain();
            idle();
            // With requests run synchronously, no dialog means the server's version is not newer.
            assertNull(ShadowDialog.getLatestDialog());

            // A release with a higher code makes the next main screen show the update dialog.
            releaseVersion(2, "1.1");
            // A fresh MainActivity repeats the check when it is created.
            Robolectric.buildActivity(MainActivity.class).setup();
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            assertTrue(dialog.isShowing());
            assertEquals("发现新版本1.1，请及时更新",
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        } finally {
            // Restores the default schedulers so later tests are unaffected.
            RxJavaPlugins.reset();
        }
    }

    /** Publishes a release on the stand-in through its package-visible hook. */
    private void releaseVersion(int versionCode, String versionName) throws Exception {
        // The server's private backend field and its release method are both reached by
        // reflection, each needing setAccessible.
        Field field = BackendServer.class.getDeclaredField("backend");
        field.setAccessible(true);
        Object backend = field.get(server);
        Method release = backend.getClass().getDeclaredMethod("release", int.class, String.class);
        release.setAccessible(true);
        release.invoke(backend, versionCode, versionName);
    }
}
