/*
 * Hosts the app's main screen, where a bottom navigation bar swaps one fragment per tab into a
 * single container. A header view sits above the container, and its background follows the
 * selected tab, as does its height for the user tab. Each tab's fragment is created the first time
 * the tab is chosen, kept in a field, and put back with a synchronous replace on later visits, so
 * one instance per tab is reused. On creation the screen also hands the stored login token to the
 * API layer, checks for an app update, and, if the stored login has no profile, fetches it and
 * saves it back. Activity results are forwarded to the user tab's fragment once it exists.
 */
package com.belratro;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belratro.dao.UserDao;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.game.GameFragment;
import com.belratro.ui.home.HomeFragment;
import com.belratro.ui.login.model.LoginResponse;
import com.belratro.ui.order.OrderFragment;
import com.belratro.ui.reservation.ReservationFragment;
import com.belratro.ui.reservation.model.SportTypeRequest;
import com.belratro.ui.user.UserFragment;
import com.belratro.ui.user.model.UserInfo;
import com.belratro.util.UpdateAppUtil;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class MainActivity extends AppCompatActivity {

    private View banckLayout;
    private ReservationFragment reservation;
    private OrderFragment order;
    private UserFragment user;
    private HomeFragment home;
    private GameFragment gameFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The token is set before any request below, and getLoginUser is dereferenced directly, so
        // a stored login user must exist when this screen opens.
        SystemApi.setUserToken(UserDao.getInstance().getLoginUser().token);
        // With a translucent status bar the layout draws beneath it, which is why the content
        // container gets a top margin equal to the status bar height.
        QMUIStatusBarHelper.translucent(this);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) findViewById(R.id.content_layout).getLayoutParams();
        // Mutates the container's existing params object during onCreate, before the first layout
        // pass, so the new margin is used when the view is first laid out.
        params.setMargins(0, QMUIDisplayHelper.getStatusBarHeight(this), 0, 0);
        banckLayout = findViewById(R.id.header_layout);
        home = new HomeFragment();
        UpdateAppUtil.getInstance().checkUplate(this);
        // commitNow applies the replace synchronously, so the home fragment is attached before
        // onCreate returns; no back stack entry is added.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.nav_host_fragment, home)
                .commitNow();
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                                                        @Override
                                                        public boolean onNavigationItemSelected(MenuItem item) {
                                                            // Each case follows the same pattern: create the
                                                            // tab's fragment if its field is still null, set the
                                                            // header background, then replace the container
                                                            // contents, so each fragment is built at most once
                                                            // per activity instance.
                                                            switch (item.getItemId()) {
                                                                case R.id.navigation_home: {
                                                                    if (home == null)
                                                                        home = new HomeFragment();

                                                                    banckLayout.setBackgroundResource(R.drawable.header_bg);
                                                                    getSupportFragmentManager().beginTransaction()
                                                                            .replace(R.id.nav_host_fragment, home)
                                                                            .commitNow();
                                                                }
                                                                break;
                                                                case R.id.navigation_reservation: {
                                                                    if (reservation == null) {
                                                                        reservation = new ReservationFragment();
                                                                    }
                                                                    banckLayout.setBackgroundResource(R.drawable.header_bg);
                                                                    getSupportFragmentManager().beginTransaction()
                                                                            .replace(R.id.nav_host_fragment, reservation)
                                                                            .commitNow();

                                                                }
                                                                break;
                                                                case R.id.navigation_game: {
                                                                    if (gameFragment == null) {
                                                                        gameFragment = new GameFragment();
                                                                    }
                                                                    banckLayout.setBackgroundResource(R.drawable.header_bg);
                                                                    getSupportFragmentManager().beginTransaction()
                                                                            .replace(R.id.nav_host_fragment, gameFragment)
                                                                            .commitNow();

                                                                }
                                                                break;
                                                                case R.id.navigation_order: {
                                                                    if (order == null)
                                                                        order = new OrderFragment();

                                                                    banckLayout.setBackgroundResource(R.drawable.header_bg);
                                                                    getSupportFragmentManager().beginTransaction()
                                                                            .replace(R.id.nav_host_fragment, order)
                                                                            .commitNow();
                                                                }
                                                                break;
                                                                case R.id.navigation_user: {
                                                                    if (user == null)
                                                                        user = new UserFragment();
                                                                    // Only this tab sets the header's layout params, to
                                                                    // full width and 240dp high. The other tabs change
                                                                    // just the background, so the header keeps this
                                                                    // height after switching away.
                                                                    banckLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dpToPx(240)));
                                                                    banckLayout.setBackgroundResource(R.mipmap.user_header_bg);
                                                                    getSupportFragmentManager().beginTransaction()
                                                                            .replace(R.id.nav_host_fragment, user)
                                                                            .commitNow();
                                                                }
                                                                break;
                                                            }
                                                            // Returning true for every id lets the bar show the
                                                            // tapped item as selected.
                                                            return true;
                                                        }
                                                    }
        );

        // The profile is fetched only when the stored login lacks userInfo.
        LoginResponse loginUser = UserDao.getInstance().getLoginUser();
        if (loginUser.userInfo == null) {
            SportTypeRequest request = new SportTypeRequest();
            request.userId = loginUser.userId;
            SystemApi.userApiServer().getUserInfo(request)
                    .compose(RxHelper.<UserInfo>applySchedulers())
                    .subscribe(new RxSubscribe<UserInfo>(AppApplication.getContext()) {
                        @Override
                        protected void onSuccess(UserInfo userInfo) {
                            if (userInfo != null) {
                                // Reads the stored login again at callback time instead of reusing
                                // the outer variable, sets the fetched profile on it, and saves
                                // it, so the stored user now carries userInfo.
                                LoginResponse loginUser = UserDao.getInstance().getLoginUser();
                                loginUser.userInfo = userInfo;
                                UserDao.getInstance().saveUser(loginUser);
                            }

                        }

                        @Override
                        protected void onError(String error) {
                             // On failure the error is only logged, and userInfo stays null in the
                             // stored login.
                             Logger.e(error);

                        }
                    });
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of requests started with this activity, such as
        // ActivityManager.startCarBindActivity called with it, arrive here. They are passed to the
        // user fragment only once the user tab has been opened and the fragment exists.
        if (user != null)
            user.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Calls finish() instead of super.onBackPressed(), so back closes this screen whichever
        // tab is showing.
        finish();
    }

}
