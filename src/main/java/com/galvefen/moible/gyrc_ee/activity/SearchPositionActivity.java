/*
 * Lets the user choose a job-position keyword and opens SearchResultActivity with it. The keyword
 * can be typed, picked from saved history, tapped from server-supplied position chips, or chosen
 * from a three-level category tree read from a local SQLite code table. onCreate binds the views,
 * wires the listeners and requests the chips; onResume reloads history from InfoDB and collapses
 * the category browser. The int field count records how deep the category browser is, and every
 * category tap, level-label tap, toggle, back press and resume reads or resets it. Every search
 * path goes through search() and searchPoorUser(), which open the results screen and store
 * non-empty keywords in history.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.adapter.HorstoryMemoryAdapter;
import com.galvefen.moible.gyrc_ee.adapter.SearchContentAdapter;
import com.galvefen.moible.gyrc_ee.bean.DataBean;
import com.galvefen.moible.gyrc_ee.bean.ZWGL_Bean;
import com.galvefen.moible.gyrc_ee.bean.ZwxxsBean;
import com.galvefen.moible.gyrc_ee.customview.CommonDialogFragment;
import com.galvefen.moible.gyrc_ee.customview.VerticalTextView;
import com.galvefen.moible.gyrc_ee.db.Info;
import com.galvefen.moible.gyrc_ee.db.InfoDB;
import com.galvefen.moible.gyrc_ee.db.SqliteCodeTable;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.NetZHB;
import com.galvefen.moible.gyrc_ee.utils.StatusBarUtil;
import com.galvefen.moible.gyrc_ee.view.a.PositionCategoryBean;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class SearchPositionActivity extends BaseAppCompatActivity {

    /**
     * 取消 TextView
     */
    private TextView textViewCancel;
    /**
     * 历史搜索 ListView
     */
    private ListView mListViewSearchContent;
    /**
     * 搜索框 EditText
     */
    private EditText mEditTextSearch;
    /**
     * 搜索按钮 ImageButton
     */
    private ImageButton mImageButton;
    /**
     * 初始 Context
     */
    private Context mContext = SearchPositionActivity.this;
    /**
     * 岗位分类适配器
     */
    private SearchContentAdapter mAdapter = null;
    /**
     * 历史搜索适配器
     */
    private HorstoryMemoryAdapter mHMAdapter = null;
    /**
     * 用来存储岗位种类 一级菜单
     */
    private List<PositionCategoryBean> mListCategory1 = new ArrayList<PositionCategoryBean>();
    /**
     * 用来存储岗位种类 二级菜单
     */
    private List<PositionCategoryBean> mListCategory2 = new ArrayList<PositionCategoryBean>();
    /**
     * 用来存储岗位种类 三级菜单
     */
    private List<PositionCategoryBean> mListCategory3 = new ArrayList<PositionCategoryBean>();

    /**
     * 显示岗位分类
     */
    private ListView mListViewChoosePositionCategory;
    /**
     * 岗位分类 一级菜单
     */
    private VerticalTextView verticalTextViewFirst;
    /**
     * 岗位分类 二级菜单
     */
    private VerticalTextView verticalTextViewSecond;

    //盛装历史搜索 Info数据 的集合
    private List<Info> mListTempory = new ArrayList<>();

    //专用表名
    private String TABLE_NAME = "gyrlzyw_qzzp_d_zwlb";
    //网络
    private NetUtil nu = NetUtil.getNetUtil();

    //判断点击 条目的次数
    private int count = 0;
    //这两个参数是该条目数据的 position
    private int position1 = 0;
    /**
     * Row index tapped at the second level. A third-level tap on row 0 reads mListCategory2 at
     * position2 - 1 to name the search, so this must still hold the earlier tap.
     */
    private int position2 = 0;
    //记录点击岗位分类展开的一级菜单的岗位id
    private String thatID;
    //记录点击岗位分类展开的一级菜单的岗位name
    private String thatName;

    /**
     * Receives one inflated item_my_post chip per position returned by the network callbacks.
     * Views are only appended here, never removed, so each successful response adds more chips.
     */
    private FlexboxLayout fl_search_my_post;

    /**
     * Of these, only ll_category gets a listener: it toggles the category browser open and closed.
     */
    private LinearLayout ll_search_my_post, ll_search_my_content, ll_category;

    /**
     * Assigned by initTemporyData on every resume. The history-delete confirmation later calls
     * delete() on it.
     */
    private InfoDB db;


    /**
     * initView must run before initEvent, because initEvent sets colours, a footer and listeners
     * on the views that initView looks up. netYyms runs last, since its callback adds chips to
     * fl_search_my_post.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_position);
        //设置状态栏颜色
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorPopularStatusBar);
        initView();


        initEvent();

        netYyms();

    }

    /**
     * Requests the suggested positions through NetZHB with an empty argument. On success it parses
     * the JSON into DataBean with Gson, and only when ExecuteResult equals "1" (case-insensitive)
     * does it add one clickable chip per ZwxxsBean. Tapping a chip copies its name into the search
     * box and runs search(). Error and end callbacks do nothing, so a failed request simply leaves
     * the chip area empty.
     */
    private void netYyms() {
        Handler handler = NetZHB.NetHandler(mContext, new NetZHB.MyResponse() {
            @Override
            public void success(JSONObject jsonObject) {
                Gson gson = new Gson();
                DataBean wszpzwBean = gson.fromJson(jsonObject.toString(), DataBean.class);
                // A response without ReturnData is ignored rather than parsed further.
                if (wszpzwBean.getReturnData() != null) {
                    if (wszpzwBean.getReturnData().getExecuteResult().equalsIgnoreCase("1")) {
                        List<ZwxxsBean> list = wszpzwBean.getReturnData().getZwxxs();
                        for (int i = 0; i < list.size(); i++) {
                            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_my_post, null, false);
                            TextView post = linearLayout.findViewById(R.id.tv_search_post);
                            post.setText(list.get(i).getZwmc());
                            fl_search_my_post.addView(linearLayout);
                            // The listener captures this chip's own TextView, so each chip
                            // searches for the name it displays.
                            post.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    LogUtils.i(post.getText().toString());
                                    mEditTextSearch.setText(post.getText().toString());
                                    search();
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void error(JSONObject jsonObject) {

            }

            @Override
            public void netEnd(JSONObject jsonObject) {

            }
        });
        // The handler built above receives the response; the empty string is passed as the request
        // argument.
        NetZHB.sendGetYymsCx(nu, handler, mContext, "");
    }

    /**
     * Follows the same flow as netYyms but sends s through sendGetZwglCx and reads the ZwglsBean
     * list from ZWGL_Bean. Its chips go into the same fl_search_my_post container, after any
     * already there.
     */
    private void netZwgl(String s) {
        Handler handler = NetZHB.NetHandler(mContext, new NetZHB.MyResponse() {
            @Override
            public void success(JSONObject jsonObject) {
                Gson gson = new Gson();
                ZWGL_Bean zwgl_bean = gson.fromJson(jsonObject.toString(), ZWGL_Bean.class);
                if (zwgl_bean.getReturnData() != null) {
                    if (zwgl_bean.getReturnData().getExecuteResult().equalsIgnoreCase("1")) {
                        List<ZWGL_Bean.ReturnDataBean.ZwglsBean> list = zwgl_bean.getReturnData().getZwgls();
                        for (int i = 0; i < list.size(); i++) {
                            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_my_post, null, false);
                            TextView post = linearLayout.findViewById(R.id.tv_search_post);
                            post.setText(list.get(i).getZwmc());
                            fl_search_my_post.addView(linearLayout);
                            post.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    LogUtils.i(post.getText().toString());
                                    mEditTextSearch.setText(post.getText().toString());
                                    search();
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void error(JSONObject jsonObject) {

            }

            @Override
            public void netEnd(JSONObject jsonObject) {

            }
        });
        // The request is sent only after the handler exists, so the response always has a callback
        // to reach.
        NetZHB.sendGetZwglCx(nu, handler, mContext, s);
    }

    /**
     * 初始化历史记录数据
     */
    private void initTemporyData() {
        //显示 历史搜索
        mListViewSearchContent.setVisibility(View.VISIBLE);
        //实例化数据库操作类
        db = new InfoDB();
        //清空该集合的数据
        mListTempory.clear();
        /**
         * 将数据库中的数据取出
         */

        //首先判断数据库中有没有历史记录
        if (db.loadPerson() != null) {
            //如果有就全部取出
            mListTempory.addAll(db.loadPerson());
            //实例化 历史记录适配器
            mHMAdapter = new HorstoryMemoryAdapter(mContext, mListTempory);
            //显示适配器
            mListViewSearchContent.setAdapter(mHMAdapter);
        }
    }


    /**
     * 初始化 界面监听事件
     */
    private void initEvent() {

        // Both level labels share one fixed colour. Their text and visibility change later as the
        // user moves through the levels.
        verticalTextViewFirst.setTextColor(Color.parseColor("#3783FD"));
        verticalTextViewSecond.setTextColor(Color.parseColor("#3783FD"));

        //在 ListView 中添加 FooterView（尾）
        View viewFooter = LayoutInflater.from(mContext).inflate(R.layout.item_listview_searchresult_footer, null);
        //注册并添加
        mListViewSearchContent.addFooterView(viewFooter);
        //历史记录 ListView 中的 Item 监听
        mListViewSearchContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, int position, long id) {
                Log.i("TAG", "===onItemClick: " + position);
                // Example: with 3 history entries, rows 0 to 2 are entries and position 3 is the
                // footer, which opens the delete confirmation.
                if (position == mListTempory.size()) {
                    final CommonDialogFragment fragment = CommonDialogFragment.newInstance("2");
                    fragment.setResult("提示")
                            .setResultDetails("删除历史记录")
                            .isNrBold(true)
                            .setLeftButtonStr("取消")
                            .setRightButtonStr("确认");
                    fragment.show(getSupportFragmentManager(), "通用");
                    // Only the right button clears anything. The left button just closes the
                    // dialog.
                    fragment.setOnButtonClickListener(new CommonDialogFragment.OnButtonClickListener() {
                        @Override
                        public void onLeftButtonClick(View b) {
                            fragment.dismiss();
                        }

                        @Override
                        public void onRightButtonClick(View b) {
                            fragment.dismiss();
                            //将历史记录集合清空
                            mListTempory.clear();
                            //通知适配器改变
                            mHMAdapter.notifyDataSetChanged();
                            //删除底部组件
                            mListViewSearchContent.removeFooterView(view);
                            //删除数据库内容
                            db.delete();
                        }
                    });
                } else {
                    //传递该Item中的字符串 到搜索框
                    mEditTextSearch.setText(mListTempory.get(position).getHorMemory());
                    //进入搜索
                    search();
                }
            }
        });

        //岗位分类 ListView 条目点击监听
        mListViewChoosePositionCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击岗位分类 ListView 条目
                // Opened from ll_category (count -1): this tap is the first-level choice.
                if (count == -1) {
                    // Starting from -1 or 0 both give count 1 after the increment, so both ways of
                    // opening the browser treat this tap as the first-level choice.
                    count = 0;
                }
                //条目点击次数
                count++;
                //如果次数为 1 即为第一次点击
                //则显示 一级岗位分类
                //显示二级岗位分类
                if (count == 1) {
                    // Row 0 of each level is the "all" entry, so real categories are read at
                    // position - 1. Example: tapping row 3 reads mListCategory1.get(2).
                    position1 = position;
                    // "All positions" at the top level searches with an empty keyword; search()
                    // passes that on as "".
                    if (position == 0) {
                        //即为点击全部岗位(一级分类)
                        //EditText 中赋值为空
                        mEditTextSearch.setText("");
                        search();
                    } else {
                        verticalTextViewFirst.setVisibility(View.VISIBLE);
                        verticalTextViewSecond.setVisibility(View.GONE);
                        // The first label shows the chosen top-level name. thatID and thatName
                        // keep it so verticalTextViewSecond can return to this level later.
                        verticalTextViewFirst.setText(mListCategory1.get(position1 - 1).getDmmc());
                        //更新 二级岗位分类
                        mListCategory2 = getList(TABLE_NAME, "1", mListCategory1.get(position1 - 1).getDmid());
                        thatID = mListCategory1.get(position1 - 1).getDmid();
                        thatName = mListCategory1.get(position1 - 1).getDmmc();
                        mAdapter.reloadData(mListCategory2, true);
                        // Every path that hides the level labels sets this 200-pixel left padding
                        // back to 0.
                        mListViewChoosePositionCategory.setPadding(200, 0, 0, 0);
                    }
                } else if (count == 2) {
                    //如果次数为 2 即为第二次点击
                    //显示 二级岗位分类
                    //显示三级岗位分类
                    position2 = position;
                    // "All" at the second level searches by the top-level name saved in thatName.
                    if (position == 0) {
                        //为点击全部 (二级分类)
                        mEditTextSearch.setText(thatName);
                        search();
                    } else {
                        verticalTextViewSecond.setText(mListCategory2.get(position2 - 1).getDmmc());
                        verticalTextViewSecond.setVisibility(View.VISIBLE);
                        //更新 三级岗位分类
                        mListCategory3 = getList(TABLE_NAME, "1", mListCategory2.get(position2 - 1).getDmid());
                        //判断是否有三级子类
                        if (mListCategory3 == null) {
                            // getList returns null when the code table has no children, so a null
                            // here marks a leaf. The second-level name becomes the keyword and the
                            // browser closes at once.
                            mEditTextSearch.setText(mListCategory2.get(position2 - 1).getDmmc());
                            //不显示岗位分类
                            mListViewChoosePositionCategory.setVisibility(View.GONE);
                            verticalTextViewSecond.setVisibility(View.GONE);
                            verticalTextViewFirst.setVisibility(View.GONE);
                            mListViewChoosePositionCategory.setPadding(0, 0, 0, 0);
                            // Resetting to 0 means the next browser opening starts counting at the
                            // first level again.
                            count = 0;
                            //收起输入法
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            assert imm != null;
                            // hideSoftInputFromWindow forces the keyboard hidden, like the calls
                            // elsewhere.
                            imm.hideSoftInputFromWindow(mEditTextSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            //显示历史搜索
                            mListViewSearchContent.setVisibility(View.VISIBLE);
                            // The browser is hidden and history shown before the results screen
                            // opens, so returning shows the history view.
                            search();
                        } else {
                            //说明有子类
                            mAdapter.reloadData(mListCategory3, true);
                            // Children exist, so the list moves one level deeper, and the next tap
                            // reaches the count == 3 branch.
                            mListViewChoosePositionCategory.setPadding(200, 0, 0, 0);
                        }
                    }
                } else if (count == 3) {
                    //如果次数为 3 即为第三次点击
                    //显示 三级岗位分类
                    if (position == 0) {
                        // "All" at the third level searches by the chosen second-level name, read
                        // again through position2.
                        mEditTextSearch.setText(mListCategory2.get(position2 - 1).getDmmc());
                        search();
                    } else {
                        // A third-level pick is always final: the browser closes and the search
                        // uses that category's name.
                        mEditTextSearch.setText(mListCategory3.get(position - 1).getDmmc());
                        //不显示岗位分类
                        mListViewChoosePositionCategory.setVisibility(View.GONE);
                        verticalTextViewSecond.setVisibility(View.GONE);
                        verticalTextViewFirst.setVisibility(View.GONE);
                        mListViewChoosePositionCategory.setPadding(0, 0, 0, 0);
                        count = 0;
                        //收起输入法
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        assert imm != null;
                        imm.hideSoftInputFromWindow(mEditTextSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        //显示历史搜索
                        mListViewSearchContent.setVisibility(View.VISIBLE);
                        search();
                    }

                }

            }
        });

        /**
         * 搜索框
         */
        mImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tap opens the category browser at the top level rather than searching.
                // count goes back to 0 so the next category tap counts as the first level.
                count = 0;
                //收起输入法
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                assert imm != null;
                // The keyboard is closed using the window token of whichever view currently has
                // focus.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                //历史搜索变为不可见
                mListViewSearchContent.setVisibility(View.GONE);
                //岗位分类变为可见
                mListViewChoosePositionCategory.setVisibility(View.VISIBLE);
                //加载岗位分类 一级菜单数据
                //判断集合是否为空
                if (mListCategory1 == null) {
                    //为空实例化集合
                    mListCategory1 = new ArrayList<>();
                } else {
                    //不为空清空集合数据
                    mListCategory1.clear();
                }
                //集合中添加该分类数据
                mListCategory1.addAll(getList(TABLE_NAME, "0", ""));
                //判断集合是否为空，防止空指针异常
                if (mListCategory1 != null) {
                    //实例化适配器
                    mAdapter = new SearchContentAdapter(mContext, mListCategory1);
                    //显示适配器
                    mListViewChoosePositionCategory.setAdapter(mAdapter);
                }

            }
        });
        /**
         * 搜索框 EditText 监听
         */
        mEditTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Returning false for other actions
                // leaves them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //收起键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    assert imm != null;
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    //进入搜索
                    search();
                    return true;
                }
                return false;
            }
        });

        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes this screen and returns to the previous one.
                finish();
            }
        });


    }

    /**
     * 搜索
     */
    private void search() {
        //判断Edit是否有值
        String poorUser = mEditTextSearch.getText().toString().trim();
        // Whitespace-only input trims to empty, so "   " becomes an empty keyword. The results
        // screen then gets "" and nothing is written to history.
        if (TextUtils.isEmpty(poorUser)) {
            //如果为空 则赋值为： ""

            searchPoorUser("");
        } else {
            searchPoorUser(poorUser);
        }

    }

    /**
     * 跳转到搜索结果页面，并保存搜索历史记录
     */
    private void searchPoorUser(String poorUser) {
        // The keyword travels under the bundle key "zwmc". The results screen opens before history
        // is written, so the history write does not hold up navigation.
        Intent intent = new Intent(mContext, SearchResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("zwmc", poorUser);
        intent.putExtras(bundle);
        startActivity(intent);
        // Only non-empty keywords are stored. An empty "all positions" search opens results but
        // leaves history unchanged.
        if (!poorUser.equalsIgnoreCase("")) {
            InfoDB db = new InfoDB();
            Info info = new Info();
            info.setHorMemory(poorUser);
            // Stored entries are loaded once and scanned in order, and the loop stops at the first
            // match.
            List<Info> list = db.loadPerson();
            if (list != null) {
                boolean flag = false;
                for (int i = 0; i < list.size(); i++) {
                    // Matching ignores case: with "Java" stored, a search for "JAVA" is not saved
                    // a second time. The new entry shows up when onResume reloads the history
                    // list.
                    if (info.getHorMemory().equalsIgnoreCase(list.get(i).getHorMemory())) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    db.saveInfo(info);
                }
            } else {
                // A null list from loadPerson is treated as empty history, so the first keyword is
                // saved directly.
                db.saveInfo(info);
            }
        }
    }


    /**
     * 通过Value 来查找Key值
     */
    public String getKey(HashMap<String, String> hashMap, String positionCategory) {
        // Scans every key and keeps overwriting key on each match, so the result is the last
        // matching key in HashMap iteration order. It returns null when no value equals
        // positionCategory.
        String key = null;
        Set<String> keys = hashMap.keySet();
        for (String keyTempory : keys) {
            if (hashMap.get(keyTempory).equals(positionCategory)) {
                key = keyTempory;
            }
        }
        return key;
    }

    /**
     * 初始化 控件
     */
    private void initView() {

        // Each of these ids must exist in activity_search_position, because initEvent uses the
        // views right after this method returns.
        textViewCancel = findViewById(R.id.tv_search_cancel);
        mListViewSearchContent = findViewById(R.id.lv_searchContent);
        mListViewChoosePositionCategory = findViewById(R.id.lv_choosePositionCategory);
        mEditTextSearch = findViewById(R.id.ed_search);
        mImageButton = findViewById(R.id.ib_searchPositions);
        //岗位分类 第一级
        verticalTextViewFirst = findViewById(R.id.verticalTextFirst);
        // This label is only acted on once a first-level choice exists (count >= 1). Tapping it
        // reloads the top-level list and drops back to that level.
        verticalTextViewFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count >= 1) {
                    //隐藏层级标签，回到一级菜单
                    verticalTextViewFirst.setVisibility(View.GONE);
                    verticalTextViewSecond.setVisibility(View.GONE);
                    mListViewChoosePositionCategory.setPadding(0, 0, 0, 0);
                    count = 0;
                    //收起输入法
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    assert imm != null;
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //历史搜索变为不可见
                    mListViewSearchContent.setVisibility(View.GONE);
                    //岗位分类变为可见
                    mListViewChoosePositionCategory.setVisibility(View.VISIBLE);
                    //加载岗位分类 一级菜单数据
                    //判断集合是否为空
                    if (mListCategory1 == null) {
                        //为空实例化集合
                        mListCategory1 = new ArrayList<>();
                    } else {
                        //不为空清空集合数据
                        mListCategory1.clear();
                    }
                    //集合中添加该分类数据
                    mListCategory1.addAll(getList(TABLE_NAME, "0", ""));
                    //判断集合是否为空，防止空指针异常
                    if (mListCategory1 != null) {
                        //实例化适配器
                        mAdapter = new SearchContentAdapter(mContext, mListCategory1);
                        //显示适配器
                        mListViewChoosePositionCategory.setAdapter(mAdapter);
                    }
                }

            }
        });
        //岗位分类 第二级
        verticalTextViewSecond = findViewById(R.id.verticalTextSecond);
        verticalTextViewSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From the second or third level (count >= 2), this returns to the children of the
                // saved top-level category. Setting count to 1 makes the next tap a second-level
                // choice again.
                if (count >= 2) {
                    //回到二级菜单
                    count = 1;
                    verticalTextViewFirst.setVisibility(View.VISIBLE);
                    verticalTextViewSecond.setVisibility(View.GONE);
                    verticalTextViewFirst.setText(thatName);
                    // Reloaded from thatID rather than from mListCategory1, because the top-level
                    // list is not touched by the deeper levels.
                    mListCategory2 = getList(TABLE_NAME, "1", thatID);
                    Log.e("=====", "onClick: \n" + mListCategory2 + "\n" + mListCategory1.get(position1 - 1).getDmid());
                    mAdapter.reloadData(mListCategory2, true);
                    mListViewChoosePositionCategory.setPadding(200, 0, 0, 0);
                }
            }
        });

        //我的岗位

        fl_search_my_post = findViewById(R.id.fl_search_my_post);
        ll_search_my_post = findViewById(R.id.ll_search_my_post);
        ll_search_my_content = findViewById(R.id.ll_search_my_content);
        ll_category = findViewById(R.id.ll_category);
        // Toggles the browser. When count is 0 it opens the top level and sets count to -1, so a
        // second tap sees a non-zero count and closes the browser. Tapping after a level choice
        // (count 1 or 2) also closes it.
        ll_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //收起输入法
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                assert imm != null;
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if (count == 0) {
                    //历史搜索变为不可见
                    mListViewSearchContent.setVisibility(View.GONE);
                    //岗位分类变为可见
                    mListViewChoosePositionCategory.setVisibility(View.VISIBLE);
                    //加载岗位分类 一级菜单数据
                    //判断集合是否为空
                    if (mListCategory1 == null) {
                        //为空实例化集合
                        mListCategory1 = new ArrayList<>();
                    } else {
                        //不为空清空集合数据
                        mListCategory1.clear();
                    }
                    //集合中添加该分类数据
                    mListCategory1.addAll(getList(TABLE_NAME, "0", ""));
                    //判断集合是否为空，防止空指针异常
                    if (mListCategory1 != null) {
                        //实例化适配器
                        mAdapter = new SearchContentAdapter(mContext, mListCategory1);
                        //显示适配器
                        mListViewChoosePositionCategory.setAdapter(mAdapter);
                    }
                    // -1 records that the browser is open but no level has been chosen yet. The
                    // first category tap turns it back to 0 and then 1.
                    count = -1;
                } else {
                    //不显示岗位分类
                    mListViewChoosePositionCategory.setVisibility(View.GONE);
                    verticalTextViewSecond.setVisibility(View.GONE);
                    verticalTextViewFirst.setVisibility(View.GONE);
                    mListViewChoosePositionCategory.setPadding(0, 0, 0, 0);
                    count = 0;
                    //显示历史搜索
                    mListViewSearchContent.setVisibility(View.VISIBLE);

                }

            }
        });


    }


    /**
     * 查询岗位分类
     *
     * @param cxlx 查询类型
     */
    private List<PositionCategoryBean> getList(String tbname, String cxlx, String pid) {
        // The result stays null when the query returns no rows, instead of becoming an empty list.
        // The count == 2 branch uses that null to detect a leaf category.
        List<PositionCategoryBean> list = null;
        String sqlStrSignal = "";
        // Type "0" selects top-level rows (empty parentid), and type "1" selects the children of
        // pid. Example: pid "01" yields rows whose parentid is '01'.
        if (cxlx.equalsIgnoreCase("0")) {
            //查询一级菜单
            sqlStrSignal = "select dmid,dmmc,parentid from " + tbname + " where parentid = ''";
        } else if (cxlx.equalsIgnoreCase("1")) {
            //查询 pid 下的子菜单
            sqlStrSignal = "select dmid,dmmc,parentid from " + tbname + " where parentid = '" + pid + "' ";
            Log.i("TAG", "===getList: " + sqlStrSignal.toString());
        } else if (cxlx.equalsIgnoreCase("2")) {
            sqlStrSignal = "";
        }
        // Obtained through getInstance and closed together with the cursor before returning, so
        // every query opens and releases the code table on its own.
        SqliteCodeTable db = SqliteCodeTable.getInstance(mContext);
        Cursor cursor = db.Query(sqlStrSignal, null);
        if (cursor.getCount() > 0) {
            list = new ArrayList<>();
            while (cursor.moveToNext()) {
                PositionCategoryBean bean = new PositionCategoryBean();
                // Columns are looked up by name, so the query must select dmid, dmmc and parentid.
                bean.setDmid(cursor.getString(cursor.getColumnIndex("dmid")));
                bean.setDmmc(cursor.getString(cursor.getColumnIndex("dmmc")));
                bean.setParentId(cursor.getString(cursor.getColumnIndex("parentid")));
                list.add(bean);
            }
        }

        cursor.close();
        db.close();
        // The caller gets either null or a list holding at least one row, never an empty list.
        return list;
    }


    @Override
    public void onBackPressed() {
        // Back closes the activity only when the category browser is hidden. Otherwise it
        // collapses the browser, resets count and shows the history list, just as a leaf pick
        // does.
        if (mListViewChoosePositionCategory.getVisibility() != View.VISIBLE) {
            finish();
        } else {
            mListViewChoosePositionCategory.setVisibility(View.GONE);
            verticalTextViewSecond.setVisibility(View.GONE);
            verticalTextViewFirst.setVisibility(View.GONE);
            mListViewChoosePositionCategory.setPadding(0, 0, 0, 0);
            count = 0;
            //收起输入法
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            assert imm != null;
            imm.hideSoftInputFromWindow(mEditTextSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            //显示历史搜索
            mListViewSearchContent.setVisibility(View.VISIBLE);
        }

    }

    /**
     * This runs after onCreate and again on each return from SearchResultActivity. It reloads
     * history, which picks up the keyword just saved, and resets the category browser to closed
     * with count 0, whatever depth the user left it at.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //加载历史记录
        initTemporyData();
        //count--都置为初始值
        count = 0;
        //Listview不显示
        mListViewChoosePositionCategory.setVisibility(View.GONE);
        verticalTextViewFirst.setVisibility(View.GONE);
        verticalTextViewSecond.setVisibility(View.GONE);

    }
}
