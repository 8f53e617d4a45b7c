/*
 * Binds the four views of the message details screen into the activity's fields, and unbind clears
 * them again. Each lookup is by id within source, so bind only works once the layout is in place;
 * unbind nulls the same four fields that bind assigned.
 */
package com.nortetia.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;

public class MessageDetails$$ViewBinder<T extends com.nortetia.personal.MessageDetails> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    // findRequiredView fails with the quoted field description when an id is absent, so a layout
    // without any one of these ids stops binding at that point. castView then casts the view to
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
    target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
    target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
    view = finder.findRequiredView(source, R.id.activity_message_details_titleText, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.activity_message_details_titleText, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.activity_message_details_contentText, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.activity_message_details_contentText, "field 'contentText'");
  }

  @Override public void unbind(T target) {
    target.commonLeftImage = null;
    target.commonTitleText = null;
    target.titleText = null;
    target.contentText = null;
  }
}
