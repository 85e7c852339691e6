/*
 * Shows the details of one game entry passed in through the intent. onCreate reads the entry, a
 * background color and a cover image URL, tints the top bar and root layout, and then initView
 * wires the buttons. The play button hands the entry's video URL and color to VideoActivity. The
 * vote button posts a vote and refreshes the count from the server's reply, and the complaint
 * button collects text in a dialog before posting it. A static helper can pull a frame from the
 * remote video on a worker thread and post it to the image view through a main-thread handler.
 */
package com.belratro.ui.game;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.belratro.R;
import com.belratro.dao.UserDao;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.game.model.GameCreation;
import com.belratro.ui.game.model.SubmitRequest;
import com.belratro.ui.game.model.SubmitVoteRequest;
import com.belratro.ui.game.model.VoteResponse;
import com.belratro.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.HashMap;

public class GameWorksInfoActivity extends AppCompatActivity {

    /**
     * Typed as plain View because only its click listener is used.
     */
    private View complaintsTv;
    private ImageView mImg;
    private TextView votesTv;
    private View voteTv;
    private ImageView mStartImg;
    private ImageView voteImg;

    private String url;
    private String imgUrl;
    private String colorStr;

    /**
     * These keep their defaults (0, 0, null url) when no entry is passed, so both requests would
     * then send creation id 0.
     */
    private int id;
    private int votes;
    private boolean isVoted;


    private GameCreation gameCreation;

    /**
     * The handler is created while the activity is constructed on the main thread, so runnables
     * posted to it run on the UI thread, where views may be touched.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_works_info);

        QMUIStatusBarHelper.translucent(this);

        QMUITopBar bar = findViewById(R.id.topbar);

        gameCreation = (GameCreation) getIntent().getSerializableExtra("item");
        colorStr = getIntent().getStringExtra("color");
        imgUrl = getIntent().getStringExtra("imgUrl");

        // The "color" extra must be a hex color without the leading '#'; for example "FF5722"
        // becomes "#FF5722". A null or malformed value makes parseColor throw.
        bar.setBackgroundColor(Color.parseColor("#" + colorStr));
        findViewById(R.id.root_layout).setBackgroundColor(Color.parseColor("#" + colorStr));

        if (gameCreation != null) {
            id = gameCreation.getId();
            url = gameCreation.getCreationInternetUrl();
            votes = gameCreation.getVoteNumber();
        }

        bar.addLeftImageButton(R.mipmap.left_white_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        bar.setTitle("作品详细").setTextColor(ContextCompat.getColor(this, R.color.white));

        // This runs after the fields are filled, because initView displays votes and captures url
        // for the play button.
        initView();
    }


    private void initView() {
        mImg = findViewById(R.id.video_bg_img);
        votesTv = findViewById(R.id.votes_tv);
        voteTv = findViewById(R.id.vote_tv);
        mStartImg = findViewById(R.id.start_img);
        voteImg = findViewById(R.id.img_vote);

        complaintsTv = findViewById(R.id.complaints_tv);
        complaintsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(GameWorksInfoActivity.this);
                builder.setTitle("投诉")
                        .setPlaceholder("在此输入您的内容")
                        .setInputType(InputType.TYPE_CLASS_TEXT)
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("提交", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                CharSequence text = builder.getEditText().getText();
                                // An empty entry shows a toast and leaves the dialog open so the
                                // user can type again.
                                if (text != null && text.toString().length() > 0) {
                                    // The dialog is dismissed before the request starts, so the
                                    // loading indicator from setSubmit is not hidden behind it.
                                    dialog.dismiss();
                                    setSubmit(text.toString());
                                } else {
                                    Toast.makeText(getApplicationContext(), "请填入昵称", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .show();
            }
        });

        voteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setVote();
            }
        });

        mStartImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GameWorksInfoActivity.this, VideoActivity.class);
                // This is null when no entry was passed in.
                intent.putExtra("url", url);
                intent.putExtra("color", colorStr);
                startActivity(intent);
            }
        });
        // The count shown here is the entry's count at launch, for example "0" when no entry was
        // given; later only a successful vote updates it.
        votesTv.setText(String.valueOf(votes));
        // The image is loaded only for a non-empty URL; otherwise the layout's own image stays.
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(GameWorksInfoActivity.this).load(imgUrl).into(mImg);
        }

    }

    /**
     * The frame grab does network I/O, so it runs off the UI thread and only hands the finished
     * bitmap back through mHandler.
     */
    private class GetBitmapThread extends Thread {

