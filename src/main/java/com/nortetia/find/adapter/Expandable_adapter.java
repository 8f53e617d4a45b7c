/*
 * Backs a two-level list in which each group title keys a list of CompanyInformationBean1 children
 * in map, and ids tracks the enterprise_user_id of chosen children. The constructor restores check
 * marks from ids saved on MyApplication. Group checkboxes toggle all their children, row taps
 * toggle one child through handleClick, and upAdapter checks or clears everything. Each path
 * updates both the bean flags and ids, then calls notifyDataSetChanged so getGroupView recomputes
 * each group's check state from its children. ids may collect the same id more than once, but
 * getIdList and getIds return it without duplicates.
 */
package com.nortetia.find.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortetia.MyApplication;
import com.nortetia.R;
import com.nortetia.find.bean.CompanyInformationBean1;
import com.nortetia.find.bean.Group;
import com.nortetia.utils.MyLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Expandable_adapter extends BaseExpandableListAdapter implements
		ExpandableListView.OnChildClickListener {
	Activity context;
	List<Group> parentList = new ArrayList<Group>();
	List<String> ids = new ArrayList<String>();
	List<String> idsList = new ArrayList<String>();
	Map<String, List<CompanyInformationBean1>> map = new HashMap<String, List<CompanyInformationBean1>>();

	/**
	 * Rebuilt from scratch by each getIds call.
	 */
	String enterIds = "";
	int checkTimes = 2;
	private MyApplication app;

	public Expandable_adapter(Activity context, List<Group> list,
			Map<String, List<CompanyInformationBean1>> map) {
		this.context = context;
		this.parentList = list;
		this.map = map;
		this.app = (MyApplication) context.getApplication();
		idsList.clear();
		// When the list returned by app.getIds() holds ids, ids is pointed at it below, so later add
		// and remove calls go to that same list object.
		idsList = app.getIds();
		ids.clear();
		if (idsList != null && idsList.size() > 0) {
			MyLog.v("-------idsList", "" + idsList.size());
		}
		// With saved ids, every child whose enterprise_user_id equals one of them is marked
		// checked, and other children keep whatever flag they already carry. Without saved ids,
		// every child is unchecked.
		if (idsList != null && idsList.size() > 0) {
			ids = idsList;
			for (int i = 0; i < idsList.size(); i++) {
				for (String item : map.keySet()) {
					for (int j = 0; j < map.get(item).size(); j++) {
						if (idsList.get(i).equals(
								map.get(item).get(j).getEnterprise_user_id())) {
							map.get(item).get(j).setIsChecked(true);
						}
					}
				}
			}

		} else {
			for (String item : map.keySet()) {
				for (int j = 0; j < map.get(item).size(); j++) {
					map.get(item).get(j).setIsChecked(false);
				}
			}
		}

	}

	/**
	 * Sets every child's flag to isAll. When true, it then appends every child id to ids, which
	 * can add ids already present; when false, it empties ids. Either way the list is redrawn.
	 */
	public void upAdapter(boolean isAll) {

		for (String string : map.keySet()) {
			for (int i = 0; i < map.get(string).size(); i++) {
				map.get(string).get(i).setIsChecked(isAll);
			}
		}
		if (isAll) {
			for (String string : map.keySet()) {
				List<CompanyInformationBean1> list = map.get(string);
				if (list != null && !list.isEmpty()) {
					for (CompanyInformationBean1 companyInformationBean1 : list) {
						if (companyInformationBean1.isChecked()) {
							ids.add(companyInformationBean1
									.getEnterprise_user_id());
						}
					}
				}
			}
		} else {
			ids.clear();
		}
		notifyDataSetChanged();
	}

	/**
	 * Joins the unique ids with commas in first-seen order. For ids a, b, a the result is "a,b",
	 * and with no ids it is an empty string.
	 */
	public String getIds() {
		boolean isFirst = true;
		enterIds = "";
		List<String> list = getIdList();
		for (int i = 0; i < list.size(); i++) {
			if (isFirst) {
				enterIds = list.get(i);
				isFirst = false;
			} else {
				enterIds = enterIds + "," + list.get(i);
			}

		}
		return enterIds;
	}

	/**
	 * Returns a new list, so callers can change it without touching ids. A linear contains check
	 * drops repeats.
	 */
	public List<String> getIdList() {
		List<String> list = new ArrayList<String>();
		if (ids != null && !ids.isEmpty()) {
			for (String elementString : ids) {
				if (!list.contains(elementString)) {
					list.add(elementString);
				}
			}
		}
		MyLog.v("-------ids", "" + list.toString());
		return list;

	}

	public void addIds(String id) {
		ids.add(id);
	}

	/**
	 * Removes every copy of id. After each removal the index steps back one, so the element
	 * shifted into slot i is checked too. For b, a, a and id a, the loop leaves just b.
	 */
	private void removeIds(String id) {
		MyLog.v("-------removeIds", "" + id);
		for (int i = 0; i < ids.size(); i++) {
			if (ids.get(i).equals(id)) {
				ids.remove(i);
				i--;
			}
		}
		MyLog.v("-------removeIds_idssize", "" + ids.size());
	}

	@Override
	public int getGroupCount() {
		return parentList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Children are found by the group's title, so map needs a list under every title in
		// parentList.
		String key = parentList.get(groupPosition).getTitle();
		return map.get(key).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return parentList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		String key = parentList.get(groupPosition).getTitle();
		return map.get(key).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_expandable, null);
		}
		final ImageView imageView = (ImageView) convertView
				.findViewById(R.id.item_expandable_image);
		TextView titleTextView = (TextView) convertView
				.findViewById(R.id.item_expandable_titleText);
		final CheckBox checkBox = (CheckBox) convertView
				.findViewById(R.id.item_expandable_checkBox);
		titleTextView.setText(parentList.get(groupPosition).getTitle());
		if (isExpanded) {
			imageView.setImageResource(R.drawable.close);
		} else {
			imageView.setImageResource(R.drawable.opening);
		}

		// The group checkbox is derived, not stored: it is checked only when all its children are
		// checked. With three children and two checked it shows unchecked, and a group with no
		// children counts as checked because 0 equals 0.
		for (String item : map.keySet()) {
			if (item.equals(parentList.get(groupPosition).getTitle())) {
				int j = 0;
				for (int i = 0; i < map.get(item).size(); i++) {
					if (map.get(item).get(i).isChecked()) {
						j++;
					}
				}
				if (map.get(item).size() == j) {
					parentList.get(groupPosition).setIsChecked(true);
				} else {
					parentList.get(groupPosition).setIsChecked(false);
				}
			}
		}
		if (parentList.get(groupPosition).isChecked()) {
			checkBox.setChecked(true);
		} else {
			checkBox.setChecked(false);
		}
		// By the time onClick runs, the checkbox has already toggled, so isChecked gives the new
		// state. That state is copied to the group and then to every child, and each child's id is
		// added or removed to match.
		checkBox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String string = parentList.get(groupPosition).getTitle();
				final List<CompanyInformationBean1> list = map.get(string);
				if (checkBox.isChecked()) {
					MyLog.v("false", "888888888");
					checkBox.setChecked(true);
					parentList.get(groupPosition).setIsChecked(true);
				} else {
					checkBox.setChecked(false);
					parentList.get(groupPosition).setIsChecked(false);
					MyLog.v("true", "888888888");
				}
				for (String item : map.keySet()) {
					if (item
							.equals(parentList.get(groupPosition).getTitle())) {
						for (int i = 0; i < map.get(item).size(); i++) {
							if (checkBox.isChecked()) {
								map.get(item).get(i).setIsChecked(true);
								addIds(list.get(i).getEnterprise_user_id());
							} else {
								map.get(item).get(i).setIsChecked(false);
								removeIds(list.get(i).getEnterprise_user_id());
							}
						}
					}
				}
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	/**
	 * Only child rows use this Holder.
	 */
	private class Holder {
		private TextView tv;
		private CheckBox checkBox;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		final CompanyInformationBean1 str = (CompanyInformationBean1) getChild(
				groupPosition, childPosition);
		final Holder holder;
		if (null == convertView) {
			holder = new Holder();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_pop_listview, null);
			holder.tv = (TextView) convertView
					.findViewById(R.id.pop_riskearlywarning_listView_text);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.item_pop_checkBox);
			convertView.setTag(holder);
			holder.checkBox.setTag(str);
		} else {
			holder = (Holder) convertView.getTag();
			holder.checkBox.setTag(str);
		}
		final String key = parentList.get(groupPosition).getTitle();
		final String string = map.get(key).get(childPosition)
				.getEnterprise_name();
		holder.tv.setText(string);
		holder.checkBox.setChecked(str.isChecked());
		// The child checkbox only displays state; disabling it leaves taps to the row's click
		// listener.
		holder.checkBox.setEnabled(false);
		// A row tap first adds or removes the id according to the checkbox as drawn. handleClick
		// then flips the bean and adds or removes the same id again; removeIds drops every copy
		// and getIdList collapses repeats.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (holder.checkBox.isChecked()) {
					removeIds(map.get(key).get(childPosition)
							.getEnterprise_user_id());
				} else {
					addIds(map.get(key).get(childPosition)
							.getEnterprise_user_id());
				}
				handleClick(childPosition, groupPosition);
			}
		});
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		handleClick(childPosition, groupPosition);
		// Returning false leaves the click unconsumed, so the list's default handling still runs.
		return false;
	}

	/**
	 * Flips one child's flag and keeps ids in step: unchecking removes its id and checking appends
	 * it. The redraw then lets getGroupView update the group checkbox.
	 */
	public void handleClick(int childPosition, int groupPosition) {
		String key = parentList.get(groupPosition).getTitle();
		if (map.get(key).get(childPosition).isChecked()) {
			map.get(key).get(childPosition).setIsChecked(false);
			removeIds(map.get(key).get(childPosition).getEnterprise_user_id());
		} else {
			map.get(key).get(childPosition).setIsChecked(true);
			addIds(map.get(key).get(childPosition).getEnterprise_user_id());
		}
		notifyDataSetChanged();
	}
}
