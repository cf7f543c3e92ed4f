/*
 * Shows a task's copyers in a list fragment. When the current user sent the task and it is
 * unfinished, they can pick new copyers in the contacts selector. The selection returns through
 * onActivityResult, becomes numeric user ids and is sent over HTTP as a changed clone of the task.
 * The matching server reply in onReceiveRemote replaces mTask and refreshes the list, and on back
 * the updated task goes to the caller only if a change succeeded.
 */
package im.yixin.b.qiye.module.todo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.ui.ActionBarHelper;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.selector.ContactsSelector;
import im.yixin.b.qiye.module.selector.Option;
import im.yixin.b.qiye.module.selector.SelectorHelper;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.b.qiye.module.todo.data.Task;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.HttpResHintUtils;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:任务抄送人
 */

public class TaskCopyersActivity extends TActionBarActivity {

    //-------------------------------fields-------------------------------

    private boolean mCopyerChanged;

    /**
     * Read from the launching intent in initViews and replaced by the server's copy after each
     * successful change.
     */
    Task mTask;

    ArrayList<Long> mCopyerUsers = new ArrayList<>();

    private UsersFragment mUsersFragment;

    /**
     * Last change request sent; onReceiveRemote compares replies against it and ignores any
     * others.
     */
    private FNHttpsTrans mFNHttpsTrans;

    //-------------------------------functions-------------------------------

    /**
     * 启动方法
     */
    public static void start(Activity activity, Task task) {
        Intent intent = new Intent(activity, TaskCopyersActivity.class);
        intent.putExtra("task", task);

        // The caller matches request code 5 and reads the updated task back under the same "task"
        // key.
        activity.startActivityForResult(intent, 5);
    }

    //-------------------------------extends-------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_task_copyers);

        findViews();
        setViewListeners();
        initViews();
    }

    @Override
    public void onBackPressed() {
        // Only a successful server update sets a result; otherwise the caller gets the default
        // canceled result with no data.
        if (mCopyerChanged) {
            Intent intent = new Intent();
            intent.putExtra("task", mTask);
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {

            // Code 4 is the request code addUserForTask(false) uses, so this branch handles the
            // copyer selection.
            case 4:   //添加任务抄送人
                List<Long> uids = getSelectUsers();
                // The selection goes into a clone, so mTask and the list keep the old copyers
                // until the server confirms the change.
                Task newTask = mTask.clone();
                newTask.setCopyers(uids);
                LoadingDialog.show(getContext(), "", true);
                mFNHttpsTrans = FNHttpClient.changeTask(newTask);

                break;

            default:

                break;
        }
    }

    //-------------------------------chain-------------------------------

    private void findViews() {

    }

    private void setViewListeners() {

    }

    private void initViews() {
        Intent intent = getIntent();
        mTask = (Task) intent.getSerializableExtra("task");
        // The sender id is compared as a string with the logged-in account, so only a sender
        // viewing an unfinished task gets the add button.
        boolean isSelfSend = TextUtils.equals(String.valueOf(mTask.getSender()), AccountHelper.getAccount());
        boolean isCompleted = mTask.complete();
        if (isSelfSend && !isCompleted) {
            ActionBarHelper.addTextButton(this, "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addUserForTask(false);
                }
            });
        }

        mUsersFragment = UsersFragment.newInstance();
        addFragment(mUsersFragment);

        // Posted rather than called inline, so the first fill of the list happens after onCreate
        // returns.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                update();
            }
        });
    }

    /**
     * A null copyer list is treated as empty, so the fragment then gets an empty list.
     */
    private void update() {
        mCopyerUsers.clear();
        if (mTask.getCopyers() != null) {
            mCopyerUsers.addAll(mTask.getCopyers());
        }
        mUsersFragment.update(mCopyerUsers, "");
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        switch (remote.what) {

            case 2132://http网络请求返回

                FNHttpsTrans trans = (FNHttpsTrans) remote.getObject();
                // Replies to requests this screen did not send, or that a later request
                // superseded, change nothing.
                if (trans.same(mFNHttpsTrans)) {//和当前的请求是同一个
                    LoadingDialog.dismiss();
                    if (trans.isSuccess()) {//更改任务成功
                        mCopyerChanged = true;
                        ToastUtil.show(getContext(), "");
                        // The response data is taken as the whole updated task, so both the list
                        // and the result returned on back show the server's copy.
                        mTask = (Task) trans.getResData();
                        update();
                    } else {
                        HttpResHintUtils.showHint(getContext(), trans);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * 添加任务参与人或抄送人
     */
    private void addUserForTask(boolean forReceivers) {
        // Builds the selector's pre-selected (included) and locked (disabled) id lists from the
        // task's current members; with a null mTask both stay null.
        List<String> included = null;
        List<String> disabled = null;
        if (mTask != null) {
            included = new ArrayList<>();
            disabled = new ArrayList<>();

            List<Long> receivers = mTask.getReceivers();
            if (receivers != null) {
                for (Long id : receivers) {
                    // Copyer mode, used here, locks pending and completed receivers and
                    // pre-selects current copyers; receiver mode does the reverse.
                    if (forReceivers) {
                        included.add(id.toString());
                    } else {
                        disabled.add(id.toString());
                    }
                }
            }

            List<Long> receiverDones = mTask.getReceiversDone();
            if (receiverDones != null) {
                for (Long id : receiverDones) {
                    if (forReceivers) {
                        included.add(id.toString());
                    } else {
                        disabled.add(id.toString());
                    }
                }
            }

            List<Long> copyers = mTask.getCopyers();
            if (copyers != null) {
                for (Long id : copyers) {
                    if (forReceivers) {
                        disabled.add(id.toString());
                    } else {
                        included.add(id.toString());
                    }
                }
            }
        }

        Option option = ContactsSelector.getTaskOption(forReceivers, null, included, disabled);
        // Request code 3 is for receivers and 4 is for copyers; onActivityResult here handles only
        // 4.
        ContactsSelector.select(getContext(), option, forReceivers ? 3 : 4);
    }

    /**
     * Reads the shared selector result and returns selected user ids as longs, expanding a group
     * selection into its members.
     */
    private List<Long> getSelectUsers() {
        List<String> tids = new ArrayList<>();
        Intent data = SelectorHelper.getData();
        List<String> ids = SelectorHelper.getDataIds();
        List<Integer> types = SelectorHelper.getDataTypes();
        if (ids != null && ids.size() > 0 && types.get(0) == 2) {//选中的是群
            String id = ids.get(0);
            Team team = TeamDataCache.getInstance().getTeam(id);
            List<TeamMember> members = TeamDataCache.getInstance().getTeamMembers(id);
            //判断当前群成员列表是否完整
            if (team.getMemberCount() == members.size()) {//群成员列表是完整的,但是需要排除自己
                for (TeamMember member : members) {
                    if (!member.getAccount().equals(AccountHelper.getAccount())) {
                        Contact contact = ContactsDataCache.getInstance().getContact(member.getAccount());
                        if (contact != null) {
                            tids.add(contact.getGuid());
                        }
                    }
                }
            }
        } else {//选中的是个人
            ArrayList<String> users = data.getStringArrayListExtra("guids");
            if (users != null) {
                tids.addAll(users);
            }
        }

        List<Long> uids = new ArrayList<>();
        // Zero ids and ids that are not numbers are dropped, so ["12", "abc", "0"] gives [12].
        for (String userId : tids) {
            try {
                long uid = Long.parseLong(userId);
                if (uid != 0) {
                    uids.add(uid);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return uids;
    }

}
