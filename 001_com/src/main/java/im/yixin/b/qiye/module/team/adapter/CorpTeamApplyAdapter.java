package im.yixin.b.qiye.module.team.adapter;

import android.content.Context;

import im.yixin.b.qiye.common.ui.adapter.BaseListAdapter;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.module.team.model.CorpTeamApplyModel;

import java.util.List;

/**
 * The corporate teams' join requests; each row's taps go to the action listener.
 */
public class CorpTeamApplyAdapter extends BaseListAdapter<CorpTeamApplyModel> {
    public ApplyActionListener actionListener;

    public CorpTeamApplyAdapter(Context context, List<CorpTeamApplyModel> items, ViewHolderFactory factory) {
        super(context, items, factory);
    }

    /** a row tapped (opens the request) or its agree button tapped */
    public interface ApplyActionListener {
        void onItemClick(CorpTeamApplyModel model);

        void onAgreeApply(CorpTeamApplyModel model);
    }
}
