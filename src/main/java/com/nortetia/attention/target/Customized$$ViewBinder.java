/*
 * Connects Customized's grid, back image, title text and right-hand text to views found by ID in
 * the source, and nulls them on unbind. findRequiredView makes each lookup mandatory, and castView
 * converts the result to the field's type.
 */
package com.nortetia.attention.target;

import android.view.View;

import butterknife.ButterKnife;

import com.nortetia.R;

public class Customized$$ViewBinder<T extends Customized> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_customized_gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.activity_customized_gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'leftImage'");
    target.leftImage = finder.castView(view, R.id.common_left_image, "field 'leftImage'");
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.common_title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.common_right_text, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.common_right_text, "field 'rightText'");
  }

  /**
   * Clears all four fields so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.gridView = null;
    target.leftImage = null;
    target.titleText = null;
    target.rightText = null;
  }
}
