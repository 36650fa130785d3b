/*
 * Bottom dialog for choosing two or three levels from a code table. ProvinceFragment shows the
 * first level. Choosing there sets address[0], clears lower levels and hands over the child list,
 * which showLevel loads into the second list. A second-level click either loads the third level
 * through ThreeCitySqliteUtils.getList or finishes. Tabs show the chosen path and switch the
 * visible page. The address and ids arrays hold the selection and are reset from the changed level
 * down. callBack reports a copy of address with a code id and then dismisses.
 */
package com.galvefen.moible.gyrc_ee.view.a;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.view.a.db.ThreeCitySqliteUtils;
import com.galvefen.moible.gyrc_ee.view.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 代码表多级选择（省市区、行业、职位类别等）。第一级由ProvinceFragment显示，下级按上级的dmid查询。
 * 选到最后一级（或某级没有下级）时回调：address固定3项，未选的级为""；codeId为最后选中项的dmid。
 * 点“清空”回调3个""，codeId为""。
 */
public class MyDialogFragment extends DialogFragment {
    /**
     * Bundle keys for the arguments written by newInstance.
     */
    private static final String TABLE_NAME = "tableName";
    private static final String LEVELS = "levels";
    private static final String CODE_ID = "codeId";

    private String tableName;
    private int levels;
    private String codeId;

    /**
     * Index matches level; "" marks a level not chosen.
     */
    private String[] address = {"", "", ""};
    private String[] ids = {"", "", ""};

    private TabLayout tabLayout;
    private View fl_province;
    private ListView lv_city, lv_district;
    private ProvinceFragment provinceFragment;
    /**
     * These lists are refilled in place by showLevel, so the adapters keep the same list objects.
     */
    private List<PositionCategoryBean> cityList = new ArrayList<>();
    private List<PositionCategoryBean> districtList = new ArrayList<>();
    private MyListViewAdapter cityAdapter, districtAdapter;

    /**
     * May be null, in which case callBack only dismisses.
     */
    private OnPermanentAddress onPermanentAddress;

