/*
 * Wires an AccountInformation target to its layout. bind looks up fourteen views by id in source
 * and assigns each one to the matching field. These cover the title bar, the three rows shown or
 * hidden by user type, the read-only texts and the two edit boxes. unbind nulls every field that
 * bind set.
 */
package com.nortetia.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;

public class AccountInformation$$ViewBinder<T extends AccountInformation> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if the id is absent from source, so
    // every one of these ids must exist in the layout or bind stops at the first missing one.
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
    // castView narrows the found view to the field's declared type, here ImageView, and names the
    // field in its error if the view has another type.
    target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
    target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
    view = finder.findRequiredView(source, R.id.common_right_text, "field 'commonRightText'");
    target.commonRightText = finder.castView(view, R.id.common_right_text, "field 'commonRightText'");
    // The id common_right2_text is stored in the field commonRightText2, and the description
    // string names the field, not the id.
    view = finder.findRequiredView(source, R.id.common_right2_text, "field 'commonRightText2'");
    target.commonRightText2 = finder.castView(view, R.id.common_right2_text, "field 'commonRightText2'");
    // The three row layouts are bound as LinearLayout so the activity can hide whole rows at once.
    view = finder.findRequiredView(source, R.id.nameLinearLayout, "field 'nameLinearLayout'");
    target.nameLinearLayout = finder.castView(view, R.id.nameLinearLayout, "field 'nameLinearLayout'");
    view = finder.findRequiredView(source, R.id.moneyLinearLayout, "field 'moneyLinearLayout'");
    target.moneyLinearLayout = finder.castView(view, R.id.moneyLinearLayout, "field 'moneyLinearLayout'");
    view = finder.findRequiredView(source, R.id.accountLinearLayout, "field 'accountLinearLayout'");
    target.accountLinearLayout = finder.castView(view, R.id.accountLinearLayout, "field 'accountLinearLayout'");
    view = finder.findRequiredView(source, R.id.activity_account_information_accountText, "field 'accountText'");
    target.accountText = finder.castView(view, R.id.activity_account_information_accountText, "field 'accountText'");
    view = finder.findRequiredView(source, R.id.activity_account_information_nameText, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.activity_account_information_nameText, "field 'nameText'");
    // The id spelled emileText fills the field emailText, so the id must match the layout exactly
    // as spelled here.
    view = finder.findRequiredView(source, R.id.activity_account_information_emileText, "field 'emailText'");
    target.emailText = finder.castView(view, R.id.activity_account_information_emileText, "field 'emailText'");
    view = finder.findRequiredView(source, R.id.activity_account_information_companyText, "field 'companyText'");
    target.companyText = finder.castView(view, R.id.activity_account_information_companyText, "field 'companyText'");
    view = finder.findRequiredView(source, R.id.activity_account_information_moneyText, "field 'moneyText'");
    target.moneyText = finder.castView(view, R.id.activity_account_information_moneyText, "field 'moneyText'");
    view = finder.findRequiredView(source, R.id.activity_account_information_companyEdit, "field 'companyEdit'");
    target.companyEdit = finder.castView(view, R.id.activity_account_information_companyEdit, "field 'companyEdit'");
    view = finder.findRequiredView(source, R.id.activity_account_information_emailEdit, "field 'emailEdit'");
    target.emailEdit = finder.castView(view, R.id.activity_account_information_emailEdit, "field 'emailEdit'");
  }

  /**
   * Clearing every field releases the views, and after unbind the activity must not touch them
   * until they are bound again.
   */
  @Override public void unbind(T target) {
    target.commonLeftImage = null;
    target.commonTitleText = null;
    target.commonRightText = null;
    target.commonRightText2 = null;
    target.nameLinearLayout = null;
    target.moneyLinearLayout = null;
    target.accountLinearLayout = null;
    target.accountText = null;
    target.nameText = null;
    target.emailText = null;
    target.companyText = null;
    target.moneyText = null;
    target.companyEdit = null;
    target.emailEdit = null;
  }
}
