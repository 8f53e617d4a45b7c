/*
 * Finds the five views ChattelMortgage needs by resource id, casts each to its field's type and
 * assigns it, and nulls all five on unbind. bind runs from ButterKnife.bind in
 * ChattelMortgage.onCreate after setContentView. If an id is missing from the layout or a view has
 * the wrong type, the error names the field through the quoted description.
 */
package com.nortetia.attention.target;

import android.view.View;

import butterknife.ButterKnife;

import com.nortetia.R;

public class ChattelMortgage$$ViewBinder<T extends ChattelMortgage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
    target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
    target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
    view = finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'");
    target.noDataText = finder.castView(view, R.id.noDataText, "field 'noDataText'");
    // The RLView that provides both pull-to-refresh and load-more is bound from the
    // activity_chattel_mortgage_RLView id.
    view = finder.findRequiredView(source, R.id.activity_chattel_mortgage_RLView, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.activity_chattel_mortgage_RLView, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.activity_chattel_mortgage_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.activity_chattel_mortgage_listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields releases the views, and any later use before another bind sees null.
    target.commonLeftImage = null;
    target.commonTitleText = null;
    target.noDataText = null;
    target.swipeRefreshLayout = null;
    target.listView = null;
  }
}
