/*
 * Fills the InvestRisk screen's seven view fields from its layout and later clears them again.
 * bind has to run after the activity's layout is set, because every lookup searches the given
 * source for the view ids; unbind drops the same seven references.
 */
package com.nortetia.home.risk;

import android.view.View;

import butterknife.ButterKnife;

import com.nortetia.R;

public class InvestRisk$$ViewBinder<T extends com.nortetia.home.risk.InvestRisk> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up as required and then cast to the field's declared type. The quoted text
   * names the field in the error, so a missing id or a view of the wrong class fails binding at
   * that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
    target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
    target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
    view = finder.findRequiredView(source, R.id.activity_invest_risk_RLView, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.activity_invest_risk_RLView, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'");
    target.noDataText = finder.castView(view, R.id.noDataText, "field 'noDataText'");
    view = finder.findRequiredView(source, R.id.activity_invest_risk_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.activity_invest_risk_listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.activity_invest_risk_editText, "field 'editText'");
    target.editText = finder.castView(view, R.id.activity_invest_risk_editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.activity_invest_risk_searchImage, "field 'searchImage'");
    target.searchImage = finder.castView(view, R.id.activity_invest_risk_searchImage, "field 'searchImage'");
  }

  /**
   * Clears exactly the fields bind set, so the activity keeps no views after this and must not
   * touch them again.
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
