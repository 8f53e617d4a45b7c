/*
 * Fills the five view fields of a Recruit activity from its layout and clears them again. bind
 * looks up each view by resource id in the given source and casts it to the field's type; the
 * quoted text names the field the finder reports on if a view is absent or of the wrong type. bind
 * has to run before the activity reads any of these fields, and unbind sets the same five to null.
 */
package com.nortetia.attention.target;

import android.view.View;

import butterknife.ButterKnife;

import com.nortetia.R;

public class Recruit$$ViewBinder<T extends Recruit> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
        target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
        view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
        target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
        // The id carries the RLView suffix, so the layout must provide the refreshable RLView that
        // Recruit declares here.
        view = finder.findRequiredView(source, R.id.activity_recruit_RLView, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.activity_recruit_RLView, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'");
        target.noDataText = finder.castView(view, R.id.noDataText, "field 'noDataText'");
        view = finder.findRequiredView(source, R.id.activity_recruit_listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.activity_recruit_listView, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        target.commonTitleText = null;
        target.commonLeftImage = null;
        target.swipeRefreshLayout = null;
        target.noDataText = null;
        target.listView = null;
    }
}
