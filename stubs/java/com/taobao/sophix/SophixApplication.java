// Stand-in for the Sophix hot-fix SDK's stub Application (not served): a plain Application.
package com.taobao.sophix;

import android.app.Application;

public class SophixApplication extends Application {
}
