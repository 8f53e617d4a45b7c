/*
 * Connects the views of a Register screen to its fields. bind looks up each view by resource id in
 * the source and casts it into the matching field of the target. unbind clears the same ten
 * fields. Register calls ButterKnife.bind(this) right after setContentView, which leads here, so
 * the layout must already be inflated when bind runs.
 */
package com.nortetia.home;

import android.view.View;

import butterknife.ButterKnife;

import com.nortetia.R;

public class Register$$ViewBinder<T extends Register> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fails if the id is absent from the source, and
   * its quoted string names the field in that failure. castView then converts the View to the
   * field's declared type, such as MSGCountTimeView or EditText. The field named xieyiText
   * receives the view with the xieyiLinearLayout id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_register_getCodeText, "field 'getCodeText'");
    target.getCodeText = finder.castView(view, R.id.activity_register_getCodeText, "field 'getCodeText'");
    view = finder.findRequiredView(source, R.id.leftImage, "field 'leftImage'");
    target.leftImage = finder.castView(view, R.id.leftImage, "field 'leftImage'");
    view = finder.findRequiredView(source, R.id.activity_register_phoneEdit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.activity_register_phoneEdit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.activity_register_passwordEdit, "field 'passwordEdit'");
    target.passwordEdit = finder.castView(view, R.id.activity_register_passwordEdit, "field 'passwordEdit'");
    view = finder.findRequiredView(source, R.id.activity_register_rePasswordEdit, "field 'rePasswordEdit'");
    target.rePasswordEdit = finder.castView(view, R.id.activity_register_rePasswordEdit, "field 'rePasswordEdit'");
    view = finder.findRequiredView(source, R.id.activity_register_codeEdit, "field 'codeEdit'");
    target.codeEdit = finder.castView(view, R.id.activity_register_codeEdit, "field 'codeEdit'");
    view = finder.findRequiredView(source, R.id.activity_register_registerText, "field 'registerText'");
    target.registerText = finder.castView(view, R.id.activity_register_registerText, "field 'registerText'");
    view = finder.findRequiredView(source, R.id.activity_register_xieyiLinearLayout, "field 'xieyiText'");
    target.xieyiText = finder.castView(view, R.id.activity_register_xieyiLinearLayout, "field 'xieyiText'");
    view = finder.findRequiredView(source, R.id.activity_register_tiaokuanLinearLayout, "field 'tiaokuanText'");
    target.tiaokuanText = finder.castView(view, R.id.activity_register_tiaokuanLinearLayout, "field 'tiaokuanText'");
    view = finder.findRequiredView(source, R.id.loadImage, "field 'loadImage'");
    target.loadImage = finder.castView(view, R.id.loadImage, "field 'loadImage'");
  }

  /**
   * Only the target's references are nulled. The views and any listeners set on them stay as they
   * are, and a later bind call would fill the fields again.
   */
  @Override public void unbind(T target) {
    target.getCodeText = null;
    target.leftImage = null;
    target.phoneEdit = null;
    target.passwordEdit = null;
    target.rePasswordEdit = null;
    target.codeEdit = null;
    target.registerText = null;
    target.xieyiText = null;
    target.tiaokuanText = null;
    target.loadImage = null;
  }
}
