/*
 * Opens the customer-service web page by starting WebActivity with ApiUrls.customerServiceUrl in
 * its url extra, using the given activity as the launching context.
 */
package com.peldavia.yuanda.utils;

import android.app.Activity;
import android.content.Intent;

import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.ui.activity.WebActivity;

public class CustomerServiceUtils {

    /** Opens the customer-service chat page. */
    public static void open(Activity activity) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", ApiUrls.customerServiceUrl);
        activity.startActivity(intent);
    }
}
