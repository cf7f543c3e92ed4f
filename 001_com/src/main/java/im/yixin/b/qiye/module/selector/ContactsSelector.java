/*
 * Builds the Option objects that configure the contact picker for each feature, and launches the
 * picker with them. Each factory sets a selection type code, title, empty text, single or multi
 * choice, and up to three ContactItemFilter callbacks. It may also attach a ContactsCustomization,
 * whose extra function items at the top of the list can open a nested picker with a different
 * Option. Some factories attach a SelectorDatasHandler that adds extra result fields.
 * getSelectContactOption derives a follow-up Option from an existing one. getCreateTeamAddOption
 * also writes the shared static SelectorHandler.acount.
 */
package im.yixin.b.qiye.module.selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.contact.ContactsCustomization;
import im.yixin.b.qiye.module.contact.CorpTeamHelper;
import im.yixin.b.qiye.module.contact.FuncItem;
import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.card.SpecialContactEnum;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItemFilter;
import im.yixin.b.qiye.module.contact.item.LabelItem;
import im.yixin.b.qiye.module.contact.model.ContactsContact;
import im.yixin.b.qiye.module.contact.model.DepartmentContact;
import im.yixin.b.qiye.module.contact.viewholder.BaseContactViewHolder;
import im.yixin.b.qiye.module.selector.activity.ContactSelectActivity;
import im.yixin.b.qiye.module.session.helper.ApplyNotifyHelper;
import im.yixin.b.qiye.module.session.helper.SessionAccountHelper;
import im.yixin.b.qiye.module.team.model.TeamMemberContact;
import im.yixin.b.qiye.nim.NimKit;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人选择器，提供各个模块（如讨论组、群主、@、转发）的选项。
 *
 */
public final class ContactsSelector {

    /**
     * Hands the option to ContactSelectActivity together with the caller's request code. This
     * request code is separate from option.requestCode, and the two can differ:
     * getRecentCustomization passes 101 here while getTransmitNewChatOption sets 104.
     */
    public static void select(Context context, Option option, int requestCode) {
        ContactSelectActivity.startActivityForResult(context, option, requestCode);
    }

    /**
     * Fragment counterpart of the Context overload; the same option and request code are passed on
     * unchanged.
     */
    public static void select(Fragment fragment, Option option, int requestCode) {
        ContactSelectActivity.startActivityForResult(fragment, option, requestCode);
    }

    /**
     * 联系人单选
     */
    public static Option getP2pOption() {
        // Single-choice picker whose one filter lumps the current user and inactive colleagues
        // together in itemNotSelectDisableFilter.
        Option option = new Option();
        option.type = 65540;
        option.emptyText = "您还没有常用联系人";
        option.title = "选择同事";
        option.multi = false;
        option.showABC = false;
        // Only ContactItem entries are tested; labels and other item kinds always return false.
        // Both helpers return false for anything that is not a ContactsContact, so department rows
        // pass through.
        option.itemNotSelectDisableFilter = new ContactItemFilter() {
            @Override
            public boolean filter(BaseContactItem item) {
                if (item instanceof ContactItem) {
                    ContactItem contactItem = (ContactItem) item;
                    return filterMySelf(contactItem) || filterNoActive(contactItem);
                }
                return false;
            }
        };
        return option;
    }

    /**
     * 创建群-选择成员
     */
    public static Option getCreateTeamOption() {
        // Multi-choice is left at Option's default here. Unlike getP2pOption, the current user and
        // inactive colleagues go to two different filters.
        Option option = new Option();
        option.type = 65540;
        option.emptyText = "您还没有常用联系人";
        option.title = "选择同事";
        option.requestCode = 101;
        option.showABC = false;
        // The current user is reported by itemSelectedDisabledFilter, not by the "not selected"
        // filter used for inactive people below.
        option.itemSelectedDisabledFilter = new ContactItemFilter() {
            @Override
            public boolean filter(BaseContactItem item) {
                if (item instanceof ContactItem) {
                    return filterMySelf((ContactItem) item);
                }
                return false;
            }
        };
        // Inactive accounts are reported by the other filter, so a person who is both self and
        // inactive is matched by both filters.
        option.itemNotSelectDisableFilter = new ContactItemFilter() {
            @Override
            public boolean filter(BaseContactItem item) {
                if (item instanceof ContactItem) {
                    return filterNoActive((ContactItem) item);
                }
                return false;
            }
        };
        return option;
    }

