/*
 * Connects the five view fields of CourtAnnouncement to views looked up by ID in the given source,
 * and clears them on unbind. Each findRequiredView call in ButterKnife fails with a message naming
 * the field when the ID is absent. castView then converts the view to the field's declared type.
 */
package com.nortetia.attention.target;

import android.view.View;

import butterknife.ButterKnife;

import com.nortetia.R;

public class CourtAnnouncement$$ViewBinder<T extends CourtAnnouncement> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
    target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
    target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
    // The view with ID activity_cour_RLView fills the field swipeRefreshLayout, which
    // CourtAnnouncement declares as an RLView.
    view = finder.findRequiredView(source, R.id.activity_cour_RLView, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.activity_cour_RLView, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'");
    target.noDataText = finder.castView(view, R.id.noDataText, "field 'noDataText'");
    view = finder.findRequiredView(source, R.id.activity_cour_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.activity_cour_listView, "field 'listView'");
  }

  /**
   * Sets each bound field back to null so the activity stops referencing its views.
   */
  @Override public void unbind(T target) {
    target.commonTitleText = null;
    target.commonLeftImage = null;
    target.swipeRefreshLayout = null;
    target.noDataText = null;
    target.listView = null;
  }
}
