package im.yixin.b.qiye.module.contact.search;

import com.netease.nimlib.sdk.team.model.Team;

import im.yixin.b.qiye.common.search.SearchQuery;
import im.yixin.b.qiye.module.contact.model.Contact;

/**
 * Whether a search hits a contact, and how well: the weight is smaller the better the hit (the name shown, the
 * person's own name, the job number, the mobile, the email, each better from its start than inside); -1 is no hit.
 */
public class ContactSearch {

    /** Where a hit lies in the text shown: {@code range} is its start and its end (exclusive). */
    public static class HitInfo {
        public String text;
        public int[] range;
    }

    public static int hitContacts(Contact contact, SearchQuery query) {
        if (contact == null || query == null || query.keyword == null) {
            return -1;
        }
        String[] fields = {contact.getName(), contact.getRealName(), contact.getJobNo(), contact.getMobile(),
                contact.getEmail()};
        for (int i = 0; i < fields.length; i++) {
            String field = fields[i] == null ? null : fields[i].toLowerCase();
            if (field == null || field.isEmpty()) {
                continue;
            }
            int at = field.indexOf(query.keyword);
            if (at >= 0) {
                return i * 2 + (at == 0 ? 0 : 1);
            }
        }
        return -1;
    }

    /** Whether the search hits a team's name. */
    public static boolean hitTeam(Team team, SearchQuery query) {
        if (team == null || team.getName() == null || query == null || query.keyword == null) {
            return false;
        }
        return team.getName().toLowerCase().contains(query.keyword);
    }
}
