/*
 * Binds PhoneActivity's five view fields by finding their ids in a root view and casting each to
 * the declared type; the one-argument constructor uses the activity window's decor view as that
 * root. unbind nulls the fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvefen.moible.gyrc_ee.R;

public class PhoneActivity_ViewBinding implements Unbinder {
  private PhoneActivity target;

  public PhoneActivity_ViewBinding(PhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneActivity_ViewBinding(PhoneActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when a required view cannot be bound.
    target.registerPhoneText = Utils.findRequiredViewAsType(source, R.id.identification_phone_text, "field 'registerPhoneText'", EditText.class);
    target.registerVerifyText = Utils.findRequiredViewAsType(source, R.id.identification_verify_text, "field 'registerVerifyText'", EditText.class);
    target.tvRegisteSendVerify = Utils.findRequiredViewAsType(source, R.id.tv_identification_send_verify, "field 'tvRegisteSendVerify'", TextView.class);
    target.bt_sure = Utils.findRequiredViewAsType(source, R.id.btn_identification, "field 'bt_sure'", Button.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerPhoneText = null;
    target.registerVerifyText = null;
    target.tvRegisteSendVerify = null;
    target.bt_sure = null;
    target.iv_back = null;
  }
}
