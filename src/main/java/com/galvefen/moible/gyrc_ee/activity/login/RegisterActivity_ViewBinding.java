/*
 * Connects RegisterActivity's annotated fields to the views in its layout and sends the five
 * clickable views' clicks to onViewClicked. The constructor looks up each view by id, casts it to
 * the field's type and assigns it. unbind later clears those fields and detaches the click
 * listeners. It must be constructed once per activity instance and unbound at most once.
 */
package com.galvefen.moible.gyrc_ee.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvefen.moible.gyrc_ee.R;

/**
 * butterknife viewbinding
 */
public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here means the bindings are already
     * released.
     */
    private RegisterActivity target;

    /**
     * Keeps each clickable view so that unbind can remove its listener after the target's fields
     * have been cleared.
     */
    private View view7f090157;
    private View view7f0904ad;
    private View view7f0904f6;
    private View view7f090053;
    private View view7f090452;

    /**
     * Uses the window's decor view as the root, so every id is searched in the whole window
     * content; setContentView must already have run.
     */
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method that need this view, and it appears in
        // the error raised if the id is not found in source.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view7f090157 = view;
        // The debouncing wrapper passes the click on to onViewClicked, where the id chooses the
        // action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click binding are only found and cast; none of them is kept in a local
        // field.
        target.ivRegisterLogo = Utils.findRequiredViewAsType(source, R.id.iv_register_logo, "field 'ivRegisterLogo'", ImageView.class);
        target.registerNameText = Utils.findRequiredViewAsType(source, R.id.register_name_text, "field 'registerNameText'", EditText.class);
        target.registerPhoneText = Utils.findRequiredViewAsType(source, R.id.register_phone_text, "field 'registerPhoneText'", EditText.class);
        target.registerVerifyText = Utils.findRequiredViewAsType(source, R.id.register_verify_text, "field 'registerVerifyText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_registe_send_verify, "field 'tvRegisteSendVerify' and method 'onViewClicked'");
        target.tvRegisteSendVerify = Utils.castView(view, R.id.tv_registe_send_verify, "field 'tvRegisteSendVerify'", TextView.class);
        view7f0904ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.registerPwdText = Utils.findRequiredViewAsType(source, R.id.register_pwd_text, "field 'registerPwdText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_see_protocal, "field 'tvSeeProtocal' and method 'onViewClicked'");
        target.tvSeeProtocal = Utils.castView(view, R.id.tv_see_protocal, "field 'tvSeeProtocal'", TextView.class);
        view7f0904f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_registe, "field 'btnRegiste' and method 'onViewClicked'");
        target.btnRegiste = Utils.castView(view, R.id.btn_registe, "field 'btnRegiste'", Button.class);
        view7f090053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_have_account, "field 'tvHaveAccount' and method 'onViewClicked'");
        target.tvHaveAccount = Utils.castView(view, R.id.tv_have_account, "field 'tvHaveAccount'", TextView.class);
        view7f090452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbAgreeProtocal = Utils.findRequiredViewAsType(source, R.id.cb_agree_protocal, "field 'cbAgreeProtocal'", CheckBox.class);
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second call throws instead of silently doing nothing; target is cleared first so that
        // the second call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.ivRegisterLogo = null;
        target.registerNameText = null;
        target.registerPhoneText = null;
        target.registerVerifyText = null;
        target.tvRegisteSendVerify = null;
        target.registerPwdText = null;
        target.tvSeeProtocal = null;
        target.btnRegiste = null;
        target.tvHaveAccount = null;
        target.cbAgreeProtocal = null;

        // Removing each listener breaks the view's link to this binding and, through it, to the
        // activity; the same five views get listeners in the constructor.
        view7f090157.setOnClickListener(null);
        view7f090157 = null;
        view7f0904ad.setOnClickListener(null);
        view7f0904ad = null;
        view7f0904f6.setOnClickListener(null);
        view7f0904f6 = null;
        view7f090053.setOnClickListener(null);
        view7f090053 = null;
        view7f090452.setOnClickListener(null);
        view7f090452 = null;
    }
}
