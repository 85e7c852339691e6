/*
 * Shows two swipeable pages, a list of competition entries and a list of award certificates, and
 * can save a chosen certificate image to the photo gallery. The pager adapter builds each page's
 * list and starts that page's server request when the page is instantiated, so data loading
 * follows the pager rather than onCreate. Tapping a certificate opens a confirm dialog. Confirming
 * shows a progress dialog, fetches the image with getPic on a worker thread, and posts the bitmap
 * to the handler; on the main thread the handler writes the JPEG, registers it with the gallery
 * and closes the dialog. Tapping an entry either explains why its video cannot play or opens
 * VideoActivity.
 */
package com.belratro.ui.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.belratro.R;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.game.VideoActivity;
import com.belratro.ui.game.model.GameGert;
import com.belratro.ui.game.model.MyCreationList;
import com.belratro.util.ToastUtils;
import com.belratro.view.LoadingDialog;
import com.belratro.view.recyclerview.BaseRecyclerAdapter;
import com.belratro.view.recyclerview.CustomRecyclerView;
import com.belratro.view.recyclerview.RecyclerViewHolder;
import com.belratro.widget.CustomDialog;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MyTrophyActivity extends AppCompatActivity {

    /**
     * Bound to viewPager in initTab, so tab i follows page i.
     */
    private QMUITabSegment mTabSegment;
    private ViewPager viewPager;
    /**
     * The two inflated page layouts: index 0 is the entries page and index 1 the certificates
     * page. The pager adapter hands out these same instances, and instantiateItem uses the index
     * to pick which setup method runs.
     */
    private ArrayList<View> views = new ArrayList<>();

    private TrophyViewPayerAdapter mAdapter;

    /**
     * Replaced each time page 0 is instantiated; the item click listener reads items from it by
     * position.
     */
    private TropyAdapter tropyAdapter;//奖杯适配器

    /**
     * Replaced each time page 1 is instantiated; the confirm handler reads the tapped certificate
     * from it.
     */
    private CertificateAdapter certicateAdapter;

    /**
     * Message dialog for entries that cannot play, rebuilt on every such tap.
     */
    private CustomDialog mDialog;

    /**
     * Save-confirm dialog, rebuilt on every certificate tap; its confirm button starts the
     * download and then cancels it.
     */
    private CustomDialog mDialogDowLoad;

    /**
     * Progress dialog shown while a certificate is being saved; null whenever none is showing,
     * which showProgressDialog and closeDialog maintain.
     */
    private LoadingDialog loadingDialog;


    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs on the
     * main thread. This lets the worker thread in downloadInBackground hand back the bitmap while
     * the file write and dialog dismissal stay on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only downloadInBackground sends code 100. The message carries the downloaded bitmap,
            // or null if the download failed.
            if (msg.what == 100) {
                Bitmap bitmap = (Bitmap) msg.obj;
                // 下载失败时图片为空，不保存
                if (bitmap != null) {
                    onSaveBitmap(bitmap, MyTrophyActivity.this);
                }
                // Runs whether or not a file was written, so the progress dialog also goes away
                // after a failed download.
                closeDialog();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_trophy);
        QMUIStatusBarHelper.translucent(this);
        QMUITopBar mTopBar = findViewById(R.id.topbar);
        mTopBar.addLeftImageButton(R.mipmap.left_white_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopBar.setTitle("我的比赛").setTextColor(ContextCompat.getColor(this, R.color.white));

        QMUIStatusBarHelper.translucent(this);
        initTab();
    }

    /**
     * Inflates both pages first, adds the tabs in the same order as views so tab i matches page i,
     * and sets the adapter last; setting the adapter leads to instantiateItem, which loads each
     * page's data.
     */
    private void initTab() {
        mTabSegment = findViewById(R.id.tabsegment);
        // Inflated with no parent, so the ViewPager supplies the layout params when
        // instantiateItem adds the view.
        views.add(LayoutInflater.from(this).inflate(R.layout.my_tropy_item_layout, null));
        views.add(LayoutInflater.from(this).inflate(R.layout.my_certificate_layout, null));
        viewPager = findViewById(R.id.contentViewPager);

        QMUITabBuilder builder = mTabSegment.tabBuilder().setGravity(Gravity.CENTER);
        builder.setDynamicChangeIconColor(true);
        builder.setColor(getResources().getColor(R.color.text_color), getResources().getColor(R.color.select_color));
        // Passing false keeps the segment from building tabs from the adapter's page titles, so
        // the two tabs added below are the ones shown.
        mTabSegment.setupWithViewPager(viewPager, false);
        QMUITab entryTab = builder.setText("参赛项目").build(this);
        QMUITab certificateTab = builder.setText("我的证书").build(this);
        mTabSegment.addTab(entryTab);
        mTabSegment.addTab(certificateTab);
        // The entries page is selected first.
        mTabSegment.selectTab(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // With two pages and the pager's default offscreen limit of one, both pages are
        // instantiated, so both list requests start at once.
        mAdapter = new TrophyViewPayerAdapter(this);
        viewPager.setAdapter(mAdapter);


    }

    /**
     * 证书页面
     */
    private void setCertificateView(View view) {
        CustomRecyclerView customRecyclerView = view.findViewById(R.id.certificate_rc);

        customRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the list stays empty until onSuccess sets it.
        certicateAdapter = new CertificateAdapter(this,null);
        certicateAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // pos is captured by the confirm listener, so the certificate that was tapped is
                // the one saved.
                mDialogDowLoad = new CustomDialog(MyTrophyActivity.this);
                mDialogDowLoad.setCotentView("是否保存到本地相册");
                mDialogDowLoad.getConformTv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shown before the thread starts; the handler's message can only be
                        // handled after this click returns, so the dialog exists by the time
                        // closeDialog runs.
                        showProgressDialog("保存中...");
                        GameGert certicate = certicateAdapter.getItem(pos);
                        // The same URL the cell loads with Glide in CertificateAdapter.
                        downloadInBackground(certicate.getAwardCertUrl());

                        mDialogDowLoad.cancel();
                    }
                });
                mDialogDowLoad.getConformTv().setText("保存");
                mDialogDowLoad.getCancleTv().setText("取消");
                mDialogDowLoad.getCancleTv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialogDowLoad.cancel();
                    }
                });
                mDialogDowLoad.show();
            }
        });
        customRecyclerView.setAdapter(certicateAdapter);

        // A null list leaves the page empty, and onError does nothing, so a failed request also
        // leaves the page empty.
        SystemApi.gameApiServer().cerList().compose(RxHelper.applySchedulers()).subscribe(new RxSubscribe<List<GameGert>>(this, R.string.dialog_message_loading) {
            @Override
            protected void onSuccess(List<GameGert> gameGerts) {
                if(gameGerts!=null)
                certicateAdapter.setData(gameGerts);
            }

            @Override
            protected void onError(String msg) {

            }
        });
    }

    /**
     * 奖杯页面
     */
    private void setTropyView(View view) {
        CustomRecyclerView customRecyclerView = view.findViewById(R.id.tropy_rc);

        customRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        tropyAdapter = new TropyAdapter(this,null);
        tropyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                   // An IsCanPlay value of 2 blocks playback and shows a message; any other value
                   // opens the player. Status 3, which TropyAdapter shows as ended, changes the
                   // message from under review to expired.
                   if(tropyAdapter.getItem(position).getIsCanPlay()==2){
                       String msg="您的参赛视频在审核中，请稍后";
                       if(tropyAdapter.getItem(position).getStatus()==3){
                            msg="您的参赛视频已过期";
                       }
                       mDialog = new CustomDialog(MyTrophyActivity.this);
                       mDialog.setCotentView(msg);
                       mDialog.getConformTv().setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               mDialog.cancel();
                           }
                       });
                       mDialog.setOnlyButton();
                       mDialog.show();
                   }else {
                       // Sends the entry's video URL, a fixed title and type 1 as extras to
                       // VideoActivity.
                       Intent videoIntnet = new Intent(MyTrophyActivity.this, VideoActivity.class);
                       videoIntnet.putExtra("url", tropyAdapter.getItem(position).getCreationInternetUrl());
                       videoIntnet.putExtra("title", "视频播放");
                       videoIntnet.putExtra("type",1);
                       startActivity(videoIntnet);
                   }
            }
        });
        customRecyclerView.setAdapter(tropyAdapter);

        SystemApi.gameApiServer().myCreationList().compose(RxHelper.applySchedulers()).subscribe(new RxSubscribe<List<MyCreationList>>(this, R.string.dialog_message_loading) {
            @Override
            protected void onSuccess(List<MyCreationList> myCreationLists) {
                if(myCreationLists!=null)
                tropyAdapter.setData(myCreationLists);
            }

            @Override
            protected void onError(String msg) {

            }
        });


    }


    /**
     * 网络图片转换为bitmap
     *
     * @param url
     */
    private void downloadInBackground(String url) {
        Runnable networkTask = new Runnable() {
            @Override
            public void run() {
                // 在这里进行 http request.网络请求相关操作
                Bitmap bitmap = getPic(url);
                Message message = new Message();
                message.what = 100;
                message.obj = bitmap;
                handler.sendMessage(message);
            }
        };
        new Thread(networkTask).start();
    }

    //保存文件到指定路径
    private void onSaveBitmap(Bitmap bitmap, Context context) {
        String saveDir = Environment.getExternalStorageDirectory() + "/wang";
        File dir = new File(saveDir);
        // mkdir creates only the last folder level. If the folder still does not exist,
        // FileOutputStream throws FileNotFoundException, which is caught, and insertImage then
        // fails on the missing file, so no toast appears.
        if (!dir.exists()) {
            dir.mkdir();
        }
        String fileName = "olympic"+"_"+System.currentTimeMillis() + ".jpg";
        File file = new File(dir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; JPEG keeps no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
            ToastUtils.showLong(this,"已保存到相册");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
    }

    //将网络图片转换为bitmap
    private Bitmap getPic(String path) {
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(path).build();
            // Any failure returns null, including a bad URL, a network error or an empty body.
            // decodeStream also returns null for bytes that are not an image.
            // Closing the response releases its connection.
            try (Response response = client.newCall(request).execute()) {
                return BitmapFactory.decodeStream(response.body().byteStream());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Pages are the View objects from views themselves, which is why isViewFromObject compares by
     * identity.
     */
    private class TrophyViewPayerAdapter extends PagerAdapter {
        private Context mContext;

        public TrophyViewPayerAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            // Position 0 sets up the entries page; any other position sets up the certificates
            // page.
            if (position == 0) {
                setTropyView(views.get(position));
            } else {
                setCertificateView(views.get(position));
            }

            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view stays in views, so a later instantiateItem re-adds the same instance and
            // runs its setup again.
            container.removeView(views.get(position));
        }
    }

    /**
     * 证书适配器
     */
    class CertificateAdapter extends BaseRecyclerAdapter<GameGert> {

        public CertificateAdapter(Context context, List<GameGert> data) {
            super(context, data);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.certificate_image_layout;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, GameGert item) {
            // Each cell shows only the certificate image, loaded from its URL.
            Glide.with(holder.itemView.getContext()).load(item.getAwardCertUrl()).into(holder.getImageView(R.id.cert_img));
        }
    }

    /**
     * 奖杯适配器
     */
    class TropyAdapter extends BaseRecyclerAdapter<MyCreationList> {


        public TropyAdapter(Context context, List<MyCreationList> data) {
            super(context, data);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.game_list_item;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, MyCreationList item) {
            // Cells are recycled, so every call rebinds all the text and style fields it uses.
            Glide.with(holder.itemView.getContext()).load(item.getPicUrl()).into(holder.getImageView(R.id.game_item_img));
            holder.getTextView(R.id.game_item_title_tv).setText(item.getTitle());
            // Displays the start and end of the registration period joined by a dash.
            holder.getTextView(R.id.game_item_time_tv).setText("报名时间:" + item.getRegisterTimeBegin() +"-"+ item.getRegisterTimeEnd());
            holder.getTextView(R.id.game_status_tv).setVisibility(View.GONE);
            TextView tv = holder.getTextView(R.id.status_msg_tv);
            // The default style is reset before the switch because holders are recycled; without
            // it, a cell that showed an ended entry in grey would keep that style when bound to a
            // running one.
            tv.setBackgroundResource(R.drawable.header_bg_round);
            tv.setTextColor(getResources().getColor(R.color.white));

            TextView groupNameTv = holder.getTextView(R.id.game_item_title_group);
            groupNameTv.setVisibility(View.VISIBLE);
            groupNameTv.setText("参赛项目："+item.getGroupName());
            // Covers statuses outside 1 to 3; for example, status 0 shows 未开始 in the default
            // style.
            String statusText = "未开始";
            switch (item.getStatus()) {
                case 1:
                    statusText = "未开始";
                    break;
                case 2:
                    statusText = "进行中";
                    break;
                case 3:
                    statusText = "已结束";
                    tv.setTextColor(getResources().getColor(R.color.color_gray9));
                    tv.setBackgroundResource(R.drawable.finish_drawable_bg);
                    break;
            }
            tv.setText(statusText);
        }
    }


    /**
     * closeDialog always clears loadingDialog, so the null check always passes and every call
     * shows a new dialog with the given text.
     */
    public void showProgressDialog(String msg) {
        closeDialog();
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, msg);
            // Outside touches do not dismiss it, so it stays until the handler calls closeDialog.
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        }
    }

    /**
     * The field is cleared, also when the dialog was already cancelled, so that the next
     * showProgressDialog creates a fresh dialog.
     */
    public void closeDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
