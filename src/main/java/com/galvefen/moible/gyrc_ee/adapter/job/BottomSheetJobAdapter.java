/*
 * Lists job templates in a RecyclerView, each row with a checkbox, in a bottom sheet. Tapping a
 * row's llo_bottomsheet area flips its checkbox and writes the new state into that row's bean, so
 * the caller's list holds the selection. Clicks on the whole item view go through the holder to an
 * OnItemClickListener with the adapter position. The adapter's listener is passed to each holder
 * during binding, so rows bound before setOnItemClickListener keep their old listener until
 * rebound.
 */
package com.galvefen.moible.gyrc_ee.adapter.job;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.job.ZWMBCXBean;
import com.galvefen.moible.gyrc_ee.listener.OnItemClickListener;
import com.galvefen.moible.gyrc_ee.utils.MyUtils;
import com.galvefen.moible.gyrc_ee.utils.SalaryChanges;

import java.util.List;

public class BottomSheetJobAdapter extends RecyclerView.Adapter<BottomSheetJobAdapter.ViewHolder> {

    /**
     * The caller's list; the checked flags of its beans are changed in place by row taps.
     */
    private List<ZWMBCXBean.ReturnDataBean.ZwmbsBean> list;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public BottomSheetJobAdapter(List<ZWMBCXBean.ReturnDataBean.ZwmbsBean> list){
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty RecyclerView.
        return list==null?0:list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_job_check_template, parent, false);
        BottomSheetJobAdapter.ViewHolder viewHolder = new  BottomSheetJobAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Copies the current listener into the holder on every bind.
        holder.setOnItemClickListener(mOnItemClickListener);
        // The job name is shortened by MyUtils.getShortString with a limit of 8.
        holder.tv_name.setText(MyUtils.getShortString(list.get(position).getZwmc(),8));
        // Salary text is built from two bean values by SalaryChanges.salaryConvertUnit.
        holder.tv_wages.setText(SalaryChanges.salaryConvertUnit(list.get(position).getYxfwq(), list.get(position).getYxfwz()));
        holder.tv_address.setText(list.get(position).getGzddq());
        // Years of experience with the suffix "年"; for example, 3 shows "3年".
        holder.tv_exp.setText(list.get(position).getGznx()+"年");
        holder.tv_edu.setText(list.get(position).getXl());
        // The time is still set but then hidden, so the row layout does not show it.
        holder.tv_zwsj.setText(list.get(position).getCjsj()+"");
        holder.tv_zwsj.setVisibility(View.GONE);//职务时间不显示
        Log.e("!~~~~~~~~~~~~~~~~~~",position+"\t"+list.get(position).isChecked());
        // Restores the checkbox from the bean on each bind, so a recycled holder does not keep the
        // tick from a previous row.
        holder.checkBox.setChecked(list.get(position).isChecked());
        // A new listener replaces the old one on each bind and captures this bind's position. A
        // tap on an unchecked row checks the box and then writes true into list entry position.
        holder.llo_bottomsheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                list.get(position).setChecked(holder.checkBox.isChecked());
            }
        });
    }

    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_name,tv_wages,tv_address,tv_exp,tv_edu,tv_zwsj;
        private LinearLayout llo_bottomsheet;
        private AppCompatCheckBox checkBox;
        private OnItemClickListener mOnItemClickListener;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Clicks on the whole item view go to onClick below, which reports
            // getAdapterPosition() rather than the position captured at bind time.
            itemView.setOnClickListener(this);
            llo_bottomsheet = itemView.findViewById(R.id.llo_bottomsheet);
            tv_name = itemView.findViewById(R.id.textview_item_zwgl_zwmc);
            tv_wages = itemView.findViewById(R.id.textview_item_zwgl_gz);
            tv_address = itemView.findViewById(R.id.textview_item_zwgl_gzdz);
            tv_exp = itemView.findViewById(R.id.textview_item_zwgl_gzjy);
            tv_edu = itemView.findViewById(R.id.textview_item_zwgl_xl);
            tv_zwsj = itemView.findViewById(R.id.textview_item_zwgl_zwsj);
            checkBox = itemView.findViewById(R.id.checkBox_job_template_item);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            // With no listener set, item clicks are ignored.
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
