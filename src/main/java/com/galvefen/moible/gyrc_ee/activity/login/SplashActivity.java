/*
 * Runs the launch screen: on first launch it opens WelcomeGuideActivity, and on later launches it
 * needs the "agree_privacy_policy" flag before it builds a device ID and starts its network
 * requests. netBbxx drives where the screen goes next. A higher server version code shows an
 * update dialog. Otherwise it logs in with the saved credentials when "isAutoLogin" is set, or
 * opens LoginActivity after 1.5 s. Several success handlers copy the cookie names and values from
 * DbCookieStore into MyString. An update either opens WebUpDateActivity or downloads the APK
 * through DownloadAPK, and installs it only when its signatures match the installed package.
 */
package com.galvefen.moible.gyrc_ee.activity.login;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.galvefen.moible.gyrc_ee.MainActivity;
import com.galvefen.moible.gyrc_ee.MyConstants;
import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;
import com.galvefen.moible.gyrc_ee.activity.PhoneActivity;
import com.galvefen.moible.gyrc_ee.activity.WebUpDateActivity;
import com.galvefen.moible.gyrc_ee.bean.VersionInfoBean;
import com.galvefen.moible.gyrc_ee.bean.handsome.MyString;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.NetZHB;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.PermissionHelper;
import com.galvefen.moible.gyrc_ee.utils.SpUtils;
import com.galvefen.moible.gyrc_ee.utils.StatusBarUtil;
import com.galvefen.moible.gyrc_ee.utils.SystemUtil;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;
import com.galvefen.moible.gyrc_ee.customview.CommonDialogFragment;
import com.galvefen.moible.gyrc_ee.view.PrivacyPolicyDialog;
import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.http.cookie.DbCookieStore;

