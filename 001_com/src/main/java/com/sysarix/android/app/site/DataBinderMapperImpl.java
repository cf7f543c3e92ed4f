/*
 * Maps layout resource ids to generated binding classes for the data binding framework. A static
 * table turns each R.layout id into a local number from 1 to 24. getDataBinder branches on that
 * number, requires the root view's tag to equal that layout's "layout/<name>_0" literal, and
 * constructs the matching binding, throwing when the tag differs. getLayoutId runs the reverse
 * path from tag string to R.layout id through InnerLayoutIdLookup, and convertBrIdToString turns a
 * BR id back into its name. collectDependencies returns the mappers of four other modules.
 */
package com.sysarix.android.app.site;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysarix.android.app.site.databinding.ActivityPlayDdCarVideoBindingImpl;
import com.sysarix.android.app.site.databinding.ActivityPlayVideoBindingImpl;
import com.sysarix.android.app.site.databinding.ActivityPlaybackv2BindingImpl;
import com.sysarix.android.app.site.databinding.ActivitySiteVideoEmployeeListBindingImpl;
import com.sysarix.android.app.site.databinding.ActivitySiteVideoEmployeeSearchBindingImpl;
import com.sysarix.android.app.site.databinding.AdapterFeedbackListBindingImpl;
import com.sysarix.android.app.site.databinding.DialogHikCalendarSelTimeBindingImpl;
import com.sysarix.android.app.site.databinding.DialogSiteSearchBindingImpl;
import com.sysarix.android.app.site.databinding.DialogSiteSelCalendarBindingImpl;
import com.sysarix.android.app.site.databinding.DialogSiteSelSpeedBindingImpl;
import com.sysarix.android.app.site.databinding.FeedbackListEmptyviewLayoutBindingImpl;
import com.sysarix.android.app.site.databinding.ItemEmptyDataBindingImpl;
import com.sysarix.android.app.site.databinding.ItemSiteFilterLabelBindingImpl;
import com.sysarix.android.app.site.databinding.ItemSiteSearchBindingImpl;
import com.sysarix.android.app.site.databinding.ItemSiteSearchHistoryBindingImpl;
import com.sysarix.android.app.site.databinding.ItemSiteSelSpeedBindingImpl;
import com.sysarix.android.app.site.databinding.ItemSiteVedioTitleLableBindingImpl;
import com.sysarix.android.app.site.databinding.ItemSiteVideoMemeberBindingImpl;
import com.sysarix.android.app.site.databinding.ItemVideoPlaybackBindingImpl;
import com.sysarix.android.app.site.databinding.ListviewHeadviewLineLayoutBindingImpl;
import com.sysarix.android.app.site.databinding.SiteEmployeeListEmptyBindingImpl;
import com.sysarix.android.app.site.databinding.VideoPlayEmptyviewLayoutBindingImpl;
import com.sysarix.android.app.site.databinding.ViewHikCalendarSelTimeBindingImpl;
import com.sysarix.android.app.site.databinding.ViewHikPlayerControlBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers run from 1 to 24 with no gaps. None is 0 because SparseIntArray.get
     * returns 0 for an absent key, and getDataBinder treats 0 as a layout this class does not map.
     */
    private static final int LAYOUT_ACTIVITYPLAYDDCARVIDEO = 1;

    private static final int LAYOUT_ACTIVITYPLAYVIDEO = 2;

    private static final int LAYOUT_ACTIVITYPLAYBACKV2 = 3;

    private static final int LAYOUT_ACTIVITYSITEVIDEOEMPLOYEELIST = 4;

    private static final int LAYOUT_ACTIVITYSITEVIDEOEMPLOYEESEARCH = 5;

    private static final int LAYOUT_ADAPTERFEEDBACKLIST = 6;

    private static final int LAYOUT_DIALOGHIKCALENDARSELTIME = 7;

    private static final int LAYOUT_DIALOGSITESEARCH = 8;

    private static final int LAYOUT_DIALOGSITESELCALENDAR = 9;

    private static final int LAYOUT_DIALOGSITESELSPEED = 10;

    private static final int LAYOUT_FEEDBACKLISTEMPTYVIEWLAYOUT = 11;

    private static final int LAYOUT_ITEMEMPTYDATA = 12;

    private static final int LAYOUT_ITEMSITEFILTERLABEL = 13;

    private static final int LAYOUT_ITEMSITESEARCH = 14;

    private static final int LAYOUT_ITEMSITESEARCHHISTORY = 15;

    private static final int LAYOUT_ITEMSITESELSPEED = 16;

    private static final int LAYOUT_ITEMSITEVEDIOTITLELABLE = 17;

    private static final int LAYOUT_ITEMSITEVIDEOMEMEBER = 18;

    private static final int LAYOUT_ITEMVIDEOPLAYBACK = 19;

    private static final int LAYOUT_LISTVIEWHEADVIEWLINELAYOUT = 20;

    private static final int LAYOUT_SITEEMPLOYEELISTEMPTY = 21;

    private static final int LAYOUT_VIDEOPLAYEMPTYVIEWLAYOUT = 22;

    private static final int LAYOUT_VIEWHIKCALENDARSELTIME = 23;

    /**
     * The last number, 24, equals the layout count, the capacity of both lookup tables and the
     * number of switch cases; a new layout would take 25 and need an entry in each.
     */
    private static final int LAYOUT_VIEWHIKPLAYERCONTROL = 24;

    /**
     * Converts an R.layout id, an arbitrary resource integer, into the small local number that the
     * switch in getDataBinder branches on.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

    static {
        // Filled once when the class loads, before any getDataBinder call can read it. Each pair
        // must agree with the case label that builds the binding, or the layout lands in another
        // case whose tag literal rejects it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysarix.android.app.site.R.layout.activity_play_dd_car_video, LAYOUT_ACTIVITYPLAYDDCARVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysarix.android.app.site.R.layout.activity_play_video, LAYOUT_ACTIVITYPLAYVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysarix.android.app.site.R.layout.activity_playbackv2, LAYOUT_ACTIVITYPLAYBACKV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysarix.android.app.site.R.layout.activity_site_video_employee_list, LAYOUT_ACTIVITYSITEVIDEOEMPLOYEELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysarix.android.app.site.R.layout.activity_site_video_employee_search, LAYOUT_ACTIVITYSITEVIDEOEMPLOYEESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysarix.android.app.site.R.layout.adapter_feedback_list, LAYOUT_ADAPTERFEEDBACKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysarix.android.app.site.R.layout.dialog_hik_calendar_sel_time, LAYOUT_DIALOGHIKCALENDARSELTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysarix.android.app.site.R.layout.dialog_site_search, LAYOUT_DIALOGSITESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysarix.android.app.site.R.layout.dialog_site_sel_calendar, LAYOUT_DIALOGSITESELCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysarix.android.app.site.R.layout.dialog_site_sel_speed, LAYOUT_DIALOGSITESELSPEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysarix.android.app.site.R.layout.feedback_list_emptyview_layout, LAYOUT_FEEDBACKLISTEMPTYVIEWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysarix.android.app.site.R.layout.item_empty_data, LAYOUT_ITEMEMPTYDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysarix.android.app.site.R.layout.item_site_filter_label, LAYOUT_ITEMSITEFILTERLABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysarix.android.app.site.R.layout.item_site_search, LAYOUT_ITEMSITESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysarix.android.app.site.R.layout.item_site_search_history, LAYOUT_ITEMSITESEARCHHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysarix.android.app.site.R.layout.item_site_sel_speed, LAYOUT_ITEMSITESELSPEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysarix.android.app.site.R.layout.item_site_vedio_title_lable, LAYOUT_ITEMSITEVEDIOTITLELABLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysarix.android.app.site.R.layout.item_site_video_memeber, LAYOUT_ITEMSITEVIDEOMEMEBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysarix.android.app.site.R.layout.item_video_playback, LAYOUT_ITEMVIDEOPLAYBACK);
        // The plain R resolves to this same package's R class, so this entry is equivalent to the
        // fully qualified ones around it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listview_headview_line_layout, LAYOUT_LISTVIEWHEADVIEWLINELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysarix.android.app.site.R.layout.site_employee_list_empty, LAYOUT_SITEEMPLOYEELISTEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysarix.android.app.site.R.layout.video_play_emptyview_layout, LAYOUT_VIDEOPLAYEMPTYVIEWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysarix.android.app.site.R.layout.view_hik_calendar_sel_time, LAYOUT_VIEWHIKCALENDARSELTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysarix.android.app.site.R.layout.view_hik_player_control, LAYOUT_VIEWHIKPLAYERCONTROL);
    }

    /**
     * Builds the binding for a single-root layout: translate the id, require a tag on the root
     * view, then let the matching case confirm the tag and construct the generated binding class
     * from the given component and view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // Example: an id from another module's layout is absent from the table, so get yields 0,
        // the if is skipped and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read before the switch, so every mapped layout needs one, whichever
            // layout it is.
            Object tag = view.getTag();
            if(tag == null) {
                // A mapped layout whose root has no tag fails here with a RuntimeException instead
                // of returning null.
                throw new RuntimeException("view must have a tag");
            }
            // All 24 local numbers have a case, and every case either returns or throws, so no
            // mapped layout reaches the final return.
            switch(localizedLayoutId) {
                // Example: R.layout.activity_play_dd_car_video maps to 1 and lands here. A root
                // tagged "layout/activity_play_dd_car_video_0" yields
                // ActivityPlayDdCarVideoBindingImpl, while any other tag, even the tag of another
                // known layout, throws.
                case  LAYOUT_ACTIVITYPLAYDDCARVIDEO: {
                    if("layout/activity_play_dd_car_video_0".equals(tag)) {
                        return new ActivityPlayDdCarVideoBindingImpl(bindingComponent, view);
                    }
                    // The message names the expected layout and the tag actually found, which
                    // separates a tag mismatch from an unmapped id, which returns null instead.
                    throw new IllegalArgumentException("The tag for activity_play_dd_car_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPLAYVIDEO: {
                    if("layout/activity_play_video_0".equals(tag)) {
                        return new ActivityPlayVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_play_video is invalid. Received: " + tag);
                }
                // Comparisons are exact and case-sensitive, so the literal must match the resource
                // name character for character, here with no underscore before v2.
                case  LAYOUT_ACTIVITYPLAYBACKV2: {
                    if("layout/activity_playbackv2_0".equals(tag)) {
                        return new ActivityPlaybackv2BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_playbackv2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSITEVIDEOEMPLOYEELIST: {
                    if("layout/activity_site_video_employee_list_0".equals(tag)) {
                        return new ActivitySiteVideoEmployeeListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_site_video_employee_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSITEVIDEOEMPLOYEESEARCH: {
                    if("layout/activity_site_video_employee_search_0".equals(tag)) {
                        return new ActivitySiteVideoEmployeeSearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_site_video_employee_search is invalid. Received: " + tag);
                }
                // Every case follows the same pattern of one literal comparison, one constructor
                // and one throw. Nothing depends on whether the layout serves an activity, a
                // dialog or a list item.
                case  LAYOUT_ADAPTERFEEDBACKLIST: {
                    if("layout/adapter_feedback_list_0".equals(tag)) {
                        return new AdapterFeedbackListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_feedback_list is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGHIKCALENDARSELTIME: {
                    if("layout/dialog_hik_calendar_sel_time_0".equals(tag)) {
                        return new DialogHikCalendarSelTimeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_hik_calendar_sel_time is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSITESEARCH: {
                    if("layout/dialog_site_search_0".equals(tag)) {
                        return new DialogSiteSearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_site_search is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSITESELCALENDAR: {
                    if("layout/dialog_site_sel_calendar_0".equals(tag)) {
                        return new DialogSiteSelCalendarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_site_sel_calendar is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSITESELSPEED: {
                    if("layout/dialog_site_sel_speed_0".equals(tag)) {
                        return new DialogSiteSelSpeedBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_site_sel_speed is invalid. Received: " + tag);
                }
                case  LAYOUT_FEEDBACKLISTEMPTYVIEWLAYOUT: {
                    if("layout/feedback_list_emptyview_layout_0".equals(tag)) {
                        return new FeedbackListEmptyviewLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for feedback_list_emptyview_layout is invalid. Received: " + tag);
                }
                // Tags are compared with equals on a String literal, so a tag of any other type
                // never matches and always leads to the exception.
                case  LAYOUT_ITEMEMPTYDATA: {
                    if("layout/item_empty_data_0".equals(tag)) {
                        return new ItemEmptyDataBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_empty_data is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSITEFILTERLABEL: {
                    if("layout/item_site_filter_label_0".equals(tag)) {
                        return new ItemSiteFilterLabelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_site_filter_label is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSITESEARCH: {
                    if("layout/item_site_search_0".equals(tag)) {
                        return new ItemSiteSearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_site_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSITESEARCHHISTORY: {
                    if("layout/item_site_search_history_0".equals(tag)) {
                        return new ItemSiteSearchHistoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_site_search_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSITESELSPEED: {
                    if("layout/item_site_sel_speed_0".equals(tag)) {
                        return new ItemSiteSelSpeedBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_site_sel_speed is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSITEVEDIOTITLELABLE: {
                    if("layout/item_site_vedio_title_lable_0".equals(tag)) {
                        return new ItemSiteVedioTitleLableBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_site_vedio_title_lable is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSITEVIDEOMEMEBER: {
                    if("layout/item_site_video_memeber_0".equals(tag)) {
                        return new ItemSiteVideoMemeberBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_site_video_memeber is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVIDEOPLAYBACK: {
                    if("layout/item_video_playback_0".equals(tag)) {
                        return new ItemVideoPlaybackBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_playback is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTVIEWHEADVIEWLINELAYOUT: {
                    if("layout/listview_headview_line_layout_0".equals(tag)) {
                        return new ListviewHeadviewLineLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for listview_headview_line_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SITEEMPLOYEELISTEMPTY: {
                    if("layout/site_employee_list_empty_0".equals(tag)) {
                        return new SiteEmployeeListEmptyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for site_employee_list_empty is invalid. Received: " + tag);
                }
                case  LAYOUT_VIDEOPLAYEMPTYVIEWLAYOUT: {
                    if("layout/video_play_emptyview_layout_0".equals(tag)) {
                        return new VideoPlayEmptyviewLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for video_play_emptyview_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHIKCALENDARSELTIME: {
                    if("layout/view_hik_calendar_sel_time_0".equals(tag)) {
                        return new ViewHikCalendarSelTimeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_hik_calendar_sel_time is invalid. Received: " + tag);
                }
                // This is the highest local number. A new layout needs a new constant, a lookup
                // entry, a case like this and a tag entry in InnerLayoutIdLookup.
                case  LAYOUT_VIEWHIKPLAYERCONTROL: {
                    if("layout/view_hik_player_control_0".equals(tag)) {
                        return new ViewHikPlayerControlBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_hik_player_control is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; null signals that
        // this class does not map the id.
        return null;
    }

    /**
     * Overload for a layout inflated into several root views; only the first view's tag is
     * checked.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // A null or empty array returns null before the lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation as in the single-view overload.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no cases, so a mapped layout with a tagged first view still returns
            // null, while one with an untagged first view has already thrown above.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Works in the reverse direction of getDataBinder, turning a root view's tag string back into
     * its R.layout id.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same value the method returns for any unknown tag.
        if (tag == null) {
            return 0;
        }
        // Reading the nested holder initializes its map on first use. Example:
        // "layout/item_empty_data_0" returns R.layout.item_empty_data, while
        // "layout/item_empty_data_1" is not a key, so get gives null and the method returns 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Only id 0 is registered, so 0 gives "_all", and any other id, including the 1 to 10 declared
     * in BR, gives null from the SparseArray.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }
    /**
     * Supplies the mappers of the base adapters library and three other modules, for layouts and
     * ids defined there. The capacity 4 equals the number added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.torrelia.xfyun.DataBinderMapperImpl());
        result.add(new com.sysarix.kuasheng.common.ui.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class, so the id-to-name table is built only when convertBrIdToString first runs.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Key 0 matches BR._all.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Each key is the exact tag literal that getDataBinder compares against, mapped to the same
     * R.layout id registered in INTERNAL_LAYOUT_ID_LOOKUP. All three tables must list the same 24
     * layouts under the same names.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

        static {
            // The key equals the literal checked in case 1 above, so getLayoutId and getDataBinder
            // agree on this layout.
            sKeys.put("layout/activity_play_dd_car_video_0", com.sysarix.android.app.site.R.layout.activity_play_dd_car_video);
            sKeys.put("layout/activity_play_video_0", com.sysarix.android.app.site.R.layout.activity_play_video);
            sKeys.put("layout/activity_playbackv2_0", com.sysarix.android.app.site.R.layout.activity_playbackv2);
            sKeys.put("layout/activity_site_video_employee_list_0", com.sysarix.android.app.site.R.layout.activity_site_video_employee_list);
            sKeys.put("layout/activity_site_video_employee_search_0", com.sysarix.android.app.site.R.layout.activity_site_video_employee_search);
            sKeys.put("layout/adapter_feedback_list_0", com.sysarix.android.app.site.R.layout.adapter_feedback_list);
            sKeys.put("layout/dialog_hik_calendar_sel_time_0", com.sysarix.android.app.site.R.layout.dialog_hik_calendar_sel_time);
            sKeys.put("layout/dialog_site_search_0", com.sysarix.android.app.site.R.layout.dialog_site_search);
            sKeys.put("layout/dialog_site_sel_calendar_0", com.sysarix.android.app.site.R.layout.dialog_site_sel_calendar);
            sKeys.put("layout/dialog_site_sel_speed_0", com.sysarix.android.app.site.R.layout.dialog_site_sel_speed);
            sKeys.put("layout/feedback_list_emptyview_layout_0", com.sysarix.android.app.site.R.layout.feedback_list_emptyview_layout);
            sKeys.put("layout/item_empty_data_0", com.sysarix.android.app.site.R.layout.item_empty_data);
            sKeys.put("layout/item_site_filter_label_0", com.sysarix.android.app.site.R.layout.item_site_filter_label);
            sKeys.put("layout/item_site_search_0", com.sysarix.android.app.site.R.layout.item_site_search);
            sKeys.put("layout/item_site_search_history_0", com.sysarix.android.app.site.R.layout.item_site_search_history);
            sKeys.put("layout/item_site_sel_speed_0", com.sysarix.android.app.site.R.layout.item_site_sel_speed);
            sKeys.put("layout/item_site_vedio_title_lable_0", com.sysarix.android.app.site.R.layout.item_site_vedio_title_lable);
            sKeys.put("layout/item_site_video_memeber_0", com.sysarix.android.app.site.R.layout.item_site_video_memeber);
            sKeys.put("layout/item_video_playback_0", com.sysarix.android.app.site.R.layout.item_video_playback);
            // As in the static block above, plain R is this package's R class.
            sKeys.put("layout/listview_headview_line_layout_0", R.layout.listview_headview_line_layout);
            sKeys.put("layout/site_employee_list_empty_0", com.sysarix.android.app.site.R.layout.site_employee_list_empty);
            sKeys.put("layout/video_play_emptyview_layout_0", com.sysarix.android.app.site.R.layout.video_play_emptyview_layout);
            sKeys.put("layout/view_hik_calendar_sel_time_0", com.sysarix.android.app.site.R.layout.view_hik_calendar_sel_time);
            sKeys.put("layout/view_hik_player_control_0", com.sysarix.android.app.site.R.layout.view_hik_player_control);
        }
    }
}
