/*
 * A RecyclerView adapter that inflates the recommended-candidate row layout and writes each row's
 * position number into the name field. The row count comes from a fixed value, not from the list
 * given to the constructor.
 */
package com.galvefen.moible.gyrc_ee.fragment.bottom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.moible.gyrc_ee.R;

import java.util.ArrayList;

/**
 * 推荐人才的adapter
 * 在构造中传入数据源
 * 这里我传的是ArrayList<String>的数据源
 */
public class RecommendAdapterOld extends RecyclerView.Adapter<RecommendAdapterOld.ViewHolder> {

    public ArrayList<String> list;

    //因为传的ArrayList<String>数据源 所以此处用ArrayList<String>作为参数
    public RecommendAdapterOld(ArrayList<String> list){
        this.list = list;
    }

    //自定义ViewHolder类，得到每个项目的根布局和其中的每个控件
    public class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * Refreshed on every bind, so after recycling a holder records the row it currently shows.
         */
        public int position; //位置
        public View rootView; //项目的根布局
        public TextView tv_resume_name;

        public ViewHolder(View view){
            super(view);
            rootView = view;
            // The name view is looked up once per holder instead of on every bind.
            tv_resume_name =(TextView) view.findViewById(R.id.tv_resume_name);
        }

        public void setPosition(int position1){
            this.position = position1;
        }
    }

    //此方法渲染recyclerView布局
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.adapter_item_recommend, parent, false );
        RecommendAdapterOld.ViewHolder viewHolder = new RecommendAdapterOld.ViewHolder( view );

        return viewHolder;

    }

    //此方法给子控件赋值
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // 保存position
        holder.setPosition( position );
        // Concatenating with an empty string turns the int into text; position 7 shows "7".
        holder.tv_resume_name.setText(position+"");

    }

    //此方法要返回项目列表中元素的总数
    @Override
    public int getItemCount() {
        // A fixed 20 rows, whatever the size of list.
        return 20;
    }
}
