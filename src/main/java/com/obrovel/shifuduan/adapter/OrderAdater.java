/*
 * Renders OrderData entries as rows showing a dispatch-type label, the sent time and an address
 * prefixed with a label. Each getView call inflates a new row and fills it from the entry at that
 * position.
 */
package com.obrovel.shifuduan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.shifuduan.R;
import com.obrovel.shifuduan.order.utils.OrderData;

import java.util.List;

public class OrderAdater extends BaseAdapter {
    private List<OrderData> list;
    private Context context;

    public OrderAdater(Context context, List<OrderData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on every call and ignores any recycled convertView.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_wddd, null);
        TextView zhuangtai = (TextView) convertView.findViewById(R.id.item_wddd_zhuangtai);
        TextView time = (TextView) convertView.findViewById(R.id.item_wddd_time);
        TextView addr = (TextView) convertView.findViewById(R.id.item_wddd_addr);
        OrderData data = list.get(position);
        // A null entry leaves the inflated row with its layout defaults.
        if (data != null) {
            // Only deployType 1, 2 and -1 set a label. Any other value leaves the status text as
            // the layout default.
            if (data.getDeployType() == 1) {
                zhuangtai.setText("系统配单");
            }
            if (data.getDeployType() == 2) {
                zhuangtai.setText("手动");
            }
            if (data.getDeployType() == -1) {
                zhuangtai.setText("用户抢单");
            }
            time.setText(data.getSentOrderTime());
            // The position value is joined after a fixed label, so a null position shows as the
            // text "null".
            addr.setText("地址：" + data.getPosition());
        }
        return convertView;
    }
}
