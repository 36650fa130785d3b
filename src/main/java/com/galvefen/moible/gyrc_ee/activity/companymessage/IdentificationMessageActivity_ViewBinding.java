/*
 * Connects the views of an IdentificationMessageActivity's layout to that activity's fields and
 * sends the clicks of twenty-one of those views to its single onViewClicked(View) method. The
 * constructor looks up every view by id, checks its type, stores it in the matching field of the
 * target, and for each clickable view keeps its own reference and attaches a debouncing click
 * listener. unbind() reverses this: it nulls every target field, detaches each stored listener and
 * drops the stored references. Construction must finish before unbind(), and unbind() may run only
 * once per binding.
 */
package com.galvefen.moible.gyrc_ee.activity.companymessage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvefen.moible.gyrc_ee.R;

/**
 * Holds the activity being bound plus one reference per clickable view, so that unbind() can reach
 * those views after the activity's own fields are gone.
 */
public class IdentificationMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null here means the bindings were already
   * released, and unbind() uses that to refuse a second call.
   */
  private IdentificationMessageActivity target;

  /**
   * Each view7f... field holds one clickable view exactly as found in the constructor; no other
   * code reads it, and unbind() uses it only to remove the click listener and then nulls it.
   */
  private View view7f090153;

  private View view7f09039b;

  private View view7f090166;

  private View view7f0904b1;

  private View view7f09043a;

  private View view7f090163;

  private View view7f090471;

  private View view7f09046f;

  private View view7f09016b;

  private View view7f090519;

  private View view7f090517;

  private View view7f09015c;

  private View view7f090448;

  private View view7f090446;

  private View view7f090158;

  private View view7f090414;

  private View view7f090412;

  private View view7f09043e;

  private View view7f09015a;

  private View view7f09042a;

  private View view7f090429;

  /**
   * Binds against the activity's whole window, so any view in the activity's content can be found.
   */
  public IdentificationMessageActivity_ViewBinding(IdentificationMessageActivity target) {
    // getDecorView() is the window's top view, so the lookups below search the full view tree, not
    // just one sub-layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all lookups at once and stops at the first problem, which leaves the target partly bound.
   */
  public IdentificationMessageActivity_ViewBinding(final IdentificationMessageActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, since both the target field and the listener field need the
    // same untyped instance.
    View view;
    // findRequiredView throws IllegalStateException, using the quoted field and method names in
    // its message, when no view with this id exists in source, so a layout missing any of these
    // ids fails here rather than later with a null.
    view = Utils.findRequiredView(source, R.id.imageview_actionbar_back, "field 'imageviewActionbarBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws IllegalStateException naming the
    // field if the layout uses a different widget type for this id.
    target.imageviewActionbarBack = Utils.castView(view, R.id.imageview_actionbar_back, "field 'imageviewActionbarBack'", ImageView.class);
    // Kept separately so unbind() can still remove the listener after it has cleared
    // target.imageviewActionbarBack.
    view7f090153 = view;
    // DebouncingOnClickListener passes on a click only when no earlier click is still being
    // handled on the main thread, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share one handler, so onViewClicked must tell them apart by the id
        // of v; a new clickable id needs a matching branch there.
        target.onViewClicked(v);
      }
    });
    // The title only displays text, so it is found and typed in one call and gets no listener and
    // no field of its own here.
    target.textviewActionbarTitle = Utils.findRequiredViewAsType(source, R.id.textview_actionbar_title, "field 'textviewActionbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textview_actionbar_right, "field 'textviewActionbarRight' and method 'onViewClicked'");
    target.textviewActionbarRight = Utils.castView(view, R.id.textview_actionbar_right, "field 'textviewActionbarRight'", TextView.class);
    view7f09039b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three text inputs are bound for reading and writing only; nothing here listens to their
    // edits.
    target.etUnitName = Utils.findRequiredViewAsType(source, R.id.et_unit_name, "field 'etUnitName'", EditText.class);
    target.etOrgCode = Utils.findRequiredViewAsType(source, R.id.et_org_code, "field 'etOrgCode'", EditText.class);
    target.etSocialCode = Utils.findRequiredViewAsType(source, R.id.et_social_code, "field 'etSocialCode'", EditText.class);
    // From here the image blocks repeat one pattern: an ImageView to click, a replace TextView, a
    // delete TextView, and a LinearLayout holding those two, and each ImageView and TextView sends
    // its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_rent, "field 'imgRent' and method 'onViewClicked'");
    target.imgRent = Utils.castView(view, R.id.img_rent, "field 'imgRent'", ImageView.class);
    view7f090166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_replace, "field 'tvReplace' and method 'onViewClicked'");
    target.tvReplace = Utils.castView(view, R.id.tv_replace, "field 'tvReplace'", TextView.class);
    view7f0904b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view7f09043a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout that wraps the replace and delete actions gets no listener; only the views inside
    // it react to clicks.
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_license, "field 'imgLicense' and method 'onViewClicked'");
    target.imgLicense = Utils.castView(view, R.id.img_license, "field 'imgLicense'", ImageView.class);
    view7f090163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_license_replace, "field 'tvLicenseReplace' and method 'onViewClicked'");
    target.tvLicenseReplace = Utils.castView(view, R.id.tv_license_replace, "field 'tvLicenseReplace'", TextView.class);
    view7f090471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_license_delete, "field 'tvLicenseDelete' and method 'onViewClicked'");
    target.tvLicenseDelete = Utils.castView(view, R.id.tv_license_delete, "field 'tvLicenseDelete'", TextView.class);
    view7f09046f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLicenseOperation = Utils.findRequiredViewAsType(source, R.id.ll_license_operation, "field 'llLicenseOperation'", LinearLayout.class);
    // Same image, replace, delete and layout pattern as the rent and license blocks above.
    view = Utils.findRequiredView(source, R.id.img_zheng, "field 'imgZheng' and method 'onViewClicked'");
    target.imgZheng = Utils.castView(view, R.id.img_zheng, "field 'imgZheng'", ImageView.class);
    view7f09016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zheng_replace, "field 'tvZhengReplace' and method 'onViewClicked'");
    target.tvZhengReplace = Utils.castView(view, R.id.tv_zheng_replace, "field 'tvZhengReplace'", TextView.class);
    view7f090519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zheng_delete, "field 'tvZhengDelete' and method 'onViewClicked'");
    target.tvZhengDelete = Utils.castView(view, R.id.tv_zheng_delete, "field 'tvZhengDelete'", TextView.class);
    view7f090517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llZhengOperation = Utils.findRequiredViewAsType(source, R.id.ll_zheng_operation, "field 'llZhengOperation'", LinearLayout.class);
    // Another block with the same four-part layout; it differs from the others only by its ids and
    // target fields.
    view = Utils.findRequiredView(source, R.id.img_fan, "field 'imgFan' and method 'onViewClicked'");
    target.imgFan = Utils.castView(view, R.id.img_fan, "field 'imgFan'", ImageView.class);
    view7f09015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fan_replace, "field 'tvFanReplace' and method 'onViewClicked'");
    target.tvFanReplace = Utils.castView(view, R.id.tv_fan_replace, "field 'tvFanReplace'", TextView.class);
    view7f090448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fan_delete, "field 'tvFanDelete' and method 'onViewClicked'");
    target.tvFanDelete = Utils.castView(view, R.id.tv_fan_delete, "field 'tvFanDelete'", TextView.class);
    view7f090446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFanOperation = Utils.findRequiredViewAsType(source, R.id.ll_fan_operation, "field 'llFanOperation'", LinearLayout.class);
    // The last image block before the download action, laid out the same way as the blocks above.
    view = Utils.findRequiredView(source, R.id.img_back_word, "field 'imgBackWord' and method 'onViewClicked'");
    target.imgBackWord = Utils.castView(view, R.id.img_back_word, "field 'imgBackWord'", ImageView.class);
    view7f090158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_replace, "field 'tvBackReplace' and method 'onViewClicked'");
    target.tvBackReplace = Utils.castView(view, R.id.tv_back_replace, "field 'tvBackReplace'", TextView.class);
    view7f090414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_delete, "field 'tvBackDelete' and method 'onViewClicked'");
    target.tvBackDelete = Utils.castView(view, R.id.tv_back_delete, "field 'tvBackDelete'", TextView.class);
    view7f090412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBackOperation = Utils.findRequiredViewAsType(source, R.id.ll_back_operation, "field 'llBackOperation'", LinearLayout.class);
    // A single clickable TextView with no replace or delete views beside it.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    view7f09043e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The final image block repeats the same pattern, so twenty-one views carry listeners in
    // total, each with its own view7f... field.
    view = Utils.findRequiredView(source, R.id.img_cheng_nuo, "field 'imgChengNuo' and method 'onViewClicked'");
    target.imgChengNuo = Utils.castView(view, R.id.img_cheng_nuo, "field 'imgChengNuo'", ImageView.class);
    view7f09015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cheng_nuo_replace, "field 'tvChengNuoReplace' and method 'onViewClicked'");
    target.tvChengNuoReplace = Utils.castView(view, R.id.tv_cheng_nuo_replace, "field 'tvChengNuoReplace'", TextView.class);
    view7f09042a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cheng_nuo_delete, "field 'tvChengNuoDelete' and method 'onViewClicked'");
    target.tvChengNuoDelete = Utils.castView(view, R.id.tv_cheng_nuo_delete, "field 'tvChengNuoDelete'", TextView.class);
    view7f090429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llChengNuoOperation = Utils.findRequiredViewAsType(source, R.id.ll_cheng_nuo_operation, "field 'llChengNuoOperation'", LinearLayout.class);
    // The RadioGroup's selection is only bound here; no change listener is set on it.
    target.rg_sfjgdw = Utils.findRequiredViewAsType(source, R.id.radiogroup_dwrzxx_sfjgdw, "field 'rg_sfjgdw'", RadioGroup.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // These TextViews, one per image block plus tv_frsfz, are bound for display only and take no
    // clicks.
    target.tvRentMax = Utils.findRequiredViewAsType(source, R.id.tv_rent_max, "field 'tvRentMax'", TextView.class);
    target.tvLicenseMax = Utils.findRequiredViewAsType(source, R.id.tv_license_max, "field 'tvLicenseMax'", TextView.class);
    target.tvZhengMax = Utils.findRequiredViewAsType(source, R.id.tv_zheng_max, "field 'tvZhengMax'", TextView.class);
    target.tvFanMax = Utils.findRequiredViewAsType(source, R.id.tv_fan_max, "field 'tvFanMax'", TextView.class);
    target.tv_frsfz = Utils.findRequiredViewAsType(source, R.id.tv_frsfz, "field 'tv_frsfz'", TextView.class);
    target.tvBackMax = Utils.findRequiredViewAsType(source, R.id.tv_back_max, "field 'tvBackMax'", TextView.class);
    target.tvChengnuoMax = Utils.findRequiredViewAsType(source, R.id.tv_chengnuo_max, "field 'tvChengnuoMax'", TextView.class);
  }

  /**
   * Releases every view reference the binding put into the activity and every listener it
   * attached, so neither the views nor the listeners keep the activity alive.
   */
  @Override
  public void unbind() {
    // Copied into a local so target can be cleared before the fields are nulled while the local
    // still reaches them.
    IdentificationMessageActivity target = this.target;
    // Marks a second call as an error instead of running the clearing again on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means that if any step below throws, a retry still fails at the check
    // above rather than repeating half-done work.
    this.target = null;

    // Every field set in the constructor is set back to null, including the ones without
    // listeners; a field added to the constructor needs a matching line here.
    target.imageviewActionbarBack = null;
    target.textviewActionbarTitle = null;
    target.textviewActionbarRight = null;
    target.etUnitName = null;
    target.etOrgCode = null;
    target.etSocialCode = null;
    target.imgRent = null;
    target.tvReplace = null;
    target.tvDelete = null;
    target.llOperation = null;
    target.imgLicense = null;
    target.tvLicenseReplace = null;
    target.tvLicenseDelete = null;
    target.llLicenseOperation = null;
    target.imgZheng = null;
    target.tvZhengReplace = null;
    target.tvZhengDelete = null;
    target.llZhengOperation = null;
    target.imgFan = null;
    target.tvFanReplace = null;
    target.tvFanDelete = null;
    target.llFanOperation = null;
    target.imgBackWord = null;
    target.tvBackReplace = null;
    target.tvBackDelete = null;
    target.llBackOperation = null;
    target.tvDownload = null;
    target.imgChengNuo = null;
    target.tvChengNuoReplace = null;
    target.tvChengNuoDelete = null;
    target.llChengNuoOperation = null;
    target.rg_sfjgdw = null;
    target.llRoot = null;
    target.tvRentMax = null;
    target.tvLicenseMax = null;
    target.tvZhengMax = null;
    target.tvFanMax = null;
    target.tv_frsfz = null;
    target.tvBackMax = null;
    target.tvChengnuoMax = null;

    // Each stored clickable view loses its listener before its reference is dropped, because the
    // anonymous listener holds target and would otherwise tie the activity to a view that outlives
    // it.
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f09039b.setOnClickListener(null);
    view7f09039b = null;
    view7f090166.setOnClickListener(null);
    view7f090166 = null;
    view7f0904b1.setOnClickListener(null);
    view7f0904b1 = null;
    view7f09043a.setOnClickListener(null);
    view7f09043a = null;
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
    view7f090471.setOnClickListener(null);
    view7f090471 = null;
    view7f09046f.setOnClickListener(null);
    view7f09046f = null;
    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
    view7f090519.setOnClickListener(null);
    view7f090519 = null;
    view7f090517.setOnClickListener(null);
    view7f090517 = null;
    view7f09015c.setOnClickListener(null);
    view7f09015c = null;
    view7f090448.setOnClickListener(null);
    view7f090448 = null;
    view7f090446.setOnClickListener(null);
    view7f090446 = null;
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
    view7f090414.setOnClickListener(null);
    view7f090414 = null;
    view7f090412.setOnClickListener(null);
    view7f090412 = null;
    view7f09043e.setOnClickListener(null);
    view7f09043e = null;
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
    view7f09042a.setOnClickListener(null);
    view7f09042a = null;
    view7f090429.setOnClickListener(null);
    // This is the last of the twenty-one pairs, matching the order in which the constructor
    // attached the listeners.
    view7f090429 = null;
  }
}
