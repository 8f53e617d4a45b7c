/*
 * Looks up each view the password-reset screen uses and casts it to the field's type. Every view
 * is required, so the activity's fields are all filled once bind returns. Unbind releases them
 * again.
 */
package com.nortetia.home;

import android.view.View;

import butterknife.ButterKnife;

import com.nortetia.R;

public class ForgotPassword$$ViewBinder<T extends ForgotPassword> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The reset layout reuses the registration view ids, and this one is cast to the countdown
    // view type MSGCountTimeView.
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
    // loadImage is the spinner that getCode animates while a code request is in flight.
    view = finder.findRequiredView(source, R.id.loadImage, "field 'loadImage'");
    target.loadImage = finder.castView(view, R.id.loadImage, "field 'loadImage'");
  }

  /**
   * Clears all eight fields so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.getCodeText = null;
    target.leftImage = null;
    target.phoneEdit = null;
    target.passwordEdit = null;
    target.rePasswordEdit = null;
    target.codeEdit = null;
    target.registerText = null;
    target.loadImage = null;
  }
}
