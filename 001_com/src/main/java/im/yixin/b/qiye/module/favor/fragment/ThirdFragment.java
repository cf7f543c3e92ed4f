package im.yixin.b.qiye.module.favor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.module.favor.helper.FavorHelper;
import im.yixin.b.qiye.module.favor.model.FavorModel;
import im.yixin.b.qiye.network.http.res.AppAideInfo;
import im.yixin.qiye.R;

/**
 * Shows a favorited third-party card: its head title and content, as its row in the list does.
 */
public class ThirdFragment extends TFragment {

    public static ThirdFragment newInstance(FavorModel favorInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_FAVOR", favorInfo);
        ThirdFragment thirdFragment = new ThirdFragment();
        thirdFragment.setArguments(bundle);
        return thirdFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_third_favor, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppAideInfo aideInfo = (AppAideInfo) FavorHelper.getAttach((FavorModel) getArguments().getSerializable("EXTRA_FAVOR"));
        if (aideInfo != null) {
            ((TextView) findView(R.id.title)).setText(aideInfo.getHeadTitle());
            ((TextView) findView(R.id.content)).setText(aideInfo.getContent());
        }
    }

    @Override
    public void onReceiveRemote(Remote data) {

    }
}
