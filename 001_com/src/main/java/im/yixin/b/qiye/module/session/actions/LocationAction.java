/*
 * Sends a chosen location as a chat message. onClick checks the location permissions, then opens
 * LocationSendActivity for a result with makeRequestCode(8). The picked PoiItem returns in
 * onActivityResult under code 8 and becomes a location message built from its latitude, longitude
 * and title. If permission had to be requested first, the host must forward the answer to
 * onRequestPermissionsResult.
 */
package im.yixin.b.qiye.module.session.actions;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.amap.api.services.core.PoiItem;
import com.torrelia.im.module.business.sendlocation.LocationSendActivity;
import com.netease.nimlib.sdk.msg.MessageBuilder;

import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.qiye.R;

public class LocationAction extends BaseAction {

    public LocationAction() {
        super(R.drawable.message_action_location_selector, R.string.input_panel_location);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 8:
                // The picker returns its selection as a parcelable under the "location" extra.
                PoiItem poiInfo = (PoiItem) data.getParcelableExtra("location");
                sendMessage(MessageBuilder.createLocationMessage(getAccount(), getSessionType(),
                        poiInfo.getLatLonPoint().getLatitude(),
                        poiInfo.getLatLonPoint().getLongitude(),
                        poiInfo.getTitle()));
                break;
        }
    }

    @Override
    public void onClick() {
        int ret1 = ActivityCompat.checkSelfPermission(getContainer().activity,
                Manifest.permission.ACCESS_FINE_LOCATION);
        int ret2 = ActivityCompat.checkSelfPermission(getContainer().activity,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // A request is made only when both are denied; holding either fine or coarse location is
        // enough to open the picker. The request uses code 5.
        if (ret1 == PackageManager.PERMISSION_DENIED &&
                ret2 == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(getContainer().activity,
                    new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    5);
            return;
        }
        Intent intent = new Intent(getActivity(), LocationSendActivity.class);
        getActivity().startActivityForResult(intent, makeRequestCode(8));
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0) {
            // Only the first entry, which belongs to ACCESS_FINE_LOCATION in the request above, is
            // checked before the picker is opened.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(getActivity(), LocationSendActivity.class);
                getActivity().startActivityForResult(intent, makeRequestCode(8));
                return;
            }
        }

        // Any other answer, including an empty result array, shows a dialog asking the user to
        // enable location permission.
        ConfirmDialog.show(getActivity(),
                R.string.permission_dialog_title,
                R.string.open_location_permission,
                R.string.login_kickout_ok,
                true,
                null);
    }
}
