/*
 * An empty class with no members.
 */
package com.tencent.smtt.export.external.extension.info;

public class WebViewInfo {
}