    /**
     * 创建群-添加成员
     */
    public static Option getCreateTeamAddOption(final String acount) {
        // Adds members while a team is being created around one chosen account. The account is
        // captured by the filter and also stored in SelectorHandler.acount.
        Option option = new Option();
        option.type = 65540;
        option.requestCode = 105;
        option.showABC = false;
        option.title = "添加成员";
        option.itemSelectedDisabledFilter = new ContactItemFilter() {
            @Override
            public boolean filter(BaseContactItem item) {
                if (item instanceof ContactItem) {
                    ContactItem contactItem = (ContactItem) item;
                    // Only ContactsContact rows are checked, so department or other contact kinds
                    // are never reported by this filter.
                    if (contactItem.getContact() instanceof ContactsContact) {
                        if (filterMySelf(contactItem)) {
                            return true;
                        }
                        // Matches the preset account by contact id. For example, with acount "u1",
                        // the row whose id is "u1" returns true alongside the current user's row.
                        if (contactItem.getContact().getContactId().equals(acount)) {
                            return true;
                        }
                    }
                }
                return false;
            }
        };
        option.itemNotSelectDisableFilter = new ContactItemFilter() {
            @Override
            public boolean filter(BaseContactItem item) {
                if (item instanceof ContactItem) {
                    return filterNoActive((ContactItem) item);
                }
                return false;
            }
        };
        // Shared static state: each call overwrites SelectorHandler.acount, so the value left
        // there belongs to the most recent call of this factory.
        SelectorHandler.acount = acount;
        return option;
    }

    /**
     * 普通群-添加成员
     */
    public static Option getAddTeamMemberOption(String teamId, final List<String> allreadyMembers) {
        // Picker for adding people to an ordinary team. allreadyMembers is read by the filter
        // every time it runs, so it must be non-null and stay valid while the picker is open.
        Option option = new Option();
        option.teamId = teamId;
        option.title = "添加成员";
        option.emptyText = "您还没有常用联系人";
        option.showABC = false;
        option.type = 65540;
        option.requestCode = 103;
        option.itemSelectedDisabledFilter = new ContactItemFilter() {
            @Override
            public boolean filter(BaseContactItem item) {
                if (item instanceof ContactItem) {
                    ContactItem contactItem = (ContactItem) item;
                    // Department rows are checked first and always return false, so membership is
                    // only tested against person ids.
                    if (contactItem.getContact() instanceof DepartmentContact) {
                        return false;
                    }
                    // Existing members are reported through itemSelectedDisabledFilter. A
                    // department row never reaches this check.
                    if (allreadyMembers.contains(contactItem.getContact().getContactId())) {
                        return true;
                    }
                }
                return false;
            }
        };
        option.itemNotSelectDisableFilter = new ContactItemFilter() {
            @Override
            public boolean filter(BaseContactItem item) {
                if (item instanceof ContactItem) {
                    return filterNoActive((ContactItem) item);
                }
                return false;
            }
        };
        return option;
    }

    /**
     * 企业群-添加成员
     */
    public static Option getAddCorpTeamMemberOption(String teamId, final List<String> allreadyMembers) {
        // Same filters as getAddTeamMemberOption, plus the corp-team flag and an explicit
        // selection cap.
        Option option = new Option();
        option.isCorpTeamSelect = true;
        // Raises the maximum selection count to 5000 for corp teams; getSelectContactOption copies
        // this cap into any follow-up option.
        option.maxSelectNum = 5000;
        option.teamId = teamId;
        option.title = "添加成员";
        option.emptyText = "您还没有常用联系人";
        option.showABC = false;
        option.type = 65540;
        option.requestCode = 103;
        option.itemSelectedDisabledFilter = new ContactItemFilter() {
            @Override
            public boolean filter(BaseContactItem item) {
                if (item instanceof ContactItem) {
                    ContactItem contactItem = (ContactItem) item;
                    if (contactItem.getContact() instanceof DepartmentContact) {
                        return false;
                    }
                    if (allreadyMembers.contains(contactItem.getContact().getContactId())) {
                        return true;
                    }
                }
                return false;
            }
        };
        option.itemNotSelectDisableFilter = new ContactItemFilter() {
            @Override
            public boolean filter(BaseContactItem item) {
                if (item instanceof ContactItem) {
                    return filterNoActive((ContactItem) item);
                }
                return false;
            }
        };
        return option;
    }

    /**
     * Function rows come from FuncItem.providerPhoneMeetingFunc. Only the team entry reacts to a
     * click, opening a team picker with request code 108.
     */
    private static ContactsCustomization getPhoneMeetingCustomization() {
        return new ContactsCustomization() {

            @Override
            public Class<? extends BaseContactViewHolder<? extends BaseContactItem>> onGetFuncViewHolderClass() {
                return FuncItem.FuncViewHolder.class;
            }

            @Override
            public List<BaseContactItem> onGetFuncItems() {
                return FuncItem.providerPhoneMeetingFunc();
            }

            @Override
            public void onFuncItemClick(Context context, BaseContactItem item) {
                // Identity comparison (==) against the shared FUNC_SELECT_TEAM instance; clicks on
                // any other function item do nothing.
                if (item == FuncItem.FUNC_SELECT_TEAM) {
                    ContactsSelector.select(context, ContactsSelector.getTeamOption(), 108);
                }
            }
        };
    }

