/*
 * Edits the list of people attached to one reservation object and returns the list to the caller.
 * The object arrives either as a PersonReservation or as a vehicle-companion bean, plus an int
 * "type" that is echoed back as the result code. People can be added through a popup form or by
 * tapping an entry in the contacts list loaded from the server. Both paths reject a certificate
 * number already in the list. Leaving through the top-bar back button or the system back key
 * writes the adapter's current list into the object and returns it under the "person" extra.
 */
package com.belratro.ui.reservation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belratro.R;
import com.belratro.dao.UserDao;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.reservation.model.PersonReservation;
import com.belratro.ui.reservation.model.SubmitVenueBookingRequest;
import com.belratro.ui.user.model.ContactsPerson;
import com.belratro.ui.user.model.UserIdRequest;
import com.belratro.ui.user.model.UserInfo;
import com.belratro.util.ToastUtils;
import com.belratro.view.recyclerview.BaseRecyclerAdapter;
import com.belratro.view.recyclerview.RecyclerViewHolder;
import com.belratro.widget.PersonPopupWindow;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

public class ReservationUserActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Extra keys for the two forms of input. At least one must carry a value, or the screen closes
     * right away.
     */
    public static final String INTENT_PERSON = "intent_person";
    public static final String INTENT_CARPERSON = "intent_carperson";
    private TextView mAddTv;
    private RecyclerView mRecyclerView;
    private PersonAdapter mAdapter;
    private Button mResBtn;
    private PersonPopupWindow mPopWindow;
    private QMUITopBar mTopBar;
    private PersonReservation mPerson;
    /**
     * Used when people are edited for a vehicle entry; the list is written back into it exactly
     * like mPerson.
     */
    private SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean carPerson;
    /**
     * Read from the "type" extra, defaulting to 1. It is returned unchanged as the result code of
     * setResult.
     */
    private int type;
    private RecyclerView mContactsRecyclerView;
    private ContactsAdapter mContactsAdapter;
    private UserInfo mUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_user);
        QMUIStatusBarHelper.translucent(this);
        mTopBar = findViewById(R.id.topbar);
        mTopBar.addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors onBackPressed so both exits hand the edited list back the same way.
                // If both objects are present, the second setResult wins and the caller receives
                // carPerson.
                if (mPerson != null) {
                    Intent intent = new Intent();
                    mPerson.setPersonList(mAdapter.getData());
                    intent.putExtra("person", mPerson);
                    setResult(type, intent);
                }
                if (carPerson != null) {
                    Intent intent = new Intent();
                    carPerson.setPersonList(mAdapter.getData());
                    intent.putExtra("person", carPerson);
                    setResult(type, intent);
                }
                finish();

            }
        });
        mTopBar.setTitle("人员信息").setTextColor(ContextCompat.getColor(this, R.color.white));
        // initView must run before the intent is read, because the later setData calls need
        // mAdapter to exist.
        initView();
        mUserInfo = UserDao.getInstance().getLoginUser().userInfo;
        type = getIntent().getIntExtra("type", 1);
        mPerson = (PersonReservation) getIntent().getSerializableExtra(INTENT_PERSON);
        carPerson = (SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean) getIntent().getSerializableExtra(INTENT_CARPERSON);

        // Without either object there is nothing to write results into, so the activity finishes
        // before loading contacts.
        if (mPerson == null && carPerson == null) {
            ToastUtils.showShort(this, "人员信息错误");
            finish();
            return;
        }

        // carPerson's list is applied first and mPerson's second. When both exist, the table shows
        // mPerson's people.
        if (carPerson != null && carPerson.getPersonList() != null)
            mAdapter.setData(carPerson.getPersonList());


        if (mPerson != null && mPerson.getPersonList() != null) {
            mAdapter.setData(mPerson.getPersonList());
        }

        mContactsRecyclerView = findViewById(R.id.contacts_rs);
        mContactsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mContactsAdapter = new ContactsAdapter(this, null);
        mContactsRecyclerView.setAdapter(mContactsAdapter);
        UserIdRequest req = new UserIdRequest();
        // Contacts are queried for the logged-in user's id and shown in the second list. An error
        // only shows the server's message as a toast.
        req.setUserId(UserDao.getInstance().getLoginUser().userId);
        //查询常联系人
        SystemApi.userApiServer().queryContacts(req).compose(RxHelper.applySchedulers()).subscribe(new RxSubscribe<List<ContactsPerson>>(this, R.string.dialog_message_loading) {
            @Override
            protected void onSuccess(List<ContactsPerson> contacts) {
                // A null response leaves the contacts list as it was.
                if (contacts != null) {
                    mContactsAdapter.setData(contacts);
                }
            }

            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showShort(ReservationUserActivity.this, errorMsg);
            }
        });
        mContactsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The tapped contact is compared with each listed person by certificate number. A
                // match shows a toast and adds nothing.
                ContactsPerson person = mContactsAdapter.getItem(position);
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (person.getContactCertNo().equals(mAdapter.getData().get(i).getCerNo())) {
                        ToastUtils.showShort(ReservationUserActivity.this, "该身份证号已添加");
                        return;
                    }
                }
                PersonReservation.PersonListBean bean = new PersonReservation.PersonListBean();
                bean.setCerNo(person.getContactCertNo());
                bean.setCertType(person.getContactCertType());
                bean.setCertName(person.getContactName());
                bean.setPersonPhoneNumber(person.getContactPhoneNumber());
                // The contact's name, certificate type and number, and phone become a new row. It
                // reaches mPerson or carPerson only when the screen is left, because the back
                // handlers copy the adapter data.
                mAdapter.getData().add(bean);
                mAdapter.notifyDataSetChanged();

            }
        });

    }

    private void initView() {
        mAddTv = findViewById(R.id.add_user_tv);
        mRecyclerView = findViewById(R.id.person_rs);
        mAdapter = new PersonAdapter(this, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAddTv.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        if (mPerson != null) {
            Intent intent = new Intent();
            mPerson.setPersonList(mAdapter.getData());
            intent.putExtra("person", mPerson);
            setResult(type, intent);
        }
        if (carPerson != null) {
            Intent intent = new Intent();
            carPerson.setPersonList(mAdapter.getData());
            intent.putExtra("person", carPerson);
            setResult(type, intent);
        }
        super.onBackPressed();


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_user_tv) {
            showPopWindow(null, 0);
        }
    }

    private void showPopWindow(ContactsPerson person, final int position) {
        // A second tap while the popup is open is ignored, so only one form exists at a time.
        if (mPopWindow != null && mPopWindow.isShowing())
            return;
        mPopWindow = new PersonPopupWindow(this, new PersonPopupWindow.onSaveCallbanck() {
            @Override
            public void onSaved(String realName, String cerNo, int cerType, String phone, ContactsPerson contactsPerson) {

                PersonReservation.PersonListBean bean = new PersonReservation.PersonListBean();
                bean.setCertName(realName);
                bean.setCertType(cerType);
                bean.setCerNo(cerNo);
                bean.setPersonPhoneNumber(phone);
                // A duplicate certificate number returns before dismiss, so the popup stays open
                // for correction.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).getCerNo().equals(cerNo)) {
                        ToastUtils.showShort(ReservationUserActivity.this, "该身份证号已添加");
                        return;
                    }
                }
                mAdapter.getData().add(bean);
                mAdapter.notifyDataSetChanged();
                // Unlike the contacts path, the popup path also writes the list into the
                // reservation object straight away.
                if (mPerson != null) {
                    mPerson.setPersonList(mAdapter.getData());
                }
                if (carPerson != null) {
                    carPerson.setPersonList(mAdapter.getData());
                }
                mPopWindow.dismiss();


            }
        }, person, false);
        // The form drops down below the top bar. It is built with a null contact and false for
        // every call from the add button.
        mPopWindow.showAsDropDown(mTopBar, 0, 0, Gravity.BOTTOM);
    }


    class PersonAdapter extends BaseRecyclerAdapter<PersonReservation.PersonListBean> {

        public PersonAdapter(Context mContext, List<PersonReservation.PersonListBean> mData) {
            super(mContext, mData);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.user_info_layout;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, final int position, PersonReservation.PersonListBean item) {
            holder.getTextView(R.id.name_car).setText(item.getCertName());
            holder.getTextView(R.id.phone_number).setText(item.getPersonPhoneNumber());
            holder.getTextView(R.id.delet_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The removed position is the one captured at bind time. Because
                    // notifyDataSetChanged rebinds every row, the remaining rows get fresh
                    // positions for their delete buttons.
                    getData().remove(position);
                    notifyDataSetChanged();

                }
            });

        }
    }

    class ContactsAdapter extends BaseRecyclerAdapter<ContactsPerson> {

        public ContactsAdapter(Context mContext, List<ContactsPerson> mData) {
            super(mContext, mData);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.contacts_select_item;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, final int position, ContactsPerson item) {
            holder.getTextView(R.id.name_tv).setText(item.getContactName());
            // The id_tv view is filled with the contact's phone number, not a certificate number.
            holder.getTextView(R.id.id_tv).setText(item.getContactPhoneNumber());
        }
    }
}
