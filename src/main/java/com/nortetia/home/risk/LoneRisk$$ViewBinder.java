/*
 * Wires the LoneRisk screen's view fields to views found by resource id, and clears them again.
 * bind looks up each of the seven ids in the given source, casts the view to the field's declared
 * type and assigns it on the target. unbind sets the same seven fields to null. LoneRisk calls
 * ButterKnife.bind in onCreate before initView, so every field is set by the time it is used.
 */
package com.nortetia.home.risk;

import butterknife.ButterKnife;

import com.nortetia.R;

public class LoneRisk$$ViewBinder<T extends LoneRisk> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView raises an error naming the quoted field when an id is missing from the
   * source, so each id here must exist in the activity_lone_risk layout.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.commonTitleText = finder.castView(finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'"), R.id.common_title_text, "field 'commonTitleText'");
    target.commonLeftImage = finder.castView(finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'"), R.id.common_left_image, "field 'commonLeftImage'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.activity_lone_risk_RLView, "field 'swipeRefreshLayout'"), R.id.activity_lone_risk_RLView, "field 'swipeRefreshLayout'");
    target.noDataText = finder.castView(finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'"), R.id.noDataText, "field 'noDataText'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.activity_lone_risk_listView, "field 'listView'"), R.id.activity_lone_risk_listView, "field 'listView'");
    target.editText = finder.castView(finder.findRequiredView(source, R.id.activity_lone_risk_editText, "field 'editText'"), R.id.activity_lone_risk_editText, "field 'editText'");
    target.searchImage = finder.castView(finder.findRequiredView(source, R.id.activity_lone_risk_searchImage, "field 'searchImage'"), R.id.activity_lone_risk_searchImage, "field 'searchImage'");
  }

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
