/*
 * Binds NewsCommAllActivity's annotated fields and click method to the inflated views. Each field
 * is looked up by id in a source view, which is the window's decor view when only the activity is
 * given. The three clickable views forward clicks to myOnclick through DebouncingOnClickListener.
 * Those three views are kept so unbind can detach their listeners; unbind then nulls every bound
 * field and throws IllegalStateException if called again.
 */
package com.galvefen.moible.gyrc_ee.activity.newsinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvefen.moible.gyrc_ee.R;

public class NewsCommAllActivity_ViewBinding implements Unbinder {
    private NewsCommAllActivity target;

    /**
     * Kept only so unbind can detach listeners: the back icon, the delete text and the
     * write-comment row.
     */
    private View view67;
    private View view68;
    private View view69;

    public NewsCommAllActivity_ViewBinding(NewsCommAllActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewsCommAllActivity_ViewBinding(final NewsCommAllActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_topbar_left_back, "field 'iv_back' and method 'myOnclick'");
        target.iv_back = Utils.castView(view, R.id.iv_topbar_left_back, "field 'iv_back'", ImageView.class);
        view67 = view;
        // Drops clicks that arrive in quick succession, so a double tap calls myOnclick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnclick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
        target.tv_userName = Utils.findRequiredViewAsType(source, R.id.comment_item_userName, "field 'tv_userName'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.comment_item_content, "field 'tv_content'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.comment_item_time, "field 'tv_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_comment_delete, "field 'tv_delete' and method 'myOnclick'");
        target.tv_delete = Utils.castView(view, R.id.tv_comment_delete, "field 'tv_delete'", TextView.class);
        view68 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tocomment, "field 'll_tocomment' and method 'myOnclick'");
        target.ll_tocomment = Utils.castView(view, R.id.ll_tocomment, "field 'll_tocomment'", LinearLayout.class);
        view69 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnclick(p0);
            }
        });
        target.commAllListview = Utils.findRequiredViewAsType(source, R.id.detail_comm_all, "field 'commAllListview'", ListView.class);
        target.iv_touxiang = Utils.findRequiredViewAsType(source, R.id.comment_item_logo, "field 'iv_touxiang'", ImageView.class);
    }

    @Override
    public void unbind() {
        NewsCommAllActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind hit the check above.
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.tv_item = null;
        target.tv_userName = null;
        target.tv_content = null;
        target.tv_time = null;
        target.tv_delete = null;
        target.ll_tocomment = null;
        target.commAllListview = null;
        target.iv_touxiang = null;

        // Removing the listeners stops the views from holding references to the activity.
        view67.setOnClickListener(null);
        view67 = null;
        view68.setOnClickListener(null);
        view68 = null;
        view69.setOnClickListener(null);
        view69 = null;
    }
}