    /**
     * Function rows come from provideNoticeTeamFunc.
     */
    private static ContactsCustomization getINoticeCustomization() {
        return new ContactsCustomization() {

            @Override
            public Class<? extends BaseContactViewHolder<? extends BaseContactItem>> onGetFuncViewHolderClass() {
                return FuncItem.FuncViewHolder.class;
            }

            @Override
            public List<BaseContactItem> onGetFuncItems() {
                return FuncItem.provideNoticeTeamFunc();
            }

            @Override
            public void onFuncItemClick(Context context, BaseContactItem item) {
                // The clicked item is not inspected: every function row opens the team picker from
                // getSelectINoticeOption, with request code 0.
                ContactsSelector.select(context, ContactsSelector.getSelectINoticeOption(), 0);
            }
        };
    }

    /**
     * 选择联系人和群
     */
    public static ContactsCustomization getSelectContactOrTeamCustomization() {
        // As with the notice customization, any function row opens the plain team picker from
        // getSelectTeamOption with request code 0.
        return new ContactsCustomization() {

            @Override
            public Class<? extends BaseContactViewHolder<? extends BaseContactItem>> onGetFuncViewHolderClass() {
                return FuncItem.FuncViewHolder.class;
            }

            @Override
            public List<BaseContactItem> onGetFuncItems() {
                return FuncItem.provideSelectTeamFunc();
            }

            @Override
            public void onFuncItemClick(Context context, BaseContactItem item) {
                ContactsSelector.select(context, ContactsSelector.getSelectTeamOption(), 0);
            }
        };
    }

    /**
     * Function rows for the forward screen. A click picks one of three paths by comparing the item
     * by identity.
     */
    public static ContactsCustomization getRecentCustomization() {
        return new ContactsCustomization() {
            @Override
            public Class<? extends BaseContactViewHolder<? extends BaseContactItem>> onGetFuncViewHolderClass() {
                return FuncItem.FuncViewHolder.class;
            }

            @Override
            public List<BaseContactItem> onGetFuncItems() {
                return FuncItem.provideNewChatFunc();
            }

            @Override
            public void onFuncItemClick(Context context, BaseContactItem item) {
                // The team entry opens the team picker for forwarding with code 102.
                if (item == FuncItem.FUNC_SELECT_TEAM) {
                    ContactsSelector.select(context, ContactsSelector.getTransmitSelectTeamOption(), 102);
                } else if (item == FuncItem.FUNC_FILE_AIDE) {
                    Intent data = new Intent();

                    ArrayList<String> ids = new ArrayList<>();
                    ArrayList<Integer> types = new ArrayList<>();
                    ids.add(AccountHelper.getAccount());
                    // The ids and types lists are parallel: index 0 of each describes the same
                    // target.
                    types.add(1);
                    data.putStringArrayListExtra("RESULT_DATA_ID", ids);
                    data.putIntegerArrayListExtra("RESULT_DATA_TYPE", types);
                    // The context is cast to Activity, so this customization must only be used
                    // from an Activity.
                    SelectorHelper.showConfirmDialog((Activity) context, "文件助手", 1, data);
                } else {
                    // Every other function row opens the multi-choice colleague picker with
                    // request code 101, although that option's own requestCode is 104.
                    ContactsSelector.select(context, ContactsSelector.getTransmitNewChatOption(), 101);
                }
            }
        };
    }

    /**
     * Adds the function rows from provideATFunc. A click ends the picker at once with a single
     * placeholder selection.
     */
    public static ContactsCustomization getATCustomization() {
        return new ContactsCustomization() {
            @Override
            public Class<? extends BaseContactViewHolder<? extends BaseContactItem>> onGetFuncViewHolderClass() {
                return FuncItem.FuncViewHolder.class;
            }

            @Override
            public List<BaseContactItem> onGetFuncItems() {
                return FuncItem.provideATFunc();
            }

            @Override
            public void onFuncItemClick(Context context, BaseContactItem item) {
                Activity activity = (Activity) context;
                Intent data = new Intent();

                ArrayList<String> ids = new ArrayList<>();
                // One list holding "-1" is stored under both the id key and the name key.
                ids.add("-1");
                data.putStringArrayListExtra("RESULT_DATA_ID", ids);
                data.putStringArrayListExtra("RESULT_DATA_NAME", ids);
                // The result travels through SelectorHelper.saveData, not the returned Intent.
                // That is why setResult below gets a fresh, empty Intent; readers must take the
                // data from SelectorHelper.
                SelectorHelper.saveData(data);

                // Finishing right after saving means no later selection in this picker can
                // overwrite the saved data.
                activity.setResult(Activity.RESULT_OK, new Intent());
                activity.finish();
            }
        };
    }

