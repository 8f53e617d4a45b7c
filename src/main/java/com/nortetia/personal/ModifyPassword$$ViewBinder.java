/*
 * Wires the password change screen's header, confirm button and three password inputs to the
 * activity's fields, and releases them in unbind. Each id is looked up in source and cast to the
 * field's type. A missing id makes findRequiredView fail with the quoted field name, so the layout
 * must define all six.
 */
package com.nortetia.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;

public class ModifyPassword$$ViewBinder<T extends com.nortetia.personal.ModifyPassword> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
    target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
    target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
    view = finder.findRequiredView(source, R.id.activity_modify_ok_text, "field 'activityModifyOkText'");
    target.activityModifyOkText = finder.castView(view, R.id.activity_modify_ok_text, "field 'activityModifyOkText'");
    // The three EditText fields are read by the activity's onClick and modify, which rely on all
    // of them being bound.
    view = finder.findRequiredView(source, R.id.activity_modify_oldPassword_editText, "field 'activityModifyOldPasswordEditText'");
    target.activityModifyOldPasswordEditText = finder.castView(view, R.id.activity_modify_oldPassword_editText, "field 'activityModifyOldPasswordEditText'");
    view = finder.findRequiredView(source, R.id.activity_modify_newPassword_editText, "field 'activityModifyNewPasswordEditText'");
    target.activityModifyNewPasswordEditText = finder.castView(view, R.id.activity_modify_newPassword_editText, "field 'activityModifyNewPasswordEditText'");
    view = finder.findRequiredView(source, R.id.activity_modify_reNewPassword_editText, "field 'activityModifyReNewPasswordEditText'");
    target.activityModifyReNewPasswordEditText = finder.castView(view, R.id.activity_modify_reNewPassword_editText, "field 'activityModifyReNewPasswordEditText'");
  }

  /**
   * Nulls exactly the six fields that bind set, dropping the activity's references to the view
   * tree.
   */
  @Override public void unbind(T target) {
    target.commonLeftImage = null;
    target.commonTitleText = null;
    target.activityModifyOkText = null;
    target.activityModifyOldPasswordEditText = null;
    target.activityModifyNewPasswordEditText = null;
    target.activityModifyReNewPasswordEditText = null;
  }
}
