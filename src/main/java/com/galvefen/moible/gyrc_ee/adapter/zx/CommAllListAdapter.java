/*
 * Shows every reply to one comment, rendering each string as HTML in a single TextView. For
 * recycling, the TextView itself is stored as the row tag instead of a holder object.
 */
package com.galvefen.moible.gyrc_ee.adapter.zx;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;

import java.util.List;

/**
 * 某条评论的全部回复，每行是一段html文字（"某某 回复 某某:内容"）
 */
public class CommAllListAdapter extends BaseAdapter {
    private List<String> list;
    private LayoutInflater mInflater;
    private Context mContext;

    public CommAllListAdapter(List<String> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView tv_content;
        if (view == null) {
            view = mInflater.inflate(R.layout.comment_reply_item_layout, viewGroup, false);
            tv_content = view.findViewById(R.id.reply_item_content);
            // Because the tag is the TextView itself, the reuse branch casts the tag straight back
            // to it.
            view.setTag(tv_content);
        } else {
            tv_content = (TextView) view.getTag();
        }
        // Parsed as HTML on every bind so that font-colour tags in the reply text take effect.
        tv_content.setText(Html.fromHtml(list.get(i)));
        return view;
    }
}
