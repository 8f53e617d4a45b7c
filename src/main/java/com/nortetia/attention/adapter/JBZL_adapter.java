/*
 * Shows Dz_bean rows with an icon, a name and a number, and on a tap opens the screen that matches
 * the row's name, passing on the title given to the constructor. Most targets are activities that
 * receive it as the "title" extra; the relationship graph instead opens MyWebView on a web page
 * whose query string is built from the encoded title and the saved session id.
 */
package com.nortetia.attention.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.Branch;
import com.nortetia.attention.target.BusinessInformation;
import com.nortetia.attention.target.ChangeRecord;
import com.nortetia.attention.target.KeyPersonnel;
import com.nortetia.attention.target.RelationDetails;
import com.nortetia.attention.target.ShareHolder;
import com.nortetia.attention.target.bean.Dz_bean;
import com.nortetia.utils.SPUtils;
import com.nortetia.views.MyWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class JBZL_adapter extends BaseAdapter {
	private Activity context;
	private List<Dz_bean> list = new ArrayList<Dz_bean>();

	private LayoutInflater inflater;
	String title;
	
	public JBZL_adapter(List<Dz_bean> list, Activity context, String title) {
		this.list = list;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		// title is forwarded to every target, as the "title" extra and as the name parameter of
		// the graph page.
		this.title = title;
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		Holder holder;
		if (view == null) {
			holder = new Holder();
			view = inflater.inflate(R.layout.item_dz, null);
			holder.imageView = (ImageView) view.findViewById(R.id.image1);
			holder.numText = (TextView) view.findViewById(R.id.numText1);
			holder.titleText = (TextView) view.findViewById(R.id.dz_titleText);
			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}

		holder.imageView.setBackgroundResource(list.get(position).getImageId());
		holder.titleText.setText(list.get(position).getName());
		holder.numText.setText(list.get(position).getNum());
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				JumpTo(list.get(position).getName());
			}
		});
		return view;
	}

	/**
	 * Matches exact display text; names not listed do nothing, and a null name throws
	 * NullPointerException from the string switch.
	 */
	private void JumpTo(String name){
		switch (name){
			case "工商信息":
				context.startActivity(new Intent(context, BusinessInformation.class).putExtra("title", title));
				break;
			case "股东信息":
				context.startActivity(new Intent(context, ShareHolder.class).putExtra("title", title));
				break;
			case "主要人员":
				context.startActivity(new Intent(context, KeyPersonnel.class).putExtra("title", title));
				break;
			case "对外投资":
				context.startActivity(new Intent(context, RelationDetails.class).putExtra("title", title));
				break;
			case "分支机构":
				context.startActivity(new Intent(context, Branch.class).putExtra("title", title));
				break;
			case "工商变更":
				context.startActivity(new Intent(context, ChangeRecord.class).putExtra("title", title));
				break;
			case "关联图谱":
				// Only the title is URL-encoded; the sid value is appended as read and width is
				// fixed at 400, while the web view gets its own fixed heading and type "1" instead
				// of the title.
				context.startActivity(new Intent(context, MyWebView.class).putExtra("title", "关联图谱").putExtra("type","1")
						.putExtra("url", "http://server.example/nortetia/html/relevancyGraphic2.html"+"?name="+encodeParam(title)+"&sid="+ SPUtils.get(context, "sid", "")+"&ostype=android"+"&width=400"));
				break;
		}
	}

	/**
	 * String.valueOf turns a null title into "null" before encoding; e.g. "A&B" becomes "A%26B",
	 * so the ampersand cannot split the query. UTF-8 is always supported on Java, so the catch
	 * only converts a checked exception that does not occur in practice.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private class Holder {
		private ImageView imageView;
		private TextView titleText, numText;
	}
}
