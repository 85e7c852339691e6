/*
 * Shows one competition item's four stages as tappable cards: notice, registration, voting and
 * result. onCreate requires the ItemGame from the "item" extra, tints the top bar and root with
 * its color code, binds the views, then requests getItemDetails. loadDate stores the reply in
 * mGameInfo and derives each stage's label by comparing its dates with today through isBeforTime
 * and isAfterTime. onClick uses the same flags and date checks to decide whether a card opens
 * NoticeActivity, a confirm dialog leading to UpdateImageActivity or VoteActivity, or only shows a
 * toast. mItemGame supplies the id and color throughout, while mGameInfo holds the server's dates,
 * flags and URLs.
 */
package com.belratro.ui.game;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.belratro.ActivityManager;
import com.belratro.R;
import com.belratro.dao.UserDao;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.game.model.ItemGame;
import com.belratro.ui.game.model.ItemGameInfo;
import com.belratro.ui.game.model.RequestGame;
import com.belratro.ui.reservation.NoticeActivity;
import com.belratro.util.DateUtil;
import com.belratro.util.ToastUtils;
import com.belratro.util.UIHelper;
import com.belratro.view.shadow.ShadowLinearLayout;
import com.belratro.widget.CustomDialog;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GameItemInfoActivity extends AppCompatActivity implements View.OnClickListener {

    private ShadowLinearLayout gameApplyItem1;
    private TextView gameItem1TitleTv;
    private ShadowLinearLayout gameApplyItem2;
    private TextView gameItem2TitleTv;
    private TextView gameItem2TimeTv;
    private ShadowLinearLayout gameApplyItem3;
    private TextView gameItem3TitleTv;
    private TextView gameItem3TimeTv;
    private TextView runningTv;
    private TextView applyPersionTv;
    private ShadowLinearLayout gameApplyItem4;
    private TextView gameItemTitleTv;
    private TextView gameItemTimeTv;
    private QMUIRadiusImageView gameItemImg;
    /**
     * Set once in onCreate from the intent and never null afterwards, since onCreate finishes and
     * returns when it is missing.
     */
    private ItemGame mItemGame;
    private ItemGameInfo mGameInfo;
    /**
     * Replaced on every registration tap; the listeners reach the dialog through this field, so
     * they act on the newest one.
     */
    private CustomDialog mDialog;
    private TextView item2StatusTv;
    private TextView item4StatusTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_item_info);
        QMUIStatusBarHelper.translucent(this);
        QMUITopBar mTopBar = findViewById(R.id.topbar);
        // This is null when the caller set no "item" extra; the early return keeps every later
        // line from dereferencing it.
        mItemGame = (ItemGame) getIntent().getSerializableExtra("item");
        if (mItemGame == null) {
            ToastUtils.showShort(this, "暂无项目信息");
            finish();
            return;
        }

        // The code is stored without #, so one is prefixed before Color.parseColor.
        mTopBar.setBackgroundColor(Color.parseColor("#" + mItemGame.getColorCode()));
        findViewById(R.id.root_layout).setBackgroundColor(Color.parseColor("#" + mItemGame.getColorCode()));

        mTopBar.addLeftImageButton(R.mipmap.left_white_back, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());
        mTopBar.setTitle(mItemGame.getTitle()).setTextColor(ContextCompat.getColor(this, R.color.white));

        initView();

        RequestGame requestGame = new RequestGame();
        // Only the item id is sent; the detail reply supplies the dates, flags and URLs.
        requestGame.itemId = mItemGame.getId();

        SystemApi.gameApiServer().getItemDetails(requestGame)
                .compose(RxHelper.applySchedulers())
                .subscribe(new RxSubscribe<ItemGameInfo>(this, R.string.dialog_message_loading) {
                    @Override
                    protected void onSuccess(ItemGameInfo data) {
                        loadDate(data);
                    }

                    @Override
                    protected void onError(String message) {
                        ToastUtils.showShort(GameItemInfoActivity.this, message);
                    }
                });
    }

    /**
     * Caches view references and routes all four cards to this activity's onClick; it must run
     * before any loadDate call so the fields are set.
     */
    private void initView() {
        gameItemImg = findViewById(R.id.game_item_img);
        gameApplyItem1 = findViewById(R.id.game_apply_item1);
        gameItem1TitleTv = findViewById(R.id.game_item1_title_tv);
        gameApplyItem2 = findViewById(R.id.game_apply_item2);
        gameItem2TitleTv = findViewById(R.id.game_item2_title_tv);
        gameItem2TimeTv = findViewById(R.id.game_item2_time_tv);
        gameApplyItem3 = findViewById(R.id.game_apply_item3);
        gameItem3TitleTv = findViewById(R.id.game_item3_title_tv);
        gameItem3TimeTv = findViewById(R.id.game_item3_time_tv);
        runningTv = findViewById(R.id.running_tv);
        applyPersionTv = findViewById(R.id.apply_persion_tv);
        gameApplyItem4 = findViewById(R.id.game_apply_item4);
        gameItemTitleTv = findViewById(R.id.game_item_title_tv);
        gameItemTimeTv = findViewById(R.id.game_item_time_tv);
        item2StatusTv=findViewById(R.id.item2_status_tv);
        item4StatusTv=findViewById(R.id.item4_status_tv);
        gameApplyItem1.setOnClickListener(this);
        gameApplyItem2.setOnClickListener(this);
        gameApplyItem3.setOnClickListener(this);
        gameApplyItem4.setOnClickListener(this);
    }

    /**
     * mGameInfo is assigned only here, and onClick reads it; until then taps do nothing. A null
     * reply leaves the layout text and mGameInfo unchanged.
     */
    private void loadDate(ItemGameInfo data) {
        if (data == null) {
            return;
        }
        mGameInfo = data;
        Glide.with(this).load(data.getPicUrl()).into(gameItemImg);
        gameItemTitleTv.setText(data.getNoticeDescription());
        gameItem1TitleTv.setText(data.getTitle());
        gameItem2TitleTv.setText(data.getTitle());
        gameItem3TitleTv.setText(data.getTitle());
        // Dates are shown as received from the server, joined by an em dash.
        gameItem2TimeTv.setText("报名时间:" + data.getRegisterTimeBegin() + "—" + data.getRegisterTimeEnd());
        gameItem3TimeTv.setText("投票时间:" + data.getVoteTimeBegin() + "—" + data.getVoteTimeEnd());
        gameItemTimeTv.setText("公示日期:" + data.getResultTime());
        applyPersionTv.setText(data.getRegisterNum() + "人报名");
        // The color comes from the list item, not the detail reply, so both screens use the same
        // tint.
        applyPersionTv.setTextColor(Color.parseColor("#" + mItemGame.getColorCode()));



        // Defaults are set first, so any branch below that changes nothing leaves these texts in
        // place.
        item2StatusTv.setText("报名中");
        item4StatusTv.setText("未开始");
        runningTv.setText("未开始");
        boolean yes;
        // For registration, the flag wins. Otherwise an end date before today shows 已结束, and an
        // end date of today or later keeps 报名中.
        if(data.isBeginRegister()){
            item2StatusTv.setText("报名中");
        }else {
            yes=isBeforTime(data.getRegisterTimeEnd());
            if(yes){
                item2StatusTv.setText("已结束");
            }
        }
        // For voting with the flag off, a past end shows 已结束, a begin date after today shows 未开始,
        // and a window covering today shows 投票中. A begin date of tomorrow gives 未开始, while a begin
        // date of today gives 投票中 because isAfterTime is false for the same day.
        if(data.isBeginVote()){
            runningTv.setText("投票中");
        }else{
            yes=isBeforTime(data.getVoteTimeEnd());
            if(yes){
                runningTv.setText("已结束");
            }else {

                yes = isAfterTime(data.getVoteTimeBegin());
                if (yes) {
                    runningTv.setText("未开始");
                }else {
                    runningTv.setText("投票中");
                }
            }
        }

        // For the result, judging outranks showResult; with both off, only a past result date
        // changes the default 未开始 to 已结束.
        if(data.isJudging()){
            item4StatusTv.setText("评判中");
        }else {
            if(data.isShowResult()){
                item4StatusTv.setText("公示中");
            }else{
                yes=isBeforTime(data.getResultTime());
                if(yes){
                    item4StatusTv.setText("已结束");
                }
            }
        }


        TextView item1NoticTv=findViewById(R.id.item1_notic_tv);
        TextView item2NoticTv=findViewById(R.id.item2_notic_tv);
        TextView item3NoticTv=findViewById(R.id.item3_notic_tv);
        TextView item4NoticTv=findViewById(R.id.item4_notic_tv);

        // Every notice label and status badge gets the item's color each time details load.
        UIHelper.setViewBackgroundColor(item1NoticTv,"#"+mItemGame.getColorCode());
        UIHelper.setViewBackgroundColor(item2NoticTv,"#"+mItemGame.getColorCode());
        UIHelper.setViewBackgroundColor(item3NoticTv,"#"+mItemGame.getColorCode());
        UIHelper.setViewBackgroundColor(item4NoticTv,"#"+mItemGame.getColorCode());
        UIHelper.setViewBackgroundColor(item2StatusTv,"#"+mItemGame.getColorCode());
        UIHelper.setViewBackgroundColor(item4StatusTv,"#"+mItemGame.getColorCode());
        UIHelper.setViewBackgroundColor(runningTv,"#"+mItemGame.getColorCode());

    }

    /**
     * Compares whole days: both today and time are parsed with the yyyy-MM-dd pattern, and the
     * method is true only if time falls on an earlier day, so today itself gives false. A null or
     * unparseable time throws inside the try and also returns false, so callers treat it as not
     * yet passed.
     */
    public boolean isBeforTime(String time) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date nowDate = sdf.parse(DateUtil.formatDateStr(System.currentTimeMillis()));
            Date finishDate=sdf.parse(time);
            if(finishDate.before(nowDate)){
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Mirrors isBeforTime and is true only when time falls on a later day than today. The same
     * day, null or unparseable input gives false, so a vote begin date of today counts as started.
     */
    public boolean isAfterTime(String time) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date nowDate = sdf.parse(DateUtil.formatDateStr(System.currentTimeMillis()));
            Date finishDate=sdf.parse(time);
            if(finishDate.after(nowDate)){
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (mGameInfo == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.game_apply_item1:
                Intent intent = new Intent(GameItemInfoActivity.this, NoticeActivity.class);
                intent.putExtra("url", mGameInfo.getNoticeUrl());
                intent.putExtra("title", "比赛通知");
                intent.putExtra("type", 1);
                intent.putExtra("color", mItemGame.getColorCode());
                startActivity(intent);
                // 比赛通知
                break;
            case R.id.game_apply_item2:
                // With the flag off, only an end date before today stops the tap; any other date
                // falls through to the profile check.
                if(!mGameInfo.isBeginRegister()){
                    boolean yes=isBeforTime(mGameInfo.getRegisterTimeEnd());
                    if(yes){
                        ToastUtils.showLong(this,"报名已结束");
                        return;
                    }
                }
                // When needComplInfo is 1, startConfirmUserInfoActivity opens instead of the
                // dialog.
                if (UserDao.getInstance().getLoginUser().needComplInfo == 1) {
                    ActivityManager.startConfirmUserInfoActivity(this, 1);
                    return;
                }
                // A new dialog is built on each tap. Confirming cancels it and opens
                // UpdateImageActivity with the same ItemGame, while cancelling only closes it.
                mDialog = new CustomDialog(this);
                mDialog.getConformTv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.cancel();
                        Intent intent_item = new Intent(GameItemInfoActivity.this, UpdateImageActivity.class);
                        intent_item.putExtra("item", mItemGame);
                        startActivity(intent_item);
                    }
                });
                mDialog.getCancleTv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.cancel();
                    }
                });

                mDialog.show();

                // 报名
                break;
            case R.id.game_apply_item3:
                // 投票
                if(!mGameInfo.isBeginVote()){
                    // With the flag off, a begin date after today and an end date before today
                    // each stop the tap with their own toast; a window covering today goes on to
                    // VoteActivity.
                    boolean yes=isAfterTime(mGameInfo.getVoteTimeBegin());
                    if(yes){
                        ToastUtils.showLong(this,"投票未开始");
                        return;
                    }

                    yes=isBeforTime(mGameInfo.getVoteTimeEnd());
                    if(yes){
                        ToastUtils.showLong(this,"投票已结束");
                        return;
                    }
                }

                Intent intent_vote = new Intent(GameItemInfoActivity.this, VoteActivity.class);
                intent_vote.putExtra("item", mItemGame);
                startActivity(intent_vote);
                break;
            case R.id.game_apply_item4:
                // Unlike the other cards, the result card needs showResult to be set. Without it,
                // the tap only shows a toast: 已结束 for a past result date and 未开始公示 otherwise.
                if(!mGameInfo.isShowResult()){
                    boolean yes=isBeforTime(mGameInfo.getResultTime());
                    if(yes){
                        ToastUtils.showLong(this,"已结束");
                    }else {
                        ToastUtils.showLong(this,"未开始公示");
                    }

                    return;
                }
                // Reuses NoticeActivity with the result URL, type 1 and the item color, as the
                // notice card does.
                Intent intent_result = new Intent(GameItemInfoActivity.this, NoticeActivity.class);
                intent_result.putExtra("url", mGameInfo.getResultUrl());
                intent_result.putExtra("title", "成绩公示");
                intent_result.putExtra("type", 1);
                intent_result.putExtra("color", mItemGame.getColorCode());
                startActivity(intent_result);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mDialog is null unless the registration card was tapped; cancelling keeps a shown dialog
        // from staying attached to a finished activity.
        if(mDialog!=null){
            mDialog.cancel();
        }
    }
}
