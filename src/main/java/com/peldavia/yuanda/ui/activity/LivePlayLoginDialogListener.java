/*
 * Dialog button listener for LivePlayActivity that either opens the sign-in screen or closes the
 * activity, depending on the message the dialog was built with.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

class LivePlayLoginDialogListener implements DialogInterface.OnClickListener { final LivePlayActivity activity;

  final String message;
  LivePlayLoginDialogListener(LivePlayActivity activity, String message) {
    this.activity =  activity;

    this.message = message;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // This is an exact, case-sensitive match, and any other text closes the activity. which is not
    // checked, so every button does the same thing. A null message throws here.
    if(message.equals("Please log in")) {
      Intent intent = new Intent(activity, LoGoSignInActivity.class);
      activity.startActivity(intent);
    } else {
      activity.finish();
    }
  }
}