    /**
     * 群主添加普通成员为管理员
     */
    public static Option getAddAdminOption(String teamId) {
        // Multi-choice picker over a team's members (type 3) for promoting people to admin, with
        // request code 100.
        Option option = new Option();
        option.teamId = teamId;
        option.title = "添加管理员";
        option.showABC = true;
        option.type = 3;

        // Reports any member whose TeamMemberType is not Normal, such as the owner or an existing
        // admin.
        option.itemSelectedDisabledFilter = new ContactItemFilter() {
            @Override
            public boolean filter(BaseContactItem item) {

                if (item instanceof LabelItem) {
                    return false;
                }
                // Precondition: every non-label row in this list is a ContactItem wrapping a
                // TeamMemberContact; any other kind throws ClassCastException here.
                return ((TeamMemberContact) ((ContactItem) item).getContact()).getTeamMember()
                        .getType() != TeamMemberType.Normal;
            }
        };

        // Matches only the current account's row, compared by contact id against
        // AccountHelper.getAccount().
        option.itemFilter = new ContactItemFilter() {
            @Override
            public boolean filter(BaseContactItem item) {

                if (item instanceof LabelItem) {
                    return false;
                }
                return ((ContactItem) item).getContact().getContactId().equals(AccountHelper.getAccount());
            }
        };

        option.multi = true;
        option.requestCode = 100;
        return option;
    }

    /**
     * 群聊选择要@的人
     */
    public static Option getATOption(String teamId) {
        // Single-choice member picker for @-mentions. The corp-team check runs once, when the
        // option is built.
        boolean isCorpTeam = CorpTeamHelper.isCorpTeam(teamId);
        Option option = new Option();
        option.teamId = teamId;
        option.showABC = true;
        option.title = "选择要@的人";

        // Corp teams use list type 10, other teams type 3.
        option.type = isCorpTeam ? 10 : 3;

        option.itemFilter = new ContactItemFilter() {
            @Override
            public boolean filter(BaseContactItem item) {

                if (item instanceof LabelItem) {
                    return false;
                }
                // The current user is compared through NimKit.getAccount() here, while the other
                // factories use AccountHelper.getAccount(). Labels return false before the cast.
                if (((ContactItem) item).getContact().getContactId().equals(NimKit.getAccount())) {
                    return true;
                }
                return false;
            }
        };

        // The AT customization's function row finishes the picker with the "-1" placeholder
        // instead of a person.
        option.customization = getATCustomization();

        option.multi = false;
        return option;
    }

    /**
     * 企业群添加管理员
     */
    public static Option getAddCorpTeamAdminOption(String teamId) {
        // Same as getAddAdminOption, except itemFilter also matches members that CorpTeamHelper
        // reports as auth members.
        Option option = new Option();
        option.teamId = teamId;
        option.title = "添加管理员";
        option.showABC = true;
        option.type = 3;

        option.itemSelectedDisabledFilter = new ContactItemFilter() {
            @Override
            public boolean filter(BaseContactItem item) {

                if (item instanceof LabelItem) {
                    return false;
                }
                return ((TeamMemberContact) ((ContactItem) item).getContact()).getTeamMember()
                        .getType() != TeamMemberType.Normal;
            }
        };

        option.itemFilter = new ContactItemFilter() {
            @Override
            public boolean filter(BaseContactItem item) {

                if (item instanceof LabelItem) {
                    return false;
                }

                ContactItem contactItem = (ContactItem) item;

                TeamMember member = ((TeamMemberContact) contactItem.getContact()).getTeamMember();
                // The team id comes from the member record, not from the teamId argument. For
                // example, the current user's row returns true before isAuthMember is consulted,
                // because of the short-circuit ||.
                return contactItem.getContact().getContactId().equals(AccountHelper.getAccount()) || CorpTeamHelper.isAuthMember(member.getTid(), member.getAccount());
            }
        };

        option.multi = true;
        option.requestCode = 100;
        return option;
    }

    /**
     * 群主将群主移交给普通成员
     */
    public static Option getTransferOwnerOption(String teamId) {

        // Both values are captured as finals so the anonymous filter can use them. isCorpTeam is
        // therefore fixed when the option is created.
        final boolean isCorpTeam = CorpTeamHelper.isCorpTeam(teamId);
        final String tid = teamId;

        Option option = new Option();
        option.teamId = teamId;
        option.showABC = true;
        option.title = "将群主移交给";
        option.type = 3;
        // 只有管理员和普通成员可以选为群主
        option.itemFilter = new ContactItemFilter() {
            @Override
            public boolean filter(BaseContactItem item) {

                if (item instanceof LabelItem) {
                    return false;
                }

                TeamMemberContact contact = (TeamMemberContact) ((ContactItem) item).getContact();

                // Owner and Apply members always match. Any other member matches only when the
                // team is a corp team and isAuthMember returns true for it; in an ordinary team
                // they never match.
                if (contact.getTeamMember().getType() == TeamMemberType.Owner || contact.getTeamMember().getType() == TeamMemberType.Apply) {
                    return true;
                } else {
                    if (isCorpTeam) {
                        return CorpTeamHelper.isAuthMember(tid, contact.getContactId());
                    } else {
                        return false;
                    }
                }
            }
        };
        option.multi = false;
        return option;
    }

