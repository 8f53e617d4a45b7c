/*
 * Connects the DownloadReport screen's eleven view fields to their layout views by id and later
 * releases them. bind finds each required view in the source, fails when one is missing, and casts
 * it to the type of the field it fills. Those fields are the header title, right text and back
 * image, the two order buttons, the two title and price texts, and the two content lists. unbind
 * sets the same eleven fields back to null.
 */
package com.nortetia.attention.target;

import android.view.View;

import butterknife.ButterKnife;

import com.nortetia.R;

public class DownloadReport$$ViewBinder<T extends DownloadReport> implements ButterKnife.ViewBinder<T> {
  /**
   * Header views use ids shared with other screens, and the rest use ids prefixed with this
   * screen's layout name. Each quoted field name is only text for the error raised on a missing or
   * mistyped view.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.common_title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.common_right_text, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.common_right_text, "field 'rightText'");
    view = finder.findRequiredView(source, R.id.common_left_image, "field 'leftImage'");
    target.leftImage = finder.castView(view, R.id.common_left_image, "field 'leftImage'");
    view = finder.findRequiredView(source, R.id.activity_download_report_goOrder, "field 'goOrder'");
    target.goOrder = finder.castView(view, R.id.activity_download_report_goOrder, "field 'goOrder'");
    view = finder.findRequiredView(source, R.id.activity_download_report_goOrder2, "field 'goOrder2'");
    target.goOrder2 = finder.castView(view, R.id.activity_download_report_goOrder2, "field 'goOrder2'");
    view = finder.findRequiredView(source, R.id.activity_download_report_titleText1, "field 'titleText1'");
    target.titleText1 = finder.castView(view, R.id.activity_download_report_titleText1, "field 'titleText1'");
    view = finder.findRequiredView(source, R.id.activity_download_report_titleText2, "field 'titleText2'");
    target.titleText2 = finder.castView(view, R.id.activity_download_report_titleText2, "field 'titleText2'");
    view = finder.findRequiredView(source, R.id.activity_download_report_moneyText1, "field 'moneyText1'");
    target.moneyText1 = finder.castView(view, R.id.activity_download_report_moneyText1, "field 'moneyText1'");
    view = finder.findRequiredView(source, R.id.activity_download_report_moneyText2, "field 'moneyText2'");
    target.moneyText2 = finder.castView(view, R.id.activity_download_report_moneyText2, "field 'moneyText2'");
    view = finder.findRequiredView(source, R.id.activity_download_report_listView1, "field 'listView1'");
    target.listView1 = finder.castView(view, R.id.activity_download_report_listView1, "field 'listView1'");
    view = finder.findRequiredView(source, R.id.activity_download_report_listView2, "field 'listView2'");
    target.listView2 = finder.castView(view, R.id.activity_download_report_listView2, "field 'listView2'");
  }

  /**
   * Nulling every bound field lets the target drop its references to the layout.
   */
  @Override
  public void unbind(T target) {
    target.titleText = null;
    target.rightText = null;
    target.leftImage = null;
    target.goOrder = null;
    target.goOrder2 = null;
    target.titleText1 = null;
    target.titleText2 = null;
    target.moneyText1 = null;
    target.moneyText2 = null;
    target.listView1 = null;
    target.listView2 = null;
  }
}
