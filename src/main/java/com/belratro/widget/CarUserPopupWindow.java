/*
 * Shows and edits the passenger list of one vehicle bean in a dimmed popup. The constructor
 * inflates the binding and wires the list and both buttons, then loads the starting bean through
 * setSelectCarBind. selectCarBind is the state that the add button, the row delete buttons and
 * getSelectCarBind all share: the add button passes it to the picker screen, each delete removes
 * from its list in place, and the getter hands it back. Removals go into the bean's own list, so
 * the caller's object shows them without any copy. The picker's result does not reach the popup by
 * itself; the activity must pass it to setSelectCarBind.
 */
package com.belratro.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belratro.R;
import com.belratro.databinding.AddCarUserPopLayoutBinding;
import com.belratro.ui.reservation.ReservationUserActivity;
import com.belratro.ui.reservation.model.PersonReservation;
import com.belratro.ui.reservation.model.SubmitVenueBookingRequest;
import com.belratro.view.recyclerview.BaseRecyclerAdapter;
import com.belratro.view.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen popup listing the passengers of one vehicle. add_user_tv opens
 * ReservationUserActivity for the vehicle (request code 1); the caller hands the returned vehicle
 * to setSelectCarBind. res_btn runs the caller's confirm listener.
 */
public class CarUserPopupWindow extends PopupWindow {
    /**
     * Any code but 2, which CarInfoEditActivity keeps for CarBindActivity.
     */
    private static final int REQUEST_PERSON = 1;
    /**
     * Kept so the picker is started with startActivityForResult, and its result comes back to this
     * activity's onActivityResult.
     */
    private final Activity mActivity;
    private final AddCarUserPopLayoutBinding binding;
    private final PersonAdapter mAdapter;
    /**
     * Null until the constructor's setSelectCarBind runs, and still null after it if the
     * constructor was given a null bean.
     */
    private SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean selectCarBind;

    public CarUserPopupWindow(Activity activity, SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean carBind,
                              View.OnClickListener confirmListener) {
        super(activity);
        this.mActivity = activity;
        binding = AddCarUserPopLayoutBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // 0xb0000000 is black with alpha 0xb0 (176 of 255), which dims the screen behind the
        // popup.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));

        // Starts with no rows; setSelectCarBind at the end of the constructor fills it.
        mAdapter = new PersonAdapter(activity, null);
        binding.userRs.setLayoutManager(new LinearLayoutManager(activity));
        binding.userRs.setAdapter(mAdapter);
        binding.addUserTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ReservationUserActivity.class);
                intent.putExtra(ReservationUserActivity.INTENT_CARPERSON, selectCarBind);
                mActivity.startActivityForResult(intent, REQUEST_PERSON);
            }
        });
        binding.resBtn.setOnClickListener(confirmListener);
        // Runs last because it needs binding and mAdapter in place.
        setSelectCarBind(carBind);
    }

    public SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean getSelectCarBind() {
        return selectCarBind;
    }

    /**
     * Shows bean's plate and passengers. A null bean (nothing came back) keeps the current one.
     */
    public void setSelectCarBind(SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean bean) {
        if (bean == null) {
            return;
        }
        selectCarBind = bean;
        // Stored in the bean itself, so the adapter and the delete handler work on one list object
        // that belongs to the bean.
        if (bean.getPersonList() == null) {
            bean.setPersonList(new ArrayList<PersonReservation.PersonListBean>());
        }
        binding.carNumberTv.setText(bean.getLicenseNumber());
        // Hands over the bean's list, not a copy, so a delete's remove and the next setData see
        // the same entries.
        mAdapter.setData(bean.getPersonList());
    }

    class PersonAdapter extends BaseRecyclerAdapter<PersonReservation.PersonListBean> {

        PersonAdapter(Context context, List<PersonReservation.PersonListBean> data) {
            super(context, data);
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
                    // Removes from the vehicle's own list, then shows that list again.
                    selectCarBind.getPersonList().remove(position);
                    setData(selectCarBind.getPersonList());
                }
            });
        }
    }
}
