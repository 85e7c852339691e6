/*
 * Builds a booking grid for one venue: a left column of time rows, a header row of site names, and
 * one column of slots per site, all lined up row by row. onViewLoad wires the views and calls
 * createFormDate. On a background thread, createFormDate merges every site's slots into one sorted
 * list of distinct rows and fills the breaks between rows with gap rows. It then pads each site's
 * own list with blank placeholders, so every column has the same rows in the same order. The
 * result is posted to the main thread, which adds the header labels and per-site RecyclerViews.
 * Tapping a slot toggles it in its SiteDateAdapter and reports it through onSelectPrices, and
 * whether any site needs payment is reported once per build.
 */
package com.belratro.ui.reservation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belratro.R;
import com.belratro.base.BaseFragment;
import com.belratro.ui.reservation.model.VenueBookingList;
import com.belratro.view.recyclerview.BaseRecyclerAdapter;
import com.belratro.view.recyclerview.RecyclerViewHolder;
import com.belratro.widget.MyHorizontalScrollView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VenueDateFragment extends BaseFragment {
    private LinearLayout mSiteLayout;
    private RecyclerView mTimeRescyeView;
    /**
     * sitScrollView is moved only by copying mScroll's scroll position, because its own touches
     * are consumed in onViewLoad.
     */
    private MyHorizontalScrollView sitScrollView, mScroll;
    private LinearLayoutManager sitLm;
    /**
     * One adapter per site column, added in orderNum order on the main thread.
     */
    private List<SiteDateAdapter> adapters = new ArrayList<>();
    private SiteAdapter siteAdapter;
    private boolean scrollPrice;
    /**
     * While false, every horizontal scroll of mScroll is copied to sitScrollView.
     */
    private boolean scrollSite;
    /**
     * createFormDate sorts and pads the lists returned by venue.getSites() in place, so this
     * bean's slot lists change after the grid is built.
     */
    private VenueBookingList venue;
    private LinearLayout listLayout;
    private RecyclerView itemReclerView;
    /**
     * Starts at 1 and drops to 0 as soon as one site has getNoNeedPay() == 0; the final value goes
     * to onIsNeedPay.
     */
    private int noNeedPay = 1;  //0--need 1--no need
    /**
     * Must be set before a slot is tapped, since selectItem calls it directly.
     */
    private onSelectPrices selectPrices;


    /**
     * Carries the view-building step from createFormDate's worker thread back to the UI thread.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    public VenueDateFragment(VenueBookingList venue) {
        this.venue = venue;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_venue_date;
    }
    @Override
    public void onDataLoad(Bundle bundle) {

    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public void onViewLoad() {
        mSiteLayout = mView.findViewById(R.id.site_item_layout);
        mTimeRescyeView = mView.findViewById(R.id.time_rc);
        sitScrollView = mView.findViewById(R.id.site_scroll);
        mScroll = mView.findViewById(R.id.scroll_view);
        listLayout = mView.findViewById(R.id.list_layout);
        sitLm = new LinearLayoutManager(getContext());
        sitLm.setOrientation(RecyclerView.HORIZONTAL);
        // Consuming every touch keeps the header from being scrolled by hand, so it only follows
        // mScroll.
        sitScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Keeps header labels above their columns, e.g. scrolling the body to x=300 also moves the
        // header to x=300.
        mScroll.setScroll(new MyHorizontalScrollView.onScroll() {
            @Override
            public void onScrollChanged(int x, int y) {
                if (!scrollSite) {
                    sitScrollView.scrollTo(x, y);
                }
            }
        });

        // Only exceptions thrown before the worker thread starts are caught here; they are logged
        // and the grid stays empty.
        try {
            createFormDate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setSelectPrices(onSelectPrices selectPrices) {
        this.selectPrices = selectPrices;
    }

    /**
     * Starts the time column empty and orders the sites by orderNum, which fixes both the header
     * order and the column order. The merging then runs on a new thread, and the view building is
     * posted to mMainHandler. Afterwards, each site's slot list is sorted by start time and holds
     * exactly one entry per union row.
     */
    private void createFormDate() {
        siteAdapter = new SiteAdapter(getContext(), null);
        mTimeRescyeView.setLayoutManager(new LinearLayoutManager(getContext()));
        mTimeRescyeView.setAdapter(siteAdapter);
        final List<VenueBookingList.SitesBean> sites = venue.getSites();
        Collections.sort(sites, new Comparator<VenueBookingList.SitesBean>() {//排序
            @Override
            public int compare(VenueBookingList.SitesBean o1, VenueBookingList.SitesBean o2) {
                return Integer.compare(o1.getOrderNum(), o2.getOrderNum());
            }
        });

        if (sites != null) {
            // The merge uses nested loops over rows and slots, so it runs off the UI thread and
            // only the view work goes back through mMainHandler.
            new Thread() {
                @Override
                public void run() {
                    // Union of distinct rows over all sites; two slots are the same row only when
                    // timeFrom and timeTo both match as strings, so 08:00-09:00 and 08:00-10:00
                    // are two rows.
                    final List<VenueBookingList.SitesBean.TimePeriodAndPricesBean> leftList = new ArrayList<>();
                    for (int i = 0; i < sites.size(); i++) {
                        final List<VenueBookingList.SitesBean.TimePeriodAndPricesBean> tlist = sites.get(i).getTimePeriodAndPrices();
                        if (tlist != null) {
                            // Sorts a site's own list by parsed HH:mm start time; if either value
                            // fails to parse, the comparator returns 1.
                            Collections.sort(tlist, new Comparator<VenueBookingList.SitesBean.TimePeriodAndPricesBean>() {//排序
                                @Override
                                public int compare(VenueBookingList.SitesBean.TimePeriodAndPricesBean o1,
                                                   VenueBookingList.SitesBean.TimePeriodAndPricesBean o2) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                                    try {
                                        return sdf.parse(o1.getTimeFrom()).compareTo(sdf.parse(o2.getTimeFrom()));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return 1;
                                }
                            });

                            for (int j = 0; j < tlist.size(); j++) {
                                boolean add = true;
                                for (int k = 0; k < leftList.size(); k++) {
                                    if (tlist.get(j).getTimeTo().equals(leftList.get(k).getTimeTo()) &&
                                            tlist.get(j).getTimeFrom().equals(leftList.get(k).getTimeFrom())) {
                                        add = false;
                                    }
                                }
                                if (!add) {
                                    continue;
                                }
                                leftList.add(tlist.get(j));
                            }
                        }
                    }

                    // Orders the union by start time, e.g. 10:00-11:00 from one site and
                    // 08:00-09:00 from another become 08:00-09:00, 10:00-11:00.
                    Collections.sort(leftList, new Comparator<VenueBookingList.SitesBean.TimePeriodAndPricesBean>() {//排序
                        @Override
                        public int compare(VenueBookingList.SitesBean.TimePeriodAndPricesBean o1, VenueBookingList.SitesBean.TimePeriodAndPricesBean o2) {
                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                            try {
                                return sdf.parse(o1.getTimeFrom()).compareTo(sdf.parse(o2.getTimeFrom()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return 1;
                        }
                    });

                    // Gap rows fill breaks between neighbours: 08:00-09:00 followed by 10:00-11:00
                    // adds a 09:00-10:00 gap, while 08:00-09:00 followed by 09:00-10:00 adds none.
                    // Gaps are collected apart and added after the loop, so the comparisons run
                    // only on the real rows.
                    final List<VenueBookingList.SitesBean.TimePeriodAndPricesBean> gaps = new ArrayList<>();
                    for (int i = 0; i < leftList.size(); i++) {
                        if (i + 1 < leftList.size() && !leftList.get(i).getTimeTo().equals(leftList.get(i + 1).getTimeFrom())) {
                            //两个时间段不能连，中间空到
                            VenueBookingList.SitesBean.TimePeriodAndPricesBean gap = new VenueBookingList.SitesBean.TimePeriodAndPricesBean();
                            gap.setTimeTo(leftList.get(i + 1).getTimeFrom());
                            gap.setTimeFrom(leftList.get(i).getTimeTo());
                            gaps.add(gap);
                        }
                    }
                    leftList.addAll(gaps);
                    // Re-sorting places each gap between the two rows it bridges.
                    Collections.sort(leftList, new Comparator<VenueBookingList.SitesBean.TimePeriodAndPricesBean>() {//排序
                        @Override
                        public int compare(VenueBookingList.SitesBean.TimePeriodAndPricesBean o1, VenueBookingList.SitesBean.TimePeriodAndPricesBean o2) {
                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                            try {
                                return sdf.parse(o1.getTimeFrom()).compareTo(sdf.parse(o2.getTimeFrom()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return 1;
                        }
                    });


                    // For every union row the site lacks (same timeFrom and timeTo), adds a
                    // placeholder marked newAdd. Sorting afterwards gives each site's list the
                    // same row order as leftList. A site with a null list gets an empty one, so
                    // it is padded and gets its column too.
                    for (int i = 0; i < sites.size(); i++) {
                        if (sites.get(i).getTimePeriodAndPrices() == null) {
                            sites.get(i).setTimePeriodAndPrices(new ArrayList<>());
                        }
                        final List<VenueBookingList.SitesBean.TimePeriodAndPricesBean> sitedate = sites.get(i).getTimePeriodAndPrices();
                        final List<VenueBookingList.SitesBean.TimePeriodAndPricesBean> placeholders = new ArrayList<>();
                        for (int j = 0; j < leftList.size(); j++) {
                            boolean add = true;
                            for (int k = 0; k < sitedate.size(); k++) {
                                if (leftList.get(j).getTimeTo().equals(sitedate.get(k).getTimeTo()) &&
                                        leftList.get(j).getTimeFrom().equals(sitedate.get(k).getTimeFrom())) {
                                    add = false;
                                }
                            }
                            if (add) {
                                VenueBookingList.SitesBean.TimePeriodAndPricesBean placeholder = new VenueBookingList.SitesBean.TimePeriodAndPricesBean();
                                placeholder.setTimeTo(leftList.get(j).getTimeTo());
                                placeholder.setTimeFrom(leftList.get(j).getTimeFrom());
                                placeholder.setNewAdd(true);
                                placeholders.add(placeholder);
                            }
                        }
                        sitedate.addAll(placeholders);

                        Collections.sort(sitedate, new Comparator<VenueBookingList.SitesBean.TimePeriodAndPricesBean>() {//排序
                            @Override
                            public int compare(VenueBookingList.SitesBean.TimePeriodAndPricesBean o1, VenueBookingList.SitesBean.TimePeriodAndPricesBean o2) {
                                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                                try {
                                    return sdf.parse(o1.getTimeFrom()).compareTo(sdf.parse(o2.getTimeFrom()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return 1;
                            }
                        });
                    }

                    // Every view change happens in this posted task on the main thread.
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The time column gets the union rows even when the context check
                            // below stops the rest of the build.
                            siteAdapter.setData(leftList);
                            // The views need the fragment's context, which is gone once the screen
                            // has been left while the lists were built.
                            if (getContext() == null) {
                                return;
                            }
                            for (int i = 0; i < sites.size(); i++) {
                                // One header label per site in orderNum order, each 100dp wide and
                                // centred.
                                TextView textView = new TextView(getContext());
                                textView.setWidth(QMUIDisplayHelper.dpToPx(100));
                                textView.setGravity(Gravity.CENTER);
                                textView.setText(sites.get(i).getSiteName());
                                mSiteLayout.addView(textView);
                                // One paying site is enough to set the flag to 0, and it stays 0;
                                // e.g. sites with values 1, 0, 1 report 0.
                                if (noNeedPay != 0 && sites.get(i).getNoNeedPay() == 0) { //need pay 1--no need 0--need
                                    noNeedPay = 0;
                                }

                                // Reported once, at the last site after all sites have been
                                // checked; with no sites nothing is reported.
                                if ((i + 1) == sites.size() && selectPrices != null) {
                                    selectPrices.onIsNeedPay(noNeedPay);
                                }

                                // add site's adapter
                                if (sites.get(i).getTimePeriodAndPrices() != null) {
                                    // The padding step has already replaced any null list, so
                                    // every site gets a column here.
                                    List<VenueBookingList.SitesBean.TimePeriodAndPricesBean> list = sites.get(i).getTimePeriodAndPrices();
                                    RecyclerView recyclerView = new RecyclerView(getContext());
                                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                                    SiteDateAdapter adapter = new SiteDateAdapter(getContext(), list, 2, sites.get(i));
                                    recyclerView.setAdapter(adapter);
                                    // With nested scrolling off, this column does not take part in
                                    // nested scrolling with its parents.
                                    recyclerView.setNestedScrollingEnabled(false);
                                    listLayout.addView(recyclerView);
                                    adapters.add(adapter);

                                    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View v, int position) {
                                            // bindData tags each row view with its adapter, so the
                                            // tag routes the click to the column that owns the
                                            // row.
                                            Object tag = v.getTag();
                                            if (tag instanceof SiteDateAdapter) {
                                                ((SiteDateAdapter) tag).selectItem(position);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
            }.start();
        }
    }

    /**
     * Shows one site's slots as a vertical column and keeps its selection. Type 1 shows only the
     * time box, and any other type shows the price box with the booking state; the fragment uses
     * type 2.
     */
    class SiteDateAdapter extends BaseRecyclerAdapter<VenueBookingList.SitesBean.TimePeriodAndPricesBean> {
        private int type;// 1-time 2-prices
        /**
         * Selected slots of this column in tap order; selectItem and clearSelected keep it in step
         * with each slot's selected flag.
         */
        private List<VenueBookingList.SitesBean.TimePeriodAndPricesBean> selected = new ArrayList<>();
        private VenueBookingList.SitesBean sitesBean;

        public SiteDateAdapter(Context context, List<VenueBookingList.SitesBean.TimePeriodAndPricesBean> datas, int type, VenueBookingList.SitesBean sitesBean) {
            super(context, datas);
            this.type = type;
            this.sitesBean = sitesBean;
        }

        public VenueBookingList.SitesBean getSitesBean() {
            return sitesBean;
        }

        /**
         * Clears the flag on every row, placeholders included, and redraws the whole column
         * without calling onSelectPrices.
         */
        public void clearSelected() {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setSelected(false);
            }
            selected.clear();
            this.notifyDataSetChanged();
        }

        /**
         * Returns the field itself, so later taps change the list a caller already holds.
         */
        public List<VenueBookingList.SitesBean.TimePeriodAndPricesBean> getSelected() {
            return selected;
        }

        /**
         * Ignores placeholders, booked slots (isBooked != 0) and, on free sites (getNoNeedPay() ==
         * 1), slots with leftNum 0. For any other slot it flips the selected flag, tells
         * onSelectPrices, updates the selected list and redraws only that row.
         */
        public synchronized void selectItem(int position) {
            VenueBookingList.SitesBean.TimePeriodAndPricesBean slot = getItem(position);
            if (slot.isNewAdd()) {
                return; //数据对齐用的
            }
            if (slot.getIsBooked() == 0 && sitesBean.getNoNeedPay() == 1 && slot.getLeftNum() == 0) {
                return;//can not booked
            }
            if (slot.getIsBooked() != 0) {
                return; // can not book
            }
            if (slot.isSelected()) {
                slot.setSelected(false);
                selectPrices.removePrices(slot, sitesBean);
                selected.remove(slot);
            } else {
                selectPrices.addPrices(slot, sitesBean);
                slot.setSelected(true);
                selected.add(slot);
            }
            updateItem(position, slot);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.site_date_item;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, VenueBookingList.SitesBean.TimePeriodAndPricesBean item) {
            // The tag lets the fragment's click listener find this adapter from the row view.
            holder.itemView.setTag(this);
            if (item.isNewAdd()) {//数据对齐用的
                holder.getTextView(R.id.price_tv).setText("");
                holder.getTextView(R.id.time_tv).setText("");
                return;
            }
            // e.g. timeFrom 08:00 and timeTo 09:00 show as 08:00~09:00.
            holder.getTextView(R.id.time_tv).setText(item.getTimeFrom() + "~" + item.getTimeTo());

            if (type == 1) {
                holder.getView(R.id.price_rl).setVisibility(View.GONE);
                holder.getView(R.id.time_rl).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.time_rl).setVisibility(View.GONE);
                holder.getView(R.id.price_rl).setVisibility(View.VISIBLE);

                // Free sites show the places left, e.g. leftNum 3 gives 剩余3人; paying sites show
                // the price instead.
                if (sitesBean.getNoNeedPay() == 1) {
                    holder.getTextView(R.id.price_tv).setText("剩余" + item.getLeftNum() + "人");
                } else {
                    // Positive prices get two decimals, e.g. 12.5 shows as ￥12.50; zero or
                    // negative prices show ￥0.00.
                    if (item.getPrice() > 0) {
                        DecimalFormat df = new DecimalFormat("#0.00");
                        holder.getTextView(R.id.price_tv).setText("￥" + df.format(item.getPrice()));
                    } else {
                        holder.getTextView(R.id.price_tv).setText("￥0.00");
                    }
                }

                // For an open slot, the base background is set first and then replaced by the
                // selected look, or by the full look for a free site with no places left. isBooked
                // values other than 0 and 1 keep whatever background the row already had.
                if (item.getIsBooked() == 0) {//do book
                    holder.getView(R.id.price_rl).setBackgroundResource(R.drawable.round_book);
                    if (item.isSelected()) {
                        holder.getView(R.id.price_rl).setBackgroundResource(R.drawable.round_selectd);
                    } else if (item.getLeftNum() == 0 && sitesBean.getNoNeedPay() == 1) {
                        holder.getView(R.id.price_rl).setBackgroundResource(R.drawable.round_not_select);// can't book
                    }
                } else if (item.getIsBooked() == 1) {//already booked
                    holder.getView(R.id.price_rl).setBackgroundResource(R.drawable.round_already_booked);
                }
            }
        }
    }

    /**
     * Left time column fed with the union rows. Each row shows its start time, and only the last
     * row also shows its end time; e.g. rows 08:00-09:00 and 09:00-10:00 read 08:00, 09:00, then
     * 10:00 at the bottom.
     */
    class SiteAdapter extends BaseRecyclerAdapter<VenueBookingList.SitesBean.TimePeriodAndPricesBean> {

        public SiteAdapter(Context context, List<VenueBookingList.SitesBean.TimePeriodAndPricesBean> datas) {
            super(context, datas);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.time_layout;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, VenueBookingList.SitesBean.TimePeriodAndPricesBean item) {
            holder.getTextView(R.id.formtime_tv).setText(item.getTimeFrom());
            holder.getTextView(R.id.totime_tv).setText(item.getTimeTo());

            if (position + 1 == getItemCount()) {
                holder.getTextView(R.id.totime_tv).setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the end time's space, so every row has the same layout as the
                // last one.
                holder.getTextView(R.id.totime_tv).setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Callbacks from the slot columns to the host: each toggled slot together with its site, and
     * once per grid build the combined need-pay flag.
     */
    public interface onSelectPrices {
        void addPrices(VenueBookingList.SitesBean.TimePeriodAndPricesBean price, VenueBookingList.SitesBean sitesBean);

        void removePrices(VenueBookingList.SitesBean.TimePeriodAndPricesBean price, VenueBookingList.SitesBean sitesBean);

        void onIsNeedPay(int noNeedPay);  //0--need 1--no need
    }
}
