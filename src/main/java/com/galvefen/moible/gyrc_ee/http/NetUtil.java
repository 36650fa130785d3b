/*
 * Wraps xUtils HTTP requests, image loading and file download behind one shared instance that is
 * created lazily. Requests come in two styles. doGet, doPost and doPut report through an
 * OnResultListener with a code: 1 for success, 0 for error and -1 for login timeout. sendGet,
 * sendPost and sendDelete deliver a Message whose obj is a JSONObject. Both styles pass responses
 * through the handle* methods, which read the server's returnCode, log in again on "-2" and open
 * company identification on "-3". These methods share the context and jsonObject fields, and when
 * error handling itself fails they fall back to a fixed "网络连接失败" payload.
 */
package com.galvefen.moible.gyrc_ee.http;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.companymessage.CompanyIdentificationActivity;
import com.galvefen.moible.gyrc_ee.activity.companymessage.IdentificationMessageActivity;
import com.galvefen.moible.gyrc_ee.activity.login.SplashActivity;
import com.galvefen.moible.gyrc_ee.utils.SpUtils;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.DensityUtil;
import org.xutils.ex.HttpException;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class NetUtil {
    /**
     * Holds the instance made by the first getNetUtil call; every later call returns it, so all
     * callers share the fields below.
     */
    private static NetUtil single = null;
    /**
     * Receives the Cancelable of each doGet, sendPost, sendDelete and sendGet request; doPost,
     * doPut and downloadFile do not add theirs. Being public and static, it can be reached without
     * the instance.
     */
    public static List<Callback.Cancelable> cancelableList = new ArrayList<>();

    /**
     * Each handle* method assigns this before use, so it holds the payload of whichever request
     * was handled last.
     */
    private JSONObject jsonObject;
    /**
     * Every request method except doPut and downloadFile overwrites this. Their callbacks store
     * their own request's context again before the network check, the dialog and the success
     * handlers use it.
     */
    private Context context;

    /**
     * Private, so the only way to get an instance is getNetUtil.
     */
    private NetUtil() {

    }

    public static NetUtil getNetUtil() {
        if (single == null) {
            single = new NetUtil();
        }
        return single;
    }

    // 获取当前应用版本号
    public String getVersionCode(Context context) {
        // Stays empty if the package lookup throws NameNotFoundException.
        String appVersion = "";
        PackageManager packageManager = context.getPackageManager();
        try {
            // versionCode is an int; appending "" turns, for example, 12 into "12".
            appVersion = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersion;
    }

    /**
     * 判断网络状态
     *
     * @return
     */
    private boolean isNetworkConnected() {
        // Reads the context field, so some request must have stored a context first; this is why
        // doPut's onError checks that field for null before calling here.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network and counts as disconnected, the same
        // as a network that exists but is not connected.
        return ni != null && ni.isConnected();
    }

    private void showSetNetworkDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("设置网络");
        dialog.setMessage("网络错误，请检查网络状态");
        // The dialog cannot be dismissed with back or an outside touch, so the user has to pick
        // one of the two buttons.
        dialog.setCancelable(false);
        dialog.setPositiveButton("设置网络", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                // Opens the system data roaming settings screen through the stored context.
                intent.setAction(Settings.ACTION_DATA_ROAMING_SETTINGS);
                context.startActivity(intent);
            }
        });

        // This button has no action of its own; pressing it only closes the dialog.
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.create().show();
    }

    /**
     * PUT请求
     *
     * @param resultListener
     */
    public void doPut(RequestParams requestParams, final OnResultListener<String, JSONObject>
            resultListener) {
        requestParams.setAsJsonContent(true);
        // 10 * 60000 ms is 600000 ms, a ten-minute connect timeout, against 30 s in doGet and
        // doPost.
        requestParams.setConnectTimeout(10 * 60000);// 连接超时 ms
        requestParams.setReadTimeout(30 * 1000);// 读取超时 ms
        // The returned Cancelable is not stored, so this request never appears in cancelableList.
        x.http().request(HttpMethod.PUT, requestParams, new Callback.CacheCallback<String>() {

            @Override
            public void onSuccess(String s) {
                // No context is stored in this method, so the returnCode handling uses whatever
                // context the most recent other request set.
                handleSuccessCallBackData(s, resultListener);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // The null check protects isNetworkConnected and the dialog, which dereference a
                // field that doPut never sets.
                if (context != null && !isNetworkConnected()) {
                    showSetNetworkDialog();
                }
                // Unlike the other request methods, nothing here catches an exception thrown by
                // the listener, so the fixed fallback payload is never sent.
                handleErrorCallbackData(resultListener, throwable);
            }

            @Override
            public void onCancelled(CancelledException e) {
                Log.i("KY_TEST", e.getMessage());
            }

            @Override
            public void onFinished() {
                Log.i("KY_TEST", "post==finished");
            }

            @Override
            public boolean onCache(String s) {
                // Returning false declines any cached result, so the response always comes from
                // the network.
                return false;
            }
        });
    }


    /**
     * xutil中get请求
     *
     * @param resultListener
     */
    public void doGet(RequestParams requestParams, final Context context,
                      final OnResultListener<String, JSONObject> resultListener) {
        // Stored at once so the handlers have a context, but another request may overwrite it
        // before this one returns; that is why each callback stores it again.
        this.context = context;
        requestParams.setAsJsonContent(true);
        requestParams.setConnectTimeout(30 * 1000);// 连接超时 ms
        requestParams.setReadTimeout(30 * 1000);// 读取超时 ms
        Callback.Cancelable cancelable = x.http().get(requestParams, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Stored again because handleSuccessCallBackData reads the field, not this
                // request's captured context.
                NetUtil.this.context = context;
                handleSuccessCallBackData(s, resultListener);
            }

            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                NetUtil.this.context = context;
                // Both branches run the same error handling; being offline only puts the settings
                // dialog in front of it.
                if (!isNetworkConnected()) {
                    showSetNetworkDialog();
                    try {
                        // handleErrorCallbackData catches its own failures, so this catch only
                        // sees an exception that the listener throws from inside that method's
                        // fallback call.
                        handleErrorCallbackData(resultListener, throwable);
                    } catch (Exception e) {
                        // Sends the fixed "网络连接失败" object to the listener with code 0.
                        handleBadCallbackData(resultListener, e);
                    }
                } else {
                    try {
                        handleErrorCallbackData(resultListener, throwable);
                    } catch (Exception e) {
                        handleBadCallbackData(resultListener, e);
                    }
                }
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
            }
        });
        // Stored so the request can be cancelled through the shared list.
        cancelableList.add(cancelable);
    }

    /**
     * xutil中post请求
     *
     * @param resultListener
     */
    public void doPost(RequestParams requestParams, final Context context,
                       final OnResultListener<String, JSONObject> resultListener) {
        // Same flow as doGet, except that this request's Cancelable is not recorded.
        this.context = context;
        requestParams.setAsJsonContent(true);
        requestParams.setConnectTimeout(30 * 1000);// 连接超时 ms
        requestParams.setReadTimeout(30 * 1000);// 读取超时 ms
        x.http().post(requestParams, new Callback.CacheCallback<String>() {

            @Override
            public void onSuccess(String s) {
                // Stored again because the success handler reads the field.
                NetUtil.this.context = context;
                handleSuccessCallBackData(s, resultListener);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                NetUtil.this.context = context;
                if (!isNetworkConnected()) {
                    showSetNetworkDialog();
                    try {
                        handleErrorCallbackData(resultListener, throwable);
                    } catch (Exception e) {
                        handleBadCallbackData(resultListener, e);
                    }
                } else {
                    try {
                        handleErrorCallbackData(resultListener, throwable);
                    } catch (Exception e) {
                        handleBadCallbackData(resultListener, e);
                    }
                }
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String s) {
                return false;
            }
        });
    }

    /**
     * 请求方法:初级封装
     *
     * @param handler
     * @param requestParams
     */

    public void sendPost(final Handler handler, RequestParams requestParams, final Context context) {
        // Handler-style variant: results arrive as a Message on the given Handler instead of
        // through a listener.
        this.context = context;
        // An explicit Content-Type header is added next to setAsJsonContent; the other request
        // methods do not add one.
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.setAsJsonContent(true);
        requestParams.setConnectTimeout(30 * 1000);// 连接超时 ms
        requestParams.setReadTimeout(30 * 1000);// 读取超时 ms
        Callback.Cancelable cancelable = x.http().post(requestParams, new Callback.CacheCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // handleSuccessMessage takes this request's context as a parameter, so the field
                // does not need to be stored here as it is in onError.
                handleSuccessMessage(handler, result, context);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // isNetworkConnected and showSetNetworkDialog read the field, so it is set back to
                // this request's context.
                NetUtil.this.context = context;
                if (!isNetworkConnected()) {
                    showSetNetworkDialog();
                    try {
                        // handleErrorMessage falls back to handleBadMessage by itself, so this
                        // catch only sees an exception that escapes that fallback.
                        handleErrorMessage(handler, ex);
                    } catch (Exception e) {
                        handleBadMessage(handler, e);
                    }
                } else {
                    try {
                        handleErrorMessage(handler, ex);
                    } catch (Exception e) {
                        handleBadMessage(handler, e);
                    }
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String s) {
                return false;
            }
        });
        cancelableList.add(cancelable);
    }

    // 删除方法
    public void sendDelete(final Handler handler, RequestParams requestParams, final Context context) {
        this.context = context;
        requestParams.setAsJsonContent(true);
        // Only the connect timeout (10 s) is set; the read timeout keeps the library default.
        requestParams.setConnectTimeout(10 * 1000);// 连接超时 ms
        // DELETE has no shortcut method on x.http(), so it goes through the generic request call.
        Callback.Cancelable cancelable = x.http().request(HttpMethod.DELETE, requestParams, new Callback.CacheCallback<String>() {

            @Override
            public void onSuccess(String result) {
                handleSuccessMessage(handler, result, context);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                NetUtil.this.context = context;
                if (!isNetworkConnected()) {
                    showSetNetworkDialog();
                    try {
                        handleErrorMessage(handler, ex);
                    } catch (Exception e) {
                        handleBadMessage(handler, e);
                    }
                } else {
                    try {
                        handleErrorMessage(handler, ex);
                    } catch (Exception e) {
                        handleBadMessage(handler, e);
                    }
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String s) {
                return false;
            }
        });
        cancelableList.add(cancelable);
    }

    /**
     * Same handler-based flow as sendPost, but sent as a GET and without the explicit Content-Type
     * header.
     */
    public void sendGet(final Handler handler, RequestParams requestParams, final Context context) {
        this.context = context;
        requestParams.setAsJsonContent(true);
        requestParams.setConnectTimeout(30 * 1000);// 连接超时 ms
        requestParams.setReadTimeout(30 * 1000);// 读取超时 ms
        Callback.Cancelable cancelable = x.http().get(requestParams, new Callback.CacheCallback<String>() {

            @Override
            public void onSuccess(String result) {
                handleSuccessMessage(handler, result, context);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                NetUtil.this.context = context;
                if (!isNetworkConnected()) {
                    showSetNetworkDialog();
                    try {
                        handleErrorMessage(handler, ex);
                    } catch (Exception e) {
                        handleBadMessage(handler, e);
                    }
                } else {
                    try {
                        handleErrorMessage(handler, ex);
                    } catch (Exception e) {
                        handleBadMessage(handler, e);
                    }
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String arg0) {
                return false;
            }
        });
        cancelableList.add(cancelable);
    }


    /**
     * 下载
     */
    public void downloadFile(final Context context, String urlStr, String path) {
        // Created at the start but shown only once onLoading reports progress; both success and
        // error dismiss it.
        final ProgressDialog mProgressDialog = new ProgressDialog(context);
        RequestParams params = new RequestParams(urlStr);
        // xUtils writes the response body to this path and passes the resulting File to onSuccess.
        params.setSaveFilePath(path);
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                ToastUtils.showToast(context, "下载成功" + result.getName());
                mProgressDialog.dismiss();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                ToastUtils.showToast(context, "下载失败，请检查网络和SD卡");
                mProgressDialog.dismiss();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }


            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // This runs on every progress update, so the style and message are set again and
                // show() is called again on the same dialog each time.
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setMessage("亲，努力下载中。。。");
                mProgressDialog.show();
                // The casts to int keep byte counts exact only up to Integer.MAX_VALUE
                // (2147483647).
                mProgressDialog.setMax((int) total);                //设置进度条的总长度
                mProgressDialog.setProgress((int) current);
            }

        });
    }

    /**
     * 加载网络图片
     *
     * @param imageView
     * @param url
     */
    public static void setNetImage(ImageView imageView, String url) {
        // Center-crops the image into the view and does not ignore GIFs; no placeholder or failure
        // image is set.
        ImageOptions options = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .build();
        x.image().bind(imageView, url, options);
    }

    /**
     * 加载网络图片,加载中和失败时显示默认图片
     *
     * @param imageView
     * @param url
     * @param drawableId
     */
    public static void setNetImage(ImageView imageView, String url, int drawableId) {
        // The same drawable is used both as the loading placeholder and as the failure image.
        ImageOptions options = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setFailureDrawableId(drawableId) // 加载失败默认图片
                .setLoadingDrawableId(drawableId) // 加载中默认显示图片
                .build();
        x.image().bind(imageView, url, options);
    }

    /**
     * 指定图片圆角半径 和是否裁剪
     *
     * @param imageView
     * @param url
     * @param radius
     */
    public static void setNetRadiusImage(ImageView imageView, String url, int radius) {
        // radius is given in dp and converted to pixels by DensityUtil.dip2px; for example, 8 dp
        // on a screen with density 2 becomes about 16 px.
        ImageOptions options = new ImageOptions.Builder()
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setRadius(DensityUtil.dip2px(radius))
                .setIgnoreGif(false)
                .setCrop(true)
                .build();
        x.image().bind(imageView, url, options);
    }

    /**
     * 是否裁剪为圆形
     *
     * @param imageView
     * @param url
     * @param isCircle
     */
    public static void setNetCircleImage(ImageView imageView, String url, boolean isCircle) {
        // If isCircle is false, no circular shape is applied and the call behaves like a plain
        // center-crop load.
        ImageOptions options = new ImageOptions.Builder()
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setIgnoreGif(false)
                .setCircular(isCircle)//圆形
                .setCrop(true)
                .build();
        x.image().bind(imageView, url, options);
    }

    /**
     * success 方法调用
     */
    public void handleSuccessCallBackData(String result, OnResultListener<String, JSONObject> resultListener) {
        // Reset first so that the catch reports null when the body is not valid JSON, and the
        // parsed object when a later step throws.
        jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
            // optString returns "" when returnCode is missing, so such a body goes to the success
            // branch. For "-2", auto-login is turned off, a new login is sent with the stored
            // userName and passWord, and the listener gets code -1 with the raw JSON, which has no
            // "state" key.
            if (jsonObject.optString("returnCode").equalsIgnoreCase("-2")) {
                SpUtils.putBoolean(context, "isAutoLogin", false);
                String userName = SpUtils.getString(context, "userName");
                String password = SpUtils.getString(context, "passWord");
                NetZHB.sendPostLogin(NetUtil.getNetUtil(), new Handler(), context, userName, password);
                resultListener.onResultCallback(-1, context.getString(R.string.login_timeout), jsonObject);
            } else if (jsonObject.optString("returnCode").equalsIgnoreCase("-3")) {
                // In the "-3" branch the listener is not called. verifyCode records the state, and
                // the identification screen opens only if IdentificationMessageActivity is not
                // already running.
                SplashActivity.verifyCode = -3;
                if (!IdentificationMessageActivity.identificationIsRunning) {
                    ToastUtils.showToast(context, "单位未通过认证");
                    context.startActivity(new Intent(context, CompanyIdentificationActivity.class));
                }
            } else {
                // Successful bodies get "state":"success" added before the listener receives code
                // 1.
                jsonObject.put("state", "success");
                resultListener.onResultCallback(1, "success", jsonObject);
            }
        } catch (Exception e) {
            // Any exception ends here, including one thrown by the listener in the branches above,
            // which is then called again with code 0.
            resultListener.onResultCallback(0, "数据异常，请联系管理员", jsonObject);
        }
    }

    /**
     * error 方法调用
     */
    public void handleErrorCallbackData(OnResultListener<String, JSONObject> resultListener, Throwable throwable) {
        jsonObject = null;
        try {
            // A Throwable that is not an xUtils HttpException fails this cast; the catch then
            // reports code 0 with the exception's message and a null JSON.
            HttpException exception = (HttpException) throwable;
            String string = exception.getResult();
            // getResult holds the error response body; parsed as JSON and marked "state":"error",
            // it lets the listener read the server's error fields.
            jsonObject = new JSONObject(string);
            jsonObject.put("state", "error");
            resultListener.onResultCallback(0, "error", jsonObject);
        } catch (Exception e) {
            resultListener.onResultCallback(0, e.getMessage(), jsonObject);
        }

    }

    /**
     * bad 方法调用
     */
    public void handleBadCallbackData(OnResultListener<String, JSONObject> resultListener, Exception e) {
        e.printStackTrace();
        try {
            Message message = Message.obtain();
            // The listener always gets the same fixed object here: state "error", msg "网络连接失败" and
            // code "000", with listener code 0.
            jsonObject = new JSONObject();
            message.obj = jsonObject;
            jsonObject.put("state", "error");
            jsonObject.put("msg", "网络连接失败");
            jsonObject.put("code", "000");
            resultListener.onResultCallback(0, "error", jsonObject);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * bad 方法调用
     *
     * @param e
     */
    public void handleBadMessage(Handler handler, Exception e) {
        // Handler-side counterpart of handleBadCallbackData: the same fixed object is sent as
        // message.obj.
        e.printStackTrace();
        try {
            Message message = Message.obtain();
            jsonObject = new JSONObject();
            message.obj = jsonObject;
            jsonObject.put("state", "error");
            jsonObject.put("msg", "网络连接失败");
            jsonObject.put("code", "000");
            handler.sendMessage(message);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * success 方法调用
     *
     * @param handler
     * @param result
     */
    public void handleSuccessMessage(Handler handler, String result, Context context) {
        // Uses the context parameter, not the field, for preferences, toasts and starting the
        // activity.
        try {
            Message message = Message.obtain();
            jsonObject = new JSONObject(result);

            // "-2" triggers the same re-login as the listener variant, plus a timeout toast. The
            // handler still receives the JSON, but without a "state" key, which is how receivers
            // can tell this case apart.
            if (jsonObject.optString("returnCode").equalsIgnoreCase("-2")) {//超时
                SpUtils.putBoolean(context, "isAutoLogin", false);
                String userName = SpUtils.getString(context, "userName");
                String password = SpUtils.getString(context, "passWord");
                NetZHB.sendPostLogin(NetUtil.getNetUtil(), new Handler(), context, userName, password);
                Toast.makeText(context, R.string.login_timeout, Toast.LENGTH_SHORT).show();
                message.obj = jsonObject;
                handler.sendMessage(message);
            } else if (jsonObject.optString("returnCode").equalsIgnoreCase("-3")) {
                // The "-3" branch sends nothing to the handler.
                SplashActivity.verifyCode = -3;
                if (!IdentificationMessageActivity.identificationIsRunning) {
                    ToastUtils.showToast(context, "单位未通过认证");
                    context.startActivity(new Intent(context, CompanyIdentificationActivity.class));
                }
            } else {
                jsonObject.put("state", "success");
                message.obj = jsonObject;
                handler.sendMessage(message);
            }
        } catch (Exception e) {
            // A body that is not valid JSON ends up here, and the handler receives the fixed
            // fallback object instead.
            handleBadMessage(handler, e);
        }
    }

    /**
     * error 方法调用
     *
     * @param handler
     * @param throwable
     */
    public void handleErrorMessage(Handler handler, Throwable throwable) {
        try {
            // Any other Throwable type, a null result or a body that is not JSON lands in the
            // catch and is turned into the fixed fallback object.
            HttpException exception = (HttpException) throwable;
            String string = exception.getResult();
            Log.i("HttpException_result", string);
            Message message = Message.obtain();
            jsonObject = new JSONObject(string);
            jsonObject.put("state", "error");
            message.obj = jsonObject;
            handler.sendMessage(message);
        } catch (Exception e) {
            handleBadMessage(handler, e);
        }

    }


}
