package com.sysarix.kuasheng.im.ui.chat.read.databaase;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sysarix.kuasheng.func.imsdk.read.MsgReadBean;

/**
 * The stored read state of sent messages (msg_read_table), one row per message id.
 */
@Dao
public interface MsgReadTableDao {

    /** Writes the read state of one message, replacing what was stored for it. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertItem(MsgReadBean bean);

    /** The stored read state of message [msgId], or null when none is stored. */
    @Query("SELECT * FROM msg_read_table WHERE msgId = :msgId")
    MsgReadBean findMsgReadDataById(long msgId);
}
