// Stand-in for the AMap (Gaode) SDK AmapRouteActivity (not served on Maven Central), only the members the app calls.
package com.amap.api.navi;

import android.app.Activity;

public class AmapRouteActivity extends Activity {
}
