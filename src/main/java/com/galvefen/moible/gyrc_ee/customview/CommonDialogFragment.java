/*
 * Shows a non-cancelable alert dialog with an optional title, a body text and one or two buttons,
 * configured through chained setters before it is shown. onCreateDialog picks a layout from the
 * flag, fills its views from the fields and routes button clicks through doLeftButtonClick or
 * doRightButtonClick, which call the listener or else dismiss. onStart raises the stored width and
 * height to a screen-based minimum and onResume applies them again. The flag and the four texts go
 * through onSaveInstanceState and are read back in onCreateDialog; the color, bold setting, size
 * and listener are not saved.
 */
package com.galvefen.moible.gyrc_ee.customview;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.galvefen.moible.gyrc_ee.R;

public class CommonDialogFragment extends DialogFragment {

    private String mResult;

    private String mResultDetails;
    /**
     * Opaque gray body-text color; it is applied only in the single-button layout.
     */
    private int color=0xff555555;
    private boolean isnrbold=false;
    private String mLeftButtonStr;

    private String mRightButtonStr;

    /**
     * Per instance, set by newInstance or setFlag and kept across recreation, like the texts. "1"
     * selects the single-button layout and "2" the two-button one.
     */
    private String flag = "0";

    private TextView mTvResult;

    private TextView mTvResultDetails;

    private Button mBtnLeft;

    private Button mBtnRight;

