package im.yixin.b.qiye.model.dao.db;

/**
 * The older app's databases. BASE is shared by the device; the others belong to the signed-in
 * account and open from its own folder once it is known.
 */
public enum DB {
    BASE("base.db", false),
    CONTACT("contact.db", true),
    FL("fl.db", true),
    CORP_TEAM("corpteam.db", true);

    public final TDatabase tDb;
    public final boolean isAccountDir;

    DB(String name, boolean isAccountDir) {
        this.tDb = new TDatabase(name);
        this.isAccountDir = isAccountDir;
    }
}
