/*
 * Binds the five view fields of a WorksCopyright activity to views in its layout, and later
 * releases them. bind finds each view by resource id through ButterKnife's Finder, casts it to the
 * field's type and assigns it. unbind clears the same five fields.
 */
package com.nortetia.attention.target;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;
import com.nortetia.views.RLView;

public class WorksCopyright$$ViewBinder<T extends WorksCopyright> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the layout must be set first; the quoted text names the field in
    // the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
    target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
    target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
    view = finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'");
    target.noDataText = finder.castView(view, R.id.noDataText, "field 'noDataText'");
    view = finder.findRequiredView(source, R.id.activity_works_copyright_RLView, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.activity_works_copyright_RLView, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.activity_works_copyright_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.activity_works_copyright_listView, "field 'listView'");
  }

  /**
   * Nulling the fields drops the activity's references to its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.commonLeftImage = null;
    target.commonTitleText = null;
    target.noDataText = null;
    target.swipeRefreshLayout = null;
    target.listView = null;
  }
}
