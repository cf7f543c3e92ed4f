package com.sysarix.kuasheng.im.ui.chat.read.databaase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.sysarix.kuasheng.api.IUserService;
import com.sysarix.kuasheng.common.http.util.EnvironmentUtils;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.func.imsdk.read.MsgReadBean;
import com.sysarix.kuasheng.router.PluginService;

/**
 * Room database holding the read state of sent messages, one file per environment and per
 * employee number (as the collect database does), so each account keeps its own.
 */
@Database(entities = {MsgReadBean.class}, version = 1, exportSchema = false)
public abstract class MsgReadRoomDatabase extends RoomDatabase {

    private static volatile MsgReadRoomDatabase INSTANCE;
    private static String lastEmployeeNumber = "";
    private static final String DB_NAME = "ks_msg_read_room";

    public abstract MsgReadTableDao getMsgReadTableDao();

    /** The database of the logged-in account; rebuilt when the account changes. */
    public synchronized static MsgReadRoomDatabase getDatabase(final Context context) {
        String curEmployeeNumber = PluginService.getService(IUserService.class).getEmployeeNumber();
        if (INSTANCE == null || !String.valueOf(curEmployeeNumber).equals(lastEmployeeNumber)) {
            lastEmployeeNumber = String.valueOf(curEmployeeNumber);
            if (INSTANCE != null) {
                INSTANCE.close();
            }
            String dbName = DB_NAME + "_" + EnvironmentUtils.INSTANCE.getEnvironmentName() + "_" + curEmployeeNumber + ".db";
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), MsgReadRoomDatabase.class, dbName)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
            KyLog.v(new Object[]{"msgReadDatabase", "已读数据库初始化：" + dbName});
        }
        return INSTANCE;
    }
}
