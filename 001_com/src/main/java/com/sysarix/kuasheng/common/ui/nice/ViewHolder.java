/*
 * Wraps one inflated view and hands out its children by id, caching each lookup in a SparseArray
 * so repeated access skips the tree search. Every setter fetches its child through getView and
 * then applies one property to it.
 */
package com.sysarix.kuasheng.common.ui.nice;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ViewHolder {
  /**
   * Cache of child views keyed by view id, filled lazily by getView.
   */
  private SparseArray<View> views;
  private View convertView;

  private ViewHolder(View convertView) {
    this.convertView = convertView;
    views = new SparseArray<>();
  }

  public static ViewHolder create(View convertView) {
    return new ViewHolder(convertView);
  }

  /**
   * Looks in the cache first and searches convertView only on a miss. A null search result is
   * stored too, but it reads back as null, so that id is searched again on the next call.
   */
  public <T extends View> T getView(int id) {
    View view = views.get(id);
    if (view == null) {
      view = convertView.findViewById(id);
      views.put(id, view);
    }
    // Unchecked cast: if the found view is not the type the caller assigns it to, a
    // ClassCastException is raised at the caller.
    return (T) view;
  }

  public View getConvertView() {
    return convertView;
  }

  public void setText(int id, String text) {
    // If the id is not found, view is null and this call throws NullPointerException; the same
    // holds for every setter below.
    TextView view = getView(id);
    view.setText(text);
  }

  public void setText(int id, int strId) {
    TextView view = getView(id);
    view.setText(strId);
  }

  public void setTextColor(int id, int color) {
    TextView view = getView(id);
    view.setTextColor(color);
  }

  public void setOnClickListener(int id, View.OnClickListener listener) {
    View view = getView(id);
    view.setOnClickListener(listener);
  }

  public void setBackgroundResource(int id, int resId) {
    View view = getView(id);
    view.setBackgroundResource(resId);
  }

  public void setBackgroundColor(int id, int color) {
    View view = getView(id);
    view.setBackgroundColor(color);
  }

}
