/*
 * Copies fifteen views from a MainActivity layout into the activity's fields, and clears them
 * again. ButterKnife.bind(this) in MainActivity.onCreate finds this binder by its class name and
 * calls bind. For each view, bind asks the Finder for it by resource id and then casts it to the
 * field's type, and unbind sets the same fields back to null. The views form five groups of an
 * image, a text and a container, one group per bottom tab. MainActivity.initView later copies the
 * images and texts into its tab arrays, so bind must run before initView.
 */
package com.nortetia;

import android.view.View;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views (the activity here), and finder decides how to look
   * inside it. The view local is reused for each lookup, and the quoted string only names the
   * field in the error reported when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first requires the view to exist in the layout, then casts it to the declared
    // field type, here ImageView. A missing id or a wrong view type therefore fails at bind time
    // rather than at first use.
    view = finder.findRequiredView(source, R.id.actvity_main_chooseone_image, "field 'actvityMainChooseoneImage'");
    target.actvityMainChooseoneImage = finder.castView(view, R.id.actvity_main_chooseone_image, "field 'actvityMainChooseoneImage'");
    view = finder.findRequiredView(source, R.id.activity_main_chooseone_text, "field 'activityMainChooseoneText'");
    target.activityMainChooseoneText = finder.castView(view, R.id.activity_main_chooseone_text, "field 'activityMainChooseoneText'");
    view = finder.findRequiredView(source, R.id.activity_linearLayout_one, "field 'activityLinearLayoutOne'");
    target.activityLinearLayoutOne = finder.castView(view, R.id.activity_linearLayout_one, "field 'activityLinearLayoutOne'");
    view = finder.findRequiredView(source, R.id.actvity_main_choosetwo_image, "field 'actvityMainChoosetwoImage'");
    target.actvityMainChoosetwoImage = finder.castView(view, R.id.actvity_main_choosetwo_image, "field 'actvityMainChoosetwoImage'");
    view = finder.findRequiredView(source, R.id.activity_main_choosetwo_text, "field 'activityMainChoosetwoText'");
    target.activityMainChoosetwoText = finder.castView(view, R.id.activity_main_choosetwo_text, "field 'activityMainChoosetwoText'");
    view = finder.findRequiredView(source, R.id.activity_linearLayout_two, "field 'activityLinearLayoutTwo'");
    target.activityLinearLayoutTwo = finder.castView(view, R.id.activity_linearLayout_two, "field 'activityLinearLayoutTwo'");
    view = finder.findRequiredView(source, R.id.actvity_main_choosethree_image, "field 'actvityMainChoosethreeImage'");
    target.actvityMainChoosethreeImage = finder.castView(view, R.id.actvity_main_choosethree_image, "field 'actvityMainChoosethreeImage'");
    view = finder.findRequiredView(source, R.id.activity_main_choosethress_text, "field 'activityMainChoosethressText'");
    target.activityMainChoosethressText = finder.castView(view, R.id.activity_main_choosethress_text, "field 'activityMainChoosethressText'");
    view = finder.findRequiredView(source, R.id.activity_linearLayout_three, "field 'activityLinearLayoutThree'");
    target.activityLinearLayoutThree = finder.castView(view, R.id.activity_linearLayout_three, "field 'activityLinearLayoutThree'");
    view = finder.findRequiredView(source, R.id.actvity_main_choosefour_image, "field 'actvityMainChoosefourImage'");
    target.actvityMainChoosefourImage = finder.castView(view, R.id.actvity_main_choosefour_image, "field 'actvityMainChoosefourImage'");
    view = finder.findRequiredView(source, R.id.activity_main_choosefour_text, "field 'activityMainChoosefourText'");
    target.activityMainChoosefourText = finder.castView(view, R.id.activity_main_choosefour_text, "field 'activityMainChoosefourText'");
    view = finder.findRequiredView(source, R.id.activity_linearLayout_four, "field 'activityLinearLayoutFour'");
    target.activityLinearLayoutFour = finder.castView(view, R.id.activity_linearLayout_four, "field 'activityLinearLayoutFour'");
    view = finder.findRequiredView(source, R.id.actvity_main_choosefive_image, "field 'actvityMainChoosefiveImage'");
    target.actvityMainChoosefiveImage = finder.castView(view, R.id.actvity_main_choosefive_image, "field 'actvityMainChoosefiveImage'");
    view = finder.findRequiredView(source, R.id.activity_main_choosefive_text, "field 'activityMainChoosefiveText'");
    target.activityMainChoosefiveText = finder.castView(view, R.id.activity_main_choosefive_text, "field 'activityMainChoosefiveText'");
    view = finder.findRequiredView(source, R.id.activity_linearLayout_five, "field 'activityLinearLayoutFive'");
    target.activityLinearLayoutFive = finder.castView(view, R.id.activity_linearLayout_five, "field 'activityLinearLayoutFive'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the activity drops its references to
   * the views. After this, any MainActivity code that touches these fields would get null.
   */
  @Override public void unbind(T target) {
    target.actvityMainChooseoneImage = null;
    target.activityMainChooseoneText = null;
    target.activityLinearLayoutOne = null;
    target.actvityMainChoosetwoImage = null;
    target.activityMainChoosetwoText = null;
    target.activityLinearLayoutTwo = null;
    target.actvityMainChoosethreeImage = null;
    target.activityMainChoosethressText = null;
    target.activityLinearLayoutThree = null;
    target.actvityMainChoosefourImage = null;
    target.activityMainChoosefourText = null;
    target.activityLinearLayoutFour = null;
    target.actvityMainChoosefiveImage = null;
    target.activityMainChoosefiveText = null;
    target.activityLinearLayoutFive = null;
  }
}
