/*
 * Butter Knife binding for HandsomeActivity: the constructor looks up its six annotated views by
 * id in a source view and assigns them to the activity's package-visible fields. unbind clears
 * those fields and can run only once per binding.
 */
package com.galvefen.moible.gyrc_ee.activity.handsome;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvefen.moible.gyrc_ee.R;

public class HandsomeActivity_ViewBinding implements Unbinder {
  private HandsomeActivity target;

  public HandsomeActivity_ViewBinding(HandsomeActivity target) {
    // With no source view given, the window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public HandsomeActivity_ViewBinding(HandsomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted field description appears in that error.
    target.tv_sj = Utils.findRequiredViewAsType(source, R.id.tv_handsomejj_sj, "field 'tv_sj'", TextView.class);
    target.tv_dd = Utils.findRequiredViewAsType(source, R.id.tv_handsomejj_dd, "field 'tv_dd'", TextView.class);
    target.tv_jj = Utils.findRequiredViewAsType(source, R.id.tv_handsomejj_jj, "field 'tv_jj'", WebView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_veryhandsome, "field 'iv_bg'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.bt_next = Utils.findRequiredViewAsType(source, R.id.bt_handsome_xyb, "field 'bt_next'", Button.class);
  }

  @Override
  public void unbind() {
    HandsomeActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sj = null;
    target.tv_dd = null;
    target.tv_jj = null;
    target.iv_bg = null;
    target.iv_back = null;
    target.bt_next = null;
  }
}
