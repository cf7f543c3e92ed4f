/*
 * Binds the fixed function row of the contact list, whose three entries open the corporate contact
 * list, the team list and the corporate team list. inflate must run before refresh, because it
 * looks up the three LinearLayouts that refresh attaches click listeners to. refresh ignores the
 * position and item, and each call replaces the listeners with new ones.
 */
package im.yixin.b.qiye.module.contact.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import im.yixin.b.qiye.module.contact.FuncItem;
import im.yixin.b.qiye.module.contact.activity.ContactListActivity;
import im.yixin.b.qiye.module.contact.activity.CorpTeamListActivity;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.team.activity.TeamListActivity;
import im.yixin.qiye.R;

public class FunctionContactViewHolder extends BaseContactViewHolder<FuncItem> {

    private LinearLayout llGroup;
    private LinearLayout llContact;
    private LinearLayout llGroupEnterprise;

    @Override
    public void refresh(ContactDataAdapter contactAdapter, int position, FuncItem item) {

        // 点击企业通讯录
        llContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactListActivity.start(context);
            }
        });

        // 点击我的群组
        llGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeamListActivity.start(context);
            }
        });

        // 点击企业群组
        llGroupEnterprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CorpTeamListActivity.start(context);
            }
        });
    }

    protected int getLayoutId() {
        return R.layout.function_contact_item;
    }

    @Override
    public View inflate(LayoutInflater inflate) {
        // With a null parent, layout params declared on the root of the XML are not applied.
        View view = inflate.inflate(getLayoutId(), null);
        llContact = (LinearLayout) view.findViewById(R.id.ll_contact);
        llGroup = (LinearLayout) view.findViewById(R.id.ll_group);
        llGroupEnterprise = (LinearLayout) view.findViewById(R.id.ll_group_enterprise);
        return view;
    }
}
