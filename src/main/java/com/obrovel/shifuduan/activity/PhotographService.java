/*
 * Lets the user fill up to eight photo slots, each from the camera or the gallery, and upload them
 * with an id in one multipart POST. Tapping a slot opens a three-choice dialog through createView.
 * The camera path writes to the file named in camera, and the gallery path returns a Uri.
 * onActivityResult routes each result by request code: n is the camera for slot n and 11·n is the
 * gallery for slot n. It shrinks the picture, saves a PNG copy through saveMyBitmap, stores that
 * copy's path in the slot's field, shows it and makes the next slot visible. The upload sends only
 * slots whose field is non-null, and it closes the screen when the response code is 0.
 */
package com.obrovel.shifuduan.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.obrovel.shifuduan.activity_repair.callback.RefreshCallback;
import com.obrovel.shifuduan.appliaction.BaseApplinaction;
import com.obrovel.shifuduan.headloder.utils.ImageUtil;
import com.obrovel.shifuduan.headloder.utils.SDUtils;
import com.obrovel.shifuduan.income.utils.Income;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 洗车前提交图片
 */
public class PhotographService extends Activity implements OnClickListener {
	/**
	 * The one choice dialog in use. Each slot tap replaces it through createView, and the dialog's
	 * buttons and onActivityResult dismiss whichever is current.
	 */
	private AlertDialog popup;
	private TextView mReturn, updata;
	private ImageView img1, img2, img3, img4, img5, img6, img7, img8;
	/**
	 * Saved-copy paths for slots 1 to 8. A null field means the slot has no picture, and the
	 * upload leaves it out.
	 */
	private String one, two, three, four, five, six, seven, eight;
	/** Path that the camera writes its photo to, read back when its result comes. */
	private String camera;
	View view;
	RefreshCallback res;
	/**
	 * Each saved path is appended in the order results arrive, so retaking a slot adds a second
	 * entry rather than replacing the first. The upload reads the one to eight fields, not this
	 * list.
	 */
	private List<String> files;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 不显示程序的标题栏
		setContentView(R.layout.activity_photograph_service);
		BaseApplinaction.addActivity(this);
		initView();
	}

	/**
	 * Binds the eight slot views and the two buttons, and routes all of their clicks to onClick
	 * below. files is created here, so it exists before any result can arrive.
	 */
	public void initView() {
		files = new ArrayList<String>();
		img1 = (ImageView) findViewById(R.id.service_qian_image1);
		img2 = (ImageView) findViewById(R.id.service_qian_image2);
		img3 = (ImageView) findViewById(R.id.service_qian_image3);
		img4 = (ImageView) findViewById(R.id.service_qian_image4);
		img5 = (ImageView) findViewById(R.id.service_qian_image5);
		img6 = (ImageView) findViewById(R.id.service_qian_image6);
		img7 = (ImageView) findViewById(R.id.service_qian_image7);
		img8 = (ImageView) findViewById(R.id.service_qian_image8);
		mReturn = (TextView) findViewById(R.id.service_qian_return);
		updata = (TextView) findViewById(R.id.service_qian_updata);
		img1.setOnClickListener(this);
		img2.setOnClickListener(this);
		img3.setOnClickListener(this);
		img4.setOnClickListener(this);
		img5.setOnClickListener(this);
		img6.setOnClickListener(this);
		img7.setOnClickListener(this);
		img8.setOnClickListener(this);
		mReturn.setOnClickListener(this);
		updata.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// The upload and return buttons act at once. Each image case builds the same three-choice
		// dialog and differs only in the request codes it starts with.
		switch (v.getId()) {
		case R.id.service_qian_updata:
			// The dialog is final so the callback below can dismiss it on every outcome: failure,
			// success or error code.
			final ProgressDialog dialog = new ProgressDialog(
					PhotographService.this);
			dialog.setMessage("正在加载中...");
			dialog.show();
			RequestParams params = new RequestParams();
			// The id comes from the launching intent's "id" extra and is sent as given, so it is
			// null if the extra is missing.
			String id = getIntent().getStringExtra("id");
			params.addBodyParameter("id", id);
			params.addBodyParameter("flag", "1");
			// Each slot is attached under its own key, upload1 to upload8, only when its path is
			// set. A slot whose save failed (null) is skipped, so the key numbers can have gaps,
			// for example upload1 and upload3 with no upload2.
			if (one != null)
				params.addBodyParameter("upload1", new File(one));
			if (two != null)
				params.addBodyParameter("upload2", new File(two));
			if (three != null)
				params.addBodyParameter("upload3", new File(three));
			if (four != null)
				params.addBodyParameter("upload4", new File(four));
			if (five != null)
				params.addBodyParameter("upload5", new File(five));
			if (six != null)
				params.addBodyParameter("upload6", new File(six));
			if (seven != null)
				params.addBodyParameter("upload7", new File(seven));
			if (eight != null)
				params.addBodyParameter("upload8", new File(eight));
			HttpUtils http = new HttpUtils();
			// The request is asynchronous. Until the callback runs, the progress dialog stays up
			// and the activity stays open.
			http.send(HttpRequest.HttpMethod.POST, URL.baseUrl + URL.SERVICE_PAI, params, new RequestCallBack<String>() {
				@Override
				public void onFailure(HttpException arg0, String arg1) {
					dialog.dismiss();
					Toast.makeText(BaseApplinaction.context(), "网络连接错误", Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onSuccess(ResponseInfo<String> arg0) {
					Log.i("log", "洗车前拍照：" + arg0.result);
					Gson gson = new Gson();
					// The response body is parsed as an Income. A null result (an empty body) is
					// treated like a network error below.
					Income income = gson.fromJson(arg0.result, Income.class);
					// Only code 0 counts as success and closes the screen. Any other code shows
					// the server's message and keeps the chosen photos in place for a retry.
					if (income != null && income.getCode() == 0) {
						PhotographService.this.finish();
						dialog.dismiss();
					} else {
						Toast.makeText(BaseApplinaction.context(), income == null ? "网络连接错误" : income.getMsg(), Toast.LENGTH_SHORT).show();
						dialog.dismiss();
					}
				}
			});
			break;
		case R.id.service_qian_return:
			this.finish();
			break;
		case R.id.service_qian_image1:
			// The dialog layout has three texts: paizhao_text1 takes a photo, paizhao_text2 picks
			// from the gallery and paizhao_text3 cancels. The listeners read the popup field when
			// tapped, which by then holds the dialog that createView just made.
			View view = LayoutInflater.from(this).inflate(R.layout.dialog_paizhao, null);
			createView(view, this);
			TextView text1 = (TextView) view.findViewById(R.id.paizhao_text1);
			TextView text2 = (TextView) view.findViewById(R.id.paizhao_text2);
			TextView text3 = (TextView) view.findViewById(R.id.paizhao_text3);
			text1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String sdpath;
					// The camera starts only when both storage checks pass. Otherwise the tap does
					// nothing and the dialog stays open.
					if (SDUtils.isSDCardEnable()) {
						sdpath = SDUtils.getSDCardPath();// 得到设备内存目录
						if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
							popup.dismiss();
							Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 用户点击了从照相机获取
							// Camera output goes under "myImages/", while saveMyBitmap writes its
							// copies under "myImage/", so each capture leaves two files.
							String out_file_path = sdpath + "myImages/";
							File dir = new File(out_file_path);
							if (!dir.exists()) {
								dir.mkdirs(); // 创建照片的存储目录
							}
							// hh is the 12-hour hour. A shot at 14:05:09 is named with the day's
							// yyyyMMdd followed by "_020509.PNG", and the same path is kept in
							// camera for onActivityResult to read back.
							camera = out_file_path + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".PNG";
							getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(camera)));// 讲拍照得到的图片保存到sd卡
							getImageByCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); // 设置图像的输出质量为最高的1
							// Request code 1 sends the camera result to slot 1 in
							// onActivityResult.
							startActivityForResult(getImageByCamera, 1);
						}
					}
				}
			});
			text2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popup.dismiss();
					// 从相册中选择
					Intent intent = new Intent(Intent.ACTION_PICK); // 启动Android内建的Intent
																	// for
																	// Action_Pick
					intent.setType("image/*"); // 选择图片
					// Gallery code 11 (11·1) sends the picked Uri to slot 1.
					startActivityForResult(intent, 11);
				}
			});
			text3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Cancel only closes the dialog. The slot keeps any picture it already had.
					popup.dismiss();
				}
			});
			break;
		// Slot 2 repeats the slot 1 flow with camera code 2 and gallery code 22.
		case R.id.service_qian_image2:
			view = LayoutInflater.from(this).inflate(R.layout.dialog_paizhao, null);
			createView(view, this);
			TextView text11 = (TextView) view.findViewById(R.id.paizhao_text1);
			TextView text22 = (TextView) view.findViewById(R.id.paizhao_text2);
			TextView text33 = (TextView) view.findViewById(R.id.paizhao_text3);
			text11.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String sdpath;
					if (SDUtils.isSDCardEnable()) {
						sdpath = SDUtils.getSDCardPath();// 得到设备内存目录
						if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
							popup.dismiss();
							Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 用户点击了从照相机获取
							String out_file_path = sdpath + "myImages/";
							File dir = new File(out_file_path);
							if (!dir.exists()) {
								dir.mkdirs(); // 创建照片的存储目录
							}
							camera = out_file_path + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".PNG";
							getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(camera)));// 讲拍照得到的图片保存到sd卡
							getImageByCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); // 设置图像的输出质量为最高的1
							// Code 2 makes onActivityResult fill img2 and the two field.
							startActivityForResult(getImageByCamera, 2);
						}
					}
				}
			});
			text22.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popup.dismiss();
					// 从相册中选择
					Intent intent = new Intent(Intent.ACTION_PICK); // 启动Android内建的Intent
																	// for
																	// Action_Pick
					intent.setType("image/*"); // 选择图片
					// Code 22 routes the pick to slot 2.
					startActivityForResult(intent, 22);
				}
			});
			text33.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popup.dismiss();
				}
			});
			break;
		// Slot 3 repeats the flow with codes 3 and 33.
		case R.id.service_qian_image3:
			view = LayoutInflater.from(this).inflate(R.layout.dialog_paizhao, null);
			createView(view, this);
			TextView text111 = (TextView) view.findViewById(R.id.paizhao_text1);
			TextView text222 = (TextView) view.findViewById(R.id.paizhao_text2);
			TextView text333 = (TextView) view.findViewById(R.id.paizhao_text3);
			text111.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String sdpath;
					if (SDUtils.isSDCardEnable()) {
						sdpath = SDUtils.getSDCardPath();// 得到设备内存目录
						if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
							popup.dismiss();
							Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 用户点击了从照相机获取
							String out_file_path = sdpath + "myImages/";
							File dir = new File(out_file_path);
							if (!dir.exists()) {
								dir.mkdirs(); // 创建照片的存储目录
							}
							camera = out_file_path + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".PNG";
							getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(camera)));// 讲拍照得到的图片保存到sd卡
							getImageByCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); // 设置图像的输出质量为最高的1
							// Code 3 goes to slot 3's camera branch.
							startActivityForResult(getImageByCamera, 3);
						}
					}
				}
			});
			text222.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popup.dismiss();
					// 从相册中选择
					Intent intent = new Intent(Intent.ACTION_PICK); // 启动Android内建的Intent
																	// for
																	// Action_Pick
					intent.setType("image/*"); // 选择图片
					// Code 33 goes to slot 3's gallery branch.
					startActivityForResult(intent, 33);
				}
			});
			text333.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popup.dismiss();
				}
			});
			break;
		// Slot 4 repeats the flow with codes 4 and 44.
		case R.id.service_qian_image4:
			view = LayoutInflater.from(this).inflate(R.layout.dialog_paizhao, null);
			createView(view, this);
			TextView text1111 = (TextView) view.findViewById(R.id.paizhao_text1);
			TextView text2222 = (TextView) view.findViewById(R.id.paizhao_text2);
			TextView text3333 = (TextView) view.findViewById(R.id.paizhao_text3);
			text1111.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String sdpath;
					if (SDUtils.isSDCardEnable()) {
						sdpath = SDUtils.getSDCardPath();// 得到设备内存目录
						if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
							popup.dismiss();
							Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 用户点击了从照相机获取
							String out_file_path = sdpath + "myImages/";
							File dir = new File(out_file_path);
							if (!dir.exists()) {
								dir.mkdirs(); // 创建照片的存储目录
							}
							camera = out_file_path + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".PNG";
							getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(camera)));// 讲拍照得到的图片保存到sd卡
							getImageByCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); // 设置图像的输出质量为最高的1
							// Code 4 goes to slot 4's camera branch.
							startActivityForResult(getImageByCamera, 4);
						}
					}
				}
			});
			text2222.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popup.dismiss();
					// 从相册中选择
					Intent intent = new Intent(Intent.ACTION_PICK); // 启动Android内建的Intent
																	// for
																	// Action_Pick
					intent.setType("image/*"); // 选择图片
					// Code 44 goes to slot 4's gallery branch.
					startActivityForResult(intent, 44);
				}
			});
			text3333.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popup.dismiss();
				}
			});
			break;
		// Slot 5 repeats the flow with codes 5 and 55.
		case R.id.service_qian_image5:
			view = LayoutInflater.from(this).inflate(R.layout.dialog_paizhao, null);
			createView(view, this);
			TextView text11111 = (TextView) view.findViewById(R.id.paizhao_text1);
			TextView text22222 = (TextView) view.findViewById(R.id.paizhao_text2);
			TextView text33333 = (TextView) view.findViewById(R.id.paizhao_text3);
			text11111.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String sdpath;
					if (SDUtils.isSDCardEnable()) {
						sdpath = SDUtils.getSDCardPath();// 得到设备内存目录
						if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
							popup.dismiss();
							Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 用户点击了从照相机获取
							String out_file_path = sdpath + "myImages/";
							File dir = new File(out_file_path);
							if (!dir.exists()) {
								dir.mkdirs(); // 创建照片的存储目录
							}
							camera = out_file_path + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".PNG";
							getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(camera)));// 讲拍照得到的图片保存到sd卡
							getImageByCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); // 设置图像的输出质量为最高的1
							// Code 5 goes to slot 5's camera branch.
							startActivityForResult(getImageByCamera, 5);
						}
					}
				}
			});
			text22222.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popup.dismiss();
					// 从相册中选择
					Intent intent = new Intent(Intent.ACTION_PICK); // 启动Android内建的Intent
																	// for
																	// Action_Pick
					intent.setType("image/*"); // 选择图片
					// Code 55 goes to slot 5's gallery branch.
					startActivityForResult(intent, 55);
				}
			});
			text33333.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popup.dismiss();
				}
			});
			break;
		// Slot 6 repeats the flow with codes 6 and 66.
		case R.id.service_qian_image6:
			view = LayoutInflater.from(this).inflate(R.layout.dialog_paizhao, null);
			createView(view, this);
			TextView text111111 = (TextView) view.findViewById(R.id.paizhao_text1);
			TextView text222222 = (TextView) view.findViewById(R.id.paizhao_text2);
			TextView text333333 = (TextView) view.findViewById(R.id.paizhao_text3);
			text111111.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String sdpath;
					if (SDUtils.isSDCardEnable()) {
						sdpath = SDUtils.getSDCardPath();// 得到设备内存目录
						if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
							popup.dismiss();
							Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 用户点击了从照相机获取
							String out_file_path = sdpath + "myImages/";
							File dir = new File(out_file_path);
							if (!dir.exists()) {
								dir.mkdirs(); // 创建照片的存储目录
							}
							camera = out_file_path + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".PNG";
							getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(camera)));// 讲拍照得到的图片保存到sd卡
							getImageByCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); // 设置图像的输出质量为最高的1
							// Code 6 goes to slot 6's camera branch.
							startActivityForResult(getImageByCamera, 6);
						}
					}
				}
			});
			text222222.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popup.dismiss();
					// 从相册中选择
					Intent intent = new Intent(Intent.ACTION_PICK); // 启动Android内建的Intent
																	// for
																	// Action_Pick
					intent.setType("image/*"); // 选择图片
					// Code 66 goes to slot 6's gallery branch.
					startActivityForResult(intent, 66);
				}
			});
			text333333.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popup.dismiss();
				}
			});
			break;
		// Slot 7 repeats the flow with codes 7 and 77.
		case R.id.service_qian_image7:
			view = LayoutInflater.from(this).inflate(R.layout.dialog_paizhao, null);
			createView(view, this);
			TextView text1111111 = (TextView) view.findViewById(R.id.paizhao_text1);
			TextView text2222222 = (TextView) view.findViewById(R.id.paizhao_text2);
			TextView text3333333 = (TextView) view.findViewById(R.id.paizhao_text3);
			text1111111.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String sdpath;
					if (SDUtils.isSDCardEnable()) {
						sdpath = SDUtils.getSDCardPath();// 得到设备内存目录
						if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
							popup.dismiss();
							Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 用户点击了从照相机获取
							String out_file_path = sdpath + "myImages/";
							File dir = new File(out_file_path);
							if (!dir.exists()) {
								dir.mkdirs(); // 创建照片的存储目录
							}
							camera = out_file_path + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".PNG";
							getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(camera)));// 讲拍照得到的图片保存到sd卡
							getImageByCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); // 设置图像的输出质量为最高的1
							// Code 7 goes to slot 7's camera branch.
							startActivityForResult(getImageByCamera, 7);
						}

					}
				}
			});
			text2222222.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popup.dismiss();
					// 从相册中选择
					Intent intent = new Intent(Intent.ACTION_PICK); // 启动Android内建的Intent
																	// for
																	// Action_Pick
					intent.setType("image/*"); // 选择图片
					// Code 77 goes to slot 7's gallery branch.
					startActivityForResult(intent, 77);
				}
			});
			text3333333.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popup.dismiss();
				}
			});
			break;
		// Slot 8 is the last one, with codes 8 and 88. There is no ninth view to reveal after it.
		case R.id.service_qian_image8:
			view = LayoutInflater.from(this).inflate(R.layout.dialog_paizhao, null);
			createView(view, this);
			TextView text11111111 = (TextView) view.findViewById(R.id.paizhao_text1);
			TextView text22222222 = (TextView) view.findViewById(R.id.paizhao_text2);
			TextView text33333333 = (TextView) view.findViewById(R.id.paizhao_text3);
			text11111111.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String sdpath;
					if (SDUtils.isSDCardEnable()) {
						sdpath = SDUtils.getSDCardPath();// 得到设备内存目录
						if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
							popup.dismiss();
							Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 用户点击了从照相机获取
							String out_file_path = sdpath + "myImages/";
							File dir = new File(out_file_path);
							if (!dir.exists()) {
								dir.mkdirs(); // 创建照片的存储目录
							}
							camera = out_file_path + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".PNG";
							getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(camera)));// 讲拍照得到的图片保存到sd卡
							getImageByCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); // 设置图像的输出质量为最高的1
							// Code 8 goes to slot 8's camera branch.
							startActivityForResult(getImageByCamera, 8);
						}
					}
				}
			});
			text22222222.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popup.dismiss();
					// 从相册中选择
					Intent intent = new Intent(Intent.ACTION_PICK); // 启动Android内建的Intent
																	// for
																	// Action_Pick
					intent.setType("image/*"); // 选择图片
					// Code 88 goes to slot 8's gallery branch.
					startActivityForResult(intent, 88);
				}
			});
			text33333333.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popup.dismiss();
				}
			});
			break;
		default:
			break;
		}
	}

	/**
	 * 拍照完成的回调
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Camera results read the file the camera wrote to. Gallery results read the Uri from the
		// intent instead.
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 1 to 8 are camera results for slots 1 to 8, and 11 to 88 are gallery results for
		// the same slots. Any other code is ignored.
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				// camera was set when the camera started. photo is null when it is empty (storage
				// was unavailable then) or its file can't be decoded, such as when the camera
				// wrote nothing.
				Bitmap photo = convertToBitmap(camera, 200, 200);
				if (photo != null) {
					// The 200×200 bitmap is recompressed as JPEG and then saved as a PNG copy.
					// That copy's path, not camera, is what gets uploaded.
					Bitmap b = compressImage(photo);
					// saveMyBitmap returns null when storage is unavailable or the write fails.
					// The slot then still shows the picture but is left out of the upload.
					one = saveMyBitmap(b);
					img1.setImageBitmap(b);
					// Making the next slot visible lets the user reach the slots one after
					// another, each as the previous one fills.
					img2.setVisibility(View.VISIBLE);
					files.add(one);
					popup.dismiss();
				} else {
					Toast.makeText(this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();
				}
			} else {
				// A cancelled camera (any result other than RESULT_OK) gets the same message as a
				// file that could not be decoded.
				Toast.makeText(this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();
			}
			break;
		case 2:
			if (resultCode == RESULT_OK) {
				// Every camera case reads the shared camera path, so it depends on the last
				// capture started, which is the one for this request code.
				Bitmap photo = convertToBitmap(camera, 200, 200);
				if (photo != null) {
					Bitmap b = compressImage(photo);
					img2.setImageBitmap(b);
					img3.setVisibility(View.VISIBLE);
					// The order of display and save differs from slot 1 but has the same effect:
					// the field gets the saved copy's path.
					two = saveMyBitmap(b);
					files.add(two);
					popup.dismiss();
				} else {
					Toast.makeText(this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();
			}
			break;
		case 3:
			if (resultCode == RESULT_OK) {
				// Slots 3 to 8 follow the slot 1 steps and make slot n+1 visible.
				Bitmap photo = convertToBitmap(camera, 200, 200);
				if (photo != null) {
					Bitmap b = compressImage(photo);
					three = saveMyBitmap(b);
					img3.setImageBitmap(b);
					img4.setVisibility(View.VISIBLE);
					popup.dismiss();
					files.add(three);
				} else {
					Toast.makeText(this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();
				}

			} else {
				Toast.makeText(this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();
			}
			break;
		case 4:
			if (resultCode == RESULT_OK) {
				Bitmap photo = convertToBitmap(camera, 200, 200);
				if (photo != null) {
					Bitmap b = compressImage(photo);
					four = saveMyBitmap(b);
					img4.setImageBitmap(b);
					img5.setVisibility(View.VISIBLE);
					popup.dismiss();
					files.add(four);
				} else {
					Toast.makeText(this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();
			}
			break;
		case 5:
			if (resultCode == RESULT_OK) {
				Bitmap photo = convertToBitmap(camera, 200, 200);
				if (photo != null) {
					Bitmap b = compressImage(photo);
					five = saveMyBitmap(b);
					img5.setImageBitmap(b);
					img6.setVisibility(View.VISIBLE);
					popup.dismiss();
					files.add(five);
				} else {
					Toast.makeText(this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();
			}
			break;
		case 6:
			if (resultCode == RESULT_OK) {
				Bitmap photo = convertToBitmap(camera, 200, 200);
				if (photo != null) {
					Bitmap b = compressImage(photo);
					six = saveMyBitmap(b);
					img6.setImageBitmap(b);
					img7.setVisibility(View.VISIBLE);
					popup.dismiss();
					files.add(six);
				} else {
					Toast.makeText(this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();
			}
			break;
		case 7:
			if (resultCode == RESULT_OK) {
				Bitmap photo = convertToBitmap(camera, 200, 200);
				if (photo != null) {
					Bitmap b = compressImage(photo);
					seven = saveMyBitmap(b);
					img7.setImageBitmap(b);
					img8.setVisibility(View.VISIBLE);
					popup.dismiss();
					files.add(seven);
				} else {
					Toast.makeText(this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();
			}
			break;
		case 8:
			if (resultCode == RESULT_OK) {
				// Slot 8 has no following view, so nothing is made visible here.
				Bitmap photo = convertToBitmap(camera, 200, 200);
				if (photo != null) {
					Bitmap b = compressImage(photo);
					eight = saveMyBitmap(b);
					img8.setImageBitmap(b);
					popup.dismiss();
					files.add(eight);
				} else {
					Toast.makeText(this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();
			}
			break;
		case 11:
			if (resultCode == RESULT_OK) {
				// Only RESULT_OK results are read. A cancelled gallery pick leaves the slot
				// unchanged and shows no message.
				Uri uri = data.getData();
				if (uri != null) {
					// The Uri becomes a file path through a MediaStore lookup. getRealPathFromURI
					// falls back to the Uri's own path when the lookup throws.
					String path = getRealPathFromURI(uri);
					Log.e("log", "获取图片成功，path=" + path);
					// This value is overwritten two lines down by the saved copy's path, or by
					// null if saving fails.
					one = path;
					// Gallery picks are shrunk by ImageUtil rather than by convertToBitmap and
					// compressImage, which the camera cases use.
					Bitmap head = ImageUtil.parseHeadBitmapToLittle(path);
					one = saveMyBitmap(head);
					img1.setImageBitmap(head);
					img2.setVisibility(View.VISIBLE);
					files.add(one);
					// The null check guards dismissal for gallery results. The camera cases call
					// popup.dismiss() without one.
					if (popup != null)
						popup.dismiss();
				} else {
					Log.e("log", "从相册获取图片失败");
				}
			}
			break;
		case 22:
			if (resultCode == RESULT_OK) {
				// Slots 2 to 8 repeat slot 1's gallery steps with their own field and view, and
				// make slot n+1 visible where one exists.
				Uri uri = data.getData();
				if (uri != null) {
					String path = getRealPathFromURI(uri);
					Log.e("log", "获取图片成功，path=" + path);
					two = path;
					Bitmap head = ImageUtil.parseHeadBitmapToLittle(path);
					two = saveMyBitmap(head);
					img2.setImageBitmap(head);
					img3.setVisibility(View.VISIBLE);
					if (popup != null)
						popup.dismiss();
					files.add(two);
				} else {
					Log.e("log", "从相册获取图片失败");
				}
			}
			break;
		case 33:
			if (resultCode == RESULT_OK) {
				Uri uri = data.getData();
				if (uri != null) {
					String path = getRealPathFromURI(uri);
					Log.e("log", "获取图片成功，path=" + path);
					three = path;
					Bitmap head = ImageUtil.parseHeadBitmapToLittle(path);
					three = saveMyBitmap(head);
					img3.setImageBitmap(head);
					img4.setVisibility(View.VISIBLE);
					if (popup != null)
						popup.dismiss();
					files.add(three);
				} else {
					Log.e("log", "从相册获取图片失败");
				}
			}
			break;
		case 44:
			if (resultCode == RESULT_OK) {
				Uri uri = data.getData();
				if (uri != null) {
					String path = getRealPathFromURI(uri);
					Log.e("log", "获取图片成功，path=" + path);
					four = path;
					Bitmap head = ImageUtil.parseHeadBitmapToLittle(path);
					four = saveMyBitmap(head);
					img4.setImageBitmap(head);
					img5.setVisibility(View.VISIBLE);
					if (popup != null)
						popup.dismiss();
					files.add(four);
				} else {
					Log.e("log", "从相册获取图片失败");
				}
			}
			break;
		case 55:
			if (resultCode == RESULT_OK) {
				Uri uri = data.getData();
				if (uri != null) {
					String path = getRealPathFromURI(uri);
					Log.e("log", "获取图片成功，path=" + path);
					five = path;
					Bitmap head = ImageUtil.parseHeadBitmapToLittle(path);
					five = saveMyBitmap(head);
					img5.setImageBitmap(head);
					img6.setVisibility(View.VISIBLE);
					if (popup != null)
						popup.dismiss();
					files.add(five);
				} else {
					Log.e("log", "从相册获取图片失败");
				}
			}
			break;
		case 66:
			if (resultCode == RESULT_OK) {
				Uri uri = data.getData();
				if (uri != null) {
					String path = getRealPathFromURI(uri);
					Log.e("log", "获取图片成功，path=" + path);
					six = path;
					Bitmap head = ImageUtil.parseHeadBitmapToLittle(path);
					six = saveMyBitmap(head);
					img6.setImageBitmap(head);
					img7.setVisibility(View.VISIBLE);
					if (popup != null)
						popup.dismiss();
					files.add(six);
				} else {
					Log.e("log", "从相册获取图片失败");
				}
			}
			break;
		case 77:
			if (resultCode == RESULT_OK) {
				Uri uri = data.getData();
				if (uri != null) {
					String path = getRealPathFromURI(uri);
					Log.e("log", "获取图片成功，path=" + path);
					seven = path;
					Bitmap head = ImageUtil.parseHeadBitmapToLittle(path);
					seven = saveMyBitmap(head);
					img7.setImageBitmap(head);
					img8.setVisibility(View.VISIBLE);
					if (popup != null)
						popup.dismiss();
					files.add(seven);
				} else {
					Log.e("log", "从相册获取图片失败");
				}
			}
			break;
		case 88:
			if (resultCode == RESULT_OK) {
				Uri uri = data.getData();
				if (uri != null) {
					String path = getRealPathFromURI(uri);
					Log.e("log", "获取图片成功，path=" + path);
					eight = path;
					Bitmap head = ImageUtil.parseHeadBitmapToLittle(path);
					eight = saveMyBitmap(head);
					// Slot 8's gallery result reveals nothing further.
					img8.setImageBitmap(head);
					if (popup != null)
						popup.dismiss();
					files.add(eight);
				} else {
					Log.e("log", "从相册获取图片失败");
				}
			}
			break;
		default:
			break;
		}

	}

	/**
	 * 压缩图片
	 */
	public Bitmap convertToBitmap(String pathName, int desWidth, int desHeight) {
		// No path, such as after the screen was re-created while the camera was open, gives null.
		if (TextUtils.isEmpty(pathName)) {
			return null;
		}
		// The first decode has inJustDecodeBounds set, so it fills only outWidth and outHeight and
		// allocates no pixels. The second decode reads the real image.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		BitmapFactory.decodeFile(pathName, options);

		int width = options.outWidth;
		int height = options.outHeight;
		float widthScale = 0;
		float heightScale = 0;
		// Only the height ratio is ever computed; widthScale stays 0. For a 3000×4000 file and a
		// 200×200 target, heightScale = 4000/200 = 20. For a 100×100 file, both scales stay 0.
		if (width > desWidth || height > desHeight) {
			heightScale = ((float) height) / desHeight;
		}
		options.inJustDecodeBounds = false;

		float scaleFactor = Math.max(widthScale, heightScale);
		// The truncated factor becomes the subsample step. 20 reads roughly one pixel in 20 per
		// side, and BitmapFactory may round it down to a power of two. A factor of 0 or 1 decodes
		// at full size.
		options.inSampleSize = (int) scaleFactor;
		// A file that can't be decoded gives null.
		Bitmap decoded = BitmapFactory.decodeFile(pathName, options);
		// createScaledBitmap stretches to exactly desWidth×desHeight whatever the aspect ratio. A
		// 1500×2000 sample becomes 200×200.
		return decoded == null ? null : Bitmap.createScaledBitmap(decoded, desWidth, desHeight, true);
	}

	/**
	 * 图片的压缩质量处理
	 */
	private Bitmap compressImage(Bitmap image) {
		// The first pass uses quality 96. Only if that output is over 500 KB does the loop restart
		// at 100 and step down by 10, to 100, 90, 80 and so on, until the byte count divided by
		// 1024 is 500 or less.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 96, baos);
		int options = 100;

		// Integer division means up to 512,999 bytes still counts as 500 KB and ends the loop. For
		// a 200×200 bitmap the first pass is normally far below this, so the loop is usually
		// skipped.
		while (baos.toByteArray().length / 1024 > 500) {
			// 循环判断如果压缩后图片是否大于500kb,大于继续压缩
			baos.reset();// 重置baos即清空baos
			// 这里压缩options%，把压缩后的数据存放到baos中
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options -= 10;// 每次都减少10
		}
		// The result is decoded back from the JPEG bytes, so the returned bitmap carries the JPEG
		// artifacts but is a fresh Bitmap with the same pixel size.
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
		return bitmap;
	}

	/**
	 * 处理图片的地址
	 */
	public String getRealPathFromURI(Uri contentUri) {
		String path;
		try {
			String[] proj = { MediaStore.Images.Media.DATA };
			// managedQuery ties the cursor to the activity's lifecycle. A null cursor or an
			// unknown column throws and is caught below.
			Cursor cursor = managedQuery(contentUri, proj, null, null, null);
			int column_index_or_throw = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			// An empty result leaves the cursor before its first row, so getString throws and the
			// catch uses the Uri path.
			cursor.moveToFirst();
			path = cursor.getString(column_index_or_throw);
		} catch (Exception e) {
			path = contentUri.getPath();
		}
		return path;
	}

	/**
	 * 保存图片到本地
	 */
	public String saveMyBitmap(Bitmap mBitmap) {
		String sdpath = null;
		String fileName = null;
		if (SDUtils.isSDCardEnable()) {
			sdpath = SDUtils.getSDCardPath();
			FileOutputStream fOut = null;
			try {
				Log.i("进行文件创建", sdpath + "myImage/");
				File file = new File(sdpath + "myImage/");
				// Names use the same second-level, 12-hour stamp as camera files. Two saves in one
				// second, or twelve hours apart at the same minutes and seconds on one day, get
				// the same name, and the later one overwrites the earlier.
				String str = DateFormat.format("yyyyMMdd_hhmmss",
						Calendar.getInstance(Locale.CHINA)) + ".PNG";
				Log.i("图片名字", str);
				if (!file.exists()) {
					file.mkdirs();
				} // 如果没有这个文件夹先创建文件夹
				// fileName is set before the file is opened, and set back to null when opening or
				// writing throws.
				fileName = sdpath + "myImage/" + str;
				Log.d("图片文件路径", fileName);
				fOut = new FileOutputStream(fileName);// 创建文件
				// PNG is lossless, so the quality value of 100 has no effect. The file can be
				// larger than the 500 KB JPEG limit used in compressImage.
				mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);// 保存文件
				Log.d("文件流", file.exists() + "111111111111 ");
				fOut.flush();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				fileName = null;
			} catch (IOException e) {
				e.printStackTrace();
				fileName = null;
			} finally {
				// The stream is closed even after a failed write. A close failure is only printed
				// and does not reset fileName.
				if (fOut != null) {
					try {
						fOut.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return fileName;
	}

	/**
	 * Creates the choice dialog that the slot listeners use and stores it in popup, replacing any
	 * earlier one. view is the inflated content, and null leaves the default dialog body.
	 */
	private void createView(View view, Context context) {
		popup = new AlertDialog.Builder(context).create();
		Window window = popup.getWindow();
		WindowManager wm = this.getWindowManager();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;// 这两句设置了窗口的显示位置，左上角为x,y的原点
		// y is set to the full screen height, measured from the top-left origin the existing
		// comment describes, with x at 0.
		wl.y = this.getWindowManager().getDefaultDisplay().getHeight();
		wl.width = LayoutParams.MATCH_PARENT;// 设置窗口的大小
		wl.height = LayoutParams.WRAP_CONTENT;
		popup.onWindowAttributesChanged(wl);// 将属性设置给窗体
		popup.setCanceledOnTouchOutside(true);// 点击空白处返回
		// show() comes before the width change and setContentView, because the dialog's window
		// attributes and content are in place only once it is shown. Setting the view afterwards
		// replaces the body the AlertDialog installs.
		popup.show();
		Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
		android.view.WindowManager.LayoutParams p = popup.getWindow()
				.getAttributes(); // 获取对话框当前的参数值
		// The width is set to the display's pixel width after showing, which makes the dialog span
		// the full screen width.
		p.width = d.getWidth(); // 宽度设置为屏幕宽度
		popup.getWindow().setAttributes(p); // 设置生效
		if (view != null) {
			window.setContentView(view);
		}
	}
}
