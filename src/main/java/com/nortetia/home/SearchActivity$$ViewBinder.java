/*
 * Copies views from the search layout into the twelve view fields of SearchActivity, and clears
 * them again. ButterKnife.bind(activity) in SearchActivity.onCreate leads to bind, which finds
 * each id in the source through the Finder and stores the cast view straight into the target's
 * field. unbind sets the same twelve fields back to null. The fields are assigned directly, so
 * they must stay non-private and in this package.
 */
package com.nortetia.home;

import android.view.View;

import butterknife.ButterKnife;

import com.nortetia.R;

/**
 * T is bounded by SearchActivity, so a subclass can be bound through this binder for the same
 * twelve fields.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first finds a view that must exist, so a layout missing any of these ids makes
   * binding fail with the quoted field text in its message. It then casts the view to the field's
   * declared type, so a widget of another type also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_search_searchImage, "field 'searchImage'");
    target.searchImage = finder.castView(view, R.id.activity_search_searchImage, "field 'searchImage'");
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'leftImage'");
    target.leftImage = finder.castView(view, R.id.common_left_image, "field 'leftImage'");
    view = finder.findRequiredView(source, R.id.activity_search_deletedImage1, "field 'deletedImage1'");
    target.deletedImage1 = finder.castView(view, R.id.activity_search_deletedImage1, "field 'deletedImage1'");
    view = finder.findRequiredView(source, R.id.activity_search_deletedImage2, "field 'deletedImage2'");
    target.deletedImage2 = finder.castView(view, R.id.activity_search_deletedImage2, "field 'deletedImage2'");
    view = finder.findRequiredView(source, R.id.search_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.search_listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.activity_search_gjText, "field 'gjText'");
    target.gjText = finder.castView(view, R.id.activity_search_gjText, "field 'gjText'");
    view = finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'");
    target.noDataText = finder.castView(view, R.id.noDataText, "field 'noDataText'");
    view = finder.findRequiredView(source, R.id.activity_search_editText, "field 'editText'");
    target.editText = finder.castView(view, R.id.activity_search_editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.activity_search_linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.activity_search_linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.activity_search_1linearLayout, "field 'linearLayout1'");
    target.linearLayout1 = finder.castView(view, R.id.activity_search_1linearLayout, "field 'linearLayout1'");
    view = finder.findRequiredView(source, R.id.activity_search_2linearLayout, "field 'linearLayout2'");
    target.linearLayout2 = finder.castView(view, R.id.activity_search_2linearLayout, "field 'linearLayout2'");
    view = finder.findRequiredView(source, R.id.activity_search_flinearLayout, "field 'flinearLayout'");
    target.flinearLayout = finder.castView(view, R.id.activity_search_flinearLayout, "field 'flinearLayout'");
  }

  /**
   * Drops every reference that bind set, so the target stops holding the views; nothing else on
   * the target is touched.
   */
  @Override public void unbind(T target) {
    target.searchImage = null;
    target.leftImage = null;
    target.deletedImage1 = null;
    target.deletedImage2 = null;
    target.listView = null;
    target.gjText = null;
    target.noDataText = null;
    target.editText = null;
    target.linearLayout = null;
    target.linearLayout1 = null;
    target.linearLayout2 = null;
    target.flinearLayout = null;
  }
}
