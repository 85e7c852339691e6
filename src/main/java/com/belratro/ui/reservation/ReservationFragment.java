/*
 * Shows the reservation home screen: three entry buttons, a four-second rotating banner of notice
 * titles, and two lists of notices. Both content areas come from the same server call with
 * reservation type 5, issued twice. The first response fills the ViewFlipper with one clickable
 * title view per item. The second response is split by item type into the notice and venue
 * adapters. Every tap on a banner item or list row opens the notice screen with that item's title
 * and detail URL. Button taps are first checked against double clicks and the logged-in user's
 * profile-completion flag.
 */
package com.belratro.ui.reservation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belratro.ActivityManager;
import com.belratro.R;
import com.belratro.base.BaseFragment;
import com.belratro.dao.UserDao;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.reservation.model.NoticRequest;
import com.belratro.ui.reservation.model.ReservationInfo;
import com.belratro.view.recyclerview.BaseRecyclerAdapter;
import com.belratro.view.recyclerview.RecyclerViewHolder;

import java.util.List;

public class ReservationFragment extends BaseFragment implements View.OnClickListener {
    private RecyclerView mRecyclerView;
    private RecyclerView mVenueRecyclerView;
    private ViewFlipper viewflipper;
    /**
     * Holds only items whose type is 1, appended by the second request's callback.
     */
    private NoticeAdapter noticeAdapter;
    /**
     * Same adapter class as noticeAdapter, but holds only items whose type is 4.
     */
    private NoticeAdapter venueAdapter;