    private OnButtonClickListener mOnButtonClickListener;
    /**
     * Requested window size in pixels; onStart overwrites either value with its minimum when
     * smaller, so 0 means use the minimum.
     */
    private int width=0;
    private int height=0;
    @Override public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int with = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // at least 2/3 of the screen width and 1/4 of the screen height
        int new_width = with * 2 / 3;
        int new_height = screenHeight * 1 / 4;
        // Example: on a 1080x1920 screen the minimum is 720x480, so setWidth(900) stays 900 while
        // an unset width of 0 becomes 720. The fields keep the raised values for onResume.
        if (width < new_width) {
            width = new_width;
        }
        if (height < new_height) {
            height = new_height;
        }
        if (dialog != null) {
            dialog.getWindow().setLayout(width, height);
        }
    }
    /**
     * The setters only store values and return this for chaining; onCreateDialog reads the texts,
     * flag, bold setting and color, so those must be set before the dialog is built to take
     * effect.
     */
    public CommonDialogFragment setWidth(int width) {
        this.width=width;
        return this;
    }
    public CommonDialogFragment isNrBold(boolean isnrbold) {
        this.isnrbold=isnrbold;
        return this;
    }
    public CommonDialogFragment setHeight(int height) {
        this.height=height;
        return this;
    }
    public CommonDialogFragment setResult(String result) {
        mResult = result;
        return this;
    }

    public CommonDialogFragment setResultDetails(String resultDetails) {
        mResultDetails = resultDetails;
        return this;
    }
    public CommonDialogFragment setResultDetailsColor(int color) {
        this.color=color;
        return this;
    }

    public CommonDialogFragment setLeftButtonStr(String leftButtonStr) {
        mLeftButtonStr = leftButtonStr;
        return this;
    }

    public CommonDialogFragment setRightButtonStr(String rightButtonStr) {
        mRightButtonStr = rightButtonStr;
        return this;
    }

    public CommonDialogFragment setFlag(String flag_s) {
        this.flag = flag_s;
        return this;
    }

    /**
     * Sets the flag directly on a new instance; other fields keep their defaults until the setters
     * are called.
     */
    public static CommonDialogFragment newInstance(String flag_s) {
        CommonDialogFragment dialogF = new CommonDialogFragment();
        dialogF.flag = flag_s;
        return dialogF;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener;
    }


    /**
     * Saved values replace the fields on recreation; a missing text key yields null, which hides
     * the title and leaves the body and buttons empty. A flag other than "1" or "2" builds a
     * dialog with no custom view.
     */
    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The current flag is the fallback, so a bundle without the key keeps the value from
            // newInstance or setFlag.
            flag = savedInstanceState.getString("flag", flag);
            mResult = savedInstanceState.getString("result");
            mResultDetails = savedInstanceState.getString("resultDetails");
            mLeftButtonStr = savedInstanceState.getString("leftButtonStr");
            mRightButtonStr = savedInstanceState.getString("rightButtonStr");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = null;
        if (flag.equalsIgnoreCase("1")) {
            v = inflater.inflate(R.layout.dialog_fragment_common_singlebutton, null);
            mTvResult = (TextView) v.findViewById(R.id.tv_result);
            mTvResultDetails = (TextView) v.findViewById(R.id.tv_result_details);
            // The single layout's only button has id btn_left but is stored as mBtnRight, so its
            // click goes to onRightButtonClick and its label comes from setRightButtonStr.
            mBtnRight = (Button) v.findViewById(R.id.btn_left);

            // Empty or null title text removes the view with GONE rather than leaving a blank
            // line.
            if (TextUtils.isEmpty(mResult)) {
                mTvResult.setVisibility(View.GONE);
            } else {
                mTvResult.setVisibility(View.VISIBLE);
                mTvResult.setText(mResult);
            }
            if (isnrbold){
                mTvResultDetails.getPaint().setFakeBoldText(true); //加粗
            }else {
                mTvResultDetails.getPaint().setFakeBoldText(false); //非加粗

            }

            mTvResultDetails.setText(mResultDetails);
            mTvResultDetails.setTextColor(color);
            mBtnRight.setText(mRightButtonStr);

            mBtnRight.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    doRightButtonClick(v);
                }
            });
            builder.setView(v);

        } else if (flag.equalsIgnoreCase("2")) {
            v = inflater.inflate(R.layout.dialog_fragment_common, null);
            mTvResult = (TextView) v.findViewById(R.id.tv_result);
            mTvResultDetails = (TextView) v.findViewById(R.id.tv_result_details);
            mBtnLeft = (Button) v.findViewById(R.id.btn_left);
            mBtnRight = (Button) v.findViewById(R.id.btn_right);

            if (TextUtils.isEmpty(mResult)) {
                mTvResult.setVisibility(View.GONE);
            } else {
                mTvResult.setVisibility(View.VISIBLE);
                mTvResult.setText(mResult);
            }
            if (isnrbold){
                mTvResultDetails.getPaint().setFakeBoldText(true); //加粗
            }else {
                mTvResultDetails.getPaint().setFakeBoldText(false); //非加粗

            }
            mTvResultDetails.setText(mResultDetails);
            // Horizontal padding of 60 pixels on both sides is set only in the two-button layout.
            mTvResultDetails.setPadding(60, 0, 60, 0);
            mBtnLeft.setText(mLeftButtonStr);
            mBtnRight.setText(mRightButtonStr);

            mBtnLeft.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    doLeftButtonClick(v);
                }
            });

            mBtnRight.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    doRightButtonClick(v);
                }
            });
            builder.setView(v);
        }

        return builder.create();
    }

    /**
     * A set listener fully replaces the default, so it must call dismiss itself for the button to
     * close the dialog.
     */
    private void doLeftButtonClick(View v) {
        if (mOnButtonClickListener != null) {
            mOnButtonClickListener.onLeftButtonClick(v);
        } else {
            dismiss();
        }
    }

    private void doRightButtonClick(View v) {
        if (mOnButtonClickListener != null) {
            mOnButtonClickListener.onRightButtonClick(v);
        } else {
            dismiss();
        }
    }

    /**
     * getDialog() is dereferenced without a null check, which relies on onCreateDialog having
     * built the dialog before the view is created. The visible content comes from the builder's
     * view, not from what this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(
                 getResources().getDrawable(R.drawable.bg_fragment));


        // swallow the back key so the dialog can only be closed via its buttons
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key; every other key returns false and gets
                // default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return  false;
            }
        });
        // Cancelling, outside touches and the back key are all blocked. The listener has to call
        // dismiss itself; without one (it is not kept across recreation) a button dismisses.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match the ones read in onCreateDialog or the value falls back to null or the
        // current flag after recreation.
        outState.putString("flag", flag);
        outState.putString("result", mResult);
        outState.putString("resultDetails", mResultDetails);
        outState.putString("leftButtonStr", mLeftButtonStr);
        outState.putString("rightButtonStr", mRightButtonStr);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onStart, so it reapplies the width and height already raised to the screen
        // minimum.
        getDialog().getWindow().setLayout(width, height);
    }

    /**
     * Both methods are required even with one button; the single-button layout only ever calls
     * onRightButtonClick.
     */
    public interface OnButtonClickListener {
        void onLeftButtonClick(View v);

        void onRightButtonClick(View v);
    }
}
