/*
 * Wires the five annotated view fields of the list screen to views found in the inflated layout,
 * and clears them again on unbind.
 */
package com.nortetia.attention.target;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;
import com.nortetia.views.RLView;

public class AbnormalOperation$$ViewBinder<T extends  AbnormalOperation> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each field takes two calls: findRequiredView fails with the quoted field description if
        // the id is absent, and castView converts the found View to the field's declared type, so
        // a layout whose view has another class fails here instead of later.
        view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
        target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
        view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
        target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
        view = finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'");
        target.noDataText = finder.castView(view, R.id.noDataText, "field 'noDataText'");
        view = finder.findRequiredView(source, R.id.activity_abnormal_operation_RLView, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.activity_abnormal_operation_RLView, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.activity_abnormal_operation_listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.activity_abnormal_operation_listView, "field 'listView'");
    }
    @Override
    public void unbind(T target) {
        // Nulling every field drops the references to the views, so the activity must not touch
        // them after unbind.
        target.commonLeftImage = null;
        target.commonTitleText = null;
        target.noDataText = null;
        target.swipeRefreshLayout = null;
        target.listView = null;

    }
}
