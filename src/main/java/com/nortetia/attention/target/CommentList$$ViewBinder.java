/*
 * Binds the twelve views of the comment-list screen to a CommentList activity and clears them
 * again. bind finds each view by resource id through the Finder and casts it to the field's type,
 * with findRequiredView reporting a missing view by the quoted field description. unbind nulls all
 * twelve fields. CommentList.onCreate calls ButterKnife.bind(this) right after setContentView, so
 * the listeners set in initViews find every field filled.
 */
package com.nortetia.attention.target;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;
import com.nortetia.views.RLView;

public class CommentList$$ViewBinder<T extends com.nortetia.attention.target.CommentList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The title text and the two header images come first. The right image opens the
        // comment-entry screen in CommentList.
        view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
        target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
        view = finder.findRequiredView(source, R.id.common_right_image, "field 'commonRightImage'");
        target.commonRightImage = finder.castView(view, R.id.common_right_image, "field 'commonRightImage'");
        view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
        target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
        // The six check boxes serve as filter tabs: all comments, types "0" to "3", and comments
        // with no type.
        view = finder.findRequiredView(source, R.id.activity_comment_checkBox1, "field 'checkBox1'");
        target.checkBox1 = finder.castView(view, R.id.activity_comment_checkBox1, "field 'checkBox1'");
        view = finder.findRequiredView(source, R.id.activity_comment_checkBox2, "field 'checkBox2'");
        target.checkBox2 = finder.castView(view, R.id.activity_comment_checkBox2, "field 'checkBox2'");
        view = finder.findRequiredView(source, R.id.activity_comment_checkBox3, "field 'checkBox3'");
        target.checkBox3 = finder.castView(view, R.id.activity_comment_checkBox3, "field 'checkBox3'");
        view = finder.findRequiredView(source, R.id.activity_comment_checkBox4, "field 'checkBox4'");
        target.checkBox4 = finder.castView(view, R.id.activity_comment_checkBox4, "field 'checkBox4'");
        view = finder.findRequiredView(source, R.id.activity_comment_checkBox5, "field 'checkBox5'");
        target.checkBox5 = finder.castView(view, R.id.activity_comment_checkBox5, "field 'checkBox5'");
        view = finder.findRequiredView(source, R.id.activity_comment_checkBox6, "field 'checkBox6'");
        target.checkBox6 = finder.castView(view, R.id.activity_comment_checkBox6, "field 'checkBox6'");
        // The field is named swipeRefreshLayout but holds an RLView, which carries both the
        // refresh and the load-more listeners.
        view = finder.findRequiredView(source, R.id.activity_comment_RLView, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.activity_comment_RLView, "field 'swipeRefreshLayout'");
        // noDataText is shown in place of the list when a page comes back empty.
        view = finder.findRequiredView(source, R.id.noDataText, "field 'noDataText'");
        target.noDataText = finder.castView(view, R.id.noDataText, "field 'noDataText'");
        view = finder.findRequiredView(source, R.id.activity_comment_listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.activity_comment_listView, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind, in the same order, so no view stays reachable from the
        // activity.
        target.commonTitleText = null;
        target.commonRightImage = null;
        target.commonLeftImage = null;
        target.checkBox1 = null;
        target.checkBox2 = null;
        target.checkBox3 = null;
        target.checkBox4 = null;
        target.checkBox5 = null;
        target.checkBox6 = null;
        target.swipeRefreshLayout = null;
        target.noDataText = null;
        target.listView = null;
    }
}
