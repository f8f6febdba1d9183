/*
 * Shows the signed-in user's profile: a name, phone number and head picture fetched by a POST that
 * carries the stored token. It also lets the user replace the head picture from the camera or
 * gallery and upload it, opens the order screen, and shares through several social platforms.
 * onActivityCreated wires the views, requests the data and sets up the share service, in that
 * order; onActivityResult reads mController before anything else, so initShare must have run
 * first. headPath carries the image path from the camera launch through resizing and saving into
 * upload(). popup holds the bottom dialog most recently shown, which the dialog buttons and the
 * share callback dismiss.
 */
package com.obrovel.shifuduan.repair_fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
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
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.obrovel.shifuduan.URL.URL;
import com.obrovel.shifuduan.activity.OrderActivity;
import com.obrovel.shifuduan.appliaction.BaseApplinaction;
import com.obrovel.shifuduan.headloder.utils.ImageUtil;
import com.obrovel.shifuduan.headloder.utils.SDUtils;
import com.obrovel.shifuduan.i.utils.I;
import com.obrovel.shifuduan.i.utils.IData;
import com.obrovel.shifuduan.imageloder.Image;
import com.obrovel.shifuduan.view.CircleImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public class RepairIFragment extends Fragment implements OnClickListener{
	TextView name,tel;
	private CircleImageView headPortrait;
	/**
	 * Overwritten by each createView call, so every dismiss() acts on the latest dialog only.
	 */
	private AlertDialog popup;//弹出窗的
	/**
	 * Set before the camera starts so the result handler knows where the photo was written, then
	 * replaced by the path of the saved copy; null after a failed save.
	 */
	String headPath;//头像路径;
	private LinearLayout btn1,btn2;
	
	 @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
	 
		 // Views are looked up later in initView, because getView() returns this layout only after
		 // onCreateView has returned it.
		 View view=inflater.inflate(R.layout.fragment_repair_i, container, false);	 
		return view;
	 
 }
	/**
	 * 布局初始化进行数据初始化
	 */
	 @Override
	    public void onActivityCreated(Bundle savedInstanceState) {
	        super.onActivityCreated(savedInstanceState);
	        // Must run before initData, whose response callback writes into name, tel and
	        // headPortrait.
	        initView();//布局初始化
	        initData();//数据初始化
	        
	        // Sets mController, which performShare and onActivityResult both use.
	        initShare();//友盟初始化
	    }
	private void initView() {
		name=(TextView)getView().findViewById(R.id.i_name1);
		tel=(TextView)getView().findViewById(R.id.i_tel1);
		headPortrait=(CircleImageView)getView().findViewById(R.id.i_headPortrait1);
		// The head picture and both buttons route to this fragment's onClick, which switches on
		// the view id.
		headPortrait.setOnClickListener(this);
		btn1=(LinearLayout)getView().findViewById(R.id.repair_i_btn1);
		btn2 = (LinearLayout) getView().findViewById(R.id.repair_i_btn2);
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		
	}
	/**
	 * 数据的初始化 
	 * 使用 xUtils 框架请求个人信息
	 */
	public void initData() {
		 SharedPreferences data = getActivity().getSharedPreferences("token",
	                Context.MODE_PRIVATE);
	        // An empty string is sent as the token when none was ever stored.
	        String token = data.getString("token", "");
	        RequestParams params = new RequestParams();
	        params.addBodyParameter("token", token);
	        HttpUtils http = new HttpUtils();
	        // Asynchronous: the views are filled only when the response arrives, and stay as laid
	        // out on failure.
	        http.send(HttpRequest.HttpMethod.POST, URL.baseUrl + URL.PERSONAL,
	                params, new RequestCallBack<String>() {

	                    @Override
	                    public void onFailure(HttpException error, String msg) {
	                        Toast.makeText(BaseApplinaction.context(), "网络连接错误",
	                                Toast.LENGTH_SHORT).show();
	                    }

	                    @Override
	                    public void onSuccess(ResponseInfo<String> responseInfo) {
	                        Log.i("log", "查询用户:" + responseInfo.result);
	                        Gson gson = new Gson();
	                        // Code 0 means success; any other code shows the server's msg instead
	                        // of profile data.
	                        I info = gson.fromJson(responseInfo.result, I.class);
	                        if (info.getCode() == 0) {
	                            IData data2 = info.getData();
	                            name.setText(data2.getName());
	                            tel.setText(data2.getTel());
	                            // Only null falls back to the bundled default drawable; an empty
	                            // string still goes to Image.img.
	                            if (data2.getHeadPic()==null) {
	                            	headPortrait.setImageResource(R.drawable.defaul);
								}else 
	                            Image.img(data2.getHeadPic(), headPortrait);
	                            
	                        } else {
	                            Toast.makeText(BaseApplinaction.context(),
	                                    info.getMsg(), Toast.LENGTH_SHORT).show();
	                        }

	                    }
	                });
		
	}
		/**
		 *友盟分享服务
		 */
		UMSocialService mController;
