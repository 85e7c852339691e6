/*
 * Wraps a RecyclerView and an empty-state view in one FrameLayout and keeps the empty view's
 * visibility in step with the adapter's item count. setAdapter moves a data observer from the old
 * adapter to the new one. Each data-set change, insert or remove notice, and each setAdapter call,
 * reruns updateEmptyView. The layout manager and the adapter are passed on to the inner
 * RecyclerView.
 */
package com.belratro.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belratro.R;

/**
 * List view used by the list screens: a RecyclerView (llvision_swipe_target) inside a
 * SwipeToLoadLayout (swipe_refresh), both from recycler_layout, with empty_layout shown over it
 * while the adapter has no rows.
 */
public class CustomRecyclerView extends FrameLayout {
    private final RecyclerView mRecyclerView;
    private final View mEmptyView;
    private RecyclerView.Adapter<?> mAdapter;

    /**
     * Item-changed and move notices are not handled because they leave the item count, and so the
     * empty state, unchanged.
     */
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.recycler_layout, this, true);
        mRecyclerView = findViewById(R.id.llvision_swipe_target);
        // Inflated unattached and then added last, so it lies above the list in the FrameLayout
        // and covers it while visible.
        mEmptyView = inflater.inflate(R.layout.empty_layout, this, false);
        mEmptyView.setVisibility(GONE);
        addView(mEmptyView);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        // Unregistering first keeps a replaced adapter from still toggling the empty view.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        updateEmptyView();
    }

    private void updateEmptyView() {
        // A null adapter counts as not empty, so the empty view stays hidden until an adapter is
        // set.
        boolean empty = mAdapter != null && mAdapter.getItemCount() == 0;
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
    }
}
