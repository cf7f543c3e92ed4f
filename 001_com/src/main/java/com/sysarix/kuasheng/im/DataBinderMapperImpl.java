/*
 * Turns layout resource ids into data-binding objects for this module's ten layouts. A static
 * table converts an R.layout id into a local code from 1 to 10, and getDataBinder then checks the
 * root view's tag against the expected "layout/<name>_0" string before building the matching
 * binding class. getLayoutId goes the other way, from tag to R.layout id, and convertBrIdToString
 * turns variable ids back into the names held in BR. collectDependencies returns the mappers of
 * the other modules and libraries this one depends on.
 */
package com.sysarix.kuasheng.im;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysarix.kuasheng.im.databinding.ActivityMessageTextBindingImpl;
import com.sysarix.kuasheng.im.databinding.ItemScoreLableSelBindingImpl;
import com.sysarix.kuasheng.im.databinding.ItemSearchBarBindingImpl;
import com.sysarix.kuasheng.im.databinding.ItemTeamAnnounceBindingImpl;
import com.sysarix.kuasheng.im.databinding.ItemTeamEvaluationBindingImpl;
import com.sysarix.kuasheng.im.databinding.MessageItemAudioBindingImpl;
import com.sysarix.kuasheng.im.databinding.MessageItemFileBindingImpl;
import com.sysarix.kuasheng.im.databinding.MessageItemListBindingImpl;
import com.sysarix.kuasheng.im.databinding.MessageItemQuoteBindingImpl;
import com.sysarix.kuasheng.im.databinding.MessageItemTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks a
   * layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYMESSAGETEXT = 1;

  private static final int LAYOUT_ITEMSCORELABLESEL = 2;

  private static final int LAYOUT_ITEMSEARCHBAR = 3;

  private static final int LAYOUT_ITEMTEAMANNOUNCE = 4;

  private static final int LAYOUT_ITEMTEAMEVALUATION = 5;

  private static final int LAYOUT_MESSAGEITEMAUDIO = 6;

  private static final int LAYOUT_MESSAGEITEMFILE = 7;

  private static final int LAYOUT_MESSAGEITEMLIST = 8;

  private static final int LAYOUT_MESSAGEITEMQUOTE = 9;

  private static final int LAYOUT_MESSAGEITEMTEXT = 10;

  /**
   * Maps R.layout ids to the local codes; its capacity of 10 matches the ten entries below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Each code placed here must match a case in getDataBinder, or that layout would pass the
    // lookup and then return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_text, LAYOUT_ACTIVITYMESSAGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_score_lable_sel, LAYOUT_ITEMSCORELABLESEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_bar, LAYOUT_ITEMSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_announce, LAYOUT_ITEMTEAMANNOUNCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_evaluation, LAYOUT_ITEMTEAMEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_item_audio, LAYOUT_MESSAGEITEMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_item_file, LAYOUT_MESSAGEITEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_item_list, LAYOUT_MESSAGEITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_item_quote, LAYOUT_MESSAGEITEMQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_item_text, LAYOUT_MESSAGEITEMTEXT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant, and a null tag throws here instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag of its own layout; any other tag, for example
      // "layout/message_item_text_1" for LAYOUT_MESSAGEITEMTEXT, throws IllegalArgumentException
      // naming that layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMESSAGETEXT: {
          if ("layout/activity_message_text_0".equals(tag)) {
            return new ActivityMessageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCORELABLESEL: {
          if ("layout/item_score_lable_sel_0".equals(tag)) {
            return new ItemScoreLableSelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_score_lable_sel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHBAR: {
          if ("layout/item_search_bar_0".equals(tag)) {
            return new ItemSearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEAMANNOUNCE: {
          if ("layout/item_team_announce_0".equals(tag)) {
            return new ItemTeamAnnounceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_announce is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEAMEVALUATION: {
          if ("layout/item_team_evaluation_0".equals(tag)) {
            return new ItemTeamEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEITEMAUDIO: {
          if ("layout/message_item_audio_0".equals(tag)) {
            return new MessageItemAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_item_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEITEMFILE: {
          if ("layout/message_item_file_0".equals(tag)) {
            return new MessageItemFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_item_file is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEITEMLIST: {
          if ("layout/message_item_list_0".equals(tag)) {
            return new MessageItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEITEMQUOTE: {
          if ("layout/message_item_quote_0".equals(tag)) {
            return new MessageItemQuoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_item_quote is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEITEMTEXT: {
          if ("layout/message_item_text_0".equals(tag)) {
            return new MessageItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_item_text is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup, because every case above either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Variant for a layout split across several root views; a null or empty array returns null
    // before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the others are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout id with a tagged first view still returns null,
      // while an untagged one throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag maps to 0, and "layout/item_search_bar_0", for example, gives
    // R.layout.item_search_bar.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 10; the ids and names here must agree with the constants
    // in BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds six mappers, matching the initial capacity, and builds new instances on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.torrelia.xfyun.DataBinderMapperImpl());
    result.add(new com.sysarix.kuasheng.common.ui.DataBinderMapperImpl());
    result.add(new com.sysarix.kuasheng.func.imsdk.DataBinderMapperImpl());
    result.add(new com.sysarix.kuasheng.func.ocr.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java initializes it, and so fills the table, the first time convertBrIdToString
   * reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "ackStatus");
      sKeys.put(2, "check");
      sKeys.put(3, "expand");
      sKeys.put(4, "message");
      sKeys.put(5, "playAudio");
      sKeys.put(6, "readStateBean");
      sKeys.put(7, "sendProgress");
      sKeys.put(8, "showLoading");
      sKeys.put(9, "translateContent");
      sKeys.put(10, "translateLoading");
    }
  }

  /**
   * Same holder pattern, with view tags as keys and R.layout ids as values, the inverse of the tag
   * checks in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_message_text_0", com.sysarix.kuasheng.im.R.layout.activity_message_text);
      sKeys.put("layout/item_score_lable_sel_0", com.sysarix.kuasheng.im.R.layout.item_score_lable_sel);
      sKeys.put("layout/item_search_bar_0", com.sysarix.kuasheng.im.R.layout.item_search_bar);
      sKeys.put("layout/item_team_announce_0", com.sysarix.kuasheng.im.R.layout.item_team_announce);
      sKeys.put("layout/item_team_evaluation_0", com.sysarix.kuasheng.im.R.layout.item_team_evaluation);
      sKeys.put("layout/message_item_audio_0", com.sysarix.kuasheng.im.R.layout.message_item_audio);
      sKeys.put("layout/message_item_file_0", com.sysarix.kuasheng.im.R.layout.message_item_file);
      sKeys.put("layout/message_item_list_0", com.sysarix.kuasheng.im.R.layout.message_item_list);
      sKeys.put("layout/message_item_quote_0", com.sysarix.kuasheng.im.R.layout.message_item_quote);
      sKeys.put("layout/message_item_text_0", com.sysarix.kuasheng.im.R.layout.message_item_text);
    }
  }
}
