package com.torrelia.workcircle.utils;

import com.torrelia.workcircle.bean.VisiblePersonnelLabelMember;

import java.util.Comparator;

/**
 * Orders label members by their index letter ('#' last) and then by the pinyin of their name.
 */
public class MemberComparator implements Comparator<VisiblePersonnelLabelMember> {
    @Override
    public int compare(VisiblePersonnelLabelMember o1, VisiblePersonnelLabelMember o2) {
        String s1 = o1.getMSortStr() == null ? "#" : o1.getMSortStr();
        String s2 = o2.getMSortStr() == null ? "#" : o2.getMSortStr();
        if (s1.equals("#") && !s2.equals("#")) {
            return 1;
        }
        if (s2.equals("#") && !s1.equals("#")) {
            return -1;
        }
        int c = s1.compareTo(s2);
        if (c != 0) {
            return c;
        }
        String p1 = o1.getPinYingName() == null ? "" : o1.getPinYingName();
        String p2 = o2.getPinYingName() == null ? "" : o2.getPinYingName();
        return p1.compareTo(p2);
    }
}
