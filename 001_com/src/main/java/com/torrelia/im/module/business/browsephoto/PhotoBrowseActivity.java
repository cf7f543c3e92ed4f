/*
 * Photo-browse screen that fills in the BaseActivity hooks: setView supplies the layout, findViews
 * looks up the save icon and initEvent makes this activity its click listener. A click on the save
 * icon builds a list dialog from its own layout and makes it cancelable.
 */
package com.torrelia.im.module.business.browsephoto;

import android.view.View;
import android.widget.ImageView;

import com.torrelia.im.R;
import com.torrelia.im.base.BaseActivity;
import com.torrelia.im.module.widget.dialog.DialogClickListener;
import com.torrelia.im.module.widget.dialog.DialogItemListener;
import com.torrelia.im.module.widget.dialog.ListDialog;

/**
 * <p>图片浏览Activity<p/>
 */
public class PhotoBrowseActivity extends BaseActivity implements View.OnClickListener {

    private ImageView saveImageView;//保存图标

    @Override
    protected int setView() {
        return  R.layout.activity_photo_browse;
    }

    @Override
    protected void findViews() {
        // The save icon comes from activity_photo_browse, the layout returned by setView.
        saveImageView = (ImageView) findViewById(R.id.iv_save_image);
    }

    @Override
    protected void initEvent() {
        //设置保存图片的监听器
        saveImageView.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){

            //保存图片
            case R.id.iv_save_image:
                new DialogClickListener() {};
                //弹出框
                ListDialog selectDialog = ListDialog.create(this, R.layout.layout_select_list_dialog, new DialogItemListener() {
                    @Override
                    public void dialogItemClick(int item) {
                    }
                });
                // The list dialog can be cancelled by the back key and by a touch outside it.
                selectDialog.setCancelable(true);
                selectDialog.setCanceledOnTouchOutside(true);
                break;
        }
    }
}
