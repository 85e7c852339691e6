/*
 * Binds each accompanying vehicle of a booking request to a reused list row. The row shows the
 * licence number spread over seven one-character boxes, a selection checkbox, and one inflated
 * sub-row per entry of the vehicle's person list. Deleting a vehicle or a person removes it from
 * the backing list and then calls notifyDataSetChanged, so every row is bound again and each tag
 * picks up its new index. Adding a person is handed to the onAddClickListener set through
 * setListener. That listener must be set before any add view is tapped, because the click calls it
 * without a null check.
 */
package com.belratro.ui.reservation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belratro.R;
import com.belratro.ui.reservation.model.SubmitVenueBookingRequest;
import com.belratro.view.recyclerview.BaseRecyclerAdapter;
import com.belratro.view.recyclerview.RecyclerViewHolder;

import java.util.List;

public class CarListAdapter extends BaseRecyclerAdapter<SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean> {
    /**
     * Kept only to get a LayoutInflater for the person sub-rows.
     */
    private Context mContext;

    public CarListAdapter(Context context, List<SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean> list) {
        super(context, list);
        mContext = context;
    }

    /**
     * Has no default, so it stays null until setListener runs.
     */
    private CarListAdapter.onAddClickListener listener;

    public void setListener(CarListAdapter.onAddClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean item) {
        String carText = item.getLicenseNumber();
        LinearLayout llPerson = (LinearLayout) holder.getView(R.id.user_layout);
        View deleteCar = holder.getView(R.id.delet_car_tv);
        // The index is carried in the tag rather than captured, and every bind overwrites it, so
        // the click on a reused row reads the index from the latest bind.
        deleteCar.setTag(position); // 为删除按钮设置位置标签
        deleteCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag(); // 获取当前项的位置
                // Removing shifts later items down one place: deleting index 1 of three turns the
                // old index 2 into 1. The full rebind that follows rewrites every tag to match.
                getData().remove(pos); // 删除当前项
                notifyDataSetChanged(); // 通知适配器数据已更改
            }
        });

        CheckBox checkBox = (CheckBox) holder.getView(R.id.car_select);
        // Setting the tag before setChecked matters here. A listener left on this reused CheckBox
        // by an earlier bind fires during setChecked, reads this tag and writes this item's own
        // current value back, so no other vehicle's flag changes.
        checkBox.setTag(position); // 为复选框设置位置标签
        checkBox.setChecked(item.isItemSelected());

        // 为复选框设置选中状态改变的监听器
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int pos = (int) buttonView.getTag(); // 获取当前项的位置
                // Selection lives only in the bean's itemSelected field, so it survives scrolling
                // and rebinding.
                getItem(pos).setItemSelected(isChecked); // 更新数据项的选中状态
            }
        });
        // Clears the sub-rows from the last bind; without this, a reused row would keep the
        // previous vehicle's people alongside these.
        llPerson.removeAllViews();

        // Only the first seven characters are shown. A null or shorter plate empties the seven
        // boxes. For "ABC12345", the boxes show A B C 1 2 3 4.
        if (carText != null && carText.length() >= 7) {
            holder.getTextView(R.id.number_tv1).setText(carText.charAt(0) + "");
            holder.getTextView(R.id.number_tv2).setText(carText.charAt(1) + "");
            holder.getTextView(R.id.number_tv3).setText(carText.charAt(2) + "");
            holder.getTextView(R.id.number_tv4).setText(carText.charAt(3) + "");
            holder.getTextView(R.id.number_tv5).setText(carText.charAt(4) + "");
            holder.getTextView(R.id.number_tv6).setText(carText.charAt(5) + "");
            holder.getTextView(R.id.number_tv7).setText(carText.charAt(6) + "");
        } else {
            // Clearing is required because the row is reused; without it, the boxes would still
            // show an earlier vehicle's plate.
            for (int id : new int[]{R.id.number_tv1, R.id.number_tv2, R.id.number_tv3, R.id.number_tv4,
                    R.id.number_tv5, R.id.number_tv6, R.id.number_tv7}) {
                holder.getTextView(id).setText("");
            }
        }

        // A null person list adds no sub-rows, and an empty one adds none either.
        if (item.getPersonList() != null) {
            for (int i = 0; i < item.getPersonList().size(); i++) {
                View personView = LayoutInflater.from(mContext).inflate(R.layout.person_item_layout, null);
                TextView userTv = personView.findViewById(R.id.user_name_tv);
                TextView userNumberTv = personView.findViewById(R.id.user_number_tv);
                userTv.setText(item.getPersonList().get(i).getCertName());
                // Joins cerNo and phone with a slash, so cerNo "X12" and phone "555" give
                // "X12/555"; a null part prints as the text null.
                userNumberTv.setText(item.getPersonList().get(i).getCerNo() + "/" + item.getPersonList().get(i).getPersonPhoneNumber());
                View deletePerson = personView.findViewById(R.id.delet_tv);
                // The tag holds i, the index in this vehicle's person list, not the adapter
                // position.
                deletePerson.setTag(i); // 为删除按钮设置位置标签
                deletePerson.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = (int) v.getTag(); // 获取当前项的位置
                        // Removes from the list held by the captured item; the full rebind then
                        // rebuilds this row's sub-rows with fresh indices.
                        item.getPersonList().remove(pos); // 删除当前项
                        notifyDataSetChanged(); // 通知适配器数据已更改
                    }
                });
                llPerson.addView(personView);
            }
        }

        holder.getView(R.id.add_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the bean itself and the position captured at bind time.
                listener.onItemAdd(item, position);
            }
        });
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_car_info_item;
    }

    /**
     * Callback for the add view; position is the adapter index the row had when it was bound.
     */
    public interface onAddClickListener {
        void onItemAdd(SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean vehicle, int position);
    }
}
