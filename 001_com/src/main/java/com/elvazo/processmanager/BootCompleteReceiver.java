/*
 * Starts the background service's "boot_complete" action for every broadcast it receives, without
 * checking the intent's action.
 */
package com.elvazo.processmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootCompleteReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
      BackgroundIntentService.startAction(context, "boot_complete");
  }
}
