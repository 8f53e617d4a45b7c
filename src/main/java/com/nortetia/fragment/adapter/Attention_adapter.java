/*
 * Shows the followed companies by name and lets the user open one or unfollow it. A tap starts
 * CompanyDetails with the name as the "title" extra. A long press stores the row's name in the
 * shared name field, then opens a confirmation dialog. Confirming posts the unfollow request with
 * type "1", and a successful reply removes the matching rows. The constructor keeps the caller's
 * list object itself, so those removals also change the list the caller holds.
 */
package com.nortetia.fragment.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.CompanyDetails;
import com.nortetia.fragment.bean.CompanyInformationBean;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;

import java.util.ArrayList;
import java.util.List;

public class Attention_adapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the one passed in.
     */
    private List<CompanyInformationBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity context;

    public Attention_adapter(List<CompanyInformationBean> list, Activity context) {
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
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder;
        // A recycled row already carries its Holder as a tag, so only new rows are inflated and
        // looked up.
        if (view == null) {
            holder = new Holder();
            view = inflater.inflate(R.layout.item_attention, null);
            holder.titleText = (TextView) view.findViewById(R.id.item_attention_titleText);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        holder.titleText.setText(MyTool.checkNULL(list.get(position).getCompanyName()));

        // Listeners are set again on every bind, so a recycled row acts on its current position
        // and not on the one it first showed.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, CompanyDetails.class).putExtra("title", MyTool.checkNULL(list.get(position).getCompanyName())));
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Must be set before showDialog, because the confirm button and the reply callback
                // both read this field later.
                name = MyTool.checkNULL(list.get(position).getCompanyName());
                showDialog();
                return true;
            }
        });
        return view;
    }

    private class Holder {
        private TextView titleText, dfText, dkText;
        private LinearLayout allLow;
    }

    /**
     * Only one dialog and one pending name exist at a time. A second long press overwrites both.
     */
    Dialog dialog;
    String name;

    public void showDialog() {
        // A new dialog is built on each call, with its text and buttons wired after show().
        dialog = new Dialog(context, R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.delete_dialog);
        TextView noTv = (TextView) dialog.findViewById(R.id.delete_dialog_cancelText);
        TextView okTv = (TextView) dialog.findViewById(R.id.delete_dialog_okText);
        TextView textTv = (TextView) dialog.findViewById(R.id.delete_dialog_titleText);
        textTv.setText("确认取消关注");
        dialog.show();

        noTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog closes first, and the request result arrives later through
                // attentionServiceResult.
                attention();
            }
        });
    }

    public void attention() {
        NetControl.post(context, "/personalCenter/updateAttension.st", attentionServiceResult, "name", "" + name, "type", "1");
    }

    /**
     * Handles the unfollow reply. filed receives failures, and success receives the raw response
     * body.
     */
    private HttpRequest.onServiceResult attentionServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String error) {
            MyTool.makeError(context, error);
        }

        @Override
        public void success(String success) {
            // Rows are removed only when MyTool.code accepts the response.
            if (MyTool.code(context, success)) {
                MyTool.makeToast(context, "操作成功");
                int i = 0;
                // Removes every row whose company name, as shown, equals name, and refreshes
                // after each removal.
                while (i < list.size()) {
                    if (MyTool.checkNULL(list.get(i).getCompanyName()).equals(name)) {
                        list.remove(i);
                        notifyDataSetChanged();
                    }
                    i++;
                }
            }
        }
    };
}
