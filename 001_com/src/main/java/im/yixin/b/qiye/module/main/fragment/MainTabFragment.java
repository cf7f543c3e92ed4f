package im.yixin.b.qiye.module.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.module.main.model.MainTab;

/**
 * Base of a tab of the old main screen: shows the tab's layout (MainTab) and sets it up (onInit) the first time the tab
 * becomes current; onCurrent/onLeave follow the tab host, onCurrentTabClicked a tap on the tab already shown.
 */
public abstract class MainTabFragment extends TFragment {
    private boolean inited;
    private boolean current;

    protected abstract void onInit();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(MainTab.of(getClass()).layoutId, container, false);
    }

    public void onCurrent() {
        current = true;
        if (!inited && getView() != null) {
            inited = true;
            onInit();
        }
    }

    public void onLeave() {
        current = false;
    }

    protected boolean inited() {
        return inited;
    }

    public boolean isCurrent() {
        return current;
    }

    public void onCurrentTabClicked() {
    }
}
