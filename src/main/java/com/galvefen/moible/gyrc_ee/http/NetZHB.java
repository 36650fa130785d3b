/*
 * Builds HTTP requests for the app's server endpoints and turns the JSON replies into callbacks.
 * Each send or do method creates a fresh RequestParams, sets its URI to a URLConfig base address
 * plus one of the path constants, and adds form parameters. It then hands the request to the
 * supplied NetUtil, passing either a Handler or an OnResultListener for the reply. Handlers built
 * by NetHandler or NetHandler2 run on the main looper, cast the Message object to a JSONObject,
 * and route it to a MyResponse by its state and returnCode fields, showing toasts on failures.
 */
package com.galvefen.moible.gyrc_ee.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galvefen.moible.gyrc_ee.bean.MsgCountBean;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 Http网络请求的二次封装
 */
public class NetZHB {

    /**
     * One message-count bean is created when the class loads. Because it is public, static and
     * mutable, all code using this class reads and writes the same instance, and nothing in this
     * class resets it.
     */
    public static MsgCountBean.ReturnDataBean.XxtxBean xxtxBean = new MsgCountBean
            .ReturnDataBean.XxtxBean();

    /**
     * Endpoint paths are relative. Each method prefixes URLConfig.BASE_URL, except the logout and
     * version queries, which prefix URLConfig.BASE_IP. None of these fields is final, so
     * reassigning one changes the URI of every later request that reads it.
     */
    public static String postLoginUrl = "dlzc/dlzc/zhdlCx";//帐号登录
    public static String postSjyzmBcUrl = "dlzc/dlzc/sjyzmBc";//手机验证码保存
    public static String postSjmmXgUrl = "dlzc/dlzc/sjmmXg";//手机密码修改
    public static String postLyhrzXgUrl = "dlzc/dlzc/lyhrzXg";
    public static String getQtLogoutUrl = "tyzx/logout/qtLogout";//退出登录

    public static String getXxsyCxUrl = "xx/xx/xxsyCx";//消息首页查询
    public static String getTdxjlCxUrl = "xx/xx/tdxjlCx";
    public static String getTdjlgzCxUrl = "xx/xx/tdjlgzCx";//投递简历跟踪查询
    public static String postTdjlScUrl = "xx/xx/tdjlSc";//投递简历删除
    public static String getBcklbCxUrl = "xx/xx/bcklbCx";
    public static String getBsclbCxUrl = "xx/xx/bsclbCx";//被收藏列表查询
    public static String getByylbCxUrl = "xx/xx/byylbCx";//被邀约列表查询
    public static String getGrtzggCxUrl = "xx/xx/grtzggCx";//个人通知公告查询
    public static String postTzggBjydXgUrl = "xx/xx/tzggBjydXg";//通知公告标记已读修改
    public static String postTzggBjwdXgUrl = "xx/xx/tzggBjwdXg";//通知公告标记未读修改
    public static String postQxtsScUrl = "xx/xx/qxtsSc";
    /**
     * Read by sendGetMsgCx, which sends it through NetUtil.sendGet. The HTTP method is decided by
     * the NetUtil call each method makes, not by the get or post prefix of these field names.
     */
    public static String postMsgUrl = "dwxxts/dwxxts/dwxxflCx";//消息分类查询

    /**
     * Read by sendGetWeiDuMsgCx, which also sends this path through sendGet.
     */
    public static String postWdMsgUrl = "grxxts/grxxts/grwdxxtsCx";//个人未读消息提示查询

    //消息列表
    public static String getXxlbCxUrl = "xx/xx/xxlbCx";//消息列表查询
    public static String getJltzCxUrl = "xx/xx/jltzCx";//简历通知查询
    public static String getGmjlCxUrl = "xx/xx/gmjlCx";//购买简历查询
    public static String getDdtzCxUrl = "xx/xx/ddtzCx";//订单通知查询
    public static String getXczpjlCxUrl = "xx/xx/xczpjlCx";//现场招聘记录查询

