/*
 * Works like the three-level picker but takes its data from a list handed to the constructor
 * instead of querying SQLite. Entries whose parentId is null or empty become the rows shown in the
 * ListView. Tapping one sends its name to TabLayoutTitle and gathers every entry whose parentId
 * matches the tapped dmid into cityAddressList, which is then passed to CityData. No names are
 * handled separately here: every tap filters allList the same way.
 */
package com.galvefen.moible.gyrc_ee.view.a;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galvefen.moible.gyrc_ee.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级地址区域联动
 */
public class ProvinceFragment2 extends Fragment {
    private ListView mListView;
    public MyListViewAdapter adapter;
    private TextView textViewAddress;
    public List<PositionCategoryBean> provinceAddressList = new ArrayList<>();
    private List<PositionCategoryBean> cityAddressList = new ArrayList<>();
    private TabLayoutTitle listener;//将标题修改
    private CityData cityDataListener;//接口当传值用
    private List<PositionCategoryBean> allList = new ArrayList<>();//全部地址数据

    /**
     * With this constructor allList stays empty, so the list shows no rows.
     */
    public ProvinceFragment2() {
    }

    /**
     * The caller's list is stored by reference; later changes to it are picked up the next time
     * onCreateView runs.
     */
    public ProvinceFragment2(List<PositionCategoryBean> allList) {
        this.allList = allList;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //初始化布局
        View inflate = inflater.inflate(R.layout.fragment_province, container, false);
        //加载控件的布局
        initView(inflate);
        return inflate;
    }

    private void initView(View view) {
        mListView = (ListView) view.findViewById(R.id.listView_provinceAddress);

        // Cleared first so a repeated onCreateView on the same instance does not add the top-level
        // rows twice.
        provinceAddressList.clear();
        initProvinceData();

        adapter = new MyListViewAdapter(getContext(), provinceAddressList);
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.notifyDataSetChanged();
                String dmmc = provinceAddressList.get(position).getDmmc();
                Log.i("ContentValues", "onItemClick1: " + dmmc);
                listener.setTitle(dmmc);
                adapter.isCurrentClickedPositioon(position, true);

                cityAddressList.clear();
                // name holds the tapped entry's dmid, which is compared with each entry's
                // parentId.
                String name = provinceAddressList.get(position).getDmid();

                initCityData(name);//此处用parentId查询市级数据
                //回调城市数据，用做显示
                cityDataListener.setCityData(cityAddressList);
            }
        });

    }

    /**
     * 加载市级数据，通过parentId来确认
     */
    private void initCityData(String parentId) {
        // Scans the whole allList on every tap and keeps its order. equalsIgnoreCase returns false
        // for a null argument, so entries with no parentId are never picked as children.
        for (int i = 0; i < allList.size(); i++) {
            if (parentId.equalsIgnoreCase(allList.get(i).getParentId())) {
                cityAddressList.add(allList.get(i));
            }
        }
    }

    /**
     * 加载省级数据（parentId为空的项）
     */
    private void initProvinceData() {
        for (int i = 0; i < allList.size(); i++) {
            // TextUtils.isEmpty treats null and "" alike, so entries with either value become
            // top-level rows.
            if (TextUtils.isEmpty(allList.get(i).getParentId())) {
                provinceAddressList.add(allList.get(i));
            }
        }
    }

    /**
     * 传入TabLayout的第一个标题栏，并不断更新标题
     */
    public void setTabLayoutTitle(TabLayoutTitle listener) {
        this.listener = listener;
    }

    /**
     * 设置城市数据的回调
     */
    public void setCityAddressList(CityData cityDataListener) {
        this.cityDataListener = cityDataListener;
    }

    //当城市点击后，回调显示与联动
    public interface TabLayoutTitle {
        void setTitle(String data);
    }

    public interface CityData {
        void setCityData(List<PositionCategoryBean> cityList);
    }
}
