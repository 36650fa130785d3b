/*
 * Wires an activity's view fields to the views under a root view and reverses that wiring on
 * unbind. The constructor looks up each view by resource id, assigns it to the matching field on
 * the activity, and attaches a debounced click handler to the back image that calls onViewClicked.
 * unbind nulls every field it set and detaches that listener. Construction must come before
 * unbind, and unbind may run only once, since a second call throws.
 */
package com.galvefen.moible.gyrc_ee.activity.companymessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvefen.moible.gyrc_ee.R;

public class EnterpriseDetailMessageActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private EnterpriseDetailMessageActivity target;

  /**
   * Kept apart from the activity's field because the listener was set on this view and unbind
   * still needs it after the field is nulled.
   */
  private View imageviewActionbarBackView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be in place
   * when this runs, or the required lookups below will fail.
   */
  public EnterpriseDetailMessageActivity_ViewBinding(EnterpriseDetailMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: Utils fails with the given description string if an id is absent
   * under source or the view has the wrong type, so a layout missing any of these ids cannot be
   * bound.
   */
  public EnterpriseDetailMessageActivity_ViewBinding(final EnterpriseDetailMessageActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this single view backs the field
    // and also carries the click handler.
    view = Utils.findRequiredView(source, R.id.imageview_actionbar_back, "field 'imageviewActionbarBack' and method 'onViewClicked'");
    // The raw view is looked up once and cast here, because the same view is needed both for the
    // field and for attaching the listener.
    target.imageviewActionbarBack = Utils.castView(view, R.id.imageview_actionbar_back, "field 'imageviewActionbarBack'", ImageView.class);
    imageviewActionbarBackView = view;
    // DebouncingOnClickListener ignores repeated taps that arrive before it re-enables itself, so
    // a quick double tap on back runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining views get no listeners, so unbind only has to null their fields.
    target.textviewActionbarTitle = Utils.findRequiredViewAsType(source, R.id.textview_actionbar_title, "field 'textviewActionbarTitle'", TextView.class);
    target.textviewActionbarRight = Utils.findRequiredViewAsType(source, R.id.textview_actionbar_right, "field 'textviewActionbarRight'", TextView.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
    target.tvEonomicType = Utils.findRequiredViewAsType(source, R.id.tv_eonomic_type, "field 'tvEonomicType'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tv_sfjgdw = Utils.findRequiredViewAsType(source, R.id.tv_sfjgdw, "field 'tv_sfjgdw'", TextView.class);
    target.tv_dwssly = Utils.findRequiredViewAsType(source, R.id.tv_dwssly, "field 'tv_dwssly'", TextView.class);
    target.tv_dwzjxz = Utils.findRequiredViewAsType(source, R.id.tv_dwzjxz, "field 'tv_dwzjxz'", TextView.class);
    target.tv_lxyx = Utils.findRequiredViewAsType(source, R.id.tv_lxyx, "field 'tv_lxyx'", TextView.class);
    target.tvOrgCode = Utils.findRequiredViewAsType(source, R.id.tv_org_code, "field 'tvOrgCode'", TextView.class);
    target.imgBackWord = Utils.findRequiredViewAsType(source, R.id.img_back_word, "field 'imgBackWord'", ImageView.class);
    target.imgIdentifyPositive = Utils.findRequiredViewAsType(source, R.id.img_identify_positive, "field 'imgIdentifyPositive'", ImageView.class);
    target.imgIdentifyNegative = Utils.findRequiredViewAsType(source, R.id.img_identify_negative, "field 'imgIdentifyNegative'", ImageView.class);
    target.tvContactUser = Utils.findRequiredViewAsType(source, R.id.tv_contact_user, "field 'tvContactUser'", TextView.class);
    target.tvSocialCode = Utils.findRequiredViewAsType(source, R.id.tv_social_code, "field 'tvSocialCode'", TextView.class);
    target.imgContactHead = Utils.findRequiredViewAsType(source, R.id.img_contact_head, "field 'imgContactHead'", ImageView.class);
    target.imgLicense = Utils.findRequiredViewAsType(source, R.id.img_license, "field 'imgLicense'", ImageView.class);
    target.tvContactAddress = Utils.findRequiredViewAsType(source, R.id.tv_contact_address, "field 'tvContactAddress'", TextView.class);
    target.tvRegisterFund = Utils.findRequiredViewAsType(source, R.id.tv_register_fund, "field 'tvRegisterFund'", TextView.class);
    target.tvEmployee = Utils.findRequiredViewAsType(source, R.id.tv_employee, "field 'tvEmployee'", TextView.class);
    target.tvPostalCode = Utils.findRequiredViewAsType(source, R.id.tv_postal_code, "field 'tvPostalCode'", TextView.class);
    target.tvMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone, "field 'tvMobilePhone'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvCompanyNet = Utils.findRequiredViewAsType(source, R.id.tv_company_net, "field 'tvCompanyNet'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.imgRecruit = Utils.findRequiredViewAsType(source, R.id.img_recruit, "field 'imgRecruit'", ImageView.class);
    target.tvUnitIntro = Utils.findRequiredViewAsType(source, R.id.tv_unit_intro, "field 'tvUnitIntro'", TextView.class);
    target.tvBackWord = Utils.findRequiredViewAsType(source, R.id.tv_back_word, "field 'tvBackWord'", TextView.class);
    target.imgCheckState = Utils.findRequiredViewAsType(source, R.id.img_check_state, "field 'imgCheckState'", ImageView.class);
    target.tvCheckInfo = Utils.findRequiredViewAsType(source, R.id.tv_check_info, "field 'tvCheckInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before anything else, so a second unbind sees
    // null and throws instead of clearing twice.
    EnterpriseDetailMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that touches these fields gets null, so it must not use
    // them once unbind has run.
    target.imageviewActionbarBack = null;
    target.textviewActionbarTitle = null;
    target.textviewActionbarRight = null;
    target.tvUnitName = null;
    target.tvEonomicType = null;
    target.tvProfession = null;
    target.tvRegion = null;
    target.tvDetailAddress = null;
    target.tvUserPhone = null;
    target.tvUser = null;
    target.tv_sfjgdw = null;
    target.tv_dwssly = null;
    target.tv_dwzjxz = null;
    target.tv_lxyx = null;
    target.tvOrgCode = null;
    target.imgBackWord = null;
    target.imgIdentifyPositive = null;
    target.imgIdentifyNegative = null;
    target.tvContactUser = null;
    target.tvSocialCode = null;
    target.imgContactHead = null;
    target.imgLicense = null;
    target.tvContactAddress = null;
    target.tvRegisterFund = null;
    target.tvEmployee = null;
    target.tvPostalCode = null;
    target.tvMobilePhone = null;
    target.tvContactPhone = null;
    target.tvQq = null;
    target.tvCompanyNet = null;
    target.imgLogo = null;
    target.imgRecruit = null;
    target.tvUnitIntro = null;
    target.tvBackWord = null;
    target.imgCheckState = null;
    target.tvCheckInfo = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    imageviewActionbarBackView.setOnClickListener(null);
    imageviewActionbarBackView = null;
  }
}
