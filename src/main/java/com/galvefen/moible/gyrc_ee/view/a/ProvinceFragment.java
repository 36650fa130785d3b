/*
 * Shows one level of address entries read from a SQLite code table and, when a row is tapped,
 * reports that entry's name and its child entries through two callbacks. The table name and level
 * code come from the constructor. In onCreateView they are passed to ThreeCitySqliteUtils.getList,
 * and the result fills provinceAddressList, the same list MyListViewAdapter displays. Each click
 * rebuilds cityAddressList in one of two ways: as a one-item copy of the tapped entry for six
 * named regions, or from rows whose parentid equals the tapped dmid. The CityData callback then
 * receives the field itself, not a copy, so the next click clears and refills what it was given.
 */
package com.galvefen.moible.gyrc_ee.view.a;

import android.os.Bundle;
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
import com.galvefen.moible.gyrc_ee.view.a.db.ThreeCitySqliteUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 三级地址区域联动
 */
public class ProvinceFragment extends Fragment {
    private ListView mListView;
    public MyListViewAdapter adapter;
    private TextView textViewAddress;
    public List<PositionCategoryBean> provinceAddressList = new ArrayList<>();
    private List<PositionCategoryBean> cityAddressList = new ArrayList<>();
    private TabLayoutTitle listener;//将标题修改
    private CityData cityDataListener;//接口当传值用
    private String codeId = "";        //查询级别代码，见ThreeCitySqliteUtils.getList
    private String tableName = "";        //查询的表名

    public ProvinceFragment() {
    }

    public ProvinceFragment(String tableName, String codeId) {
        this.tableName = tableName;
        this.codeId = codeId;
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

        // onCreateView can run again on the same fragment instance, for example when it comes back
        // from the back stack; without this clear the rows would be appended a second time.
        provinceAddressList.clear();
        initProvinceData();

        // The adapter is built on provinceAddressList itself, so it shows whatever that list
        // holds.
        adapter = new MyListViewAdapter(getContext(), provinceAddressList);
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.notifyDataSetChanged();
                // position indexes provinceAddressList directly, because that list is the
                // adapter's data.
                String dmmc = provinceAddressList.get(position).getDmmc();
                Log.i("ContentValues", "onItemClick1: " + dmmc);
                // listener and cityDataListener have to be set through the setters before the
                // first click.
                listener.setTitle(dmmc);
                adapter.isCurrentClickedPositioon(position, true);

                cityAddressList.clear();
                // For these six names no query is run: the city list gets a single new bean
                // copying the tapped entry's parentId, dmmc and dmid, so the entry stands as its
                // own city.
                if (dmmc.equalsIgnoreCase("北京市") || dmmc.equalsIgnoreCase("重庆市")
                        || dmmc.equalsIgnoreCase("上海市") || dmmc.equalsIgnoreCase("天津市")
                        || dmmc.equalsIgnoreCase("香港特别行政区") || dmmc.equalsIgnoreCase("澳门特别行政区")) {//直辖市和特别行政区单独处理
                    PositionCategoryBean positionCategoryBean = new PositionCategoryBean();
                    positionCategoryBean.setParentId(provinceAddressList.get(position).getParentId());
                    positionCategoryBean.setDmmc(provinceAddressList.get(position).getDmmc());
                    positionCategoryBean.setDmid(provinceAddressList.get(position).getDmid());
                    cityAddressList.add(positionCategoryBean);
                } else {
                    // The tapped entry's dmid becomes the parentId used to look up its children.
                    String dmid = provinceAddressList.get(position).getDmid();

                    initCityData(dmid);//此处用parentId查询市级数据
                }
                //回调城市数据，用做显示
                cityDataListener.setCityData(cityAddressList);
            }
        });

    }

    /**
     * 加载省级数据
     */
    private void initProvinceData() {
        Log.i("ContentValues", "===initProvinceData: " + tableName + ":" + codeId);
        // An empty parentId is passed because the levels used here build a query that ignores it;
        // a null result leaves the list empty.
        List<PositionCategoryBean> list = ThreeCitySqliteUtils.getList(tableName, codeId, "", getContext());
        // getList 无数据时返回 null
        if (list != null) {
            provinceAddressList.addAll(list);
        }
        Log.i("ContentValues", "initProvinceData: " + provinceAddressList.size());
    }

    /**
     * 加载市级数据，通过parentId来确认
     */
    private void initCityData(String parentId) {
        // The level is fixed to "1", whatever codeId this fragment was built with, so the query
        // always selects rows whose parentid equals the given id. No rows gives null, which leaves
        // cityAddressList empty, and the callback then receives an empty list.
        List<PositionCategoryBean> list = ThreeCitySqliteUtils.getList(tableName, "1", parentId, getContext());
        if (list != null) {
            cityAddressList.addAll(list);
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
