/*
 * Prepares member lists for an alphabetical index. sortMembers looks up each member's IM display
 * name through the IM service, converts it to a spelling with CharacterParser, and takes the first
 * letter as the section, or '#' when that is not a single A–Z letter. It builds a new member
 * object carrying that section, spelling and display name, records the section in the caller's
 * set, and finally sorts the new list with MemberComparator.
 */
package com.torrelia.workcircle.utils;

import android.text.TextUtils;

import com.torrelia.workcircle.bean.ImUserInfo;
import com.torrelia.workcircle.bean.VisiblePersonnelLabelMember;
import com.sysarix.kuasheng.common.kit.util.CharacterParser;
import com.sysarix.kuasheng.common.kit.util.GsonUtils;
import com.sysarix.kuasheng.common.kit.util.StringUtils;
import com.sysarix.kuasheng.module.api.IImKitService;
import com.sysarix.kuasheng.router.PluginService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class SortUtil {

    /**
     * 按拼音排序，并把出现的首字母（非字母为#）放入letters
     */
    public static List<VisiblePersonnelLabelMember> sortMembers(List<VisiblePersonnelLabelMember> members, Set<Character> letters) {
        // The input list is only read; each entry is rebuilt into this new list.
        List<VisiblePersonnelLabelMember> resutls = new ArrayList<>(members.size());
        for (int i = 0; i < members.size(); i++) {
            VisiblePersonnelLabelMember member = members.get(i);
            // The name comes from the IM user record for imUserId, not from the member's employee
            // name.
            String displayNameWithoutMe = getDisplayNameWithoutMe(member.getImUserId());
            String selling = CharacterParser.getInstance().getSelling(displayNameWithoutMe);
            // An empty spelling gives an empty letter, which then falls into the '#' branch below.
            String letter = TextUtils.isEmpty(selling) ? "" : selling.substring(0, 1).toUpperCase();

            VisiblePersonnelLabelMember m;
            // Only one uppercase letter A–Z counts as a section; digits, symbols and empty names
            // all become '#'.
            if (letter.matches("[A-Z]")) {
                m = new VisiblePersonnelLabelMember(letter.toUpperCase(),
                        member.getEmployeeName(),
                        member.getEmployeeNumber(),
                        0,
                        selling,
                        displayNameWithoutMe,
                        member.getDuty(),
                        member.getPicUrl(),
                        member.getImUserId(),
                        member.getOpenId());
                // The caller's Set keeps each section once, however many members share it.
                letters.add(letter.toUpperCase().charAt(0));
            } else {
                m = new VisiblePersonnelLabelMember("#",
                        member.getEmployeeName(),
                        member.getEmployeeNumber(),
                        0,
                        selling,
                        displayNameWithoutMe,
                        member.getDuty(),
                        member.getPicUrl(),
                        member.getImUserId(),
                        member.getOpenId());
                letters.add('#');
            }

            resutls.add(m);
        }

        // Sorting happens only after every member has been rebuilt with its section and spelling.
        Collections.sort(resutls, new MemberComparator());
        return resutls;
    }

    /**
     * Returns the user name from the JSON returned by the IM service, or "" when that JSON is null
     * or empty or parses to null.
     */
    public static String getDisplayNameWithoutMe(long imUserId) {

        String s = PluginService.getService(IImKitService.class).getUser(imUserId);
        String displayName = "";

        if (!StringUtils.isNullOrEmpty(s)) {
            ImUserInfo imUserInfo = GsonUtils.fromJson(s, ImUserInfo.class);
            if (imUserInfo != null) {
                displayName = imUserInfo.getUserName();
            }
        }
        return displayName;
    }
}
