/*
 * Drives an enterprise verification screen on which the user edits the unit's name, organization
 * code and social credit code and attaches up to five document images. On start it fetches the
 * unit's saved record and fills the fields, showing any images already on the server. New images
 * come from the camera or the gallery and are recorded by slot code in picAddress. Saving
 * validates the form, uploads new images one at a time into photoBeans, posts the whole record,
 * then logs in again with stored credentials to route the user onward. A separate background task
 * downloads a PDF into the external cache directory with a progress bar.
 */
package com.galvefen.moible.gyrc_ee.activity.companymessage;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvefen.moible.gyrc_ee.CustomPopupWindow;
import com.galvefen.moible.gyrc_ee.MainActivity;
import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;
import com.galvefen.moible.gyrc_ee.activity.PhoneActivity;
import com.galvefen.moible.gyrc_ee.activity.login.LoginActivity;
import com.galvefen.moible.gyrc_ee.bean.EnterpriseDetailMessageBean;
import com.galvefen.moible.gyrc_ee.bean.PhotoBean;
import com.galvefen.moible.gyrc_ee.bean.handsome.MyString;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.CheckUtil;
import com.galvefen.moible.gyrc_ee.utils.DialogHelper;
import com.galvefen.moible.gyrc_ee.utils.PictureUtil;
import com.galvefen.moible.gyrc_ee.utils.SpUtils;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.orhanobut.logger.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;
import org.xutils.http.RequestParams;
import org.xutils.http.cookie.DbCookieStore;

/**
 * Each image slot is identified by a base code, and that code, as a decimal string such as "111",
 * keys both picAddress and photoBeans; the popup window reports back through setOnItemClick.
 */
public class IdentificationMessageActivity extends BaseAppCompatActivity implements CustomPopupWindow.OnItemClickListener {

    /**
     * Base slot codes: RENT 111, LICENSE 112, POSITIVE 113, NEGATIVE 114, BACKWORD 115, CHENGNUO
     * 116; they are multiplied by 2 for camera requests and by 3 for gallery requests.
     */
    private static final int RENT_CODE = 111;
    private static final int LICENSE_CODE = 112;
    private static final int POSITIVE_CODE = 113;
    private static final int NEGATIVE_CODE = 114;
    private static final int BACKWORD_CODE = 115;
    private static final int CHENGNUO_CODE = 116;
    private static final int PIC_NUM = 5;
    /**
     * Public and static, so other classes can read it; it is true from onCreate until onDestroy of
     * an instance.
     */
    public static boolean identificationIsRunning = false;

