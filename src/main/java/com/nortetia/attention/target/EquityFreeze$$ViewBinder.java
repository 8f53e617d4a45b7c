/*
 * Binds the EquityFreeze screen's five view fields to the views in its layout and releases them
 * later. bind resolves each id against the source, fails on a missing view, and casts it to the
 * field's declared type. unbind clears the same five fields to null.
 */
package com.nortetia.attention.target;

import android.view.View;

import butterknife.ButterKnife;

import com.nortetia.R;

public class EquityFreeze$$ViewBinder<T extends EquityFreeze> implements ButterKnife.ViewBinder<T> {
  /**
   * Header and no-data ids are shared with other screens, while the refresh layout and list use
   * this screen's own ids. The quoted names only label the error raised on a missing or mistyped
   * view.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
    target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
    target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
    view = finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'");
    target.noDataText = finder.castView(view, R.id.noDataText, "field 'noDataText'");
    view = finder.findRequiredView(source, R.id.activity_equity_freeze_RLView, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.activity_equity_freeze_RLView, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.activity_equity_freeze_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.activity_equity_freeze_listView, "field 'listView'");
  }

  /**
   * Clearing every bound field lets the target drop its view references.
   */
  @Override
  public void unbind(T target) {
    target.commonLeftImage = null;
    target.commonTitleText = null;
    target.noDataText = null;
    target.swipeRefreshLayout = null;
    target.listView = null;
  }
}
