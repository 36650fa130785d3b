/*
 * Wires the views of an EnterpriseBasicInfo activity for ButterKnife. Each required id is looked
 * up in the source view, cast to the field's type and stored on the target. Eight clickable views
 * get debounced listeners that all forward to the target's onViewClicked(View). The clickable
 * views are also kept here so unbind() can detach their listeners, and unbind() clears every
 * target field and this binding's references once.
 */
package com.galvefen.moible.gyrc_ee.activity.companymessage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvefen.moible.gyrc_ee.R;

/**
 * Binds the view fields of EnterpriseBasicInfo and routes its eight clickable ids to
 * onViewClicked(View).
 */
public class EnterpriseBasicInfo_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the binding as already cleared.
   */
  private EnterpriseBasicInfo target;

  /**
   * Kept only so unbind() can remove the click listener from this view; the same holds for each
   * View field below.
   */
  private View imageviewActionbarBackView;

  private View llEmployeeView;

  private View llRegisterFundView;

  private View textviewActionbarRightView;

  private View llProfessionView;

  private View llRegionView;

  private View imgUploadLogoView;

  private View imgUploadHeadView;

  /**
   * Uses the activity's decor view as the search root, so any id in the activity's window can be
   * found.
   */
  public EnterpriseBasicInfo_ViewBinding(EnterpriseBasicInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent from source, and each cast throws if the view is not
   * the expected type. The quoted text names the field or method in that error message.
   */
  public EnterpriseBasicInfo_ViewBinding(final EnterpriseBasicInfo target, View source) {
    this.target = target;

    View view;
    // The back arrow is both stored in a field and given a listener, so one view serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.imageview_actionbar_back, "field 'imageviewActionbarBack' and method 'onViewClicked'");
    target.imageviewActionbarBack = Utils.castView(view, R.id.imageview_actionbar_back, "field 'imageviewActionbarBack'", ImageView.class);
    imageviewActionbarBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid repeat taps
    // do not run onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is only stored; it gets no click listener.
    target.textviewActionbarTitle = Utils.findRequiredViewAsType(source, R.id.textview_actionbar_title, "field 'textviewActionbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textview_actionbar_right, "field 'textviewActionbarRight' and method 'onViewClicked'");
    target.textviewActionbarRight = Utils.castView(view, R.id.textview_actionbar_right, "field 'textviewActionbarRight'", TextView.class);
    textviewActionbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two upload images, like the back arrow and the right-hand text, need both a field and a
    // click route.
    view = Utils.findRequiredView(source, R.id.img_upload_logo, "field 'imgUploadLogo' and method 'onViewClicked'");
    target.imgUploadLogo = Utils.castView(view, R.id.img_upload_logo, "field 'imgUploadLogo'", ImageView.class);
    imgUploadLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_upload_head, "field 'imgUploadHead' and method 'onViewClicked'");
    target.imgUploadHead = Utils.castView(view, R.id.img_upload_head, "field 'imgUploadHead'", ImageView.class);
    imgUploadHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only views from here on: looked up, cast and stored, with no listener attached.
    target.tvEconomic = Utils.findRequiredViewAsType(source, R.id.tv_economic, "field 'tvEconomic'", TextView.class);
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.etContactAddress = Utils.findRequiredViewAsType(source, R.id.et_contact_address, "field 'etContactAddress'", EditText.class);
    target.etMobileEmail = Utils.findRequiredViewAsType(source, R.id.et_mobile_phone, "field 'etMobileEmail'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvRegisterFund = Utils.findRequiredViewAsType(source, R.id.tv_register_fund, "field 'tvRegisterFund'", TextView.class);
    target.etPostalCode = Utils.findRequiredViewAsType(source, R.id.et_postal_code, "field 'etPostalCode'", EditText.class);
    target.tvEmployee = Utils.findRequiredViewAsType(source, R.id.tv_employee, "field 'tvEmployee'", TextView.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.etNetAddress = Utils.findRequiredViewAsType(source, R.id.et_net_address, "field 'etNetAddress'", EditText.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
    target.etBackWord = Utils.findRequiredViewAsType(source, R.id.et_back_word, "field 'etBackWord'", EditText.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.etContactUser = Utils.findRequiredViewAsType(source, R.id.et_contact_user, "field 'etContactUser'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.tv_ssly = Utils.findRequiredViewAsType(source, R.id.tv_ssly, "field 'tv_ssly'", TextView.class);
    target.tv_zjxz = Utils.findRequiredViewAsType(source, R.id.tv_zjxz, "field 'tv_zjxz'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // The four rows from here on have no field on the target. They are looked up only to attach
    // click forwarding, which is why their description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_employee, "method 'onViewClicked'");
    llEmployeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register_fund, "method 'onViewClicked'");
    llRegisterFundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profession, "method 'onViewClicked'");
    llProfessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_region, "method 'onViewClicked'");
    llRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    // The target is captured in a local before the field is cleared, so the nulling below still
    // reaches that instance.
    EnterpriseBasicInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields drops its references to the old view tree.
    target.imageviewActionbarBack = null;
    target.textviewActionbarTitle = null;
    target.textviewActionbarRight = null;
    target.imgUploadLogo = null;
    target.imgUploadHead = null;
    target.tvEconomic = null;
    target.etUser = null;
    target.etContactAddress = null;
    target.etMobileEmail = null;
    target.etPhone = null;
    target.tvProfession = null;
    target.tvRegion = null;
    target.tvRegisterFund = null;
    target.etPostalCode = null;
    target.tvEmployee = null;
    target.etQq = null;
    target.etNetAddress = null;
    target.etIntro = null;
    target.etBackWord = null;
    target.etDetailAddress = null;
    target.etContactUser = null;
    target.etContactPhone = null;
    target.tv_ssly = null;
    target.tv_zjxz = null;
    target.llRoot = null;

    // Each listener holds the target, so removing it releases the activity from the views; the
    // view references are then dropped too.
    imageviewActionbarBackView.setOnClickListener(null);
    imageviewActionbarBackView = null;
    textviewActionbarRightView.setOnClickListener(null);
    textviewActionbarRightView = null;
    imgUploadLogoView.setOnClickListener(null);
    imgUploadLogoView = null;
    imgUploadHeadView.setOnClickListener(null);
    imgUploadHeadView = null;
    llEmployeeView.setOnClickListener(null);
    llEmployeeView = null;
    llRegisterFundView.setOnClickListener(null);
    llRegisterFundView = null;
    llProfessionView.setOnClickListener(null);
    llProfessionView = null;
    llRegionView.setOnClickListener(null);
    llRegionView = null;
  }
}
