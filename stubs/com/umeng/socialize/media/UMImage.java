// Stand-in for Umeng share (not served here): an image given by URL or by drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {
    public UMImage(Context context, String url) { super(url); }
    public UMImage(Context context, int resId) { super("android.resource://" + context.getPackageName() + "/" + resId); }
}
