/*
 * Hosts a React Native screen whose JavaScript root component is registered as RNInnerKyExpress.
 */
package com.torrelia.im.module.business.dev;

import android.os.Bundle;

import com.facebook.react.ReactActivity;

public class DevMainActivity extends ReactActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getMainComponentName() {
        // Must match the component name that the JavaScript bundle registers.
        return "RNInnerKyExpress";
    }
}