    /**
     * Single-choice forward picker over list type 4. The recent customization is attached, and
     * extra is carried through on the option.
     */
    public static Option getTransmitOption(String sessionId, final Object extra) {
        Option option = new Option();
        option.title = "转发至";
        option.multi = false;
        option.type = 4;
        option.requestCode = 104;
        option.customization = getRecentCustomization();

        // itemFilter matches a fixed set of session ids plus any id that the apply-notify or
        // session-account helpers recognise. Label rows never match.
        option.itemFilter = new ContactItemFilter() {
            @Override
            public boolean filter(BaseContactItem item) {

                if (item instanceof LabelItem) {
                    return false;
                }
                ContactItem contactItem = (ContactItem) item;

                // Each check compares the same contact id against one fixed literal; the order
                // does not matter because every hit returns true.
                if ("System_Notice_SessionID".equals(contactItem.getContact()
                        .getContactId())) {
                    return true;
                }

                if ("1".equals(contactItem.getContact().getContactId())) {
                    return true;
                }

                if ("4".equals(contactItem.getContact().getContactId())) {
                    return true;
                }

                if ("5".equals(contactItem.getContact().getContactId())) {
                    return true;
                }
                // TextUtils.equals is null-safe in the same way as the literal-first equals calls
                // above.
                if (TextUtils.equals("7", contactItem.getContact().getContactId())) {
                    return true;
                }
                if (ApplyNotifyHelper.isApplyNotifySession(contactItem.getContact().getContactId())) {
                    return true;
                }
                if (SessionAccountHelper.isSessionAccount(contactItem.getContact().getContactId())) {
                    return true;
                }
                return false;
            }
        };

        // extra is stored as given; this class never reads it.
        option.extra = extra;
        return option;
    }

    /**
     * Multi-choice colleague picker used when starting a new chat from the forward screen.
     */
    public static Option getTransmitNewChatOption() {

        Option option = new Option();
        option.title = "选择同事";
        option.showABC = false;
        option.multi = true;
        option.type = 65540;
        option.requestCode = 104;

        option.emptyText = "您还没有常用联系人";
        // Both flags are copied by getSelectContactOption, so follow-up pickers also forbid
        // department and select-all choices.
        option.isCanSelectDepartment = false;
        option.isCanAllSelect = false;
        option.itemNotSelectDisableFilter = new ContactItemFilter() {
            @Override
            public boolean filter(BaseContactItem item) {
                if (item instanceof ContactItem) {
                    ContactItem contactItem = (ContactItem) item;
                    return filterMySelf(contactItem) || filterNoActive(contactItem);
                }
                return false;
            }
        };
        return option;
    }

    /**
     * Single-choice team list (type 11) for forwarding, with request code 104 and no filters.
     */
    public static Option getTransmitSelectTeamOption() {
        Option option = new Option();
        option.title = "群组";
        option.requestCode = 104;
        option.multi = false;
        option.emptyText = "您还没有加入任何群组";
        option.type = 11;

        return option;
    }

    /**
     * type is not set, so Option's default applies. Accounts already chosen by the caller are
     * passed through alreadySelectedAccounts.
     */
    public static Option getSelectContactOrTeamOption(ArrayList<String> alreadySelectedAccounts) {

        Option option = new Option();
        option.title = "选择接收人";
        option.alreadySelectedAccounts = alreadySelectedAccounts;
        option.showABC = false;

        option.itemNotSelectDisableFilter = new ContactItemFilter() {
            @Override
            public boolean filter(BaseContactItem item) {
                if (item instanceof ContactItem) {
                    ContactItem contactItem = (ContactItem) item;
                    return filterMySelf(contactItem) || filterNoActive(contactItem);
                }
                return false;
            }
        };

        // Adds a function row that opens the team picker from getSelectTeamOption.
        option.customization = getSelectContactOrTeamCustomization();
        return option;
    }

    /**
     * Same as getSelectINoticeOption except isGetTeamMember is left at its default.
     */
    public static Option getSelectTeamOption() {
        Option option = new Option();
        option.title = "群组";
        option.multi = false;
        option.emptyText = "您还没有加入任何群组";
        option.type = 2;
        option.showABC = true;

        return option;
    }

    /**
     * Identical in every field to getTeamOption; the notice customization opens this one.
     */
    public static Option getSelectINoticeOption() {
        Option option = new Option();
        option.title = "群组";
        option.multi = false;
        option.emptyText = "您还没有加入任何群组";
        option.type = 2;
        option.showABC = true;
        option.isGetTeamMember = true;

        return option;
    }

