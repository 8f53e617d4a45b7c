/*
 * Wires the Order screen's four views into its fields by looking each one up by resource id in the
 * bound layout and casting it to the field's type, and clears those fields again on unbind.
 */
package com.nortetia.attention.target.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;

public class Order$$ViewBinder<T extends Order> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so if the layout lacks any of these ids, binding fails. The quoted
   * field name only labels that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.common_title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.activity_order_okText, "field 'okText'");
    target.okText = finder.castView(view, R.id.activity_order_okText, "field 'okText'");
    view = finder.findRequiredView(source, R.id.activity_order_orderNumText, "field 'orderNumText'");
    target.orderNumText = finder.castView(view, R.id.activity_order_orderNumText, "field 'orderNumText'");
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'leftImage'");
    target.leftImage = finder.castView(view, R.id.common_left_image, "field 'leftImage'");
  }

  /**
   * Setting the fields to null drops the screen's references to its views once they are no longer
   * used.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.okText = null;
    target.orderNumText = null;
    target.leftImage = null;
  }
}
