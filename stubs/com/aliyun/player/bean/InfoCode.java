// Stand-in for the Aliyun player SDK (not served here): kinds of info the player reports.
package com.aliyun.player.bean;

public enum InfoCode { CurrentPosition }
