/*
 * Wires a Bzxr activity to its layout: bind looks up five views by id, casts each to the matching
 * field's type and stores it there, and unbind nulls the same five fields. Bzxr binds right after
 * setContentView, so each id must exist in that layout. A missing id or a view of the wrong type
 * stops binding with an error that quotes the field description string.
 */
package com.nortetia.attention.target;

import android.view.View;

import butterknife.ButterKnife;

import com.nortetia.R;

public class Bzxr$$ViewBinder<T extends Bzxr> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
    target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
    target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
    // The view with id activity_change_record_RLView is cast to RLView, which carries the refresh
    // and load-more callbacks used by Bzxr.
    view = finder.findRequiredView(source, R.id.activity_change_record_RLView, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.activity_change_record_RLView, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'");
    target.noDataText = finder.castView(view, R.id.noDataText, "field 'noDataText'");
    view = finder.findRequiredView(source, R.id.activity_change_record_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.activity_change_record_listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.commonTitleText = null;
    target.commonLeftImage = null;
    target.swipeRefreshLayout = null;
    target.noDataText = null;
    target.listView = null;
  }
}
