/*
 * Binds the eight views of the comment-entry screen to the fields of a Comment activity and clears
 * them again. bind looks up each view by resource id in source through the ButterKnife Finder,
 * then casts it to the field's declared type. findRequiredView reports a missing view using the
 * quoted field description. unbind nulls the same fields. Comment.onCreate triggers bind through
 * ButterKnife.bind(this) after setContentView, so every field is set before initView touches it.
 */
package com.nortetia.attention.target;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;

public class Comment$$ViewBinder<T extends com.nortetia.attention.target.Comment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each result is cast and stored before the next
        // lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
        target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
        view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
        target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
        view = finder.findRequiredView(source, R.id.common_right_text, "field 'commonRightText'");
        target.commonRightText = finder.castView(view, R.id.common_right_text, "field 'commonRightText'");
        // These four radio buttons become the level values "0" to "3" in Comment.onClick, in this
        // order.
        view = finder.findRequiredView(source, R.id.activity_comment_radioButton1, "field 'radioButton1'");
        target.radioButton1 = finder.castView(view, R.id.activity_comment_radioButton1, "field 'radioButton1'");
        view = finder.findRequiredView(source, R.id.activity_comment_radioButton2, "field 'radioButton2'");
        target.radioButton2 = finder.castView(view, R.id.activity_comment_radioButton2, "field 'radioButton2'");
        view = finder.findRequiredView(source, R.id.activity_comment_radioButton3, "field 'radioButton3'");
        target.radioButton3 = finder.castView(view, R.id.activity_comment_radioButton3, "field 'radioButton3'");
        view = finder.findRequiredView(source, R.id.activity_comment_radioButton4, "field 'radioButton4'");
        target.radioButton4 = finder.castView(view, R.id.activity_comment_radioButton4, "field 'radioButton4'");
        // The text typed here is what Comment sends as the "comment" parameter.
        view = finder.findRequiredView(source, R.id.activity_comment_editText, "field 'editText'");
        target.editText = finder.castView(view, R.id.activity_comment_editText, "field 'editText'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind assigned, so the activity no longer holds the views after
        // unbinding.
        target.commonTitleText = null;
        target.commonLeftImage = null;
        target.commonRightText = null;
        target.radioButton1 = null;
        target.radioButton2 = null;
        target.radioButton3 = null;
        target.radioButton4 = null;
        target.editText = null;
    }
}