/**
 * 进行友盟 的初始化操作  需要配置 sinaSSOKey  qqid qqkey weixinid weixinkey
 */
		private void initShare() {
			// The same id and secret feed both WeChat handlers below.
			String appID = "YOUR_WX_APP_ID";
			String appSecret = "YOUR_WX_APP_SECRET";
			mController=UMServiceFactory.getUMSocialService("com.umeng.share");
			mController.setShareContent("小鸡");
	        mController.setShareMedia(new UMImage(getActivity(),
	                "http://www.umeng.com/images/pic/banner_module_social.png"));

	        //设置微信图文分享内容,不设置则使用mController默认分享内容.
	        mController.setShareMedia(new UMImage(getActivity(), R.drawable.ic_launcher));
	        //设置人人网的应用网站
	        mController.setAppWebSite(SHARE_MEDIA.RENREN, "http://www.qq.com/");
	        //移除人人网、豆瓣
	        mController.getConfig().removePlatform(SHARE_MEDIA.RENREN,
	                SHARE_MEDIA.DOUBAN);
			// 添加微信平台
			UMWXHandler wxCircleHandler = new UMWXHandler(getActivity(),
					appID, appSecret);
			// The handler with setToCircle(true) serves WEIXIN_CIRCLE; the plain handler
			// registered next serves WEIXIN.
			wxCircleHandler.setToCircle(true);
			wxCircleHandler.addToSocialSDK();
			UMWXHandler wxHandler = new UMWXHandler(getActivity(), appID,
					appSecret);
			wxHandler.addToSocialSDK();
	        // 添加QQ平台
	        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(getActivity(),
	                "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
	        qqSsoHandler.addToSocialSDK();
	        //添加qq空间
	        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(getActivity(), "YOUR_QQ_APP_ID",
	                "YOUR_QQ_APP_KEY");
	        qZoneSsoHandler.addToSocialSDK();
	        // 添加新浪微博
	        mController.getConfig().setSsoHandler(new SinaSsoHandler());

		}
/**
 * 按钮点击事件 在 initView 里设置监听
 * @param v
 */
@Override
public void onClick(View v) {
	switch (v.getId()) {
	case R.id.i_headPortrait1:
		 // Bottom dialog with three options: camera, gallery and cancel.
		 View view2 = LayoutInflater.from(getActivity()).inflate(
	                R.layout.dialog_paizhao, null);
		 createView(view2,getActivity());
		 TextView text1=(TextView) view2.findViewById(R.id.paizhao_text1);
		 TextView text2 = (TextView) view2.findViewById(R.id.paizhao_text2);
		 TextView text3 = (TextView) view2.findViewById(R.id.paizhao_text3);
		 
		 text1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Proceeds only when SDUtils reports the card enabled and the storage state is
				// MEDIA_MOUNTED; otherwise nothing happens and the dialog stays open.
				if (SDUtils.isSDCardEnable()) {
					//检测SD卡是否存在
					String sdpath = SDUtils.getSDCardPath();
					if (Environment.getExternalStorageState().equals(
							Environment.MEDIA_MOUNTED)) {
						Intent getImageByCamera = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						// 创建照片保存目录
						String out_file_path = sdpath + "myImages/";
						File dir = new File(out_file_path);
						if (!dir.exists()) {
							dir.mkdirs();
						}

						// The name is built from the current time down to the second, so two shots
						// taken in the same second share one file name.
						headPath =out_file_path +DateFormat.format( "yyyyMMdd_hhmmss",Calendar.getInstance(Locale.CHINA)) + ".PNG";
						
						// With EXTRA_OUTPUT the camera writes the full image to headPath, which is
						// why case 1 in onActivityResult never reads the returned intent.
						getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,
								Uri.fromFile(new File(headPath)));
						getImageByCamera.putExtra(
								MediaStore.EXTRA_VIDEO_QUALITY, 1);
						// Started on the fragment rather than the activity, so result code 1 comes
						// back to this fragment's onActivityResult.
						RepairIFragment.this.startActivityForResult(getImageByCamera, 1);
						popup.dismiss();
						
				}
				
			}

		}}); text2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// 图库
				popup.dismiss();
				Intent intent = new Intent(Intent.ACTION_PICK);
				intent.setType("image/*");
				// Request code 11 selects the gallery branch in onActivityResult.
				RepairIFragment.this.startActivityForResult(intent, 11);
				
			}
		});		 text3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				popup.dismiss();
			}
		});
		
		break;
	case R.id.repair_i_btn1:
		Intent it=new Intent(getActivity(),OrderActivity.class);
		startActivity(it);
		
		break;
	case R.id.repair_i_btn2:
		// Share dialog with five platform buttons and a cancel label.
		View fxView= LayoutInflater.from(getActivity()).inflate(R.layout.dialog_fx, null);
		LinearLayout li1=(LinearLayout) fxView.findViewById(R.id.dialog_fx_btn1);
		LinearLayout li2=(LinearLayout) fxView.findViewById(R.id.dialog_fx_btn2);
		LinearLayout li3=(LinearLayout) fxView.findViewById(R.id.dialog_fx_btn3);
		LinearLayout li4=(LinearLayout) fxView.findViewById(R.id.dialog_fx_btn4);
		LinearLayout li5=(LinearLayout) fxView.findViewById(R.id.dialog_fx_btn5);
		TextView qx=(TextView) fxView.findViewById(R.id.fx_qx);
		
		// popup is assigned inside createView; the listeners below read it only when clicked, so
		// they see this dialog.
		createView(fxView,getActivity());
		
		qx.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				popup.dismiss();
			}
		});
		
		li1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The dialog is not dismissed here but in performShare's onComplete, after the
				// platform reports back.
				performShare(SHARE_MEDIA.WEIXIN);
				
			}
		});
		li2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				performShare(SHARE_MEDIA.WEIXIN_CIRCLE);
				
			}
		});
		
		li3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				performShare(SHARE_MEDIA.QQ);
				
			}
		});
		li4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				performShare(SHARE_MEDIA.QZONE);
				
			}
		});
		li5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				performShare(SHARE_MEDIA.SINA);
				
			}
		});
		
		break;

	default:
		break;
	}
   
}
/**
 *处理SSO授权回调以及拍照、相册返回的图片
 */
