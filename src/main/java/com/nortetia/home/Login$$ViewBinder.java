/*
 * Binds the login screen's buttons, title image, account and password inputs and root layout to
 * the activity's fields. Each view is required, so every field is set once bind returns. Unbind
 * releases them again.
 */
package com.nortetia.home;

import android.view.View;

import butterknife.ButterKnife;

import com.nortetia.R;

public class Login$$ViewBinder<T extends Login> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_login_loginOk_text, "field 'activityLoginOkText'");
    target.activityLoginOkText = finder.castView(view, R.id.activity_login_loginOk_text, "field 'activityLoginOkText'");
    view = finder.findRequiredView(source, R.id.activity_login_registerText, "field 'registerText'");
    target.registerText = finder.castView(view, R.id.activity_login_registerText, "field 'registerText'");
    view = finder.findRequiredView(source, R.id.activity_login_resetText, "field 'resetText'");
    target.resetText = finder.castView(view, R.id.activity_login_resetText, "field 'resetText'");
    // titleImage is made focusable later in initViews.
    view = finder.findRequiredView(source, R.id.titleImage, "field 'titleImage'");
    target.titleImage = finder.castView(view, R.id.titleImage, "field 'titleImage'");
    view = finder.findRequiredView(source, R.id.activity_login_accountNumber_editText, "field 'accountNumberEditText'");
    target.accountNumberEditText = finder.castView(view, R.id.activity_login_accountNumber_editText, "field 'accountNumberEditText'");
    view = finder.findRequiredView(source, R.id.activity_login_password_editText, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.activity_login_password_editText, "field 'passwordEditText'");
    // allRL is bound as a RelativeLayout and matches the field's type in Login.
    view = finder.findRequiredView(source, R.id.allRL, "field 'allRL'");
    target.allRL = finder.castView(view, R.id.allRL, "field 'allRL'");
  }

  /**
   * Clears all seven fields so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.activityLoginOkText = null;
    target.registerText = null;
    target.resetText = null;
    target.titleImage = null;
    target.accountNumberEditText = null;
    target.passwordEditText = null;
    target.allRL = null;
  }
}
