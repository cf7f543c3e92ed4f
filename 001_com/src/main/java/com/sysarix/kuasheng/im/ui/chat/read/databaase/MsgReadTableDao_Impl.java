package com.sysarix.kuasheng.im.ui.chat.read.databaase;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sysarix.kuasheng.func.imsdk.read.MsgReadBean;
import com.sysarix.kuasheng.func.imsdk.read.MsgReadConverter;

import java.util.Collections;
import java.util.List;

/**
 * The msg_read_table DAO as Room's processor writes it: the @-user list is stored as JSON through
 * MsgReadConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MsgReadTableDao_Impl implements MsgReadTableDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<MsgReadBean> __insertionAdapterOfMsgReadBean;

    private final MsgReadConverter __msgReadConverter = new MsgReadConverter();

    public MsgReadTableDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMsgReadBean = new EntityInsertionAdapter<MsgReadBean>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `msg_read_table` (`msgId`,`readCount`,`isAllReadFlag`,`atUsrList`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MsgReadBean value) {
                stmt.bindLong(1, value.getMsgId());
                stmt.bindLong(2, value.getReadCount());
                stmt.bindLong(3, value.isAllReadFlag() ? 1 : 0);
                final String _tmp = __msgReadConverter.objectToString(value.getAtUsrList());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
            }
        };
    }

    @Override
    public void insertItem(final MsgReadBean bean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMsgReadBean.insert(bean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public MsgReadBean findMsgReadDataById(final long msgId) {
        final String _sql = "SELECT * FROM msg_read_table WHERE msgId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, msgId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
            final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readCount");
            final int _cursorIndexOfIsAllReadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllReadFlag");
            final int _cursorIndexOfAtUsrList = CursorUtil.getColumnIndexOrThrow(_cursor, "atUsrList");
            final MsgReadBean _result;
            if (_cursor.moveToFirst()) {
                _result = new MsgReadBean();
                _result.setMsgId(_cursor.getLong(_cursorIndexOfMsgId));
                _result.setReadCount(_cursor.getInt(_cursorIndexOfReadCount));
                _result.setAllReadFlag(_cursor.getInt(_cursorIndexOfIsAllReadFlag) != 0);
                final String _tmp = _cursor.isNull(_cursorIndexOfAtUsrList) ? null : _cursor.getString(_cursorIndexOfAtUsrList);
                final List<MsgReadBean.AtUser> _list = _tmp == null ? null : __msgReadConverter.stringToObject(_tmp);
                _result.setAtUsrList(_list == null ? new java.util.ArrayList<MsgReadBean.AtUser>() : _list);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