@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
    /** 使用SSO授权必须添加如下代码 */
    super.onActivityResult(requestCode, resultCode, data);
    // A handler exists only for request codes that an SSO handler registered; the switch below
    // still runs afterwards for codes 1 and 11.
    UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
            requestCode);
    if (ssoHandler != null) {
        ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

	switch (requestCode) {
	case 1:// 用户举行拍照后的照片显示
		if (resultCode == Activity.RESULT_OK) {
			// headPath is the path set before the camera launch; when it is null or empty the
			// photo cannot be found, and a toast is shown instead.
			if (!TextUtils.isEmpty(headPath)) {
			
				// The photo is decoded, scaled to exactly 200x200, JPEG-compressed, then saved as
				// a new PNG whose path replaces headPath.
				Bitmap b= convertToBitmap(headPath, 200, 200);
				
				 b=compressImage(b);
				
				// A null result here makes upload() show a toast and stop.
				headPath = saveMyBitmap(b);
				headPortrait.setImageBitmap(b);
				upload();
			}else{
				Toast.makeText(BaseApplinaction.context(), "照片不符合要求,请重新拍照",
						Toast.LENGTH_SHORT).show();
			}

		}else{
			Toast.makeText(BaseApplinaction.context(), "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();
			
		}
		
		break;
 case 11:
		if (resultCode == Activity.RESULT_OK) {
			// The picker returns a content Uri that must be resolved to a file path before it can
			// be decoded.
			Uri uri = data.getData();
			if (uri != null) {
				String path = this.getRealPathFromURI(uri);

				Log.e("log", "获取图片成功，path=" + path);

				// Immediately overwritten below by the saved copy's path, or by null if saving
				// fails.
				headPath = path;
				// 图片的压缩
				Bitmap b = ImageUtil.parseHeadBitmapToLittle(path);

				// 保存图片
				headPath = saveMyBitmap(b);

				headPortrait.setImageBitmap(b);

				// Uploads the saved copy, not the original gallery file.
				upload();

			} else
				Log.e("log", "从相册获取图片失败");
		}
		break;
	default:
		break;
	}
}
/**
 * 上传服务器
 */
public void upload() {
	// saveMyBitmap gives null when storage is not enabled or the copy can't be written
	if (headPath == null) {
		Toast.makeText(BaseApplinaction.context(), "照片不符合要求,请重新拍照",
				Toast.LENGTH_SHORT).show();
		return;
	}
	// The token and the file go out as the body parameters "token" and "upload", so the request is
	// sent as a multipart form.
	Toast.makeText(BaseApplinaction.context(), "正在上传头像,请稍等",
			Toast.LENGTH_SHORT).show();

	SharedPreferences data = getActivity().getSharedPreferences("token",
			Context.MODE_PRIVATE);
	String token = data.getString("token", "");
	RequestParams params = new RequestParams();
	params.addBodyParameter("token", token);
	params.addBodyParameter("upload", new File(headPath));
	// 开启Post请求
	HttpUtils http = new HttpUtils();
	http.send(HttpRequest.HttpMethod.POST, URL.baseUrl + URL.UPLOAD, params,
			new RequestCallBack<String>() {

				@Override
				public void onFailure(HttpException error, String msg) {
					Toast.makeText(BaseApplinaction.context(), "上传失败，请您检查网络！",
							Toast.LENGTH_SHORT).show();
					
				}

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					Toast.makeText(BaseApplinaction.context(), "上传头像成功！",
							Toast.LENGTH_SHORT).show();
				}
			});

}
private void createView(View view,Context context){
	// Builds a dialog that is pushed to the bottom: y is set to the display height and width to
	// fill the parent.
	popup=new AlertDialog.Builder(context).create();
	Window win=popup.getWindow();
	LayoutParams wl=win.getAttributes();
	wl.x=0;
	wl.y=getActivity().getWindowManager().getDefaultDisplay().getHeight();
	wl.width=LayoutParams.FILL_PARENT;
	wl.height=LayoutParams.WRAP_CONTENT;
	popup.onWindowAttributesChanged(wl);
	// Tapping outside cancels the dialog without any option running.
	popup.setCanceledOnTouchOutside(true);
	popup.show();
	// 以下这两句是为了保证按钮可以水平满屏
	WindowManager windowManager = getActivity().getWindowManager();
	Display display = windowManager.getDefaultDisplay();
	LayoutParams lp = popup.getWindow().getAttributes();
	lp.width = display.getWidth(); // 设置宽度
	// Width is reapplied after show() using the display width in pixels.
	popup.getWindow().setAttributes(lp);

	if (view!=null) {
		// Set after show(), because AlertDialog installs its own content when shown; setting it
		// afterwards replaces that layout with the given view.
		win.setContentView(view);
	}
}
/**
 * Two-pass decode: the first pass, with inJustDecodeBounds, reads only the dimensions. Only the
 * height ratio sets the sample size, since scaleWidth stays 0. Example: for a 3000x4000 photo and
 * w=h=200, the scale is 4000/200 = 20, the decoder rounds 20 down to the power of two 16 and
 * yields 187x250, and createScaledBitmap then stretches that to 200x200. An image already within
 * bounds gets inSampleSize 0, which the decoder treats as 1.
 */
