/*
 * Validates the text of EditText fields for a phone number, a password, a repeated new password
 * and a six-digit code. Each static method reads the field's current text and checks its rules in
 * a fixed order. At the first rule that fails it shows a toast through ToastUtils and returns
 * false; otherwise it returns true. Callers can chain the methods with && so that only the first
 * failing field produces a message.
 */
package com.galvefen.moible.gyrc_ee.activity.login;

import android.text.TextUtils;
import android.widget.EditText;

import com.galvefen.moible.gyrc_ee.utils.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;

/**校验输入数据
 *
 */

public class CheckInput {

    /**校验手机号
     */
    public static boolean checkPhone(EditText editText) {
        // Emptiness is tested before the pattern, so a blank field gets the "enter a phone number"
        // prompt rather than the format message.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            ToastUtils.showToast(editText.getContext(), "请输入手机号");
            return false;
        }
        // The whole text must be one of the listed three-digit prefixes followed by exactly eight
        // digits, eleven digits in all; for example "13812345678" matches 13[0-9] as "138" and
        // then eight digits.
        if (!RegexUtils.isMatch(
                "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(16[6])|(17[0,1,3,5-8])|(18[0-9])|(19[8,9]))\\d{8}$",
                editText.getText().toString())) {
            ToastUtils.showToast(editText.getContext(), "请输入正确的手机号");
            return false;
        }

        return true;
    }

    /**
     * 校验新密码
     */
    public static boolean checkPassword(EditText editText) {

        if (TextUtils.isEmpty(editText.getText().toString())) {
            ToastUtils.showToast(editText.getContext(), "密码不能为空");
            return false;
        }

        // The two lookaheads reject text made only of digits or only of letters, and the class
        // allows nothing but ASCII letters and digits, six to forty-eight of them: "abc123"
        // passes, while "123456", "abcdef", "abc12" and "abc_12" fail.
        if (!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,48}$",
                editText.getText().toString())) {

            ToastUtils.showToast(editText.getContext(), "密码必须包含字母、数字，并且6-18位");
            return false;
        }

        return true;
    }

    /**
     * 校验二次输入的新密码
     */
    public static boolean checkPasswordTwo(EditText newPassword1, EditText newPassword2) {

        // Order matters: the first field must be present and match the pattern before the second
        // is checked for presence, and the exact, case-sensitive equality test runs last.
        if (TextUtils.isEmpty(newPassword1.getText().toString())) {

            ToastUtils.showToast(newPassword1.getContext(), "请输入新密码");
            return false;
        }

        if (!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,48}$",
                newPassword1.getText().toString())) {

            ToastUtils.showToast(newPassword1.getContext(), "密码必须包含字母、数字，并且6-18位");
            return false;
        }

        if (TextUtils.isEmpty(newPassword2.getText().toString())) {

            ToastUtils.showToast(newPassword2.getContext(), "请再次输入新密码");
            return false;
        }

        if (!newPassword1.getText().toString().equals(newPassword2.getText().toString())) {
            ToastUtils.showToast(newPassword1.getContext(), "两次输入的密码不一致");
            return false;
        }

        return true;
    }

    /**
     * 验证码校验
     */
    public static boolean checkCode(EditText editText) {

        if (TextUtils.isEmpty(editText.getText().toString())) {
            ToastUtils.showToast(editText.getContext(), "验证码不能为空");
            return false;
        }

        // Exactly six digits with nothing else, so "12345" and "1234567" fail and "123456" passes.
        if (!RegexUtils.isMatch("^\\d{6}$", editText.getText().toString())) {

            ToastUtils.showToast(editText.getContext(), "请输入正确验证码");
            return false;

        }

        return true;

    }
}
