/*
 * Copies each view that CompanyDetails needs from its inflated layout into the activity's
 * package-private fields, and clears them again. bind looks up every id through the ButterKnife
 * Finder, which throws an exception naming the field when an id is absent or the view has the
 * wrong type, so the layout must contain all of them. unbind sets the same fields back to null.
 * bind must run before any of these fields are read, as CompanyDetails.onCreate ensures by calling
 * ButterKnife.bind(this) right after setContentView.
 */
package com.nortetia.attention;

import butterknife.ButterKnife;

import com.nortetia.R;

/**
 * The type bound T extends CompanyDetails, so the same binder also serves subclasses of the
 * activity. For an activity target, source is the activity itself and the finder searches its
 * content view, which is why setContentView has to run before bind.
 */
public class CompanyDetails$$ViewBinder<T extends CompanyDetails> implements ButterKnife.ViewBinder<T> { @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // Each assignment follows one pattern: findRequiredView resolves the id within source and
    // throws if nothing is found, then castView casts the result to the declared field type. The
    // quoted text only labels the field in the exception message; it has no effect on the lookup
    // itself.
    target.titleText = finder.castView(finder.findRequiredView(source, R.id.common_title_text, "field 'titleText'"), R.id.common_title_text, "field 'titleText'");

    target.leftImage = finder.castView(finder.findRequiredView(source, R.id.common_left_image, "field 'leftImage'"), R.id.common_left_image, "field 'leftImage'");

    target.loadImage = finder.castView(finder.findRequiredView(source, R.id.loadImage, "field 'loadImage'"), R.id.loadImage, "field 'loadImage'");

    // The five grid views bound here receive their adapters in CompanyDetails.initViews, which
    // runs right after binding; a missing grid id makes bind throw inside onCreate before any
    // adapter is set.
    target.JBZLgridView = finder.castView(finder.findRequiredView(source, R.id.activity_companyDetails_JBZLgridView, "field 'JBZLgridView'"), R.id.activity_companyDetails_JBZLgridView, "field 'JBZLgridView'");

    target.XYXWgridView = finder.castView(finder.findRequiredView(source, R.id.activity_companyDetails_XYXWgridView, "field 'XYXWgridView'"), R.id.activity_companyDetails_XYXWgridView, "field 'XYXWgridView'");

    target.JYXXgridView = finder.castView(finder.findRequiredView(source, R.id.activity_companyDetails_JYXXgridView, "field 'JYXXgridView'"), R.id.activity_companyDetails_JYXXgridView, "field 'JYXXgridView'");

    target.ZSCQgridView = finder.castView(finder.findRequiredView(source, R.id.activity_companyDetails_ZSCQgridView, "field 'ZSCQgridView'"), R.id.activity_companyDetails_ZSCQgridView, "field 'ZSCQgridView'");

    target.BDCgridView = finder.castView(finder.findRequiredView(source, R.id.activity_companyDetails_BDCgridView, "field 'BDCgridView'"), R.id.activity_companyDetails_BDCgridView, "field 'BDCgridView'");

