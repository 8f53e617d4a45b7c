/*
 * Feeds a RecyclerView with keyword strings, one text row each. Tapping a keyword opens
 * SearchResult with it as the "title" extra and no "bean", which makes that screen run a keyword
 * search. addAll appends to the same list given to the constructor and redraws every row.
 */
package com.nortetia.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.home.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.ItemViewHolder> {

    private List<String> keywords = new ArrayList<>();
    private Activity context;

    public HorizontalAdapter(Activity context, List<String> keywords) {
        this.context = context;
        // Kept by reference, so addAll grows the caller's list as well.
        this.keywords = keywords;
    }

    public void addAll(List<String> keywords) {
        this.keywords.addAll(keywords);
        notifyDataSetChanged();
    }
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so the row's layout parameters from
        // item_search apply.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_search, parent, false);
        return new ItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        holder.name.setText(keywords.get(position));
        // The click reads the keyword at the position captured when the row was bound. A new
        // listener is set on every bind, so a recycled holder opens its current keyword.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchResult.class);
                intent.putExtra("title", keywords.get(position));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return keywords.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView mimage;
        private RelativeLayout mturn;

        public ItemViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.item_searchKey_nameText);
        }
    }

}
