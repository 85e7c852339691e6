/*
 * Shows a full-screen, focusable popup form for a contact's name, ID type, ID number and phone,
 * prefilled when an existing contact is given. The constructor stores its arguments and then runs
 * init, which inflates the layout and calls initView to bind the fields, fill the ID-type spinner
 * and register a keyboard listener that resizes the move layout. The save button validates the
 * name and phone. If the checkbox is ticked, the contact is first posted to the server and the
 * callback fires on success; otherwise the callback fires at once with the entered values.
 */
package com.belratro.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.belratro.R;
import com.belratro.dao.UserDao;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.user.model.ContactsPerson;
import com.belratro.util.SoftKeyBoardListener;
import com.belratro.util.StringUtil;
import com.belratro.util.ToastUtils;

public class PersonPopupWindow extends PopupWindow implements View.OnClickListener{
    private View view;
    private Context mContext;
    private TextView mCarNumberTv;
    private AppCompatSpinner mIdTypeSp;
    private EditText mIdEdt;
    private EditText mNameEdt;
    private EditText mPhoneEdt;
    private TextView mAddUserTv;
    private CheckBox mCb;
    private ImageView mCloseImg;
    private RecyclerView mUserRs;
    private LinearLayout mPersonLayout;
    private RelativeLayout mAddLayout;
    private Button mResBtn;
    private onSaveCallbanck callbanck;
    private ContactsPerson editPerson;
    private LinearLayout moveLayout;
    private boolean isContacts;
    /**
     * ID type code reported to the callback and the server; it is 1-based, unlike the spinner
     * position it is derived from.
     */
    private int idType=1;

    /**
     * contactsPerson may be null for a new entry, and then the fields start empty. isContacts
     * hides the save-to-contacts checkbox. context must be an Activity, because initView casts it
     * for the keyboard listener.
     */
    public PersonPopupWindow(Context context ,onSaveCallbanck callbanck,ContactsPerson contactsPerson,boolean isContacts){
        super(context);
        this.mContext=context;
        this.callbanck=callbanck;
        this.editPerson=contactsPerson;
        this.isContacts=isContacts;
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.user_pop_layout, null);
        moveLayout=view.findViewById(R.id.move_layout);
        setOutsideTouchable(true);
        // Returning true consumes every touch that reaches the root view and that no child
        // handled, so taps on empty parts of the full-screen content do nothing.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(view);
        initView(view);
        setFocusable(true);
        setOutsideTouchable(true);
        // ARGB colour: black with alpha 0xb0, which dims what lies behind the form.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Each setSoftInputMode call replaces the stored mode, so only ADJUST_RESIZE remains in
        // effect.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }



    private void initView(View view) {

        view.findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mCb=view.findViewById(R.id.contanc_cb);
        mNameEdt=view.findViewById(R.id.name_edt);
        mIdTypeSp=view.findViewById(R.id.id_type_sp);
        mIdEdt=view.findViewById(R.id.id_edt);
        mPhoneEdt=view.findViewById(R.id.phone_edt);
        // The save button is handled by this class's own onClick.
        view.findViewById(R.id.res_btn).setOnClickListener(this);

        ArrayAdapter<String> arrayAdapter =
                new ArrayAdapter<>(mContext, R.layout.spinner_layout, mContext.getResources().getStringArray(R.array.IdType));
        mIdTypeSp.setAdapter(arrayAdapter);
        mIdTypeSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                 // Spinner positions start at 0 and ID types at 1, so picking the second entry
                 // (position 1) sets idType to 2.
                 idType=position+1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        if(editPerson!=null){
            mNameEdt.setText(editPerson.getContactName());
            mIdEdt.setText(editPerson.getContactCertNo());
            mPhoneEdt.setText(editPerson.getContactPhoneNumber());
            // Converts the stored type back to a 0-based position to preselect it; for example,
            // type 3 selects position 2.
            if( editPerson.getContactCertType()-1<=arrayAdapter.getCount()){
                mIdTypeSp.setSelection(editPerson.getContactCertType()-1);
            }
        }
        if(isContacts){
            mCb.setVisibility(View.GONE);
        }
        // A context that is not an Activity makes this cast throw a ClassCastException.
        softInputListener((Activity) mContext);
    }
    @Override
    public void onClick(View view) {
        // Checks run in order: name, then phone present, then phone format. The first failure
        // shows a toast and stops. The ID number is never checked.
        if(TextUtils.isEmpty(mNameEdt.getText().toString())){
            ToastUtils.showShort(mContext, "请输入姓名");
            return;
        }
        if(TextUtils.isEmpty( mPhoneEdt.getText().toString())){
            ToastUtils.showShort(mContext, "请输入电话号码");
            return;
        }
        if(!StringUtil.isMobilPhone(mPhoneEdt.getText().toString())){
            ToastUtils.showShort(mContext, "请输入正确的手机号码");
            return;
        }
        if(mCb.isChecked()) {
            ContactsPerson contactsPerson = new ContactsPerson();
            contactsPerson.setContactCertNo(mIdEdt.getText().toString());
            contactsPerson.setContactCertType(idType);
            contactsPerson.setContactName(mNameEdt.getText().toString());
            contactsPerson.setContactPhoneNumber(mPhoneEdt.getText().toString());
            // The new contact is tied to the currently logged-in user's id.
            contactsPerson.setMobUserId(Integer.valueOf(UserDao.getInstance().getLoginUser().userId));
            // The response body is not used. onSuccess reads the fields again when it runs, so any
            // edits made while the request was pending are what get reported.
            SystemApi.userApiServer().addContacts(contactsPerson).compose(RxHelper.applySchedulers()).subscribe(new RxSubscribe<String>(mContext,R.string.dialog_message_loading) {
                @Override
                protected void onSuccess(String user) {
                    // Passes editPerson, which is null for a new entry, not the object that was
                    // just posted.
                    callbanck.onSaved(mNameEdt.getText().toString(),mIdEdt.getText().toString(),idType,mPhoneEdt.getText().toString(),editPerson);
                }

                @Override
                protected void onError(String errorMessage) {
                    // On failure the popup stays open and the callback is not called.
                    ToastUtils.showShort(mContext, errorMessage);
                }
            });

        }else{
            // Without the checkbox, nothing is sent to the server; the caller receives the values
            // directly.
            callbanck.onSaved(mNameEdt.getText().toString(),mIdEdt.getText().toString(),idType,mPhoneEdt.getText().toString(),editPerson);
        }
    }

    public interface onSaveCallbanck{
         void onSaved(String name, String id, int idType, String phoneNum, ContactsPerson contactsPerson);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
    /**
     * 监听键盘变化
     */
    private void softInputListener(Activity activity) {
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The new height is the current measured height plus the keyboard height; for
                // example, 800 + 600 gives 1400 pixels.
                ViewGroup.LayoutParams lp =  moveLayout.getLayoutParams();
                lp.height =  moveLayout.getMeasuredHeight()+height;

                moveLayout.setLayoutParams(lp);

                moveLayout.invalidate();
            }
            @Override
            public void keyBoardHide(int height) {
                ViewGroup.LayoutParams lp =moveLayout.getLayoutParams();
                // Reverses the growth by subtracting the keyboard height from the height measured
                // at that moment.
                lp.height = moveLayout.getMeasuredHeight()-height;
                moveLayout.setLayoutParams(lp);

                moveLayout.invalidate();
            }
        });
    }
}
