/*
 * Binds the eleven view fields of the PatentDetails screen to views in its layout by resource id:
 * a title, a back image and nine detail text views. unbind sets all of them to null. Each field is
 * required, so binding fails with a message naming the field if its id is absent from the layout
 * or the found view cannot be cast to the field's type.
 */
package com.nortetia.attention.target;

import butterknife.ButterKnife;

import com.nortetia.R;


public class PatentDetails$$ViewBinder<T extends PatentDetails> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.commonTitleText = finder.castView(finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'"), R.id.common_title_text, "field 'commonTitleText'");
        target.commonLeftImage = finder.castView(finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'"), R.id.common_left_image, "field 'commonLeftImage'");
        // The nine detail views all use ids prefixed activity_patentDetails_. Each must exist in
        // the layout that PatentDetails inflates for bind to succeed.
        target.codeText = finder.castView(finder.findRequiredView(source, R.id.activity_patentDetails_codeText, "field 'codeText'"), R.id.activity_patentDetails_codeText, "field 'codeText'");
        target.dateText = finder.castView(finder.findRequiredView(source, R.id.activity_patentDetails_dateText, "field 'dateText'"), R.id.activity_patentDetails_dateText, "field 'dateText'");
        target.agencyText = finder.castView(finder.findRequiredView(source, R.id.activity_patentDetails_agencyText, "field 'agencyText'"), R.id.activity_patentDetails_agencyText, "field 'agencyText'");
        target.lawText = finder.castView(finder.findRequiredView(source, R.id.activity_patentDetails_lawText, "field 'lawText'"), R.id.activity_patentDetails_lawText, "field 'lawText'");
        target.applicantText = finder.castView(finder.findRequiredView(source, R.id.activity_patentDetails_applicantText, "field 'applicantText'"), R.id.activity_patentDetails_applicantText, "field 'applicantText'");
        target.inventorText = finder.castView(finder.findRequiredView(source, R.id.activity_patentDetails_inventorText, "field 'inventorText'"), R.id.activity_patentDetails_inventorText, "field 'inventorText'");
        target.typeText = finder.castView(finder.findRequiredView(source, R.id.activity_patentDetails_typeText, "field 'typeText'"), R.id.activity_patentDetails_typeText, "field 'typeText'");
        target.classText = finder.castView(finder.findRequiredView(source, R.id.activity_patentDetails_classText, "field 'classText'"), R.id.activity_patentDetails_classText, "field 'classText'");
        target.addressText = finder.castView(finder.findRequiredView(source, R.id.activity_patentDetails_addressText, "field 'addressText'"), R.id.activity_patentDetails_addressText, "field 'addressText'");
    }

    @Override
    public void unbind(T target) {
        // unbind mirrors bind field for field. A field added to bind needs a matching null here,
        // or the target keeps referencing that view.
        target.commonTitleText = null;
        target.commonLeftImage = null;
        target.codeText = null;
        target.dateText = null;
        target.agencyText = null;
        target.lawText = null;
        target.applicantText = null;
        target.inventorText = null;
        target.typeText = null;
        target.classText = null;
        target.addressText = null;
    }
}
