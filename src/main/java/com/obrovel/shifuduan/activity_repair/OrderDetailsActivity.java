/*
 * Shows one service order to the worker, tracks the device's location and can start turn-by-turn
 * navigation to the customer. onCreate binds the views, posts the order id from the launching
 * Intent to the order-details endpoint, starts the Baidu location client and, when external
 * storage is available, initialises the Baidu navigation engine. The request callback parses the
 * JSON into Order, fills the screen and saves the customer's address and coordinates in fields.
 * The location listener keeps the latest device coordinates in other fields. Both sets of fields
 * must be present before the navigation button can build a route.
 */
package com.obrovel.shifuduan.activity_repair;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.navisdk.adapter.BNOuterTTSPlayerCallback;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.example.shifuduan.DituActivity;
import com.example.shifuduan.R;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.obrovel.shifuduan.URL.URL;
import com.obrovel.shifuduan.activity_repair.adapter.OrderDetailsAdapter;
import com.obrovel.shifuduan.appliaction.BaseApplinaction;
import com.obrovel.shifuduan.imageloder.Image;
import com.obrovel.shifuduan.order_Details.utils.Order;
import com.obrovel.shifuduan.view.HorizontalListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

  /** 订单详情
 * 
 *
 */
public class OrderDetailsActivity extends Activity implements View.OnClickListener{
	private TextView mReturn;//返回
	private TextView huJiao;//呼叫
	private Order order;//bean类
	private TextView name;//名字
	private TextView type;//洗车类型
	private ImageView image;//标志
	private TextView disturb;//要求
	private TextView chepai;//车牌
	private TextView addr;//地址
	private TextView content;//留言
	private TextView start_text;//开始
	private TextView out_time;//出车时间
	private TextView start_time;//开始时间
	private TextView end_text;//结束
	private TextView end_time;//洗车结束时间
	private TextView evaluationTime;//评论时间
	private TextView evaluationText;//评论会员名字
	private TextView beizhu;//备注
	private TextView pingping;//评价
	private HorizontalListView listView1;//前
	private HorizontalListView listView2;//后
	private ImageView img;//头像
	private LinearLayout lin;//评价布局
	private ImageView img1;//好评
	private ImageView img2;//中
	private ImageView img3;//差
	/**
	 * Filled only in onSuccess with the non-null start pictures, so it holds 0 to 8 URLs and feeds
	 * the adapter of listView1.
	 */
	private List<String> list_img1;//前
	/**
	 * Same as list_img1 but for the end pictures, shown in listView2.
	 */
	private List<String> list_img2;//后
	ProgressDialog dialog;//加载框
	private String orderID;//订单id
	Button button;//地图导航
	/**
	 * Written as a decimal string by every location callback, so it holds the latest fix; it stays
	 * null until the first fix arrives, which the navigation button checks.
	 */
	String latitude;//纬度
	String longitude;//经度
	String customerAddr;//地址
	/**
	 * Both customer coordinates come from the order's member data as strings and are parsed with
	 * Double.valueOf when the route is built.
	 */
	String customerLatitude;//客户纬度
	String customerLongitude;//客户经度
	/**
	 * Set by initDirs and then passed to the navigation engine's init as its storage root, so
	 * initNavi must run after initDirs.
	 */
	private String mSDCardPath = null;
	private LocationClient mLocationClient = null;
	String myAddr;
	/**
	 * Written inside onAuthResult and read later by the Runnable that shows the toast, so a field
	 * is used rather than a local.
	 */
	String authinfo = null;//错误信息
	 /**
	  * Folder created under the external storage root in initDirs and handed to the navigation
	  * engine as its working folder.
	  */
	 private static final String APP_FOLDER_NAME = "BNSDKDemo";
	 /**
	  * Bundle key under which the start route node is put in the Intent extras for DituActivity.
	  */
	 public static final String ROUTE_PLAN_NODE = "routePlanNode";
	 public static final String TAG = "NaviSDkDemo";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before setContentView, or Android rejects the feature
		// request.
		super.onCreate(savedInstanceState);
		//去掉标题
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_order_details);
		BaseApplinaction.addActivity(this);
		// initView must run before initData, because initData shows the dialog and reads orderID,
		// and initView creates both.
		initView();
		initData();
		gps();
		// Navigation is only set up when external storage is mounted and the app folder exists or
		// could be made.
		if (initDirs()) {
			initNavi();
        }
	}
	@Override
	protected void onDestroy() {
		// The client is created in gps(), which onCreate always calls, so it exists here; stopping
		// it ends location callbacks once the screen goes away.
		mLocationClient.stop();
		super.onDestroy();
	}
	/**
	 * 定位
	 */
	private void gps(){
		//定位主类
		mLocationClient = new LocationClient(this);
		//定位参数
		LocationClientOption option = new LocationClientOption();
		// GPS on, coordinates in bd09ll, and address type "all" so that getAddrStr can give a
		// street address for network fixes.
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setAddrType("all");
		option.setPriority(2);
		mLocationClient.setLocOption(option);
		//注册定位监听
		mLocationClient.registerLocationListener(new BDLocationListener() {
			
			public void onReceivePoi(BDLocation location) {
				
			}
			
			@Override
			public void onReceiveLocation(BDLocation location) {
				if (null != location) {
					// The buffer exists only to build one log line per fix; the values the code
					// uses are the two coordinate fields and myAddr.
					StringBuffer sb = new StringBuffer(256);
					sb.append("time : ");
					sb.append(location.getTime());
					sb.append("\nerror code : ");
					sb.append(location.getLocType());
					//获取纬度信息
					sb.append("\nlatitude : ");
					// Each callback overwrites both coordinates, so the route always starts from
					// the most recent fix.
					latitude=String.valueOf(location.getLatitude());
					sb.append(location.getLatitude());
					//获取经度信息
					sb.append("\nlontitude : ");
					longitude=String.valueOf(location.getLongitude());
					sb.append(location.getLongitude());
					//获取定位精准度
					sb.append("\nradius : ");
					sb.append(location.getRadius());
					if (location.getLocType() == BDLocation.TypeGpsLocation){// GPS定位结果
						sb.append("\nspeed : ");
						sb.append(location.getSpeed());
						sb.append("\nsatellite : ");
						sb.append(location.getSatelliteNumber());
					} else if (location.getLocType() == BDLocation.TypeNetWorkLocation){
						// 网络定位结果
						sb.append("\naddr : ");
						// The address is captured only for network fixes, so after a GPS-only fix
						// myAddr stays null and the start node has no name.
						myAddr=location.getAddrStr();
						sb.append(location.getAddrStr());
					}
					sb.append("\nsdk version : ");
					sb.append(mLocationClient.getVersion());
					Log.i("log", sb.toString());
				}
			}
		});
		// start only begins updates; fixes arrive later through the listener, so a tap on the
		// navigation button right after opening can still find latitude null.
		mLocationClient.start();
	}
	private void initView() {
		dialog = new ProgressDialog(this);
		dialog.setMessage("正在加载中...");
		list_img1 = new ArrayList<String>();
		list_img2 = new ArrayList<String>();
		// The launching Intent must carry the order id as a String extra under "id"; it is the
		// only key sent with the request.
		orderID=this.getIntent().getExtras().getString("id");
		button=(Button) findViewById(R.id.order_btn);
		name = (TextView) findViewById(R.id.order_details_name);
		image = (ImageView) findViewById(R.id.order_details_image);
		type = (TextView) findViewById(R.id.order_details_type);
		disturb = (TextView) findViewById(R.id.order_details_disturb);
		chepai = (TextView) findViewById(R.id.order_details_chepai);
		addr = (TextView) findViewById(R.id.order_details_addr);
		content = (TextView) findViewById(R.id.order_details_content);
		out_time = (TextView) findViewById(R.id.order_details_outTime);
		start_time = (TextView) findViewById(R.id.order_details_starttime);
		start_text = (TextView) findViewById(R.id.order_details_startText);
		end_text = (TextView) findViewById(R.id.order_details_endtext);
		end_time = (TextView) findViewById(R.id.order_details_endtime);
		evaluationTime = (TextView) findViewById(R.id.order_details_luationTime);
		evaluationText = (TextView) findViewById(R.id.order_details_luation_text);
		beizhu = (TextView) findViewById(R.id.order_details_beizhu);
		pingping = (TextView) findViewById(R.id.order_details_pingping);
		mReturn = (TextView) findViewById(R.id.order_details_return);
		huJiao = (TextView) findViewById(R.id.order_details_hujiao);
		lin = (LinearLayout) findViewById(R.id.order_details_lin);
		img1 = (ImageView) findViewById(R.id.order_details_img1);
		img2 = (ImageView) findViewById(R.id.order_details_img2);
		img3 = (ImageView) findViewById(R.id.order_details_img3);
		img = (ImageView) findViewById(R.id.order_details_img);
		listView1 = (HorizontalListView) findViewById(R.id.order_details_listView);
		listView2 = (HorizontalListView) findViewById(R.id.order_details_listView1);
		// These three listeners all go to onClick, which tells them apart by view id.
		mReturn.setOnClickListener(this);
		huJiao.setOnClickListener(this);
		button.setOnClickListener(this);
	}
	/**
	 * 数据请求
	 */
	private void initData() {
		// The dialog stays up until the callback ends; every branch dismisses it: failure, code
		// "0", and any other code.
		dialog.show();
		RequestParams params = new RequestParams();
		params.addBodyParameter("id", orderID);
		HttpUtils http = new HttpUtils();
		// xUtils runs the POST in the background and calls these methods on the main thread, so
		// they can change the views directly.
		http.send(HttpRequest.HttpMethod.POST, URL.baseUrl+URL.ORDER_DETAILS, params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
				 Log.i("log", "" + error.fillInStackTrace().getMessage());
				Toast.makeText(BaseApplinaction.context(), "网络连接错误", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}
			
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				 Log.i("log", "订单详细:"+responseInfo.result);
				Gson gson = new Gson();
				order = gson.fromJson(responseInfo.result, Order.class);
				// Only code "0" fills the screen; any other code shows the server's msg and leaves
				// the layout's default text.
				if (order.getCode().equals("0")) {
					 // Type 1 and 2 each set a label; any other value leaves the type view as the
					 // layout set it. noDisturb below follows the same pattern.
					 if (order.getData().getOrderType() == 1) {
						type.setText("洗车服务");
					}
					 if (order.getData().getOrderType() == 2) {
						type.setText("闪修服务");
					}
					 if (order.getData().getNoDisturb() == 1) {
						disturb.setText("要求：打扰");
					}
					 if (order.getData().getNoDisturb() == 2) {
						disturb.setText("要求：免打扰");
					}
					 // These three values are kept for the navigation button; they are set only on
					 // this success path.
					 customerAddr=order.getData().getPosition();
					 customerLatitude=order.getData().getMemberMem().getLat();
					 customerLongitude=order.getData().getMemberMem().getLng();
					addr.setText(order.getData().getPosition());
					name.setText(order.getData().getMemberMem().getName());
					chepai.setText(order.getData().getCar().getCarNo());
					content.setText(order.getData().getRemarkMessage());
					out_time.setText(order.getData().getSetOutTime());
					 // A null start time means the work has not started yet, so the label reads
					 // "please wait" and the time view is hidden; the end time is handled the same
					 // way.
					 if (order.getData().getStartTime() != null) {
						start_text.setText("洗车前");
						start_time.setText(order.getData().getStartTime());
					}else {
						start_text.setText("请稍等");
						start_time.setVisibility(View.GONE);
					}
					 if (order.getData().getEndTime() != null) {
						end_text.setText("洗车后");
						end_time.setText(order.getData().getEndTime());
					}else {
						end_text.setText("请稍等");
						end_time.setVisibility(View.GONE);
					}
					  // A non-null evaluation time marks an order that has been rated. Level 1, 2
					  // or 3 shows only the matching icon and label; any other level leaves the
					  // icons as the layout set them.
					  if (order.getData().getEvaluationTime() != null) {
					    	evaluationTime.setText(order.getData().getEvaluationTime());
					    	evaluationText.setText(order.getData().getMemberMem().getName()+" 已对您评价");
							Image.img(order.getData().getMemberMem().getHeadPic(), img);
							 if (order.getData().getEvaluationLevel() == 1) {
								img1.setVisibility(View.VISIBLE);
								img2.setVisibility(View.GONE);
								img3.setVisibility(View.GONE);
								pingping.setText("好评");
							}
							 if (order.getData().getEvaluationLevel() == 2) {
								img1.setVisibility(View.GONE);
								img2.setVisibility(View.VISIBLE);
								img3.setVisibility(View.GONE);
								pingping.setText("中评");
							}
							 if (order.getData().getEvaluationLevel() == 3) {
								img1.setVisibility(View.GONE);
								img2.setVisibility(View.GONE);
								img3.setVisibility(View.VISIBLE);
								pingping.setText("差评");
							}
							beizhu.setText(order.getData().getEvaluationContent());
					}else {
						lin.setVisibility(View.GONE);
						beizhu.setVisibility(View.GONE);
						evaluationTime.setVisibility(View.GONE);
						evaluationText.setText("暂无评价");
					}
					  // Null pictures are skipped, so the list has no gaps: with only startPic1
					  // and startPic3 set, list_img1 is [pic1, pic3] and shows two images in that
					  // order.
					  if (order.getData().getStartPic1() != null) {
						list_img1.add(order.getData().getStartPic1());
					}
					  if (order.getData().getStartPic2() != null) {
						  list_img1.add(order.getData().getStartPic2());
					}
					  if (order.getData().getStartPic3() != null) {
						  list_img1.add(order.getData().getStartPic3());
					}
					  if (order.getData().getStartPic4() != null) {
						  list_img1.add(order.getData().getStartPic4());
					}
					  if (order.getData().getStartPic5() != null) {
						  list_img1.add(order.getData().getStartPic5());
					}
					  if (order.getData().getStartPic6() != null) {
						  list_img1.add(order.getData().getStartPic6());
					}
					  if (order.getData().getStartPic7() != null) {
						  list_img1.add(order.getData().getStartPic7());
					}
					  if (order.getData().getStartPic8() != null) {
						  list_img1.add(order.getData().getStartPic8());
					}
					  if (order.getData().getEndPic1() != null) {
						list_img2.add(order.getData().getEndPic1());
					}
					  if (order.getData().getEndPic2() != null) {
						  list_img2.add(order.getData().getEndPic2());
					}
					  if (order.getData().getEndPic3() != null) {
						  list_img2.add(order.getData().getEndPic3());
					}
					  if (order.getData().getEndPic4() != null) {
						  list_img2.add(order.getData().getEndPic4());
					}
					  if (order.getData().getEndPic5() != null) {
						  list_img2.add(order.getData().getEndPic5());
					}
					  if (order.getData().getEndPic6() != null) {
						  list_img2.add(order.getData().getEndPic6());
					}
					  if (order.getData().getEndPic7() != null) {
						  list_img2.add(order.getData().getEndPic7());
					}
					  if (order.getData().getEndPic8() != null) {
						  list_img2.add(order.getData().getEndPic8());
					}
					// The adapters are built only after both lists are filled, so each row list
					// shows every collected picture.
					OrderDetailsAdapter adapter = new OrderDetailsAdapter(OrderDetailsActivity.this,list_img1);
					listView1.setAdapter(adapter);
					OrderDetailsAdapter adapter1 = new OrderDetailsAdapter(OrderDetailsActivity.this,list_img2);
					listView2.setAdapter(adapter1);
					dialog.dismiss();
				}else {
					Toast.makeText(BaseApplinaction.context(), order.getMsg(), Toast.LENGTH_SHORT).show();
					dialog.dismiss();
				}
			}
		});
	}
	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_details_return:
			finish();
			break;
		case R.id.order_details_hujiao:
			  // Depends on the order request having succeeded; before that there is no one to call.
			  if (order == null || order.getData() == null) {
				  Toast.makeText(this, "暂无客户信息", Toast.LENGTH_SHORT).show();
				  break;
			  }
			  // ACTION_DIAL opens the dialer with the number filled in; the user still has to
			  // press call.
			  Uri uri = Uri.parse("tel:" + order.getData().getMemberMem().getTel());
			  Intent intent = new Intent(Intent.ACTION_DIAL, uri );
			  startActivity(intent);
			break;
		case R.id.order_btn:
			// The start node uses this device's last fix from the location listener, and the end
			// node the customer's lat/lng saved by the order request; until both have come there
			// is no route. The fix is requested as bd09ll yet is passed here as WGS84.
			if (latitude == null || customerLatitude == null) {
				Toast.makeText(this, "暂无位置信息，请稍后再试", Toast.LENGTH_SHORT).show();
				break;
			}
			// The coordinate strings are parsed here; the start node is named by myAddr, and the
			// end node by the order's position text.
			BNRoutePlanNode sNode = new BNRoutePlanNode(Double.valueOf(longitude), Double.valueOf(latitude), myAddr, null, BNRoutePlanNode.CoordinateType.WGS84);
			BNRoutePlanNode eNode = new BNRoutePlanNode(Double.valueOf(customerLongitude), Double.valueOf(customerLatitude), customerAddr, null, BNRoutePlanNode.CoordinateType.WGS84);
			List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
			list.add(sNode);
			list.add(eNode);
			// The node list order matters: index 0 is the start and index 1 the destination.
			// NaviRoutePlanListener keeps the start node and forwards it to DituActivity.
			BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true, new NaviRoutePlanListener(sNode));
			break;
		default:
			break;
		}
		
	}
	   /**
	    * Keeps the start node it was built with; once the route is planned, onJumpToNavigator
	    * opens DituActivity with that node serialized in the extras. onRoutePlanFailed has an
	    * empty body, so a failed plan leaves this screen as it is.
	    */
	   public class NaviRoutePlanListener implements BaiduNaviManager.RoutePlanListener{

	        private BNRoutePlanNode mBNRoutePlanNode = null;

	        public NaviRoutePlanListener(BNRoutePlanNode node){
	            mBNRoutePlanNode = node;
	        }

	        @Override
	        public void onJumpToNavigator() {
	        	
	        	Intent intent = new Intent(OrderDetailsActivity.this, DituActivity.class);
	            Bundle bundle = new Bundle();
	            bundle.putSerializable(ROUTE_PLAN_NODE, mBNRoutePlanNode);
	            intent.putExtras(bundle);
	            startActivity(intent);
	        }

	        @Override
	        public void onRoutePlanFailed() {
	        	
	        }

	    }
	 /**
	  * Returns true when the folder already exists or mkdir creates it. It returns false when
	  * storage is not mounted or creation fails, and onCreate then skips initNavi.
	  */
	 private boolean initDirs() {
	        mSDCardPath = getSdcardDir();
	        if (mSDCardPath == null) {
	            return false;
	        }
	        File f = new File(mSDCardPath, APP_FOLDER_NAME);
	        // mkdir does not throw when creation fails; it returns false, and so does this method.
	        if (!f.exists()) {
	            try {
	                return f.mkdir();
	            } catch (Exception e) {
	                e.printStackTrace();
	                return false;
	            }
	        }
	        return true;
	    }

	    /**
	     * Gives the external storage root as a String only in the mounted state; any other state
	     * gives null, which initDirs treats as no storage.
	     */
	    private String getSdcardDir() {
	        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
	            return Environment.getExternalStorageDirectory().toString();
	        }
	        return null;
	    }

	    private void initNavi() {
	        // The engine is told to look for its native libraries in a subfolder of the app's
	        // private files directory.
	        BaiduNaviManager.getInstance().setNativeLibraryPath(getFilesDir().getAbsolutePath() + "/BaiduNaviSDK_SO");
	        // The engine gets the storage root and folder made by initDirs; this listener reports
	        // key checking and engine start, and null is passed as the last argument.
	        BaiduNaviManager.getInstance().init(this, mSDCardPath, APP_FOLDER_NAME, new BaiduNaviManager.NaviInitListener() {
	            @Override
	            public void onAuthResult(int status, String msg) {
	                // Status 0 returns at once, so the toast below is shown only when the key
	                // check fails.
	                if (0 == status) {
	                    //授权key
	                    return;
	                } else {
	                    // On a nonzero status the message is stored for the toast below.
	                    authinfo = "key校验失败, " + msg;
	                }
	                // The toast is posted through runOnUiThread, so it is shown on the main thread
	                // whichever thread delivers onAuthResult.
	                OrderDetailsActivity.this.runOnUiThread(new Runnable() {

	                    @Override
	                    public void run() {
	                        Toast.makeText(OrderDetailsActivity.this, authinfo, Toast.LENGTH_LONG).show();

	                    }
	                });
	            }

	            public void initSuccess() {
	                
	            	
	            }

	            public void initStart() {
	              
	            }

	            // Unlike the auth failure, this toast is made straight in the callback, not
	            // through runOnUiThread.
	            public void initFailed() {
	                Toast.makeText(OrderDetailsActivity.this, "百度导航引擎初始化失败", Toast.LENGTH_SHORT).show();
	            }
	        },  null);

	    }
	    /**
	     * Every method of this callback does nothing; the two that return an int return 0.
	     */
	    private BNOuterTTSPlayerCallback mTTSCallback = new BNOuterTTSPlayerCallback() {

	        @Override
	        public void stopTTS() {

	        }

	        @Override
	        public void resumeTTS() {

	        }

	        @Override
	        public void releaseTTSPlayer() {

	        }

	        @Override
	        public int playTTSText(String speech, int bPreempt) {

	            return 0;
	        }

	        @Override
	        public void phoneHangUp() {

	        }

	        @Override
	        public void phoneCalling() {

	        }

	        @Override
	        public void pauseTTS() {

	        }

	        @Override
	        public void initTTSPlayer() {

	        }

	        @Override
	        public int getTTSState() {

	            return 0;
	        }
	    };

	    private void routeplanToNavi(BNRoutePlanNode.CoordinateType coType) {

	    }

}
