/*
 * Lists follow-up tasks by company name with a status label. The user can change a task's status
 * through a three-checkbox dialog, or mark a task read by opening it. Both paths store the row's
 * id in a shared field and post an updateOderlist call to the same endpoint, and
 * groupServiceResult handles the reply. On success the dialog closes, the registered refresh
 * callback runs and the application's task-list flag is set, so onCallBackClick must be called
 * before any request can succeed.
 */
package com.nortetia.home.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortetia.MyApplication;
import com.nortetia.R;
import com.nortetia.UrlHeader.UrlDataBean;
import com.nortetia.attention.CompanyDetails;
import com.nortetia.home.bean.TaskList_bean;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;

import java.util.ArrayList;
import java.util.List;

public class TaskList_adapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<TaskList_bean> list = new ArrayList<TaskList_bean>();
	private Activity context;

	MyApplication app;

	Dialog dialog;

	public TaskList_adapter(List<TaskList_bean> list, Activity context) {
		this.list = list;
		inflater = LayoutInflater.from(context);
		this.context = context;
		// The hosting activity's Application is cast to MyApplication, and success replies use it
		// to set the task-list flag.
		app = (MyApplication) context.getApplication();

	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder = null;

		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.item_task_list, null);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.item_task_list_titleText);
			holder.bjText = (TextView) convertView
					.findViewById(R.id.item_task_list_bjText);
			holder.isread = (ImageView) convertView.findViewById(R.id.isread);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		holder.titleText.setText(MyTool.checkNULL(list.get(position)
				.getEntname()));

		// Status codes map to labels: 0 means not followed up, 1 means follow-up confirmed and 2
		// means no further follow-up. A null or any other code leaves the label empty.
		String bj = "";
		if (list.get(position).getStatus() != null) {
			if (list.get(position).getStatus().equals("0")) {
				bj = "未跟进";
			} else if (list.get(position).getStatus().equals("1")) {
				bj = "确认跟进";
			} else if (list.get(position).getStatus().equals("2")) {
				bj = "不再跟进";
			}
		}
		holder.bjText.setText(bj);

		// Tapping the label stores the row's id and opens the dialog preset to its status.
		// checkNULL wraps the status because showDialog calls equals on it.
		holder.bjText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				isread = list.get(position).getIsread();
				id = list.get(position).getId();
				showDialog(MyTool.checkNULL(list.get(position).getStatus()));
			}
		});

		// The isread image is shown only for status 0. This is decided from the computed label,
		// not from the bean's isread value.
		if (bj.equals("未跟进")) {
			holder.isread.setVisibility(View.VISIBLE);
		} else {
			holder.isread.setVisibility(View.GONE);
		}

		// 列表点击事件
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				context.startActivity(new Intent(context,
						CompanyDetails.class).putExtra("title",
						list.get(position).getEntname()));

				// Opening a row also posts a read update for it. The id field is overwritten here,
				// so it always names the last row tapped.
				id = list.get(position).getId();
				upDataC();

			}
		});

		return convertView;
	}

	/**
	 * These fields are shared between the click listeners and the requests. statusUp holds the
	 * code the OK button sends, and id holds the row it applies to.
	 */
	String statusUp = "";
	String id = "";
	String isread = "";

	/**
	 * 修改
	 * 
	 * @param type 当前状态
	 */
	public void showDialog(String type) {
		// statusUp starts at the current status, so pressing OK without touching a box resends it.
		// A new Dialog is built on each call and kept in dialog, which a success reply dismisses.
		statusUp = type;
		dialog = new Dialog(context, R.style.CustomDialogStyle);
		dialog.setContentView(R.layout.delete_task_list);
		final CheckBox checkBox1 = (CheckBox) dialog
				.findViewById(R.id.dialog_task_list_checkBox1);
		final CheckBox checkBox2 = (CheckBox) dialog
				.findViewById(R.id.dialog_task_list_checkBox2);
		final CheckBox checkBox3 = (CheckBox) dialog
				.findViewById(R.id.dialog_task_list_checkBox3);
		TextView okText = (TextView) dialog
				.findViewById(R.id.dialog_task_list_okText);
		TextView qxText = (TextView) dialog
				.findViewById(R.id.dialog_task_list_qxText);
		qxText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});
		okText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				upData();

			}
		});
		// type must be non-null, and a code outside 0 to 2 leaves every box unchecked.
		if (type.equals("0")) {
			checkBox1.setChecked(true);
		} else if (type.equals("1")) {
			checkBox2.setChecked(true);
		} else if (type.equals("2")) {
			checkBox3.setChecked(true);
		}

		// The boxes act as a single choice: checking one sets statusUp and clears the other two.
		// Unchecking a box changes nothing. For example, with status 1, checking box 3 and then
		// unchecking it still sends 2.
		checkBox1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (checkBox1.isChecked()) {
					statusUp = "0";
					checkBox2.setChecked(false);
					checkBox3.setChecked(false);

				}
			}
		});
		checkBox2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (checkBox2.isChecked()) {
					statusUp = "1";
					checkBox1.setChecked(false);
					checkBox3.setChecked(false);
				}
			}
		});
		checkBox3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (checkBox3.isChecked()) {
					statusUp = "2";
					checkBox2.setChecked(false);
					checkBox1.setChecked(false);

				}
			}
		});

		dialog.show();
	}

	/**
	 * Sends the chosen status with isread 1 for the stored id. The dialog stays open until a
	 * success reply dismisses it.
	 */
	private void upData() {
		UrlDataBean urlData = new UrlDataBean(context);
		urlData.setId(id);
		urlData.setStatus(statusUp);
		urlData.setIsread("1");

		NetControl.post(context, "/baseInfo/queryCompanyInfoByName.st", groupServiceResult,
				urlData, "methodName", "updateOderlist");

	}

	/**
	 * Uses the same endpoint and methodName as upData but sets no status, so only the read flag
	 * goes out for the stored id.
	 */
	private void upDataC() {
		UrlDataBean urlData = new UrlDataBean(context);
		urlData.setId(id);
		urlData.setIsread("1");

		NetControl.post(context, "/baseInfo/queryCompanyInfoByName.st", groupServiceResult,
				urlData, "methodName", "updateOderlist");

	}

	private HttpRequest.onServiceResult groupServiceResult = new HttpRequest.onServiceResult() {

		@Override
		public void success(String response) {

			// The dialog is closed, the refresh requested and the flag set only when MyTool.code
			// accepts the response. refreshListener is called without a null check.
			if (MyTool.code(context, response)) {
				if (dialog != null) {
					dialog.dismiss();
				}
				refreshListener.refresh();
				app.setTaskList(true);
			}
		}

		@Override
		public void filed(String response) {

			MyTool.makeError(context, response);
		}

	};

	refresh refreshListener;

	/**
	 * Holds a single listener that reloads the tasks after an update, replacing any earlier one.
	 */
	public void onCallBackClick(refresh refresh) {
		this.refreshListener = refresh;
	}

	public interface refresh {
		public void refresh();
	}

	private class Holder {
		private TextView titleText;
		private TextView bjText;
		private ImageView isread;
	}

}
