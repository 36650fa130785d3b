/*
 * Base ListView adapter that holds a context, the caller's list and an inflater. It answers count,
 * item and id queries from the list, and hands the building of each row to the subclass's
 * getItemView.
 */
package com.galvefen.moible.gyrc_ee.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 适配器基类：子类只需实现 getItemView
 */
public abstract class BaseAdapterHelper<T> extends BaseAdapter {
    protected Context context;
    protected List<T> list;
    protected LayoutInflater inflater;

    public BaseAdapterHelper(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent, list, inflater);
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent, List<T> list, LayoutInflater inflater);

    /**
     * 清空数据并刷新
     */
    public void clearAll() {
        // This clears the same list object that was passed to the constructor, so the caller's
        // reference empties too; the adapter then asks the view to redraw.
        list.clear();
        notifyDataSetChanged();
    }
}
