// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud.ui, not served): the SDK's listening dialog.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechRecognizer;

public class RecognizerDialog extends Dialog {
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        // The dialog listens through a recognizer of its own, whose start-up the listener hears.
        SpeechRecognizer.createRecognizer(context, initListener);
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public boolean destroy() {
        listener = null;
        return true;
    }
}
