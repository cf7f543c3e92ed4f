package com.torrelia.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSON;
import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.db.model.AppModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The older app's installed React Native modules, one row per module id (the AppModel table of
 * AppDatabase; DBFlow, which the models are declared for, is not in this build, so the rows are
 * kept with SQLite, each model as JSON beside its pinned flag).
 */
public class AppDbManager {
    private static AppDbManager instance;

    private final SQLiteOpenHelper helper;

    private AppDbManager(Context context) {
        helper = new SQLiteOpenHelper(context, "AppDatabase.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE AppModel (moduleId TEXT PRIMARY KEY, isTop INTEGER, model TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized AppDbManager getInstance() {
        if (instance == null) {
            instance = new AppDbManager(KyeApplication.getInstance());
        }
        return instance;
    }

    /**
     * @return the installed module of that id, or null
     */
    public AppModel getAppModel(String moduleId) {
        try (Cursor cursor = helper.getReadableDatabase().query("AppModel", new String[]{"model"},
                "moduleId = ?", new String[]{moduleId}, null, null, null)) {
            return cursor.moveToFirst() ? JSON.parseObject(cursor.getString(0), AppModel.class) : null;
        }
    }

    /**
     * Stores the module (replacing the one of its id) with its pinned flag.
     */
    public void saveAppModel(AppModel appModel, int isTop) {
        appModel.setIsTop(isTop);
        ContentValues values = new ContentValues();
        values.put("moduleId", appModel.getModuleId());
        values.put("isTop", isTop);
        values.put("model", JSON.toJSONString(appModel));
        helper.getWritableDatabase().insertWithOnConflict("AppModel", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * @return the installed modules of that set (their pinned flag: 1 the common set, 0 the set in
     * use), in the order they were installed
     */
    public List<AppModel> getAppModelsByClassify(int isTop) {
        List<AppModel> appModels = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query("AppModel", new String[]{"model"},
                "isTop = ?", new String[]{String.valueOf(isTop)}, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                appModels.add(JSON.parseObject(cursor.getString(0), AppModel.class));
            }
        }
        return appModels;
    }

    /**
     * Removes the installed module of that id.
     *
     * @return whether there was one
     */
    public boolean deleteAppModel(String moduleId) {
        return helper.getWritableDatabase().delete("AppModel", "moduleId = ?", new String[]{moduleId}) > 0;
    }
}
