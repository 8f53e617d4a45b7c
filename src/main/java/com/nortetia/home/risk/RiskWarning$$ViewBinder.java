/*
 * Binds the RiskWarning screen's fields, the title text, three score texts, the back image and
 * three clickable rows, to views found by resource id. bind looks each one up in the source, casts
 * it and assigns it on the target; unbind sets the same eight fields to null. RiskWarning calls
 * ButterKnife.bind in onCreate before it sets listeners or fills in counts.
 */
package com.nortetia.home.risk;

import butterknife.ButterKnife;

import com.nortetia.R;

public class RiskWarning$$ViewBinder<T extends RiskWarning> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field text when an id is missing, so all eight ids must
   * exist in activity_risk_warning.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.titleText = finder.castView(finder.findRequiredView(source, R.id.common_title_text, "field 'titleText'"), R.id.common_title_text, "field 'titleText'");
    target.scoreText1 = finder.castView(finder.findRequiredView(source, R.id.activity_risk_scoreText1, "field 'scoreText1'"), R.id.activity_risk_scoreText1, "field 'scoreText1'");
    target.scoreText2 = finder.castView(finder.findRequiredView(source, R.id.activity_risk_scoreText2, "field 'scoreText2'"), R.id.activity_risk_scoreText2, "field 'scoreText2'");
    target.scoreText3 = finder.castView(finder.findRequiredView(source, R.id.activity_risk_scoreText3, "field 'scoreText3'"), R.id.activity_risk_scoreText3, "field 'scoreText3'");
    target.leftImage = finder.castView(finder.findRequiredView(source, R.id.common_left_image, "field 'leftImage'"), R.id.common_left_image, "field 'leftImage'");
    target.risk_dk = finder.castView(finder.findRequiredView(source, R.id.activity_risk_dk, "field 'risk_dk'"), R.id.activity_risk_dk, "field 'risk_dk'");
    target.risk_tz = finder.castView(finder.findRequiredView(source, R.id.activity_risk_tz, "field 'risk_tz'"), R.id.activity_risk_tz, "field 'risk_tz'");
    target.risk_fl = finder.castView(finder.findRequiredView(source, R.id.activity_risk_fl, "field 'risk_fl'"), R.id.activity_risk_fl, "field 'risk_fl'");
  }

  /**
   * Fields are null afterwards, so a late server callback must not reach the score texts after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.scoreText1 = null;
    target.scoreText2 = null;
    target.scoreText3 = null;
    target.leftImage = null;
    target.risk_dk = null;
    target.risk_tz = null;
    target.risk_fl = null;
  }
}
