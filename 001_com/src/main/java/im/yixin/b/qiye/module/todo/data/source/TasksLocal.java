/*
 * Reads and writes to-do tasks in the local database through AppDbProvider, always against
 * MatchURI.TASKS. Each public method creates its own AppDbProvider and builds its SQL selection by
 * formatting values straight into a string. It then either walks a Cursor through getTask(Cursor)
 * into Task objects, or turns tasks into ContentValues with getContentValue for batched writes and
 * deletes. Those two mappings are inverses: the label list is stored as one label_id column, and
 * the receiver, done-receiver and copyer id lists as comma-joined text, so both must change
 * together whenever a column is added or renamed.
 */
package im.yixin.b.qiye.module.todo.data.source;

import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import im.yixin.b.qiye.common.util.date.DateFormatUtil;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.dao.AppDbProvider;
import im.yixin.b.qiye.model.dao.DBOperation;
import im.yixin.b.qiye.model.dao.MatchURI;
import im.yixin.b.qiye.model.dao.table.CommonTableHelper;
import im.yixin.b.qiye.module.todo.SystemLabelType;
import im.yixin.b.qiye.module.todo.data.Task;

import java.util.ArrayList;
import java.util.List;

public class TasksLocal {
    private static final String TAG = "TasksLocal";

    private TasksLocal() {
    }

    /**
     * 获取任务
     */
    public static Task getTask(long id) {
        AppDbProvider helper = new AppDbProvider();
        // The id goes straight into the selection; for example, id 12 gives "id=12".
        String where = String.format("%s=%d", "id", id);
        Cursor cursor = helper.query(MatchURI.TASKS, null, where, null, null);
        Task task = null;
        if (cursor != null) {
            // If several rows match, each is converted and the last one wins; with no rows or a
            // null cursor the method returns null.
            while (cursor.moveToNext()) {
                task = getTask(cursor);
            }
            cursor.close();
        }
        return task;
    }

