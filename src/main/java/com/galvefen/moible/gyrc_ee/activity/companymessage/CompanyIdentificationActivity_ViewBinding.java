/*
 * Connects CompanyIdentificationActivity's five @BindView fields to views in the layout, using
 * ButterKnife's binding contract. The constructor looks up each id in a root view and assigns the
 * typed result straight into the activity's package-visible fields. unbind nulls those fields and
 * the stored target, so a second unbind throws.
 */
package com.galvefen.moible.gyrc_ee.activity.companymessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvefen.moible.gyrc_ee.R;

public class CompanyIdentificationActivity_ViewBinding implements Unbinder {
  private CompanyIdentificationActivity target;

  public CompanyIdentificationActivity_ViewBinding(CompanyIdentificationActivity target) {
    // With no root given, the window's decor view is used, so the ids are searched across the
    // whole content of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyIdentificationActivity_ViewBinding(CompanyIdentificationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent from the layout or has a different view
    // class. The quoted field name is used in that error message.
    target.imgCheckState = Utils.findRequiredViewAsType(source, R.id.img_check_state, "field 'imgCheckState'", ImageView.class);
    target.tvCheckInfo = Utils.findRequiredViewAsType(source, R.id.tv_check_info, "field 'tvCheckInfo'", TextView.class);
    target.textviewActionbarTitle = Utils.findRequiredViewAsType(source, R.id.textview_actionbar_title, "field 'textviewActionbarTitle'", TextView.class);
    target.textviewActionbarRight = Utils.findRequiredViewAsType(source, R.id.textview_actionbar_right, "field 'textviewActionbarRight'", TextView.class);
    target.textviewActionbarLeft = Utils.findRequiredViewAsType(source, R.id.textview_actionbar_left, "field 'textviewActionbarLeft'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyIdentificationActivity target = this.target;
    // The target is cleared first, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCheckState = null;
    target.tvCheckInfo = null;
    target.textviewActionbarTitle = null;
    target.textviewActionbarRight = null;
    target.textviewActionbarLeft = null;
  }
}
