/*
 * Binds the five views of the court-notice screen to a Court activity and clears them again. bind
 * finds each view by id through the Finder and casts it to its field's type. unbind nulls the same
 * five fields. Court.onCreate runs bind via ButterKnife.bind(this) before initView uses the views.
 */
package com.nortetia.attention.target;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;
import com.nortetia.views.RLView;

public class Court$$ViewBinder<T extends com.nortetia.attention.target.Court> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
        target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
        view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
        target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
        view = finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'");
        target.noDataText = finder.castView(view, R.id.noDataText, "field 'noDataText'");
        // The RLView is stored in a field named swipeRefreshLayout, and Court sets both its
        // refresh and load-more listeners.
        view = finder.findRequiredView(source, R.id.activity_court_RLView, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.activity_court_RLView, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.activity_court_listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.activity_court_listView, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        // Clears the five fields that bind assigned.
        target.commonTitleText = null;
        target.commonLeftImage = null;
        target.noDataText = null;
        target.swipeRefreshLayout = null;
        target.listView = null;
    }
}
