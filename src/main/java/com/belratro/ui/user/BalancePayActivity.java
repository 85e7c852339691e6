/*
 * Shows the logged-in user's account balances as a list. onCreate builds the top bar and an empty
 * BalanceAdapter, then asks the user API for the current user's balances. On success the returned
 * list replaces the adapter's data, and BalanceAdapter binds each Balance's title and amount into
 * a balance_item row.
 */
package com.belratro.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belratro.R;
import com.belratro.dao.UserDao;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.user.model.Balance;
import com.belratro.ui.user.model.UserIdRequest;
import com.belratro.view.recyclerview.BaseRecyclerAdapter;
import com.belratro.view.recyclerview.CustomRecyclerView;
import com.belratro.view.recyclerview.RecyclerViewHolder;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

public class BalancePayActivity extends AppCompatActivity {

    private CustomRecyclerView mRecycleView;
    private BalanceAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_pay);
        // Makes the status bar translucent so the layout, including the top bar, draws beneath it.
        QMUIStatusBarHelper.translucent(this);

        QMUITopBar topBar = findViewById(R.id.topbar);
        topBar.addLeftImageButton(R.mipmap.left_white_back, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        topBar.setTitle("账号余额").setTextColor(ContextCompat.getColor(this, R.color.white));

        mRecycleView = findViewById(R.id.recycelerview);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data so the list can be shown before the request returns; setData fills
        // it later.
        adapter = new BalanceAdapter(this, null);
        mRecycleView.setAdapter(adapter);


        UserIdRequest userIdRequest = new UserIdRequest();
        // Assumes a logged-in user: the result of getLoginUser() is used without a null check.
        userIdRequest.setUserId(UserDao.getInstance().getLoginUser().userId);
        // The explicit type argument lets applySchedulers match the List<Balance> stream; the
        // RxSubscribe is given this activity and the loading message resource.
        SystemApi.userApiServer().accountBalance(userIdRequest).compose(RxHelper.<List<Balance>>applySchedulers())
                .subscribe(new RxSubscribe<List<Balance>>(this,R.string.dialog_message_loading) {
                    @Override
                    protected void onSuccess(List<Balance> balances) {
                        // A null result leaves the current list, empty at first, unchanged.
                        if (balances != null){
                            adapter.setData(balances);
                        }


                    }

                    @Override
                    protected void onError(String message) {

                    }
                });
    }

    class BalanceAdapter extends BaseRecyclerAdapter<Balance>{

        public BalanceAdapter(Context context, List<Balance> listDataSource) {
            super(context, listDataSource);
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, Balance item) {
            holder.getTextView(R.id.balance_title).setText(item.getTitle());
            // Converted with String.valueOf, so the value shows in its default text form, with no
            // currency symbol and no fixed decimals.
            holder.getTextView(R.id.balance_tv).setText(String.valueOf(item.getBalance()));
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.balance_item;
        }
    }


}
