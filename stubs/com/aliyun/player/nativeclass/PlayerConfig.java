// Stand-in for the Aliyun player SDK (not served here): player settings (request headers).
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public void setCustomHeaders(String[] headers) { }
}
