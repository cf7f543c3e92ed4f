package im.yixin.qiye.module.barcode;

import android.app.Activity;

import im.yixin.b.qiye.common.content.Remote;

/**
 * What the screens that read codes (camera scan, picture preview) do with the app's answers about a code. The codes
 * open directly (BarcodeScanner.startDecode asks the server nothing), so no answer comes for them here.
 */
public class BarcodeHandler {

    public static void handleRemote(Activity activity, Remote remote, Object extra) {
    }
}
