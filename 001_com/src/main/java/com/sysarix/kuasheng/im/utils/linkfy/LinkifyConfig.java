package com.sysarix.kuasheng.im.utils.linkfy;

import com.sysarix.kuasheng.func.regular.utils.KvRegularUtils;

import java.util.List;

/**
 * The link rules as last downloaded, and the overlap test for link ranges.
 */
public class LinkifyConfig {

    /** The stored rules (JSON list of regular + actions), as the regular-expression download kept them. */
    public static String getRegularConfigs() {
        return KvRegularUtils.INSTANCE.getRegularInfo();
    }

    /**
     * Where [start, end) stands against the ranges already linked: 1 inside one of them, 2 partly
     * over one, 0 clear of all.
     */
    public static int isIn(List<Integer[]> ranges, int start, int end) {
        int result = 0;
        for (Integer[] range : ranges) {
            if (start >= range[0] && end <= range[1]) {
                return 1;
            }
            if (start < range[1] && end > range[0]) {
                result = 2;
            }
        }
        return result;
    }
}
