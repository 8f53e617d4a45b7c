/*
 * Binds the RiskDetails screen's eight view fields, two pairs of radio buttons, a radio group, the
 * back image, the title text and the pager, to views looked up by resource id. bind finds each
 * required view in the source, casts it to the field's type and stores it on the target; unbind
 * nulls the same eight fields. RiskDetails calls ButterKnife.bind in onCreate before initViews
 * touches any of them.
 */
package com.nortetia.home.risk;

import butterknife.ButterKnife;

import com.nortetia.R;

public class RiskDetails$$ViewBinder<T extends RiskDetails> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail with the quoted field text. titleText is bound to the
   * shared common_title_text id, and radioButton1 and radioButton2 to ids of the same names.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.activityRiskDetailsRadioButtonOne = finder.castView(finder.findRequiredView(source, R.id.activity_riskDetails_radioButtonOne, "field 'activityRiskDetailsRadioButtonOne'"), R.id.activity_riskDetails_radioButtonOne, "field 'activityRiskDetailsRadioButtonOne'");
    target.activityRiskDetailsRadioButtonTwo = finder.castView(finder.findRequiredView(source, R.id.activity_riskDetails_radioButtonTwo, "field 'activityRiskDetailsRadioButtonTwo'"), R.id.activity_riskDetails_radioButtonTwo, "field 'activityRiskDetailsRadioButtonTwo'");
    target.radioGroup = finder.castView(finder.findRequiredView(source, R.id.activity_riskDetails_radioGroup, "field 'radioGroup'"), R.id.activity_riskDetails_radioGroup, "field 'radioGroup'");
    target.commonLeftImage = finder.castView(finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'"), R.id.common_left_image, "field 'commonLeftImage'");
    target.titleText = finder.castView(finder.findRequiredView(source, R.id.common_title_text, "field 'titleText'"), R.id.common_title_text, "field 'titleText'");
    target.radioButton1 = finder.castView(finder.findRequiredView(source, R.id.radioButton1, "field 'radioButton1'"), R.id.radioButton1, "field 'radioButton1'");
    target.radioButton2 = finder.castView(finder.findRequiredView(source, R.id.radioButton2, "field 'radioButton2'"), R.id.radioButton2, "field 'radioButton2'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.activity_riskDetails_viewPager, "field 'viewPager'"), R.id.activity_riskDetails_viewPager, "field 'viewPager'");
  }

  /**
   * After this call the fields are null, so the activity must not touch its views once unbound.
   */
  @Override public void unbind(T target) {
    target.activityRiskDetailsRadioButtonOne = null;
    target.activityRiskDetailsRadioButtonTwo = null;
    target.radioGroup = null;
    target.commonLeftImage = null;
    target.titleText = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.viewPager = null;
  }
}