public Bitmap convertToBitmap(String path, int w, int h) {
	BitmapFactory.Options opts = new BitmapFactory.Options();
	// 设置为ture只获取图片大小
	opts.inJustDecodeBounds = true;
	opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
	// 返回为空
	BitmapFactory.decodeFile(path, opts);
	int width = opts.outWidth;
	int height = opts.outHeight;
	float scaleWidth = 0.f, scaleHeight = 0.f;
	if (width > w || height > h) {
		scaleHeight = ((float) height) / h;
	}
	opts.inJustDecodeBounds = false;
	float scale = Math.max(scaleWidth, scaleHeight);
	opts.inSampleSize = (int) scale;
	Bitmap decoded = BitmapFactory.decodeFile(path, opts);
	// The output is always exactly w by h, so any other aspect ratio is stretched.
	return Bitmap.createScaledBitmap(decoded, w, h, true);
}
/**
 *
 * 描述:压缩图片
 *
 *
 */
private Bitmap compressImage(Bitmap image) {

	// Compresses once at quality 96. The loop runs only if that result is over 500 KB; it then
	// recompresses at 100, 90, 80 and so on until the result fits.
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	image.compress(Bitmap.CompressFormat.JPEG, 96, baos);// 质量压缩方法
	int options = 100;
	// Integer division: 512,999 bytes gives 500 and stops the loop, while 513,024 bytes gives 501
	// and continues.
	while (baos.toByteArray().length / 1024 > 500) { // 循环判断如果压缩后图片是否大于500kb,大于继续压缩
		baos.reset();// 重置baos即清空baos
		image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
		options -= 10;
	}
	// Decoding the JPEG bytes means the returned bitmap carries the compression artifacts and no
	// alpha.
	ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中

	Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片

	return bitmap;
}
/**
 * 获得真实的路径
 * 
 * @param contentUri
 * @return
 */
