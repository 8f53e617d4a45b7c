/*
 * Binds the ten view fields of a RelationTransaction to views looked up by id in the given source,
 * and sets them back to null on unbind. Each lookup goes through findRequiredView, which fails if
 * the id is not in the inflated layout, and then through castView, which gives the view the
 * field's declared type. The quoted field name is only used in the error message. bind must run
 * before the activity touches any of these fields.
 */
package com.nortetia.attention.target;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;

public class RelationTransaction$$ViewBinder<T extends RelationTransaction> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view variable is reused for every lookup, so each findRequiredView result is cast
   * and stored before the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
    target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
    // The three radio button fields are bound to activity_transaction_radioButton ids.
    // onClick switches on these same ids, so renaming an id means changing it in both places.
    view = finder.findRequiredView(source, R.id.activity_transaction_radioButtonOne, "field 'activityTransactionRadioButtonOne'");
    target.activityTransactionRadioButtonOne = finder.castView(view, R.id.activity_transaction_radioButtonOne, "field 'activityTransactionRadioButtonOne'");
    view = finder.findRequiredView(source, R.id.activity_transaction_radioButtonTwo, "field 'activityTransactionRadioButtonTwo'");
    target.activityTransactionRadioButtonTwo = finder.castView(view, R.id.activity_transaction_radioButtonTwo, "field 'activityTransactionRadioButtonTwo'");
    view = finder.findRequiredView(source, R.id.activity_transaction_radioButtonThree, "field 'activityTransactionRadioButtonThree'");
    target.activityTransactionRadioButtonThree = finder.castView(view, R.id.activity_transaction_radioButtonThree, "field 'activityTransactionRadioButtonThree'");
    // The radio group is bound as a field here, but the activity listens on the individual buttons
    // rather than on the group.
    view = finder.findRequiredView(source, R.id.activity_transaction_radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.activity_transaction_radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
    target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
    // These three buttons form a second row that the activity checks in step with the first row,
    // one pair per pager page.
    view = finder.findRequiredView(source, R.id.radioButton1, "field 'radioButton1'");
    target.radioButton1 = finder.castView(view, R.id.radioButton1, "field 'radioButton1'");
    view = finder.findRequiredView(source, R.id.radioButton2, "field 'radioButton2'");
    target.radioButton2 = finder.castView(view, R.id.radioButton2, "field 'radioButton2'");
    view = finder.findRequiredView(source, R.id.radioButton3, "field 'radioButton3'");
    target.radioButton3 = finder.castView(view, R.id.radioButton3, "field 'radioButton3'");
    // The pager is bound last, but order does not matter here because every lookup is independent
    // and bind finishes before the activity uses any field.
    view = finder.findRequiredView(source, R.id.activity_transaction_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.activity_transaction_viewPager, "field 'viewPager'");
  }

  /**
   * Clears every field that bind set, in the same order, so the target no longer holds the views.
   * Any use of these fields after unbind throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.commonTitleText = null;
    target.activityTransactionRadioButtonOne = null;
    target.activityTransactionRadioButtonTwo = null;
    target.activityTransactionRadioButtonThree = null;
    target.radioGroup = null;
    target.commonLeftImage = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.viewPager = null;
  }
}
