/*
 * Renders each DdtzsBean in the list as one item_listview_order_notify row and reuses recycled
 * rows through a holder kept in the view's tag. Every row gets the same icon and four text fields
 * read from the bean at that position.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.DdtzsBean;
import com.galvefen.moible.gyrc_ee.utils.BaseAdapterHelper;

import java.util.List;

public class OrderNotifyAdapter extends BaseAdapterHelper<DdtzsBean>{

    public OrderNotifyAdapter(Context context, List<DdtzsBean> list) {
        super(context, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup group, List<DdtzsBean> list, LayoutInflater inflater) {


        // Only a null convertView inflates a new row. The cast in the else branch works because
        // every row this adapter hands out was created here with its holder set as the tag.
        ViewHolder viewHolder=null;
        if(convertView==null){
            convertView=inflater.inflate(R.layout.item_listview_order_notify,group,false);
            viewHolder=new ViewHolder(convertView);//ViewHolder构造的参数是View，所以convertView是View的实例。
            //设置标记
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) convertView.getTag();
        }
        // The icon is the same resource for every row. It is still set on each bind, so recycled
        // rows look the same as new ones.
        viewHolder.mImageViewIcon.setImageResource(R.mipmap.chongzhi);
        viewHolder.mTVTime.setText(list.get(position).getDdsj());
        viewHolder.mTVMsgLabel.setText(list.get(position).getDdzt());
        viewHolder.mTVMsgContent.setText(list.get(position).getDdqd());
        // This is the only field shown with a label prefix. The other three show the bean values
        // unchanged.
        viewHolder.mTVDDBh.setText("订单编号："+list.get(position).getDdbh());

        return convertView;

    }
    /**
     * Caches the five child views, looked up once per inflated row, so later binds skip
     * findViewById.
     */
    class ViewHolder {

        private ImageView mImageViewIcon;
        private TextView mTVMsgLabel;
        private TextView mTVMsgContent;
        private TextView mTVTime;
        private TextView mTVDDBh;


        public ViewHolder(View view) {
            mImageViewIcon = (ImageView) view.findViewById(R.id.iv_icon);
            mTVMsgLabel = (TextView) view.findViewById(R.id.tv_title);
            mTVMsgContent = (TextView) view.findViewById(R.id.tv_resume);
            mTVTime = (TextView) view.findViewById(R.id.tv_message_time);
            mTVDDBh = (TextView) view.findViewById(R.id.tv_look);
        }
    }
}
