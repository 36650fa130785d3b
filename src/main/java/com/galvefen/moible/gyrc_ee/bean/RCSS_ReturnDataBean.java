/*
 * Serializable Gson target holding message and executeResult strings and an rclb list of RclbBean.
 * A missing rclb key leaves the list null. Java serialization of an instance also needs every list
 * element to be serializable, otherwise it throws.
 */
package com.galvefen.moible.gyrc_ee.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RCSS_ReturnDataBean implements Serializable {

    @SerializedName("message")
    private String message;
    @SerializedName("executeResult")
    private String executeResult;
    @SerializedName("rclb")
    private List<RclbBean> rclb;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExecuteResult() {
        return executeResult;
    }

    public void setExecuteResult(String executeResult) {
        this.executeResult = executeResult;
    }

    public List<RclbBean> getRclb() {
        return rclb;
    }

    public void setRclb(List<RclbBean> rclb) {
        this.rclb = rclb;
    }


}
