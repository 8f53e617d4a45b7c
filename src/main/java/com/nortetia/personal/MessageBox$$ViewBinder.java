/*
 * Wires a MessageBox target to its layout: bind finds seven views by id in source, casts each to
 * its field's type and assigns it, and unbind nulls all seven so the activity drops its view
 * references.
 */
package com.nortetia.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;
import com.nortetia.views.RLView;

public class MessageBox$$ViewBinder<T extends MessageBox> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
    target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
    target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
    view = finder.findRequiredView(source, R.id.common_right_text, "field 'commonRightText'");
    target.commonRightText = finder.castView(view, R.id.common_right_text, "field 'commonRightText'");
    view = finder.findRequiredView(source, R.id.common_right2_text, "field 'commonRightText2'");
    target.commonRightText2 = finder.castView(view, R.id.common_right2_text, "field 'commonRightText2'");
    // The RLView with id activity_message_RLView is stored in the field swipeRefreshLayout, and
    // castView checks it against RLView, the field's type, reporting the quoted description on a
    // mismatch.
    view = finder.findRequiredView(source, R.id.activity_message_RLView, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.activity_message_RLView, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'");
    target.noDataText = finder.castView(view, R.id.noDataText, "field 'noDataText'");
    // As with every lookup here, a missing activity_message_listView id makes bind fail with the
    // quoted description, so once bind returns the activity's setAdapter call has a list view to
    // use.
    view = finder.findRequiredView(source, R.id.activity_message_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.activity_message_listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.commonLeftImage = null;
    target.commonTitleText = null;
    target.commonRightText = null;
    target.commonRightText2 = null;
    target.swipeRefreshLayout = null;
    target.noDataText = null;
    target.listView = null;
  }
}
