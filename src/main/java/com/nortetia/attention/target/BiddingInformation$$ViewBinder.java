/*
 * Connects the BiddingInformation screen's layout views to the activity's fields when bind runs,
 * and releases them when unbind runs. bind looks up each of the five views by resource id and
 * casts it to the type of its field. unbind clears those same five fields.
 */
package com.nortetia.attention.target;

import android.view.View;

import butterknife.ButterKnife;

import com.nortetia.R;

public class BiddingInformation$$ViewBinder<T extends com.nortetia.attention.target.BiddingInformation> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an error naming the quoted field when the id cannot be found in the
   * source, so the bound layout must contain every id here.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
    target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
    target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
    view = finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'");
    target.noDataText = finder.castView(view, R.id.noDataText, "field 'noDataText'");
    view = finder.findRequiredView(source, R.id.activity_bidding_information_RLView, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.activity_bidding_information_RLView, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.activity_bidding_information_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.activity_bidding_information_listView, "field 'listView'");
  }

  /**
   * Nulls each field set in bind so the activity drops its view references; they stay null until
   * bind runs again.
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
