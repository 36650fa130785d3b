/*
 * Full-screen popup that shows channels in a 4-column grid for reordering by drag. The constructor
 * loads titles and ids saved by SaveObjectTool, pairs them by index, and records the original id
 * order. Drag moves are passed to the adapter. On "finish", saveSort compares the current order
 * with the recorded one. If nothing changed it calls the caller's listener at once; otherwise it
 * posts the new order and calls the listener once the response arrives. The popup does not close
 * itself; callers use showAtLocation and dismiss.
 */
package com.galvefen.moible.gyrc_ee.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.adapter.zx.ChannelAdapter;
import com.galvefen.moible.gyrc_ee.bean.zx.ChannelBean;
import com.galvefen.moible.gyrc_ee.bean.zx.NewSortBean;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.SaveObjectTool;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯栏目排序弹窗（内部用PopupWindow显示）。栏目名称和id取自SaveObjectTool保存的"dataset"和"newsdataid"；
 * 点"完成"(tv_drag_finish)时把新顺序保存到服务器，保存结束后再交给调用方的点击事件（重新获取栏目）。
 */
public class PhotoPopupWindows {

    private Activity mContext;
    private PopupWindow mPopupWindow;
    /**
     * saveSort reads this list to get the current order, so drag moves must reach it.
     */
    private List<ChannelBean> mList = new ArrayList<>();
    /**
     * Snapshot of the id order at load time, used only to detect a change.
     */
    private List<String> oldIds = new ArrayList<>();
    private ChannelAdapter mAdapter;

    public PhotoPopupWindows(Activity context, final View.OnClickListener itemsOnClick) {
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_channel, null);

        // initData runs before the adapter is created, so the adapter receives the filled list.
        initData();
        RecyclerView mRecyclerView = view.findViewById(R.id.rv_channel);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        mAdapter = new ChannelAdapter(context, mList);
        mRecyclerView.setAdapter(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                mAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                // Returning true tells ItemTouchHelper the move was applied, so the drag continues
                // from the new position.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        view.findViewById(R.id.tv_drag_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSort(v, itemsOnClick);
            }
        });

        // The popup fills the screen and is focusable, so it takes key and touch input while
        // shown.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Dark translucent backdrop behind the grid.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    @SuppressWarnings("unchecked")
    private void initData() {
        List<String> titles = (List<String>) SaveObjectTool.readObject("dataset");
        List<String> ids = (List<String>) SaveObjectTool.readObject("newsdataid");
        // If either list was never saved or could not be read, the popup opens with no channels.
        if (titles == null || ids == null) {
            return;
        }
        // Titles and ids are paired by index, and entries beyond the shorter list are dropped.
        for (int i = 0; i < titles.size() && i < ids.size(); i++) {
            mList.add(new ChannelBean(titles.get(i), ids.get(i)));
            oldIds.add(ids.get(i));
        }
    }

    /**
     * 顺序有变化时保存（xh从1开始），之后调用listener；没有变化直接调用listener
     */
    private void saveSort(final View v, final View.OnClickListener listener) {
        List<NewSortBean> sortList = new ArrayList<>();
        List<String> newIds = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            // Sequence numbers start at 1, so three channels get "1", "2" and "3".
            sortList.add(new NewSortBean(mList.get(i).getId(), (i + 1) + ""));
            newIds.add(mList.get(i).getId());
        }
        // List.equals compares elements in order, so the same ids in the same order skip the
        // request.
        if (newIds.equals(oldIds)) {
            listener.onClick(v);
            return;
        }
        RequestParams params = new RequestParams(URLConfig.BASE_IP + "dwapp/zx/xxzx/flxpxBc");
        // The body is the JSON array of NewSortBean entries.
        params.setBodyContent(new Gson().toJson(sortList));
        // The no-argument Handler uses the current thread's Looper. Here that is the click thread,
        // so the response is handled there. NetUtil is expected to put a JSONObject in msg.obj.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject result = (JSONObject) msg.obj;
                JSONObject returnData = result.optJSONObject("returnData");
                // Success requires state "success" (case-insensitive), a non-null returnData, and
                // executeResult "1"; any other response shows the failure toast.
                if (!result.optString("state").equalsIgnoreCase("success") || returnData == null
                        || !returnData.optString("executeResult").equalsIgnoreCase("1")) {
                    // The error text comes from returnMsg when returnData is missing, and from
                    // returnData's message otherwise.
                    String message = returnData == null ? result.optString("returnMsg") : returnData.optString("message");
                    Toast.makeText(mContext, "栏目排序保存失败 " + message, Toast.LENGTH_SHORT).show();
                }
                // The listener runs after success and failure alike.
                listener.onClick(v);
            }
        };
        NetUtil.getNetUtil().sendPost(handler, params, mContext);
    }
}
