/*
 * Base adapter that keeps the context, data list, inflater and RecyclerView for subclasses. It
 * sends view holder creation and binding to the two abstract methods, and it takes the item count
 * from the list.
 */
package com.galvefen.moible.gyrc_ee.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView 适配器基类：子类实现 onCreateMyViewHolder / onBindMyViewHolder
 */
public abstract class RecyclerViewAdapterHelper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    /**
     * The list is stored as passed, without copying, so subclasses and callers work on the same
     * list object.
     */
    protected List<T> list;
    protected LayoutInflater mInflater;
    protected RecyclerView recyclerView;

    public RecyclerViewAdapterHelper(Context context, List<T> list, RecyclerView recyclerView) {
        this.mContext = context;
        this.list = list;
        this.recyclerView = recyclerView;
        // The inflater is built once from the context so subclasses can inflate rows without
        // looking it up again.
        this.mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateMyViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindMyViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data is loaded.
        return list == null ? 0 : list.size();
    }

    public abstract RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position);
}
