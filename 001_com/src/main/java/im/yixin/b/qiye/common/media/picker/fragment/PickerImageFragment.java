/*
 * Shows a grid of photos and reports taps on them to the hosting activity. The grid's adapter is
 * built in onActivityCreated from the photos list and the selection settings held in the public
 * fields, so callers fill those fields before the fragment reaches that point. Taps go out through
 * OnPhotoActionListener, which is taken from the activity it attaches to. syncChooseState copies
 * chosen flags from another list onto the shown photos by image id and refreshes the grid.
 */
package im.yixin.b.qiye.common.media.picker.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.media.picker.adapter.PhotoGridAdapter;
import im.yixin.b.qiye.common.media.picker.model.PhotoInfo;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.List;

public class PickerImageFragment extends TFragment implements AdapterView.OnItemClickListener {

    // data
    public GridView gridView;
    public int selectMode;
    public boolean multiSelect;
    public int maxCount;
    public PhotoGridAdapter adapter;
    public List<PhotoInfo> photos = new ArrayList<>();
    private OnPhotoActionListener listener;

    /**
     * The container id is what TActionBarActivity.addFragments and switchContent read through
     * getContainerId to place this fragment.
     */
    public PickerImageFragment() {
        setContainerId(R.id.picker_photos_fragment);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (listener == null) {
            // The host activity must implement OnPhotoActionListener, or this cast throws
            // ClassCastException; on a later attach the first listener is kept.
            listener = (OnPhotoActionListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nim_picker_images_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        gridView = (GridView) findView(R.id.picker_images_gridview);
        adapter = new PhotoGridAdapter(getActivity(), photos, gridView, multiSelect, maxCount, selectMode);

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    public interface OnPhotoActionListener {
        void onPhotoSelectClick(PhotoInfo photo);

        void onPhotoSingleClick(List<PhotoInfo> photos, int clickIndex);
    }

    public final void syncChooseState(List<PhotoInfo> selectedPhotos) {
        if (selectedPhotos == null) {
            return;
        }
        for (int i = 0; i < selectedPhotos.size(); i++) {
            PhotoInfo selectPhoto = selectedPhotos.get(i);
            int selectId = selectPhoto.getImageId();
            boolean selectChoose = selectPhoto.isChoose();
            // Only the first photo with a matching id is updated, and ids absent from photos are
            // ignored; for example a selected entry with id 7 and choose false unchecks photo 7
            // here.
            for (int j = 0; j < photos.size(); j++) {
                PhotoInfo photo = photos.get(j);
                if (photo.getImageId() == selectId) {
                    photo.setChoose(selectChoose);
                    break;
                }
            }
        }
        // Before onActivityCreated the adapter is null, so only the model changes and the grid
        // picks it up when it is built.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The whole list and the tapped position go to the listener; onPhotoSelectClick is never
        // called from this class.
        listener.onPhotoSingleClick(photos, position);
    }

    @Override
    public void onReceiveRemote(Remote remote) {

    }
}
