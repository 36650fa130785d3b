/*
 * Keeps a saved list of frequently used work locations that the user can add to, edit and delete,
 * and returns the tapped location to the caller as "city" and "city_id" with RESULT_OK. The list
 * is read from SaveObjectTool under one key in onCreate and written back after each save and on
 * every onPause. The list, its adapter and the edit index are static so the adapter can call the
 * static deleteList. bianjiList loads a row into the input area, and saveAddress then overwrites
 * that row. Pressing back also returns RESULT_OK, carrying the "old" extra and its code.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.adapter.WorkAddAdapter;
import com.galvefen.moible.gyrc_ee.bean.MyAddress;
import com.galvefen.moible.gyrc_ee.db.SqliteCodeTable;
import com.galvefen.moible.gyrc_ee.utils.SaveObjectTool;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;
import com.galvefen.moible.gyrc_ee.view.a.MyDialogFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 工作地点：管理常用工作地址（新增、编辑、删除），点选一条后以 "city"、"city_id" 返回
 */
public class WorkAddActivity extends BaseAppCompatActivity {

    private static final String SAVE_KEY = "workaddress";
    /**
     * Static, and replaced by readList() in each onCreate, so the list and adapter belong to the
     * most recently created instance.
     */
    private static List<MyAddress> mList = new ArrayList<>();
    private static WorkAddAdapter mAdapter;

    private ImageView iv_actiongbar;
    private TextView tv_actionbar_right, tv_actionbar_title;
    private ListView lv_workadd;
    private TextView tv_city;
    private EditText et_address;
    private Button bt_save;
    /**
     * Location passed in by the caller under "old"; it is returned unchanged when the user backs
     * out without choosing.
     */
    private String old;
    /**
     * Name and code of the location picked in the input area; an empty code means nothing is
     * picked, which saveAddress rejects.
     */
    private String city = "";
    private String city_id = "";
    /**
     * 正在编辑的行，-1 表示新增
     */
    private static int editPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_add);
        old = getIntent().getStringExtra("old");
        initactionbar();
        lv_workadd = findViewById(R.id.listview_workadd);
        tv_city = findViewById(R.id.textview_workadd_city);
        et_address = findViewById(R.id.edittext_workadd_address);
        bt_save = findViewById(R.id.button_workadd_save);
        bt_save.setText("添加地址");
        tv_city.setHint("请选择");
        // Reset because the field is static and may still hold an index from a previous instance.
        editPosition = -1;

        mList = readList();
        mAdapter = new WorkAddAdapter(mList, this);
        lv_workadd.setAdapter(mAdapter);
        lv_workadd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                returnResult(mList.get(position).getDiZhi(), mList.get(position).getDiZhi_id());
            }
        });
        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialogFragment dialogFragment = MyDialogFragment.newInstance("gyrlzyw_qzzp_d_xzq", "3", "2");
                dialogFragment.show(getSupportFragmentManager(), "");
                dialogFragment.setOnPernamentAddress(new MyDialogFragment.OnPermanentAddress() {
                    @Override
                    public void setPermanentAddress(String[] address, String codeId) {
                        // If all three parts are empty, the selection is cleared. Otherwise the
                        // most specific non-empty part becomes the name: {"A","B",""} stores "B"
                        // with codeId, while the label shows "AB".
                        if (TextUtils.isEmpty(address[0]) && TextUtils.isEmpty(address[1]) && TextUtils.isEmpty(address[2])) {
                            city = "";
                            city_id = "";
                            tv_city.setText("");
                        } else {
                            city = !TextUtils.isEmpty(address[2]) ? address[2] : (!TextUtils.isEmpty(address[1]) ? address[1] : address[0]);
                            city_id = codeId;
                            tv_city.setText(address[0] + address[1] + address[2]);
                        }
                    }
                });
            }
        });
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddress();
            }
        });
    }

    private void saveAddress() {
        if (TextUtils.isEmpty(city_id)) {
            ToastUtils.showToast(this, "请选择工作地点");
            return;
        }
        // Editing changes the existing row in place, so only a new entry needs to be appended.
        MyAddress bean = editPosition >= 0 ? mList.get(editPosition) : new MyAddress();
        bean.setDiZhi(city);
        bean.setDiZhi_id(city_id);
        bean.setxXDiZhi(et_address.getText().toString().trim());
        if (editPosition < 0) {
            mList.add(bean);
        }
        // After a save, the input area and button text return to the add state, so the next save
        // creates a new row.
        editPosition = -1;
        city = "";
        city_id = "";
        tv_city.setText("");
        et_address.setText("");
        bt_save.setText("添加地址");
        mAdapter.notifyDataSetChanged();
        writeList();
    }

    /**
     * 删除（WorkAddAdapter 调用）
     */
    public static void deleteList(int position) {
        // The removal reaches storage on the next writeList, after a later save or in onPause.
        // editPosition is reset so a pending edit cannot target a shifted index.
        mList.remove(position);
        editPosition = -1;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 编辑（WorkAddAdapter 调用）：把该行放回输入区，保存时覆盖该行
     */
    public void bianjiList(int position) {
        MyAddress bean = mList.get(position);
        editPosition = position;
        city = bean.getDiZhi();
        city_id = bean.getDiZhi_id();
        tv_city.setText(bean.getDiZhi());
        et_address.setText(bean.getxXDiZhi());
        bt_save.setText("保存修改");
    }

    private void returnResult(String city, String cityId) {
        Intent intent = new Intent();
        intent.putExtra("city", city);
        intent.putExtra("city_id", cityId);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 未选择时返回原地点；它的编码先在常用地址中找，再在行政区代码表中按名称找
     */
    private String findOldId() {
        for (MyAddress bean : mList) {
            if (bean.getDiZhi().equals(old)) {
                return bean.getDiZhi_id();
            }
        }
        // Reached when no saved row has that name; the first matching dmid wins, an empty string
        // is returned if none matches, and both the cursor and the table helper are closed first.
        String id = "";
        SqliteCodeTable sct = SqliteCodeTable.getInstance(this);
        Cursor cursor = sct.Query("select dmid from gyrlzyw_qzzp_d_xzq where dmmc=?", new String[]{old});
        if (cursor.moveToFirst()) {
            id = cursor.getString(0);
        }
        cursor.close();
        sct.close();
        return id;
    }

    private List<MyAddress> readList() {
        List<MyAddress> list = new ArrayList<>();
        Object object = SaveObjectTool.readObject(SAVE_KEY);
        // Anything other than a List, such as nothing stored yet, yields an empty list; each
        // element is cast to MyAddress.
        if (object instanceof List) {
            for (Object o : (List<?>) object) {
                list.add((MyAddress) o);
            }
        }
        return list;
    }

    private void writeList() {
        try {
            // Writes a new ArrayList holding the current rows rather than the static list itself.
            SaveObjectTool.writeObject(new ArrayList<>(mList), SAVE_KEY);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast(this, "地址保存失败");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving on pause also persists deletions, which deleteList does not write itself.
        writeList();
    }

    @Override
    public void onBackPressed() {
        //未选择，返回原值
        returnResult(old == null ? "" : old, old == null ? "" : findOldId());
    }

    private void initactionbar() {
        iv_actiongbar = findViewById(R.id.imageview_actionbar_back);
        tv_actionbar_right = findViewById(R.id.textview_actionbar_right);
        tv_actionbar_title = findViewById(R.id.textview_actionbar_title);
        tv_actionbar_title.setText("工作地点");
        tv_actionbar_right.setVisibility(View.GONE);
        iv_actiongbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
