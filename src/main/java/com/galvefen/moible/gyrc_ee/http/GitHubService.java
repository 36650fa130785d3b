/*
 * Declares Retrofit endpoints. Most of them take a full URL through @Url, with parameters passed
 * as a query map or a map body. Calls typed with ResponseBody return the raw response, while the
 * DataBean, ResumeDetailBean and RCSS_Bean results need a converter on the Retrofit instance to be
 * parsed. Only listRepos has a fixed path, rc/rcss/scjlXg, which Retrofit resolves against the
 * base URL; it sends its body as JSON with explicit Content-Type and Accept headers.
 */
package com.galvefen.moible.gyrc_ee.http;

import com.galvefen.moible.gyrc_ee.bean.DataBean;
import com.galvefen.moible.gyrc_ee.bean.RCSS_Bean;
import com.galvefen.moible.gyrc_ee.bean.ResumeDetailBean;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface GitHubService {
    /**
     * get请求:通用的带参get请求
     */
    @GET
    public Call<ResponseBody> lis(@Url String url, @QueryMap HashMap<String, String> parms);

    /**
     * get无参请求:通用get请求
     *
     * @param url
     * @return
     */
    @GET
    public Call<DataBean> listNoParameter(@Url String url);

    /**
     * put请求
     *
     * @return
     */
    @PUT("")
    public Call<ResponseBody> listPut(@Url String url, @Body HashMap<String, String> parmsBody);

    /**
     * @param jsonBody
     * @return
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("rc/rcss/scjlXg")
    Call<ResponseBody> listRepos(@Body RequestBody jsonBody);


    /**
     * get请求(简历详情)
     */
    @GET
    Call<ResumeDetailBean> listResumeDeatil(@Url String url, @QueryMap HashMap<String, String> parms);


    /**
     * 人才搜索
     */
    @GET
    Call<RCSS_Bean> listTalentsSearch(@Url String url, @QueryMap HashMap<String, String> parms);
}
