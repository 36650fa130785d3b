/*
 * Finds FragmentContent's four views by id and assigns them to its fields, failing on a missing id
 * or a wrong type. unbind nulls those fields so that late callbacks see null views, and it may run
 * only once.
 */
package com.galvefen.moible.gyrc_ee.fragment.zx;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvefen.moible.gyrc_ee.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentContent_ViewBinding implements Unbinder {
  private FragmentContent target;

  public FragmentContent_ViewBinding(FragmentContent target, View source) {
    this.target = target;

    target.sl_content = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'sl_content'", SmartRefreshLayout.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.rv_little_content = Utils.findRequiredViewAsType(source, R.id.rv_little_content, "field 'rv_little_content'", RecyclerView.class);
    target.linearlayout_nodata = Utils.findRequiredViewAsType(source, R.id.linearlayout_nodata, "field 'linearlayout_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentContent target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sl_content = null;
    target.rv_content = null;
    target.rv_little_content = null;
    target.linearlayout_nodata = null;
  }
}
