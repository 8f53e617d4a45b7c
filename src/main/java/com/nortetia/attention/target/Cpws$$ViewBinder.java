/*
 * Connects the five view fields of Cpws to views found by ID in the source, and nulls them on
 * unbind. findRequiredView makes each lookup mandatory, reporting the field named in its
 * description string when the ID is absent. castView converts the found view to the field's type.
 */
package com.nortetia.attention.target;

import android.view.View;

import butterknife.ButterKnife;

import com.nortetia.R;

public class Cpws$$ViewBinder<T extends Cpws> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
    target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
    target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
    // The view with ID activity_cpws_RLView is stored in the field swipeRefreshLayout, declared in
    // Cpws as an RLView.
    view = finder.findRequiredView(source, R.id.activity_cpws_RLView, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.activity_cpws_RLView, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'");
    target.noDataText = finder.castView(view, R.id.noDataText, "field 'noDataText'");
    view = finder.findRequiredView(source, R.id.activity_cpws_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.activity_cpws_listView, "field 'listView'");
  }

  /**
   * Clearing every field releases the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.commonTitleText = null;
    target.commonLeftImage = null;
    target.swipeRefreshLayout = null;
    target.noDataText = null;
    target.listView = null;
  }
}