    /**
     * Multi-choice picker for task receivers. Two caller lists feed the two filters:
     * selectedFilterUids marks rows for itemSelectedDisabledFilter and selectedDisableFilterUids
     * marks rows for itemNotSelectDisableFilter. Either list may be null.
     */
    public static Option getTaskOption(boolean isPatch, final ArrayList<String> alreadySelectedAccounts, final List<String> selectedFilterUids, final List<String> selectedDisableFilterUids) {


        Option option = new Option();
        option.showABC = false;
        option.multi = true;
        option.minSelectNum = 0;
        // The limit is read from preferences with 0 as the fallback.
        int limit = FNPreferences.TASK_RECEIVER_LIMIT.getInt(0);

        // Any non-positive stored limit falls back to 40. For example, a stored 0 gives 40, and a
        // stored 60 gives 60.
        option.maxSelectNum = limit > 0 ? limit : 40;
        // With maxSelectNum 40 and isPatch true, the title reads 选择1-40人分派待办; with isPatch false
        // it uses 抄送 instead.
        option.title = String.format("选择1-%d人%s待办", option.maxSelectNum, isPatch ? "分派" : "抄送");

        // Both tips are formatted from the numbers just set, so they must follow the max and min
        // assignments.
        option.maxSelectedTip = AccountHelper.getContext().getResources().getString(R.string.tel_now_max, option.maxSelectNum);
        option.minSelectedTip = AccountHelper.getContext().getResources().getString(R.string.tel_now_min, option.minSelectNum);
        option.type = 65540;
        option.emptyText = "您还没有常用联系人";
        option.alreadySelectedAccounts = alreadySelectedAccounts;
        // Department rows never match. A person matches when their id is in selectedFilterUids.
        option.itemSelectedDisabledFilter = new ContactItemFilter() {
            @Override
            public boolean filter(BaseContactItem item) {
                if (item instanceof ContactItem) {
                    ContactItem contactItem = (ContactItem) item;
                    if (contactItem.getContact() instanceof DepartmentContact) {
                        return false;
                    }
                    if (selectedFilterUids != null && selectedFilterUids.contains(contactItem.getContact().getContactId())) {
                        return true;
                    }
                }
                return false;
            }
        };
        option.itemNotSelectDisableFilter = new ContactItemFilter() {
            @Override
            public boolean filter(BaseContactItem item) {
                if (item instanceof ContactItem) {
                    ContactItem contactItem = (ContactItem) item;
                    // Matches self, inactive people, or any id in selectedDisableFilterUids. The
                    // null check keeps a null list from being dereferenced.
                    return filterMySelf(contactItem) || filterNoActive(contactItem) || (selectedDisableFilterUids != null && selectedDisableFilterUids.contains(contactItem.getContact().getContactId()));
                }
                return false;
            }
        };

        // Adds icons and guids to the result Intent, built in the same order as datas, so index i
        // of each list is the same person.
        option.selectorDatasHandler = new SelectorDatasHandler() {
            private static final long serialVersionUID = -2688737846171705300L;
            @Override
            public void handler(Intent data, List<IContact> datas) {
                ArrayList<String> icons = new ArrayList<>();
                ArrayList<String> guids = new ArrayList<>();

                // Each selected entry is cast to ContactsContact; any other IContact kind throws
                // ClassCastException.
                for (IContact d : datas) {
                    ContactsContact contactsContact = (ContactsContact) d;
                    icons.add(contactsContact.getContact().getIcon());
                    guids.add(contactsContact.getContact().getGuid());
                }

                data.putStringArrayListExtra("icons", icons);
                data.putStringArrayListExtra("guids", guids);
            }
        };

        option.customization = getTaskReceiversCustomization();
        return option;
    }

    /**
     * Only the team function row reacts, opening the team picker with request code 110.
     */
    private static ContactsCustomization getTaskReceiversCustomization() {
        return new ContactsCustomization() {

            @Override
            public Class<? extends BaseContactViewHolder<? extends BaseContactItem>> onGetFuncViewHolderClass() {
                return FuncItem.FuncViewHolder.class;
            }

            @Override
            public List<BaseContactItem> onGetFuncItems() {
                return FuncItem.providerTaskFunc();
            }

            @Override
            public void onFuncItemClick(Context context, BaseContactItem item) {
                if (item == FuncItem.FUNC_SELECT_TEAM) {
                    ContactsSelector.select(context, ContactsSelector.getTeamOption(), 110);
                }
            }
        };
    }

