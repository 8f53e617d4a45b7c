/*
 * Fills the four view fields of a RelationCEO activity from its layout by resource id and casts
 * each one to the field's type. bind has to run before the activity reads these fields, and unbind
 * nulls the same four.
 */
package com.nortetia.attention.target;

import android.view.View;

import butterknife.ButterKnife;

import com.nortetia.R;

public class RelationCEO$$ViewBinder<T extends RelationCEO> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
        target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
        view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
        target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
        view = finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'");
        target.noDataText = finder.castView(view, R.id.noDataText, "field 'noDataText'");
        // This container receives the header and list views that RelationCEO builds at run time.
        view = finder.findRequiredView(source, R.id.activity_relationCEO_all, "field 'allLinearLayout'");
        target.allLinearLayout = finder.castView(view, R.id.activity_relationCEO_all, "field 'allLinearLayout'");
    }

    @Override
    public void unbind(T target) {
        target.commonLeftImage = null;
        target.commonTitleText = null;
        target.noDataText = null;
        target.allLinearLayout = null;
    }
}
