/*
 * Maps this module's three data-binding layouts to their generated binding classes, and tags back
 * to layout ids. A view becomes a binding in two steps. First INTERNAL_LAYOUT_ID_LOOKUP narrows
 * the resource layout id to a local case number. Then the view's tag must equal that layout's
 * expected tag string before the binding is built. getLayoutId does the reverse lookup from tag to
 * layout id, and collectDependencies returns four mappers from other modules.
 */
package com.torrelia.app_work_circle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.app_work_circle.R;
import com.torrelia.app_work_circle.databinding.CustomVisiblePersonnalLabelItemBindingImpl;
import com.torrelia.app_work_circle.databinding.ItemBinderWorkCircleLabelEmployeeBindingImpl;
import com.torrelia.app_work_circle.databinding.LabelMemberItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CUSTOMVISIBLEPERSONNALLABELITEM = 1;

  private static final int LAYOUT_ITEMBINDERWORKCIRCLELABELEMPLOYEE = 2;

  private static final int LAYOUT_LABELMEMBERITEM = 3;

  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean the layout is not from this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_visible_personnal_label_item, LAYOUT_CUSTOMVISIBLEPERSONNALLABELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_binder_work_circle_label_employee, LAYOUT_ITEMBINDERWORKCIRCLELABELEMPLOYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.label_member_item, LAYOUT_LABELMEMBERITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id not registered here yields 0 and falls through to return null instead of
    // throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagless view cannot be checked against the expected tag string, so this throws rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMVISIBLEPERSONNALLABELITEM: {
          // The tag must equal this exact string; a view passed with this layout id but carrying
          // any other tag gets an IllegalArgumentException.
          if("layout/custom_visible_personnal_label_item_0".equals(tag)) {
            return new CustomVisiblePersonnalLabelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_visible_personnal_label_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBINDERWORKCIRCLELABELEMPLOYEE: {
          if("layout/item_binder_work_circle_label_employee_0".equals(tag)) {
            return new ItemBinderWorkCircleLabelEmployeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_binder_work_circle_label_employee is invalid. Received: " + tag);
        }
        case  LAYOUT_LABELMEMBERITEM: {
          if("layout/label_member_item_0".equals(tag)) {
            return new LabelMemberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for label_member_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a registered layout id still returns null, but only after a
      // missing tag on views[0] has been ruled out.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag returns 0, the same value as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so every other BR id, such as 4 for message, returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.torrelia.xfyun.DataBinderMapperImpl());
    result.add(new com.sysarix.kuasheng.common.ui.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/custom_visible_personnal_label_item_0", R.layout.custom_visible_personnal_label_item);
      sKeys.put("layout/item_binder_work_circle_label_employee_0", R.layout.item_binder_work_circle_label_employee);
      sKeys.put("layout/label_member_item_0", R.layout.label_member_item);
    }
  }
}
