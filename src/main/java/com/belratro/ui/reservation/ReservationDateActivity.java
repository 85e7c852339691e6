/*
 * Lets the user pick a sub sport type and then a bookable date for the Sport passed in the intent,
 * before moving on to venue selection. The visible sub types fill one three-column grid, and
 * picking one calls getTimeData. Its response refills the date grid and preselects the first
 * bookable date. Both adapters keep the chosen index in a public selectItem field, where -1 means
 * none. The next button reads both indexes to start the venue selection screen and then closes
 * this one.
 */
package com.belratro.ui.reservation;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belratro.ActivityManager;
import com.belratro.R;
import com.belratro.dao.UserDao;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.reservation.model.RequestVenueBooking;
import com.belratro.ui.reservation.model.Sport;
import com.belratro.ui.reservation.model.VenueBookingDateRequest;
import com.belratro.util.ToastUtils;
import com.belratro.view.recyclerview.BaseRecyclerAdapter;
import com.belratro.view.recyclerview.RecyclerViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

public class ReservationDateActivity extends AppCompatActivity {
    private QMUITopBar mTopBar;
    /**
     * Read from the "sport" serializable extra. When it is absent the title is not set, both grids
     * stay empty and the next button stops at its empty-list check.
     */
    private Sport mSport;
    private RecyclerView mTimePriceRc;
    private RecyclerView mSportType;
    private VenueAdapter mVenueAdapter;
    private TimePricAdapter timAdapter;
    private View nextBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_date);
        QMUIStatusBarHelper.translucent(this);
        mTopBar = findViewById(R.id.topbar);
        mSport = (Sport) getIntent().getSerializableExtra("sport");
        mTopBar.addLeftImageButton(R.mipmap.left_white_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if(mSport != null) {
            mTopBar.setTitle(mSport.getSportNameZh()).setTextColor(ContextCompat.getColor(this, R.color.white));
        }

        mTimePriceRc = findViewById(R.id.time_price_rc);
        // Vertical scrolling is turned off on both grid managers and nested scrolling on both
        // lists, so neither list scrolls by itself and each lays out all its rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this,3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mSportType = findViewById(R.id.type_rc);
        mSportType.setLayoutManager(new GridLayoutManager(this,3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Both adapters start with no data; setData fills them once the sub types and the dates
        // are known.
        mVenueAdapter = new VenueAdapter(this,null);

        mSportType.addItemDecoration(new SpacesItemDecoration(QMUIDisplayHelper.dpToPx(5)));
        mSportType.setNestedScrollingEnabled(false);
        mSportType.setAdapter(mVenueAdapter);

        mTimePriceRc.addItemDecoration(new SpacesItemDecoration(QMUIDisplayHelper.dpToPx(5)));
        mTimePriceRc.setLayoutManager(layoutManager);

        timAdapter = new TimePricAdapter(this,null);
        mTimePriceRc.setNestedScrollingEnabled(false);
        mTimePriceRc.setAdapter(timAdapter);

        timAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // selectItem is -1 only after a date response with no bookable entry. While it
                // stays -1, taps are ignored, so no date can be chosen.
                if(timAdapter.getSelectItem() == -1){
                    return;
                }

                if(position == timAdapter.getSelectItem()){
                    return;
                }
                // A date with bookStatus 0 only raises a toast and keeps the current selection.
                VenueBookingDateRequest item = timAdapter.getItem(position);
                if(item.getBookStatus() == 0){
                    ToastUtils.showShort(ReservationDateActivity.this,"不可预约");
                    return;
                }

                timAdapter.setItemSelected(position);
            }
        });

        mVenueAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A new sub type starts the date fetch and moves its highlight at once. The date
                // grid keeps the previous type's dates until the response arrives, and keeps them
                // for good if the fetch fails.
                if(mVenueAdapter.getSelectItem() == position){
                    return;
                }

                getTimeData(mVenueAdapter.getItem(position));

                mVenueAdapter.setItemSelected(position);

            }
        });

        if(mSport!=null) {
            List<Sport.SubSportTypesBean> listVenue = mSport.getSubSportTypes();
            List<Sport.SubSportTypesBean> sportTypes = new ArrayList<>();
            if(listVenue != null) {

                // only sub types flagged as visible are listed
                for (int i = 0; i < listVenue.size(); i++) {

                    if(listVenue.get(i).getHideShow()==1){
                        sportTypes.add(listVenue.get(i));
                    }
                }


                mVenueAdapter.setData(sportTypes);

                // The first visible type is fetched without a setItemSelected call because
                // VenueAdapter.selectItem already starts at 0. If every type is hidden, nothing is
                // fetched and the date grid stays empty.
                if(sportTypes.size()>0) {
                    getTimeData(sportTypes.get(0));
                }
            }
        }

        nextBtn = findViewById(R.id.next_btn);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selectItem of -1 or an empty date list stops the click. The chosen sub type is
                // mapped from its position in the filtered adapter back into the full list by
                // indexOf, which finds the same object. For example, with types [hidden A, B, C],
                // tapping C gives adapter position 1 and indexOf returns 2.
                if(timAdapter.getSelectItem()==-1){
                    return;
                }

                if(timAdapter.getItemCount()==0){
                    return;
                }


                // The sub type is passed as its position in mSport.getSubSportTypes(), together with
                // the selected date item.
                ActivityManager.startVenueSelectActivity(ReservationDateActivity.this,mSport,
                        mSport.getSubSportTypes().indexOf(mVenueAdapter.getItem(mVenueAdapter.getSelectItem()))
                        ,timAdapter.getItem(timAdapter.getSelectItem()));
                // This screen closes after starting venue selection, so going back from there does
                // not return here.
                finish();
            }
        });
    }

    /**
     * Builds the request from the sub type's parent sport type id, its own id and the logged-in
     * user's id from UserDao, then fetches the date list behind a loading dialog. A null result
     * leaves the date grid untouched, and so does an error, because onError is empty.
     */
    private void getTimeData(Sport.SubSportTypesBean subSportTypesBean){
        RequestVenueBooking requestVenueBooking = new RequestVenueBooking();
        requestVenueBooking.setSportTypesId(subSportTypesBean.getSportTypeId());
        requestVenueBooking.setSubSportTypesId(subSportTypesBean.getId());
        requestVenueBooking.setUserId(UserDao.getInstance().getLoginUser().userId);
        SystemApi.reservationApiServer().venueBookingDatelist(requestVenueBooking)
                .compose(RxHelper.applySchedulers())
                .subscribe(new RxSubscribe<List<VenueBookingDateRequest>>(this,R.string.dialog_message_loading) {
                    @Override
                    protected void onSuccess(List<VenueBookingDateRequest> result) {
                        if(result==null){
                            return;
                        }
                        // preselect the first bookable date; when no date has bookStatus 1,
                        // nothing is selected and next does nothing. The next button's opacity is
                        // left unchanged.
                        timAdapter.selectItem = -1;
                        for(int i=0;i<result.size();i++){
                            if(result.get(i).getBookStatus()==1){
                                nextBtn.setAlpha(1);
                                timAdapter.setItemSelected(i);
                                break;
                            }

                        }

                        // The selection index is set before the new list reaches the adapter, so
                        // it counts positions in result. For example, statuses [0, 1, 1] give a
                        // selection of 1.
                        timAdapter.setData(result);
                    }

                    @Override
                    protected void onError(String msg) {

                    }
                });
    }

    /**
     * Lists only the visible sub types, so selectItem indexes this filtered list and not
     * mSport.getSubSportTypes().
     */
    class VenueAdapter extends BaseRecyclerAdapter<Sport.SubSportTypesBean>{

        private Context mContext;
        /**
         * Starts at 0 to match the first type that onCreate fetches.
         */
        public int selectItem=0;

        public VenueAdapter(Context context, List<Sport.SubSportTypesBean> list) {
            super(context, list);
            mContext = context;
        }

        public void setItemSelected(int selectItem){
            this.selectItem = selectItem;
            notifyDataSetChanged();
        }

        public int getSelectItem(){
            return selectItem;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, Sport.SubSportTypesBean item) {
            TextView textView = holder.getTextView(R.id.time_tv);
            textView.setText(item.getSubName());
            // A selectItem of -1 highlights no cell.
            if(selectItem!=-1&&selectItem==position){
                textView.setBackgroundResource(R.drawable.time_selectd);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            }else{
                textView.setBackgroundResource(R.drawable.time_normal_bg);
                textView.setTextColor(mContext.getResources().getColor(R.color.text_color));
            }
        }


        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.adapter_item_reservation_time;
        }
    }



    class TimePricAdapter extends BaseRecyclerAdapter<VenueBookingDateRequest>{

        private Context mContext;
        /**
         * Starts at 0 before any data arrives, so the next button's -1 check passes until a
         * response resets it; the empty-list check then stops the click.
         */
        public int selectItem=0;

        public TimePricAdapter(Context context, List<VenueBookingDateRequest> list) {
            super(context, list);
            mContext = context;
        }

        public void setItemSelected(int selectItem){
            this.selectItem = selectItem;
            notifyDataSetChanged();
        }

        public int getSelectItem(){
            return selectItem;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, VenueBookingDateRequest item) {
            // Each date cell shows the date string and the weekday. The status text is set to an
            // empty string in both branches, and only its colors and background follow the
            // selection.
            TextView res = holder.getTextView(R.id.car_res_tv);
            TextView date = holder.getTextView(R.id.car_date_tv);
            TextView time = holder.getTextView(R.id.car_time_tv);
            date.setText(item.getVenueBookDateStr());
            time.setText(item.getVenueBookDayOfWeek());
            if(item.getBookStatus()==0){
                res.setText("");
            }else{
                res.setText("");
            }

            if(selectItem==position){
                holder.getView(R.id.top_layout).setBackgroundResource(R.drawable.car_res_selected_top);
                date.setTextColor(mContext.getResources().getColor(R.color.white));
                time.setTextColor(mContext.getResources().getColor(R.color.white));
                res.setTextColor(mContext.getResources().getColor(R.color.white));
                res.setBackgroundResource(R.drawable.car_res_selected_bottom);
            }else{
                holder.getView(R.id.top_layout).setBackgroundResource(R.drawable.car_res_select_top_normal);
                date.setTextColor(mContext.getResources().getColor(R.color.text_color));
                time.setTextColor(mContext.getResources().getColor(R.color.text_color));
                res.setTextColor(mContext.getResources().getColor(R.color.checked_color));
                res.setBackgroundResource(R.drawable.car_res_select_bottom_normal);
            }

        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.car_res_item_layout;
        }
    }

    /**
     * Adds horizontal gaps only. It works out the column as position modulo 3, matching the
     * spanCount of 3 in both grid managers.
     */
    class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // column within the 3-column grid
            int column = parent.getChildLayoutPosition(view) % 3;
            // With space = 5dp, column 0 gets 5 on the right, column 1 gets 5 on each side and
            // column 2 gets 5 on the left. Each gap between neighbours is then 10dp and the outer
            // edges get none.
            if (column == 0) {
                outRect.right = space;
            } else if (column == 2) {
                outRect.left = space;
            } else {
                outRect.right = space;
                outRect.left = space;
            }
        }
    }
}