    /**
     * Unlimited multi- or single-choice picker. selectMe decides whether the current user is
     * matched by the "not selected" filter.
     */
    public static Option getINoticeOption(final boolean multi, final boolean selectMe, String title, final ArrayList<String> alreadySelectedAccounts) {
        Option option = new Option();
        option.title = title;
        option.showABC = false;
        option.multi = multi;
        // Integer.MAX_VALUE leaves the count effectively unbounded.
        option.maxSelectNum = Integer.MAX_VALUE;
        option.type = 65540;
        option.emptyText = "您还没有常用联系人";
        option.alreadySelectedAccounts = alreadySelectedAccounts;
        option.itemNotSelectDisableFilter = new ContactItemFilter() {
            @Override
            public boolean filter(BaseContactItem item) {
                if (item instanceof ContactItem) {
                    ContactItem contactItem = (ContactItem) item;
                    // With selectMe true only inactive people match, so the user may pick
                    // themselves; otherwise self matches too.
                    if (selectMe) {
                        return filterNoActive(contactItem);
                    } else {
                        return filterMySelf(contactItem) || filterNoActive(contactItem);
                    }
                }
                return false;
            }
        };
        option.selectorDatasHandler = new SelectorDatasHandler() {
            private static final long serialVersionUID = -2688737846171705300L;
            @Override
            public void handler(Intent data, List<IContact> datas) {
                ArrayList<String> icons = new ArrayList<>();
                ArrayList<String> guids = new ArrayList<>();

                for (IContact d : datas) {
                    ContactsContact contactsContact = (ContactsContact) d;
                    icons.add(contactsContact.getContact().getIcon());
                    guids.add(contactsContact.getContact().getGuid());
                }

                data.putStringArrayListExtra("icons", icons);
                data.putStringArrayListExtra("guids", guids);
            }
        };
        option.customization = getINoticeCustomization();
        return option;
    }


    /**
     * Same shape as getINoticeOption, but requestCode is supplied by the caller and is reused by
     * the nested team picker from getShareCustomOption.
     */
    public static Option getShareOption(final boolean multi, final boolean selectSelf, String title, final ArrayList<String> alreadySelectedAccounts, final int requestCode) {
        Option option = new Option();
        option.title = title;
        option.showABC = false;
        option.multi = multi;
        option.maxSelectNum = Integer.MAX_VALUE;
        option.type = 65540;
        option.emptyText = "您还没有常用联系人";
        option.alreadySelectedAccounts = alreadySelectedAccounts;
        option.itemNotSelectDisableFilter = new ContactItemFilter() {
            @Override
            public boolean filter(BaseContactItem item) {
                if (item instanceof ContactItem) {
                    ContactItem contactItem = (ContactItem) item;
                    // selectSelf plays the same role as selectMe in getINoticeOption.
                    if (selectSelf) {
                        return filterNoActive(contactItem);
                    } else {
                        return filterMySelf(contactItem) || filterNoActive(contactItem);
                    }
                }
                return false;
            }
        };
        option.selectorDatasHandler = new SelectorDatasHandler() {
            private static final long serialVersionUID = -2688737846171705300L;

            @Override
            public void handler(Intent data, List<IContact> datas) {
                ArrayList<String> icons = new ArrayList<>();
                ArrayList<String> guids = new ArrayList<>();

                for (IContact d : datas) {
                    ContactsContact contactsContact = (ContactsContact) d;
                    icons.add(contactsContact.getContact().getIcon());
                    guids.add(contactsContact.getContact().getGuid());
                }

                data.putStringArrayListExtra("icons", icons);
                data.putStringArrayListExtra("guids", guids);
            }
        };
        option.requestCode = requestCode;
        // Passing the same requestCode here means a team chosen through the function row comes
        // back under the caller's code.
        option.customization = getShareCustomOption(requestCode);
        return option;
    }

    /**
     * Any click on a function row builds a fresh team picker matching getTeamOption, plus the
     * captured requestCode. The code is set on the option and also passed to select.
     */
    private static ContactsCustomization getShareCustomOption(final int requestCode) {
        return new ContactsCustomization() {

            @Override
            public Class<? extends BaseContactViewHolder<? extends BaseContactItem>> onGetFuncViewHolderClass() {
                return FuncItem.FuncViewHolder.class;
            }

            @Override
            public List<BaseContactItem> onGetFuncItems() {
                return FuncItem.provideNoticeTeamFunc();
            }

            @Override
            public void onFuncItemClick(Context context, BaseContactItem item) {
                    Option option = new Option();
                    option.title = "群组";
                    option.multi = false;
                    option.emptyText = "您还没有加入任何群组";
                    option.type = 2;
                    option.showABC = true;
                    option.isGetTeamMember = true;
                    option.requestCode = requestCode;
                    ContactsSelector.select(context, option, requestCode);
            }
        };
    }

