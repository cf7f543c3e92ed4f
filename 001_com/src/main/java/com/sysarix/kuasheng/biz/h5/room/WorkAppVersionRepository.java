package com.sysarix.kuasheng.biz.h5.room;

import java.util.Collections;
import java.util.List;

/** The downloaded web-app versions kept in WorkAppRoomDatabase, as WorkAppCleanManager uses them. */
public class WorkAppVersionRepository {

    private WorkAppVersionItemData dao() {
        return WorkAppRoomDatabase.getDatabase().getWorkAppVersionItemData();
    }

    /** Versions neither in use nor newly downloaded, newest first, at most limit of them. */
    public List<WorkAppVersionItem> queryUselessList(int limit) {
        return dao().query(1, limit);
    }

    public WorkAppVersionItem query(int appId, String versionNumber) {
        return dao().query(appId, versionNumber);
    }

    public List<WorkAppVersionItem> queryAllVersion() {
        return dao().query();
    }

    public void insert(WorkAppVersionItem item) {
        if (item != null) {
            dao().inserts(Collections.singletonList(item));
        }
    }

    public void delect(int appId, String versionNumber) {
        dao().delect(appId, versionNumber);
    }

    public void resetNewDownloadVersion(Integer appId, String exceptVersionNumber) {
        if (appId != null) {
            dao().resetNewDownloadVersion(appId, exceptVersionNumber);
        }
    }

    public void resetInUseVersion(Integer appId, String exceptVersionNumber) {
        if (appId != null) {
            dao().resetInUseVersion(appId, exceptVersionNumber);
        }
    }

    public void delectAll() {
        dao().delectAll();
    }
}
