/*
 * Plays one video from the "url" intent extra in an IjkVideoView driven by a
 * StandardVideoController, and tints the top bar and background when a "color" extra is given.
 * onCreate sets up the player with initPlayer and then calls startPlay, which does nothing when
 * the url is missing; tapping the start image hides it and starts playback again. Playback pauses
 * and resumes with the activity, and onDestroy releases the view and sets it to null. Each
 * configuration change reapplies AutoSize density scaling through refresh.
 */
package com.belratro.ui.game;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkPlayer;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.belratro.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import me.jessyan.autosize.AutoSizeCompat;

public class VideoActivity extends AppCompatActivity {

   private IjkVideoView videoView;
    private ProgressDialog dialog;
    private String url;
    private QMUITopBar mTopBar;
    private View mStartImage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        QMUIStatusBarHelper.translucent(this);//全透明状态栏
        mTopBar = findViewById(R.id.topbar);
        videoView = findViewById(R.id.video_view);
        mTopBar.addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        url = getIntent().getStringExtra("url");
        String color = getIntent().getStringExtra("color");
        if (!TextUtils.isEmpty(color)) {
            mTopBar.setBackgroundColor(Color.parseColor("#"+color));  //通过颜色值设置背景颜色
            findViewById(R.id.root_layout).setBackgroundColor(Color.parseColor("#"+color));
        }

            mTopBar.setTitle("视频播放").setTextColor(ContextCompat.getColor(this, R.color.white));
            // A second close control is inflated from site_item and placed on the right of the top
            // bar; tapping it finishes the activity, just like the back button.
            View view = LayoutInflater.from(this).inflate(R.layout.site_item,null);
            RelativeLayout.LayoutParams params = mTopBar.generateTopBarImageButtonLayoutParams();
            mTopBar.addRightView(view,R.id.right_img,params);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        mStartImage = findViewById(R.id.start_img);

        mStartImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStartImage.setVisibility(View.GONE);
                startPlay();
            }
        });




      // initPlayer runs first so that the custom player and the controller are already attached
      // when startPlay sets the URL and starts.
      initPlayer();
      startPlay();

    }


    private void initPlayer() {
        StandardVideoController controller = new StandardVideoController(this);
        // The anonymous IjkPlayer subclass keeps the library's default options from
        // super.setOptions and adds dns_cache_clear, with value 1, on top of them.
        IjkPlayer ijkPlayer = new IjkPlayer(this) {
            @Override
            public void setOptions() {
                super.setOptions();
                mMediaPlayer.setOption(1, "dns_cache_clear", 1L);
            }
        };


        videoView.setPlayerConfig(new PlayerConfig.Builder().setCustomMediaPlayer(ijkPlayer).build());
        videoView.setVideoController(controller);
    }


        private void startPlay() {
        // A null url skips playback and leaves the screen idle; an empty string still goes to
        // setUrl.
        if (url!=null) {
            videoView.setUrl(url);
            videoView.start();
            videoView.isFullScreen();
        }
    }




    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView!=null)
        videoView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView!=null)
        videoView.pause();
    }

    @Override
    public void onBackPressed() {
        // Back goes to the video view first, and the activity handles it only when the view
        // reports that it did not consume the press.
        if (!videoView.onBackPressed()) {
            super.onBackPressed();

        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refresh();

    }





    private void refresh() {
        int width = this.getResources().getDisplayMetrics().widthPixels;
        int height = this.getResources().getDisplayMetrics().heightPixels;
        // Screens taller than they are wide scale by width, and wider ones by height; 1080×1920
        // gives true and 1920×1080 gives false, and equal sides count as width-based.
        final boolean widthIsSmaller = width <= height;

        final Window window = getWindow();
        if (window != null) {
            final boolean isBaseOnWidth = widthIsSmaller;
            // The conversion is posted to the decor view's queue, so it runs after this
            // configuration callback has returned rather than inside it.
            window.getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    //适配前先隐藏DecorView
                    window.getDecorView().setVisibility(View.GONE);
                    // AutoSize recomputes the display density with 420 as the design size along
                    // the chosen side, so the layouts scale to the new orientation.
                    AutoSizeCompat.autoConvertDensity(VideoActivity.this.getResources(), 420, isBaseOnWidth);
                    //适配完成后，重新显示DecorView。
                    window.getDecorView().setVisibility(View.VISIBLE);

                }
            });
        }




    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView!=null){
            // Releasing frees the player, and nulling the field makes the null checks in onResume
            // and onPause skip the view afterwards.
            videoView.release();
            videoView=null;
        }

    }

    /**
     * A MediaController subclass whose three constructors only pass their arguments to the
     * matching parent constructors.
     */
    private class myController extends MediaController {


        public myController(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public myController(Context context, boolean useFastForward) {
            super(context, useFastForward);
        }

        public myController(Context context) {
            super(context);
        }
    }
    /**
     * Builds an indeterminate loading dialog that neither back nor an outside tap can dismiss,
     * gives it a custom window background and shows it at once; its cancel listener does nothing.
     */
    private void createDialog(){
        dialog=new ProgressDialog(this);
        dialog.setMessage("视频正在加载中...");
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_update_dialog);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
    dialog.show();


    }


}
