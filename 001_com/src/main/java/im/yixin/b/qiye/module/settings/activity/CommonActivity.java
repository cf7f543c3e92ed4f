/*
 * Shows the common settings screen, which has a clear-cache row and a switch stored in
 * preferences. Confirming the clear-cache dialog shows a loading dialog and deletes three cache
 * folders from StorageUtil. The sizes FileUtil returns are summed and shown as a toast or as a
 * megabyte dialog. The switch starts from FNPreferences.URGE and writes each change back to it.
 */
package im.yixin.b.qiye.module.settings.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.ui.views.widget.SwitchButton;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.app.qiye.common.util.file.FileUtil;
import im.yixin.biz.qiye.common.util.storage.StorageUtil;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.qiye.R;

public class CommonActivity extends TActionBarActivity {

    /**
     * Holds the views of the single clear-cache row set up in onCreate.
     */
    SettingItemHolder item;

    /**
     * May stay null when the layout has no view with this id; onCreate checks for that.
     */
    SwitchButton urgeSwitch;

    public static void start(Context context) {
        Intent intent = new Intent(context, CommonActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        setTitle(R.string.settings_common);

        // The row's child views are looked up inside this row only, so other rows in the layout
        // can reuse the same child ids.
        item = new SettingItemHolder(findViewById(R.id.item_setting_common_1));

        item.arrowIcon.setVisibility(View.VISIBLE);
        item.toggle.setVisibility(View.GONE);
        item.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached only to the clear-cache row, so this is the only id
                // that reaches the switch.
                switch (v.getId()){
                    case R.id.item_setting_common_1:
                        ConfirmDialog.create(CommonActivity.this, getString(R.string.setting_clean_session_title), getString(R.string.setting_clean_session_msg), getString(R.string.setting_clean_session_ok), getString(R.string.setting_clean_session_cancel), true, new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void doOkAction() {
                                // Taps outside cannot close the loading dialog while the deletion
                                // runs.
                                LoadingDialog.show(CommonActivity.this, CommonActivity.this.getString(R.string.setting_clean_session_doing), false, null).setCanceledOnTouchOutside(false);

                                String cachePath = StorageUtil.getCachePath();
                                String RPG_cachePath = StorageUtil.getRpgCachePath();

                                // The data cache is deleted first, then the RPG cache, then the
                                // general cache; each call returns a size that is added to the
                                // total.
                                float cacheSize = FileUtil.deleteFilesAndGetSize(StorageUtil.getDataCachePath());

                                float RPG_cacheSize = FileUtil.deleteFilesAndGetSize(RPG_cachePath);

                                float totalSize_cache = RPG_cacheSize + cacheSize + FileUtil.deleteFilesAndGetSize(cachePath);

                                LoadingDialog.dismiss();

                                // The total is treated as bytes and divided by 1,048,576; for
                                // example, 3,145,728 gives 3.0.
                                float size_cache = totalSize_cache / (1024 * 1024);

                                // Totals under 0.1 MB, which is about 104,858 bytes, only show a
                                // toast instead of a size.
                                if (size_cache < 0.1) {
                                    ToastUtil.show(CommonActivity.this, R.string.setting_clean_session_over);
                                } else {
                                    // Rounds to one decimal, so 2.46 becomes "2.5" and then
                                    // "2.5MB".
                                    String s = String.format("%.1f", size_cache);
                                    String size = String.valueOf(s + "MB");
                                    ConfirmDialog.create(CommonActivity.this, CommonActivity.this.getString(R.string.setting_clean_title), CommonActivity.this.getString(R.string.setting_clean_msg, size), CommonActivity.this.getString(R.string.setting_clean_ok), false, null);
                                }
                            }

                            @Override
                            public void doCancelAction() {

                            }
                        }).show();
                        break;
                }
            }
        });
        item.title.setText(getResources().getString(R.string.settings_common_cleancache));
        item.view.setVisibility(View.VISIBLE);

        urgeSwitch = findView(R.id.urge_setting);
        if(urgeSwitch != null){
            // If no value has been stored yet, the switch starts checked.
            urgeSwitch.setChecked(FNPreferences.URGE.getBoolean(true));
            urgeSwitch.listener = new SwitchButton.OnChangedListener() {
                @Override
                public void OnChanged(View v, boolean b) {
                    // Each change is saved before the switch is set, so the stored value follows
                    // every toggle.
                    FNPreferences.URGE.put(b);
                    urgeSwitch.setChecked(b);
                }
            };
        }
    }

    @Override
    public void onReceiveRemote(Remote remote) {

    }

    /**
     * It is an inner class because it needs the activity's resources to set the title colour.
     */
    public final class SettingItemHolder {

        public View view;
        public TextView title;
        public ImageView arrowIcon;
        public SwitchButton toggle;

        /**
         * All fields are found under the given view; a row without an item_title child would fail
         * on the colour call.
         */
        public SettingItemHolder(View view) {
            this.view = view;
            title = view.findViewById(R.id.item_title);
            title.setTextColor(getResources().getColor(R.color.color_black_111111));
            arrowIcon = view.findViewById(R.id.iv_right);
            toggle = view.findViewById(R.id.setting_item_toggle);
        }

    }
}
