/*
 * Scanner screen that hands each decoded code back to its caller. The text goes into the
 * "scan_result" extra, the result code is set to 1000, and the activity finishes. Remote events go
 * to the parent class first, then to BarcodeHandler.
 */
package com.torrelia.im.module.business.scan;

import android.content.Intent;
import android.os.Bundle;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.qiye.module.barcode.BarcodeHandler;
import im.yixin.qiye.module.barcode.CaptureQRCodeActivity;

/**
 * Description: 功能---扫一扫二维码，条形码界面
 */

public class KyeCaptureQrCodeActivity extends CaptureQRCodeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void onCaptureResult(String result) {
        Intent i = new Intent();
        i.putExtra("scan_result", result);
        setResult(1000, i);
        finish();
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        super.onReceiveRemote(remote);
        BarcodeHandler.handleRemote(this, remote, null);
    }
}
