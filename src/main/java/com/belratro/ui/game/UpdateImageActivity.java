/*
 * Screen for uploading a promotional picture for one competition item, opened with an ItemGame
 * under the "item" extra. onCreate themes the bar and background with the item's colour, then
 * fetches the match conditions. initDate turns them into individual and/or team radio buttons and
 * a group spinner, or a closing notice when neither kind of group exists. The author name, the
 * agreement checkbox and the chosen picture each set a flag, and updateButtonBg dims the upload
 * button until all three are set. A tap on the button checks the inputs again, sends a multipart
 * request and, on success, opens the video upload screen with the new creation id.
 */
package com.belratro.ui.game;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.belratro.R;
import com.belratro.dao.UserDao;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.game.model.ItemGame;
import com.belratro.ui.game.model.RequestGame;
import com.belratro.ui.game.model.UpdateParmtion;
import com.belratro.ui.game.model.updateImageValue;
import com.belratro.ui.reservation.NoticeActivity;
import com.belratro.util.ToastUtils;
import com.belratro.view.SelectPictureManager;
import com.belratro.widget.CustomDialog;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 参赛作品上传-page1
 */
public class UpdateImageActivity extends AppCompatActivity implements View.OnClickListener {
    private QMUITopBar topbar;
    private LinearLayout item1,item2;
    private RadioButton mIndividualButton,mTeamButton;
    private Spinner  mSpinner;
    /**
     * Path of the picture returned by SelectPictureManager; stays null until a picture is chosen,
     * and uploadImg reads it as a file path.
     */
    private String imagePath;
    private EditText edtName;
    private CheckBox agreeCheckBox;
    private TextView updateTv;
    private SelectPictureManager mSelectPicture;
    private ImageView mImageView,mUpdateImg;
    private ItemGame mItemGame;
    private UpdateParmtion mUpdateParmtion;
    private CustomDialog mDialog;
    /**
     * Flags for the three conditions updateButtonBg checks: a picture chosen, a non-empty author
     * name and the agreement ticked.
     */
    private boolean selectImg,nameInput,isChecked;
    /**
     * Id of the chosen group, where -1 means none; onClick refuses to upload while it is -1.
     */
    private int selectId=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_image);
        QMUIStatusBarHelper.translucent(this);
        QMUITopBar qmuiTopBar=findViewById(R.id.topbar);
        // The launching intent must carry an ItemGame under "item"; its colour code and id are
        // read below and again during upload.
        mItemGame= (ItemGame) getIntent().getSerializableExtra("item");
        // The colour code is stored without '#', so one is prepended here; a value
        // Color.parseColor cannot read throws IllegalArgumentException.
        qmuiTopBar.setBackgroundColor(Color.parseColor("#"+mItemGame.getColorCode()));
        findViewById(R.id.root_layout).setBackgroundColor(Color.parseColor("#"+mItemGame.getColorCode()));
        qmuiTopBar.setTitle("上传宣传图片").setTextColor(ContextCompat.getColor(this, R.color.white));
        qmuiTopBar.addLeftImageButton(R.mipmap.left_white_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateImageActivity.this.finish();
            }
        });

        // Must run after mItemGame is read, because initView colours the agreement text with it,
        // and before the request, because initDate adds views to item1 and item2.
        initView();
        updateTv.setOnClickListener(this);

        RequestGame requestGame=new RequestGame();
        requestGame.itemId=mItemGame.getId();
        // mUpdateParmtion is assigned only inside initDate, which runs only when this request
        // succeeds. On error only the message is shown: nothing is filled in and no project type
        // or group is shown.
        SystemApi.gameApiServer().getMatchInformation(requestGame)
                .compose(RxHelper.applySchedulers())
                .subscribe(new RxSubscribe<UpdateParmtion>(this, R.string.dialog_message_loading) {
                    @Override
                    protected void onSuccess(UpdateParmtion data) {
                        initDate(data);
                    }
                    @Override
                    protected void onError(String message) {
                        ToastUtils.showShort(UpdateImageActivity.this, message);
                    }
                });

    }

    /**
     * Binds the views and wires the name watcher and the agreement checkbox; the upload button's
     * click listener is set by the caller.
     */
    private void initView(){
        topbar=findViewById(R.id.topbar);
        edtName=findViewById(R.id.edt_name);
        agreeCheckBox=findViewById(R.id.agree_cbx);
        updateTv=findViewById(R.id.update_tv);
        mImageView=findViewById(R.id.img_pic);
        mSpinner=findViewById(R.id.group_spinner);
        mUpdateImg=findViewById(R.id.select_img);
        item1=findViewById(R.id.item1);
        item2=findViewById(R.id.item2);
        mUpdateImg.setOnClickListener(this);

        // Only the empty/non-empty transitions matter, so the button state is refreshed once per
        // transition, not on every keystroke.
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.length()>0){ //输入框有文本内容时，刷新按钮状态
                    if(nameInput)return;
                    nameInput=true;
                }else { //输入框无文本内容时，刷新按钮状态
                    if(!nameInput)return;
                    nameInput=false;
                }
                updateButtonBg();
            }
        });
        //获取协议
        agreeCheckBox.setOnCheckedChangeListener(compoundButtonListener);
        SpannableString sp = new SpannableString("同意《比赛要求》");
        // The span runs from the third character to the end, so only the title in brackets takes
        // the item colour and the word before it keeps the default colour.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#"+mItemGame.getColorCode())), 2,8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreeCheckBox.setText(sp, TextView.BufferType.SPANNABLE);
    }

    /**
     * Set once the requirements page has been opened from the checkbox, so it opens at most once
     * per screen instance.
     */
    private boolean isRead;
    CompoundButton.OnCheckedChangeListener compoundButtonListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The first toggle once the conditions have loaded opens the requirements page. isRead
            // then stays true, so later toggles only update the checked state.
            if(!isRead&&mUpdateParmtion!=null){
                Intent intent=new Intent(UpdateImageActivity.this, NoticeActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("title","比赛要求");
                intent.putExtra("url",mUpdateParmtion.getAgreementUrl());
                intent.putExtra("color",mItemGame.getColorCode());
                startActivity(intent);
                isRead=true;
            }
            UpdateImageActivity.this.isChecked= isChecked;
            updateButtonBg();
        }
    };
    /**
     * Changes only the look of the button: it stays clickable, and onClick repeats the checks and
     * shows a message for the first one that fails.
     */
    private void updateButtonBg(){
        if(selectImg&&nameInput&&isChecked)
            updateTv.setAlpha(1);
        else
            updateTv.setAlpha(0.6f);
    }

    /**
     * Keeps the conditions for later use by the listeners, then chooses one of four layouts
     * depending on which group lists are non-empty. A null list counts as empty.
     */
    private void initDate(UpdateParmtion data) {
        mUpdateParmtion=data;
        boolean isIndividual=null!=data.getIndividualGroup()&&data.getIndividualGroup().size()>0;
        boolean isTeam=null!=data.getTeamGroup()&&data.getTeamGroup().size()>0;
        // With no group of either kind there is nothing to choose, so a non-cancelable dialog with
        // a single button is shown, and that button closes both the dialog and the screen.
        if(!isIndividual&&!isTeam){
            //弹框
            mDialog=new CustomDialog(this);
            mDialog.setCotentView("您的参赛视频已上传，谢谢！");
            mDialog.setCancelable(false);
            mDialog.getConformTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.cancel();
                    finish();
                }
            });
            mDialog.setOnlyButton();
            mDialog.show();
        }else if(isIndividual&&isTeam){
            mIndividualButton=new RadioButton(this);
            mIndividualButton.setTextColor(getResources().getColor(R.color.content_text_color));
            mIndividualButton.setTextSize(14);
            mIndividualButton.setText("个人项目");
            mTeamButton=new RadioButton(this);
            mTeamButton.setTextColor(getResources().getColor(R.color.content_text_color));
            mTeamButton.setTextSize(14);
            mTeamButton.setText("团体项目");
            // Checked before any listener is attached, so this initial state fires no callback;
            // the spinner starts with the individual groups to match.
            mIndividualButton.setChecked(true);
            item1.addView(mIndividualButton);
            item2.addView(mTeamButton);
            // Only the unchecked button needs the listener: tapping an already checked RadioButton
            // does not uncheck it, so the checked one never fires.
            mTeamButton.setOnCheckedChangeListener(listener);
            ArrayList<String> list=new ArrayList<>();
            for(int i=0;i<mUpdateParmtion.getIndividualGroup().size();i++)
                list.add(mUpdateParmtion.getIndividualGroup().get(i).getGroupName());
            setSpinner(list);
        }else if(isIndividual){
            mIndividualButton=new RadioButton(this);
            mIndividualButton.setTextColor(getResources().getColor(R.color.content_text_color));
            mIndividualButton.setTextSize(14);
            mIndividualButton.setText("个人项目");
            item1.addView(mIndividualButton);
            // Only one button exists here, so it is checked and listed with the individual groups.
            mIndividualButton.setChecked(true);
            mIndividualButton.setOnCheckedChangeListener(listener);
            ArrayList<String> list=new ArrayList<>();
            for(int i=0;i<mUpdateParmtion.getIndividualGroup().size();i++)
                list.add(mUpdateParmtion.getIndividualGroup().get(i).getGroupName());
            setSpinner(list);
        }else if(isTeam){
            mTeamButton=new RadioButton(this);
            mTeamButton.setTextColor(getResources().getColor(R.color.content_text_color));
            mTeamButton.setTextSize(14);
            mTeamButton.setText("团体项目");
            item1.addView(mTeamButton);
            mTeamButton.setChecked(true);
            ArrayList<String> list=new ArrayList<>();
            for(int i=0;i<mUpdateParmtion.getTeamGroup().size();i++)
                list.add(mUpdateParmtion.getTeamGroup().get(i).getGroupName());
            setSpinner(list);
        }
    }
    /**
     * Called when a button is tapped and becomes checked. It sets the other button to the opposite
     * state, then refills the spinner for whichever button is now checked.
     */
    private CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // Both listeners are detached before the other button's state is changed, so that
            // setChecked does not call back into this listener. Afterwards the listener is
            // attached only to the button that is now unchecked, which is the only one a tap can
            // change. For example, tapping team unchecks individual and moves the listener onto
            // individual.
            if(buttonView==mIndividualButton){
                mIndividualButton.setOnCheckedChangeListener(null);
                mTeamButton.setOnCheckedChangeListener(null);
                mTeamButton.setChecked(!isChecked);
                mTeamButton.setOnCheckedChangeListener(listener);
            }else{
                mTeamButton.setOnCheckedChangeListener(null);
                mIndividualButton.setOnCheckedChangeListener(null);
                mIndividualButton.setChecked(!isChecked);
                mIndividualButton.setOnCheckedChangeListener(listener);
            }
            // Switching type rebuilds the spinner, which shows the placeholder, so no group is
            // chosen until one is picked.
            if(mTeamButton==null||mIndividualButton==null)return;
            if(mTeamButton.isChecked()){
                ArrayList<String> list=new ArrayList<>();
                for(int i=0;i<mUpdateParmtion.getTeamGroup().size();i++)
                    list.add(mUpdateParmtion.getTeamGroup().get(i).getGroupName());
                // The old id belongs to the other kind's list, so it is cleared before the new
                // list is shown.
                selectId=-1;
                setSpinner(list);
            }else{
                ArrayList<String> list=new ArrayList<>();
                for(int i=0;i<mUpdateParmtion.getIndividualGroup().size();i++)
                    list.add(mUpdateParmtion.getIndividualGroup().get(i).getGroupName());
                selectId=-1;
                setSpinner(list);
            }
        }
    };

    /**
     * Adds a placeholder at the front of the caller's list, so spinner position n maps to group
     * index n - 1. The list passed in is changed as a result.
     */
    private void setSpinner(ArrayList<String> list) {
        list.add(0,"请选择比赛项目");
        ArrayAdapter adapter=new ArrayAdapter(this,R.layout.bg_arrow_up,list);
        adapter.setDropDownViewResource(R.layout.bg_arrow_down);
        mSpinner.setAdapter(adapter);
        // Shows the placeholder. The listener below is replaced on every call, so its lookups
        // always use the current radio state.
        mSpinner.setSelection(0);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the placeholder and leaves selectId as it was, -1 until a real
                // group is picked. For example, position 3 selects group index 2.
                if(position==0)return;
                position--;
                // Reads the same position from the list of whichever button is checked; the two
                // checks are not exclusive in code, but the listener above keeps at most one
                // button checked.
                if(mIndividualButton!=null&&mIndividualButton.isChecked()){
                    selectId=mUpdateParmtion.getIndividualGroup().get(position).getId();
                }
                if(mTeamButton!=null&&mTeamButton.isChecked()){
                    selectId=mUpdateParmtion.getTeamGroup().get(position).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * After the default handling, a notice dialog that is still showing is cancelled and the
     * screen is finished.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(mDialog!=null&&mDialog.isShowing()){
            mDialog.cancel();
            this.finish();
        }
    }

    @Override
    public void onClick(View view) {
        // The picture button opens the picker; the upload button runs the checks below in order
        // and stops at the first failure.
        switch (view.getId()){
            case R.id.select_img:
                initTakePicture();
                if (mSelectPicture != null) {
                    mSelectPicture.choosePhoto();
                }
                break;
            case R.id.update_tv:
                if(TextUtils.isEmpty(edtName.getText().toString())){
                    ToastUtils.showShort(this,"请输入作者名称");
                    break;
                }
                if(!agreeCheckBox.isChecked()){
                    ToastUtils.showShort(this,"请同意比赛要求");
                    break;
                }
                if(TextUtils.isEmpty(imagePath)){
                    ToastUtils.showShort(this,"请选择上传图片");
                    break;
                }
                if(selectId==-1){
                    ToastUtils.showShort(this,"请选择比赛项目");
                    break;
                }
                // The flags used by updateButtonBg are not consulted here; only these direct
                // checks guard the upload.
                uploadImg(imagePath);
                break;
        }
    }

    /**
     * Creates the picture manager on first use and checks permission again on each later tap; it
     * is configured once, uncropped, with output size 1280 by 720 and continuous mode set.
     */
    private void initTakePicture() {
        if (mSelectPicture != null) {
            mSelectPicture.checkPermission();
            return;
        }
        mSelectPicture = new SelectPictureManager(this);
        mSelectPicture.checkPermission();
        mSelectPicture.setPictureSelectListner(new SelectPictureManager.PictureSelectListner() {
            @Override
            public void onPermission(boolean isAllGranted) {
            }

            @Override
            public void onPictureSelect(String path) {
                // A chosen picture hides the picker button, sets the picture flag and shows a
                // preview with Glide.
                imagePath = path;
                mUpdateImg.setVisibility(View.GONE);
                selectImg=true;
                updateButtonBg();
                if (imagePath != null) {
                    Glide.with(UpdateImageActivity.this)
                            .load(imagePath)
                            .into(mImageView);
                }
            }

            @Override
            public void throwError(Exception e) {
                ToastUtils.showShort(UpdateImageActivity.this, e.toString());
            }
        });
        mSelectPicture.setNeedCrop(false);
        mSelectPicture.setOutPutSize(1280, 720);
        mSelectPicture.setContinuous(true);
    }

    //上传数据
    public void uploadImg(String filepath) {
        // Builds the multipart request: the image under form field "file" with its own file name,
        // plus text parts for the author name, the group id, the game item id and the logged-in
        // user's id.
        File file = new File(filepath);
        // 创建 RequestBody 对象，用于包装要上传的文件
        RequestBody requestFile = RequestBody.create(
                MediaType.parse("image/jpg"), file);
// 创建 MultipartBody.Part 对象，用于传递文件
        MultipartBody.Part imagePart =MultipartBody.Part.createFormData("file",file.getName(),requestFile);
        RequestBody competitionCreationName = RequestBody.create(
                MediaType.parse("multipart/form-data"), edtName.getText().toString());
        // selectId is sent as decimal text; onClick has already ruled out -1.
        RequestBody itemGroupId = RequestBody.create(
                MediaType.parse("multipart/form-data"), ""+selectId);
        RequestBody competitionGameItemId = RequestBody.create(
                MediaType.parse("multipart/form-data"), ""+mItemGame.getId());
        // Needs a logged-in user from UserDao.
        RequestBody userId = RequestBody.create(
                MediaType.parse("multipart/form-data"), UserDao.getInstance().getLoginUser().userId);
        SystemApi.gameApiServer().registerCreationPic(imagePart,competitionCreationName,itemGroupId,competitionGameItemId,userId)
                .compose(RxHelper.applySchedulers())
                .subscribe(new RxSubscribe<updateImageValue>(this, R.string.update_message) {
                    @Override
                    protected void onSuccess(updateImageValue data) {
                        // A null body counts as failure; otherwise the new creation id and the
                        // item colour go to the video upload screen, and this screen closes so
                        // Back does not return to a finished upload.
                        if(data!=null){
                                Intent intent=new Intent(UpdateImageActivity.this,UpdateVieoActivity.class);
                                intent.putExtra("id",data.competitionCreationId);
                                intent.putExtra("color",mItemGame.getColorCode());
                                startActivity(intent);
                                UpdateImageActivity.this.finish();
                        }else {
                            ToastUtils.showShort(UpdateImageActivity.this,"上传失败");
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        // Falls back to a generic failure text when the error carries no message.
                        if(message==null)
                            message="上传失败";
                        ToastUtils.showShort(UpdateImageActivity.this,message);
                    }
                });
    }

    /**
     * Wraps each string value as a form-data RequestBody under the same key, and sends a null
     * value as an empty string.
     */
    private static Map<String, RequestBody> generateRequestBody( Map<String,
            String> requestData) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        for (String key : requestData.keySet()) {
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    requestData.get(key) == null ? "" : requestData.get(key));
            requestBodyMap.put(key, requestBody);
        }
        return requestBodyMap;
    }

    /**
     * Results from the camera or gallery are passed on to the picture manager, which then calls
     * onPictureSelect; if the picker was never opened, the result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mSelectPicture != null) {
            mSelectPicture.onActivityResult(requestCode, resultCode, data);
        }
    }
}
