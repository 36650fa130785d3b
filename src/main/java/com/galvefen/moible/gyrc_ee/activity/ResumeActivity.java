/*
 * Shows one candidate's resume, fetched from the server, and lets the employer buy it, invite the
 * candidate, mark it unsuitable, text them or bookmark it. Intent extras read in getPreviousData
 * feed the first request in loadNetRequest. Its response is parsed into resDetDataBean, the shared
 * state most other methods read, and fillData copies it into the views bound by initView.
 * ResumeStatus then builds the bottom bar from the resume's source, state, bought and invited
 * flags. Buying, rejecting or returning from the invitation screen either rewires that bar
 * directly or calls loadNetRequest again, so fillData and ResumeStatus rerun on fresh data.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.adapter.EducationalExperienceAdapter;
import com.galvefen.moible.gyrc_ee.adapter.JobExperienceAdapter;
import com.galvefen.moible.gyrc_ee.adapter.LangagesAdapter;
import com.galvefen.moible.gyrc_ee.adapter.ProjectExperienceAdapter;
import com.galvefen.moible.gyrc_ee.adapter.SelfCertificateAdapter;
import com.galvefen.moible.gyrc_ee.bean.GrzsBean;
import com.galvefen.moible.gyrc_ee.bean.GzjyBean;
import com.galvefen.moible.gyrc_ee.bean.JybjBean;
import com.galvefen.moible.gyrc_ee.bean.ResumeDetailBean;
import com.galvefen.moible.gyrc_ee.bean.ResumeDetailReturnDataBean;
import com.galvefen.moible.gyrc_ee.bean.XmjyBean;
import com.galvefen.moible.gyrc_ee.bean.YynlBean;
import com.galvefen.moible.gyrc_ee.customview.CommonDialogFragment;
import com.galvefen.moible.gyrc_ee.customview.MyListView;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.NetZHB;
import com.galvefen.moible.gyrc_ee.http.RetrofitManager;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.ExpandUtil;
import com.galvefen.moible.gyrc_ee.utils.MyUtils;
import com.galvefen.moible.gyrc_ee.utils.StatusBarUtil;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class ResumeActivity extends BaseAppCompatActivity {

    /**
     * The activity itself, used as the context for dialogs, toasts, Glide loads and intents.
     */
    private Context mContext = this;
    private NetUtil nu = NetUtil.getNetUtil();
    private RetrofitManager rm = RetrofitManager.getInstance();
    /**
     * Resume id from the "grjl_id" extra. It is sent with the detail, purchase and bookmark
     * requests.
     */
    private String grjlid;
    private JobExperienceAdapter mAdapterJE;
    private EducationalExperienceAdapter mAdapterEE;
    private ProjectExperienceAdapter mAdapterXB;
    private SelfCertificateAdapter mAdapterSC;
    private LangagesAdapter mAdapterLB;
    private Button btnInviteInterview, btnSendInfo;
    private RelativeLayout mRelativeLayoutOtherInfo, mRelativeLayoutBuy;
    private LinearLayout mLinearLayoutInvite;
    private CheckBox mCheckBoxCollect;
    private CheckBox mCheckBoxChoose;
    private MyListView mListViewEducationalExperience, mListViewJobExperience,
            mListViewProjectExperience, mListViewSelfCertificate, mListViewLangages;
    private TextView mTVNation, mTVSex, mTVExperience, mTVAge, mTVName, mIDCard, mPhoneNumber,
            mNowAddress, mQQ, mBirthDate, mPernamentAddress, mPhone, mHeight, mWeight,
            mEyeSight, mMaticalStatus, mPolicalStatus, mExpectedPosition, mExpectedIndustry,
            mExpectedAddress, mExpectedSalary, mJobNature, mCurrentJobStatus,
            mTitleName, mTextViewPositionName, tv_resumeDetail_requirement, tv_resumeDetail_requirement_value, mSelfAssessment,
            tvRegisterTime, tvUpdateTime, tv_tips;
    private ImageView mImageViewIcon, mImageViewClose;
    /**
     * Parsed returnData of the last successful detail request. It stays null until the first
     * response has been handled, and each refresh replaces it.
     */
    private ResumeDetailReturnDataBean resDetDataBean;
    private List<JybjBean> mListEE;
    private List<GzjyBean> mListJE;
    private List<XmjyBean> mListXB;
    private List<GrzsBean> mListSC;
    private List<YynlBean> mListLB;
    /**
     * Both come from launch extras and are sent only with the detail request. Later requests take
     * the delivery id from the bean instead.
     */
    private String dwzwid, tdjlId;

    /**
     * zph_id starts as "" but getPreviousData overwrites it with the extra, which can be null.
     * That is why the post-purchase invite checks it for null. zwlx is always derived from jlly,
     * and mJobName is passed to the invitation screen only when it is non-empty.
     */
    private String zph_id = "", zwlx,jlly = "", flag = "", mJobName;

    /**
     * Bookmark flag as last delivered by the server in fillData, where "0" means not bookmarked.
     * Tapping the checkbox does not update it.
     */
    private String isCollect;
    /**
     * Label chosen in fillData from the invited and bought flags, then handed to ResumeStatus.
     */
    private String strData;

    /**
     * The extras must be read before loadNetRequest builds its parameters. initView can safely
     * come after the request: the response handler is bound to the main looper, so it cannot run
     * until onCreate returns, and by then every view field is set before fillData touches it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume);
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorPopularStatusBar);
        getPreviousData();
        loadNetRequest();
        initView();
        initEvent();

    }
    /**
     * Requests the resume detail with the resume id, source, position id and delivery id. A
     * blocking progress dialog stays up until the reply is handled. Each call creates a fresh
     * dialog and handler, which is what lets purchase and rejection simply call it again to
     * refresh the whole screen.
     */
    private void loadNetRequest() {
        String MURL = URLConfig.BASE_URL + "rc/rcss/jlxqCx";
        RequestParams params = new RequestParams(MURL);
        params.addBodyParameter("grjl_id", grjlid);
        params.addBodyParameter("jlly", jlly);
        params.addBodyParameter("dwzw_id", dwzwid);
        params.addBodyParameter("tdjl_id", tdjlId);

        final ProgressDialog dialog = ProgressDialog.show(mContext, "温馨提示", "正在加载请稍后。。。");

        // A Handler built without a looper argument binds to the calling main thread.
        // handleMessage, and therefore fillData, run on the UI thread.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jsonObjects = (JSONObject) msg.obj;
                Log.i("success_result", jsonObjects.toString());
                // The transport-level state must be "success", compared case-insensitively. Any
                // other value dismisses the dialog and toasts the server's "msg" field.
                if (jsonObjects.optString("state").equalsIgnoreCase("success")) {
                    // The dialog is dismissed before parsing, so a JSONException below still
                    // leaves the screen usable.
                    dialog.dismiss();
                    JSONObject jsonObjectReturn = null;

                    try {
                        jsonObjectReturn = jsonObjects.getJSONObject("returnData");
                        // An executeResult of "1" means the lookup succeeded. Any other value
                        // shows the server's message in a dialog: confirm closes this screen,
                        // cancel keeps it open with unfilled views.
                        if (jsonObjectReturn.getString("executeResult").equalsIgnoreCase("1")) {
                            // The whole response text is parsed, not only returnData, because
                            // ResumeDetailBean wraps returnData. A null bean skips filling and
                            // leaves the views as laid out.
                            ResumeDetailBean bean = jsonStringConvertToList(jsonObjects.toString());
                            if (bean != null) {
                                resDetDataBean = bean.getReturnData();
                                // This code already runs on the main thread, so runOnUiThread
                                // executes fillData immediately instead of queueing it.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        fillData();
                                    }
                                });
                            }
                        } else {
                            final CommonDialogFragment fragment = CommonDialogFragment.newInstance("1");
                            fragment.setResult("标题").setResultDetails(jsonObjectReturn.getString("message"))
                                    .setLeftButtonStr("取消").setRightButtonStr("确认");
                            fragment.show(getSupportFragmentManager(), "通用");
                            fragment.setOnButtonClickListener(new CommonDialogFragment.OnButtonClickListener() {
                                @Override
                                public void onLeftButtonClick(View view) {
                                    fragment.dismiss();
                                }

                                @Override
                                public void onRightButtonClick(View view) {
                                    fragment.dismiss();
                                    // Confirming the error dialog leaves the activity, since there
                                    // is no resume to show.
                                    finish();
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    dialog.dismiss();
                    Toast.makeText(mContext, jsonObjects.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        };
        nu.sendGet(handler, params, mContext);
    }

    /**
     * Converts the full response text into ResumeDetailBean with Gson. The anonymous TypeToken
     * subclass carries the target type to fromJson.
     */
    public ResumeDetailBean jsonStringConvertToList(String jsonString) {
        Gson resumeDetailGson = new Gson();
        return resumeDetailGson.fromJson(jsonString, new TypeToken<ResumeDetailBean>() {
        }.getType());
    }

    /**
     * 填充数据
     */
    private void fillData() {
        // Must run after initView because it writes into the bound views. An empty source in the
        // response falls back to "10", the same default getPreviousData applies. This keeps the
        // field in step with the server for later purchase and bookmark requests.
        if (TextUtils.isEmpty(resDetDataBean.getJlxq().getJlly())) {
            jlly = "10";
        } else
            jlly = resDetDataBean.getJlxq().getJlly();
        // A bought resume ("1") loads the avatar from a URL joined as path + "/" + stored file
        // name. Any other value shows the bundled default icon. Both loads crop to the centre and
        // end in the same circular rendering.
        if (resDetDataBean.getJlxq().getSfgm().equalsIgnoreCase("1")) {
            Glide.with(mContext)
                    .load(resDetDataBean.getJlxq().getTx().getSctxlj() + "/" + resDetDataBean.getJlxq().getTx().getTxfwdmc())
                    .asBitmap()
                    .centerCrop()
                    .into(new BitmapImageViewTarget(mImageViewIcon) {
                        // Overriding setResource replaces the plain bitmap Glide would set with a
                        // circular RoundedBitmapDrawable built from it.
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            mImageViewIcon.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        } else {
            Glide.with(mContext)
                    .load(R.mipmap.icon_touxiang)
                    .asBitmap()
                    .centerCrop()
                    .into(new BitmapImageViewTarget(mImageViewIcon) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            mImageViewIcon.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
        // The title is the candidate's name, passed through MyUtils.getShortString with a limit of
        // 5, followed by "的简历".
        mTitleName.setText(MyUtils.getShortString(resDetDataBean.getJlxq().getJbzl().getXm(), 5) + "的简历");
        mTextViewPositionName.setText(resDetDataBean.getJlxq().getJlmc());

        //填写创建时间与修改时间
        String date = resDetDataBean.getJlxq().getJbzl().getCjrq();
        // Only values of at least 8 characters are shown; null or shorter values leave the view as
        // laid out. A compact value such as "abcdefgh" becomes "abcd-ef-gh", and characters after
        // the eighth are dropped. A value that already contains "-" is shown unchanged.
        if (date != null && date.length() > 7) {
            if (!date.contains("-")) {
                date = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
            }
            tvRegisterTime.setText(date);
        }
        String updateTimeStr = resDetDataBean.getJlxq().getJbzl().getXgrq();
        // The update date follows the same rule as the creation date above.
        if (updateTimeStr != null && updateTimeStr.length() > 7) {
            if (!updateTimeStr.contains("-")) {
                updateTimeStr = updateTimeStr.substring(0, 4) + "-" + updateTimeStr.substring(4, 6) + "-" + updateTimeStr.substring(6, 8);
            }
            tvUpdateTime.setText(updateTimeStr);
        }

        mTVName.setText(resDetDataBean.getJlxq().getJbzl().getXm());
        mTVNation.setText(resDetDataBean.getJlxq().getJbzl().getMzmc());
        mTVSex.setText(getSex(resDetDataBean.getJlxq().getJbzl().getXb()));
        // Age and work years are shown with fixed suffixes, for example 28 becomes "28岁" and 3
        // becomes "3年工作经验".
        mTVAge.setText(resDetDataBean.getJlxq().getJbzl().getNl() + "岁");
        mTVExperience.setText(resDetDataBean.getJlxq().getJbzl().getGznx() + "年工作经验");

        //身份证X处理
        String id = resDetDataBean.getJlxq().getJbzl().getZjhm();
        // Masks the ID number for display, and only when it has more than 14 characters. For an
        // 18-character value the result is the first 3 characters, 12 asterisks, then the
        // characters from index 15 to the end. Shorter values leave
        // the view empty.
        if (id != null && id.length() > 14) {
            // A 15-character value gives an empty tail: the first 3 characters plus 12 asterisks,
            // which is again 15 characters.
            id = id.substring(0, 3) + "************" + id.substring(15);
            mIDCard.setText(id);
        }

        mPhoneNumber.setText(resDetDataBean.getJlxq().getJbzl().getSjh()); //手机号
        // The province, city and district names are joined with no separator between them.
        mNowAddress.setText(resDetDataBean.getJlxq().getJbzl().getXjzdsfmc() + resDetDataBean.getJlxq().getJbzl().getXjzdsmc() + resDetDataBean.getJlxq().getJbzl().getXjzdqmc());
        mQQ.setText(resDetDataBean.getJlxq().getJbzl().getQq());
        mBirthDate.setText(resDetDataBean.getJlxq().getJbzl().getCsrq());
        //户籍所
        mPernamentAddress.setText(resDetDataBean.getJlxq().getJbzl().getHjsfmc() + resDetDataBean.getJlxq().getJbzl().getHjsmc() + resDetDataBean.getJlxq().getJbzl().getHjqmc());

        mPhone.setText(resDetDataBean.getJlxq().getJbzl().getGddh());
        // The unit is appended only when a value exists, so "175" becomes "175 cm". An empty or
        // null value clears the view. Weight below follows the same rule with " kg".
        if (TextUtils.isEmpty(resDetDataBean.getJlxq().getJbzl().getSg()))
            mHeight.setText("");
        else
            mHeight.setText(resDetDataBean.getJlxq().getJbzl().getSg() + " cm");
        if (TextUtils.isEmpty(resDetDataBean.getJlxq().getJbzl().getTz()))
            mWeight.setText("");
        else
            mWeight.setText(resDetDataBean.getJlxq().getJbzl().getTz() + " kg");

        mEyeSight.setText(resDetDataBean.getJlxq().getJbzl().getSl());
        mMaticalStatus.setText(resDetDataBean.getJlxq().getJbzl().getHyzkmc());
        mPolicalStatus.setText(resDetDataBean.getJlxq().getJbzl().getZzmmmc());
        mExpectedPosition.setText(resDetDataBean.getJlxq().getQzyx().getZwlbmc());
        mExpectedIndustry.setText(resDetDataBean.getJlxq().getQzyx().getHylbmc());
        mExpectedAddress.setText(resDetDataBean.getJlxq().getQzyx().getGzdsfmc()
                + resDetDataBean.getJlxq().getQzyx().getGzdsmc()
                + resDetDataBean.getJlxq().getQzyx().getGzdqmc());
        // The salary range is shown as the lower bound name, "-", then the upper bound name.
        mExpectedSalary.setText(resDetDataBean.getJlxq().getQzyx().getQwxzqmc() + "-" + resDetDataBean.getJlxq().getQzyx().getQwxzzmc());
        mJobNature.setText(resDetDataBean.getJlxq().getQzyx().getGzxzmc());
        mCurrentJobStatus.setText(resDetDataBean.getJlxq().getQzyx().getGzztmc());
        tv_resumeDetail_requirement_value.setText(resDetDataBean.getJlxq().getQzyx().getYqtj());
        // Rebuilds all five section lists from the new bean, so every refresh replaces their
        // adapters too.
        initData();

        // Invited ("1") takes precedence over purchase state. Otherwise a not-bought resume ("0")
        // gets "购买", and any other purchase value gets "邀约".
        if (resDetDataBean.getJlxq().getSfyy().equalsIgnoreCase("1")) {
            strData = "已邀约";
        } else {
            if (resDetDataBean.getJlxq().getSfgm().equalsIgnoreCase("0")) {
                strData = "购买";
            } else {
                strData = "邀约";
            }
        }
        ResumeStatus(strData);

        // Only "0" leaves the box unchecked. setChecked does not fire the click listener, so
        // filling the view never sends a bookmark request.
        isCollect = resDetDataBean.getJlxq().getSfsc();
        if (isCollect.equalsIgnoreCase("0")) {
            mCheckBoxCollect.setChecked(false);
        } else {
            mCheckBoxCollect.setChecked(true);
        }
    }

    /**
     * Maps the server's gender code to a label. Only "1" gives 男; "0", "" or any other code gives
     * 女.
     */
    public String getSex(String sex) {
        if (sex.equalsIgnoreCase("1"))
            return "男";
        else
            return "女";
    }

    /**
     * Reads the launch extras. An empty source becomes "10". The incoming zwlx extra is always
     * overwritten from the source: "30" gives "02", and every other source, for example "10",
     * gives "01", which is what the invitation screen later receives.
     */
    private void getPreviousData() {
        grjlid = getIntent().getStringExtra("grjl_id");
        tdjlId = getIntent().getStringExtra("tdjl_id");
        jlly = getIntent().getStringExtra("jlly");
        zwlx = getIntent().getStringExtra("zwlx");
        flag = getIntent().getStringExtra("flag");
        dwzwid = getIntent().getStringExtra("dwzw_id");
        zph_id = getIntent().getStringExtra("zph_id");
        if (jlly.equalsIgnoreCase("")) {
            jlly = "10";
        }
        if (jlly.equalsIgnoreCase("30")) {
            zwlx = "02";
        } else {
            zwlx = "01";
        }
        mJobName = getIntent().getStringExtra("zwmc");
    }

    /**
     * 数据处理
     */
    private void initData() {
        // Each of the five resume sections is read from the bean, wrapped in its own adapter and
        // set on its MyListView. The lists go into adapters in the order education, work, project,
        // certificate, language.
        mListEE = new ArrayList<>();
        mListJE = new ArrayList<>();
        mListXB = new ArrayList<>();
        mListLB = new ArrayList<>();

        mListEE = resDetDataBean.getJlxq().getJybj();
        mListJE = resDetDataBean.getJlxq().getGzjy();
        mListXB = resDetDataBean.getJlxq().getXmjy();
        mListSC = resDetDataBean.getJlxq().getGrzs();
        mListLB = resDetDataBean.getJlxq().getYynl();

        mAdapterEE = new EducationalExperienceAdapter(mContext, mListEE);
        mAdapterJE = new JobExperienceAdapter(mContext, mListJE);
        mAdapterXB = new ProjectExperienceAdapter(mContext, mListXB);
        mAdapterSC = new SelfCertificateAdapter(mContext, mListSC);
        mAdapterLB = new LangagesAdapter(mContext, mListLB);

        mListViewEducationalExperience.setAdapter(mAdapterEE);//教育背景
        mListViewJobExperience.setAdapter(mAdapterJE);//工作经验
        mListViewProjectExperience.setAdapter(mAdapterXB);//项目经验
        mListViewSelfCertificate.setAdapter(mAdapterSC);//自己证书
        mListViewLangages.setAdapter(mAdapterLB);//语言能力

        mSelfAssessment.setText(resDetDataBean.getJlxq().getZwpj());
    }

    /**
     * 事件
     */
    private void initEvent() {
        // The close icon simply finishes the activity, with no result set.
        mImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A CheckBox toggles before its click listener runs, so isChecked already reflects the new
        // state. A tap that checks the box sends "1"; one that clears it sends "0".
        mCheckBoxCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckBoxCollect.isChecked() == true)
                    isCollectResume("1");
                else
                    isCollectResume("0");
            }
        });
        // Toggles the extra personal-details section locally, with no request.
        mCheckBoxChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckBoxChoose.isChecked() == true) {
                    mRelativeLayoutOtherInfo.setVisibility(View.VISIBLE);
                } else {
                    mRelativeLayoutOtherInfo.setVisibility(View.GONE);
                }
            }
        });

        ExpandUtil.expandTouchRegion(mCheckBoxChoose, 230);
        ExpandUtil.expandTouchRegion(mImageViewClose, 100);
    }

    /**
     * 根据简历状态设置底部的购买或邀约按钮
     */
    private void ResumeStatus(String mStatus) {
        // These locals, including jlly, shadow the fields of the same name. The invitation bundle
        // built in the first branch therefore carries the resume's own source from the server, not
        // the value from the intent. Source "10" decides the bar by purchase state. Other sources
        // decide it by resume state and invited flag, and a state of "40" hides the bar entirely.
        String jlly = resDetDataBean.getJlxq().getJlly();
        String jlzt = resDetDataBean.getJlxq().getJlzt();
        String sfgm = resDetDataBean.getJlxq().getSfgm();
        String sfyy = resDetDataBean.getJlxq().getSfyy();

        // For source "10": not bought (sfgm "0" or empty) shows the purchase bar. Bought but not
        // invited with an empty state shows a live invite button. Every other combination shows
        // the already-invited state with the SMS button.
        if (jlly.equalsIgnoreCase("10")) {
            if (sfgm.equalsIgnoreCase("0") || TextUtils.isEmpty(sfgm)) {
                // sfgm为0或为空，表示没有购买，就显示购买
                mRelativeLayoutBuy.setVisibility(View.VISIBLE);
                mLinearLayoutInvite.setVisibility(View.GONE);
                // The tip about costing 1 point is prepared but kept INVISIBLE, so it still
                // reserves its space in the layout.
                tv_tips.setText(Html.fromHtml("购买简历将消耗<font color = '#5BA1EA'>1</font>个积分点数"));
                tv_tips.setVisibility(View.INVISIBLE);

                findViewById(R.id.button_no).setVisibility(View.GONE);
                findViewById(R.id.button_buyResume).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Buying starts by querying the remaining balance rather than purchasing
                        // outright.
                        QueryResumeDots();
                    }
                });
            } else if ((jlzt.equalsIgnoreCase("") && sfgm.equalsIgnoreCase("1") && sfyy.equalsIgnoreCase("0"))) {
                //jlzt为空，sfgm == 1 已经购买，sfyy==0 未邀约
                mLinearLayoutInvite.setVisibility(View.VISIBLE);
                mRelativeLayoutBuy.setVisibility(View.GONE);

                btnInviteInterview.setText("邀约面试");
                // Request code 1 routes the invitation screen's result to onActivityResult.
                btnInviteInterview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, InvationOfferActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("tdjl_id", resDetDataBean.getJlxq().getTdjlId());
                        bundle.putString("grjl_id", resDetDataBean.getJlxq().getGrjlId());//简历id
                        bundle.putString("sjh", resDetDataBean.getJlxq().getJbzl().getSjh());//手机号
                        bundle.putString("zwlx", zwlx);
                        bundle.putString("jlly", jlly);//简历来源
                        bundle.putString("zph_id", resDetDataBean.getJlxq().getZph_id());//招聘会id
                        if (!TextUtils.isEmpty(mJobName)) {
                            bundle.putString("zwmc", mJobName);
                        }
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1);
                    }
                });
                btnSendInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, SendMessageActivity.class);
                        intent.putExtra("phoneNumber", resDetDataBean.getJlxq().getJbzl().getSjh());
                        startActivity(intent);
                    }
                });
                // The SMS button gets a listener but is hidden in this state, so only the invite
                // button can be used.
                btnSendInfo.setVisibility(View.GONE);
            } else {
                mLinearLayoutInvite.setVisibility(View.VISIBLE);
                mRelativeLayoutBuy.setVisibility(View.GONE);

                // Looking up the same ids again returns the same views initView already bound.
                btnSendInfo = (Button) findViewById(R.id.btn_sendInfo);
                btnSendInfo.setVisibility(View.VISIBLE);
                btnInviteInterview = (Button) findViewById(R.id.btn_inviteInterview);
                //发短信
                btnSendInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, SendMessageActivity.class);
                        intent.putExtra("phoneNumber", resDetDataBean.getJlxq().getJbzl().getSjh());
                        startActivity(intent);
                    }
                });
                // setClickable(false) must come after any setOnClickListener on this button,
                // because setting a listener makes a view clickable again. No listener follows
                // here, so the grey "已邀约" button stays inert.
                btnInviteInterview.setBackgroundColor(Color.parseColor("#BDBDBD"));
                btnInviteInterview.setTextColor(Color.parseColor("#FFFFFF"));
                btnInviteInterview.setText("已邀约");
                btnInviteInterview.setClickable(false);
            }
        } else {
            mLinearLayoutInvite.setVisibility(View.VISIBLE);
            mRelativeLayoutBuy.setVisibility(View.GONE);

            // For other sources: state "20", bought and not yet invited leads to invite-or-reject.
            // Invited ("1") leads to the grey invited state with SMS. Every remaining combination,
            // for example state "10" with sfgm "0" and sfyy "0", also ends in invite-or-reject.
            if (jlzt.equalsIgnoreCase("20") && sfgm.equalsIgnoreCase("1") && sfyy.equalsIgnoreCase("0")) {
                YaoYue_BuHeShi(jlly);
            } else if (sfyy.equalsIgnoreCase("1")) {
                mLinearLayoutInvite.setVisibility(View.VISIBLE);
                mRelativeLayoutBuy.setVisibility(View.GONE);

                btnSendInfo = (Button) findViewById(R.id.btn_sendInfo);
                btnSendInfo.setVisibility(View.VISIBLE);
                btnInviteInterview = (Button) findViewById(R.id.btn_inviteInterview);
                //发短信
                btnSendInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, SendMessageActivity.class);
                        intent.putExtra("phoneNumber", resDetDataBean.getJlxq().getJbzl().getSjh());
                        startActivity(intent);
                    }
                });
                btnInviteInterview.setBackgroundColor(Color.parseColor("#BDBDBD"));
                btnInviteInterview.setTextColor(Color.parseColor("#FFFFFF"));
                btnInviteInterview.setText("已邀约");
                btnInviteInterview.setClickable(false);
            } else {
                YaoYue_BuHeShi(jlly);
            }
            // This check runs last, so state "40" hides both bars whatever the branches above
            // chose.
            if (resDetDataBean.getJlxq().getJlzt().equalsIgnoreCase("40")) {
                mLinearLayoutInvite.setVisibility(View.GONE);
                mRelativeLayoutBuy.setVisibility(View.GONE);

            }
        }
    }

    /**
     * 邀约与不合适
     *
     * @param jlly 简历来源
     */
    private void YaoYue_BuHeShi(final String jlly) {
        //邀约面试
        btnInviteInterview.setText("邀约面试");
        // Turns the two bottom buttons into "邀约面试" and "不合适". The jlly parameter shadows the
        // field; ResumeStatus passes the bean's source, so both the invitation bundle and the
        // rejection request use the server's value.
        btnInviteInterview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到邀约面试页面
                Intent intent = new Intent(mContext, InvationOfferActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tdjl_id", resDetDataBean.getJlxq().getTdjlId());
                bundle.putString("grjl_id", resDetDataBean.getJlxq().getGrjlId());//简历id
                bundle.putString("sjh", resDetDataBean.getJlxq().getJbzl().getSjh());//手机号
                bundle.putString("zwlx", zwlx);
                bundle.putString("jlly", jlly);//简历来源
                bundle.putString("zph_id", resDetDataBean.getJlxq().getZph_id());//招聘会id
                if (!TextUtils.isEmpty(mJobName)) {
                    bundle.putString("zwmc", mJobName);
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        });
        //简历不合适
        btnSendInfo.setText("不合适");
        // Rejection asks for confirmation first and sends nothing if the user cancels.
        btnSendInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CommonDialogFragment fragment = CommonDialogFragment.newInstance("2");
                fragment.setResult("").isNrBold(true).setResultDetails("确定此简历为不合适简历吗")
                        .setLeftButtonStr("取消").setRightButtonStr("确定");
                fragment.setOnButtonClickListener(new CommonDialogFragment.OnButtonClickListener() {
                    @Override
                    public void onLeftButtonClick(View view) {
                        fragment.dismiss();
                    }

                    @Override
                    public void onRightButtonClick(View view) {
                        // success and error are left empty. netEnd reloads the detail, so the bar
                        // is rebuilt from the server's new state whatever the outcome of the
                        // rejection.
                        NetZHB.MyResponse myResponse = new NetZHB.MyResponse() {
                            @Override
                            public void success(JSONObject jsonObject) {
                                //不合适成功
                            }

                            @Override
                            public void error(JSONObject jsonObject) {
                                //不合适挂了
                            }

                            @Override
                            public void netEnd(JSONObject jsonObject) {
                                //在这里不注意结果如何，只要网络不是挂了，就刷新页面
                                loadNetRequest();
                            }
                        };
                        // The Handler comes from NetZHB.NetHandler for this activity and the
                        // callbacks above. It is passed to sendPostBhsXg together with the
                        // delivery id and the source.
                        Handler handler = NetZHB.NetHandler(ResumeActivity.this, myResponse);
                        NetZHB.sendPostBhsXg(NetUtil.getNetUtil(), handler, ResumeActivity.this, resDetDataBean.getJlxq().getTdjlId(), jlly);
                        // The dialog closes as soon as the request is sent, without waiting for
                        // the reply.
                        fragment.dismiss();
                    }
                });
                fragment.show(getSupportFragmentManager(), "通用");
            }
        });
    }

    /**
     * 积分购买查询
     */
    private void QueryResumeDots() {
        // Fetches the account's balances before a purchase, with no request parameters. It reads
        // jlds, jfzs and dxts from returnData.sydwxx; a missing object throws a JSONException that
        // is caught, and nothing further happens. An absent or empty jlds gives "" from optString,
        // so no purchase dialog opens.
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "wd/wd/syCx");

        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jsonObjects = (JSONObject) msg.obj;
                Log.i("success_result", jsonObjects.toString());
                if (jsonObjects.optString("state").equalsIgnoreCase("success")) {
                    JSONObject jsonObjectReturn = null;
                    JSONObject jsonObjectSydwxx = null;
                    String sydsxx = "", jfzs = "", dxts = "";
                    try {
                        jsonObjectReturn = jsonObjects.getJSONObject("returnData");
                        jsonObjectSydwxx = jsonObjectReturn.getJSONObject("sydwxx");
                        sydsxx = jsonObjectSydwxx.optString("jlds");
                        jfzs = jsonObjectSydwxx.optString("jfzs");
                        dxts = jsonObjectSydwxx.optString("dxts");
                        Log.i("TAG", "====handleMessage: " + sydsxx);
                        if (!sydsxx.equalsIgnoreCase("")) {
                            buyResume(sydsxx, jfzs);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(mContext, jsonObjects.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        };
        nu.sendGet(handler, params, mContext);
    }

    /**
     * The confirmation text depends on the resume-point balance. For example, jlds "3" says one
     * resume point will be used and shows 3 remaining. jlds "0" with jfzs "12" switches to
     * integral points and shows 12. Only the positive button sends the purchase; cancel does
     * nothing.
     */
    private void buyResume(String sydsxx, String jfzs) {
        String message = "";
        if (Integer.parseInt(sydsxx) > 0) {
            message = "购买简历将消耗1个简历点数\n您剩余的点数为 " + sydsxx;
        } else {
            message = "购买简历将消耗1个积分点数\n您剩余的点数为 " + jfzs;
        }
        new AlertDialog.Builder(mContext).setTitle("提示：").setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The purchase request uses the jlly field, which fillData last set from
                        // the response, plus the user and delivery ids from the bean.
                        RequestParams params = new RequestParams(URLConfig.BASE_URL + "rc/rcss/gmjlBc");
                        params.addBodyParameter("grjl_id", grjlid);
                        params.addBodyParameter("yh_id", resDetDataBean.getJlxq().getJbzl().getYhId());
                        params.addBodyParameter("jlly", jlly);
                        params.addBodyParameter("tdjl_id", resDetDataBean.getJlxq().getTdjlId());

                        Handler handler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                JSONObject jsonObjects = (JSONObject) msg.obj;
                                // A successful state with executeResult "1" toasts success,
                                // reloads and rewires the buttons. Any other executeResult toasts
                                // the server's "message", and a failed state toasts "msg".
                                if (jsonObjects.optString("state").equalsIgnoreCase("success")) {
                                    JSONObject jsonObjectReturn = null;
                                    try {
                                        jsonObjectReturn = jsonObjects.getJSONObject("returnData");
                                        if (jsonObjectReturn.optString("executeResult").equalsIgnoreCase("1")) {
                                            Log.i("TAG", "===handleMessage: " + jsonObjects.toString());
                                            ToastUtils.showToast(mContext, "购买成功");
                                            // The reload is asynchronous, so the bar and listeners
                                            // set just below are what the user sees until the
                                            // refreshed fillData calls ResumeStatus, which can
                                            // rewire them again.
                                            loadNetRequest();
                                            mLinearLayoutInvite.setVisibility(View.VISIBLE);
                                            mRelativeLayoutBuy.setVisibility(View.GONE);
                                            // After a purchase, the SMS button opens the messaging
                                            // app directly instead of SendMessageActivity.
                                            btnSendInfo.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    sendSMS();
                                                }
                                            });
                                            btnInviteInterview.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    //跳转到邀约面试页面
                                                    Intent intent = new Intent(mContext, InvationOfferActivity.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("tdjl_id", resDetDataBean.getJlxq().getTdjlId());
                                                    bundle.putString("grjl_id", resDetDataBean.getJlxq().getGrjlId());//简历id
                                                    bundle.putString("sjh", resDetDataBean.getJlxq().getJbzl().getSjh());//手机号
                                                    bundle.putString("zwlx", zwlx);
                                                    bundle.putString("jlly", jlly);//简历来源
                                                    // Unlike the other invite paths, this one takes
                                                    // zph_id from the intent extra, not the bean.
                                                    // getStringExtra returns null for a missing extra,
                                                    // hence the check.
                                                    if (zph_id != null) {
                                                        bundle.putString("zph_id", zph_id);//招聘会id
                                                    }
                                                    if (!TextUtils.isEmpty(mJobName)) {
                                                        bundle.putString("zwmc", mJobName);
                                                    }
                                                    intent.putExtras(bundle);
                                                    startActivityForResult(intent, 1);
                                                }
                                            });
                                        } else {
                                            ToastUtils.showToast(mContext, jsonObjectReturn.optString("message"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Toast.makeText(mContext, jsonObjects.optString("msg"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        };
                        nu.sendPost(handler, params, mContext);
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * 发送短信
     */
    private void sendSMS() {
        // Builds an smsto: URI with the candidate's mobile number and starts a SENDTO intent. This
        // opens a messaging app addressed to that number; nothing is sent by this code itself.
        Uri uri = Uri.parse("smsto:" + resDetDataBean.getJlxq().getJbzl().getSjh());
        Intent intent = new Intent("android.intent.action.SENDTO", uri);

        startActivity(intent);
    }

    /**
     * Posts the bookmark flag ("1" adds, "0" removes) with the resume, source, delivery and user
     * ids. The parameter shadows the field, so the toast reflects the value just sent, while the
     * field keeps what the last fillData stored.
     */
    private void isCollectResume(String isCollect) {
        RequestParams params =
                new RequestParams(URLConfig.BASE_URL + "rc/rcss/scjlXg");

        params.addBodyParameter("grjl_id", grjlid);
        params.addBodyParameter("sfsc", isCollect);
        params.addBodyParameter("jlly", jlly);
        params.addBodyParameter("tdjl_id", resDetDataBean.getJlxq().getTdjlId());
        params.addBodyParameter("yh_id", resDetDataBean.getJlxq().getJbzl().getYhId());

        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jsonObjects = (JSONObject) msg.obj;
                Log.i("success_result+++", jsonObjects.toString());
                // Only the transport state is checked; the toast text depends on the flag that was
                // sent, not on anything in the reply.
                if (jsonObjects.optString("state").equalsIgnoreCase("success")) {

                    try {
                        if (isCollect.equalsIgnoreCase("1")) {
                            Toast.makeText(mContext, "已添加收藏", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "已取消收藏", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(mContext, jsonObjects.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        };
        nu.sendPost(handler, params, mContext);
    }

    /**
     * Binds every view field to its layout id. It must run before fillData, ResumeStatus and
     * initEvent use those fields; onCreate's order guarantees this.
     */
    private void initView() {
        mLinearLayoutInvite = (LinearLayout) findViewById(R.id.ll_resumeDetail_bottom_yaoYue);
        mCheckBoxCollect = (CheckBox) findViewById(R.id.iv_talents_collected);
        mImageViewClose = (ImageView) findViewById(R.id.iv_talents_scan);
        mTVNation = (TextView) findViewById(R.id.tv_resumeDetail_nation);
        mTitleName = (TextView) findViewById(R.id.tv_talents_AllJob);
        btnSendInfo = (Button) findViewById(R.id.btn_sendInfo);
        btnInviteInterview = (Button) findViewById(R.id.btn_inviteInterview);

        mRelativeLayoutOtherInfo = (RelativeLayout) findViewById(R.id.rl_otherInfo);
        mCheckBoxChoose = (CheckBox) findViewById(R.id.cb_resumeDetail_choose);

        mRelativeLayoutBuy = (RelativeLayout) findViewById(R.id.rl_resumeDetail_bottom_gouMai);
        mListViewEducationalExperience = (MyListView) findViewById(R.id.listView_resumeDetail_educationalExperience);
        mListViewJobExperience = (MyListView) findViewById(R.id.listView_resumeDetail_jobExperience);
        mListViewProjectExperience = (MyListView) findViewById(R.id.listView_resumeDetail_projectExperience);
        mListViewSelfCertificate = (MyListView) findViewById(R.id.listView_resumeDetail_selfCertificate);
        mListViewLangages = (MyListView) findViewById(R.id.listView_resumeDetail_languages);

        tvRegisterTime = (TextView) findViewById(R.id.tv_register_time);
        tvUpdateTime = (TextView) findViewById(R.id.tv_update_time);
        mImageViewIcon = (ImageView) findViewById(R.id.iv_resumeDetail_icon);
        mTextViewPositionName = (TextView) findViewById(R.id.tv_resumeDetail_positionName);
        mTVName = (TextView) findViewById(R.id.tv_resumeDetail_Name);
        mTVSex = (TextView) findViewById(R.id.tv_resumeDetail_sex);
        mTVAge = (TextView) findViewById(R.id.tv_resumeDetail_age);
        mTVExperience = (TextView) findViewById(R.id.tv_resumeDetail_experience);
        mIDCard = (TextView) findViewById(R.id.tv_resumeDetail_cardId);
        mPhoneNumber = (TextView) findViewById(R.id.tv_resumeDetail_phoneNumber);
        mNowAddress = (TextView) findViewById(R.id.tv_resumeDetail_nowAddress);
        mQQ = (TextView) findViewById(R.id.tv_resumeDetail_QQ);
        mBirthDate = (TextView) findViewById(R.id.tv_resumeDetail_birthDate);
        mPernamentAddress = (TextView) findViewById(R.id.tv_resumeDetail_permanentAddress);
        mPhone = (TextView) findViewById(R.id.tv_resumeDetail_phone);
        mHeight = (TextView) findViewById(R.id.tv_resumeDetail_height);
        mWeight = (TextView) findViewById(R.id.tv_resumeDetail_weight);
        mEyeSight = (TextView) findViewById(R.id.tv_resumeDetail_eyeSight);
        mMaticalStatus = (TextView) findViewById(R.id.tv_resumeDetail_martialStatus);
        mPolicalStatus = (TextView) findViewById(R.id.tv_resumeDetail_politicalStatus);

        mExpectedPosition = (TextView) findViewById(R.id.tv_resumeDetail_occupationExpectation);
        mExpectedIndustry = (TextView) findViewById(R.id.tv_resumeDetail_industryExpectation);
        mExpectedAddress = (TextView) findViewById(R.id.tv_resumeDetail_addressExpectation);
        mExpectedSalary = (TextView) findViewById(R.id.tv_resumeDetail_salaryExpectation);
        mJobNature = (TextView) findViewById(R.id.tv_resumeDetail_jobNature);
        mCurrentJobStatus = (TextView) findViewById(R.id.tv_resumeDetail_currentJobStatus);
        tv_resumeDetail_requirement = (TextView) findViewById(R.id.tv_resumeDetail_requirement);
        tv_resumeDetail_requirement_value = (TextView) findViewById(R.id.tv_resumeDetail_requirement_value);
        mSelfAssessment = (TextView) findViewById(R.id.tv_selfAssessment);
        tv_tips = (TextView) findViewById(R.id.textView_tips);
    }

    /**
     * Handles only request code 1 from the invitation screen. Result code 0 with a "return" extra
     * equal to "OK" switches to the invited state without a reload: the SMS button becomes visible
     * and calls sendSMS, and the invite button turns grey and unclickable. Any other code or null
     * data leaves the bar as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("TAG", "===onActivityResult: ");
        if (requestCode == 1) {
            if (resultCode == 0) {
                if (data != null) {
                    String str = data.getStringExtra("return");
                    if (str.equalsIgnoreCase("OK")) {
                        mLinearLayoutInvite.setVisibility(View.VISIBLE);
                        mRelativeLayoutBuy.setVisibility(View.GONE);
                        btnSendInfo.setVisibility(View.VISIBLE);
                        btnSendInfo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendSMS();
                            }
                        });
                        //已邀约
                        btnInviteInterview.setBackgroundColor(Color.parseColor("#BDBDBD"));
                        btnInviteInterview.setTextColor(Color.parseColor("#FFFFFF"));
                        btnInviteInterview.setText("已邀约");
                        btnInviteInterview.setClickable(false);
                    }
                }
            }
        }
    }
}