    target.gxDateTextView = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_GXDate, "field 'gxDateTextView'"), R.id.activity_company_details_GXDate, "field 'gxDateTextView'");

    target.nameText = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_name, "field 'nameText'"), R.id.activity_company_details_name, "field 'nameText'");

    target.moneyText = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_money, "field 'moneyText'"), R.id.activity_company_details_money, "field 'moneyText'");

    target.dateText = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_date, "field 'dateText'"), R.id.activity_company_details_date, "field 'dateText'");

    // phoneText is bound although CompanyDetails does not otherwise use it. Its id is still
    // required in the layout.
    target.phoneText = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_phone, "field 'phoneText'"), R.id.activity_company_details_phone, "field 'phoneText'");

    target.addressText = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_address, "field 'addressText'"), R.id.activity_company_details_address, "field 'addressText'");

    // fLinearLayout is the container that setQyViews clears and then fills with one inflated row
    // of tag slots.
    target.fLinearLayout = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_fLinearLayout, "field 'fLinearLayout'"), R.id.activity_company_details_fLinearLayout, "field 'fLinearLayout'");

    // This id and the kanban id below use the enterpriseDetails prefix rather than
    // company_details, so the layout must define them under exactly these names.
    target.downLinearLayout = finder.castView(finder.findRequiredView(source, R.id.activity_enterpriseDetails_downLinearLayout, "field 'downLinearLayout'"), R.id.activity_enterpriseDetails_downLinearLayout, "field 'downLinearLayout'");

    target.attentionTextView = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_attentionTextView, "field 'attentionTextView'"), R.id.activity_company_details_attentionTextView, "field 'attentionTextView'");

    target.attentionImageView = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_attentionImageView, "field 'attentionImageView'"), R.id.activity_company_details_attentionImageView, "field 'attentionImageView'");

    target.commentImage = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_commentImage, "field 'commentImage'"), R.id.activity_company_details_commentImage, "field 'commentImage'");

    // The id is spelled cuxuText while the field is cunxuText; the field name only appears in the
    // message text, so the difference does not affect the lookup.
    target.cunxuText = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_cuxuText, "field 'cunxuText'"), R.id.activity_company_details_cuxuText, "field 'cunxuText'");

    target.checkTimes = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_checkTimes, "field 'checkTimes'"), R.id.activity_company_details_checkTimes, "field 'checkTimes'");

    target.typeText = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_typeText, "field 'typeText'"), R.id.activity_company_details_typeText, "field 'typeText'");

    target.addLinearLayout = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_addLinearLayout, "field 'addLinearLayout'"), R.id.activity_company_details_addLinearLayout, "field 'addLinearLayout'");

    // numText1 to numText6 and numLinearLayout1 to numLinearLayout6 pair up by index: setQyViews
    // writes a count into numTextN, or hides numLinearLayoutN when that count is "0".
    target.numText1 = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_numText1, "field 'numText1'"), R.id.activity_company_details_numText1, "field 'numText1'");

    target.numText2 = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_numText2, "field 'numText2'"), R.id.activity_company_details_numText2, "field 'numText2'");

    target.numText3 = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_numText3, "field 'numText3'"), R.id.activity_company_details_numText3, "field 'numText3'");

    target.numText4 = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_numText4, "field 'numText4'"), R.id.activity_company_details_numText4, "field 'numText4'");

    target.numText5 = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_numText5, "field 'numText5'"), R.id.activity_company_details_numText5, "field 'numText5'");

    target.numText6 = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_numText6, "field 'numText6'"), R.id.activity_company_details_numText6, "field 'numText6'");

    target.numLinearLayout1 = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_numLinearLayout1, "field 'numLinearLayout1'"), R.id.activity_company_details_numLinearLayout1, "field 'numLinearLayout1'");

    target.numLinearLayout2 = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_numLinearLayout2, "field 'numLinearLayout2'"), R.id.activity_company_details_numLinearLayout2, "field 'numLinearLayout2'");

    target.numLinearLayout3 = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_numLinearLayout3, "field 'numLinearLayout3'"), R.id.activity_company_details_numLinearLayout3, "field 'numLinearLayout3'");

    target.numLinearLayout4 = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_numLinearLayout4, "field 'numLinearLayout4'"), R.id.activity_company_details_numLinearLayout4, "field 'numLinearLayout4'");

    target.numLinearLayout5 = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_numLinearLayout5, "field 'numLinearLayout5'"), R.id.activity_company_details_numLinearLayout5, "field 'numLinearLayout5'");

    target.numLinearLayout6 = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_numLinearLayout6, "field 'numLinearLayout6'"), R.id.activity_company_details_numLinearLayout6, "field 'numLinearLayout6'");

    target.kanbanLinearLayout = finder.castView(finder.findRequiredView(source, R.id.activity_enterpriseDetails_kanbanLinearLayout, "field 'kanbanLinearLayout'"), R.id.activity_enterpriseDetails_kanbanLinearLayout, "field 'kanbanLinearLayout'");

    // The id ends in homeImage, but castView casts it to LinearLayout, so the view carrying this
    // id in the layout must be a LinearLayout or a subclass of it.
    target.homeLinearLayout = finder.castView(finder.findRequiredView(source, R.id.activity_company_details_homeImage, "field 'homeLinearLayout'"), R.id.activity_company_details_homeImage, "field 'homeLinearLayout'");

    // loadLinearLayout is the content area shown once the searchQySight response passes its code
    // check.
    target.loadLinearLayout = finder.castView(finder.findRequiredView(source, R.id.loadLinearLayout, "field 'loadLinearLayout'"), R.id.loadLinearLayout, "field 'loadLinearLayout'");

    // noDataText1 and noDataText2 are the empty-state labels that setQyViews hides or shows for
    // the tag row and for the count rows.
    target.noDataText1 = finder.castView(finder.findRequiredView(source, R.id.noDataText1, "field 'noDataText1'"), R.id.noDataText1, "field 'noDataText1'");

    target.noDataText2 = finder.castView(finder.findRequiredView(source, R.id.noDataText2, "field 'noDataText2'"), R.id.noDataText2, "field 'noDataText2'");

  } @Override public void unbind(T target) {

    // unbind nulls every field that bind assigned, in the same order, so the activity drops its
    // references to the view tree. Any later read of these fields returns null until bind runs
    // again.
    target.titleText = null;

    target.leftImage = null;

    target.loadImage = null;

    target.JBZLgridView = null;

    target.XYXWgridView = null;

    target.JYXXgridView = null;

    target.ZSCQgridView = null;

    target.BDCgridView = null;

    target.gxDateTextView = null;

    target.nameText = null;

    target.moneyText = null;

    target.dateText = null;

    target.phoneText = null;

    target.addressText = null;

    target.fLinearLayout = null;

    target.downLinearLayout = null;

    target.attentionTextView = null;

    target.attentionImageView = null;

    target.commentImage = null;

    target.cunxuText = null;

    target.checkTimes = null;

    target.typeText = null;

    target.addLinearLayout = null;

    target.numText1 = null;

    target.numText2 = null;

    target.numText3 = null;

    target.numText4 = null;

    target.numText5 = null;

    target.numText6 = null;

    target.numLinearLayout1 = null;

    target.numLinearLayout2 = null;

    target.numLinearLayout3 = null;

    target.numLinearLayout4 = null;

    target.numLinearLayout5 = null;

    target.numLinearLayout6 = null;

    target.kanbanLinearLayout = null;

    target.homeLinearLayout = null;

    // Clearing these fields changes nothing on screen: a running animation on loadImage keeps its
    // state and views added to fLinearLayout stay attached; only the activity's references are
    // dropped.
    target.loadLinearLayout = null;

    target.noDataText1 = null;

    target.noDataText2 = null;

  } }
