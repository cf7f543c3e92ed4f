/*
 * Opens the department picker limited to the departments that hold a team's members.
 * getDepartmentOption starts with an empty visible-department set. onCreate then starts a
 * background HandlerThread that collects member ids, looks up their departments in batches of
 * 5000, and adds them to mOption's visible set. After that it posts back through getHandler() to
 * dismiss the loading dialog and refresh the fragment. onDestroy clears pending work and quits the
 * thread.
 */
package im.yixin.b.qiye.module.selector.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.content.ContextCompat;

import com.netease.nimlib.sdk.team.model.TeamMember;

import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.model.dao.table.ContactTableHelper;
import im.yixin.b.qiye.model.dao.table.CorpTeamMemberTableHelper;
import im.yixin.b.qiye.module.contact.CorpTeamHelper;
import im.yixin.b.qiye.module.contact.model.CorpTeamMemberModel;
import im.yixin.b.qiye.module.selector.DepartmentOption;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class TeamAtPlusActivity extends SelectDepartsNoTreeActivity {

    private static final String KEY_TEAM = "team";

    /**
     * The team id travels under KEY_TEAM and the request code passes straight through to
     * startActivityForResult.
     */
    public static void start(Activity context, String teamId, final int requestCode) {
        Intent intent = new Intent(context, TeamAtPlusActivity.class);
        intent.putExtra(KEY_TEAM, teamId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected DepartmentOption getDepartmentOption() {
        // The visible set is empty at first and is filled by the background task in onCreate.
        DepartmentOption option = new DepartmentOption();
        HashSet<String> visibleChidIds = new HashSet<String>();
        option.setTitle("选择群成员");
        option.setVisibleDepartIds(visibleChidIds);
        return option;
    }

    /**
     * Worker thread owned by this activity; it is created in onCreate and quit in onDestroy.
     */
    private HandlerThread mHandlerThread;

    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.bg_main_actionbar));
        mHandlerThread = new HandlerThread("loader-11");
        mHandlerThread.start();
        LoadingDialog.show(getContext(),"",true);
        mHandler = new Handler(mHandlerThread.getLooper());
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                // Runs on mHandlerThread, so the database and cache queries stay off the thread
                // that posted it.
                HashSet<String> visibleChidIds = mOption.getVisibleDepartIds();
                String team = getIntent().getStringExtra(KEY_TEAM);
                List<String> imIds = new ArrayList<String>();

                // Corp team members come from the local table with ids converted to strings. Other
                // teams use the NIM member cache by account.
                if(CorpTeamHelper.isCorpTeam(team)){
                    List<CorpTeamMemberModel> members = CorpTeamMemberTableHelper.queryMembers(team,3);
                    for(CorpTeamMemberModel cm : members){
                        imIds.add(String.valueOf(cm.getId()));
                    }
                } else {
                    List<TeamMember> tms = TeamDataCache.getInstance().getTeamMembers(team);
                    for (TeamMember tm : tms) {
                        imIds.add(tm.getAccount());
                    }
                }

                // 分批查询，每批 5000 个
                int trys = imIds.size() / 5000;
                if (trys > 0) {
                    int i = 0;
                    for (i = 0; i < trys; i++) {

                        HashSet<String> ids =
                                ContactTableHelper.getContactDepartsById(imIds.subList(i * 5000, (i + 1) * 5000));
                        if (ids != null) {
                            visibleChidIds.addAll(ids);
                        }

                    }
                    HashSet<String> ids =
                            ContactTableHelper.getContactDepartsById(imIds.subList(i * 5000, imIds.size()));
                    if (ids != null) {
                        visibleChidIds.addAll(ids);
                    }
                } else {
                    HashSet<String> ids = ContactTableHelper.getContactDepartsById(imIds);
                    if (ids != null) {
                        visibleChidIds.addAll(ids);
                    }
                }

                // Hands the UI step back through getHandler(). The task skips it if the activity
                // is finishing, and the dialog is dismissed only when the fragment exists.
                getHandler().post(new Runnable() {

                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            if(mDepartmentSelectorFragment != null){
                                LoadingDialog.dismiss();
                                mDepartmentSelectorFragment.update();
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mHandler != null) {
            // A null token removes every pending callback. A task that is already running still
            // completes, and its posted step checks isFinishing.
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mHandlerThread != null) {
            mHandlerThread.quit();
            mHandlerThread = null;
        }
    }
}
