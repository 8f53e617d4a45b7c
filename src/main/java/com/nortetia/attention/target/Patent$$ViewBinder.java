/*
 * Fills the Patent screen's title, back image, RLView, no-data text and list fields with views
 * looked up by id, and nulls them in unbind. The required lookups stop binding with an error
 * naming the field if the layout lacks an id or the view type does not match the field.
 */
package com.nortetia.attention.target;

import butterknife.ButterKnife;

import com.nortetia.R;


public class Patent$$ViewBinder<T extends Patent> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.commonTitleText = finder.castView(finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'"), R.id.common_title_text, "field 'commonTitleText'");
        target.commonLeftImage = finder.castView(finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'"), R.id.common_left_image, "field 'commonLeftImage'");
        target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.activity_patent_RLView, "field 'swipeRefreshLayout'"), R.id.activity_patent_RLView, "field 'swipeRefreshLayout'");
        target.noDataText = finder.castView(finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'"), R.id.noDataText, "field 'noDataText'");
        target.listView = finder.castView(finder.findRequiredView(source, R.id.activity_patent_listView, "field 'listView'"), R.id.activity_patent_listView, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same five fields that bind assigned.
        target.commonTitleText = null;
        target.commonLeftImage = null;
        target.swipeRefreshLayout = null;
        target.noDataText = null;
        target.listView = null;
    }
}
