/*
 * Shows OrderListBean orders with an amount, an item name, an order code, a creation time and an
 * email, and each row carries a button that re-sends its order. Tapping the button posts the row's
 * order code to the QR-code payment endpoint with amount "0", and upServiceResult reports the
 * outcome to the user.
 */
package com.nortetia.personal.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.bean.OrderListBean;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;

import java.util.ArrayList;
import java.util.List;

public class OrderList_adapter extends BaseAdapter {

    private List<OrderListBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity context;

    public OrderList_adapter(List<OrderListBean> list, Activity context) {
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder hd;
        if (view == null) {
            hd = new Holder();
            view = inflater.inflate(R.layout.item_order_list,
                    null);
            hd.moneyText = view.findViewById(R.id.item_order_list_moneyText);
            hd.numText = view.findViewById(R.id.item_order_list_numText);
            hd.dateText = view.findViewById(R.id.item_order_list_dateText);
            hd.emailText = view.findViewById(R.id.item_order_list_emailText);
            hd.titleText = view.findViewById(R.id.item_order_list_titleText);
            hd.reLoad = view.findViewById(R.id.item_order_list_reLoad);
            view.setTag(hd);
        } else {
            hd = (Holder) view.getTag();
        }
        // Each value is joined to an empty string before display, so numbers and other non-string
        // fields become text.
        hd.moneyText.setText(MyTool.checkNULL("" + list.get(position).getPriceAmount()));
        hd.titleText.setText(MyTool.checkNULL("" + list.get(position).getItemName()));
        hd.numText.setText(MyTool.checkNULL("" + list.get(position).getOrderCode()));
        hd.dateText.setText(MyTool.checkNULL("" + list.get(position).getCreateTime()));
        hd.emailText.setText(MyTool.checkNULL("" + list.get(position).getEmail()));
        // The listener is replaced on every bind, so a recycled row's button sends the order code
        // of its current position.
        hd.reLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upOrder(list.get(position).getOrderCode());
            }
        });

        return view;
    }

    private class Holder {
        private TextView numText, moneyText, dateText, emailText, titleText;
        private TextView reLoad;
    }

    /**
     * Parameters go as name/value pairs, with amount "0" and the order code as id; this call uses
     * NetControl.post, not the postProgress variant.
     */
    private void upOrder(String id) {
        NetControl.post(context, "/pay/QRcodePay.st", upServiceResult, "amount", "0", "id", id);
    }

    private HttpRequest.onServiceResult upServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String err_str) {
            MyTool.makeError(context, err_str);
        }

        // A response that MyTool.code accepts shows a toast saying the result will be sent to the
        // user's email later, and failures go to MyTool.makeError.
        @Override
        public void success(String result) {
            if (MyTool.code(context, result)) {
                MyTool.makeToast(context, "稍后发送至您的邮箱");
            }
        }
    };
}
