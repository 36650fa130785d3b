/*
 * Immutable record of one uploaded image. The constructor fixes all three strings and they can
 * only be read afterwards, so a change needs a new instance.
 */
package com.galvefen.moible.gyrc_ee.bean;

/**
 * 已上传图片：serverPath 服务器路径（sclj），clientName 客户端文件名（khdmc），serverName 服务器文件名（fwdmc）
 */
public class PhotoBean {
    private String serverPath;
    private String clientName;
    private String serverName;

    public PhotoBean(String serverPath, String clientName, String serverName) {
        this.serverPath = serverPath;
        this.clientName = clientName;
        this.serverName = serverName;
    }

    public String getServerPath() {
        return serverPath;
    }

    public String getClientName() {
        return clientName;
    }

    public String getServerName() {
        return serverName;
    }
}
