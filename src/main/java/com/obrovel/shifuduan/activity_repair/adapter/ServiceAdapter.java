/*
 * Binds a list of OrderData rows to item_service views, showing the service type, dispatch type,
 * time, plate, distance and address, plus four step buttons whose enabled state follows the
 * order's progress. Button 1 posts a type "3" request, buttons 2 and 3 open photo screens with the
 * order id, and button 4 posts a type "4" request, either at once with money "0" or after a dialog
 * asks for an amount, as endType decides. Both requests go to URL.baseUrl+URL.IMMEDITATE through
 * xUtils HttpUtils, and the replies are parsed with Gson into OrderService. On code 0 they call
 * the RefreshCallback so the owner can reload the list. The dialog field is shared between
 * createView and the submit click that dismisses it.
 */
package com.obrovel.shifuduan.activity_repair.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.shifuduan.R;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrovel.shifuduan.URL.URL;
import com.obrovel.shifuduan.activity.PhotographService;
import com.obrovel.shifuduan.activity.ServicePhotograph;
import com.obrovel.shifuduan.activity_repair.callback.RefreshCallback;
import com.obrovel.shifuduan.appliaction.BaseApplinaction;
import com.obrovel.shifuduan.order.utils.OrderData;
import com.obrovel.shifuduan.order.utils.OrderService;

import java.util.List;

public class ServiceAdapter extends BaseAdapter {
	private Context context;
	private List<OrderData> list;
	ViewHolder holder;
	private Dialog dialog;
	RefreshCallback res;
	/**
	 * 判断是立即结束还是提现结束 
	 */
	String endType;
	
