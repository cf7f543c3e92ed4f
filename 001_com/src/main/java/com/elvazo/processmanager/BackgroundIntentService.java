/*
 * Runs named actions on the IntentService worker thread. startAction packs an action string into
 * an explicit intent for this service, and onHandleIntent dispatches on it. Only "boot_complete"
 * is handled, by running BootTask and then showing a toast.
 */
package com.elvazo.processmanager;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public class BackgroundIntentService extends IntentService {
  public BackgroundIntentService() {
      super("BackgroundIntentService");
  }

  @Override
  protected void onHandleIntent(Intent intent) {
      final String action = intent.getAction();

      // Null or empty actions are dropped here, and unrecognised actions fall through without
      // doing anything.
      if (action == null || action.equals(""))
          return;

      if (action.equals("boot_complete")) {
          BootTask.INSTANCE.run("");
          Application.toast(this, "This toast will self-destruct in five seconds");
      }
  }

  public static void startAction(Context context, String action) {
      if (context == null || action.equals(""))
          return;

      Intent intent = new Intent(context, BackgroundIntentService.class);
      intent.setAction(action);
      context.startService(intent);
  }
}
