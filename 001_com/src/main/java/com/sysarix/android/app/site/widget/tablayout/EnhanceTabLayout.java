package com.sysarix.android.app.site.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;
import com.sysarix.android.app.site.databinding.EnhanceTabLayoutBinding;
import com.sysarix.android.app.site.databinding.TabItemLayoutBinding;

/**
 * A TabLayout whose tabs are text with an indicator bar under the selected one
 * (enhance_tab_layout, tab_item_layout).
 */
public class EnhanceTabLayout extends FrameLayout {
    private final TabLayout tabLayout;

    public EnhanceTabLayout(Context context) {
        this(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        EnhanceTabLayoutBinding binding = EnhanceTabLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        tabLayout = binding.enhanceTabView;
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mark(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                mark(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void mark(TabLayout.Tab tab, boolean selected) {
        if (tab.getCustomView() == null) {
            return;
        }
        TabItemLayoutBinding item = TabItemLayoutBinding.bind(tab.getCustomView());
        item.tabItemText.setSelected(selected);
        item.tabItemIndicator.setVisibility(selected ? VISIBLE : INVISIBLE);
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public void addTab(String title) {
        TabItemLayoutBinding item = TabItemLayoutBinding.inflate(LayoutInflater.from(getContext()), tabLayout, false);
        item.tabItemText.setText(title);
        TabLayout.Tab tab = tabLayout.newTab().setCustomView(item.getRoot());
        boolean first = tabLayout.getTabCount() == 0;
        tabLayout.addTab(tab);
        item.tabItemText.setSelected(first);
        item.tabItemIndicator.setVisibility(first ? VISIBLE : INVISIBLE);
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }
}