    /**
     * 获取标签下满足条件任务
     */
    public static List<Task> getTasks(long labelId) {
        List<Task> tasks = new ArrayList<>();
        AppDbProvider helper = new AppDbProvider();
        String where = getWhere(labelId);
        Cursor cursor = helper.query(MatchURI.TASKS, null, where, null, null);
        // A null cursor yields an empty list rather than null, unlike searchTasks.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Task task = getTask(cursor);
                tasks.add(task);
            }
            cursor.close();
        }
        return tasks;
    }

    /**
     * 获取所有任务
     */
    public static List<Task> getTasks() {
        List<Task> tasks = new ArrayList<>();
        AppDbProvider helper = new AppDbProvider();
        // There is no selection, so rows whose exist() is false come back too;
        // TasksManager.buildCache filters those out itself.
        Cursor cursor = helper.query(MatchURI.TASKS, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Task task = getTask(cursor);
                tasks.add(task);
            }
            cursor.close();
        }
        return tasks;
    }

    /**
     * 拼接查询标签下任务的条件
     */
    private static String getWhere(long labelId) {
        // A status below 2 marks an open task, and 2 or above is what the Completed branch
        // selects; every other branch keeps only open tasks. The date branches compare deadline
        // against DateFormatUtil bounds taken at call time: Today includes both ends, In7Days
        // excludes its end, and OutOfDate also drops deadline 0. Any id matching none of the
        // system label ids is treated as a user label; for example, 42 gives "label_id = 42 and
        // status < 2". TasksManager.getTasks(long) repeats these rules on the cache, so the two
        // must stay in step.
        String where;
        if (labelId == SystemLabelType.All.id) {
            where = String.format("%s < %d", "status", 2);
        } else if (labelId == SystemLabelType.OutOfDate.id) {
            where = String.format("%s > 0 and %s < %d and %s < %d",
                    "deadline",
                    "deadline", DateFormatUtil.getTodayStartTime(),
                    "status", 2);
        } else if (labelId == SystemLabelType.Completed.id) {
            where = String.format("%s >= %d", "status", 2);
        } else if (labelId == SystemLabelType.Today.id) {
            where = String.format("%s >= %d and %s <= %d and %s < %d",
                    "deadline", DateFormatUtil.getTodayStartTime(),
                    "deadline", DateFormatUtil.getTodayEndTime(),
                    "status", 2);
        } else if (labelId == SystemLabelType.In7Days.id) {
            where = String.format("%s >= %d and %s < %d and %s < %d",
                    "deadline", DateFormatUtil.getTodayStartTime(),
                    "deadline", DateFormatUtil.getIn7DaysEndTime(),
                    "status", 2);
        } else {
            where = String.format("%s = %d and %s < %d",
                    "label_id", labelId,
                    "status", 2);
        }
        return where;
    }

    /**
     * 批量插入或替换
     */
    public static void addTasks(@NonNull Task... tasks) {
        AppDbProvider helper = new AppDbProvider();
        // Each task becomes one applyInsertOrReplace operation, and all of them are handed to a
        // single applyBatch call.
        List<DBOperation> dbOperations = new ArrayList<>(tasks.length);
        ContentValues values;
        DBOperation dbOperation;
        for (int i = 0; i < tasks.length; i++) {
            values = getContentValue(tasks[i]);
            dbOperation = helper.applyInsertOrReplace(values);
            dbOperations.add(dbOperation);
        }
        // An empty argument list skips the batch entirely.
        if (dbOperations.size() > 0) {
            try {
                helper.applyBatch(dbOperations, MatchURI.TASKS);
            } catch (OperationApplicationException e) {
                LogUtil.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * 批量更新，替换，删除
     */
    public static void updateTask(@NonNull Task... tasks) {
        AppDbProvider helper = new AppDbProvider();
        List<Long> deleteTaskIds = new ArrayList<>();
        List<Task> insertOrUpdateTasks = new ArrayList<>();
        List<DBOperation> dbOperations = new ArrayList<>(tasks.length);
        ContentValues values;
        DBOperation dbOperation;
        // Tasks are split by exist(): existing ones are written, and the rest are removed by id.
        // For example, ids 4 and 9 with exist() false become one delete, "id in (4,9)".
        for (int i = 0; i < tasks.length; i++) {
            if (tasks[i].exist()) {
                insertOrUpdateTasks.add(tasks[i]);
            } else {
                deleteTaskIds.add(tasks[i].getId());
            }
        }
        // The delete operation is placed ahead of the writes in the batch list.
        if (deleteTaskIds.size() > 0) {
            dbOperation = helper.applyDelete(String.format("%s in (%s)",
                    "id", TextUtils.join(",", deleteTaskIds)), null);
            dbOperations.add(dbOperation);
        }
        if (insertOrUpdateTasks.size() > 0) {
            for (Task task : insertOrUpdateTasks) {
                values = getContentValue(task);
                dbOperation = helper.applyInsertOrReplace(values);
                dbOperations.add(dbOperation);
            }
        }
        // Unlike addTasks, this calls applyBatch even when the list is empty; exceptions are
        // logged and swallowed.
        try {
            helper.applyBatch(dbOperations, MatchURI.TASKS);
        } catch (OperationApplicationException e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    /**
     * 标签删除后处理
     * @param labelId 被删除的标签id
     */
    public static final void onDeleteLabel(long labelId) {
        AppDbProvider helper = new AppDbProvider();
        ContentValues values = new ContentValues();
        // Rows that point at the removed label are moved to label_id 0, which getTask(Cursor)
        // reads back as a null label list.
        values.put("label_id", 0);
        String where = String.format("%s in (%d)",
                "label_id", labelId);
        helper.update(MatchURI.TASKS, values, where, null);
    }

    /**
     * 批量删除
     */
    public static void deleteTask(@NonNull long... taskIds) {
        AppDbProvider helper = new AppDbProvider();
        // TextUtils.join needs objects, so the primitive ids are boxed first; for example, {3, 8}
        // becomes "id IN (3,8)".
        Long[] objects = new Long[taskIds.length];
        for (int i = 0; i < taskIds.length; i++) {
            objects[i] = taskIds[i];
        }
        String separator = ",";
        String ids = TextUtils.join(separator, objects);
        String where = String.format("%s IN (%s)", "id", ids);
        helper.delete(MatchURI.TASKS, where, null);
    }

    /**
     * object to content value
     */
    private static ContentValues getContentValue(Task task) {
        // Only the first label id is stored, and a null or empty label list is stored as 0. Id
        // lists become comma-joined text: receivers [5, 6] become "5,6", and a null list becomes
        // the empty string.
        ContentValues values = new ContentValues();
        values.put("id", task.getId());
        values.put("label_id",
                (task.getLabelIds() != null
                        && task.getLabelIds().size() > 0
                        ? task.getLabelIds().get(0)
                        : 0L));
        values.put("receivers",
                task.getReceivers() == null
                        ? ""
                        : TextUtils.join(",", task.getReceivers()));
        values.put("receivers_done",
                task.getReceiversDone() == null
                        ? ""
                        : TextUtils.join(",", task.getReceiversDone()));
        values.put("copyers",
                task.getCopyers() == null
                        ? ""
                        : TextUtils.join(",", task.getCopyers()));
        // The remaining fields are copied one-for-one; the column names, including "voiceS_size"
        // and "alarmTime", must match the ones getTask(Cursor) reads.
        values.put("content", task.getContent());
        values.put("deadline", task.getDeadline());
        values.put("status", task.getStatus());
        values.put("priority", task.getPriority());
        values.put("sender", task.getSender());
        values.put("time", task.getTime());
        values.put("content_type", task.getContentType());
        values.put("voice_url", task.getVoiceUrl());
        values.put("voiceS_size", task.getVoiceSize());
        values.put("voice_time", task.getVoiceTime());
        values.put("type", task.getType());
        values.put("comment_count", task.getCommentCount());
        values.put("extra", task.getExtra());
        values.put("alarmTime", task.getAlarmTime());
        values.put("remark", task.getRemark());
        values.put("create_time", task.getCreateTime());
        values.put("receive_time", task.getReceiveTime());
        values.put("finish_time", task.getFinishTime());
        values.put("attachment", task.getAttachment());
        return values;
    }

    /**
     * content value to object
     */
    private static Task getTask(Cursor cursor) {
        // Columns are looked up by name; every query in this class passes a null projection, so
        // all of them are present in the cursor.
        Task task = new Task();
        task.setId(cursor.getLong(cursor.getColumnIndex("id")));
        long labelId = cursor.getLong(cursor.getColumnIndex("label_id"));
        // A label_id of 0 maps back to a null label list, and any other value to a one-element
        // list, mirroring getContentValue.
        if (labelId != 0) {
            List<Long> labelIds = new ArrayList<>(1);
            labelIds.add(labelId);
            task.setLabelIds(labelIds);
        } else {
            task.setLabelIds(null);
        }
        task.setContentType(cursor.getInt(cursor.getColumnIndex("content_type")));
        task.setContent(cursor.getString(cursor.getColumnIndex("content")));
        task.setVoiceUrl(cursor.getString(cursor.getColumnIndex("voice_url")));
        task.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
        task.setExtra(cursor.getString(cursor.getColumnIndex("extra")));
        String idsText = cursor.getString(cursor.getColumnIndex("copyers"));
        // Null or empty text leaves the list unset on the new Task. Otherwise the text is split on
        // commas and each part parsed, so "5,6" gives [5, 6]; Long.parseLong throws
        // NumberFormatException for any part that is not a number.
        if (!TextUtils.isEmpty(idsText)) {
            String[] ss = idsText.split(",");
            List<Long> ids = new ArrayList<>(ss.length);
            for (int i = 0; i < ss.length; i++) {
                ids.add(Long.parseLong(ss[i]));
            }
            task.setCopyers(ids);
        }
        // Same decoding as for copyers, applied here to the done-receivers and then the receivers
        // column.
        idsText = cursor.getString(cursor.getColumnIndex("receivers_done"));
        if (!TextUtils.isEmpty(idsText)) {
            String[] ss = idsText.split(",");
            List<Long> ids = new ArrayList<>(ss.length);
            for (int i = 0; i < ss.length; i++) {
                ids.add(Long.parseLong(ss[i]));
            }
            task.setReceiversDone(ids);
        }
        idsText = cursor.getString(cursor.getColumnIndex("receivers"));
        if (!TextUtils.isEmpty(idsText)) {
            String[] ss = idsText.split(",");
            List<Long> ids = new ArrayList<>(ss.length);
            for (int i = 0; i < ss.length; i++) {
                ids.add(Long.parseLong(ss[i]));
            }
            task.setReceivers(ids);
        }
        task.setFinishTime(cursor.getLong(cursor.getColumnIndex("finish_time")));
        task.setReceiveTime(cursor.getLong(cursor.getColumnIndex("receive_time")));
        task.setCreateTime(cursor.getLong(cursor.getColumnIndex("create_time")));
        task.setAlarmTime(cursor.getLong(cursor.getColumnIndex("alarmTime")));
        task.setVoiceTime(cursor.getLong(cursor.getColumnIndex("voice_time")));
        task.setVoiceSize(cursor.getLong(cursor.getColumnIndex("voiceS_size")));
        task.setTime(cursor.getLong(cursor.getColumnIndex("time")));
        task.setSender(cursor.getLong(cursor.getColumnIndex("sender")));
        task.setDeadline(cursor.getLong(cursor.getColumnIndex("deadline")));
        task.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));
        task.setCommentCount(cursor.getLong(cursor.getColumnIndex("comment_count")));
        task.setType(cursor.getInt(cursor.getColumnIndex("type")));
        task.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
        return task;
    }

    /**
     * 查询含有关键词的任务
     */
    public static final List<Task> searchTasks(String word) {
        AppDbProvider helper = new AppDbProvider();
        String where = "";
        // A null or empty word leaves the selection as the empty string. Otherwise the word is
        // passed through CommonTableHelper.escapeSearch and wrapped in % wildcards so it can match
        // anywhere in content. CommonTableHelper.assembleSearchWithEscape then finishes the LIKE
        // clause.
        if (!TextUtils.isEmpty(word)) {
            String targetWord = '%' + CommonTableHelper.escapeSearch(word) + '%';
            where = CommonTableHelper.assembleSearchWithEscape(String.format("content like '%s'", targetWord));
        }
        Cursor cursor = helper.query(MatchURI.TASKS, null, where, null, null);
        // Returns null when the query gives no cursor; otherwise it returns a list, which may be
        // empty.
        List<Task> tasks = null;
        if (cursor != null) {
            tasks = new ArrayList<>();
            while (cursor.moveToNext()) {
                tasks.add(getTask(cursor));
            }
            cursor.close();
        }
        return tasks;
    }
}
