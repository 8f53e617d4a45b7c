/*
 * Fills the five view fields of a RelationDetails activity from its layout. bind finds each view
 * by resource id and casts it to the field's type, and the quoted text names the field the finder
 * reports on when a view is missing. unbind sets the same five fields to null.
 */
package com.nortetia.attention.target;

import android.view.View;

import butterknife.ButterKnife;

import com.nortetia.R;

public class RelationDetails$$ViewBinder<T extends RelationDetails> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.common_title_text, "field 'titleText'");
        target.titleText = finder.castView(view, R.id.common_title_text, "field 'titleText'");
        view = finder.findRequiredView(source, R.id.common_left_image, "field 'leftImage'");
        target.leftImage = finder.castView(view, R.id.common_left_image, "field 'leftImage'");
        // These three text rows are the menu entries. RelationDetails makes each one clickable and
        // routes the clicks by these ids.
        view = finder.findRequiredView(source, R.id.activity_relation_oneText, "field 'oneText'");
        target.oneText = finder.castView(view, R.id.activity_relation_oneText, "field 'oneText'");
        view = finder.findRequiredView(source, R.id.activity_relation_twoText, "field 'twoText'");
        target.twoText = finder.castView(view, R.id.activity_relation_twoText, "field 'twoText'");
        view = finder.findRequiredView(source, R.id.activity_relation_threeText, "field 'threeText'");
        target.threeText = finder.castView(view, R.id.activity_relation_threeText, "field 'threeText'");
    }

    @Override
    public void unbind(T target) {
        target.titleText = null;
        target.leftImage = null;
        target.oneText = null;
        target.twoText = null;
        target.threeText = null;
    }
}