    public static String getZphzxlbCxUrl = "zx/zx/zphzxlbCx";//招聘会资讯列表查询
    public static String getZphxqCxUrl = "zx/zx/zphxqCx";//招聘会详情查询
    public static String getXwzxlbCxUrl = "zx/zx/xwzxlbCx";//新闻资讯列表查询
    public static String getXwxqCxUrl = "zx/zx/xwxqCx";//新闻详情查询

    public static String getBannerCxUrl = "rc/rcss/bannerCx";//BANNER查询
    public static String getTjrcSolrCxUrl = "rc/rcss/tjrcSolrCx";//推荐人才查询
    public static String getZwglCxUrl = "wd/wd/zwglCx";//职位管理查询
    public static String postGmjlBcUrl = "rc/rcss/gmjlBc";//购买简历保存
    public static String postBhsXgUrl = "rc/rcss/bhsXg";
    public static String getYymsCxUrl = "rc/rcss/yymsCx";//邀约面试查询
    public static String getSyCxUrl = "wd/wd/syCx";//首页信息查询
    public static String getBbxxCxUrl = "common/app/app/bbxxCx";//版本信息查询
    public static String postZwmbXgUrl = "zw/zw/zwmbXg";//职位模板修改
    public static String getZwmbCxUrl = "zw/zw/zwmbCx";//职位模板查询
    public static String getZwmbxqCxUrl = "zw/zw/zwmbxqCx";//职位模板详情查询
    public static String postZwmbScUrl = "zw/zw/zwmbSc";//职位模板删除
    public static String postZwmbfbBcUrl = "zw/zw/zwmbfbBc";//职位模板发布保存


