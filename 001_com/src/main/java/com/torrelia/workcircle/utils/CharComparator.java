package com.torrelia.workcircle.utils;

import java.util.Comparator;

/**
 * Orders the index letters of a member list: A to Z, with '#' (names that start with no letter)
 * last, as the side bar shows them.
 */
public class CharComparator implements Comparator<Character> {
    @Override
    public int compare(Character o1, Character o2) {
        if (o1 == '#' && o2 != '#') {
            return 1;
        }
        if (o2 == '#' && o1 != '#') {
            return -1;
        }
        return o1.compareTo(o2);
    }
}
