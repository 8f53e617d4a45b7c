/*
 * Shows Dz_bean rows with an icon, a name and a checkbox, keeping each row's checked state in its
 * bean so recycled views redraw correctly. Ticking the box and tapping the row both update the
 * bean, and getCheckedList later turns the ticked beans into CustomUser entries.
 */
package com.nortetia.attention.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.bean.CustomUser;
import com.nortetia.attention.target.bean.Dz_bean;

import java.util.ArrayList;
import java.util.List;

public class AddDz_adapter extends BaseAdapter {
	private Activity context;
	private List<Dz_bean> list = new ArrayList<Dz_bean>();

	private LayoutInflater inflater;
	String title;
	
	List<CustomUser> cList = new ArrayList<CustomUser>();
	
	public AddDz_adapter(List<Dz_bean> list, Activity context) {
		this.list = list;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		// Returns the position boxed as an Integer, not the bean.
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final Holder holder;
		if (view == null) {
			holder = new Holder();
			view = inflater.inflate(R.layout.item_add_dz, null);
			holder.imageView = (ImageView) view.findViewById(R.id.image1);
			holder.titleText = (TextView) view.findViewById(R.id.dz_titleText);
			holder.checkBox = (CheckBox) view.findViewById(R.id.dz_checkBox);
			
			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}
		holder.imageView.setBackgroundResource(list.get(position).getImageId());
		holder.titleText.setText(list.get(position).getName());
		// Detach the previous listener first: a recycled view still holds the listener for its old
		// position, and setChecked below would otherwise write this row's state into that other
		// bean.
		holder.checkBox.setOnCheckedChangeListener(null);
		if(list.get(position).isCheck()){
			holder.checkBox.setChecked(true);
		}else{
			holder.checkBox.setChecked(false);
		}
		holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				if(b){
					list.get(position).setIsCheck(true);
				}else{
					list.get(position).setIsCheck(false);
				}
			}
		});
		
		// Toggles both the box and the bean; setChecked also fires the listener set above, which
		// writes the same value, so the bean stays consistent either way.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(holder.checkBox.isChecked()){
					holder.checkBox.setChecked(false);
					list.get(position).setIsCheck(false);
				}else {
					holder.checkBox.setChecked(true);
					list.get(position).setIsCheck(true);
				}
			}
		});
		return view;
	}
	
	/**
	 * Clears and refills cList on each call, so the same list object is returned every time and an
	 * earlier result changes on the next call; each checked bean becomes a CustomUser named after
	 * it with status "1", e.g. two ticked rows give a two-element list.
	 */
	public List<CustomUser> getCheckedList(){
		cList.clear();
		for (int i = 0; i < list.size(); i++) {
			if(list.get(i).isCheck()){
				CustomUser user = new CustomUser();
				user.setCustomName(list.get(i).getName());
				user.setStatus("1");
				cList.add(user);
			}
		}
		return cList;
	}
	
	private class Holder {
		private ImageView imageView;
		private TextView titleText;
		private CheckBox checkBox;
	}
}
