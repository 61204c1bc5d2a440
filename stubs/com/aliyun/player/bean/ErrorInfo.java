// Stand-in for the Aliyun player SDK (not served here): an error report.
package com.aliyun.player.bean;

public class ErrorInfo {
}
