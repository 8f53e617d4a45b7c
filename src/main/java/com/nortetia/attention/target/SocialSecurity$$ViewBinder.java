/*
 * Binds the five view fields of a SocialSecurity to their views by id, and sets them back to null
 * on unbind. Each field is found with findRequiredView, which fails if the id is missing from the
 * inflated layout, and is then cast to the field's type. bind must run before the activity reads
 * any of these fields.
 */
package com.nortetia.attention.target;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;
import com.nortetia.views.RLView;

public class SocialSecurity$$ViewBinder<T extends SocialSecurity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
    target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
    target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
    view = finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'");
    target.noDataText = finder.castView(view, R.id.noDataText, "field 'noDataText'");
    // The RLView with this id is stored in the field named swipeRefreshLayout. The activity
    // registers both its refresh and load-more listeners on it.
    view = finder.findRequiredView(source, R.id.activity_social_security_RLView, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.activity_social_security_RLView, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.activity_social_security_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.activity_social_security_listView, "field 'listView'");
  }

  /**
   * Releases every view reference set in bind. Using these fields afterwards throws a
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
