/*
 * Holds one process-wide set of maps from a String key to an int array, with separate maps for
 * recent contacts, contacts, duty descriptions, teams, team notes and resigned staff, most of them
 * paired with a Dm or DmName map. Callers reach the single instance through getInstance, then read
 * or swap whole maps through the getters and setters or through the public fields directly. The
 * maps are plain HashMaps with no locking of their own, so callers that write from several threads
 * must coordinate outside this class.
 */
package com.sysarix.kuasheng.biz.search.helper;

import java.util.HashMap;

public class TextSearcherIndexHandler {

    /**
     * Volatile, so the double-checked locking below publishes a fully built instance to every
     * thread after the first creation.
     */
    private static volatile TextSearcherIndexHandler sTextSearcherIndexHandler;

    /**
     * Every field starts as an empty map, so a getter returns null only after a setter has stored
     * null. A setter replaces the reference instead of filling the current map, so code still
     * holding the old map keeps seeing the old contents.
     */
    public HashMap<String, int[]> recentContactsHashMap = new HashMap<>();
    public HashMap<String, int[]> recentContactsDmHashMap = new HashMap<>();
    public HashMap<String, int[]> contactsHashMap = new HashMap<>();
    public HashMap<String, int[]> contactsDmNameHashMap = new HashMap<>();
    /**
     * The dutyDesc and resignedStaff maps have no getter or setter here and are reached only
     * through the public fields.
     */
    public HashMap<String, int[]> dutyDescHashMap = new HashMap<>();
    public HashMap<String, int[]> dutyDescDmNameHashMap = new HashMap<>();
    public HashMap<String, int[]> teamHashMap = new HashMap<>();
    public HashMap<String, int[]> teamNotesHashMap = new HashMap<>();
    public HashMap<String, int[]> teamDmHashMap = new HashMap<>();
    public HashMap<String, int[]> resignedStaffHashMap = new HashMap<>();
    public HashMap<String, int[]> resignedStaffDmNameHashMap = new HashMap<>();

    private TextSearcherIndexHandler() {
    }

    /**
     * Reads the field once without the lock for the common case where the instance already exists.
     * It checks again inside the class lock so two first callers cannot both construct an
     * instance.
     */
    public static TextSearcherIndexHandler getInstance() {
        if (sTextSearcherIndexHandler == null) {
            synchronized (TextSearcherIndexHandler.class) {
                if (sTextSearcherIndexHandler == null) {
                    sTextSearcherIndexHandler = new TextSearcherIndexHandler();
                }
            }
        }
        return sTextSearcherIndexHandler;
    }

    public HashMap<String, int[]> getRecentContactsHashMap() {
        return recentContactsHashMap;
    }

    public void setRecentContactsHashMap(HashMap<String, int[]> recentContactsHashMap) {
        this.recentContactsHashMap = recentContactsHashMap;
    }

    public HashMap<String, int[]> getContactsHashMap() {
        return contactsHashMap;
    }

    public void setContactsHashMap(HashMap<String, int[]> contactsHashMap) {
        this.contactsHashMap = contactsHashMap;
    }

    public HashMap<String, int[]> getTeamHashMap() {
        return teamHashMap;
    }

    public void setTeamHashMap(HashMap<String, int[]> teamHashMap) {
        this.teamHashMap = teamHashMap;
    }

    public HashMap<String, int[]> getRecentContactsDmHashMap() {
        return recentContactsDmHashMap;
    }

    public void setRecentContactsDmHashMap(HashMap<String, int[]> recentContactsDmHashMap) {
        this.recentContactsDmHashMap = recentContactsDmHashMap;
    }

    public HashMap<String, int[]> getContactsDmNameHashMap() {
        return contactsDmNameHashMap;
    }

    public void setContactsDmNameHashMap(HashMap<String, int[]> contactsDmNameHashMap) {
        this.contactsDmNameHashMap = contactsDmNameHashMap;
    }

    public HashMap<String, int[]> getTeamDmHashMap() {
        return teamDmHashMap;
    }

    public void setTeamDmHashMap(HashMap<String, int[]> teamDmHashMap) {
        this.teamDmHashMap = teamDmHashMap;
    }

    public HashMap<String, int[]> getTeamNotesHashMap() {
        return teamNotesHashMap;
    }

    public void setTeamNotesHashMap(HashMap<String, int[]> teamNotesHashMap) {
        this.teamNotesHashMap = teamNotesHashMap;
    }
}