    @Override
    public void onViewLoad() {
        mRecyclerView = mView.findViewById(R.id.notic_listview);
        mVenueRecyclerView = mView.findViewById(R.id.notic_venue_listview);
        mVenueRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mView.findViewById(R.id.user_res).setOnClickListener(this);
        mView.findViewById(R.id.car_res).setOnClickListener(this);
        mView.findViewById(R.id.bar_res).setOnClickListener(this);
        // When the logged-in user's bookVehicleAndPerson flag is 0, the person and vehicle booking
        // sections are hidden. Only the bar/venue entry stays visible.
        if (UserDao.getInstance().getLoginUser().bookVehicleAndPerson == 0) {
            mView.findViewById(R.id.user_layout).setVisibility(View.GONE);
            mView.findViewById(R.id.car_layout).setVisibility(View.GONE);


        }
        // This runs after the flag check, so user_layout ends up hidden whatever the flag is; only
        // car_layout depends on it.
        mView.findViewById(R.id.user_layout).setVisibility(View.GONE);
        // Both adapters start with null data and get their rows later from the second request's
        // callback.
        noticeAdapter = new NoticeAdapter(getContext(), null);
        venueAdapter = new NoticeAdapter(getContext(), null);
        noticeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows from both lists pass 1 as the third argument, while banner items pass 0, so
                // the notice screen is opened differently depending on where the tap came from.
                ActivityManager.startNoticeActivity(getContext(), noticeAdapter.getItem(position).getTitle(), 1, noticeAdapter.getItem(position).getNewsDetailsUrl());
            }
        });
        venueAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ActivityManager.startNoticeActivity(getContext(), venueAdapter.getItem(position).getTitle(), 1, venueAdapter.getItem(position).getNewsDetailsUrl());
            }
        });
        mRecyclerView.setAdapter(noticeAdapter);
        mVenueRecyclerView.setAdapter(venueAdapter);
        viewflipper = mView.findViewById(R.id.viewflipper);
        // The interval is in milliseconds, so 4000 shows each title for 4 seconds. Flipping starts
        // before any child exists; the banner stays empty until the first response adds views.
        viewflipper.setFlipInterval(4000);
        viewflipper.startFlipping();
        // This first request feeds only the banner. The request at listRequest is built the same
        // way and feeds the two lists.
        NoticRequest request = new NoticRequest();
        request.setReservationType(5);
        SystemApi.reservationApiServer().getTotalNoticeReservation(request).compose(RxHelper.applySchedulers()).subscribe(new RxSubscribe<List<ReservationInfo>>(getContext(), R.string.dialog_message_loading) {
            @Override
            protected void onSuccess(List<ReservationInfo> list) {
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // Each item gets its own inflated venue_item view, which is added to the
                        // flipper in list order. The item is stored as the view's tag so the click
                        // handler can read it back without capturing the loop index.
                        View view = View.inflate(ReservationFragment.this.getContext(), R.layout.venue_item, null);
                        ((TextView) view.findViewById(R.id.title_tv)).setText(list.get(i).getTitle());
                        view.setTag(list.get(i));
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The handler reads the item from the tag set above. A view
                                // without a tag does nothing on click.
                                if (v.getTag() != null) {
                                    ReservationInfo info = (ReservationInfo) v.getTag();
                                    ActivityManager.startNoticeActivity(ReservationFragment.this.getContext(), info.getTitle(), 0, info.getNewsDetailsUrl());
                                }
                            }
                        });
                        viewflipper.addView(view);
                    }
                }
            }

            @Override
            protected void onError(String errorMsg) {
            }
        });
        NoticRequest listRequest = new NoticRequest();
        listRequest.setReservationType(5);
        SystemApi.reservationApiServer().getTotalNoticeReservation(listRequest).compose(RxHelper.applySchedulers()).subscribe(new RxSubscribe<List<ReservationInfo>>(getContext(), R.string.dialog_message_loading) {
            @Override
            protected void onSuccess(List<ReservationInfo> list) {
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // Items are routed by type: 1 goes to the notice list and 4 to the venue
                        // list. Any other type is dropped. For example, types [1, 4, 2, 1] give
                        // two notices, one venue and one discarded item.
                        if (list.get(i).getType() == 1) {
                            noticeAdapter.getData().add(list.get(i));
                        } else if (list.get(i).getType() == 4) {
                            venueAdapter.getData().add(list.get(i));
                        }
                    }
                    // Both adapters are refreshed once, after the loop. A null or empty response
                    // skips this block, and the lists stay as they were.
                    noticeAdapter.notifyDataSetChanged();
                    venueAdapter.notifyDataSetChanged();
                }
            }

            // Both requests have empty error handlers, so a failed load leaves the banner or lists
            // empty without a message.
            @Override
            protected void onError(String errorMsg) {
            }
        });

    }

    @Override
    public void onDataLoad(Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public void onClick(View v) {
        // Repeated taps on the same view within the base fragment's double-click window are
        // ignored.
        if (isFastDoubleClick(v)) {
            return;
        }
        // A user whose needComplInfo is 1 is sent to the profile-completion screen instead. No
        // reservation button works until that flag changes.
        if (UserDao.getInstance().getLoginUser().needComplInfo == 1) {
            ActivityManager.startConfirmUserInfoActivity(getContext(), 0);
            return;
        }
        // user_res and car_res open the same car reservation screen, with mode 1 and mode 2
        // respectively. bar_res opens the venue reservation screen.
        switch (v.getId()) {
            case R.id.user_res:
                ActivityManager.startCarReservationActivity(getContext(), 1);
                break;
            case R.id.car_res:
                ActivityManager.startCarReservationActivity(getContext(), 2);
                break;
            case R.id.bar_res:
                ActivityManager.startVenueReservationActivity(getContext());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reservation;
    }

    class NoticeAdapter extends BaseRecyclerAdapter<ReservationInfo> {

        public NoticeAdapter(Context mContext, List<ReservationInfo> mData) {
            super(mContext, mData);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.notice_item_layout;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, ReservationInfo item) {
            // Each row shows only the item's title; the click listener set in onViewLoad supplies
            // the navigation.
            holder.getTextView(R.id.notic_tv).setText(item.getTitle());
        }
    }
}