	/**
	 * endType must not be null, because btn4's click calls endType.equals; res is called after
	 * each request the server answers with code 0.
	 */
	public ServiceAdapter(String endType,Context context, List<OrderData> list,RefreshCallback res) {
		this.context = context;
		this.list = list;
		this.res = res;
		this.endType = endType;
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
		return list!=null?list.size():0;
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
		holder = new ViewHolder();
		// A fresh row inflates item_service and caches its views in the tag; a recycled row reuses
		// the holder stored earlier.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_service, null);
			holder.type = (TextView) convertView.findViewById(R.id.item_service_type);
			holder.types = (TextView) convertView.findViewById(R.id.item_service_types);
			holder.time = (TextView) convertView.findViewById(R.id.item_service_time);
			holder.cars = (TextView) convertView.findViewById(R.id.item_service_cars);
			holder.juli = (TextView) convertView.findViewById(R.id.item_service_juli);
			holder.addr = (TextView) convertView.findViewById(R.id.item_service_addr);
			holder.btn1 = (Button) convertView.findViewById(R.id.item_service_btn1);
			holder.btn2 = (Button) convertView.findViewById(R.id.item_service_btn2);
			holder.btn3 = (Button) convertView.findViewById(R.id.item_service_btn3);
			holder.btn4 = (Button) convertView.findViewById(R.id.item_service_btn4);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		final OrderData data = list.get(position);
		// A null entry skips all binding, and the view is returned as it is.
		if (data != null) {
			// Types 2 and 3 both show 闪修服务; any other value sets no text here.
			if(data.getOrderType() == 1){
				holder.type.setText("洗车服务");
			}
			if(data.getOrderType() == 2){
				holder.type.setText("闪修服务");
			}
			if(data.getOrderType() == 3){
				holder.type.setText("闪修服务");
			}
			
			// Deploy types 1 and 2 both show 配单 and -1 shows 抢单; any other value sets no text.
			if(data.getDeployType() == 1){
				holder.types.setText("配单");
			}
			if(data.getDeployType() == 2){
				holder.types.setText("配单");
			}
			if(data.getDeployType() == -1){
				holder.types.setText("抢单");
			}
			
			holder.time.setText(data.getSentOrderTime());
			holder.cars.setText(data.getCar().getCarNo());
			// The stored value is divided by 1000.0, so 2500 shows as "2.5/km".
			holder.juli.setText(data.getKilometre()/1000.0+"/km");
			holder.addr.setText(data.getPosition());
			
			// The buttons form a ladder. Below state 3 only btn1 is enabled. At state 3 or more
			// without a start photo, btn2 is enabled. With a start photo but no end photo, btn3 is
			// enabled. With both photos and state below 4, btn4 is enabled, and at state 4 or more
			// none is. Finished steps get fw_mxz. Example: state 3, startPic1 set, endPic1 null
			// gives btn1 and btn2 fw_mxz and disabled, btn3 enabled, btn4 disabled.
			if (data.getOrderState() >= 3) {
				holder.btn1.setBackgroundResource(R.drawable.fw_mxz);
				holder.btn1.setEnabled(false);
				if (data.getStartPic1() != null) {
					holder.btn2.setBackgroundResource(R.drawable.fw_mxz);
					holder.btn2.setEnabled(false);
					if (data.getEndPic1() != null) {
						holder.btn3.setBackgroundResource(R.drawable.fw_mxz);
						holder.btn3.setEnabled(false);
						if (data.getOrderState() >= 4) {
							holder.btn4.setBackgroundResource(R.drawable.fw_mxz);
							holder.btn4.setEnabled(false);
						}else {
							holder.btn4.setBackgroundResource(R.drawable.fw_hsh);
							holder.btn4.setEnabled(true);
						}
					}else {
						holder.btn3.setBackgroundResource(R.drawable.fw_hsh);
						holder.btn4.setBackgroundResource(R.drawable.fw_hsh);
						holder.btn3.setEnabled(true);
						holder.btn4.setEnabled(false);
					}
				}else {
					holder.btn2.setBackgroundResource(R.drawable.fw_hsh);
					holder.btn3.setBackgroundResource(R.drawable.fw_hsh);
					holder.btn4.setBackgroundResource(R.drawable.fw_hsh);
					holder.btn2.setEnabled(true);
					holder.btn3.setEnabled(false);
					holder.btn4.setEnabled(false);
				}
				
			}else {
				holder.btn1.setBackgroundResource(R.drawable.fw_hsh);
				holder.btn2.setBackgroundResource(R.drawable.fw_hsh);
				holder.btn3.setBackgroundResource(R.drawable.fw_hsh);
				holder.btn4.setBackgroundResource(R.drawable.fw_hsh);
				holder.btn1.setEnabled(true);
				holder.btn2.setEnabled(false);
				holder.btn3.setEnabled(false);
				holder.btn4.setEnabled(false);
			}
			// Listeners are set again on each bind, so a recycled row acts on its current position
			// rather than the one it first showed.
			holder.btn1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					OrderData orderData = list.get(position);
					start(String.valueOf(orderData.getOrderId()));
					
				}
			});
			
			holder.btn2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					OrderData orderData = list.get(position);
					// Both photo screens get the order id as the String extra "id".
					Intent intent = new Intent(context, PhotographService.class);
					intent.putExtra("id", String.valueOf(orderData.getOrderId()));
					context.startActivity(intent);
				}
			});
			
			holder.btn3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					OrderData orderData = list.get(position);
					Intent intent = new Intent(context, ServicePhotograph.class);
					intent.putExtra("id", String.valueOf(orderData.getOrderId()));
					context.startActivity(intent);
				}
			});
			holder.btn4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final OrderData orderData = list.get(position);
						// endType "1" finishes at once with money "0"; any other value asks for an
						// amount first.
						if (endType.equals("1")) {
							end(String.valueOf(orderData.getOrderId()), "0");
						}else {
							View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_withindrawcash, null);
				             // createView shows a new dialog and only then sets this view as its
				             // content.
				             createView(inflate);
				             final EditText editText = (EditText) inflate.findViewById(R.id.dialog_et_money);
				             Button btn = (Button) inflate.findViewById(R.id.dialog_btn_sunbit);
				             btn.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									// Only an empty field is rejected, and the dialog stays open;
									// any other text is sent exactly as typed.
									if (editText.getText().length()==0) {
										Toast.makeText(BaseApplinaction.context(), "金额不能小于0", Toast.LENGTH_SHORT).show();
									}else {
										end(String.valueOf(orderData.getOrderId()),editText.getText().toString());
										// dismiss uses the dialog field, which each createView
										// call replaces, so it closes the most recently opened
										// dialog.
										dialog.dismiss();
									}
								
								}
							});
						}
					
				}
			});
		}
		return convertView;
	}
	
	/**
	 * 立即出发
	 * @param id
	 */
	private void start(String id){
			RequestParams params = new RequestParams();
			Log.i("22222222222222222", id);
			params.addBodyParameter("id", id);
			// Type "3" with money "0" marks departure; end uses type "4" on the same endpoint.
			params.addBodyParameter("type", "3");
			params.addBodyParameter("money", "0");
			
			HttpUtils http = new HttpUtils();
			http.send(HttpRequest.HttpMethod.POST, URL.baseUrl+URL.IMMEDITATE, params, new RequestCallBack<String>() {
				@Override
				public void onFailure(HttpException error, String msg) {
					Toast.makeText(BaseApplinaction.context(), "网络连接错误", Toast.LENGTH_SHORT).show();
				}
				@Override
				public void onSuccess(ResponseInfo<String> response) {
					Log.i("log","立即出发："+ response.result);
					Gson gson = new Gson();
					OrderService fromJson = gson.fromJson(response.result, OrderService.class);
					// Code 0 refreshes and tells of success; any other code shows the server message.
					if (fromJson.getCode()==0) {
						// Refreshing lets the owner reload the orders, so the button ladder
						// redraws from the server's new state.
						res.refresh();
						Toast.makeText(context, "立即出发成功", Toast.LENGTH_LONG).show();
					}else {
						Toast.makeText(context, fromJson.getMsg(), Toast.LENGTH_LONG).show();
					}
				}
			});
	}
	
	/**
	 * 提交服务完成
	 * @param id
	 * @param money
	 */
	private void end(String id,String money){
			RequestParams params = new RequestParams();
			params.addBodyParameter("id", id);
			params.addBodyParameter("type", "4");
			// money is either "0" from the endType "1" path or the dialog's text.
			params.addBodyParameter("money", money);
			
			HttpUtils http = new HttpUtils();
			http.send(HttpRequest.HttpMethod.POST, URL.baseUrl+URL.IMMEDITATE, params, new RequestCallBack<String>() {
				@Override
				public void onFailure(HttpException error, String msg) {
					Toast.makeText(BaseApplinaction.context(), "网络连接错误", Toast.LENGTH_SHORT).show();
				}
				@Override
				public void onSuccess(ResponseInfo<String> info) {
					Log.i("log","服务完成："+ info.result);
					Gson gson = new Gson();
					OrderService fromJson = gson.fromJson(info.result, OrderService.class);
					// Unlike start, success here shows no toast and only triggers the refresh.
					if (fromJson.getCode() == 0) {
						res.refresh();
					}else {
						Toast.makeText(context, fromJson.getMsg(), Toast.LENGTH_LONG).show();
					}
					
				}
			});
	}
	
	/**
	 * 弹窗
	 * @param inflate
	 */
	private void createView(View inflate) {
		// Each call builds and shows a new Dialog; a null view leaves it with no content.
		dialog = new Dialog(context);
		dialog .show();
		Window window = dialog.getWindow();
		if (inflate != null) {
			window.setContentView(inflate);
		}
	}
}
