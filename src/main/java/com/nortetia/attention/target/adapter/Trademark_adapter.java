/*
 * Shows trademarks in a list view: each Trademark_bean becomes a row with name and class text plus
 * an image decoded from a Base64 string. Tapping a row opens TrademarkDetails with that bean
 * passed as the "bean" extra. Rows are recycled through a Holder stored as the view's tag.
 */
package com.nortetia.attention.target.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.TrademarkDetails;
import com.nortetia.attention.target.bean.Trademark_bean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

public class Trademark_adapter extends BaseAdapter {
    private List<Trademark_bean> list = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Held as an Activity rather than a plain Context, so startActivity can launch the details
     * screen without adding a new-task flag.
     */
    private Activity context;

    public Trademark_adapter(List<Trademark_bean> list, Activity context) {
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder holder = null;
        if (view == null) {
            holder = new Holder();
            view = inflater.inflate(R.layout.item_trademark, null);
            holder.nameText = view.findViewById(R.id.item_trademark_nameText);
            holder.typeText = view.findViewById(R.id.item_trademark_typeText);
            holder.imageView = view.findViewById(R.id.item_trademark_image);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        holder.nameText.setText(MyTool.checkNULL(list.get(i).getBrandName()));
        holder.typeText.setText(MyTool.checkNULL(list.get(i).getBrandClass()));
        holder.imageView.setImageBitmap(bitmap(list.get(i).getBrandImage()));
        // A fresh listener is attached on every call so that a recycled row opens the item it now
        // shows. It reads list.get(i) only when tapped, so the list must still hold that position
        // at that moment.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, TrademarkDetails.class)
                        .putExtra("bean", list.get(i)));
            }
        });
        return view;
    }

    /**
     * Decodes the Base64 text to bytes and then those bytes to a bitmap. Base64.decode throws
     * IllegalArgumentException on malformed input, and decodeByteArray returns null for bytes that
     * are not an image, which leaves the ImageView empty.
     */
    public Bitmap bitmap(String string) {
        byte[] input = Base64.decode(string, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(input, 0, input.length);
    }

    private class Holder {
        private TextView nameText;
        private TextView typeText;
        private ImageView imageView;
    }
}