public class SplashActivity extends BaseAppCompatActivity implements PrivacyPolicyDialog.OnDialogListener {
    /**
     * The activity itself, used as the Context inside handlers and listeners where `this` would be
     * the anonymous class.
     */
    private Context mContext = this;
    private NetUtil netUtil = NetUtil.getNetUtil();
    /**
     * Cache for getUUID; it stays null until the first call fills it.
     */
    private String uuid;
    /**
     * Static, so it is shared by every instance. It holds 0 until checkVerifyState's response
     * arrives.
     */
    public static int verifyCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        boolean isFirstOpen = SpUtils.getBoolean(mContext, "first_open");
        StatusBarUtil.transparencyBar(this);
        // A false "first_open" value sends the user to the guide screen and closes this one, so no
        // request runs on that path.
        if (!isFirstOpen) {
            // 如果isFirstOpen的值为 false,则该应用第一次开启，进入引导页面。
            startActivity(new Intent(mContext, WelcomeGuideActivity.class));
            this.finish();
        } else {
            // Defaults to false, so without stored consent the dialog is shown and onDialogClick
            // continues the flow.
            boolean isChecked = SpUtils.getBoolean(mContext, "agree_privacy_policy", false);
            if (isChecked) {
                // The UDID must be set before netRequest2, because that request sends
                // MyConstants.getUDID().
                MyConstants.setUDID(getPhoneSign());
                // Both requests start without waiting for each other. netRequest2 only refreshes
                // the stored cookies, and only netBbxx's callbacks move the user on.
                netRequest2();
                netBbxx();
            } else {
                PrivacyPolicyDialog dialog = new PrivacyPolicyDialog();
                dialog.setOnDialogListener(SplashActivity.this);
                dialog.show(getSupportFragmentManager(), "tipDialog");
            }
        }
    }

    private void netRequest2() {
        RequestParams params = new RequestParams(URLConfig.BASE_IP + "grapp/dlzc/dlzc/grappxzCx");
        params.addBodyParameter("applx", "40");
        params.addBodyParameter("udid", MyConstants.getUDID());
        params.addBodyParameter("unittype", MyConstants.getUNITTYPE());

        // The no-argument Handler binds to the current thread's Looper, so this callback runs on
        // the main thread. msg.obj is cast directly to a JSONObject.
        Handler handler = new Handler() {

            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                JSONObject result = (JSONObject) msg.obj;
                Log.i("success_result", result.toString());
                String state = result.optString("state");
                // The state match ignores case. Any other state leaves the cookies in MyString as
                // they were.
                if (state.equalsIgnoreCase("success")) {
                    List<HttpCookie> cookies = DbCookieStore.INSTANCE.getCookies();
                    // Two parallel lists: index i of hcn and index i of hcv come from the same
                    // cookie.
                    List<String> hcn = new CopyOnWriteArrayList<>();
                    List<String> hcv = new CopyOnWriteArrayList<>();
                    for (HttpCookie httpCookie : cookies) {
                        String name = httpCookie.getName();
                        String value = httpCookie.getValue();
                        hcn.add(name);
                        hcv.add(value);
                    }
                    MyString.setCookieNames(hcn);
                    MyString.setCookieValues(hcv);
                }
            }
        };
        netUtil.sendGet(handler, params, this);
    }

    /**
     * Sizes the dialog from the screen in pixels. For example, 1080x2340 gives 720 wide and 1170
     * high. Either button closes the splash screen.
     */
    private void showWarningDialog(String message) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        int dialogWidth = screenWidth * 2 / 3; // 设置宽度为屏幕宽度的三分之二
        int dialogHeight = screenHeight * 1 / 2; // 设置高度为屏幕高度的一半
        CommonDialogFragment dialogFragment = CommonDialogFragment.newInstance("1");
        dialogFragment.setResult("温馨提示").isNrBold(true).setHeight(dialogHeight).setWidth(dialogWidth).setResultDetails(message)
                .setRightButtonStr("知道了");
        dialogFragment.setOnButtonClickListener(new CommonDialogFragment.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick(View view) {
                SplashActivity.this.finish();
            }

            @Override
            public void onRightButtonClick(View view) {
                SplashActivity.this.finish();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "通用");
    }

    private void checkVerifyState() {
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "wd/wd/syCx");
        // Only returnCode is read. optInt yields 0 when the key is absent, which stores 0 in the
        // static verifyCode.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                JSONObject result = (JSONObject) msg.obj;
                verifyCode = result.optInt("returnCode");
            }
        };
        netUtil.sendGet(handler, params, this);
    }

    /**
     * 登录
     */
    private void netLogin(String userCode, String userPwd) {
        // Sends the saved account (yhzh) and password (yhmm) with sendPost. The handler below
        // picks the next screen from the response.
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "dlzc/dlzc/zhdlCx");
        params.addBodyParameter("yhzh", userCode);
        params.addBodyParameter("yhmm", userPwd);
        Handler handler = new Handler() {

            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                JSONObject result = (JSONObject) msg.obj;
                Log.i("success_result", result.toString());
                try {
                    // getString throws when returnData is missing, and the outer catch then opens
                    // LoginActivity. An empty returnData shows returnMsg instead, and the splash
                    // stays open.
                    if (!result.getString("returnData").equalsIgnoreCase("")) {
                        String state = result.optString("state");
                        if (state.equalsIgnoreCase("success")) {


                            try {
                                JSONObject jsonObject = result.getJSONObject("returnData");
                                String executeResult = jsonObject.getString("executeResult");
                                // "1" saves cookies and checks sfrz, and "0" opens LoginActivity.
                                // Any other value does nothing, so the splash screen stays shown.
                                if (executeResult.equalsIgnoreCase("1")) {
                                    List<HttpCookie> cookies = DbCookieStore.INSTANCE.getCookies();

                                    // 保存所有 cookie 的名称和值
                                    List<String> hcn = new CopyOnWriteArrayList<>();
                                    List<String> hcv = new CopyOnWriteArrayList<>();

                                    for (HttpCookie httpCookie : cookies) {
                                        String name = httpCookie.getName();
                                        String value = httpCookie.getValue();
                                        hcn.add(name);
                                        hcv.add(value);
                                    }

                                    MyString.setCookieNames(hcn);
                                    MyString.setCookieValues(hcv);
                                    // A missing dwSessionConf object throws here, and the inner
                                    // catch falls back to enterHomeActivity.
                                    String sfrz = jsonObject.getJSONObject("dwSessionConf").optString("sfrz");
                                    // Any sfrz other than "1" opens PhoneActivity without calling
                                    // finish, so this activity stays on the back stack.
                                    if (!sfrz.equalsIgnoreCase("1")) {
                                        ToastUtils.showToast(mContext, "请先认证手机号");
                                        Intent intent = new Intent(SplashActivity.this, PhoneActivity.class);
                                        startActivity(intent);
                                    } else {
                                        Intent mainIntent = new Intent(mContext, MainActivity.class);
                                        startActivity(mainIntent);
                                        finish();
                                    }
                                } else if (executeResult.equalsIgnoreCase("0")) {
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                enterHomeActivity();
                            }

                        } else {
                            // getString throws when "msg" is absent, which moves control to the
                            // outer catch and its navigation to LoginActivity.
                            Toast.makeText(mContext, result.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, result.getString("returnMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Navigation happens before reading "msg". If that read throws too, only the
                    // stack trace is printed, but the switch to LoginActivity has already been
                    // started.
                    try {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                        finish();
                        Toast.makeText(mContext, result.getString("msg"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    e.printStackTrace();
                }
            }
        };
        netUtil.sendPost(handler, params, mContext);
    }

    /**
     * Opens LoginActivity and closes the splash. It is the shared fallback for the no-auto-login
     * path, a declined update and a login response that fails to parse.
     */
    private void enterHomeActivity() {
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        finish();
    }


    /**
     * 检测更新 如果当前版本低于最新版本则弹出升级更新
     */
    private void netBbxx() {
        // The three callbacks are handed to NetZHB.NetHandler. success and netEnd hold the same
        // auto-login or delayed-login fallback, and netEnd uses it only for an "error" state.
        Handler handler = NetZHB.NetHandler(this, new NetZHB.MyResponse() {
            @Override
            public void success(JSONObject result) {
                Log.i("TAG", "===success: " + result.toString());
                Gson gson = new Gson();
                // The whole response is mapped with Gson. Only returnData.bbxx is used: its sjtsxx
                // text goes to the dialog and its bbxh is the server version code.
                VersionInfoBean versionInfoBean = gson.fromJson(result.toString(), VersionInfoBean.class);
                VersionInfoBean.ReturnDataBean.BbxxBean returnData = versionInfoBean.getReturnData().getBbxx();
                String sjtsxx = returnData.getSjtsxx();
                List<HttpCookie> cookies = DbCookieStore.INSTANCE.getCookies();

                // 保存所有 cookie 的名称和值
                List<String> hcn = new CopyOnWriteArrayList<>();
                List<String> hcv = new CopyOnWriteArrayList<>();

                for (HttpCookie httpCookie : cookies) {
                    String name = httpCookie.getName();
                    String value = httpCookie.getValue();
                    hcn.add(name);
                    hcv.add(value);
                }

                MyString.setCookieNames(hcn);
                MyString.setCookieValues(hcv);
                Log.i("TAG", "===success: " + returnData.getBbxh());
                // Compares the installed version code with bbxh parsed as an int. For example, an
                // installed 12 against "13" shows the update dialog, while "12" or "11" goes on to
                // login.
                if (AppUtils.getAppVersionCode() < Integer.parseInt(returnData.getBbxh())) {
                    com.blankj.utilcode.util.ToastUtils.showShort("有新版本需要更新");
                    update(returnData, sjtsxx);
                } else {
                    // The saved "userName" and "passWord" are sent unchanged to netLogin.
                    boolean isAutoLogin = SpUtils.getBoolean(mContext, "isAutoLogin", false);
                    if (isAutoLogin) {
                        String userCode = SpUtils.getString(mContext, "userName");
                        String userPwd = SpUtils.getString(mContext, "passWord");
                        netLogin(userCode, userPwd);
                    } else {
                        // The 1500 ms delay keeps the splash visible before LoginActivity opens. A
                        // new Handler made here posts to the main thread's Looper.
                        new Handler().postDelayed(new Runnable() {  //延迟跳转
                            @Override
                            public void run() {
                                enterHomeActivity();
                            }
                        }, 1500);
                    }
                }
            }

            @Override
            public void netEnd(JSONObject result) {
                String state = result.optString("state");
                // Only an "error" state moves the user on here, so a failed version check still
                // reaches login instead of leaving the splash shown.
                if (state.equalsIgnoreCase("error")) {
                    boolean isAutoLogin = SpUtils.getBoolean(mContext, "isAutoLogin", false);
                    if (isAutoLogin) {
                        String userCode = SpUtils.getString(mContext, "userName");
                        String userPwd = SpUtils.getString(mContext, "passWord");
                        netLogin(userCode, userPwd);
                    } else {
                        new Handler().postDelayed(new Runnable() {  //延迟跳转
                            @Override
                            public void run() {
                                enterHomeActivity();
                            }
                        }, 1500);
                    }
                }
            }

            @Override
            public void error(JSONObject result) {

            }

        });
        // The shared NetUtil instance sends the version query, and the response comes back through
        // the handler built above.
        NetZHB.sendGetBbxxCx(NetUtil.getNetUtil(), handler, this);
    }

    /***
     * 更新app
     * @param returnData 版本信息
     */
    private void update(VersionInfoBean.ReturnDataBean.BbxxBean returnData, String versionContent) {
        // The dialog's text is the sjtsxx string that netBbxx read from the same version record.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_update_0, null);
        Button btnNo = (Button) view.findViewById(R.id.btn_update_no);
        Button btnYes = (Button) view.findViewById(R.id.btn_update_yes);
        TextView tvVersionContent = (TextView) view.findViewById(R.id.tv_version_content);
        tvVersionContent.setText(versionContent);
        // 当前不是最新版本
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.NobackDialog)
                .setView(view)
                .create();

        btnYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.cancel();
                // A link containing the marker string is downloaded in the app once storage
                // permission is granted. Any other link opens WebUpDateActivity with the URL as
                // the "url" extra, and the splash closes.
                if (returnData.getApkxzlj().contains("app.portal.example")) {
                    PermissionHelper.requestStorage(new PermissionHelper.OnPermissionGrantedListener() {
                        @Override
                        public void onPermissionGranted() {
                            Log.i("TAG", "===onPermissionGranted: " + returnData.getApkxzlj());
                            showDownloadProgressDialog(mContext, returnData.getApkxzlj());
                        }
                    });

                } else {
                    Log.i("TAG", "===onPermissionGranted: " + returnData.getApkxzlj());
                    Intent intent = new Intent(mContext, WebUpDateActivity.class);
                    intent.putExtra("url", returnData.getApkxzlj());
                    startActivity(intent); //打开网页更新页面
                    finish();
                }

            }
        });
        // Declining continues the normal startup, without the 1.5 s delay: auto-login when
        // enabled, otherwise the login screen.
        btnNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.cancel();
                if (SpUtils.getBoolean(mContext, "isAutoLogin", false)) {
                    netLogin(SpUtils.getString(mContext, "userName"), SpUtils.getString(mContext, "passWord"));
                } else {
                    enterHomeActivity();
                }
            }
        });
        // When sfqzgx is "1" the No button is disabled and hidden. Because the dialog also cannot
        // be cancelled, Yes is the only way out.
        if (returnData.getSfqzgx().equalsIgnoreCase("1")) {
            btnNo.setEnabled(false);
            btnNo.setVisibility(View.GONE);
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The width is set after show() to 2/3 of the display width. For example, a 1080-pixel
        // display gives a 720-pixel dialog.
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (((double) d.getWidth()) * 2 / 3);
        dialog.getWindow().setAttributes(p);
    }


    private void showDownloadProgressDialog(Context context, String apkUrl) {
        // A horizontal bar from 0 to 100 that cannot be cancelled. DownloadAPK updates it and
        // dismisses it in onPostExecute.
        final ProgressDialog Loading = new ProgressDialog(context);
        Loading.setTitle("提示");
        Loading.setMessage("正在下载...");
        Loading.setIndeterminate(false);
        Loading.setMax(100);
        Loading.setCancelable(false);
        Loading.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // 设置ProgressDialog 显示
        Loading.show();
        // 开始下载安装包
        DownloadAPK downloadAPK = new DownloadAPK(Loading);
        downloadAPK.execute(apkUrl);
    }

    @Override
    public void onDialogClick(String status) {
        if (status.equals("agree")) {
            // UNITTYPE is built as manufacturer-model, for example "X-Y". The UDID is set before
            // netBbxx and the consent flag is stored so the next launch skips this dialog.
            MyConstants.setUNITTYPE(SystemUtil.getDeviceManufacturer() + "-" + SystemUtil.getDeviceModel());
            MyConstants.setUDID(getPhoneSign());
            SpUtils.putBoolean(this, "agree_privacy_policy", true);
            netBbxx();
        } else if (status.equals("un_agree")) { //不同意隐私协议
            finish();
        }
    }


    /**
     * doInBackground runs on a worker thread, while onProgressUpdate and onPostExecute run on the
     * UI thread. The result is passed through the file field, and the returned String is null on
     * every path.
     */
    private class DownloadAPK extends AsyncTask<String, Integer, String> {
        ProgressDialog Loading;
        File file;

        public DownloadAPK(ProgressDialog Loading) {
            this.Loading = Loading;
        }

        @Override
        protected String doInBackground(String... sUrl) {
            BufferedInputStream bis = null;
            FileOutputStream fos = null;
            try {
                URL url = new URL(sUrl[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                // Asks for an uncompressed body so getContentLength matches the bytes actually
                // read, which keeps the percentage accurate.
                connection.setRequestProperty("Accept-Encoding", "identity");
                connection.setConnectTimeout(5 * 1000);
                connection.connect();
                // Any response other than 200 leaves file null, so onPostExecute reports a failure
                // and installs nothing.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    int fileLength = connection.getContentLength();
                    bis = new BufferedInputStream(connection.getInputStream());
                    // A fixed name in the external cache directory. FileOutputStream truncates it,
                    // so each download overwrites the previous APK.
                    String path = getExternalCacheDir().getAbsolutePath() + File.separator + "gyrc_ee.apk";
                    file = new File(path);
                    if (!file.exists()) {
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        file.createNewFile();
                    }

                    fos = new FileOutputStream(file);
                    byte[] bt = new byte[4096];
                    int len;
                    long total = 0;
                    while ((len = bis.read(bt)) != -1) {
                        total += len;
                        // An unknown length (-1) sends no progress updates. With a known length,
                        // 2,048,000 of 4,096,000 bytes gives 50. Because total is a long, total *
                        // 100 does not overflow.
                        if (fileLength > 0) {
                            publishProgress((int) (total * 100 / fileLength));
                        }
                        fos.write(bt, 0, len);
                        fos.flush();
                    }
                    fos.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Clearing file after an I/O error stops a partly written APK from being
                // installed.
                file = null;
            } finally {
                // Each stream is closed in its own try, so a failure closing the output still lets
                // the input close.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (bis != null) {
                        bis.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            Loading.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // With a null file, the toast shows and openFile does nothing. The progress dialog is
            // dismissed in both cases.
            if (file == null) {
                Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
            }
            openFile(file);
            Loading.dismiss();

        }

        private void openFile(File file) {
            // Installs only when the download succeeded and the APK is signed by the same signers
            // as this app.
            if (file != null && hasSameSigner(file)) {
                AppUtils.installApp(file.getAbsolutePath());
            }
        }

        private boolean hasSameSigner(File apk) {
            PackageManager pm = getPackageManager();
            // All three conditions must hold: the archive parses, it carries at least one
            // signature and it declares this app's package name. Otherwise the check fails.
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            try {
                // Signature arrays are compared as sets, so order and repeats do not matter, only
                // the same distinct signatures. A missing installed package returns false.
                PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
                return installed.signatures != null
                        && new HashSet<>(Arrays.asList(installed.signatures))
                        .equals(new HashSet<>(Arrays.asList(archive.signatures)));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * 获取设备唯一ID
     */
    public String getPhoneSign() {
        // The ID is "a" plus a tag and a value, checked in order: "imei" with the device ID, then
        // "sn" with the SIM serial, then "id" with the stored UUID. For example, no device ID and
        // no SIM gives "aid" followed by the UUID.
        StringBuilder sb = new StringBuilder();
        sb.append("a");
        try {
            final TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            @SuppressLint("MissingPermission") final String tmDevice = tm.getDeviceId();
            if (!TextUtils.isEmpty(tmDevice)) {
                sb.append("imei");
                sb.append(tmDevice);
                return sb.toString();
            }
            final String tmSerial = tm.getSimSerialNumber();
            if (!TextUtils.isEmpty(tmSerial)) {
                sb.append("sn");
                sb.append(tmSerial);
                return sb.toString();
            }
            final String uuid = getUUID();
            if (!TextUtils.isEmpty(uuid)) {
                sb.append("id");
                sb.append(uuid);
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            sb.append("id").append(getUUID());
        }

        // Reached only when all three sources are empty, which returns just "a".
        return sb.toString();
    }

    public String getUUID() {
        // The value is cached in the field after the first call. A random UUID is the default for
        // the stored "uuid" key and is written back, so later launches reuse the same value.
        if (TextUtils.isEmpty(uuid)) {
            uuid = SpUtils.getString(this, "uuid", UUID.randomUUID().toString());
            SpUtils.putString(this, "uuid", uuid);
        }
        return uuid;
    }
}
