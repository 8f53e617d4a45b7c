/*
 * Wires the Successful screen's five views, a title, the back image, two tappable texts and the
 * email text, into its fields by resource id, and clears them on unbind.
 */
package com.nortetia.attention.target.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;

public class Successful$$ViewBinder<T extends Successful> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so if any of these ids is missing from the layout, binding fails
   * rather than leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.common_title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'leftImage'");
    target.leftImage = finder.castView(view, R.id.common_left_image, "field 'leftImage'");
    view = finder.findRequiredView(source, R.id.activity_successful_toHomeText, "field 'toHomeText'");
    target.toHomeText = finder.castView(view, R.id.activity_successful_toHomeText, "field 'toHomeText'");
    view = finder.findRequiredView(source, R.id.activity_successful_checkOrder, "field 'checkOrder'");
    target.checkOrder = finder.castView(view, R.id.activity_successful_checkOrder, "field 'checkOrder'");
    view = finder.findRequiredView(source, R.id.activity_successful_emailText, "field 'emailText'");
    target.emailText = finder.castView(view, R.id.activity_successful_emailText, "field 'emailText'");
  }

  /**
   * Nulling each bound field releases the views held by the screen.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.leftImage = null;
    target.toHomeText = null;
    target.checkOrder = null;
    target.emailText = null;
  }
}
