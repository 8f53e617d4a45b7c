/*
 * Wires a Tax screen's widgets into its fields. bind finds each view by resource id in the source
 * and casts it to the field's type, and unbind clears the same five fields to null. Tax calls bind
 * in onCreate before it touches any of them.
 */
package com.nortetia.attention.target;

import butterknife.ButterKnife;

import com.nortetia.R;

public class Tax$$ViewBinder<T extends Tax> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // ButterKnife reports the quoted field text when the id is missing from the layout or the view
    // has another type, so a layout mismatch fails here.
    target.commonLeftImage = finder.castView(finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'"), R.id.common_left_image, "field 'commonLeftImage'");
    target.commonTitleText = finder.castView(finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'"), R.id.common_title_text, "field 'commonTitleText'");
    target.noDataText = finder.castView(finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'"), R.id.noDataText, "field 'noDataText'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.activity_tax_RLView, "field 'swipeRefreshLayout'"), R.id.activity_tax_RLView, "field 'swipeRefreshLayout'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.activity_tax_listView, "field 'listView'"), R.id.activity_tax_listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.commonLeftImage = null;
    target.commonTitleText = null;
    target.noDataText = null;
    target.swipeRefreshLayout = null;
    target.listView = null;
  }
}
