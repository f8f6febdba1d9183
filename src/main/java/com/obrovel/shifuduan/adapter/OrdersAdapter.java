/*
 * Lists available orders and lets the user take one by tapping a row's button. getView fills the
 * row from the OrderData at its position and attaches a click handler. The handler posts the
 * stored token and the order id to the QIANGDAN endpoint. The reply is read as JSON, where code 0
 * means success. On success the RefreshCallback passed to the constructor is invoked so its owner
 * can reload the list. Any failure shows a toast, and every reply path dismisses the row's
 * progress dialog.
 */
package com.obrovel.shifuduan.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.example.shifuduan.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrovel.shifuduan.URL.URL;
import com.obrovel.shifuduan.activity_repair.callback.RefreshCallback;
import com.obrovel.shifuduan.appliaction.BaseApplinaction;
import com.obrovel.shifuduan.order.utils.OrderData;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrdersAdapter extends BaseAdapter {
    /**
     * Owner's hook, called only after the server answers with code 0.
     */
    RefreshCallback res;
    private List<OrderData> list;
    private Context context;

    public OrdersAdapter(Context context, List<OrderData> list, RefreshCallback res) {
        this.context = context;
        this.list = list;
        this.res = res;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.item_orders, null);
        TextView type = (TextView) convertView.findViewById(R.id.item_orders_type);
        TextView types = (TextView) convertView.findViewById(R.id.item_orders_types);
        TextView time = (TextView) convertView.findViewById(R.id.item_orders_time);
        TextView cars = (TextView) convertView.findViewById(R.id.item_orders_cars);
        TextView juli = (TextView) convertView.findViewById(R.id.item_orders_juli);
        TextView addr = (TextView) convertView.findViewById(R.id.item_orders_addr);
        TextView btn = (TextView) convertView.findViewById(R.id.item_orders_btn);
        // Each row has a dialog of its own, so the reply dismisses the dialog that its tap showed.
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("正在加载中...");
        OrderData data = list.get(position);
        if (data != null) {
            // Order types 2 and 3 show the same label, and any other type leaves the layout
            // default.
            if (data.getOrderType() == 1) {
                type.setText("洗车服务");
            }
            if (data.getOrderType() == 2) {
                type.setText("闪修服务");
            }
            if (data.getOrderType() == 3) {
                type.setText("闪修服务");
            }
            // deployType 1 and 2 share one label and -1 has another. Other values leave the text
            // unset.
            if (data.getDeployType() == 1) {
                types.setText("配单");
            }
            if (data.getDeployType() == 2) {
                types.setText("配单");
            }
            if (data.getDeployType() == -1) {
                types.setText("抢单");
            }
            time.setText(data.getSentOrderTime());
            // Assumes every order carries a car. A null getCar() throws here.
            cars.setText(data.getCar().getCarNo());
            // Kilometre is divided by 1000.0 for display. For example, 2500 becomes "2.5/km".
            juli.setText(data.getKilometre() / 1000.0 + "/km");
            addr.setText(data.getPosition());
            btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.show();
                    // Reads the list when the button is tapped, not when the row was drawn. If the
                    // list changes in between, the id sent belongs to whatever entry is now at
                    // that position.
                    OrderData orderData = list.get(position);
                    // Falls back to an empty token when none has been saved, and the request is
                    // still sent.
                    String token = context.getSharedPreferences("token", Context.MODE_PRIVATE).getString("token", "");
                    //访问接口
                    RequestParams requestParams = new RequestParams();
                    requestParams.addBodyParameter("token", token);
                    requestParams.addBodyParameter("id", String.valueOf(orderData.getOrderId()));
                    HttpUtils httpUtils = new HttpUtils();
                    // The xUtils request runs asynchronously, so the click returns at once and the
                    // dialog stays up until a callback dismisses it.
                    httpUtils.send(HttpRequest.HttpMethod.POST, URL.baseUrl + URL.QIANGDAN, requestParams, new RequestCallBack<String>() {

                        @Override
                        public void onFailure(HttpException error, String msg) {
                            // Uses the application context for the toast, so it does not depend on
                            // the row's context still being shown.
                            Toast.makeText(BaseApplinaction.context(), "网络连接失败", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            JSONObject jo;
                            try {
                                jo = new JSONObject(responseInfo.result);
                                // A reply without an integer "code" throws JSONException and is
                                // handled as a failed take.
                                int code = jo.getInt("code");
                                dialog.dismiss();
                                if (code == 0) {
                                    // Refreshing is left to the owner; this adapter does not
                                    // change its own list.
                                    res.refresh();
                                } else {
                                    Toast.makeText(BaseApplinaction.context(), "接单失败", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Malformed JSON still dismisses the dialog, so the spinner cannot
                                // stay open on a bad reply.
                                dialog.dismiss();
                                Toast.makeText(BaseApplinaction.context(), "接单失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
        }

        return convertView;
    }
}
