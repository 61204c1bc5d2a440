// Stand-in for the Aliyun player SDK (not served here): player settings (request headers).
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    private String[] customHeaders = new String[0];

    public String[] getCustomHeaders() { return customHeaders; }
    public void setCustomHeaders(String[] headers) { customHeaders = headers; }
}
