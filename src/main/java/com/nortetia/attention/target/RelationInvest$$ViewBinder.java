/*
 * Fills the five view fields of a RelationInvest activity from its layout by resource id, casting
 * each view to the field's type. The quoted text names the field the finder reports when a
 * required view is absent. unbind sets those fields back to null, and bind has to run before the
 * activity uses them.
 */
package com.nortetia.attention.target;

import android.view.View;

import butterknife.ButterKnife;

import com.nortetia.R;

public class RelationInvest$$ViewBinder<T extends RelationInvest> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
        target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
        view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
        target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
        // The layout has to supply an RLView here, because RelationInvest declares the field with
        // that type.
        view = finder.findRequiredView(source, R.id.activity_relation_invest_RLView, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.activity_relation_invest_RLView, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.activity_relation_invest_listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.activity_relation_invest_listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'");
        target.noDataText = finder.castView(view, R.id.noDataText, "field 'noDataText'");
    }

    @Override
    public void unbind(T target) {
        target.commonLeftImage = null;
        target.commonTitleText = null;
        target.swipeRefreshLayout = null;
        target.listView = null;
        target.noDataText = null;
    }
}
