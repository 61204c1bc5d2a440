/*
 * Class with no fields, so its instances hold no settings.
 */
package com.hpplay.sdk.source.bean;

public class BrowseParam {
}
