/*
 * Binds MyXCZPActivity's four view fields by id and clears them again; ButterKnife.bind(activity)
 * builds it with the window's decor view as the search root.
 */
package com.galvefen.moible.gyrc_ee.activity.handsome;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvefen.moible.gyrc_ee.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyXCZPActivity_ViewBinding implements Unbinder {
  private MyXCZPActivity target;

  public MyXCZPActivity_ViewBinding(MyXCZPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or has another type, so the shared layout
   * must hold all four ids.
   */
  public MyXCZPActivity_ViewBinding(MyXCZPActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_myhdlistview, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyXCZPActivity target = this.target;
    // unbind works only once: target is set to null first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tv_title = null;
    target.iv_back = null;
    target.listView = null;
    target.refreshLayout = null;
  }
}
