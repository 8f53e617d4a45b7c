/*
 * Binds the five view fields of a MyWebView screen to views found by resource id, and clears them
 * again. bind looks up each required view in the given source, casts it to the field's declared
 * type and stores it on the target. unbind sets the same five fields back to null so the target no
 * longer holds its views.
 */
package com.nortetia.views;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;

public class MyWebView$$ViewBinder<T extends MyWebView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is fetched and then cast under the same id, and the quoted field name describes
    // the field when a lookup or cast fails.
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'commonLeftImage'");
    target.commonLeftImage = finder.castView(view, R.id.common_left_image, "field 'commonLeftImage'");
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'commonTitleText'");
    target.commonTitleText = finder.castView(view, R.id.common_title_text, "field 'commonTitleText'");
    view = finder.findRequiredView(source, R.id.activity_myWebView_RelativeLayout, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.activity_myWebView_RelativeLayout, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.activity_myWebView_webView, "field 'activityMyWebView'");
    target.activityMyWebView = finder.castView(view, R.id.activity_myWebView_webView, "field 'activityMyWebView'");
    view = finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'");
    target.myProgressBar = finder.castView(view, R.id.myProgressBar, "field 'myProgressBar'");
  }

  /**
   * Undoes exactly the assignments made in bind, one null per field.
   */
  @Override public void unbind(T target) {
    target.commonLeftImage = null;
    target.commonTitleText = null;
    target.relativeLayout = null;
    target.activityMyWebView = null;
    target.myProgressBar = null;
  }
}
