/*
 * Shows the entries of one game item as a two-column grid, ten per page, with previous, next and
 * go-to-page controls. The ItemGame from the launching intent supplies the id used in requests,
 * the title, and a hex color for the bars, the title badge and the vote counts. getDate requests a
 * page and, on success, stores the reply in mCreationInfo and its page number in pageNum. The page
 * buttons and the page field read those two fields to decide which page to request next. Tapping
 * an entry opens its detail screen, passing along the item's color and picture URL.
 */
package com.belratro.ui.game;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belratro.R;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.game.model.GameCreation;
import com.belratro.ui.game.model.GameCreationInfo;
import com.belratro.ui.game.model.ItemGame;
import com.belratro.ui.game.model.RequestGame;
import com.belratro.util.StringUtil;
import com.belratro.util.ToastUtils;
import com.belratro.view.recyclerview.BaseRecyclerAdapter;
import com.belratro.view.recyclerview.CustomRecyclerView;
import com.belratro.view.recyclerview.RecyclerViewHolder;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

public class VoteActivity extends AppCompatActivity implements View.OnClickListener {

    private CustomRecyclerView mRecyclerView;
    private voteAapter adapter;
    private ItemGame itemGame;
    private TextView goTv;
    private EditText edtPage;
    private TextView pageDown;
    private TextView pageUp;
    private TextView pageSize;
    private int pageNum=1;
    private GameCreationInfo mCreationInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote);
        QMUIStatusBarHelper.translucent(this);//全透明状态栏
        QMUITopBar topBar = findViewById(R.id.topbar);
        // The intent must carry an ItemGame under "item", because the lines below call its getters
        // without a null check; its color code must be hex without the '#'.
        itemGame = (ItemGame) getIntent().getSerializableExtra("item");
        topBar.addLeftImageButton(R.mipmap.left_white_back, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.setBackgroundColor(Color.parseColor("#"+itemGame.getColorCode()));  //通过颜色值设置背景颜色
        findViewById(R.id.root_layout).setBackgroundColor(Color.parseColor("#"+itemGame.getColorCode()));
        TextView titleTv = findViewById(R.id.title_tv);
        // The title's background must be a GradientDrawable, since it is cast and then recolored
        // in place to the game color.
        GradientDrawable drawable = (GradientDrawable) titleTv.getBackground();
        drawable.setColor(Color.parseColor("#"+itemGame.getColorCode()));

        topBar.setTitle(itemGame.getTitle()).setTextColor(ContextCompat.getColor(this, R.color.white));

        mRecyclerView = findViewById(R.id.vote_rc);
        pageUp = findViewById(R.id.page_up);
        pageSize = findViewById(R.id.page_size);
        edtPage = findViewById(R.id.edt_page);
        goTv = findViewById(R.id.go_tv);
        pageDown = findViewById(R.id.page_down);
        pageDown.setOnClickListener(this);
        pageUp.setOnClickListener(this);
        goTv.setOnClickListener(this);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));//两列纵向网格
        // The 10 is in pixels, as all ItemDecoration offsets are; SpacesItemDecoration decides how
        // it is split between the two columns.
        mRecyclerView.getRecyclerView().addItemDecoration(new SpacesItemDecoration(10));

        // The adapter starts with no data, and the first successful getDate fills it through
        // setData.
        adapter = new voteAapter(VoteActivity.this, null);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(VoteActivity.this, GameWorksInfoActivity.class);
                intent.putExtra("item", adapter.getItem(position));
                intent.putExtra("color", itemGame.getColorCode());
                intent.putExtra("imgUrl", itemGame.getPicUrl() );
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(adapter);

        edtPage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is ignored, so clearing the field, including the setText("") below,
                // does not run the check again.
                String number = edtPage.getText().toString();
                if(TextUtils.isEmpty(number)){
                    return;
                }
                int num = Integer.valueOf(edtPage.getText().toString());
                // mCreationInfo comes from the first load, so the total is checked only once that
                // load has returned. Page 0 or a page above the total clears the field.
                if (num==0||mCreationInfo!=null&&num>mCreationInfo.pages){
                    edtPage.setText("");
                    ToastUtils.showShort(VoteActivity.this,"请重新输入页码！");
                }
            }
        });
        // The first page loads at once; until it returns, mCreationInfo is null, so the go and
        // next buttons refuse every page.
        getDate(1);
    }

    /**
     * Requests page num of the item's entries with a fixed page size of 10; num is not checked
     * here, so the callers in onClick keep it in range.
     */
    public  void getDate(int num) {
        RequestGame requestGame = new RequestGame();
        requestGame.itemId = itemGame.getId();
        requestGame.pageNum = num;
        requestGame.pageSize = 10;
        SystemApi.gameApiServer().creationList(requestGame).compose(RxHelper.applySchedulers())
                .subscribe(new RxSubscribe<GameCreationInfo>(this, R.string.dialog_message_loading) {
                    @Override
                    protected void onSuccess(GameCreationInfo creationInfo) {
                        // The reply replaces mCreationInfo even when its list is null, so the page
                        // total and hasNextPage come from the latest successful reply.
                        mCreationInfo =creationInfo;
                        if ( creationInfo!=null&&creationInfo.creationList!=null)
                        adapter.setData(creationInfo.creationList);
                        // pageNum is taken from the server's reply, not from the requested num, so
                        // next and previous step from the page the server says it returned.
                        pageNum = mCreationInfo.pageNum;
                        // The label reads current/total, for example "2/5" for the second of five
                        // pages.
                        pageSize.setText(creationInfo.pageNum+"/"+creationInfo.pages);
                        // Each arrow is dimmed to 0.6 opacity when it cannot move: previous on
                        // page 1, and next when hasNextPage is false. The dimming is only visual,
                        // and onClick applies its own checks.
                        if (creationInfo.pageNum == 1){
                            pageUp.setAlpha(0.6f);
                          }
                        else
                            pageUp.setAlpha(1f);
                        if (creationInfo.hasNextPage)
                        pageDown.setAlpha(1f);
                        else
                            pageDown.setAlpha(0.6f);

                    }

                    // An error leaves mCreationInfo, pageNum and the grid unchanged, so the user
                    // stays on the last page that loaded.
                    @Override
                    protected void onError(String message) {
                    }
                });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.go_tv:
                if (StringUtil.isEmpty(edtPage.getText().toString())){
                    ToastUtils.showShort(this,"请重新输入页码！");
                    return;
                }
                int num = Integer.valueOf(edtPage.getText().toString());
                // Pages above the total from the last response are refused, and any page before
                // a first response.
                if (mCreationInfo == null || num> mCreationInfo.pages||num < 0){
                    ToastUtils.showShort(this,"请重新输入页码！");
                     return;
                }
                // The current page changes only when the reply arrives, since pageNum is set in
                // onSuccess and not here.
                getDate(num);
                break;
            case R.id.page_down:
                // hasNextPage from the last response decides this, not a comparison of pageNum
                // with pages. Before a first response there is no next page.
                if (mCreationInfo == null || !mCreationInfo.hasNextPage){
                    ToastUtils.showShort(this,"已到最后一页");
                    return;
                }
                getDate(pageNum+1);
                break;
            case R.id.page_up:
                // pageNum starts at 1, so previous is also refused before the first reply;
                // otherwise the page just below the last loaded one is requested.
                if (pageNum==1) {
                    ToastUtils.showShort(this, "已到第一页");
                    return;
            }
                getDate(pageNum-1);
                break;
        }

    }

    class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Even layout positions form the left column and odd ones the right; with space 10,
            // position 0 gets right 10, position 1 gets left 10 and right 10, and each cell gets
            // bottom 10.
            if (parent.getChildLayoutPosition(view) % 2 == 0) {//左列只留右间距
                outRect.right = space;
            } else {//右列左右都留间距
                outRect.right = space;
                outRect.left = space;
            }
            outRect.bottom = space;
        }

    }

    /**
     * Fills one GameCreation per cell: the author and group labels, the vote count with its unit
     * suffix in the game color, and the cover image loaded by Glide.
     */
    class voteAapter extends BaseRecyclerAdapter<GameCreation> {
        public voteAapter(Context context, List<GameCreation> data) {
            super(context, data);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.vote_item_layout;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, GameCreation item) {
            holder.getTextView(R.id.name_tv).setText("作者:"+item.getCreationOwnerName());
            holder.getTextView(R.id.vote_tv).setText(item.getVoteNumber() + "票");
            holder.getTextView(R.id.vote_tv).setTextColor(Color.parseColor("#"+itemGame.getColorCode()));
            holder.getTextView(R.id.vote_name_tv).setText("分组:"+item.getGroupName());
            Glide.with(holder.itemView.getContext()).load(item.getCreationPicUrl())
                    .into(holder.getImageView(R.id.vote_img));
        }
    }

    }
