package im.yixin.b.qiye.module.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.module.main.model.MainTab;
import im.yixin.qiye.R;

/**
 * The old main screen's content: the tabs of MainTab over a bar of their titles. tabHost switches between them and tells
 * onTabChangedListener.
 */
public class HomeFragment extends TFragment {

    public interface OnTabChangedListener {
        void onTabChanged(int position);
    }

    public OnTabChangedListener onTabChangedListener;

    public final TabHost tabHost = new TabHost();

    private final MainTabFragment[] fragments = new MainTabFragment[MainTab.values().length];

    public HomeFragment() {
        setContainerId(R.id.root);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_home_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayout bar = findView(R.id.main_tab_bar);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (MainTab tab : MainTab.values()) {
            final int position = tab.ordinal();
            try {
                fragments[position] = tab.clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            fragments[position].setContainerId(tab.fragmentId);
            transaction.add(tab.fragmentId, fragments[position]);
            TextView title = (TextView) bar.getChildAt(position);
            title.setText(tab.titleId);
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tabHost.switchTab(position);
                }
            });
        }
        transaction.commitNowAllowingStateLoss();
        tabHost.switchTab(0);
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }

    /** Shows one tab and hides the others; a tap on the tab already shown goes to that tab. */
    public class TabHost {
        private int current = -1;

        public void switchTab(int position) {
            if (getView() == null || position < 0 || position >= fragments.length) {
                return;
            }
            if (position == current) {
                fragments[position].onCurrentTabClicked();
                return;
            }
            LinearLayout bar = findView(R.id.main_tab_bar);
            for (MainTab tab : MainTab.values()) {
                boolean selected = tab.ordinal() == position;
                findView(tab.fragmentId).setVisibility(selected ? View.VISIBLE : View.GONE);
                bar.getChildAt(tab.ordinal()).setSelected(selected);
            }
            if (current >= 0) {
                fragments[current].onLeave();
            }
            current = position;
            fragments[position].onCurrent();
            if (onTabChangedListener != null) {
                onTabChangedListener.onTabChanged(position);
            }
        }
    }
}
