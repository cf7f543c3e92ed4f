package com.sysarix.kuasheng.func.album.selector.basic;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sysarix.kuasheng.func.album.R;
import com.sysarix.kuasheng.func.album.selector.PictureSelectorFragment;
import com.sysarix.kuasheng.func.album.selector.config.PictureSelectionConfig;

/**
 * Holds the selector's fragment: the gallery grid, or the camera when only the camera was asked for.
 */
public class PictureSelectorSupporterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ps_activity_container);
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        if (config.selectorStyle != null && config.selectorStyle.statusBarColor != 0) {
            getWindow().setStatusBarColor(config.selectorStyle.statusBarColor);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, PictureSelectorFragment.newInstance(), PictureSelectorFragment.TAG)
                    .commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        PictureSelectorFragment fragment = (PictureSelectorFragment) getSupportFragmentManager().findFragmentByTag(PictureSelectorFragment.TAG);
        if (fragment != null) {
            fragment.onExitCancel();
        } else {
            super.onBackPressed();
        }
    }
}
