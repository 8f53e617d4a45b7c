/*
 * Binds the order list screen's header, empty-state text, RLView refresh container and ListView
 * into the activity, and nulls them in unbind. All five ids are required, and a missing one stops
 * binding with the quoted field description.
 */
package com.nortetia.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;
import com.nortetia.views.RLView;

public class OrderList$$ViewBinder<T extends com.nortetia.personal.OrderList> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
    target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
    target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
    view = finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'");
    target.noDataText = finder.castView(view, R.id.noDataText, "field 'noDataText'");
    // The RLView is stored in the field named swipeRefreshLayout; the activity attaches both its
    // refresh and load-more listeners to it.
    view = finder.findRequiredView(source, R.id.activity_order_list_RLView, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.activity_order_list_RLView, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.activity_order_list_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.activity_order_list_listView, "field 'listView'");
  }

  /**
   * Nulls the same five fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.commonLeftImage = null;
    target.commonTitleText = null;
    target.noDataText = null;
    target.swipeRefreshLayout = null;
    target.listView = null;
  }
}