public String getRealPathFromURI(Uri contentUri) {
	// Any exception, such as a null cursor, a missing DATA column or an empty cursor whose
	// getString throws, falls back to the Uri's own path.
	String res = null;
	try {
		String[] proj = { MediaStore.Images.Media.DATA };
		// managedQuery ties the cursor's lifetime to the activity, so it is not closed here.
		Cursor cursor = getActivity().managedQuery(contentUri, proj, null,
				null, null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA); // 获得图片路径所在列的索引
		cursor.moveToFirst(); // 将光标移至开头
		// 最后根据索引值获取图片路径

		res = cursor.getString(column_index);
	} catch (Exception e) {
		res = contentUri.getPath();
	}
	return res;
}

/**
 * Writes the bitmap as PNG, with the 100 quality ignored because PNG is lossless, into sdpath +
 * "myImage/" under a time-based name. Returns the full path, or null when storage is not enabled
 * or the file cannot be opened or written.
 */
public String saveMyBitmap( Bitmap mBitmap) {
	String fileName=null;
	FileOutputStream fos=null;
	if(SDUtils.isSDCardEnable()) {
		//检测SD卡是否存在
		String sdpath = SDUtils.getSDCardPath();
		try {
			File file;
			Log.i("进行文件创建",sdpath+"myImage/");
			file = new File(sdpath+"myImage/");

			// The same time format as the camera file, so a save within the same second as another
			// save reuses its name and overwrites it.
			String name = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".PNG";
			Log.i("图片名字",name);

			//保存图片到SD卡 先创建文件夹
			if(!file.exists()) {
				file.mkdirs();

			}

			fileName=sdpath+"myImage/"+name;
			Log.d("图片文件路径",fileName);

			fos= new FileOutputStream(fileName);

			mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			Log.d("文件流",file.exists()+"111111111111 ");


			fos.flush();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			fileName = null;
		} catch (IOException e) {
			e.printStackTrace();
			fileName = null;
		}finally {
			// Closed in finally so the stream is released on both success and failure; a close
			// error is only logged and does not null the returned path.
			if(fos!=null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	 return fileName;
	}

	return fileName;
}
private void createView(View view) {
	// Single-argument form: a default-positioned dialog with no bottom or width adjustments; the
	// content is still set after show().
	popup=new AlertDialog.Builder(getActivity()).create();
	popup.show();
	Window win=popup.getWindow();
	
	if (view!=null) {
		win.setContentView(view);
	}
	
}
/**
 * 友盟平台分享方法 
 * @param platform
 */
private void performShare(SHARE_MEDIA platform) {
    // Shares the content and media configured in initShare. onComplete treats eCode 200 as success
    // and dismisses popup for either outcome; onStart does nothing.
    mController.postShare(getActivity(), platform,
            new SocializeListeners.SnsPostListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onComplete(SHARE_MEDIA platform,
                                       int eCode, SocializeEntity entity) {
                    String showText = platform.toString();
                    if (eCode == 200) {
                        showText += "平台分享成功";
                    } else {
                        showText += "平台分享失败";
                    }
                    Toast.makeText( getActivity(), showText,
                            Toast.LENGTH_SHORT).show();
                    popup.dismiss();
                }
            });
  }


}
