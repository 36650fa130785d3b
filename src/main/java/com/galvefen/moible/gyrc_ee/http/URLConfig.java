/*
 * BASE_IP and BASE_URL are built from IP when the class loads, so reassigning IP later does not
 * update them.
 */
package com.galvefen.moible.gyrc_ee.http;

public class URLConfig {
    //服务器地址（主机:端口），可用系统属性 gyrc.ip 指定
    public static String IP = System.getProperty("gyrc.ip", "127.0.0.1:8090");
    public static String BASE_IP = "http://" + IP + "/";
    //用人单位端接口
    public static String BASE_URL = BASE_IP + "dwapp/";
}
