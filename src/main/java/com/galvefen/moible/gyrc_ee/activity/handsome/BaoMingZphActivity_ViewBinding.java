/*
 * Looks up the six views that BaoMingZphActivity's @BindView fields name, assigns them into those
 * fields, and clears them on unbind. The single-argument constructor searches the window decor
 * view.
 */
package com.galvefen.moible.gyrc_ee.activity.handsome;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvefen.moible.gyrc_ee.R;

public class BaoMingZphActivity_ViewBinding implements Unbinder {
  private BaoMingZphActivity target;

  public BaoMingZphActivity_ViewBinding(BaoMingZphActivity target) {
    // Works only after setContentView has attached the layout to the window.
    this(target, target.getWindow().getDecorView());
  }

  public BaoMingZphActivity_ViewBinding(BaoMingZphActivity target, View source) {
    this.target = target;

    // Finds each view by id and casts it to the class given; the quoted text names the field in
    // the error raised when the view is missing.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.llo_sfcc = Utils.findRequiredViewAsType(source, R.id.llo_sfcc, "field 'llo_sfcc'", LinearLayout.class);
    target.bi_tj = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'bi_tj'", Button.class);
    target.et_lxdh = Utils.findRequiredViewAsType(source, R.id.et_lxdh, "field 'et_lxdh'", EditText.class);
    target.et_lxr = Utils.findRequiredViewAsType(source, R.id.et_lxr, "field 'et_lxr'", EditText.class);
    target.tv_zw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tv_zw'", TextView.class);
  }

  @Override
  public void unbind() {
    BaoMingZphActivity target = this.target;
    // Calling unbind twice throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.llo_sfcc = null;
    target.bi_tj = null;
    target.et_lxdh = null;
    target.et_lxr = null;
    target.tv_zw = null;
  }
}
