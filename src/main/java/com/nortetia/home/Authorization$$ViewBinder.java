/*
 * Binds the Authorization screen's back image and title text to its fields, and clears them on
 * unbind.
 */
package com.nortetia.home;

import android.view.View;

import butterknife.ButterKnife;

import com.nortetia.R;

public class Authorization$$ViewBinder<T extends Authorization> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
    target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
    target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
  }

  /**
   * Nulls both fields so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.commonLeftImage = null;
    target.commonTitleText = null;
  }
}
