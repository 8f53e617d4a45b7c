/*
 * Lists MessageBean messages with a title, a creation time, a type label, an unread marker and a
 * selection checkbox used in edit mode. Selection is tracked by position in isCheckMap, which
 * configCheckMap fills and getCheckMap hands out, while edit(boolean) switches the checkboxes on
 * or off. Tapping a row outside edit mode posts a read request, opens MessageDetails and marks the
 * item read locally. Long-pressing a row opens a confirm dialog whose OK button posts a delete
 * request, and the delete callback then removes the matching item using the id kept in deleteId.
 */
package com.nortetia.personal.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.personal.MessageDetails;
import com.nortetia.personal.bean.DeletedIdBean;
import com.nortetia.personal.bean.MessageBean;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyLog;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageBox_xList_adapter extends BaseAdapter {

    private List<MessageBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity context;
    /**
     * True while in edit mode; getView reads it to show checkboxes, and the row click reads it to
     * choose between selecting and opening.
     */
    boolean check;
    /**
     * Position-keyed selection flags; a removable row unboxes its entry when drawn, so
     * configCheckMap must already have covered that position.
     */
    private Map<Integer, Boolean> isCheckMap = new HashMap<Integer, Boolean>();
    private String tag_id;
    private String tag_ided;
    /**
     * Holds the most recently shown delete dialog; the delete callback dismisses it on success.
     */
    Dialog dialog;
    /**
     * Holds the id from the last confirmed delete; the delete callback reads it to find the row to
     * remove.
     */
    private String deleteId = "";
    List<DeletedIdBean> deletedList = new ArrayList<>();

    public MessageBox_xList_adapter(List<MessageBean> list, Activity context) {
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Sets the flag for every index from size up to the last item and leaves lower indexes alone;
     * with 20 items and size 10 it writes indexes 10 to 19, so passing the old count after
     * appending items covers only the new ones.
     */
    public void configCheckMap(boolean isCheck, int size) {
        for (int i = size; i < list.size(); i++) {
            isCheckMap.put(i, isCheck);
        }
    }

    public String getTag_id() {
        return tag_id;
    }

    //设置是否在编辑状态
    public void edit(boolean b) {
        this.check = b;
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
            view = inflater.inflate(R.layout.item_message_box,
                    null);
            hd.checkBox = (CheckBox) view.findViewById(R.id.item_addCategory_checkBox);
            hd.titleText = (TextView) view.findViewById(R.id.item_message_titleText);
            hd.enterpriseText = (TextView) view.findViewById(R.id.item_message_enterpriseText);
            hd.dateText = (TextView) view.findViewById(R.id.item_message_dateText);
            hd.isReadText = (TextView) view.findViewById(R.id.item_message_isReadText);
            view.setTag(hd);
        } else {
            hd = (Holder) view.getTag();
        }
        hd.titleText.setText(MyTool.checkNULL(list.get(position).getTitle()));
        hd.dateText.setText(MyTool.checkNULL(list.get(position).getCreateTime()));
        // Type "0" is labelled as a system message, and every other type is labelled as a personal
        // notice.
        if (list.get(position).getType().equals("0")) {
            hd.enterpriseText.setText("系统消息");
        } else {
            hd.enterpriseText.setText("个人通知");
        }

        // State "1" means read and hides the unread marker.
        if (list.get(position).getState().equals("1")) {
            hd.isReadText.setVisibility(View.GONE);
        } else {
            hd.isReadText.setVisibility(View.VISIBLE);
        }


        // Listeners are set again on every bind, so a recycled row acts on its current position
        // rather than the one it was created for.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // 长按弹出dialog 进行删除
                showDialog("" + list.get(position).getId());
                return true;
            }
        });

        // Non-removable rows are unchecked, while removable rows take their checked state from
        // isCheckMap.
        if (list.get(position).isCanRemove()==false) {
            hd.checkBox.setVisibility(View.GONE);
            hd.checkBox.setChecked(false);
        }else {
            hd.checkBox.setVisibility(View.VISIBLE);
            hd.checkBox.setChecked(isCheckMap.get(position));
        }

        // The edit flag alone then decides visibility and overrides the visibility set just above.
        if (check) {
            hd.checkBox.setVisibility(View.VISIBLE);
        } else {
            hd.checkBox.setVisibility(View.GONE);
        }

        final Holder finalHd = hd;
        hd.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the box's new checked state into the map and redraws, so the selection
                // survives row recycling.
                if (!finalHd.checkBox.isChecked()) {
                    isCheckMap.put(position, false);
                    finalHd.checkBox.setChecked(false);
                } else {
                    isCheckMap.put(position, true);
                    finalHd.checkBox.setChecked(true);
                }
                notifyDataSetChanged();
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside edit mode the tap posts the read change, starts MessageDetails with the
                // id and title as extras, and sets state "1" locally so the unread marker hides
                // without waiting for the server.
                if (!check) {
                    changeState("" + list.get(position).getId());
                    context.startActivity(new Intent(context, MessageDetails.class)
                            .putExtra("id", "" + list.get(position).getId())
                            .putExtra("title", "" + list.get(position).getTitle()));
                    list.get(position).setState("1");
                    notifyDataSetChanged();
                } else {
                    if (finalHd.checkBox.isChecked()) {
                        isCheckMap.put(position, false);
                        finalHd.checkBox.setChecked(false);
                    }
                    else {
                        isCheckMap.put(position, true);
                        finalHd.checkBox.setChecked(true);
                    }
                    notifyDataSetChanged();
                }
            }
        });

        return view;
    }

    private class Holder {
        private TextView titleText, enterpriseText, dateText, isReadText;
        private CheckBox checkBox;

    }

    /**
     * Builds a new dialog on each call; cancel only dismisses it, while OK posts the delete for
     * the given id and records that id for the callback.
     */
    public void showDialog(final String id) {
        dialog = new Dialog(context,
                R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.delete_dialog);
        TextView cancelText = (TextView) dialog.findViewById(R.id.delete_dialog_cancelText);
        TextView okText = (TextView) dialog.findViewById(R.id.delete_dialog_okText);
        dialog.show();

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delete(id);
                deleteId = id;
            }
        });
    }

    private void delete(String id) {
        // Sends the id under the "ids" parameter, and the outcome arrives in deleteServiceResult.
        NetControl.postProgress(context, "/personalCenter/batchDeleteOrEdit.st", deleteServiceResult, "ids", id);
        MyLog.v("------------", id);
    }

    //服务器结果回调  删除成功与否
    private HttpRequest.onServiceResult deleteServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String err_str) {
            MyTool.makeToast(context, err_str);
        }

        @Override
        public void success(String result) {
            // Only a response that MyTool.code accepts dismisses the dialog, removes the row whose
            // id equals deleteId and redraws the list.
            if (MyTool.code(context, result)) {
                dialog.dismiss();
                int num = 0;
                while (num < list.size()) {
                    if (list.get(num).getId().equals(deleteId)) {
                        list.remove(num);
                        notifyDataSetChanged();
                    }
                    num++;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private void changeState(String id) {
        // Posts the id under "id" to mark the message read; changeStateResult logs on success and
        // shows a toast with the error text on failure.
        NetControl.postProgress(context, "/app/message/isRead", changeStateResult, "id", id);
        MyLog.v("------------", id);
    }

    //服务器结果回调  修改成功与否
    private HttpRequest.onServiceResult changeStateResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String err_str) {
            MyTool.makeToast(context, err_str);
        }

        @Override
        public void success(String result) {
            if (MyTool.code(context, result)) {
                MyLog.v("------------","修改成功");
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Returns the adapter's own map rather than a copy, so callers see later selection changes and
     * their writes affect how rows are drawn.
     */
    public Map<Integer, Boolean> getCheckMap() {
        return isCheckMap;
    }

    public void onCallBackClick(modifyScreen listener) {
        this.listener = listener;
    }

    private modifyScreen listener;

    public interface modifyScreen {
        void modify();
    }
}
