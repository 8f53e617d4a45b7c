/*
 * Fills a Tender screen's fields from its layout. bind locates six views by id in the source and
 * casts each to its field's type, and unbind sets those six fields back to null. Tender needs bind
 * to have run before initViews uses the lists and adapters.
 */
package com.nortetia.attention.target;

import butterknife.ButterKnife;

import com.nortetia.R;

public class Tender$$ViewBinder<T extends Tender> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.commonTitleText = finder.castView(finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'"), R.id.common_title_text, "field 'commonTitleText'");
    target.commonLeftImage = finder.castView(finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'"), R.id.common_left_image, "field 'commonLeftImage'");
    target.oneSLV = finder.castView(finder.findRequiredView(source, R.id.activity_tender_oneSLV, "field 'oneSLV'"), R.id.activity_tender_oneSLV, "field 'oneSLV'");
    target.twoSLV = finder.castView(finder.findRequiredView(source, R.id.activity_tender_twoSLV, "field 'twoSLV'"), R.id.activity_tender_twoSLV, "field 'twoSLV'");
    // type2 and type1 are bound in reverse order, which is harmless because each lookup is
    // independent of the others.
    target.type2 = finder.castView(finder.findRequiredView(source, R.id.activity_tender_type2, "field 'type2'"), R.id.activity_tender_type2, "field 'type2'");
    target.type1 = finder.castView(finder.findRequiredView(source, R.id.activity_tender_type1, "field 'type1'"), R.id.activity_tender_type1, "field 'type1'");
  }

  @Override public void unbind(T target) {
    target.commonTitleText = null;
    target.commonLeftImage = null;
    target.oneSLV = null;
    target.twoSLV = null;
    target.type2 = null;
    target.type1 = null;
  }
}
