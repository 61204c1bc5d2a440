/*
 * Opens ServiceAgreementActivity from the launch screen with the "tag" extra set to 用户协议.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.view.View;

class UserAgreementClickListener implements View.OnClickListener {
    final LaunchActivity activity;

    UserAgreementClickListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ServiceAgreementActivity.class);
        intent.putExtra("tag", "用户协议");
        activity.startActivity(intent);
    }
}
