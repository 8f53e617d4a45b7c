/*
 * Binds a TrademarkDetails screen's nine view fields to its layout. bind finds each view by
 * resource id in the source and casts it to the declared field type, and unbind nulls every one.
 * The screen title goes into a field called titleText, although its id is the shared
 * common_title_text.
 */
package com.nortetia.attention.target;

import butterknife.ButterKnife;

import com.nortetia.R;

public class TrademarkDetails$$ViewBinder<T extends TrademarkDetails> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The field name here differs from the id's name, and the quoted text names the field so that
    // a failure points at titleText.
    target.titleText = finder.castView(finder.findRequiredView(source, R.id.common_title_text, "field 'titleText'"), R.id.common_title_text, "field 'titleText'");
    target.nameText = finder.castView(finder.findRequiredView(source, R.id.activity_tDetails_nameText, "field 'nameText'"), R.id.activity_tDetails_nameText, "field 'nameText'");
    target.commonLeftImage = finder.castView(finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'"), R.id.common_left_image, "field 'commonLeftImage'");
    // The image view comes from an id with its own activity_trademark prefix, unlike the
    // activity_tDetails ids of the text fields around it.
    target.imageView = finder.castView(finder.findRequiredView(source, R.id.activity_trademark_image, "field 'imageView'"), R.id.activity_trademark_image, "field 'imageView'");
    target.zchText = finder.castView(finder.findRequiredView(source, R.id.activity_tDetails_zchText, "field 'zchText'"), R.id.activity_tDetails_zchText, "field 'zchText'");
    target.lxText = finder.castView(finder.findRequiredView(source, R.id.activity_tDetails_lxText, "field 'lxText'"), R.id.activity_tDetails_lxText, "field 'lxText'");
    target.sqrText = finder.castView(finder.findRequiredView(source, R.id.activity_tDetails_sqrText, "field 'sqrText'"), R.id.activity_tDetails_sqrText, "field 'sqrText'");
    target.dateText = finder.castView(finder.findRequiredView(source, R.id.activity_tDetails_dateText, "field 'dateText'"), R.id.activity_tDetails_dateText, "field 'dateText'");
    target.spText = finder.castView(finder.findRequiredView(source, R.id.activity_tDetails_spText, "field 'spText'"), R.id.activity_tDetails_spText, "field 'spText'");
  }

  /**
   * After unbind, any access to these fields on the target yields null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.nameText = null;
    target.commonLeftImage = null;
    target.imageView = null;
    target.zchText = null;
    target.lxText = null;
    target.sqrText = null;
    target.dateText = null;
    target.spText = null;
  }
}
