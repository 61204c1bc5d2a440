// Stand-in for Umeng share (not served here): share targets.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { WEIXIN }
