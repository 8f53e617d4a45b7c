/*
 * Fills the LawRisk screen's seven view fields from its layout and clears them again later. bind
 * runs against the source once the layout is set; unbind forgets the same references.
 */
package com.nortetia.home.risk;

import android.view.View;

import butterknife.ButterKnife;

import com.nortetia.R;

public class LawRisk$$ViewBinder<T extends com.nortetia.home.risk.LawRisk> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required and then cast to the field's type. The quoted field name labels the
   * error, so an absent id or a mismatched view class fails binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
    target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
    target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
    view = finder.findRequiredView(source, R.id.activity_low_risk_RLView, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.activity_low_risk_RLView, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'");
    target.noDataText = finder.castView(view, R.id.noDataText, "field 'noDataText'");
    view = finder.findRequiredView(source, R.id.activity_low_risk_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.activity_low_risk_listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.activity_low_risk_editText, "field 'editText'");
    target.editText = finder.castView(view, R.id.activity_low_risk_editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.activity_low_risk_searchImage, "field 'searchImage'");
    target.searchImage = finder.castView(view, R.id.activity_low_risk_searchImage, "field 'searchImage'");
  }

  /**
   * Nulls every field bind assigned, leaving the activity with no view references after this call.
   */
  @Override public void unbind(T target) {
    target.commonTitleText = null;
    target.commonLeftImage = null;
    target.swipeRefreshLayout = null;
    target.noDataText = null;
    target.listView = null;
    target.editText = null;
    target.searchImage = null;
  }
}
