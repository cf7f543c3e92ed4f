/*
 * Displays a list of CommunicationModel.DataBean entries passed in through start. The back key is
 * consumed, so the close text view is the way out handled here. start puts the list into the
 * intent as a Serializable extra under "list". loadData reads it back and copies it into dataList,
 * which init gave to the adapter, then notifies the adapter.
 */
package im.yixin.b.qiye.module.friend.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.a_2;
import com.torrelia.im.base.BaseActivity;
import com.sysarix.lib.util.ClickGuard;

import im.yixin.b.qiye.module.friend.adapter.StrangerListAdapter;
import im.yixin.b.qiye.module.friend.model.CommunicationModel;
import im.yixin.qiye.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeamStrangeDialogActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private TextView closeView;

    private ArrayList<CommunicationModel.DataBean> dataList = new ArrayList<>();
    private StrangerListAdapter adapter;

    public static void start(Context context, List<CommunicationModel.DataBean> list) {
        Intent intent = new Intent(context, TeamStrangeDialogActivity.class);
        // The cast requires the caller's list to be Serializable, as an ArrayList is, or it throws
        // ClassCastException. loadData later reads it back as an ArrayList.
        intent.putExtra("list", (Serializable) list);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 屏蔽返回键
            return true;
        }
        // Keys other than back fall through to the normal Activity handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int setView() {
        return R.layout.activity_dialog_team_strange;
    }

    @Override
    protected void findViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_team_strange);
        closeView = (TextView) findViewById(R.id.tv_team_strange_close);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        adapter = new StrangerListAdapter(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.a(recyclerView);
        recyclerView.setAdapter(adapter);


    }

    @Override
    protected void initEvent() {
        closeView.setOnClickListener(this);
        adapter.a_4 = new a_2.a() {
            @Override
            public final void a(a_2 adapter, int position) {
                CommunicationModel.DataBean model = (CommunicationModel.DataBean) adapter.a(position);
                if (model == null) return;

            }
        };
    }

    @Override
    protected void loadData() {
        Bundle bundle = getIntent().getExtras();
        // A launch without extras leaves the list empty. start always supplies the "list" extra.
        if (bundle != null) {
            List<CommunicationModel.DataBean> list = (ArrayList<CommunicationModel.DataBean>) bundle.getSerializable("list");
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // When ClickGuard reports a fast click, the tap is ignored before the id is checked, so
        // close is not acted on for it.
        if (ClickGuard.isFastClick())
            return;
        int id = v.getId();
        switch (id) {
            case R.id.tv_team_strange_close:
                finish();
                break;
            default:
                break;
        }
    }

}
