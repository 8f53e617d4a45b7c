/*
 * Fills the LoneNotice screen's five view fields from its layout and clears them again. There is
 * no search box or search button here, unlike the other risk screens.
 */
package com.nortetia.home.risk;

import android.view.View;

import butterknife.ButterKnife;

import com.nortetia.R;

public class LoneNotice$$ViewBinder<T extends com.nortetia.home.risk.LoneNotice> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required and cast to its field's type. The quoted field name labels the failure if
   * a view is missing or of another class.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
    target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
    target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
    view = finder.findRequiredView(source, R.id.activity_lone_notice_RLView, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.activity_lone_notice_RLView, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'");
    target.noDataText = finder.castView(view, R.id.noDataText, "field 'noDataText'");
    view = finder.findRequiredView(source, R.id.activity_lone_notice_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.activity_lone_notice_listView, "field 'listView'");
  }

  /**
   * Clears the same five fields bind set.
   */
  @Override public void unbind(T target) {
    target.commonTitleText = null;
    target.commonLeftImage = null;
    target.swipeRefreshLayout = null;
    target.noDataText = null;
    target.listView = null;
  }
}