    private Context mContext;
    /**
     * Shared network helper; every request in this class goes through it and replies to a Handler
     * with the parsed JSON in msg.obj.
     */
    NetUtil netUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identification_message);
        // Set before the views are bound so the flag already holds while the screen is loading.
        identificationIsRunning = true;
        ButterKnife.bind(this);
        textviewActionbarTitle.setText(R.string.text_enterprise_verify);
        textviewActionbarRight.setText(R.string.save);
        netUtil = NetUtil.getNetUtil();
        mContext = this;
        // The radio choice drives both the sfjgdw value sent on save ("1" for the yes button, "0"
        // otherwise) and the label; the trailing asterisk in the "0" case marks the ID images as
        // required, which submitVerifyInfo enforces only when the no button is checked.
        rg_sfjgdw.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged (RadioGroup group, int checkedId) {
                if (checkedId == R.id.radiobutton_dwrzxx_s) {
                    tv_frsfz.setText("法人身份证正反两面上传");
                    sfjgdw = "1";
                } else {
                    tv_frsfz.setText("法人身份证正反两面上传*");
                    sfjgdw = "0";
                }
            }
        });

        // Starts the asynchronous fetch; the fields stay empty until the reply arrives.
        loadViewsData();


    }

    //加载控件数据
    private void loadViewsData() {
        // Identifies the unit by the dwxx_id kept in SpUtils, which netLogin stores after a
        // successful login.
        RequestParams requestParams = new RequestParams(URLConfig.BASE_URL + "dwxx/dwxx/dwrzCx");
        requestParams.addBodyParameter("dwxx_id", SpUtils.getString(this, "dwxx_id"));
        // Runs on the main thread with the server reply; only returnCode 1 is parsed into a bean
        // and shown.
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                final JSONObject jsonObject = (JSONObject) msg.obj;

                // GsonUtils maps the whole reply onto EnterpriseDetailMessageBean, and
                // initViewsData reads the record under returnData.dwxx.
                if (jsonObject.optInt("returnCode") == 1) {
                    EnterpriseDetailMessageBean detailBean = GsonUtils.fromJson(jsonObject.toString(),
                            EnterpriseDetailMessageBean.class);
                    initViewsData(detailBean);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }


                // A toast with returnMsg appears for every code except 1 (success) and -2, so -2
                // replies pass silently.
                if (jsonObject.optInt("returnCode") != -2 && jsonObject.optInt("returnCode") != 1) {
                    Toast.makeText(IdentificationMessageActivity.this, jsonObject.optString("returnMsg"), Toast
                            .LENGTH_SHORT).show();
                }

                return false;
            }
        });


        // The progress dialog is shown before sending, and the handler dismisses it whether or not
        // the load succeeded.
        dialog = dialog.show(this, "温馨提示", "正在加载");
        netUtil.sendGet(handler, requestParams, this);
    }

    // 加载控件初始数据
    private void initViewsData(EnterpriseDetailMessageBean bean) {
        // Reads the unit record; the approval status spzt is switched on but no case changes any
        // state.
        EnterpriseDetailMessageBean.ReturnDataBean.DwxxBean dwxx = bean.getReturnData().getDwxx();
        String spzt = dwxx.getSpzt();

        switch (spzt) {
            case "20":
                break;
            case "30":
                break;
            case "40":
                break;
        }

        //是否机构单位
        sfjgdw = dwxx.getSfjgdw();
        // The comparison ignores case, and any value other than "1" checks the no button; checking
        // a button also fires the listener set in onCreate, which rewrites sfjgdw and the label.
        if(dwxx.getSfjgdw().equalsIgnoreCase("1")){
            rg_sfjgdw.check(R.id.radiobutton_dwrzxx_s);
        }else{
            rg_sfjgdw.check(R.id.radiobutton_dwrzxx_f);
        }
        etUnitName.setText(dwxx.getDwmc());
        etOrgCode.setText(dwxx.getZzjgdm());
        etSocialCode.setText(dwxx.getGsyyzzh());
        //租赁合同
        if (!TextUtils.isEmpty(dwxx.getFwzphtsclj()) && !TextUtils.isEmpty(dwxx.getFwzphtfwdmc())) {
            // Each slot is shown only when both its server path and server file name are
            // non-empty; the image URL is the path with the name appended, loaded into an 80dp
            // square target.
            Glide.with(this)
                    .load(dwxx.getFwzphtsclj() + dwxx.getFwzphtfwdmc())
                    .into(new SimpleTarget<GlideDrawable>(DensityUtil.dip2px(80), DensityUtil.dip2px(80)) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable>
                                glideAnimation) {
                            imgRent.setImageDrawable(resource);
                        }
                    });
            // Records the server-side file info for the rent slot under key "111", so a save
            // without a new image still sends the existing file's fields.
            PhotoBean bean1 = new PhotoBean(dwxx.getFwzphtsclj(), dwxx.getFwzphtkhdmc(), dwxx.getFwzphtfwdmc());
            photoBeans.put(RENT_CODE + "", bean1);
            // Disabling clicks on a filled image leaves replace and delete in the operation row as
            // the ways to change it; deletePic re-enables them.
            imgRent.setClickable(false);
            imgRent.setLongClickable(false);
            llOperation.setVisibility(View.VISIBLE);
            tvRentMax.setVisibility(View.GONE);

        }
        //营业执照
        if (!TextUtils.isEmpty(dwxx.getGsyyzzsclj()) && !TextUtils.isEmpty(dwxx.getGsyyzzfwdmc())) {
            // License slot, same pattern under key "112"; submitVerifyInfo treats the visible
            // operation row as proof that this required image exists.
            Glide.with(this)
                    .load(dwxx.getGsyyzzsclj() + dwxx.getGsyyzzfwdmc())
                    .into(new SimpleTarget<GlideDrawable>(DensityUtil.dip2px(80), DensityUtil.dip2px(80)) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable>
                                glideAnimation) {
                            imgLicense.setImageDrawable(resource);
                        }
                    });
            PhotoBean bean1 = new PhotoBean(dwxx.getGsyyzzsclj(), dwxx.getGsyyzzkhdmc(), dwxx.getGsyyzzfwdmc());
            photoBeans.put(LICENSE_CODE + "", bean1);
            imgLicense.setClickable(false);
            imgLicense.setLongClickable(false);
            llLicenseOperation.setVisibility(View.VISIBLE);
            tvLicenseMax.setVisibility(View.GONE);
        }
        //正面
        if (!TextUtils.isEmpty(dwxx.getJbrsfzsclj()) && !TextUtils.isEmpty(dwxx.getJbrsfzfwdmc())) {
            // ID front slot, key "113", loaded from the jbrsfz fields.
            Glide.with(this)
                    .load(dwxx.getJbrsfzsclj() + dwxx.getJbrsfzfwdmc())
                    .into(new SimpleTarget<GlideDrawable>(DensityUtil.dip2px(80), DensityUtil.dip2px(80)) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable>
                                glideAnimation) {
                            imgZheng.setImageDrawable(resource);
                        }
                    });
            PhotoBean bean1 = new PhotoBean(dwxx.getJbrsfzsclj(), dwxx.getJbrsfzkhdmc(), dwxx.getJbrsfzfwdmc());
            photoBeans.put(POSITIVE_CODE + "", bean1);
            imgZheng.setClickable(false);
            imgZheng.setLongClickable(false);
            llZhengOperation.setVisibility(View.VISIBLE);
            tvZhengMax.setVisibility(View.GONE);
        }

        //承诺书
        if (!TextUtils.isEmpty(dwxx.getZzjgdmsclj()) && !TextUtils.isEmpty(dwxx.getZzjgdmfwdmc())) {
            // BACKWORD slot, key "115"; it is filled from the zzjgdm fields, and upLoadFile sends
            // it back under the same field names.
            Glide.with(this)
                    .load(dwxx.getZzjgdmsclj()+dwxx.getZzjgdmfwdmc())
                    .into(new SimpleTarget<GlideDrawable>(DensityUtil.dip2px(80), DensityUtil.dip2px(80)) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable>
                                glideAnimation) {
                            imgBackWord.setImageDrawable(resource);
                        }
                    });
            PhotoBean bean1 = new PhotoBean(dwxx.getZzjgdmsclj(), dwxx.getZzjgdmkhdmc(), dwxx.getZzjgdmfwdmc());
            photoBeans.put(BACKWORD_CODE + "", bean1);
            imgBackWord.setClickable(false);
            imgBackWord.setLongClickable(false);
            llBackOperation.setVisibility(View.VISIBLE);
            tvBackMax.setVisibility(View.GONE);
        }
        //现场拍照

        if (!TextUtils.isEmpty(dwxx.getXczpjzcnssclj()) && !TextUtils.isEmpty(dwxx.getXczpjzcnsfwdmc())) {
            // CHENGNUO slot, key "116", filled from the xczpjzcns fields.
            Glide.with(this)
                    .load(dwxx.getXczpjzcnssclj()+dwxx.getXczpjzcnsfwdmc())
                    .into(new SimpleTarget<GlideDrawable>(DensityUtil.dip2px(80), DensityUtil.dip2px(80)) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable>
                                glideAnimation) {
                            imgChengNuo.setImageDrawable(resource);
                        }
                    });
            PhotoBean bean1 = new PhotoBean(dwxx.getXczpjzcnssclj(),dwxx.getXczpjzcnskhdmc(), dwxx.getXczpjzcnsfwdmc());
            photoBeans.put(CHENGNUO_CODE + "", bean1);
            imgChengNuo.setClickable(false);
            imgChengNuo.setLongClickable(false);
            llChengNuoOperation.setVisibility(View.VISIBLE);
            tvChengnuoMax.setVisibility(View.GONE);
        }
    }

    /**
     * Camera request codes are the base code times 2, for example RENT 111 gives 222;
     * onActivityResult maps each back to its slot.
     */
    private static final int RENT_TAKE_CODE = RENT_CODE * 2;       //照相 租赁合同
    private static final int LICENSE_TAKE_CODE = LICENSE_CODE * 2;     //营业执照
    private static final int POSITIVE_TAKE_CODE = POSITIVE_CODE * 2;   //身份证正面
    private static final int NEGATIVE_TAKE_CODE = NEGATIVE_CODE * 2; //身份证反面
    private static final int BACKWORD_TAKE_CODE = BACKWORD_CODE * 2;   //承诺书
    private static final int CHENGNUO_TAKE_CODE = CHENGNUO_CODE * 2;   //现场照片

    /**
     * Gallery request codes are the base code times 3, for example LICENSE 112 gives 336; the even
     * times-2 values 222..232 and the times-3 values 333..348 do not overlap, so one switch can
     * tell camera from gallery.
     */
    private static final int RENT_GET_CODE = RENT_CODE * 3;           //相册获取 租赁合同
    private static final int LICENSE_GET_CODE = LICENSE_CODE * 3;     //营业执照
    private static final int POSITIVE_GET_CODE = POSITIVE_CODE * 3;   //身份证正面
    private static final int NEGATIVE_GET_CODE = NEGATIVE_CODE * 3;   //身份证反面
    private static final int BACKWORD_GET_CODE = BACKWORD_CODE * 3;   //承诺书
    private static final int CHENGNUO_GET_CODE = CHENGNUO_CODE * 3;   //现场照片

    /**
     * Shared loading dialog used by the load, the image uploads and the final save; each reply
     * path dismisses it when non-null.
     */
    private ProgressDialog dialog;
    @BindView(R.id.imageview_actionbar_back)
    ImageView imageviewActionbarBack;
    @BindView(R.id.textview_actionbar_title)
    TextView textviewActionbarTitle;
    @BindView(R.id.textview_actionbar_right)
    TextView textviewActionbarRight;
    @BindView(R.id.img_rent)
    ImageView imgRent;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_replace)
    TextView tvReplace;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;
    @BindView(R.id.tv_rent_max)
    TextView tvRentMax;
    @BindView(R.id.img_license)
    ImageView imgLicense;
    @BindView(R.id.tv_license_delete)
    TextView tvLicenseDelete;
    @BindView(R.id.tv_license_replace)
    TextView tvLicenseReplace;
    @BindView(R.id.ll_license_operation)
    LinearLayout llLicenseOperation;
    @BindView(R.id.tv_license_max)
    TextView tvLicenseMax;
    @BindView(R.id.et_unit_name)
    EditText etUnitName;
    @BindView(R.id.et_org_code)
    EditText etOrgCode;
    @BindView(R.id.et_social_code)
    EditText etSocialCode;
    @BindView(R.id.img_zheng)
    ImageView imgZheng;
    @BindView(R.id.tv_zheng_delete)
    TextView tvZhengDelete;
    @BindView(R.id.tv_zheng_replace)
    TextView tvZhengReplace;
    @BindView(R.id.ll_zheng_operation)
    LinearLayout llZhengOperation;
    @BindView(R.id.tv_zheng_max)
    TextView tvZhengMax;
    @BindView(R.id.img_fan)
    ImageView imgFan;
    @BindView(R.id.tv_fan_delete)
    TextView tvFanDelete;
    @BindView(R.id.tv_fan_replace)
    TextView tvFanReplace;
    @BindView(R.id.ll_fan_operation)
    LinearLayout llFanOperation;
    @BindView(R.id.tv_fan_max)
    TextView tvFanMax;
    @BindView(R.id.img_back_word)
    ImageView imgBackWord;
    @BindView(R.id.tv_back_delete)
    TextView tvBackDelete;
    @BindView(R.id.tv_back_replace)
    TextView tvBackReplace;
    @BindView(R.id.ll_back_operation)
    LinearLayout llBackOperation;
    @BindView(R.id.tv_back_max)
    TextView tvBackMax;
    @BindView(R.id.img_cheng_nuo)
    ImageView imgChengNuo;
    @BindView(R.id.tv_cheng_nuo_delete)
    TextView tvChengNuoDelete;
    @BindView(R.id.tv_cheng_nuo_replace)
    TextView tvChengNuoReplace;
    @BindView(R.id.ll_cheng_nuo_operation)
    LinearLayout llChengNuoOperation;
    @BindView(R.id.tv_chengnuo_max)
    TextView tvChengnuoMax;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.radiogroup_dwrzxx_sfjgdw)
    RadioGroup rg_sfjgdw;
    /**
     * Local file paths of images picked or taken since the screen opened, keyed by slot code
     * string; only these are uploaded on save.
     */
    HashMap<String, String> picAddress = new HashMap<>();
    /**
     * Snapshot of picAddress keys taken at submit time, so upLoadPicOneByOne can walk them by
     * index.
     */
    ArrayList<String> codeList = new ArrayList<>();    //图片地址列表
    /**
     * Server-side file info per slot code string, filled from the loaded record and from each
     * successful upload; upLoadFile builds the image fields from this map.
     */
    HashMap<String, PhotoBean> photoBeans = new HashMap<>();
    /**
     * Index into codeList of the image being uploaded; reset to 0 at submit and on any upload
     * failure.
     */
    private int codePosition = 0;
    private String sfjgdw;  // 是否机构单位 1是 0否

    @BindView(R.id.tv_frsfz)
    TextView tv_frsfz;
    /**
     * Popup currently offering camera or gallery; setOnItemClick dismisses it and clears the
     * reference.
     */
    private CustomPopupWindow mPop;

    /**
     * Tapping an empty image or its replace button opens the photo-source popup with that slot's
     * base code, delete clears the slot, the title-bar right button saves and the download link
     * fetches the PDF; the NEGATIVE slot's views are bound here but have no case in the switch.
     */
    @OnClick({R.id.img_rent,
            R.id.img_license,
            R.id.img_zheng,
            R.id.img_fan,
            R.id.img_back_word,
            R.id.img_cheng_nuo,
            R.id.imageview_actionbar_back,
            R.id.textview_actionbar_right,
            R.id.tv_delete,
            R.id.tv_replace,
            R.id.tv_license_delete,
            R.id.tv_license_replace,
            R.id.tv_zheng_delete,
            R.id.tv_zheng_replace,
            R.id.tv_fan_delete,
            R.id.tv_fan_replace,
            R.id.tv_back_delete,
            R.id.tv_back_replace,
            R.id.tv_cheng_nuo_delete,
            R.id.tv_cheng_nuo_replace,
            R.id.tv_download
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_rent:
            case R.id.tv_replace:                           //租赁合同图片
                mPop = DialogHelper.openGetPhotoWayWindow(IdentificationMessageActivity.this, llRoot,RENT_CODE,this);
                break;
            case R.id.img_license:
            case R.id.tv_license_replace:                   //营业执照
                mPop = DialogHelper.openGetPhotoWayWindow(IdentificationMessageActivity.this, llRoot,LICENSE_CODE,this);

                break;
            case R.id.img_zheng:
            case R.id.tv_zheng_replace://正面
                mPop = DialogHelper.openGetPhotoWayWindow(IdentificationMessageActivity.this, llRoot,POSITIVE_CODE,this);
                break;
            case R.id.img_back_word://承诺书
            case R.id.tv_back_replace:
                mPop = DialogHelper.openGetPhotoWayWindow(IdentificationMessageActivity.this, llRoot,BACKWORD_CODE,this);
                break;
            case R.id.img_cheng_nuo://现场拍摄
            case R.id.tv_cheng_nuo_replace:
                mPop = DialogHelper.openGetPhotoWayWindow(IdentificationMessageActivity.this, llRoot,CHENGNUO_CODE,this);
                break;
            case R.id.imageview_actionbar_back:
                finish();
                break;
            case R.id.textview_actionbar_right:
                submitVerifyInfo();
                break;
            case R.id.tv_delete:                    //租赁合同照片删除
                deletePic(RENT_CODE);
                break;
            case R.id.tv_license_delete:             //营业执照图片删除
                deletePic(LICENSE_CODE);
                break;
            case R.id.tv_zheng_delete:                //正面图片删除
                deletePic(POSITIVE_CODE);
                break;
            case R.id.tv_back_delete:                 //承诺书删除
                deletePic(BACKWORD_CODE);
                break;
            case R.id.tv_cheng_nuo_delete:            //现场照相删除
                deletePic(CHENGNUO_CODE);
                break;
            case R.id.tv_download:                  //下载附件
                downLoadFile();
                break;
        }
    }

    /**
     * 下载附件
     */
    private void downLoadFile() {
        // Builds the download URL from BASE_URL and hands it to the progress dialog, which starts
        // the task itself.
        String download_url = "dwxx/dwxx/xczpxyCx";
        String url = URLConfig.BASE_URL + download_url;
        showDownloadProgressDialog(IdentificationMessageActivity.this,url);
    }
    /**
     * The dialog uses a horizontal bar with max 100 so the percentages published by DownloadPDF
     * fill it directly; it cannot be cancelled, so it stays until onPostExecute dismisses it.
     */
    private void showDownloadProgressDialog(Context mContext, String downloadUrl){
        ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("提示");
        progressDialog.setMessage("正在下载...");
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
        new DownloadPDF(progressDialog).execute(downloadUrl);
    }

    //下载pdf
    private class DownloadPDF extends AsyncTask<String,Integer,String>{
        /**
         * Streams the file on a worker thread and returns its absolute path, or null when the
         * response is not 200 or an IOException occurs; onPostExecute turns that into a success or
         * failure toast.
         */
        File file ;
        ProgressDialog progressDialog;

        public DownloadPDF(ProgressDialog progressDialog) {
            this.progressDialog= progressDialog;
        }

        @Override
        protected String doInBackground(String... params) {
            // Both streams start null so the finally block can close whichever one was actually
            // opened.
            FileOutputStream fileOutputStream = null;
            BufferedInputStream bufferedInputStream =  null;
            try {
                HttpURLConnection httpURLConnection = null;
                URL url = new URL(params[0]);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("GET");
                // Asks for an unencoded body so the reported content length matches the bytes
                // read, which the percentage calculation depends on.
                httpURLConnection.setRequestProperty("Accept-Encoding", "identity");
                httpURLConnection.setConnectTimeout(5000);
                httpURLConnection.connect();
                // Only status 200 is handled; any other status falls through to return null.
                if (httpURLConnection.getResponseCode() == 200) {
                    // getContentLength returns -1 when the server sends no length, and in that
                    // case no progress is published.
                    long fileLength = httpURLConnection.getContentLength();
                    bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                    // The file always has the same name in the external cache directory, so each
                    // download replaces the previous one; FileOutputStream truncates an existing
                    // file.
                    String fileName = getExternalCacheDir().getAbsolutePath()+ File.separator +"用人单位自主发布现场招聘简章承诺书.pdf";
                    file = new File(fileName);
                    // Creates missing parent directories before the file, otherwise the output
                    // stream could not be opened.
                    if (!file.exists())
                    {
                        if (!file.getParentFile().exists())
                            file.getParentFile().mkdirs();
                        file.createNewFile();
                    }

                    // Copies in 4096-byte chunks, adding each chunk length to total.
                    fileOutputStream = new FileOutputStream(file);
                    byte buffer[] = new byte[1024 * 4];
                    long total = 0;
                    int len = 0;
                    while ((len = bufferedInputStream.read(buffer)) != -1) {
                        total += len;
                        // Percentage is total*100/fileLength computed in long arithmetic, for
                        // example 2048 of 8192 bytes gives 25.
                        if (fileLength > 0) {
                            publishProgress((int) (total * 100 / fileLength));
                        }
                        fileOutputStream.write(buffer, 0, len);
                        fileOutputStream.flush();
                    }
                    fileOutputStream.flush();
                    // Returning here still runs the finally block, so both streams are closed on
                    // success too.
                    return file.getAbsolutePath();

                }

            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                if (fileOutputStream!=null)
                {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if(bufferedInputStream != null)
                {
                    try {
                        bufferedInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reached for non-200 responses and after an IOException.
            return null;

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
             // Runs on the main thread with the value from publishProgress.
             progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A null result means the download did not complete, which gives the failure toast.
            if (s != null) {
                ToastUtils.showToast(IdentificationMessageActivity.this,"下载完成");
            } else {
                ToastUtils.showToast(IdentificationMessageActivity.this,"下载失败");
            }
           progressDialog.dismiss();
        }
        //打开文件
        private void openFile(File file)
        {
            if (file != null){
                AppUtils.installApp(file.getAbsolutePath());

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled camera or gallery screens return other result codes and leave the slot
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Camera results read the path from photoUri, set by takePhoto, then show the
                // image; the order matters because insertPhotoAndUpdate loads from picAddress.
                case RENT_TAKE_CODE:            //租赁合同
                    savePhotoAddressByTake(RENT_CODE);
                    insertPhotoAndUpdate(RENT_CODE);
                    break;
                case LICENSE_TAKE_CODE:     //营业执照
                    savePhotoAddressByTake(LICENSE_CODE);
                    insertPhotoAndUpdate(LICENSE_CODE);
                    break;
                case POSITIVE_TAKE_CODE: //身份证正面
                    savePhotoAddressByTake(POSITIVE_CODE);
                    insertPhotoAndUpdate(POSITIVE_CODE);
                    break;
                case BACKWORD_TAKE_CODE:   //承诺书
                    savePhotoAddressByTake(BACKWORD_CODE);
                    insertPhotoAndUpdate(BACKWORD_CODE);
                    break;
                case CHENGNUO_TAKE_CODE:   //现场照片
                    savePhotoAddressByTake(CHENGNUO_CODE);
                    insertPhotoAndUpdate(CHENGNUO_CODE);
                    break;
                // Gallery results take the path from the returned Intent data instead.
                case RENT_GET_CODE: //租赁合同
                    savePhotoAddressByGet(data, RENT_CODE);
                    insertPhotoAndUpdate(RENT_CODE);
                    break;
                case LICENSE_GET_CODE:  //营业执照
                    savePhotoAddressByGet(data, LICENSE_CODE);
                    insertPhotoAndUpdate(LICENSE_CODE);
                    break;
                case POSITIVE_GET_CODE: //身份证正面
                    savePhotoAddressByGet(data, POSITIVE_CODE);
                    insertPhotoAndUpdate(POSITIVE_CODE);
                    break;
                case BACKWORD_GET_CODE: //承诺书
                    savePhotoAddressByGet(data, BACKWORD_CODE);
                    insertPhotoAndUpdate(BACKWORD_CODE);
                    break;
                case CHENGNUO_GET_CODE: //现场照片
                    savePhotoAddressByGet(data, CHENGNUO_CODE);
                    insertPhotoAndUpdate(CHENGNUO_CODE);
                    break;
            }
        }
    }

    /**
     * Loads the newly recorded local file into the slot's image view and switches the slot to its
     * filled state, the same visual state initViewsData uses for server images.
     */
    private void insertPhotoAndUpdate(int picType) {
        switch (picType) {
            case RENT_CODE:
                Glide.with(this)
                        .load(picAddress.get(RENT_CODE + ""))
                        .into(imgRent);
                llOperation.setVisibility(View.VISIBLE);
                tvRentMax.setVisibility(View.GONE);
                imgRent.setClickable(false);
                imgRent.setLongClickable(false);
                break;
            case LICENSE_CODE:
                Glide.with(this)
                        .load(picAddress.get(LICENSE_CODE + ""))
                        .into(imgLicense);
                llLicenseOperation.setVisibility(View.VISIBLE);
                tvLicenseMax.setVisibility(View.GONE);
                imgLicense.setClickable(false);
                imgLicense.setLongClickable(false);
                break;
            case POSITIVE_CODE:
                Glide.with(this)
                        .load(picAddress.get(POSITIVE_CODE + ""))
                        .into(imgZheng);
                llZhengOperation.setVisibility(View.VISIBLE);
                tvZhengMax.setVisibility(View.GONE);
                imgZheng.setClickable(false);
                imgZheng.setLongClickable(false);
                break;
            case BACKWORD_CODE:
                Glide.with(this)
                        .load(picAddress.get(BACKWORD_CODE + ""))
                        .into(imgBackWord);
                llBackOperation.setVisibility(View.VISIBLE);
                tvBackMax.setVisibility(View.GONE);
                imgBackWord.setClickable(false);
                imgBackWord.setLongClickable(false);
                break;
            case CHENGNUO_CODE:
                Glide.with(this)
                        .load(picAddress.get(CHENGNUO_CODE + ""))
                        .into(imgChengNuo);
                llChengNuoOperation.setVisibility(View.VISIBLE);
                tvChengnuoMax.setVisibility(View.GONE);
                imgChengNuo.setClickable(false);
                imgChengNuo.setLongClickable(false);
                break;
        }
    }

    /**
     * Returns the slot to its empty placeholder state and re-enables tapping the image to choose a
     * new one.
     */
    private void deletePic(int picType) {
        switch (picType) {
            case RENT_CODE:
                imgRent.setImageResource(R.mipmap.tj);
                imgRent.setClickable(true);
                imgRent.setLongClickable(true);
                llOperation.setVisibility(View.GONE);
                tvRentMax.setVisibility(View.VISIBLE);
                break;
            case LICENSE_CODE:
                imgLicense.setImageResource(R.mipmap.tj);
                imgLicense.setLongClickable(true);
                imgLicense.setClickable(true);
                llLicenseOperation.setVisibility(View.GONE);
                tvLicenseMax.setVisibility(View.VISIBLE);
                break;
            case POSITIVE_CODE:
                imgZheng.setImageResource(R.mipmap.tj);
                imgZheng.setClickable(true);
                imgZheng.setLongClickable(true);
                llZhengOperation.setVisibility(View.GONE);
                tvZhengMax.setVisibility(View.VISIBLE);
                break;
            case BACKWORD_CODE:
                imgBackWord.setImageResource(R.mipmap.tj);
                imgBackWord.setClickable(true);
                imgBackWord.setLongClickable(true);
                llBackOperation.setVisibility(View.GONE);
                tvBackMax.setVisibility(View.VISIBLE);
                break;
            case CHENGNUO_CODE:
                imgChengNuo.setImageResource(R.mipmap.tj);
                imgChengNuo.setClickable(true);
                imgChengNuo.setLongClickable(true);
                llChengNuoOperation.setVisibility(View.GONE);
                tvChengnuoMax.setVisibility(View.VISIBLE);
                break;
        }
        // Dropping the slot from both maps keeps it out of the upload loop and out of the saved
        // record's image fields.
        picAddress.remove(picType + "");
        photoBeans.remove(picType + "");
    }

    private void submitVerifyInfo() {
        // Values are copied into fields so upLoadFile, which runs later after the uploads, sends
        // what was entered at submit time.
        unitName = etUnitName.getText().toString();
        orgCode = etOrgCode.getText().toString();
        socialCode = etSocialCode.getText().toString();
        //如果单位名称为空
        if (TextUtils.isEmpty(unitName)) {
            Toast.makeText(this, R.string.unit_no_null, Toast.LENGTH_SHORT).show();
            //如果社会信用代码为空
        } else if (TextUtils.isEmpty(socialCode)) {
            Toast.makeText(this, R.string.social_no_null, Toast.LENGTH_SHORT).show();
            // 如果营业执照图片为空
        } else if (llLicenseOperation.getVisibility() == View.GONE) {
            Toast.makeText(this, R.string.license_no_null, Toast.LENGTH_SHORT).show();
            //如果证件正面图片为空
        } else if (llZhengOperation.getVisibility() == View.GONE && rg_sfjgdw.getCheckedRadioButtonId() == R.id
                .radiobutton_dwrzxx_f) {
            Toast.makeText(this, R.string.positive_no_null, Toast.LENGTH_SHORT).show();
            //如果组织机构代码证不为空但是格式不正确
        } else if (!TextUtils.isEmpty(orgCode) && !CheckUtil.isOrganizingCode(orgCode)) {
            Toast.makeText(this, R.string.org_code_error, Toast.LENGTH_SHORT).show();
            //营业执照
        } else if (!CheckUtil.isLicense18(socialCode)) {
            Toast.makeText(this, R.string.license_code_error, Toast.LENGTH_SHORT).show();
        } else {
            // Only reached when all checks pass: unit name and social code non-empty, license
            // image present, ID front present when the no button is checked, org code valid if
            // given, and social code accepted by CheckUtil.isLicense18.
            codePosition = 0;
            codeList.clear();
            dialog = dialog.show(this, "温馨提示", "正在加载");
            // With no new images the record is saved straight away using the photoBeans already
            // loaded from the server.
            if (picAddress.size() == 0) //没有新图片时直接保存信息
            {
                upLoadFile();
            } else {
                // HashMap key order is unspecified, so images upload in no fixed slot order; each
                // is still sent exactly once.
                Set<String> keySet = picAddress.keySet();
                codeList.addAll(keySet);    //初始化图片地址列表
                upLoadPicOneByOne(codePosition);  //顺序上传
            }
        }
    }

    /**
     * Uploads codeList[code] and, from its reply handler, calls itself with the next index; when
     * codePosition reaches the number of new images it saves the record instead. Example: two new
     * images "112" and "113" upload at positions 0 and 1, then position 2 is not below size 2, so
     * upLoadFile runs.
     */
    private void upLoadPicOneByOne(final int code) {
        // Compares with picAddress.size(), which matches codeList's size because nothing changes
        // picAddress while the upload chain runs.
        if (codePosition >= picAddress.size()) {
            upLoadFile();
            return;
        }
        // The slot code picks the server module name sent as modeName; the NEGATIVE code has no
        // case and would leave it empty.
        String code1 = codeList.get(code);
        String servicePathName = "";
        switch (code1) {
            case RENT_CODE + "":
                servicePathName = "fwzpht";     //租赁合同
                break;
            case LICENSE_CODE + "":
                servicePathName = "gsyyzz";     //营业执照
                break;
            case POSITIVE_CODE + "":
                servicePathName = "jbrsfz";     //经办人身份证
                break;
            case BACKWORD_CODE + "":
                servicePathName = "zzjgdm";     //组织机构代码证
                break;
            case CHENGNUO_CODE + "":
                servicePathName = "xczpcns";    //现场照片
                break;
        }

        // The image is compressed before upload into a file under the app's files directory whose
        // name is that directory with the original absolute path appended.
        String path = picAddress.get(codeList.get(code));
        String compressImage = PictureUtil.compressImage(path, this.getFilesDir() + path, 50);
        File file = new File(compressImage);
        // Upload goes to BASE_IP rather than BASE_URL, as a multipart request carrying the file
        // and modeName.
        String url = URLConfig.BASE_IP + "common/wjsc/wjsc/fileUpload";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("modeName", servicePathName);
        requestParams.setMultipart(true);
        requestParams.addBodyParameter("file", file);
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                final JSONObject jsonObject = (JSONObject) msg.obj;
                // On success the returned serverPath, clientName and serverName replace any bean
                // for this slot, so the new file supersedes one loaded from the server.
                if (jsonObject.optInt("returnCode") == 1) {
                    try {
                        JSONObject returnData = (JSONObject) jsonObject.get("returnData");
                        String serverPath = returnData.optString("serverPath");
                        String clientName = returnData.optString("clientName");
                        String serviceName = returnData.optString("serverName");
                        PhotoBean bean = new PhotoBean(serverPath, clientName, serviceName);
                        // Stored under the same code string used in picAddress, which upLoadFile
                        // maps back to the form field names.
                        photoBeans.put(codeList.get(code), bean);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        codePosition = 0;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Toast.makeText(IdentificationMessageActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    // Pre-increments the shared index and continues the chain; the next call
                    // checks it against the total before uploading.
                    upLoadPicOneByOne(++codePosition);
                } else {
                    // Any failed upload stops the chain and resets the index; the record is not
                    // saved, and images already uploaded stay in photoBeans.
                    codePosition = 0;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (jsonObject.optInt("returnCode") != -2) {
                        Toast.makeText(IdentificationMessageActivity.this, jsonObject.optString("returnMsg"), Toast
                                .LENGTH_SHORT).show();
                    }
                }
                return false;
            }
        });
        netUtil.sendPost(handler, requestParams, this);
    }

    //上传文件
    private void upLoadFile() {
        // Saves the unit record: the three text fields and sfjgdw, plus three fields per image
        // (server path, server name, client name) for each slot present in photoBeans.
        RequestParams requestParams = new RequestParams(URLConfig.BASE_URL + "dwxx/dwxx/qyxxBc");
        requestParams.addBodyParameter("dwmc", unitName);
        requestParams.addBodyParameter("zzjgdm", orgCode);
        requestParams.addBodyParameter("gsyyzzh", socialCode);
        requestParams.addBodyParameter("sfjgdw",sfjgdw);
        // Only slots in photoBeans are sent, so a deleted slot with no replacement contributes no
        // image fields.
        Set<String> keys = photoBeans.keySet();
        for (String key : keys) {
            // Maps the key to an index 0 to 4; a key outside the five slot codes keeps -1 and adds
            // no fields.
            int k = -1;
            switch (key) {
                case RENT_CODE + "":
                    k = 0;
                    break;
                case LICENSE_CODE + "":
                    k = 1;
                    break;
                case POSITIVE_CODE + "":
                    k = 2;
                    break;
                case BACKWORD_CODE + "":
                    k = 3;
                    break;
                case CHENGNUO_CODE + "":
                    k = 4;
                    break;
            }
            // BACKWORD (index 3) is sent under the zzjgdm field names and CHENGNUO (index 4) under
            // xczpjzcns, matching where initViewsData reads them.
            switch (k) {
                case 0://租赁合同
                    requestParams.addBodyParameter("fwzphtsclj", photoBeans.get(key).getServerPath());
                    requestParams.addBodyParameter("fwzphtfwdmc", photoBeans.get(key).getServerName());
                    requestParams.addBodyParameter("fwzphtkhdmc", photoBeans.get(key).getClientName());
                    break;
                case 1://营业执照
                    requestParams.addBodyParameter("gsyyzzsclj", photoBeans.get(key).getServerPath());
                    requestParams.addBodyParameter("gsyyzzfwdmc", photoBeans.get(key).getServerName());
                    requestParams.addBodyParameter("gsyyzzkhdmc", photoBeans.get(key).getClientName());
                    break;
                case 2://经办人身份证
                    requestParams.addBodyParameter("jbrsfzsclj", photoBeans.get(key).getServerPath());
                    requestParams.addBodyParameter("jbrsfzfwdmc", photoBeans.get(key).getServerName());
                    requestParams.addBodyParameter("jbrsfzkhdmc", photoBeans.get(key).getClientName());
                    break;
                case 3://承诺书
                    requestParams.addBodyParameter("zzjgdmsclj", photoBeans.get(key).getServerPath());
                    requestParams.addBodyParameter("zzjgdmfwdmc", photoBeans.get(key).getServerName());
                    requestParams.addBodyParameter("zzjgdmkhdmc", photoBeans.get(key).getClientName());
                    break;
                case 4://现场照片
                    requestParams.addBodyParameter("xczpjzcnssclj", photoBeans.get(key).getServerPath());
                    requestParams.addBodyParameter("xczpjzcnsfwdmc", photoBeans.get(key).getServerName());
                    requestParams.addBodyParameter("xczpjzcnskhdmc", photoBeans.get(key).getClientName());
                    break;
            }
        }
        // The reply toast shows returnData.message; a successful save then triggers a fresh login
        // to refresh the session.
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                final JSONObject jsonObject = (JSONObject) msg.obj;
                if (jsonObject.optInt("returnCode") == 1) {
                    try {
                        JSONObject returnData = (JSONObject) jsonObject.get("returnData");
                        Toast.makeText(IdentificationMessageActivity.this, returnData.optString("message"), Toast
                                .LENGTH_SHORT).show();
                        // executeResult 1 means saved; any other value leaves the user on this
                        // screen after the toast.
                        if (returnData.optInt("executeResult") == 1) //信息保存成功
                        {
                            // Re-logs in with the credentials kept in SpUtils so the new session
                            // state reflects the updated record.
                            String userName = SpUtils.getString(mContext, "userName");
                            String passWord = SpUtils.getString(mContext, "passWord");
                            netLogin(userName, passWord);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (jsonObject.optInt("returnCode") != -2) {
                    Toast.makeText(IdentificationMessageActivity.this, jsonObject.optString("returnMsg"), Toast
                            .LENGTH_SHORT).show();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                return false;
            }
        });

        netUtil.sendPost(handler, requestParams, this);

    }

    /*登陆*/
    private void netLogin(String account, String passwd) {
        // Posts the account and password to the login endpoint; the handler decides whether to
        // open the phone check, the main screen or the login screen.
        String url1 = URLConfig.BASE_URL + "dlzc/dlzc/zhdlCx";
        RequestParams requestParams = new RequestParams(url1);
        requestParams.addBodyParameter("yhzh", account);
        requestParams.addBodyParameter("yhmm", passwd);

        // Unlike the other handlers this one overrides handleMessage, and a missing key in the
        // reply makes getString throw into the outer catch.
        Handler loginHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject json = (JSONObject) msg.obj;
                Log.i("success_result", json.toString());
                try {
                    // An empty returnData string means login was rejected, and returnMsg is shown.
                    if (!json.getString("returnData").equalsIgnoreCase("")) {
                        // Only a state of "success" is parsed; otherwise the msg field is shown.
                        if (json.optString("state").equalsIgnoreCase("success")) {
                            //跳转到主界面
                            JSONObject returnData;
                            try {
                                returnData = json.getJSONObject("returnData");
                                // The unit and user ids from dwSessionConf are saved before
                                // executeResult is checked, so later screens and loadViewsData
                                // read the new dwxx_id.
                                JSONObject jsonObject1 = returnData.getJSONObject("dwSessionConf");
                                SpUtils.putBoolean(mContext, "isAutoLogin", true);
                                SpUtils.putString(mContext, "dwxx_id", jsonObject1.optString("dwxx_id"));
                                SpUtils.putString(mContext, "yh_id", jsonObject1.optString("yh_id"));
                                // executeResult "1" continues into the app; "0" sends the user to
                                // LoginActivity; any other value does nothing.
                                if (returnData.getString("executeResult").equalsIgnoreCase("1")) {
                                    // Copies the xUtils cookie store into two parallel lists in
                                    // MyString, where index i of the names pairs with index i of
                                    // the values.
                                    List<HttpCookie> cookies = DbCookieStore.INSTANCE.getCookies();
                                    List<String> cookieNames = new CopyOnWriteArrayList<>();
                                    List<String> cookieValues = new CopyOnWriteArrayList<>();
                                    for (HttpCookie cookie : cookies) {
                                        String name = cookie.getName();
                                        String value = cookie.getValue();
                                        cookieNames.add(name);
                                        cookieValues.add(value);
                                    }
                                    MyString.setCookieNames(cookieNames);
                                    MyString.setCookieValues(cookieValues);
                                    // Phone verification is required when sfrz is not "1"; in that
                                    // case PhoneActivity opens and this screen is left running.
                                    boolean sfrz = returnData.getJSONObject("dwSessionConf").optString("sfrz").equalsIgnoreCase("1");
                                    if (!sfrz) {
                                        ToastUtils.showToast(mContext, "请先认证手机号");
                                        Intent intent = new Intent(mContext, PhoneActivity.class);
                                        startActivity(intent);
                                        return;
                                    }
                                    Intent intent = new Intent(mContext, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else if (returnData.getString("executeResult").equalsIgnoreCase("0")) {
                                    //跳转到登录页面
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    // Closing this screen after starting the login screen removes
                                    // it from the back stack.
                                    startActivity(intent);
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showToast(mContext, "登录失败，请稍后重试");
                            }
                        } else {
                            Toast.makeText(mContext, json.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Reached when returnData is an empty string.
                        Toast.makeText(mContext, json.getString("returnMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    //跳转到登录页面
                    try {
                        // A parse failure in the outer block also sends the user to the login
                        // screen; the toast then needs msg, and if msg is missing that second
                        // exception is only printed.
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                        finish();
                        Toast.makeText(mContext, json.getString("msg"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    e.printStackTrace();
                }
            }
        };
        netUtil.sendPost(loginHandler, requestParams, mContext);
    }// login end
    /**
     * Set by takePhoto and read by savePhotoAddressByTake when the camera returns, so only one
     * capture can be pending at a time.
     */
    private Uri photoUri;

    /**
     * Reserves a MediaStore image row titled with the current time (yyyyMMddHHmmss), passes its
     * URI to the camera as the output, and starts the camera with requestCode, which is the slot
     * code times 2.
     */
    public void takePhoto(int requestCode) {
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, fileName);
        // The camera writes the picture into this row, and its DATA column later gives the file
        // path.
        photoUri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent,requestCode);
    }
    /**
     * Without WRITE_EXTERNAL_STORAGE it only requests the permission with request code 1 and opens
     * nothing, so the user must choose the gallery again after granting; with the permission it
     * opens an image chooser whose result arrives under requestCode, the slot code times 3.
     */
    public void takePhotoFromFile(int requestCode)
    {
        // 申请WRITE_EXTERNAL_STORAGE权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                            .WRITE_EXTERNAL_STORAGE,},
                    1);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images
                    .Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), requestCode);
        }
    }

    //供popwindow实现 对需要选择的东西进行获取
    @Override
    public void setOnItemClick(View v, int position) {
        // The position given to the popup is multiplied by 2 for the camera or 3 for the gallery,
        // matching the TAKE and GET codes that onActivityResult handles when position is a base
        // slot code.
        if (v.getId() == R.id.id_btn_take_photo) {//选择拍照的
            // Both choices go through the permissions dispatcher class, which calls takePhoto or
            // takePhotoFromFile with the computed request code.
            IdentificationMessageActivityPermissionsDispatcher.takePhotoWithPermissionCheck(this,position * 2);
        } else if (v.getId() == R.id.id_btn_select) {//选择本地图片的
            IdentificationMessageActivityPermissionsDispatcher.takePhotoFromFileWithPermissionCheck(this,position * 3);
        }
        // The popup is closed after either choice, and also after a tap on any other view it
        // reports.
        if(mPop!=null){
            mPop.dismiss();
            mPop=null;
        }
    }

    /**
     * Resolves the captured image's file path by querying the DATA column of photoUri; when
     * photoUri or the cursor is null nothing is recorded for the slot.
     */
    private void savePhotoAddressByTake(int picType) {
        if (photoUri != null) {
            Cursor cursor = getContentResolver().query(photoUri, new String[]{MediaStore.Images.Media
                    .DATA}, null, null, null);
            if (cursor != null) {
                int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media
                        .DATA);
                // The URI names a single row, so the first row holds the path.
                cursor.moveToFirst();
                String filePath = cursor.getString(index);
                Logger.i("照片路径" + filePath);
                cursor.close();
                // The path replaces any earlier pick for the same slot, since the map holds one
                // entry per slot code.
                picAddress.put(picType + "", filePath);
            }
        }
    }

    /**
     * Records a gallery pick: content URIs, which have an authority, are resolved through the DATA
     * column, and URIs without one have their path used directly.
     */
    private void savePhotoAddressByGet(Intent data, int picType) {
        Uri uri = data.getData();
        if (uri != null) {
            String authority = uri.getAuthority();
            if (!TextUtils.isEmpty(authority)) {
                // A null cursor returns at once without recording a path.
                Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media
                        .DATA}, null, null, null);
                if (cursor == null) {
                    return;
                }
                // An empty cursor records nothing but is still closed below.
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    if (columnIndex == -1) {
                        Toast.makeText(this, R.string.pic_error, Toast.LENGTH_SHORT).show();
                    } else {
                        String photoAddress = cursor.getString(columnIndex);
                        picAddress.put(picType + "", photoAddress);
                    }

                }
                cursor.close();

            } else {
                // 有些拍照行为返回的 URI 不是 content 类型，而是 file 类型，这时要特殊处理
                String address = uri.getPath();
                // The URI path is used as the file path as it stands.
                picAddress.put(picType + "", address);

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher so a granted permission can continue into the pending
        // camera or gallery call.
        IdentificationMessageActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Clears the flag before the superclass teardown, so readers see false once destruction
        // starts.
        identificationIsRunning = false;
        super.onDestroy();
    }

    /**
     * Form values captured by submitVerifyInfo and read by upLoadFile after the image uploads
     * finish.
     */
    private String unitName;
    private String orgCode;
    private String socialCode;

    private void getPicture() {

    }
}
