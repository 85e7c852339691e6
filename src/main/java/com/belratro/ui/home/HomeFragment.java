package com.belratro.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belratro.ActivityManager;
import com.belratro.R;
import com.belratro.base.BaseFragment;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.home.model.IconBean;
import com.belratro.ui.home.model.InforMationList;
import com.belratro.ui.home.model.NewInfoListRequest;
import com.belratro.view.recyclerview.BaseRecyclerAdapter;
import com.belratro.view.recyclerview.CustomRecyclerView;
import com.belratro.view.recyclerview.RecyclerViewHolder;
import com.orhanobut.logger.Logger;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * Builds the home screen from four independent requests: an icon grid, an image carousel, a list
 * of match items and a flipping strip of news headlines. onViewLoad finds the views and attaches
 * adapters that start with no data, then onViewCreated fires the requests; each success callback
 * fills only its own widget, so responses may arrive in any order. The callbacks use the adapters,
 * banner and flipper assigned in onViewLoad, so that method has to run first. Item, carousel and
 * headline clicks open ActivityManager.startNoticeActivity with a details URL; icon clicks start
 * IconInfoActivity.
 */
public class HomeFragment extends BaseFragment {
    private CustomRecyclerView mRecylerView;
    private RecyclerView mHeaderIconRc;
    private HomeAdapter adapter;
    private HeaderIcon headerAdapter;
    private Banner banner;
    private ViewFlipper viewflipper;
    /**
     * Holds the same list object given to the banner, so a banner click position can be turned
     * back into its item.
     */
    private List<InforMationList.CarouselListBean> carouselList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewLoad() {
        mRecylerView = mView.findViewById(R.id.info_rc);
        mHeaderIconRc = mView.findViewById(R.id.header_icon_rc);
        banner = mView.findViewById(R.id.header_vp);
        viewflipper = mView.findViewById(R.id.viewflipper);
        //启动自动轮播
        viewflipper.setFlipInterval(4000);
        // Flipping starts while the flipper is still empty; pages arrive later from addBannerView,
        // each shown for 4000 ms.
        viewflipper.startFlipping();

        // Four icons per row.
        mHeaderIconRc.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Created with a null list; rows appear only once the icon request succeeds and calls
        // setData.
        headerAdapter = new HeaderIcon(getContext(), null);
        mHeaderIconRc.setAdapter(headerAdapter);

        mRecylerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeAdapter(getContext(), null);
        mRecylerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                    // Uses the clicked row's details URL and a fixed title; the 0 argument is
                    // passed unchanged.
                    ActivityManager.startNoticeActivity(getContext(),"赛事活动",0,adapter.getItem(position).getNewsDetailsUrl());
            }
        });
        headerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), IconInfoActivity.class);
                // IconBean is Serializable, so it travels as a Serializable extra.
                intent.putExtra("icon", headerAdapter.getItem(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onViewCreated() {
        // A null list leaves the grid empty; this onError override does nothing, so a failed
        // request leaves the grid blank.
        SystemApi.homeApiService().getIconList().compose(RxHelper.applySchedulers()).subscribe(new RxSubscribe<List<IconBean>>(getContext()) {
            @Override
            protected void onSuccess(List<IconBean> iconBeans) {
                if (iconBeans != null) {
                    headerAdapter.setData(iconBeans);
                }
            }

            @Override
            protected void onError(String msg) {

            }
        });

        // Sent with type 1; this response is read only for its carousel list.
        NewInfoListRequest carouselRequest = new NewInfoListRequest();
        carouselRequest.setNewType(1);
        SystemApi.homeApiService().getHomeInfomationList(carouselRequest).compose(RxHelper.applySchedulers()).subscribe(new RxSubscribe<InforMationList>(getContext()) {
            @Override
            protected void onSuccess(InforMationList informationList) {
                if (informationList.getCarouselList() != null) {
                    // Stores a reference, not a copy, so the padding added below for a single item
                    // also appears here and click positions still match the banner pages.
                    carouselList = informationList.getCarouselList();
                    banner.setImages(informationList.getCarouselList());
                    // The banner passes each list element to displayImage as path; only
                    // CarouselListBean elements get an image loaded, and any other type leaves the
                    // view blank.
                    banner.setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            imageView.setAdjustViewBounds(true);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            if (path instanceof InforMationList.CarouselListBean) {
                                Glide.with(context).load(((InforMationList.CarouselListBean) path).getMobilePicUrl()).fitCenter().into(imageView);
                            }
                        }


                        @Override
                        public ImageView createImageView(Context context) {
                            ImageView view = new ImageView(context);
                            view.setAdjustViewBounds(true);
                            view.setScaleType(ImageView.ScaleType.FIT_XY);
                            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            return view;
                        }

                    });
                    // A single item is padded by repeating it. With a list that snapshots its
                    // argument, as ArrayList does, [A] becomes [A, A] after addAll and [A, A, A]
                    // after the add. Banner style 0 is set only in this case.
                    if (informationList.getCarouselList().size() == 1) {
                        informationList.getCarouselList().addAll(informationList.getCarouselList());
                        informationList.getCarouselList().add(informationList.getCarouselList().get(0));
                        banner.setBannerStyle(0);

                    }
                    // The images are set again so the banner sees the possibly padded list. Pages
                    // change every 3000 ms, and start() closes the chain after all settings are in
                    // place.
                    banner.setImages(informationList.getCarouselList()).setBannerAnimation(Transformer.Default).setDelayTime(3000)
                            .isAutoPlay(true).setIndicatorGravity(6).setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // The position indexes carouselList, the same list shown by the
                            // banner, so padded copies open the same URL as the original.
                            ActivityManager.startNoticeActivity(getContext(),"滚动信息",0,carouselList.get(position).getNewsDetailsUrl());
                        }
                    }).start();


                }

            }

            @Override
            protected void onError(String msg) {
                Logger.e(msg);
            }
        });


        // Sent with type 3; only the match list of the response is used, and it replaces the
        // adapter's data.
        NewInfoListRequest matchRequest = new NewInfoListRequest();
        matchRequest.setNewType(3);
        SystemApi.homeApiService().getHomeInfomationList(matchRequest).compose(RxHelper.applySchedulers()).subscribe(new RxSubscribe<InforMationList>(getContext()) {
            @Override
            protected void onSuccess(InforMationList informationList) {
                if (informationList.getMatchList() != null) {
                    adapter.setData(informationList.getMatchList());
                }
            }

            @Override
            protected void onError(String msg) {
                Log.e("TAG", "error infor:" + msg);
            }
        });

        // Sent with type 2; each news entry becomes one flipper page. Nothing removes existing
        // pages first, so every successful response appends after any pages already present.
        NewInfoListRequest newsRequest = new NewInfoListRequest();
        newsRequest.setNewType(2);
        SystemApi.homeApiService().getHomeInfomationList(newsRequest).compose(RxHelper.applySchedulers()).subscribe(new RxSubscribe<InforMationList>(getContext()) {
            @Override
            protected void onSuccess(InforMationList informationList) {
                if (informationList.getNewsList() != null) {
                    int size = informationList.getNewsList().size();
                    for (int i = 0; i < size; i++) {
                        addBannerView(informationList.getNewsList().get(i));
                    }
                }
            }

            @Override
            protected void onError(String msg) {
                Logger.e(msg);
            }
        });

    }

    @Override
    public void onDataLoad(Bundle savedInstanceState) {

    }

    /**
     * Grid adapter for the icons, binding each icon's image and name. mContext is read from the
     * fragment's context field when the adapter is constructed.
     */
    class HeaderIcon extends BaseRecyclerAdapter<IconBean> {
        private Context mContext = HomeFragment.this.context;

        public HeaderIcon(Context context, List<IconBean> list) {
            super(context, list);
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, IconBean item) {
            Glide.with(mContext).load(item.getIconUrl()).fitCenter().into(holder.getImageView(R.id.header_img));
            holder.getTextView(R.id.header_tv_name).setText(item.getIconName());
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.header_icon_layout;
        }
    }

    /**
     * List adapter for match entries. The first row reports view type 0 and every other row type
     * 1, but getItemLayoutId returns the same layout for both types, so all rows render alike.
     */
    class HomeAdapter extends BaseRecyclerAdapter<InforMationList.MatchListBean> {
        private Context mContext = HomeFragment.this.context;

        public HomeAdapter(Context context, List<InforMationList.MatchListBean> list) {
            super(context, list);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, InforMationList.MatchListBean item) {
            Glide.with(mContext).load(item.getMobilePicUrl()).fitCenter().into(holder.getImageView(R.id.new_pic_img));
            StringBuilder builder = new StringBuilder();
            String type = "";
            // Maps the news type 1, 2 or 3 to a label. Any other value leaves type empty, so the
            // title line starts with " | ". With type 2 and title "X", the text is that label
            // followed by " | X".
            switch (item.getNewsType()) {
                case 1:
                    type = "赛事";
                    break;
                case 2:
                    type = "培训";
                    break;
                case 3:
                    type = "活动";
                    break;
            }
            // When matchType is null the view is not set and keeps whatever text it already shows,
            // which for a recycled holder is the text of an earlier row.
            if (item.getMatchType() != null) {
                holder.getTextView(R.id.new_type_tv).setText(item.getMatchType());
            }
            builder.append(type).append(" ").append("| ");
            if (item.getTitle() != null) {
                builder.append(item.getTitle());
            }
            holder.getTextView(R.id.new_title_tv).setText(builder.toString());
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.home_new_item;
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Inflates one headline page and appends it to the flipper. A null bean still adds a page, but
     * with no text, tag or click listener.
     */
    private void addBannerView(InforMationList.NewsListBean newsListBean) {

        View bannerView = View.inflate(getContext(), R.layout.banner_layout, null);
        final TextView name1_tv = bannerView.findViewById(R.id.name1_tv);
        TextView time1_tv = bannerView.findViewById(R.id.time1_tv);
        if (newsListBean != null) {
            // The bean is stored as the view's tag so the shared click handler can recover it from
            // the clicked view.
            bannerView.setTag(newsListBean);
            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() != null) {
                        InforMationList.NewsListBean news = (InforMationList.NewsListBean) v.getTag();
                        ActivityManager.startNoticeActivity(getContext(),"奥体新闻",0,news.getNewsDetailsUrl());
                    }
                }
            });
            name1_tv.setText(newsListBean.getTitle());
            time1_tv.setText(newsListBean.getNewsTime());
        }
        // Appended at the end, so pages flip in the order the news list was returned.
        viewflipper.addView(bannerView);
    }
}
