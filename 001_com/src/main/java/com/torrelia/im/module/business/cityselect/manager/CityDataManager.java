package com.torrelia.im.module.business.cityselect.manager;

/**
 * The city list's data holder, one for the app.
 */
public class CityDataManager {
    private static CityDataManager instance;

    public static synchronized CityDataManager getInstance() {
        if (instance == null) {
            instance = new CityDataManager();
        }
        return instance;
    }
}
