/*
 * Shows the face registration guide layout under an action bar with an empty title; the guide sets
 * up no views, events or data of its own.
 */
package com.torrelia.im.module.business.face;

import android.os.Bundle;

import com.torrelia.im.R;
import com.torrelia.im.base.BaseActivity;

/*
 * @describe 人脸注册引导
 */
public class FaceRegisterGuideActivity extends BaseActivity {
    @Override
    protected int setView() {
        return R.layout.activity_face_register_guide;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initActionBar("", null);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void loadData() {

    }
}
