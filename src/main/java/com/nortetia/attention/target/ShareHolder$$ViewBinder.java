/*
 * Binds the five view fields of a ShareHolder to their views by id, and sets them back to null on
 * unbind. Each field is found with findRequiredView, which fails if the id is absent from the
 * layout, and is then cast to the field's type. bind must finish before the activity uses these
 * fields.
 */
package com.nortetia.attention.target;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;
import com.nortetia.views.RLView;

public class ShareHolder$$ViewBinder<T extends ShareHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
    target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
    target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
    view = finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'");
    target.noDataText = finder.castView(view, R.id.noDataText, "field 'noDataText'");
    // The field is named swipeRefreshLayout but holds the RLView with this id, which provides both
    // the refresh and load-more callbacks.
    view = finder.findRequiredView(source, R.id.activity_share_holder_RLView, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.activity_share_holder_RLView, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.activity_share_holder_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.activity_share_holder_listView, "field 'listView'");
  }

  /**
   * Drops every reference set in bind. Any later use of these fields throws a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.commonLeftImage = null;
    target.commonTitleText = null;
    target.noDataText = null;
    target.swipeRefreshLayout = null;
    target.listView = null;
  }
}
