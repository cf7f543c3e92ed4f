/*
 * Binds a person row in search results on the new-style contact row. After the parent binds the
 * row, the description line gets the names of the contact's departments, found in the department
 * cache and joined with 、, and is hidden when none qualify. Special accounts return early and keep
 * whatever the parent set. Watermarks are turned off for these rows.
 */
package im.yixin.b.qiye.module.contact.search;

import android.text.TextUtils;
import android.view.View;

import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.card.SpecialContactEnum;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.ContactsContact;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.contact.viewholder.NewContactViewHolder;

import java.util.List;

public class NewContactSearchViewHolder extends NewContactViewHolder {

    @Override
    public void refresh(ContactDataAdapter contactAdapter, int position, ContactItem item) {
        super.refresh(contactAdapter, position, item);

        IContact contact = item.getContact();


        // Returning here also keeps special accounts away from the ContactsContact cast below.
        if(isSpecialAccount(contact)){
            return;
        }
        List<Contact.DepInfo> userDepInfos = ((ContactsContact) contact).getContact().getDepInfos();
        if(userDepInfos!=null&&userDepInfos.size()>0){
            desc.setVisibility(View.VISIBLE);
            String myDeps ="";
            for(int i=0; i<userDepInfos.size(); i++){
                Department department = DepartmentDataCache.getInstance().getDepartment(userDepInfos.get(i).getDepId());

                // A department is listed only if the cache has it with state 1 and the user's own
                // membership state is 1 or 5; everything else is skipped.
                if(department!=null && department.getState()==1
                        &&(userDepInfos.get(i).getState()==1 || userDepInfos.get(i).getState()==5)){
                    myDeps = myDeps + department.getName()+"、";
                }
            }
            // Departments A and B build "A、B、", and the substring drops the trailing separator to
            // show "A、B".
            if(!TextUtils.isEmpty(myDeps)){
                desc.setText(myDeps.substring(0,myDeps.length()-1));
            }else{
                desc.setVisibility(View.GONE);
            }
        }else{
            desc.setVisibility(View.GONE);
        }
    }

    protected boolean isSpecialAccount(IContact contact) {
        return SpecialContactEnum.isSpecialAccount(contact.getContactId());
    }

    @Override
    protected boolean useWaterMark() {
        return false;
    }
}
