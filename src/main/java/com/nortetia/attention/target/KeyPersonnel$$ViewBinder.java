/*
 * Attaches the KeyPersonnel screen's five view fields to views found by resource id in the source,
 * and clears them on unbind. If an id is missing or a view has an incompatible type,
 * findRequiredView or castView fails with the quoted field name in the message.
 */
package com.nortetia.attention.target;

import butterknife.ButterKnife;

import com.nortetia.R;


public class KeyPersonnel$$ViewBinder<T extends KeyPersonnel> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.commonLeftImage = finder.castView(finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'"), R.id.common_left_image, "field 'commonLeftImage'");
        target.commonTitleText = finder.castView(finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'"), R.id.common_title_text, "field 'commonTitleText'");
        target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.activity_key_personnel_RLView, "field 'swipeRefreshLayout'"), R.id.activity_key_personnel_RLView, "field 'swipeRefreshLayout'");
        target.listView = finder.castView(finder.findRequiredView(source, R.id.activity_key_personnel_listView, "field 'listView'"), R.id.activity_key_personnel_listView, "field 'listView'");
        target.noDataText = finder.castView(finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'"), R.id.noDataText, "field 'noDataText'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field releases the views, so the activity must not touch them after
        // this.
        target.commonLeftImage = null;
        target.commonTitleText = null;
        target.swipeRefreshLayout = null;
        target.listView = null;
        target.noDataText = null;
    }
}