    /**
     * Requests one page of unread personal message prompts. pageNum and pageSize are converted to
     * decimal strings, so 2 and 20 go out as "2" and "20"; no range check is made here.
     */
    public static void sendGetWeiDuMsgCx(NetUtil mNetUtil, Handler mHandler, Context context, int pageNum, int pageSize) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUri(URLConfig.BASE_URL + postWdMsgUrl);
        requestParams.addBodyParameter("pageNum", String.valueOf(pageNum));
        requestParams.addBodyParameter("pageSize", String.valueOf(pageSize));
        mNetUtil.sendGet(mHandler, requestParams, context);

    }

    /**
     * Queries one page of a message category. lx must be non-null because equalsIgnoreCase is
     * called on it; a null lx throws NullPointerException before any request is built further or
     * sent.
     */
    public static void sendGetMsgCx(NetUtil mNetUtil, Handler mHandler, Context context, String lx, int pageNum, int pageSize) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUri(URLConfig.BASE_URL + postMsgUrl);
        String xxlx = "";
        // The derived flag is "1" only when lx equals "80" and "2" for any other value. So lx "80"
        // sends czlx="1", while "81" or an empty string sends czlx="2".
        if (lx.equalsIgnoreCase("80")) {
            xxlx = "1";
        } else {
            xxlx = "2";
        }
        // The raw lx goes out under the key xxlx and the derived flag under czlx, so the local
        // variable name does not match the request key it fills.
        requestParams.addBodyParameter("xxlx", lx);
        requestParams.addBodyParameter("czlx", xxlx);
        requestParams.addBodyParameter("pageNum", String.valueOf(pageNum));
        requestParams.addBodyParameter("pageSize", String.valueOf(pageSize));
        mNetUtil.sendGet(mHandler, requestParams, context);

    }

    /**
     * Posts the account name and password as the form fields yhzh and yhmm. The reply goes to
     * mHandler through NetUtil.sendPost.
     */
    public static void sendPostLogin(NetUtil mNetUtil, Handler mHandler, Context context, String userName, String passWord) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUri(URLConfig.BASE_URL + postLoginUrl);
        requestParams.addBodyParameter("yhzh", userName);
        requestParams.addBodyParameter("yhmm", passWord);
        mNetUtil.sendPost(mHandler, requestParams, context);
    }

    /**
     * Posts to the same verification-code path as sendPostSjyzmBc, but also sends czlx and the
     * code. The reply is delivered to listener through NetUtil.doPost instead of to a Handler.
     */
    public static void doPostDxyzmBc(NetUtil mNetUtil, Context context, OnResultListener<String,
            JSONObject> listener, String czlx, String phoneNum, String yzm) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUri(URLConfig.BASE_URL + postSjyzmBcUrl);
        requestParams.addBodyParameter("czlx", czlx);
        requestParams.addBodyParameter("sjh", phoneNum);
        requestParams.addBodyParameter("yzm", yzm);
        mNetUtil.doPost(requestParams, context, listener);
    }

    /**
     * Posts only the phone number under sjh, with no czlx or yzm fields, to the path that
     * doPostDxyzmBc also uses.
     */
    public static void sendPostSjyzmBc(NetUtil mNetUtil, Handler mHandler, Context context, String phoneNum) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUri(URLConfig.BASE_URL + postSjyzmBcUrl);
        requestParams.addBodyParameter("sjh", phoneNum);
        mNetUtil.sendPost(mHandler, requestParams, context);
    }

    public static void sendGetXxsyCx(NetUtil mNetUtil, Handler mHandler, Context context) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUri(URLConfig.BASE_URL + getXxsyCxUrl);
        mNetUtil.sendGet(mHandler, requestParams, context);
    }

    /**
     * Posts the phone number, new password and verification code to the password-change path. Here
     * the password travels under the key xmm, not yhmm as in login.
     */
    public static void sendPostDxzcBc(NetUtil mNetUtil, Handler mHandler, Context context, String phoneNum, String passWord, String yzm) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUri(URLConfig.BASE_URL + postSjmmXgUrl);
        requestParams.addBodyParameter("sjh", phoneNum);
        requestParams.addBodyParameter("xmm", passWord);
        requestParams.addBodyParameter("yzm", yzm);
        mNetUtil.sendPost(mHandler, requestParams, context);
    }

    /**
     * Posts the phone number and verification code to the lyhrzXg path, reusing the sjh and yzm
     * keys of the other phone-based calls.
     */
    public static void sendPostLyhrzXg(NetUtil mNetUtil, Handler mHandler, Context context, String phoneNum, String yzm) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUri(URLConfig.BASE_URL + postLyhrzXgUrl);
        requestParams.addBodyParameter("sjh", phoneNum);
        requestParams.addBodyParameter("yzm", yzm);
        mNetUtil.sendPost(mHandler, requestParams, context);
    }

    /**
     * Logout is built on URLConfig.BASE_IP rather than BASE_URL, so changing BASE_URL alone does
     * not redirect this request.
     */
    public static void sendGetQtLogout(NetUtil mNetUtil, Handler mHandler, Context context) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUri(URLConfig.BASE_IP + getQtLogoutUrl);
        mNetUtil.sendGet(mHandler, requestParams, context);

    }

    /**
     * Follows the same paging pattern as the other list queries: the caller tracks pageNum, and
     * this method only forwards the two values as strings.
     */
    public static void sendGetXxlbCx(NetUtil mNetUtil, Handler mHandler, Context context, int pageNum, int pageSize) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUri(URLConfig.BASE_URL + getXxlbCxUrl);
        requestParams.addBodyParameter("pageNum", String.valueOf(pageNum));
        requestParams.addBodyParameter("pageSize", String.valueOf(pageSize));
        mNetUtil.sendGet(mHandler, requestParams, context);

    }

    /**
     * The jzly argument is sent under the key jlly, so the value passed in that position fills
     * jlly on the server side.
     */
    public static void sendGetJltzCx(NetUtil mNetUtil, Handler mHandler, Context context, int pageNum, int pageSize, String jlzt, String jzly) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUri(URLConfig.BASE_URL + getJltzCxUrl);
        requestParams.addBodyParameter("pageNum", String.valueOf(pageNum));
        requestParams.addBodyParameter("pageSize", String.valueOf(pageSize));
        requestParams.addBodyParameter("jlzt", jlzt);
        requestParams.addBodyParameter("jlly", jzly);
        mNetUtil.sendGet(mHandler, requestParams, context);
    }

    /**
     * Paged query of purchased resumes. Only pageNum and pageSize are sent.
     */
    public static void sendGetGmjlCx(NetUtil mNetUtil, Handler mHandler, Context context, int pageNum, int pageSize) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUri(URLConfig.BASE_URL + getGmjlCxUrl);
        requestParams.addBodyParameter("pageNum", String.valueOf(pageNum));
        requestParams.addBodyParameter("pageSize", String.valueOf(pageSize));
        mNetUtil.sendGet(mHandler, requestParams, context);
    }

    /**
     * Paged order-notice query. It has the same two parameters as sendGetGmjlCx and differs only
     * in path.
     */
    public static void sendGetDdtzCx(NetUtil mNetUtil, Handler mHandler, Context context, int pageNum, int pageSize) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUri(URLConfig.BASE_URL + getDdtzCxUrl);
        requestParams.addBodyParameter("pageNum", String.valueOf(pageNum));
        requestParams.addBodyParameter("pageSize", String.valueOf(pageSize));
        mNetUtil.sendGet(mHandler, requestParams, context);

    }
    /**
     * Arguments and keys come in different orders: rq becomes zphrq, ly becomes smly, and zwmc and
     * jlzt keep their names. So a call passing (1, 10, date, source, title, state) sends
     * zphrq=date, zwmc=title, smly=source and jlzt=state.
     */
    public static void sendGetXczpjlCx(NetUtil mNetUtil, Handler mHandler, Context context, int pageNum, int pageSize, String rq, String ly, String zwmc, String jlzt) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUri(URLConfig.BASE_URL + getXczpjlCxUrl);
        requestParams.addBodyParameter("pageNum", String.valueOf(pageNum));
        requestParams.addBodyParameter("pageSize", String.valueOf(pageSize));
        requestParams.addBodyParameter("zphrq", rq);
        requestParams.addBodyParameter("zwmc", zwmc);
        requestParams.addBodyParameter("smly", ly);
        requestParams.addBodyParameter("jlzt", jlzt);
        mNetUtil.sendGet(mHandler, requestParams, context);
    }

    /**
     * Deletes one delivered resume by its id, sent as tdjl_id. The outcome reaches mHandler.
     */
    public static void sendPostTdjlSc(NetUtil mNetUtil, Handler mHandler, Context context, String tdjlId) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUri(URLConfig.BASE_URL + postTdjlScUrl);
        requestParams.addBodyParameter("tdjl_id", tdjlId);
        mNetUtil.sendPost(mHandler, requestParams, context);
    }
    
    /**
     * Paged recruitment-fair news list. The two paging values are its only parameters.
     */
    public static void sendGetZphzxlbCx(NetUtil mNetUtil, Handler mHandler, Context context, int pageNum, int pageSize) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("pageNum", String.valueOf(pageNum));
        requestParams.addBodyParameter("pageSize", String.valueOf(pageSize));
        requestParams.setUri(URLConfig.BASE_URL + getZphzxlbCxUrl);
        mNetUtil.sendGet(mHandler, requestParams, context);
    }
    
    /**
     * Detail query for one fair identified by zph_id. It still sends pageNum and pageSize
     * alongside the id.
     */
    public static void sendGetZphxqCx(NetUtil mNetUtil, Handler mHandler, Context context, int pageNum, int pageSize, String zphId) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("pageNum", String.valueOf(pageNum));
        requestParams.addBodyParameter("pageSize", String.valueOf(pageSize));
        requestParams.addBodyParameter("zph_id", zphId);
        requestParams.setUri(URLConfig.BASE_URL + getZphxqCxUrl);
        mNetUtil.sendGet(mHandler, requestParams, context);
    }
    
    public static void sendGetXwzxlbCx(NetUtil mNetUtil, Handler mHandler, Context context, int pageNum, int pageSize) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("pageNum", String.valueOf(pageNum));
        requestParams.addBodyParameter("pageSize", String.valueOf(pageSize));
        requestParams.setUri(URLConfig.BASE_URL + getXwzxlbCxUrl);
        mNetUtil.sendGet(mHandler, requestParams, context);
    }
    
    /**
     * Detail query for a single news item. Only xw_id is sent.
     */
    public static void sendGetXwxqCx(NetUtil mNetUtil, Handler mHandler, Context context, String xwId) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("xw_id", xwId);
        requestParams.setUri(URLConfig.BASE_URL + getXwxqCxUrl);
        mNetUtil.sendGet(mHandler, requestParams, context);
    }
    
    /**
     * Banner query with no parameters.
     */
    public static void sendGetBannerCx(NetUtil mNetUtil, Handler mHandler, Context context) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUri(URLConfig.BASE_URL + getBannerCxUrl);
        mNetUtil.sendGet(mHandler, requestParams, context);
    }
    
    /**
     * Paged recommended-talent query that forwards the caller's page values unchanged.
     */
    public static void sendGetTjrcSolrCx(NetUtil mNetUtil, Handler mHandler, Context context, int pageNum, int pageSize) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("pageNum", String.valueOf(pageNum));
        requestParams.addBodyParameter("pageSize", String.valueOf(pageSize));
        requestParams.setUri(URLConfig.BASE_URL + getTjrcSolrCxUrl);
        mNetUtil.sendGet(mHandler, requestParams, context);
    }
    
    /**
     * Paging is fixed at page 1 with 100 rows, so only spzt varies from call to call. Rows beyond
     * the first 100 are never requested by this method.
     */
    public static void sendGetZwglCx(NetUtil mNetUtil, Handler mHandler, Context context, String spzt) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("pageNum", "1");
        requestParams.addBodyParameter("spzt", spzt);
        requestParams.addBodyParameter("pageSize", "100");
        requestParams.setUri(URLConfig.BASE_URL + getZwglCxUrl);
        mNetUtil.sendGet(mHandler, requestParams, context);
    }
    
    /**
     * Uses the same fixed first page of 100 rows as sendGetZwglCx, filtered by zwmc instead of
     * spzt.
     */
    public static void sendGetYymsCx(NetUtil mNetUtil, Handler mHandler, Context context, String zwmc) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("pageNum", "1");
        requestParams.addBodyParameter("zwmc", zwmc);
        requestParams.addBodyParameter("pageSize", "100");
        requestParams.setUri(URLConfig.BASE_URL + getYymsCxUrl);
        mNetUtil.sendGet(mHandler, requestParams, context);
    }
    
    /**
     * Posts the three ids and the source needed to save a resume purchase. Each String goes out as
     * given, and the reply reaches mHandler.
     */
    public static void sendPostGmjlBc(NetUtil mNetUtil, Handler mHandler, Context context, String grjlId, String jlly,
                                      String yhId, String tdjlId) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("grjl_id", grjlId);
        requestParams.addBodyParameter("jlly", jlly);
        requestParams.addBodyParameter("yh_id", yhId);
        requestParams.addBodyParameter("tdjl_id", tdjlId);
        requestParams.setUri(URLConfig.BASE_URL + postGmjlBcUrl);
        mNetUtil.sendPost(mHandler, requestParams, context);
    }
    
    /**
     * Posts tdjl_id and jlly to the bhsXg path. These are the same two keys sendPostGmjlBc sends
     * among its four.
     */
    public static void sendPostBhsXg(NetUtil mNetUtil, Handler mHandler, Context context, String tdjlId, String jlly) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("jlly", jlly);
        requestParams.addBodyParameter("tdjl_id", tdjlId);
        requestParams.setUri(URLConfig.BASE_URL + postBhsXgUrl);
        mNetUtil.sendPost(mHandler, requestParams, context);
    }
    
    /**
     * Home-page information query with no parameters.
     */
    public static void sendGetSyCx(NetUtil mNetUtil, Handler mHandler, Context context) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUri(URLConfig.BASE_URL + getSyCxUrl);
        mNetUtil.sendGet(mHandler, requestParams, context);
    }
    
    /**
     * The version query uses URLConfig.BASE_IP, like logout. It always sends bblx as the fixed
     * string "40", whatever the caller does.
     */
    public static void sendGetBbxxCx(NetUtil mNetUtil, Handler mHandler, Context context) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUri(URLConfig.BASE_IP + getBbxxCxUrl);
        requestParams.addBodyParameter("bblx", "40");
        mNetUtil.sendGet(mHandler, requestParams, context);
    }
    
    //修改职位模板
    public static void sendPostZwmbXg(NetUtil mNetUtil, Handler mHandler, Context context) {
        // Posts to the template-modify path with no body parameters, so the request carries only
        // its URI.
        RequestParams requestParams = new RequestParams();
        requestParams.setUri(URLConfig.BASE_URL + postZwmbXgUrl);
        mNetUtil.sendPost(mHandler, requestParams, context);
    }
    
    /**
     * 职位模板查询
     *
     * @param mNetUtil
     * @param mHandler
     * @param context
     * @param zwmc     职位名称(未作为参数发送)
     */
    public static void sendGetZwmbCx(NetUtil mNetUtil, Handler mHandler, Context context, String zwmc) {
        // Requests page 1 with a page size of 1000, so any template list of up to 1000 entries
        // comes back in a single reply.
        RequestParams requestParams = new RequestParams();
        requestParams.setUri(URLConfig.BASE_URL + getZwmbCxUrl);
        requestParams.addBodyParameter("pageNum", "1");
        requestParams.addBodyParameter("pageSize", "1000");
        mNetUtil.sendGet(mHandler, requestParams, context);
    }
    
    /**
     * 职位模板详情查询
     *
     * @param mNetUtil
     * @param mHandler
     * @param context
     * @param dwzwmbId 单位职位模板id
     */
    public static void sendGetZwmbxqCx(NetUtil mNetUtil, Handler mHandler, Context context, String dwzwmbId) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUri(URLConfig.BASE_URL + getZwmbxqCxUrl);
        // The template id goes out under the singular key dwzwmb_id, while the delete and publish
        // calls use the array key dwzwmb_ids.
        requestParams.addBodyParameter("dwzwmb_id", dwzwmbId);
        mNetUtil.sendGet(mHandler, requestParams, context);
    }
    
    /**
     * 职位模板删除
     *
     * @param mNetUtil
     * @param mHandler
     * @param context
     * @param dwzwmb_ids 单位职位模板ID集合
     */
    public static void sendPostZwmbSc(NetUtil mNetUtil, Handler mHandler, Context context, String[] dwzwmb_ids) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUri(URLConfig.BASE_URL + postZwmbScUrl);
        // The id array goes through addParameter, while the other methods use addBodyParameter for
        // single String values.
        requestParams.addParameter("dwzwmb_ids", dwzwmb_ids);//参数数组
        mNetUtil.sendPost(mHandler, requestParams, context);
    }
    
    /**
     * 职位模板发布保存
     *
     * @param mNetUtil
     * @param mHandler
     * @param context
     * @param zphrq      招聘会日期
     * @param zplx       招聘类型
     * @param zph_id     招聘会ID
     * @param sfjxi      是否继续招聘
     * @param dwzwmb_ids 参数id数组
     * @param zwmcs      参数名称数组
     */
    public static void sendPostZwmbfbBc(NetUtil mNetUtil, Handler mHandler, Context context, String zphrq, String zplx, String zph_id, String sfjxi, String[] dwzwmb_ids, String[] zwmcs) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUri(URLConfig.BASE_URL + postZwmbfbBcUrl);
        // The two arrays are added independently. Nothing here checks that dwzwmb_ids and zwmcs
        // have the same length or that either is non-null.
        requestParams.addParameter("dwzwmb_ids", dwzwmb_ids);//参数数组
        requestParams.addParameter("zwmcs", zwmcs);//参数数组
        // The four scalar fields follow the arrays and use addBodyParameter like the rest of the
        // class.
        requestParams.addBodyParameter("zplx", zplx);
        requestParams.addBodyParameter("zph_id", zph_id);
        requestParams.addBodyParameter("zphrq", zphrq);
        requestParams.addBodyParameter("sfjxi", sfjxi);
        mNetUtil.sendPost(mHandler, requestParams, context);
    }
    
    
    /**
     * Callbacks for replies routed through NetHandler or NetHandler2. netEnd runs first for every
     * message, before any field is checked. success runs only when state is success and returnCode
     * is "1"; error runs only when returnCode is "-1".
     */
    public interface MyResponse {
        void netEnd(JSONObject response);
        
        void success(JSONObject jsonObject);
        
        void error(JSONObject response);
    }
    
    /**
     * Returns a Handler bound to the main looper, so handleMessage, every MyResponse callback and
     * every toast run on the UI thread, whichever thread sends the message. Unlike NetHandler2, it
     * checks returnData.executeResult before looking at returnCode.
     */
    public static Handler NetHandler(final Context context, final MyResponse myResponse) {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // msg.obj must be a non-null JSONObject. Any other type throws ClassCastException
                // here, and null throws NullPointerException at the state check after netEnd has
                // already run.
                JSONObject res = (JSONObject) msg.obj;
                myResponse.netEnd(res);
                //判断前台接收到相应,如果没有就返回错误,有的话就接续向下执行
                if (res.optString("state").equalsIgnoreCase("success")) {
                    String returnCode = res.optString("returnCode");
                    try {
                        // For example, returnData {executeResult:"0", message:"m"} toasts "m" and
                        // returns without calling success or error. If returnData, executeResult
                        // or, in the "0" case, message is missing, a JSONException is thrown and
                        // printed, and the returnCode check below still runs.
                        String executeResult = res.getJSONObject("returnData").getString("executeResult");
                        if (executeResult.equalsIgnoreCase("0")) {
                            ToastUtils.showToast(context, res.getJSONObject("returnData").getString
                                    ("message"));
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Any returnCode other than "1", including a missing one (optString gives ""),
                    // shows returnMsg and returns here, and "-1" also calls myResponse.error first.
                    // So myResponse.success is called only when returnCode is "1".
                    if (!returnCode.equalsIgnoreCase("1")) {
                        ToastUtils.showToast(context, res.optString("returnMsg"));
                        if (returnCode.equalsIgnoreCase("-1")) {
                            myResponse.error(res);
                        }
                        return;
                    }
                    
                    switch (returnCode) {
                        case "1":
                            myResponse.success(res);
                            break;
                        case "-1":
                            myResponse.error(res);
                            break;
                        
                        case "-2":
                            break;
                        
                        case "-3":
                            break;
                        
                        case "-5":
                            break;
                        
                        case "-9":
                            break;
                        case "-10":
                            break;
                    }
                } else {
                    // A reply whose state is not success ends here. netEnd has already run, but
                    // neither success nor error is called and no toast is shown.
                    System.out.println("服务器未响应");
                }
            }
        };
    }
    
    /**
     * Uses the same dispatch as NetHandler but skips the returnData.executeResult check. So a
     * reply with executeResult "0" and returnCode "1" still reaches success here.
     */
    public static Handler NetHandler2(final Context context, final MyResponse myResponse) {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Has the same precondition as NetHandler: msg.obj must be a non-null JSONObject.
                JSONObject res = (JSONObject) msg.obj;
                myResponse.netEnd(res);
                //判断前台接收到相应,如果没有就返回错误,有的话就接续向下执行
                if (res.optString("state").equalsIgnoreCase("success")) {
                    String returnCode = res.optString("returnCode");
                    
                    // Any returnCode other than "1" toasts returnMsg and returns, and "-1" also
                    // calls error first. For example, {state:"success", returnCode:"-2"} produces
                    // only the toast.
                    if (!returnCode.equalsIgnoreCase("1")) {
                        ToastUtils.showToast(context, res.optString("returnMsg"));
                        if (returnCode.equalsIgnoreCase("-1")) {
                            myResponse.error(res);
                        }
                        return;
                    }
                    
                    switch (returnCode) {
                        case "1":
                            myResponse.success(res);
                            break;
                        case "-1":
                            myResponse.error(res);
                            break;
                        
                        case "-2":
                            break;
                        
                        case "-3":
                            break;
                        
                        case "-5":
                            break;
                        
                        case "-9":
                            break;
                        case "-10":
                            break;
                    }
                } else {
                    // Non-success states are only printed to standard output. The caller learns of
                    // them through netEnd alone.
                    System.out.println("服务器未响应");
                }
            }
        };
    }
}
