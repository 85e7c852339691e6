/*
 * Shows the list of entries for one icon passed in the launching intent, fetching them from the
 * home API when the screen is created. onCreate reads the IconBean, sets the top bar title from
 * its name, and sends the same bean as the query for getIconInfoList. The returned list goes to
 * InfoAdapter, which binds a picture, a title and a date for each row. Tapping a row opens a
 * notice screen with the icon name and that row's details URL, and both top bar buttons close the
 * screen.
 */
package com.belratro.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.belratro.ActivityManager;
import com.belratro.R;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.home.model.IconBean;
import com.belratro.ui.home.model.IconInfoBean;
import com.belratro.util.ToastUtils;
import com.belratro.view.recyclerview.BaseRecyclerAdapter;
import com.belratro.view.recyclerview.CustomRecyclerView;
import com.belratro.view.recyclerview.RecyclerViewHolder;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

public class IconInfoActivity extends AppCompatActivity {

    private CustomRecyclerView mRecylerView;
    private InfoAdapter adapter;
    /**
     * Read from the "icon" extra in onCreate; it supplies the title and is also the request body
     * for the list call.
     */
    private IconBean iconBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icon_info);
        QMUIStatusBarHelper.translucent(this);
        mRecylerView = findViewById(R.id.rc_container);
        iconBean = (IconBean) getIntent().getSerializableExtra("icon");
        // The launching intent must carry a non-null IconBean under "icon", since it is
        // dereferenced here. Its id is copied into iconId because this same object is sent as the
        // query below.
        iconBean.setIconId(iconBean.getId());
        QMUITopBar topBar = findViewById(R.id.topbar);
        topBar.addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IconInfoActivity.this.finish();
            }
        });
        topBar.setTitle(iconBean.getIconName()).setTextColor(ContextCompat.getColor(this,R.color.white));
        // Inflated without a parent; addRightView below attaches it to the top bar with the bar's
        // image-button layout params.
        View rightView = LayoutInflater.from(this).inflate(R.layout.site_item, null);
        topBar.addRightView(rightView, R.id.right_img, topBar.generateTopBarImageButtonLayoutParams());
        // The listener is on the whole inflated view, so a tap anywhere on it closes the screen,
        // just like the back button.
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IconInfoActivity.this.finish();
            }
        });
        // Starts with no list; onSuccess below fills it through setData.
        adapter = new InfoAdapter(this,null);
        mRecylerView.setLayoutManager(new LinearLayoutManager(this));
        mRecylerView.setAdapter(adapter);
        SystemApi.homeApiService().getIconInfoList(iconBean).compose(RxHelper.<List<IconInfoBean>>applySchedulers()).subscribe(new RxSubscribe<List<IconInfoBean>>(this) {
            @Override
            protected void onSuccess(List<IconInfoBean> model) {
                // A null result keeps the rows already shown.
                if (model != null) {
                    adapter.setData(model);
                }
            }

            // Failures leave the list as it is and tell the user why.
            @Override
            protected void onError(String msg) {
                ToastUtils.showShort(IconInfoActivity.this, msg);
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's current data, so the URL comes from the row the
                // user tapped.
                ActivityManager.startNoticeActivity(IconInfoActivity.this,iconBean.getIconName(),1,adapter.getItem(position).getNewsDetailsUrl());
            }
        });
    }
    class InfoAdapter extends BaseRecyclerAdapter<IconInfoBean> {

        private Context mContext;
        public InfoAdapter(Context context, List<IconInfoBean> list) {
            super(context, list);
            this.mContext= context;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, IconInfoBean item) {

            // Each bind starts a new Glide load into the row's ImageView, so a recycled row gets
            // this item's picture.
            Glide.with(mContext).load(item.getMobilePicUrl()).into(holder.getImageView(R.id.new_pic_img));
            // An empty or null title or date empties that TextView, which may hold another entry's.
            if (!TextUtils.isEmpty(item.getTitle())){
                holder.getTextView(R.id.new_title_tv).setText(item.getTitle());
            } else {
                holder.getTextView(R.id.new_title_tv).setText("");
            }
            if (!TextUtils.isEmpty(item.getNewsDate())){
                holder.getTextView(R.id.date_tv).setText(item.getNewsDate());
            } else {
                holder.getTextView(R.id.date_tv).setText("");
            }
        }

        @Override
        public int getItemLayoutId(int viewType) {
            // Every row uses this one layout, whatever viewType is.
            return R.layout.icon_info_item_layout;
        }
    }
}
