/*
 * Shows a separate empty view instead of the list whenever the adapter holds no items. The
 * observer follows whichever adapter is set, and setAdapter, setEmptyView and the observer all
 * call checkIfEmpty, so the two views stay in step whichever of them is set first.
 */
package com.galvefen.moible.gyrc_ee.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 实现RecyclerView列表在为空的时候显示空视图和恢复的实现
 */
public class MyRecyclerView extends RecyclerView {

    /**
     * Shown in place of the list when it is empty; nothing is toggled while this is null.
     */
    private View emptyView;

    private static final String TAG="hiwhitley";

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Does nothing until both an empty view and an adapter exist. After that exactly one of the
     * two views is visible: 0 items shows the empty view and hides the list, and 1 or more does
     * the reverse.
     */
    private void checkIfEmpty() {
        if (emptyView != null && getAdapter() != null) {

            boolean isEmpty = getAdapter().getItemCount()==0?true:false;
            emptyView.setVisibility(isEmpty? View.VISIBLE : View.GONE); //这里判断列表是否为空
            setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }
    /**
     * Rechecks after full changes, inserts and removals, the notifications that can change the
     * item count.
     */
    final private AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            Log.i(TAG, "onItemRangeInserted"+itemCount);
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };
    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering from the previous adapter first stops its later notifications from
        // toggling visibility for data no longer shown.
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }

        checkIfEmpty();
    }
    /**
     * 当数据请求失败或者显示空数据的时候，显示EmptyView
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }


}