    /**
     * @param tableName 代码表名
     * @param levels    选择级数，"2"或"3"
     * @param codeId    第一级的查询级别，见ThreeCitySqliteUtils.getList
     */
    public static MyDialogFragment newInstance(String tableName, String levels, String codeId) {
        // Arguments are passed as strings; levels is parsed in onCreate, so a non-numeric value
        // throws NumberFormatException there.
        MyDialogFragment fragment = new MyDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TABLE_NAME, tableName);
        bundle.putString(LEVELS, levels);
        bundle.putString(CODE_ID, codeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnPernamentAddress(OnPermanentAddress onPermanentAddress) {
        this.onPermanentAddress = onPermanentAddress;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        tableName = getArguments().getString(TABLE_NAME);
        levels = Integer.parseInt(getArguments().getString(LEVELS));
        codeId = getArguments().getString(CODE_ID);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_address, container, false);
        tabLayout = view.findViewById(R.id.tablayout_address);
        fl_province = view.findViewById(R.id.fl_address_province);
        lv_city = view.findViewById(R.id.lv_address_city);
        lv_district = view.findViewById(R.id.lv_address_district);

        view.findViewById(R.id.tv_address_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_address_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing replaces both arrays, so the callback gets three "" entries and code id
                // "".
                address = new String[]{"", "", ""};
                ids = new String[]{"", "", ""};
                callBack("");
            }
        });

        // The first tab starts selected with a placeholder title; tab position N shows page N
        // through showPage.
        tabLayout.addTab(tabLayout.newTab().setText("请选择"), true);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Makes the first-level page the visible one from the start.
        showPage(0);

        //第一级
        provinceFragment = new ProvinceFragment(tableName, codeId);
        provinceFragment.setTabLayoutTitle(new ProvinceFragment.TabLayoutTitle() {
            @Override
            public void setTitle(String data) {
                // A new first-level choice resets all lower levels. ids[0] is filled separately in
                // the CityData callback below.
                address = new String[]{data, "", ""};
                ids = new String[]{"", "", ""};
                tabLayout.getTabAt(0).setText(data);
            }
        });
        provinceFragment.setCityAddressList(new ProvinceFragment.CityData() {
            @Override
            public void setCityData(List<PositionCategoryBean> cityList) {
                // Takes the dmid of the item at the ProvinceFragment adapter's pos.
                ids[0] = provinceFragment.provinceAddressList.get(provinceFragment.adapter.pos).getDmid();
                // Either opens the second level or, with no children or only one level, finishes
                // with ids[0].
                showLevel(1, cityList);
            }
        });
        getChildFragmentManager().beginTransaction().replace(R.id.fl_address_province, provinceFragment).commit();

        //第二级
        cityAdapter = new MyListViewAdapter(getContext(), cityList);
        lv_city.setAdapter(cityAdapter);
        lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the clicked row.
                cityAdapter.isCurrentClickedPositioon(position, true);
                address[1] = cityList.get(position).getDmmc();
                address[2] = "";
                ids[1] = cityList.get(position).getDmid();
                ids[2] = "";
                // Tab 1 exists because showLevel(1) added it.
                tabLayout.getTabAt(1).setText(address[1]);
                // With three levels, the children of the chosen item are queried with level "1".
                // Otherwise the choice ends here with its dmid.
                if (levels > 2) {
                    showLevel(2, ThreeCitySqliteUtils.getList(tableName, "1", ids[1], getContext()));
                } else {
                    callBack(ids[1]);
                }
            }
        });

        //第三级
        districtAdapter = new MyListViewAdapter(getContext(), districtList);
        lv_district.setAdapter(districtAdapter);
        lv_district.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                districtAdapter.isCurrentClickedPositioon(position, true);
                address[2] = districtList.get(position).getDmmc();
                ids[2] = districtList.get(position).getDmid();
                // Tab 2 exists because showLevel(2) added it.
                tabLayout.getTabAt(2).setText(address[2]);
                callBack(ids[2]);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Full width and three fifths of the screen height, for example 1200 px on a 2000 px
        // screen. This is done in onStart, when the dialog's window exists.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dm.heightPixels * 3 / 5);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * 显示第level级（1或2）的数据；没有下级时以上一级的选择结束
     */
    private void showLevel(int level, List<PositionCategoryBean> list) {
        // Finishes with the previous level's id when the level limit is reached or there are no
        // children. For example, a first-level item without children reports its own name and
        // ids[0].
        if (level >= levels || list == null || list.isEmpty()) {
            callBack(ids[level - 1]);
            return;
        }
        // Removes tabs deeper than the new level, so choosing an upper level again drops stale
        // lower tabs. For example, with three tabs and level 1, only tab 0 is kept before the new
        // tab is added.
        while (tabLayout.getTabCount() > level) {
            tabLayout.removeTabAt(tabLayout.getTabCount() - 1);
        }
        List<PositionCategoryBean> target = level == 1 ? cityList : districtList;
        MyListViewAdapter adapter = level == 1 ? cityAdapter : districtAdapter;
        target.clear();
        target.addAll(list);
        // Clears the highlight left over from the previous list.
        adapter.isCurrentClickedPositioon(-1, false);
        // The new level gets a selected tab with a placeholder title until a choice is made.
        tabLayout.addTab(tabLayout.newTab().setText("请选择"), true);
    }

    private void showPage(int position) {
        // Only the page matching the tab position is visible; positions above 2 hide all three.
        fl_province.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        lv_city.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        lv_district.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
    }

    private void callBack(String codeId) {
        if (onPermanentAddress != null) {
            // A new array is passed, so later changes to address do not affect what the receiver
            // holds.
            onPermanentAddress.setPermanentAddress(new String[]{address[0], address[1], address[2]}, codeId);
        }
        // The dialog is dismissed whether or not a listener is set.
        dismiss();
    }

    public interface OnPermanentAddress {
        /**
         * address always has three entries; codeId is the last chosen dmid, or "" after clearing.
         */
        void setPermanentAddress(String[] address, String codeId);
    }
}
