/*
 * Wires five view fields of a SearchResult activity to views found in the bound hierarchy through
 * ButterKnife, and clears them again on unbind. Each view is looked up as required, so a missing
 * id makes bind fail with the quoted field name. The view is then cast to the field's declared
 * type. bind must run after setContentView and before any of the fields are read.
 */
package com.nortetia.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;
import com.nortetia.views.RLView;

public class SearchResult$$ViewBinder<T extends SearchResult> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_search_RLView, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.activity_search_RLView, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'");
    target.noDataText = finder.castView(view, R.id.noDataText, "field 'noDataText'");
    view = finder.findRequiredView(source, R.id.activity_search_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.activity_search_listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'leftImage'");
    target.leftImage = finder.castView(view, R.id.common_left_image, "field 'leftImage'");
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.common_title_text, "field 'titleText'");
  }

  /**
   * Nulls every bound field so the activity stops holding its views; any use of them after this
   * fails with a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.noDataText = null;
    target.listView = null;
    target.leftImage = null;
    target.titleText = null;
  }
}
