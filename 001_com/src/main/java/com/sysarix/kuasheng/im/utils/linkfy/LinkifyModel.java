package com.sysarix.kuasheng.im.utils.linkfy;

import java.util.List;

/**
 * One downloaded link rule: a regular expression and the actions offered on text it matches.
 */
public class LinkifyModel {
    private String regular;
    private List<ActionsBean> actions;

    public String getRegular() {
        return regular;
    }

    public void setRegular(String regular) {
        this.regular = regular;
    }

    public List<ActionsBean> getActions() {
        return actions;
    }

    public void setActions(List<ActionsBean> actions) {
        this.actions = actions;
    }

    /** An action of a rule: its type, its menu title, and direct == 1 to run it without a menu. */
    public static class ActionsBean {
        private String type;
        private String title;
        private int direct;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getDirect() {
            return direct;
        }

        public void setDirect(int direct) {
            this.direct = direct;
        }
    }
}
