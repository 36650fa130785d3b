/*
 * Edits an employer's basic profile: it loads the current record from the server, fills the form,
 * lets the user change coded choices and two images, and saves the form back to the server. On
 * create, three selectors are built from local code tables, and the saved record is fetched with a
 * progress dialog shown. Selector choices come back through the shared handler and are stored as
 * submit codes. On save, the form is checked first. Any newly picked logo or contact photo is then
 * uploaded, one after the other. Last, all fields, codes and server image references are posted in
 * one request.
 */
package com.galvefen.moible.gyrc_ee.activity.companymessage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvefen.moible.gyrc_ee.CustomPopupWindow;
import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;
import com.galvefen.moible.gyrc_ee.bean.EnterpriseDetailMessageBean;
import com.galvefen.moible.gyrc_ee.bean.PhotoBean;
import com.galvefen.moible.gyrc_ee.db.SqliteCodeTable;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.DialogHelper;
import com.galvefen.moible.gyrc_ee.utils.PictureUtil;
import com.galvefen.moible.gyrc_ee.utils.SelectViewAndHandlerAndMsg;
import com.galvefen.moible.gyrc_ee.utils.SpUtils;
import com.galvefen.moible.gyrc_ee.view.a.MyDialogFragment;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * Also acts as the listener for the photo-source popup, so the camera or gallery button pressed
 * there is routed back to this activity through setOnItemClick.
 */
public class EnterpriseBasicInfo extends BaseAppCompatActivity implements CustomPopupWindow.OnItemClickListener {

