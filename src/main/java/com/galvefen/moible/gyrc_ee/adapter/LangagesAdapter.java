/*
 * Shows each language-ability entry of a resume detail. getItemView reuses rows through a
 * ViewHolder kept as the view tag and fills in the language name, the listening-speaking level and
 * the reading-writing level from a YynlBean.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.YynlBean;
import com.galvefen.moible.gyrc_ee.utils.BaseAdapterHelper;

import java.util.List;

/**
 * 名称：简历详情--语言
 */

public class LangagesAdapter extends BaseAdapterHelper<YynlBean> {

    public LangagesAdapter(Context context, List<YynlBean> mList) {
        super(context, mList);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, List<YynlBean> mList, LayoutInflater mInflater) {
        ViewHolder holder = null;
        // Inflating against parent with attachToRoot false keeps the row's layout params without
        // adding it to parent, since the list adds returned rows itself.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_listview_resumesdetail_langages, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mLanguageTitle.setText(mList.get(position).getWyyzmc());
        holder.mLSAbility.setText(mList.get(position).getTsnlmc());
        holder.mRWAbility.setText(mList.get(position).getDxnlmc());
        return convertView;
    }

    class ViewHolder {
        /**
         * Both title views are looked up but left as the layout defines them; only the language
         * name and the two levels change per row.
         */
        TextView mLanguageTitle, mListenSpeakSAbilityTitle, mLSAbility, mReadWriteAbilityTitle, mRWAbility;

        public ViewHolder(View itemView) {
            mLanguageTitle = (TextView) itemView.findViewById(R.id.languages_title);
            mListenSpeakSAbilityTitle = (TextView) itemView.findViewById(R.id.tv_listenSpeak_title);
            mLSAbility = (TextView) itemView.findViewById(R.id.tv_listenSpeakAbility);
            mReadWriteAbilityTitle = (TextView) itemView.findViewById(R.id.tv_readWrite_title);
            mRWAbility = (TextView) itemView.findViewById(R.id.tv_readWriteAbility);
        }
    }
}
