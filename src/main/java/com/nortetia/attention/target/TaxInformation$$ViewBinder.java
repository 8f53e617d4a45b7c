/*
 * Connects a TaxInformation screen's five view fields to the layout. bind looks each one up by its
 * id in the source and casts it to the field's declared type, and unbind nulls them again. The
 * list and refresh ids differ from those the Tax screen uses.
 */
package com.nortetia.attention.target;

import butterknife.ButterKnife;

import com.nortetia.R;

public class TaxInformation$$ViewBinder<T extends TaxInformation> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.commonLeftImage = finder.castView(finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'"), R.id.common_left_image, "field 'commonLeftImage'");
    target.commonTitleText = finder.castView(finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'"), R.id.common_title_text, "field 'commonTitleText'");
    target.noDataText = finder.castView(finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'"), R.id.noDataText, "field 'noDataText'");
    // The refresh control and the list come from ids specific to this screen's layout, so that
    // layout must define both or bind fails.
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.activity_tax_information_RLView, "field 'swipeRefreshLayout'"), R.id.activity_tax_information_RLView, "field 'swipeRefreshLayout'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.activity_tax_information_listView, "field 'listView'"), R.id.activity_tax_information_listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.commonLeftImage = null;
    target.commonTitleText = null;
    target.noDataText = null;
    target.swipeRefreshLayout = null;
    target.listView = null;
  }
}