    @BindView(R.id.imageview_actionbar_back)
    ImageView imageviewActionbarBack;
    @BindView(R.id.textview_actionbar_title)
    TextView textviewActionbarTitle;
    @BindView(R.id.textview_actionbar_right)
    TextView textviewActionbarRight;
    @BindView(R.id.img_upload_logo)
    ImageView imgUploadLogo;
    @BindView(R.id.img_upload_head)
    ImageView imgUploadHead;
    @BindView(R.id.tv_economic)
    TextView tvEconomic;
    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_contact_address)
    EditText etContactAddress;
    @BindView(R.id.et_mobile_phone)
    EditText etMobileEmail;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_register_fund)
    TextView tvRegisterFund;
    @BindView(R.id.et_postal_code)
    EditText etPostalCode;
    @BindView(R.id.tv_employee)
    TextView tvEmployee;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_net_address)
    EditText etNetAddress;
    @BindView(R.id.et_intro)
    EditText etIntro;
    @BindView(R.id.et_back_word)
    EditText etBackWord;
    /**
     * Taken from NetUtil.getNetUtil() in onCreate; every GET and POST in this class goes through
     * it, with a per-request Handler receiving the JSONObject reply in msg.obj.
     */
    NetUtil netUtil;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.et_contact_user)
    EditText etContactUser;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.tv_ssly)
    TextView tv_ssly;
    @BindView(R.id.tv_zjxz)
    TextView tv_zjxz;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Message codes for the single-choice selectors; each one is passed to a selector's
     * constructor and matched again in the handler below, so they must stay distinct.
     */
    private static final int EONOMIC_TYPE_CODE = 1;
    private static final int DWSSLY_CODE = 2;
    private static final int DWZJXZ_CODE = 3;
    private static final int REGISTER_CODE = 4;
    private static final int EMPLOYEE_CODE = 5;
    /**
     * One progress dialog field shared by loading, image upload and saving; each response path
     * dismisses it, so a later show replaces the reference to an earlier one.
     */
    private ProgressDialog dialog;
    private SelectViewAndHandlerAndMsg select_eonomic, select_dwssly, select_dwzjxz;
    private SelectViewAndHandlerAndMsg select_register, select_employee;


    /**
     * Submit codes are kept apart from the labels shown in the TextViews; upLoadFile sends these
     * codes, not the visible text, so any label change must also update its code.
     */
    private String profession_submit_code = "";  //所属行业
    private String region_submit_code = "";  //注册地区
    private String eonomic_submit_code = "";  //经济类型

    private String dwssly_submit_code = "";  //单位所属领域
    private String dwzjxz_submit_code = "";  //单位征集性质

    private String register_submit_code = "";  //注册资金
    private String employee_submic_code = "";  //雇员人数


    /**
     * Base request codes for the two images; camera results arrive as the code times 2 and gallery
     * results as the code times 3, giving 220, 330, 222 and 333, which never collide.
     */
    private static final int LOGO_REQUEST_CODE = 110;
    private static final int CONTACT_REQUEST_CODE = 111;
    /**
     * Number of upload slots walked by upLoadPicOneByOne: slot 0 is the logo and slot 1 is the
     * contact photo.
     */
    private static final int PIC_NUM = 2;
    /**
     * Set by takePhoto and read back in onActivityResult; both camera flows share it, so it holds
     * the target of the most recent capture.
     */
    private Uri photoUri;
    private String logo_path;
    private String contact_head_path;
    /**
     * 存储上传表单的图片信息
     */
    private SparseArray<PhotoBean> photoBeans = new SparseArray<>();
    /**
     * 存储每个文件的路径
     */
    private HashMap<String, String> filePaths = new HashMap<>(2);
    /**
     * Index of the next upload slot in the image chain; submitInfo resets it to 0, and each
     * skipped or finished slot adds 1.
     */
    private int codePosition;
    private CustomPopupWindow mPop;

    /**
     * Receives the result of a single-choice selector: msg.what tells which selector fired, and
     * that selector's current code is copied into the matching submit field. Returning false
     * leaves the message to the Handler's own handleMessage as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int type = msg.what;
            switch (type) {
                case EONOMIC_TYPE_CODE:   //经济类型
                    eonomic_submit_code = select_eonomic.getCodeId();
                    break;
                case DWSSLY_CODE:  //单位所属领域
                    dwssly_submit_code = select_dwssly.getCodeId();
                    break;
                case DWZJXZ_CODE:  //单位征集性质
                    dwzjxz_submit_code = select_dwzjxz.getCodeId();
                    break;
                case REGISTER_CODE:   //注册资金
                    register_submit_code = select_register.getCodeId();
                    break;
                case EMPLOYEE_CODE:   //雇员人数
                    employee_submic_code = select_employee.getCodeId();
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_basic_info);
        ButterKnife.bind(this);
        netUtil = NetUtil.getNetUtil();
        //init views
        textviewActionbarTitle.setText(R.string.basic_info);
        textviewActionbarRight.setText(R.string.save);
        //init data
        select_eonomic = new SelectViewAndHandlerAndMsg(this, "经济类型", getMap("gyrlzyw_qzzp_d_dwxz"), tvEconomic, handler, EONOMIC_TYPE_CODE, "");
        select_dwssly = new SelectViewAndHandlerAndMsg(this, "所属领域", getMap("gyrlzyw_qzzp_d_dwly"), tv_ssly, handler, DWSSLY_CODE, "");
        select_dwzjxz = new SelectViewAndHandlerAndMsg(this, "征集性质", getMap("gyrlzyw_qzzp_d_dwzjxz"), tv_zjxz, handler, DWZJXZ_CODE, "");
        loadViewsData();
    }

    /**
     * the flowing to init views data according the http reques
     */
    private void loadViewsData() {
        // Queries the unit record by the dwxx_id kept in SpUtils. The reply handler fills the form
        // only on returnCode 1, stays silent on -2, shows returnMsg for any other code, and
        // dismisses the loading dialog in every case.
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "dwxx/dwxx/dwrzCx");
        params.addBodyParameter("dwxx_id", SpUtils.getString(this, "dwxx_id"));
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                JSONObject obj = (JSONObject) msg.obj;
                if (1 == obj.optInt("returnCode")) {
                    EnterpriseDetailMessageBean entity = GsonUtils.fromJson(obj.toString(), EnterpriseDetailMessageBean.class);
                    initViewsData(entity);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (!(obj.optInt("returnCode") == -2 || 1 == obj.optInt("returnCode"))) {
                    Toast.makeText(EnterpriseBasicInfo.this, obj.optString("returnMsg"), Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });
        // The dialog is shown before the request is sent, so the reply handler can always find and
        // dismiss it.
        dialog = ProgressDialog.show(this, "温馨提示", "正在加载");
        netUtil.sendGet(handler, params, this);
    }

    /**
     * Copies the server record into the views and into the submit-code fields, so that saving
     * without edits resends the same codes. A review state of "40" returns before anything is
     * filled, leaving the form blank.
     */
    private void initViewsData(EnterpriseDetailMessageBean entity) {
        EnterpriseDetailMessageBean.ReturnDataBean.DwxxBean dwxx = entity.getReturnData().getDwxx();

        switch (dwxx.getSpzt()) {
            case "40":           //审核状态为40时不回填数据
                return;
        }

        //经济类型
        tvEconomic.setText(dwxx.getJjlxmc());
        eonomic_submit_code = dwxx.getJjlx();

        //单位所属领域
        tv_ssly.setText(dwxx.getDwsslymc());
        dwssly_submit_code = dwxx.getDwssly();

        //征集性质
        tv_zjxz.setText(dwxx.getDwzjxzmc());
        dwzjxz_submit_code = dwxx.getDwzjxz();

        //所属行业
        tvProfession.setText(dwxx.getSshymc());
        profession_submit_code = dwxx.getSshy();

        //注册地区
        tvRegion.setText(dwxx.getSzdqmc());
        region_submit_code = dwxx.getSzdq();

        etDetailAddress.setText(dwxx.getXxdz());    //详细地址
        etPhone.setText(dwxx.getJbrsjh());         //经办人电话
        etUser.setText(dwxx.getJbr());              //经办人
        etContactUser.setText(dwxx.getLxr());      //联系人
        etContactAddress.setText(dwxx.getLxdz());   //联系地址
        etContactPhone.setText(dwxx.getLxdh());    //联系电话
        etMobileEmail.setText(dwxx.getLxyx());     //联系邮箱
        tvRegisterFund.setText(dwxx.getZczjmc());  //注册资金
        register_submit_code = dwxx.getZczj();

        tvEmployee.setText(dwxx.getGyrsmc());          //雇员人数
        employee_submic_code = dwxx.getGyrs();

        etPostalCode.setText(dwxx.getYzbm());       //邮政编码
        etQq.setText(dwxx.getQq());                 //QQ
        etNetAddress.setText(dwxx.getGswz());       //公司网址

        // Both parts must be non-null, or their concatenation would contain the text "null". The
        // image is then loaded from server path plus server name, and a PhotoBean is stored under
        // the logo key. That way an unchanged logo is still sent by upLoadFile.
        if (dwxx.getDwlgsc() != null && dwxx.getDwlgfwdmc() != null && !TextUtils.isEmpty(dwxx.getDwlgsc() + dwxx.getDwlgfwdmc())) {
            Glide.with(this).load(dwxx.getDwlgsc() + dwxx.getDwlgfwdmc()).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    imgUploadLogo.setImageDrawable(resource);
                }
            });
            PhotoBean photoBean = new PhotoBean(dwxx.getDwlgsc(), dwxx.getDwlgkhdmc(), dwxx.getDwlgfwdmc());
            photoBeans.put(LOGO_REQUEST_CODE, photoBean);
        }

        // Same rule as the logo: the contact photo is shown from path plus server name, and its
        // PhotoBean is kept under CONTACT_REQUEST_CODE so it is resubmitted even when no new photo
        // is chosen.
        if (dwxx.getLxrtxsclj() != null && dwxx.getLxrtxfwdmc() != null && !TextUtils.isEmpty(dwxx.getLxrtxsclj() + dwxx.getLxrtxfwdmc())) {
            Glide.with(this).load(dwxx.getLxrtxsclj() + dwxx.getLxrtxfwdmc()).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    imgUploadHead.setImageDrawable(resource);
                }
            });
            PhotoBean photoBean = new PhotoBean(dwxx.getLxrtxsclj(), dwxx.getLxrtxkhdmc(), dwxx.getLxrtxfwdmc());
            photoBeans.put(CONTACT_REQUEST_CODE, photoBean);
        }

        // The unit introduction is stored as HTML, so it is rendered through Html.fromHtml before
        // editing; the plain edited text is what upLoadFile sends back.
        etIntro.setText(Html.fromHtml(dwxx.getDwjj()));  //单位简介
        etBackWord.setText(dwxx.getBz());
    }

    /**
     * Single dispatcher for the form's clickable items: back closes the screen, the two
     * multi-level items open a dialog, the fund and employee rows build a fresh selector, the
     * images open the photo-source popup, and the action-bar text saves.
     */
    @OnClick({R.id.imageview_actionbar_back, R.id.ll_employee, R.id.ll_register_fund, R.id.textview_actionbar_right, R.id.ll_profession, R.id.ll_region, R.id.img_upload_logo, R.id.img_upload_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageview_actionbar_back:
                finish();
                break;
            case R.id.ll_profession:
                showMultSelectWindow("gyrlzyw_qzzp_d_hylb", 2, new MyDialogFragment.OnPermanentAddress() {
                    @Override
                    public void setPermanentAddress(String[] address, String codeId) {
                        tvProfession.setText(address[0] + address[1]);
                        // Industry codes shorter than four characters get one leading zero, e.g.
                        // "123" becomes "0123"; only one zero is added, so "12" becomes "012".
                        if(codeId.length()<4){
                            profession_submit_code = "0"+codeId;
                        }else{
                            profession_submit_code = codeId;
                        }
                    }
                });
                break;
            case R.id.ll_region:
                showMultSelectWindow("gyrlzyw_qzzp_d_xzq", 3, new MyDialogFragment.OnPermanentAddress() {
                    @Override
                    public void setPermanentAddress(String[] address, String codeId) {
                        // For these six top-level names the first level is blanked, so the label
                        // shows only the second and third levels; the submitted region code is
                        // unaffected.
                        if (address[0].equalsIgnoreCase("北京市")
                                || address[0].equalsIgnoreCase("重庆市")
                                || address[0].equalsIgnoreCase("上海市")
                                || address[0].equalsIgnoreCase("天津市")
                                || address[0].equalsIgnoreCase("香港特别行政区")
                                || address[0].equalsIgnoreCase("澳门特别行政区")) {
                            address[0] = "";
                        }
                        region_submit_code = codeId;
                        tvRegion.setText(address[0] + address[1] + address[2]);
                    }
                });
                break;
            case R.id.ll_employee:   //雇员人数
                // A new selector is made on every tap, with its result reported through the shared
                // handler under EMPLOYEE_CODE; the field is also what the handler reads from when
                // that code arrives.
                select_employee = new SelectViewAndHandlerAndMsg(this, "雇员人数", getMap("gyrlzyw_qzzp_d_dwgm"), tvEmployee, handler, EMPLOYEE_CODE, "");
                break;
            case R.id.ll_register_fund:  //注册资金
                select_register = new SelectViewAndHandlerAndMsg(this, "注册资金", getMap("gyrlzyw_qzzp_d_zczj"), tvRegisterFund, handler, REGISTER_CODE, "");

                break;
            case R.id.img_upload_head:
                // The request code passed here is what setOnItemClick later receives as position
                // and multiplies into the activity-result code.
                mPop = DialogHelper.openGetPhotoWayWindow(this, llRoot, CONTACT_REQUEST_CODE, this);
                break;
            case R.id.img_upload_logo:
                mPop = DialogHelper.openGetPhotoWayWindow(this, llRoot, LOGO_REQUEST_CODE, this);
                break;
            case R.id.textview_actionbar_right:
                submitInfo();
                break;
            default:
                break;
        }
    }


    /**
     * Reads the enabled rows of a code table, ordered by xh, into an insertion-ordered map of code
     * to trimmed name. A leading "" entry maps to "请选择" so the prompt comes first. Returns null
     * when the table has no enabled rows. The table name is spliced into the SQL, and all callers
     * here pass fixed names.
     */
    private LinkedHashMap<String, String> getMap(String tab) {
        String sql = "select dmid,dmmc from " + tab + " where sfky='1' order by xh";
        SqliteCodeTable sct = SqliteCodeTable.getInstance(this);
        Cursor cursor = sct.Query(sql, null);
        LinkedHashMap<String, String> map = null;
        if (cursor.getCount() > 0) {
            map = new LinkedHashMap<>();
            map.put("", "请选择");
            while (cursor.moveToNext()) {
                map.put(cursor.getString(cursor.getColumnIndex("dmid")), cursor.getString(cursor.getColumnIndex("dmmc")).trim());
            }
        }
        cursor.close();
        sct.close();
        return map;
    }


    /**
     * 展示多级选择窗口
     *
     * @param codeType  代码表名
     * @param level     选择级数
     * @param onAddress 确定选择后的回调
     */
    private void showMultSelectWindow(String codeType, int level, MyDialogFragment.OnPermanentAddress onAddress) {
        // The level is passed as a string, e.g. 3 becomes "3"; the callback is attached after
        // show, and it receives the chosen labels per level and the final code.
        MyDialogFragment fragment = MyDialogFragment.newInstance(codeType, level + "", "2");
        fragment.show(getSupportFragmentManager(), "");
        fragment.setOnPernamentAddress(onAddress);
    }

    /**
     * take photo code without callback path
     */
    public void takePhoto(int takePhotoCode) {
        // A timestamp title such as "20240101093000" becomes the new gallery entry's title. The
        // inserted row's URI is given to the camera as EXTRA_OUTPUT so the photo is written there,
        // and it is kept in photoUri for onActivityResult.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = dateFormat.format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, date);
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        openCameraIntent.addCategory(Intent.CATEGORY_DEFAULT);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(openCameraIntent, takePhotoCode);
    }

    /**
     * select photo code without callback path
     */
    public void takePhotoFromFile(int takePhotoCode) {
        // Opens any image picker through a chooser; the picked image's URI comes back in the
        // result Intent's data and is resolved in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "选择图片"), takePhotoCode);
    }

    /**
     * it is method about submitting information to the server
     */
    private void submitInfo() {
        // Checks run in a fixed order and stop at the first failure with a toast. Industry and
        // region also reject the "请选择" prompt text, and the e-mail is checked against the pattern
        // only when it is not empty.
        if (TextUtils.isEmpty(tvProfession.getText().toString().trim()) || tvProfession.getText().toString().trim().equalsIgnoreCase("请选择")) {
            Toast.makeText(this, "所属行业不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            Toast.makeText(this, "经办人手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etDetailAddress.getText().toString().trim())) {
            Toast.makeText(this, "详细地址不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvRegion.getText().toString().trim()) || tvRegion.getText().toString().trim().equalsIgnoreCase("请选择")) {
            Toast.makeText(this, "注册地址不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etContactUser.getText().toString().trim())) {
            Toast.makeText(this, "联系人不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etContactAddress.getText().toString().trim())) {
            Toast.makeText(this, "联系地址不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(etMobileEmail.getText().toString().trim())) {
            if (!etMobileEmail.getText().toString().trim().matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                Toast.makeText(this, "请输入正确的联系邮箱", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (TextUtils.isEmpty(etIntro.getText().toString().trim())) {
            Toast.makeText(this, "单位简介不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The slot index is reset before each save. Without new local images the chain is skipped
        // and the form is posted at once; otherwise images upload first and upLoadFile runs when
        // the chain ends.
        codePosition = 0;
        dialog = ProgressDialog.show(this, "温馨提示", "正在加载");
        if (TextUtils.isEmpty(logo_path) && TextUtils.isEmpty(contact_head_path)) {
            upLoadFile();
        } else {
            upLoadPicOneByOne(codePosition);
        }
    }

    /**
     * Uploads one image per call, with the code as the slot index, and moves on to the next slot
     * from the reply handler. The form is posted once the index reaches PIC_NUM. For example, with
     * only a contact photo chosen: slot 0 is empty, so the index becomes 1. Slot 1 is then
     * uploaded, and after it succeeds the index becomes 2 and upLoadFile runs.
     */
    private void upLoadPicOneByOne(int code) {
        if (code >= PIC_NUM) {
            upLoadFile();
            return;
        }
        String path;
        String mode;
        if (code == 0) {
            path = filePaths.get("logo");
            mode = "dwlogo";
        } else {
            path = filePaths.get("contact");
            mode = "lxrtouxiang";
        }
        // An empty slot is skipped by advancing the shared index and recursing; the check below
        // then stops this call, so nothing is uploaded for the empty slot.
        if (TextUtils.isEmpty(path)) {
            codePosition+=1;
            upLoadPicOneByOne(codePosition);
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The image is compressed into a new timestamp-named .png in the app's files directory,
        // with 50 passed as the size target, and that copy is what gets sent as the multipart
        // "file" part.
        File file = new File(PictureUtil.compressImageToSize(path, getFilesDir().getAbsolutePath() + File.separator +new Date().getTime() + ".png", 50));
        RequestParams params = new RequestParams(URLConfig.BASE_IP + "common/wjsc/wjsc/fileUpload");
        params.addBodyParameter("modeName", mode);
        params.setMultipart(true);
        params.addBodyParameter("file", file);
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                JSONObject obj = (JSONObject) msg.obj;
                // On success, the returned server path, client name and server name replace any
                // PhotoBean loaded earlier for that slot. The index is then advanced so the next
                // slot, or the final save, follows. A parse failure or a non-1 code resets the
                // index and dismisses the dialog, which ends the chain without saving; -2 gives no
                // toast.
                if (obj.optInt("returnCode") == 1) {
                    try {
                        JSONObject ob = (JSONObject) obj.get("returnData");
                        String serverPath = ob.optString("serverPath");
                        String clientName = ob.optString("clientName");
                        String serverName = ob.optString("serverName");
                        PhotoBean photoBean = new PhotoBean(serverPath, clientName, serverName);
                        if (code == 0) {
                            photoBeans.put(LOGO_REQUEST_CODE, photoBean);
                        }
                        if (code == 1) {
                            photoBeans.put(CONTACT_REQUEST_CODE, photoBean);
                        }
                        codePosition+=1;
                        upLoadPicOneByOne(codePosition);


                    } catch (JSONException e) {
                        codePosition = 0;
                        e.printStackTrace();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Toast.makeText(EnterpriseBasicInfo.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (obj.optInt("returnCode") == -2) {
                    } else {
                        Toast.makeText(EnterpriseBasicInfo.this, obj.optString("returnMsg"), Toast.LENGTH_SHORT).show();
                    }
                    codePosition = 0;
                }
                return true;
            }
        });
        netUtil.sendPost(handler, params, this);
    }

    private void upLoadFile() {
        // Posts every form value, with coded fields taken from the submit-code fields rather than
        // the label text. Free-text fields are sent untrimmed, exactly as typed.
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "dwxx/dwxx/qyxxXg");
        params.addBodyParameter("jjlx", eonomic_submit_code);  //经济类型
        params.addBodyParameter("dwssly", dwssly_submit_code);  //单位所属领域
        params.addBodyParameter("dwzjxz", dwzjxz_submit_code);  //单位征集性质

        params.addBodyParameter("sshy", profession_submit_code);//所属行业
        params.addBodyParameter("szdq", region_submit_code);   //所在地区

        params.addBodyParameter("xxdz", etDetailAddress.getText().toString());  //详细地址
        params.addBodyParameter("jbrsjh", etPhone.getText().toString());   //经办人手机号
        params.addBodyParameter("jbr", etUser.getText().toString());   //经办人
        params.addBodyParameter("lxr", etContactUser.getText().toString());  //联系人
        params.addBodyParameter("lxdz", etContactAddress.getText().toString());  //联系地址
        params.addBodyParameter("lxdh", etContactPhone.getText().toString());   //联系电话
        params.addBodyParameter("lxyx", etMobileEmail.getText().toString());    //联系邮箱
        params.addBodyParameter("zczj", register_submit_code);   //注册资金

        params.addBodyParameter("gyrs", employee_submic_code);    //雇员人数
        params.addBodyParameter("yzbm", etPostalCode.getText().toString());   //邮政编码

        params.addBodyParameter("qq", etQq.getText().toString());   //QQ
        params.addBodyParameter("gswz", etNetAddress.getText().toString()); //公司网址

        params.addBodyParameter("dwjj", etIntro.getText().toString());     //单位简介
        params.addBodyParameter("bz", etBackWord.getText().toString());     //备注

        // Adds three parameters for each stored image, chosen by its key; a key of
        // LOGO_REQUEST_CODE adds the dwlg* fields, and a key of CONTACT_REQUEST_CODE adds the
        // lxrtx* fields. An image with no stored bean adds nothing.
        for (int i = 0; i < photoBeans.size(); i++) {
            int key = photoBeans.keyAt(i);
            switch (key) {
                case LOGO_REQUEST_CODE:
                    params.addBodyParameter("dwlgsc", photoBeans.get(key).getServerPath());    //上传logo
                    params.addBodyParameter("dwlgfwdmc", photoBeans.get(key).getServerName());   //logo服务名称
                    params.addBodyParameter("dwlgkhdmc", photoBeans.get(key).getClientName());   //客户端名称
                    break;
                case CONTACT_REQUEST_CODE:
                    params.addBodyParameter("lxrtxsclj", photoBeans.get(key).getServerPath());   //上传图像
                    params.addBodyParameter("lxrtxfwdmc", photoBeans.get(key).getServerName());  //联系人图像服务名称
                    params.addBodyParameter("lxrtxkhdmc", photoBeans.get(key).getClientName());  //客户端名称
                    break;
                default:
            }

        }
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                JSONObject obj = (JSONObject) msg.obj;
                // A returnCode of 1 shows the server's message and closes the screen; -2 is silent
                // and any other code shows returnMsg. The dialog is dismissed in all three cases.
                if (obj.optInt("returnCode") == 1) {
                    try {
                        JSONObject ob = (JSONObject) obj.get("returnData");
                        Toast.makeText(EnterpriseBasicInfo.this, ob.optString("message"), Toast.LENGTH_SHORT).show();
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (obj.optInt("returnCode") == -2) {
                } else {
                    Toast.makeText(EnterpriseBasicInfo.this, obj.optString("returnMsg"), Toast.LENGTH_SHORT).show();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        netUtil.sendPost(handler, params, this);
    }

    /**
     * Position carries the request code given to the popup: the camera button multiplies it by 2
     * and the gallery button by 3. For example, the logo code 110 gives 220 or 330. Either action
     * goes through the permission dispatcher first, and the popup is closed and released in both
     * cases.
     */
    @Override
    public void setOnItemClick(View view, int position) {
        if (view.getId() == R.id.id_btn_take_photo) {
            EnterpriseBasicInfoPermissionsDispatcher.takePhotoWithPermissionCheck(this, position * 2);
        } else if (view.getId() == R.id.id_btn_select) {
            EnterpriseBasicInfoPermissionsDispatcher.takePhotoFromFileWithPermissionCheck(this, position * 3);
        }
        if (mPop != null) {
            mPop.dismiss();
            mPop = null;
        }
    }

    /**
     * Forwards permission results to the dispatcher, which decides whether the pending camera or
     * gallery call may proceed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EnterpriseBasicInfoPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Ignores cancelled or failed results. A camera code reads the file path of photoUri from the
     * MediaStore data column. A gallery code resolves the returned URI, querying the resolver when
     * it has an authority and otherwise using its path directly. Each branch shows the image and
     * records the local path for upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK != resultCode) return;
        switch (requestCode) {
            // Camera result for the logo: the path in logo_path marks that a new logo awaits
            // upload, and the "logo" entry is what upLoadPicOneByOne reads for slot 0.
            case LOGO_REQUEST_CODE * 2:
                if (photoUri != null) {
                    String[] projection = new String[]{MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(photoUri, projection, null, null, null);
                    if (cursor == null) break;
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    logo_path = cursor.getString(columnIndex);
                    Glide.with(this).load(logo_path).into(imgUploadLogo);
                    filePaths.put("logo", logo_path);
                    cursor.close();
                }
                break;
            case LOGO_REQUEST_CODE * 3:
                // Gallery result for the logo: a URI with an authority is a content URI resolved
                // through the data column, while one without it is treated as a plain file path.
                Uri uri = data.getData();
                if (uri != null) {
                    if (!TextUtils.isEmpty(uri.getAuthority())) {
                        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                        if (cursor == null) break;
                        if (cursor.moveToFirst()) {
                            logo_path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                            Glide.with(this).load(logo_path).into(imgUploadLogo);
                            filePaths.put("logo", logo_path);
                            cursor.close();
                        }
                    } else {
                        logo_path = uri.getPath();
                        Glide.with(this).load(logo_path).into(imgUploadLogo);
                        filePaths.put("logo", logo_path);
                    }
                }
                break;
            // Camera result for the contact photo: it fills contact_head_path and the "contact"
            // entry read for slot 1.
            case CONTACT_REQUEST_CODE * 2:
                if (photoUri != null) {
                    String[] projection = new String[]{MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(photoUri, projection, null, null, null);
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        contact_head_path = cursor.getString(columnIndex);
                        Glide.with(this).load(contact_head_path).into(imgUploadHead);
                        filePaths.put("contact", contact_head_path);
                        cursor.close();
                    }

                }
                break;
            case CONTACT_REQUEST_CODE * 3:
                // Gallery result for the contact photo; the uri variable is shared with the logo
                // branch above, which is why it is only assigned here.
                uri = data.getData();
                if (uri != null) {
                    if (!TextUtils.isEmpty(uri.getAuthority())) {
                        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                        if (cursor == null) break;
                        if (cursor.moveToFirst()) {
                            contact_head_path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            Glide.with(this).load(contact_head_path).into(imgUploadHead);
                            filePaths.put("contact", contact_head_path);
                            cursor.close();
                        }
                    } else {
                        contact_head_path = uri.getPath();
                        Glide.with(this).load(contact_head_path).into(imgUploadHead);
                        filePaths.put("contact", contact_head_path);
                    }
                }
                break;
        }
    }
}
