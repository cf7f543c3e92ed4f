package im.yixin.b.qiye.module.todo.data.source;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

import im.yixin.b.qiye.model.dao.AppDbProvider;
import im.yixin.b.qiye.model.dao.MatchURI;
import im.yixin.b.qiye.module.todo.SystemLabelType;
import im.yixin.b.qiye.module.todo.data.Label;
import im.yixin.b.qiye.network.http.req.DeleteLabelReqInfo;
import im.yixin.b.qiye.network.http.res.FetchLabelsResInfo;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A process-wide singleton keeping the user's task labels (the labels table) in memory, in step with the label
 * requests' results (fetch 2134, add or rename 2135, delete 2136), and telling the registered Handlers (what 2) when
 * they change. The drawer's list puts the system lists first, each label with its number of open tasks.
 */
public class LabelsManager {
    private final List<Handler> mListeners = new ArrayList<>();
    private final Map<Long, Label> mLabels = new LinkedHashMap<>();

    private LabelsManager() {
    }

    public static LabelsManager getInstance() {
        return Inner.instance;
    }

    public synchronized void buildCache() {
        mLabels.clear();
        Cursor cursor = new AppDbProvider().query(MatchURI.LABELS, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Label label = new Label(cursor.getLong(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("name")), 0);
                mLabels.put(label.getId(), label);
            }
            cursor.close();
        }
    }

    public synchronized void registerListener(Handler handler) {
        mListeners.add(handler);
    }

    public synchronized void unregisterListener(Handler handler) {
        mListeners.remove(handler);
    }

    public synchronized boolean isLabelExist(long id) {
        return mLabels.containsKey(id);
    }

    /** The label of an id: a system list's, the user's, or no label. */
    public synchronized Label getLabel(long id) {
        for (SystemLabelType type : SystemLabelType.values()) {
            if (type.id == id) {
                return new Label(type.id, type.label, TasksManager.getInstance().getTasks(id).size());
            }
        }
        Label label = mLabels.get(id);
        return label != null ? withCount(label) : Label.createEmptyLabel();
    }

    public List<Label> getLabels() {
        return getLabels(true);
    }

    /** The user's labels with their open tasks' counts, after the system lists when withSystem. */
    public synchronized List<Label> getLabels(boolean withSystem) {
        List<Label> labels = new ArrayList<>();
        if (withSystem) {
            for (SystemLabelType type : SystemLabelType.values()) {
                labels.add(new Label(type.id, type.label, TasksManager.getInstance().getTasks(type.id).size()));
            }
        }
        for (Label label : mLabels.values()) {
            labels.add(withCount(label));
        }
        return labels;
    }

    private Label withCount(Label label) {
        return new Label(label.getId(), label.getName(), TasksManager.getInstance().getTasks(label.getId()).size());
    }

    public synchronized void onHttpsComplete(HttpTrans trans) {
        if (!trans.isSuccess()) {
            return;
        }
        AppDbProvider db = new AppDbProvider();
        switch (trans.getAction()) {
            case 2134: {
                FetchLabelsResInfo res = (FetchLabelsResInfo) trans.getResData();
                mLabels.clear();
                db.delete(MatchURI.LABELS, null, null);
                if (res != null && res.getLabels() != null) {
                    for (Label label : res.getLabels()) {
                        put(db, label);
                    }
                }
                break;
            }
            case 2135:
                put(db, (Label) trans.getResData());
                break;
            case 2136: {
                long id = ((DeleteLabelReqInfo) trans.getReqData()).getId();
                mLabels.remove(id);
                db.delete(MatchURI.LABELS, "id=?", new String[]{String.valueOf(id)});
                TasksManager.getInstance().onDeleteLabel(id);
                break;
            }
            default:
                return;
        }
        notifyUpdate();
    }

    private void put(AppDbProvider db, Label label) {
        mLabels.put(label.getId(), label);
        ContentValues values = new ContentValues();
        values.put("id", label.getId());
        values.put("name", label.getName());
        db.insertOrReplace(MatchURI.LABELS, values);
    }

    private void notifyUpdate() {
        for (Handler l : mListeners) {
            Message msg = Message.obtain();
            msg.what = 2;
            l.sendMessage(msg);
        }
    }

    static class Inner {
        public static final LabelsManager instance = new LabelsManager();
    }
}
