/*
 * Attaches StockOwnership's five view fields to its layout. bind finds each required view by
 * resource ID in source and casts it to the field's type. unbind clears those same fields to null.
 * StockOwnership calls ButterKnife.bind right after setContentView, so the fields are set before
 * initViews reads them.
 */
package com.nortetia.attention.target;

import android.view.View;

import butterknife.ButterKnife;

import com.nortetia.R;

public class StockOwnership$$ViewBinder<T extends com.nortetia.attention.target.StockOwnership> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
    target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
    target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
    view = finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'");
    target.noDataText = finder.castView(view, R.id.noDataText, "field 'noDataText'");
    // The view with ID activity_stock_ownership_RLView is cast to the RLView field. The quoted
    // text is used only in the error message when the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.activity_stock_ownership_RLView, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.activity_stock_ownership_RLView, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.activity_stock_ownership_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.activity_stock_ownership_listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.commonLeftImage = null;
    target.commonTitleText = null;
    target.noDataText = null;
    target.swipeRefreshLayout = null;
    target.listView = null;
  }
}
