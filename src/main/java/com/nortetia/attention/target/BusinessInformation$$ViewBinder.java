/*
 * Wires a BusinessInformation activity to its layout: bind looks up twenty views by id, casts each
 * to the type of the matching field and stores it there. unbind nulls the same twenty fields. The
 * activity calls ButterKnife.bind(this) just after setContentView, so every id must be present in
 * that layout. A missing id or a view of an unexpected type stops binding with an error that
 * quotes the field description string. Nothing here sets text or listeners. initViews and the
 * network callbacks in the activity do that, and they need these fields to be non-null first.
 */
package com.nortetia.attention.target;

import android.view.View;

import butterknife.ButterKnife;

import com.nortetia.R;

public class BusinessInformation$$ViewBinder<T extends BusinessInformation> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The two RelativeLayouts bound here are the section headers that initViews makes clickable; a
    // click on either one reaches onClick.
    view = finder.findRequiredView(source, R.id.activity_business_information_openOne_relativeLayout, "field 'activityBusinessInformationOpenOneRelativeLayout'");
    target.activityBusinessInformationOpenOneRelativeLayout = finder.castView(view, R.id.activity_business_information_openOne_relativeLayout, "field 'activityBusinessInformationOpenOneRelativeLayout'");
    view = finder.findRequiredView(source, R.id.activity_business_information_openTwo_relativeLayout, "field 'activityBusinessInformationOpenTwoRelativeLayout'");
    target.activityBusinessInformationOpenTwoRelativeLayout = finder.castView(view, R.id.activity_business_information_openTwo_relativeLayout, "field 'activityBusinessInformationOpenTwoRelativeLayout'");
    // These LinearLayouts are the collapsible section bodies whose visibility setRight toggles;
    // the second one also receives one inflated row per shareholder.
    view = finder.findRequiredView(source, R.id.activity_business_information_openOne_linearLayout, "field 'activityBusinessInformationOpenOneLinearLayout'");
    target.activityBusinessInformationOpenOneLinearLayout = finder.castView(view, R.id.activity_business_information_openOne_linearLayout, "field 'activityBusinessInformationOpenOneLinearLayout'");
    view = finder.findRequiredView(source, R.id.activity_business_information_openTwo_linearLayout, "field 'activityBusinessInformationOpenTwoLinearLayout'");
    target.activityBusinessInformationOpenTwoLinearLayout = finder.castView(view, R.id.activity_business_information_openTwo_linearLayout, "field 'activityBusinessInformationOpenTwoLinearLayout'");
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
    target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
    // image1 and image2 are the arrow icons whose drawable setRight swaps for the first and second
    // section.
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
    target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
    // Text views from here on are filled by setViews once the company details reply has been
    // parsed.
    view = finder.findRequiredView(source, R.id.activity_business_information_frNameText, "field 'frNameText'");
    target.frNameText = finder.castView(view, R.id.activity_business_information_frNameText, "field 'frNameText'");
    view = finder.findRequiredView(source, R.id.activity_business_information_regCapText, "field 'regCapText'");
    target.regCapText = finder.castView(view, R.id.activity_business_information_regCapText, "field 'regCapText'");
    view = finder.findRequiredView(source, R.id.activity_business_information_esDateText, "field 'esDateText'");
    target.esDateText = finder.castView(view, R.id.activity_business_information_esDateText, "field 'esDateText'");
    // In setViews regNoText is filled from getCompanyEnterpriseStatus, not from getRegNo.
    view = finder.findRequiredView(source, R.id.activity_business_information_regNoText, "field 'regNoText'");
    target.regNoText = finder.castView(view, R.id.activity_business_information_regNoText, "field 'regNoText'");
    view = finder.findRequiredView(source, R.id.activity_business_information_creditCodeText, "field 'creditCodeText'");
    target.creditCodeText = finder.castView(view, R.id.activity_business_information_creditCodeText, "field 'creditCodeText'");
    view = finder.findRequiredView(source, R.id.activity_business_information_companyTypeText, "field 'companyTypeText'");
    target.companyTypeText = finder.castView(view, R.id.activity_business_information_companyTypeText, "field 'companyTypeText'");
    view = finder.findRequiredView(source, R.id.activity_business_information_operateScopeText, "field 'operateScopeText'");
    target.operateScopeText = finder.castView(view, R.id.activity_business_information_operateScopeText, "field 'operateScopeText'");
    view = finder.findRequiredView(source, R.id.activity_business_information_addressText, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.activity_business_information_addressText, "field 'addressText'");
    view = finder.findRequiredView(source, R.id.activity_business_information_operatingPeriodText, "field 'operatingPeriodText'");
    target.operatingPeriodText = finder.castView(view, R.id.activity_business_information_operatingPeriodText, "field 'operatingPeriodText'");
    view = finder.findRequiredView(source, R.id.activity_business_information_regOrgText, "field 'regOrgText'");
    target.regOrgText = finder.castView(view, R.id.activity_business_information_regOrgText, "field 'regOrgText'");
    // In setViews CreditnoText is filled from getRegNo.
    view = finder.findRequiredView(source, R.id.activity_business_information_CreditnoText, "field 'CreditnoText'");
    target.CreditnoText = finder.castView(view, R.id.activity_business_information_CreditnoText, "field 'CreditnoText'");
    view = finder.findRequiredView(source, R.id.activity_business_information_approvalDateText, "field 'approvalDateText'");
    target.approvalDateText = finder.castView(view, R.id.activity_business_information_approvalDateText, "field 'approvalDateText'");
  }

  /**
   * Clears each field that bind assigned; any code that reads these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.activityBusinessInformationOpenOneRelativeLayout = null;
    target.activityBusinessInformationOpenTwoRelativeLayout = null;
    target.activityBusinessInformationOpenOneLinearLayout = null;
    target.activityBusinessInformationOpenTwoLinearLayout = null;
    target.commonLeftImage = null;
    target.image1 = null;
    target.image2 = null;
    target.commonTitleText = null;
    target.frNameText = null;
    target.regCapText = null;
    target.esDateText = null;
    target.regNoText = null;
    target.creditCodeText = null;
    target.companyTypeText = null;
    target.operateScopeText = null;
    target.addressText = null;
    target.operatingPeriodText = null;
    target.regOrgText = null;
    target.CreditnoText = null;
    target.approvalDateText = null;
  }
}
