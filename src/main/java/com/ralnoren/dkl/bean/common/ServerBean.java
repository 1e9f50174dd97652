package com.ralnoren.dkl.bean.common;

/**
 * A server address; port is text holding a number.
 */
public class ServerBean {
    private String serverUrl;
    private String port;

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }
}