        @Override
        public void run() {
            final Bitmap bitmap = getNetVideoBitmap(url);
            // When no frame could be read, whatever image is already shown stays unchanged.
            if (bitmap != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mImg.setImageBitmap(bitmap);
                    }
                });

            }
        }
    }

    private GetBitmapThread mThread;

    /**
     * Returns a frame from the remote video, or null if the source is rejected with
     * IllegalArgumentException. Any other throwable is rethrown unchecked.
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        try {
            Bitmap bitmap = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                //根据url获取缩略图
                HashMap<String, String> header = new HashMap<>();
                header.put("Accept-Encoding", "gzip, deflate, sdch");
                header.put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");
                // The header map is sent along with the request for the remote video.
                retriever.setDataSource(videoUrl, header);
                bitmap = retriever.getFrameAtTime();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                // The finally block runs whether or not a frame was found, so the native retriever
                // is freed on every path.
                retriever.close();
                retriever.release();
            }
            return bitmap;
        } catch (Throwable t) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (e.g. from close/release) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is unchecked because of
        // erasure. The original throwable therefore propagates with its real type.
        throw (T) thrown;
    }


    private void setVote() {
        SubmitVoteRequest requset = new SubmitVoteRequest();
        // This needs a logged-in user; the id comes from the user DAO at the moment of the click.
        requset.userId = UserDao.getInstance().getLoginUser().userId;
        requset.creationId = id;
        SystemApi.gameApiServer().submitVote(requset)
                .compose(RxHelper.<VoteResponse>applySchedulers())
                .subscribe(new RxSubscribe<VoteResponse>(this, R.string.dialog_message_loading) {
                    @Override
                    protected void onSuccess(VoteResponse model) {
                        // The count comes from the server's voteNumber rather than being
                        // incremented locally, and the icon switches to the finished-vote image.
                        ToastUtils.showShort(GameWorksInfoActivity.this, "投票成功!该比赛每个作品每天可以投票3次，谢谢");
                        voteImg.setImageResource(R.mipmap.vote_finish_icon);
                        votesTv.setText(model.voteNumber + "");
                    }

                    @Override
                    protected void onError(String msg) {
                        // An empty server message is replaced with a default failure text so the
                        // toast is never blank.
                        if (TextUtils.isEmpty(msg)) {
                            msg = "提交失败";
                        }
                        ToastUtils.showLong(GameWorksInfoActivity.this, msg);
                    }
                });
    }

    /**
     * 投诉
     */
    private void setSubmit(String complainText) {
        SubmitRequest requset = new SubmitRequest();
        requset.userId = UserDao.getInstance().getLoginUser().userId;
        requset.creationId = id;
        requset.complainText = complainText;
        // This follows the same request, loading and toast pattern as setVote, but the success
        // reply is a plain String that is not read.
        SystemApi.gameApiServer().submitComplaint(requset)
                .compose(RxHelper.<String>applySchedulers())
                .subscribe(new RxSubscribe<String>(this, R.string.dialog_message_loading) {
                    @Override
                    protected void onSuccess(String model) {
                        ToastUtils.showShort(GameWorksInfoActivity.this, "投诉成功");
                    }

                    @Override
                    protected void onError(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            msg = "投诉失败";
                        }
                        ToastUtils.showLong(GameWorksInfoActivity.this, msg);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消线程
        if (mThread != null) {
            mThread.interrupt();
        }
    }
}
