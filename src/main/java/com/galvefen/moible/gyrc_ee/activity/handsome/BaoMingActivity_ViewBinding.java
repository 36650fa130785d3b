/*
 * Looks up the eight views that BaoMingActivity's @BindView fields name, assigns them into those
 * fields, and clears them again on unbind. The single-argument constructor searches the activity's
 * window decor view.
 */
package com.galvefen.moible.gyrc_ee.activity.handsome;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvefen.moible.gyrc_ee.R;

public class BaoMingActivity_ViewBinding implements Unbinder {
  private BaoMingActivity target;

  /**
   * Uses the decor view as the root, so setContentView must already have run, as it does before
   * ButterKnife.bind in onCreate.
   */
  public BaoMingActivity_ViewBinding(BaoMingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoMingActivity_ViewBinding(BaoMingActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; the quoted field text
    // names the field in the error raised when the view is missing.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.llo_ccrs = Utils.findRequiredViewAsType(source, R.id.llo_ccrs, "field 'llo_ccrs'", LinearLayout.class);
    target.llo_sfcc = Utils.findRequiredViewAsType(source, R.id.llo_sfcc, "field 'llo_sfcc'", LinearLayout.class);
    target.rg_sfcc = Utils.findRequiredViewAsType(source, R.id.radiogroup_basicinfo_sfcc, "field 'rg_sfcc'", RadioGroup.class);
    target.rg_ccrs = Utils.findRequiredViewAsType(source, R.id.radiogroup_basicinfo_ccrs, "field 'rg_ccrs'", RadioGroup.class);
    target.bi_tj = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'bi_tj'", Button.class);
    target.et_lxdh = Utils.findRequiredViewAsType(source, R.id.et_lxdh, "field 'et_lxdh'", EditText.class);
    target.et_lxr = Utils.findRequiredViewAsType(source, R.id.et_lxr, "field 'et_lxr'", EditText.class);
  }

  @Override
  public void unbind() {
    BaoMingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views.
    target.iv_back = null;
    target.llo_ccrs = null;
    target.llo_sfcc = null;
    target.rg_sfcc = null;
    target.rg_ccrs = null;
    target.bi_tj = null;
    target.et_lxdh = null;
    target.et_lxr = null;
  }
}
