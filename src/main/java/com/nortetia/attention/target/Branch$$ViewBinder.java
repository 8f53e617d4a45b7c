/*
 * Wires a Branch activity to its layout: bind looks up five views by id in the inflated layout,
 * casts each to the type of the matching field and stores it there. unbind sets the same five
 * fields back to null. Branch.onCreate calls ButterKnife.bind(this) right after setContentView, so
 * every id must already exist in the layout. A missing id or a view of the wrong type stops
 * binding with an error that quotes the field description string.
 */
package com.nortetia.attention.target;

import android.view.View;

import butterknife.ButterKnife;

import com.nortetia.R;

public class Branch$$ViewBinder<T extends Branch> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
    target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
    target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
    // The view with id activity_branch_RLView is cast to RLView, the field's type, which supplies
    // both the refresh and the load-more callbacks.
    view = finder.findRequiredView(source, R.id.activity_branch_RLView, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.activity_branch_RLView, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.activity_branch_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.activity_branch_listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'");
    target.noDataText = finder.castView(view, R.id.noDataText, "field 'noDataText'");
  }

  @Override public void unbind(T target) {
    target.commonLeftImage = null;
    target.commonTitleText = null;
    target.swipeRefreshLayout = null;
    target.listView = null;
    target.noDataText = null;
  }
}
