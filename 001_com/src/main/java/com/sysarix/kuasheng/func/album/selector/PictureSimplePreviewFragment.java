package com.sysarix.kuasheng.func.album.selector;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sysarix.kuasheng.func.album.R;
import com.sysarix.kuasheng.func.album.selector.config.PictureSelectionConfig;
import com.sysarix.kuasheng.func.album.selector.entity.LocalMedia;

/**
 * One picked item shown large over the grid (arguments: "media"); a tap closes it.
 */
public class PictureSimplePreviewFragment extends Fragment {
    public static final String TAG = "PictureSimplePreviewFragment";

    public static PictureSimplePreviewFragment newInstance() {
        PictureSimplePreviewFragment fragment = new PictureSimplePreviewFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ps_fragment_simple_preview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LocalMedia media = getArguments() == null ? null : getArguments().getParcelable("media");
        ImageView image = view.findViewById(R.id.preview_image);
        if (media != null && PictureSelectionConfig.getInstance().imageEngine != null) {
            String url = TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath();
            PictureSelectionConfig.getInstance().imageEngine.loadImage(view.getContext(), url, image);
        }
        view.setOnClickListener(v -> getParentFragmentManager().popBackStack());
    }
}
