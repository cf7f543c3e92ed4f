/*
 * Plain bean for one conversation's draft: its text, session id, account id and an extension
 * string, all set and read without any checks.
 */
package im.yixin.b.qiye.model.common;

/**
 * 会话草稿
 */
public class SessionDraft {
    private String extension;     //扩展信息
    /**
     * Nothing here ties sessionId to account, so each may be null or differ.
     */
    private String sessionId;
    private String draftContent;
    private String account;       //会话账号id

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getDraftContent() {
        return draftContent;
    }

    public void setDraftContent(String draftContent) {
        this.draftContent = draftContent;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