    /**
     * 选择邮件收件人
     */
    public static Option getSelectMailReceiverOption() {
        // Multi-choice colleague picker for mail recipients, with request code 109. Only the
        // current user is filtered, so inactive colleagues are not matched.
        Option option = new Option();
        option.title = "选择同事";
        option.showABC = false;
        option.multi = true;
        option.type = 65540;
        option.emptyText = "您还没有常用联系人";

        option.itemNotSelectDisableFilter = new ContactItemFilter() {

            @Override
            public boolean filter(BaseContactItem item) {
                if (item instanceof ContactItem) {
                    ContactItem contactItem = (ContactItem) item;
                    return filterMySelf(contactItem);
                }
                return false;
            }
        };

        // Adds one email per selected ContactsContact, in selection order, under the key "emails".
        option.selectorDatasHandler = new SelectorDatasHandler() {

            @Override
            public void handler(Intent data, List<IContact> datas) {

                ArrayList<String> emails = new ArrayList<>();
                // A null email from a contact is still added, keeping the list aligned with the
                // selection.
                for (IContact d : datas) {
                    ContactsContact contactsContact = (ContactsContact) d;
                    emails.add(contactsContact.getContact().getEmail());
                }

                data.putStringArrayListExtra("emails", emails);
            }
        };

        option.requestCode = 109;
        return option;
    }

    /**
     * 根据原选项生成选择同事的选项
     */
    public static Option getSelectContactOption(final Option selectOption, List<IContact> selectedAccounts) {
        // Derives a colleague picker from an existing option, keeping its limits, filters,
        // handler, request code and flags. customization, extra, alreadySelectedAccounts,
        // minSelectedTip and isGetTeamMember are not copied. title and emptyText are replaced.
        Option option = new Option();
        option.isCorpTeamSelect = selectOption.isCorpTeamSelect;
        option.title = "选择同事";
        option.showABC = false;
        option.teamId = selectOption.teamId;
        option.multi = selectOption.multi;
        option.emptyText = "该部门无人员";
        option.maxSelectNum = selectOption.maxSelectNum;
        option.minSelectNum = selectOption.minSelectNum;
        option.maxSelectedTip = selectOption.maxSelectedTip;
        // The handler and filters are the same instances as in selectOption, not copies, so their
        // captured lists are shared.
        option.selectorDatasHandler = selectOption.selectorDatasHandler;
        option.itemFilter = selectOption.itemFilter;
        option.itemSelectedDisabledFilter = selectOption.itemSelectedDisabledFilter;
        option.itemNotSelectDisableFilter = selectOption.itemNotSelectDisableFilter;
        option.requestCode = selectOption.requestCode;
        option.isCanAllSelect = selectOption.isCanAllSelect;
        option.isCanSelectDepartment = selectOption.isCanSelectDepartment;

        // Only two source types are remapped: 65540 becomes 1 and 65542 becomes 65543.
        switch (selectOption.type) {
            case 65540:
                option.type = 1;
                break;
            case 65542:
                option.type = 65543;
                break;
            // For any other source type, type keeps Option's default rather than
            // selectOption.type.
            default:
                break;
        }


        // The already chosen contacts ride along in extra; any extra on selectOption is dropped.
        option.extra = selectedAccounts;
        return option;
    }

    /**
     * True only for a ContactsContact whose userId equals the logged-in account; every other
     * contact kind returns false.
     */
    public static boolean filterMySelf(ContactItem contactItem) {

        if (contactItem.getContact() instanceof ContactsContact) {
            ContactsContact contact = (ContactsContact) contactItem.getContact();

            // TextUtils.equals also returns true when both values are null.
            return TextUtils.equals(AccountHelper.getAccount(), contact.getContact().getUserId());
        } else {
            return false;
        }
    }

    /**
     * True for a ContactsContact whose record reports isActive() as false; non-ContactsContact
     * entries return false.
     */
    public static boolean filterNoActive(ContactItem contactItem) {
        if (contactItem.getContact() instanceof ContactsContact) {
            ContactsContact contact = (ContactsContact) contactItem.getContact();

            return !contact.getContact().isActive();
        } else {
            return false;
        }
    }

    /**
     * 是否为特殊联系人
     */
    public static boolean filterSpecialContact(ContactItem contactItem) {
        // Delegates the check to SpecialContactEnum.isSpecialAccount on the contact's userId;
        // non-ContactsContact entries return false.
        if (contactItem.getContact() instanceof ContactsContact) {
            ContactsContact contact = (ContactsContact) contactItem.getContact();

            return SpecialContactEnum.isSpecialAccount(contact.getContact().getUserId());
        }
        return false;
    }

    /**
     * Single-choice team list (type 2) with isGetTeamMember set. It is reused by the phone-meeting
     * and task customizations under their own request codes.
     */
    public static Option getTeamOption() {
        Option option = new Option();
        option.title = "群组";
        option.multi = false;
        option.emptyText = "您还没有加入任何群组";
        option.type = 2;
        option.showABC = true;
        option.isGetTeamMember = true;
        return option;
    }
}
