/*
 * Opens ServiceAgreementActivity from the launch screen with a fixed tag extra, leaving the launch
 * flow untouched.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.view.View;

class PermissionPrivacyClickListener implements View.OnClickListener {
    final LaunchActivity activity;

    PermissionPrivacyClickListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ServiceAgreementActivity.class);
        intent.putExtra("tag", "隐私协议");
        activity.startActivity(intent);
    }
}
