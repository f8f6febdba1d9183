/*
 * Collects up to eight photos, each taken with the camera or picked from the gallery, and posts
 * them with an id from the starting Intent to URL.baseUrl + URL.SERVICE_PAI. Tapping a slot opens
 * a bottom dialog built by createView. Its camera and gallery choices start another activity with
 * request code N or 11 times N for slot N. onActivityResult then decodes the image, saves a
 * downsized copy with saveMyBitmap, shows it, stores the copy's path in photoPathN and reveals the
 * next slot. The camera choice must set the shared camera field before launch, because the result
 * handler reads the photo back from that path. The upload button sends one POST with a part for
 * each slot whose path is non-null, and closes the screen when the Income reply has code 0.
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
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.obrovel.shifuduan.URL.URL;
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
 *服务中的上传图片接口
 */

public class ServicePhotograph extends Activity implements OnClickListener {
    /**
     * One path per slot, null until a camera or gallery result for that slot has been saved. Each
     * holds the path saveMyBitmap returned, which is null when SDUtils reports no card or the
     * write fails. A later result for the same slot replaces it. The upload sends part uploadN
     * only while photoPathN is non-null.
     */
    private String photoPath1, photoPath3, photoPath2, photoPath4, photoPath5,
            photoPath6, photoPath7, photoPath8;
    /** Path that the camera writes its photo to, read back when its result comes. */
    private String camera;
    /**
     * Slot views in order. A result for slot N shows its bitmap in imgN and makes imgN+1 visible,
     * so the slots open up one after another. A result for img8 reveals nothing further.
     */
    private ImageView img1, img2, img3, img4, img5, img6, img7, img8;
    /**
     * updata sends the upload request and mReturn closes the screen; onClick tells them apart by
     * view id.
     */
    private TextView updata, mReturn;
    /**
     * Receives each saved path in the order results arrive. Retaking a slot's photo adds a second
     * entry, and a failed save adds null. The request in onClick is built from the photoPath
     * fields instead of this list.
     */
    private List<String> upload;
    /**
     * The dialog most recently built by createView. The camera, gallery and cancel handlers all
     * dismiss it through this field, and each slot tap replaces it with a fresh dialog.
     */
    private AlertDialog popup;
    /**
     * Layout of the current choice dialog, inflated anew on each slot tap and handed to
     * createView.
     */
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_service_photograph);
        // 加入集合
        BaseApplinaction.addActivity(this);
        // Runs after setContentView because findViewById searches the layout set there; called
        // earlier, it would return null for every view.
        initView();
    }

    public void initView() {
        // Created once per activity instance; onActivityResult appends to it.
        upload = new ArrayList<String>();
        img1 = (ImageView) findViewById(R.id.service_hou_image1);
        img2 = (ImageView) findViewById(R.id.service_hou_image2);
        img3 = (ImageView) findViewById(R.id.service_hou_image3);
        img4 = (ImageView) findViewById(R.id.service_hou_image4);
        img5 = (ImageView) findViewById(R.id.service_hou_image5);
        img6 = (ImageView) findViewById(R.id.service_hou_image6);
        img7 = (ImageView) findViewById(R.id.service_hou_image7);
        img8 = (ImageView) findViewById(R.id.service_hou_image8);
        mReturn = (TextView) findViewById(R.id.service_hou_return);
        updata = (TextView) findViewById(R.id.service_hou_updata);
        // The activity itself is the single listener for all eight slots and both buttons, so
        // every tap lands in onClick below.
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
        // Each slot case builds the same three-option dialog and differs only in its request
        // codes. Slot N launches the camera with code N and the gallery with 11 times N; for
        // example, slot 5 uses 5 and 55.
        switch (v.getId()) {
            case R.id.service_hou_updata:
                // Declared final so the network callbacks can dismiss it. It stays up from here
                // until onFailure or onSuccess runs.
                final ProgressDialog dialog = new ProgressDialog(this);
                dialog.setMessage("正在加载中...");
                dialog.show();
                // 上传图片
                RequestParams params = new RequestParams();
                // The id the caller put in the starting Intent. It goes in the body as "id" next
                // to the fixed "flag" value "2".
                String id = getIntent().getStringExtra("id");
                params.addBodyParameter("id", id);
                params.addBodyParameter("flag", "2");
                Log.i("2222222222222222222", id+"222222222222222222222"+photoPath1);
                // Part names follow slot numbers and are not packed together. With photos only in
                // slots 1 and 3, the body carries upload1 and upload3 and no upload2. With no
                // photos at all, only id and flag are sent.
                if(photoPath1 != null) {
                    params.addBodyParameter("upload1", new File(photoPath1));
                }if(photoPath2 != null) {
                    params.addBodyParameter("upload2", new File(photoPath2));
                }if(photoPath3 != null) {
                    params.addBodyParameter("upload3", new File(photoPath3));
                }if(photoPath4 != null) {
                    params.addBodyParameter("upload4", new File(photoPath4));
                }if(photoPath5 != null) {
                    params.addBodyParameter("upload5", new File(photoPath5));
                }if(photoPath6 != null) {
                    params.addBodyParameter("upload6", new File(photoPath6));
                }if(photoPath7 != null) {
                    params.addBodyParameter("upload7", new File(photoPath7));
                }if(photoPath8 != null) {
                    params.addBodyParameter("upload8", new File(photoPath8));
                }
                // send returns at once; the outcome arrives later through the callback object,
                // which holds the progress dialog it must close.
                HttpUtils http = new HttpUtils();
                // The target is the base address joined with the SERVICE_PAI path, and the slot
                // files travel as File parameters in the body.
                http.send(HttpMethod.POST, URL.baseUrl + URL.SERVICE_PAI, params,
                        new RequestCallBack<String>() {

                            /*
                             * 失败调用---网络连接错误
                             */
                            @Override
                            public void onFailure(HttpException arg0, String arg1) {
                                // Closes the progress dialog first so the screen is usable again.
                                // The chosen photos stay in their slots for another try.
                                dialog.dismiss();
                                // The toast uses the context from BaseApplinaction rather than
                                // this activity.
                                Toast.makeText(BaseApplinaction.context(), "网络连接错误", Toast.LENGTH_SHORT).show();
                            }

                            /*
                             * 成功调用
                             */
                            @Override
                            public void onSuccess(ResponseInfo<String> arg0) {
                                Log.i("log", "洗车后拍照："+arg0.result);
                                // The reply body is read as an Income object, whose code and msg
                                // decide which branch runs below.
                                Gson gson = new Gson();
                                // Gson returns null for an empty body.
                                Income income = gson.fromJson(arg0.result,
                                        Income.class);
                                // Code 0 is the only success, and the screen closes. Any other
                                // code, or a body that parsed to null, keeps the screen and its
                                // photos in place and shows a toast.
                                if (income != null && income.getCode() == 0) {
                                    // finish() returns before the activity is torn down, so the
                                    // dismiss on the next line still runs.
                                    ServicePhotograph.this.finish();
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                    // Shows the server's msg for a non-zero code, and the network
                                    // error text when the body parsed to null.
                                    Toast.makeText(BaseApplinaction.context(), income == null ? "网络连接错误" : income.getMsg(), Toast.LENGTH_SHORT).show();
                                }

                            }
                        });

                break;
            case R.id.service_hou_return:
                // Leaves without sending anything. Copies already saved under myImage/ stay on
                // storage.
                ServicePhotograph.this.finish();
                break;
            // Slot 1 uses camera request code 1 and gallery request code 11.
            case R.id.service_hou_image1:
                // 弹框
                view = LayoutInflater.from(ServicePhotograph.this).inflate(R.layout.dialog_paizhao, null);
                // createView shows the dialog and installs view as its content. The three option
                // views are then looked up inside view.
                createView(view, ServicePhotograph.this);
                TextView t1 = (TextView) view.findViewById(R.id.paizhao_text1);
                TextView t2 = (TextView) view.findViewById(R.id.paizhao_text2);
                TextView t3 = (TextView) view.findViewById(R.id.paizhao_text3);
                // Camera option: stores the target file path in camera, then starts the capture
                // app.
                t1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both the SDUtils check and the mounted state must pass. If either fails,
                        // the tap does nothing and the dialog stays open.
                        if (SDUtils.isSDCardEnable()) {
                            String sdpath = SDUtils.getSDCardPath();
                            if (android.os.Environment.getExternalStorageState().equals(
                                    android.os.Environment.MEDIA_MOUNTED)) {
                                // The dialog is closed only once the camera is certain to launch.
                                popup.dismiss();
                                Intent getImageByCamera = new Intent(
                                        MediaStore.ACTION_IMAGE_CAPTURE);
                                // The camera writes to myImages/ under the SD card path. That
                                // folder is separate from myImage/, where saveMyBitmap puts the
                                // downsized copies.
                                String out_file_path = sdpath + "myImages/";
                                File dir = new File(out_file_path);
                                // Created when absent so the camera's output file has a parent
                                // folder.
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }

                                // Set just before launch because onActivityResult reads the photo
                                // back from this field, which all eight slots share. The name is
                                // the current time to the second, and hh is the 12-hour clock.
                                camera = out_file_path + new DateFormat().format(
                                        "yyyyMMdd_hhmmss",
                                        Calendar.getInstance(Locale.CHINA)) + ".PNG";
                                // EXTRA_OUTPUT makes the camera app write the full photo to this
                                // file. Without it, the app returns only a small thumbnail inside
                                // the result Intent, and nothing would exist at the camera path.
                                getImageByCamera.putExtra(
                                        MediaStore.EXTRA_OUTPUT,
                                        Uri.fromFile(new File(camera)));
                                getImageByCamera.putExtra(
                                        MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                // Code 1 routes the photo to case 1, which fills slot 1 and
                                // reveals img2.
                                startActivityForResult(getImageByCamera, 1);// 开启拍照程序
                            }
                        }

                    }
                });
                // Gallery option: opens a picker limited to image types.
                t2.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                        // 跳转相册
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");// 相片类型
                        // Code 11 routes the pick to case 11, which fills slot 1.
                        startActivityForResult(intent, 11);

                    }
                });
                // Cancel only closes the dialog; the slot keeps whatever it held before.
                t3.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                });

                break;
            // Slot 2 uses camera request code 2 and gallery request code 22.
            case R.id.service_hou_image2:
                // 弹框
                view = LayoutInflater.from(ServicePhotograph.this).inflate(R.layout.dialog_paizhao, null);
                createView(view, ServicePhotograph.this);
                t1 = (TextView) view.findViewById(R.id.paizhao_text1);
                t2 = (TextView) view.findViewById(R.id.paizhao_text2);
                t3 = (TextView) view.findViewById(R.id.paizhao_text3);
                t1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SDUtils.isSDCardEnable()) {
                            String sdpath = SDUtils.getSDCardPath();
                            if (android.os.Environment.getExternalStorageState().equals(
                                    android.os.Environment.MEDIA_MOUNTED)) {
                                popup.dismiss();
                                Intent getImageByCamera = new Intent(
                                        MediaStore.ACTION_IMAGE_CAPTURE);
                                String out_file_path = sdpath + "myImages/";
                                File dir = new File(out_file_path);
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }

                                camera = out_file_path + new DateFormat().format(
                                        "yyyyMMdd_hhmmss",
                                        Calendar.getInstance(Locale.CHINA)) + ".PNG";
                                getImageByCamera.putExtra(
                                        MediaStore.EXTRA_OUTPUT,
                                        Uri.fromFile(new File(camera)));
                                getImageByCamera.putExtra(
                                        MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                // Code 2 routes the photo to case 2, which fills slot 2 and
                                // reveals img3.
                                startActivityForResult(getImageByCamera, 2);// 开启拍照程序
                            }
                        }

                    }
                });
                t2.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                        // 跳转相册
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");// 相片类型
                        // Code 22 routes the pick to case 22 for slot 2.
                        startActivityForResult(intent, 22);

                    }
                });
                t3.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                });

                break;
            // Slot 3 uses camera request code 3 and gallery request code 33.
            case R.id.service_hou_image3:
                // 弹框
                view = LayoutInflater.from(ServicePhotograph.this).inflate(R.layout.dialog_paizhao, null);
                createView(view, ServicePhotograph.this);
                t1 = (TextView) view.findViewById(R.id.paizhao_text1);
                t2 = (TextView) view.findViewById(R.id.paizhao_text2);
                t3 = (TextView) view.findViewById(R.id.paizhao_text3);
                t1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SDUtils.isSDCardEnable()) {
                            String sdpath = SDUtils.getSDCardPath();
                            if (android.os.Environment.getExternalStorageState().equals(
                                    android.os.Environment.MEDIA_MOUNTED)) {
                                popup.dismiss();
                                Intent getImageByCamera = new Intent(
                                        MediaStore.ACTION_IMAGE_CAPTURE);
                                String out_file_path = sdpath + "myImages/";
                                File dir = new File(out_file_path);
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }

                                camera = out_file_path + new DateFormat().format(
                                        "yyyyMMdd_hhmmss",
                                        Calendar.getInstance(Locale.CHINA)) + ".PNG";
                                getImageByCamera.putExtra(
                                        MediaStore.EXTRA_OUTPUT,
                                        Uri.fromFile(new File(camera)));
                                getImageByCamera.putExtra(
                                        MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                // Code 3 selects case 3, which fills slot 3 and reveals img4.
                                startActivityForResult(getImageByCamera, 3);// 开启拍照程序
                            }
                        }

                    }
                });
                t2.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                        // 跳转相册
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");// 相片类型
                        // Code 33 selects case 33 for slot 3.
                        startActivityForResult(intent, 33);

                    }
                });
                t3.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                });

                break;
            // Slot 4 uses camera request code 4 and gallery request code 44.
            case R.id.service_hou_image4:
                // 弹框
                view = LayoutInflater.from(ServicePhotograph.this).inflate(R.layout.dialog_paizhao, null);
                createView(view, ServicePhotograph.this);
                t1 = (TextView) view.findViewById(R.id.paizhao_text1);
                t2 = (TextView) view.findViewById(R.id.paizhao_text2);
                t3 = (TextView) view.findViewById(R.id.paizhao_text3);
                t1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SDUtils.isSDCardEnable()) {
                            String sdpath = SDUtils.getSDCardPath();
                            if (android.os.Environment.getExternalStorageState().equals(
                                    android.os.Environment.MEDIA_MOUNTED)) {
                                popup.dismiss();
                                Intent getImageByCamera = new Intent(
                                        MediaStore.ACTION_IMAGE_CAPTURE);
                                String out_file_path = sdpath + "myImages/";
                                File dir = new File(out_file_path);
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }

                                camera = out_file_path + new DateFormat().format(
                                        "yyyyMMdd_hhmmss",
                                        Calendar.getInstance(Locale.CHINA)) + ".PNG";
                                getImageByCamera.putExtra(
                                        MediaStore.EXTRA_OUTPUT,
                                        Uri.fromFile(new File(camera)));
                                getImageByCamera.putExtra(
                                        MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                // Code 4 selects case 4, which fills slot 4 and reveals img5.
                                startActivityForResult(getImageByCamera, 4);// 开启拍照程序
                            }
                        }

                    }
                });
                t2.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                        // 跳转相册
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");// 相片类型
                        // Code 44 selects case 44 for slot 4.
                        startActivityForResult(intent, 44);

                    }
                });
                t3.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                });

                break;
            // Slot 5 uses camera request code 5 and gallery request code 55.
            case R.id.service_hou_image5:
                // 弹框
                view = LayoutInflater.from(ServicePhotograph.this).inflate(R.layout.dialog_paizhao, null);
                createView(view, ServicePhotograph.this);
                t1 = (TextView) view.findViewById(R.id.paizhao_text1);
                t2 = (TextView) view.findViewById(R.id.paizhao_text2);
                t3 = (TextView) view.findViewById(R.id.paizhao_text3);
                t1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SDUtils.isSDCardEnable()) {
                            String sdpath = SDUtils.getSDCardPath();
                            if (android.os.Environment.getExternalStorageState().equals(
                                    android.os.Environment.MEDIA_MOUNTED)) {
                                popup.dismiss();
                                Intent getImageByCamera = new Intent(
                                        MediaStore.ACTION_IMAGE_CAPTURE);
                                String out_file_path = sdpath + "myImages/";
                                File dir = new File(out_file_path);
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }

                                camera = out_file_path + new DateFormat().format(
                                        "yyyyMMdd_hhmmss",
                                        Calendar.getInstance(Locale.CHINA)) + ".PNG";
                                getImageByCamera.putExtra(
                                        MediaStore.EXTRA_OUTPUT,
                                        Uri.fromFile(new File(camera)));
                                getImageByCamera.putExtra(
                                        MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                // Code 5 selects case 5, which fills slot 5 and reveals img6.
                                startActivityForResult(getImageByCamera, 5);// 开启拍照程序
                            }
                        }

                    }
                });
                t2.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                        // 跳转相册
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");// 相片类型
                        // Code 55 selects case 55 for slot 5.
                        startActivityForResult(intent, 55);

                    }
                });
                t3.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                });

                break;
            // Slot 6 uses camera request code 6 and gallery request code 66.
            case R.id.service_hou_image6:
                // 弹框
                view = LayoutInflater.from(ServicePhotograph.this).inflate(R.layout.dialog_paizhao, null);
                createView(view, ServicePhotograph.this);
                t1 = (TextView) view.findViewById(R.id.paizhao_text1);
                t2 = (TextView) view.findViewById(R.id.paizhao_text2);
                t3 = (TextView) view.findViewById(R.id.paizhao_text3);
                t1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SDUtils.isSDCardEnable()) {
                            String sdpath = SDUtils.getSDCardPath();
                            if (android.os.Environment.getExternalStorageState().equals(
                                    android.os.Environment.MEDIA_MOUNTED)) {
                                popup.dismiss();
                                Intent getImageByCamera = new Intent(
                                        MediaStore.ACTION_IMAGE_CAPTURE);
                                String out_file_path = sdpath + "myImages/";
                                File dir = new File(out_file_path);
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }

                                camera = out_file_path + new DateFormat().format(
                                        "yyyyMMdd_hhmmss",
                                        Calendar.getInstance(Locale.CHINA)) + ".PNG";
                                getImageByCamera.putExtra(
                                        MediaStore.EXTRA_OUTPUT,
                                        Uri.fromFile(new File(camera)));
                                getImageByCamera.putExtra(
                                        MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                // Code 6 selects case 6, which fills slot 6 and reveals img7.
                                startActivityForResult(getImageByCamera, 6);// 开启拍照程序
                            }
                        }

                    }
                });
                t2.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                        // 跳转相册
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");// 相片类型
                        // Code 66 selects case 66 for slot 6.
                        startActivityForResult(intent, 66);

                    }
                });
                t3.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                });

                break;
            // Slot 7 uses camera request code 7 and gallery request code 77.
            case R.id.service_hou_image7:
                // 弹框
                view = LayoutInflater.from(ServicePhotograph.this).inflate(R.layout.dialog_paizhao, null);
                createView(view, ServicePhotograph.this);
                t1 = (TextView) view.findViewById(R.id.paizhao_text1);
                t2 = (TextView) view.findViewById(R.id.paizhao_text2);
                t3 = (TextView) view.findViewById(R.id.paizhao_text3);
                t1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SDUtils.isSDCardEnable()) {
                            String sdpath = SDUtils.getSDCardPath();
                            if (android.os.Environment.getExternalStorageState().equals(
                                    android.os.Environment.MEDIA_MOUNTED)) {
                                popup.dismiss();
                                Intent getImageByCamera = new Intent(
                                        MediaStore.ACTION_IMAGE_CAPTURE);
                                String out_file_path = sdpath + "myImages/";
                                File dir = new File(out_file_path);
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }

                                camera = out_file_path + new DateFormat().format(
                                        "yyyyMMdd_hhmmss",
                                        Calendar.getInstance(Locale.CHINA)) + ".PNG";
                                getImageByCamera.putExtra(
                                        MediaStore.EXTRA_OUTPUT,
                                        Uri.fromFile(new File(camera)));
                                getImageByCamera.putExtra(
                                        MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                // Code 7 selects case 7, which fills slot 7 and reveals img8.
                                startActivityForResult(getImageByCamera, 7);// 开启拍照程序
                            }
                        }

                    }
                });
                t2.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                        // 跳转相册
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");// 相片类型
                        // Code 77 selects case 77 for slot 7.
                        startActivityForResult(intent, 77);

                    }
                });
                t3.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                });

                break;
            // Slot 8, the last one, uses camera request code 8 and gallery request code 88.
            case R.id.service_hou_image8:
                // 弹框
                view = LayoutInflater.from(ServicePhotograph.this).inflate(R.layout.dialog_paizhao, null);
                createView(view, ServicePhotograph.this);
                t1 = (TextView) view.findViewById(R.id.paizhao_text1);
                t2 = (TextView) view.findViewById(R.id.paizhao_text2);
                t3 = (TextView) view.findViewById(R.id.paizhao_text3);
                t1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SDUtils.isSDCardEnable()) {
                            String sdpath = SDUtils.getSDCardPath();
                            if (android.os.Environment.getExternalStorageState().equals(
                                    android.os.Environment.MEDIA_MOUNTED)) {
                                popup.dismiss();
                                Intent getImageByCamera = new Intent(
                                        MediaStore.ACTION_IMAGE_CAPTURE);
                                String out_file_path = sdpath + "myImages/";
                                File dir = new File(out_file_path);
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }

                                camera = out_file_path + new DateFormat().format(
                                        "yyyyMMdd_hhmmss",
                                        Calendar.getInstance(Locale.CHINA)) + ".PNG";
                                getImageByCamera.putExtra(
                                        MediaStore.EXTRA_OUTPUT,
                                        Uri.fromFile(new File(camera)));
                                getImageByCamera.putExtra(
                                        MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                // Code 8 selects case 8. Because this is the last slot, no further
                                // view is made visible.
                                startActivityForResult(getImageByCamera, 8);// 开启拍照程序
                            }
                        }

                    }
                });
                t2.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                        // 跳转相册
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");// 相片类型
                        // Code 88 selects case 88 for slot 8.
                        startActivityForResult(intent, 88);

                    }
                });
                t3.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                });

                break;
        }
    }

    /**
     * Routes each result by request code. Codes 1 to 8 are camera photos read back from the camera
     * field, and codes 11 to 88 are gallery picks read from the returned URI. The slot number is
     * the code itself or the code divided by 11. Any other code falls through the switch
     * untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Slot 1 camera result.
            case 1:
                // Any result other than RESULT_OK leaves the slot's path as it was.
                if (resultCode == RESULT_OK) {

                    // camera was set to the camera's output file just before launch; bitmap is
                    // null when it is empty or that file can't be decoded, such as when the camera
                    // wrote nothing.
                    Bitmap bitmap = convertToBitmap(camera, 200, 200);
                    if (bitmap != null) {

                        // photoPath1 becomes the path of the downsized PNG that saveMyBitmap
                        // writes.
                        bitmap = compressImage(bitmap);
                        photoPath1 = saveMyBitmap(bitmap);
                        // The downsized bitmap, not the full photo, is what the slot shows.
                        img1.setImageBitmap(bitmap);
                        // Opens the next slot only after this one holds a photo.
                        img2.setVisibility(View.VISIBLE);

                        upload.add(photoPath1);
                        // The dialog was already closed before the camera launched, so this leaves
                        // it closed.
                        popup.dismiss();

                    } else {
                        // The camera reported success but no bitmap came from the file at camera,
                        // so the slot keeps its old path.
                        Toast.makeText(ServicePhotograph.this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();

                    }

                } else {
                    // A cancelled or failed capture gets the same message as an unreadable file.
                    Toast.makeText(ServicePhotograph.this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();
                }

                break;
            // Slot 2 camera result. On success, img3 becomes visible.
            case 2:
                if (resultCode == RESULT_OK) {

                    Bitmap bitmap = convertToBitmap(camera, 200, 200);
                    if (bitmap != null) {

                        bitmap = compressImage(bitmap);
                        photoPath2 = saveMyBitmap(bitmap);
                        img2.setImageBitmap(bitmap);
                        img3.setVisibility(View.VISIBLE);
                        upload.add(photoPath2);
                        popup.dismiss();

                    } else {

                        Toast.makeText(ServicePhotograph.this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();

                    }

                } else {
                    Toast.makeText(ServicePhotograph.this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();
                }

                break;
            // Slot 3 camera result. On success, img4 becomes visible.
            case 3:
                if (resultCode == RESULT_OK) {

                    Bitmap bitmap = convertToBitmap(camera, 200, 200);
                    if (bitmap != null) {

                        bitmap = compressImage(bitmap);
                        photoPath3 = saveMyBitmap(bitmap);
                        img3.setImageBitmap(bitmap);
                        img4.setVisibility(View.VISIBLE);

                        popup.dismiss();
                        upload.add(photoPath3);

                    } else {
                        Toast.makeText(ServicePhotograph.this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();

                    }

                } else {
                    Toast.makeText(ServicePhotograph.this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();
                }

                break;
            // Slot 4 camera result. On success, img5 becomes visible.
            case 4:
                if (resultCode == RESULT_OK) {

                    Bitmap bitmap = convertToBitmap(camera, 200, 200);
                    if (bitmap != null) {
                        bitmap = compressImage(bitmap);
                        photoPath4 = saveMyBitmap(bitmap);
                        img4.setImageBitmap(bitmap);
                        img5.setVisibility(View.VISIBLE);

                        popup.dismiss();
                        upload.add(photoPath4);

                    } else {
                        Toast.makeText(ServicePhotograph.this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();

                    }

                } else {
                    Toast.makeText(ServicePhotograph.this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();
                }

                break;
            // Slot 5 camera result. On success, img6 becomes visible.
            case 5:
                if (resultCode == RESULT_OK) {

                    Bitmap bitmap = convertToBitmap(camera, 200, 200);
                    if (bitmap != null) {


                        bitmap = compressImage(bitmap);
                        photoPath5 = saveMyBitmap(bitmap);
                        img5.setImageBitmap(bitmap);
                        img6.setVisibility(View.VISIBLE);
                        popup.dismiss();
                        upload.add(photoPath5);

                    } else {
                        Toast.makeText(ServicePhotograph.this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();

                    }

                } else {
                    Toast.makeText(ServicePhotograph.this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();
                }
                break;
            // Slot 6 camera result. On success, img7 becomes visible.
            case 6:
                if (resultCode == RESULT_OK) {

                    Bitmap bitmap = convertToBitmap(camera, 200, 200);
                    if (bitmap != null) {
                        bitmap = compressImage(bitmap);
                        photoPath6 = saveMyBitmap(bitmap);
                        img6.setImageBitmap(bitmap);
                        img7.setVisibility(View.VISIBLE);

                        popup.dismiss();
                        upload.add(photoPath6);
                    } else {
                        Toast.makeText(ServicePhotograph.this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(ServicePhotograph.this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();
                }
                break;
            // Slot 7 camera result. On success, img8 becomes visible.
            case 7:
                if (resultCode == RESULT_OK) {
                    Bitmap bitmap = convertToBitmap(camera, 200, 200);
                    if (bitmap != null) {
                        bitmap = compressImage(bitmap);
                        photoPath7 = saveMyBitmap(bitmap);
                        img7.setImageBitmap(bitmap);
                        img8.setVisibility(View.VISIBLE);
                        popup.dismiss();
                        upload.add(photoPath7);

                    } else {
                        Toast.makeText(ServicePhotograph.this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(ServicePhotograph.this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();
                }

                break;
            // Slot 8 camera result. As the last slot, it makes no view visible.
            case 8:
                if (resultCode == RESULT_OK) {

                    Bitmap bitmap = convertToBitmap(camera, 200, 200);
                    if (bitmap != null) {

                        bitmap = compressImage(bitmap);
                        photoPath8 = saveMyBitmap(bitmap);
                        img8.setImageBitmap(bitmap);

                        popup.dismiss();
                        upload.add(photoPath8);

                    } else {
                        Toast.makeText(ServicePhotograph.this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();

                    }

                } else {
                    Toast.makeText(ServicePhotograph.this, "照片不符合要求,请重新拍照", Toast.LENGTH_SHORT).show();
                }

                break;
            // Slot 1 gallery pick. Unlike the camera cases, a result other than RESULT_OK does
            // nothing here and shows no toast.
            case 11:
                //获取图片路径，显示图片
                if (resultCode == RESULT_OK) {
                    // The picker returns the chosen image's URI as the Intent's data.
                    Uri imgUri = data.getData();
                    if (imgUri != null) {
                        // Turned into a file path by a MediaStore query, or into the URI's own
                        // path when that query fails.
                        String path = getRealPathFromURI(imgUri);
                        Log.e("log", "获取图片成功，path=" + path);
                        //显示图片并显示下一个图片位
                        photoPath1 = path;
                        // Unlike the camera cases, no convertToBitmap or compressImage step runs
                        // here. The bitmap from ImageUtil goes straight to saveMyBitmap.
                        Bitmap bitmap = ImageUtil.parseHeadBitmapToLittle(path);
                        // Replaces the picked file's path with the saved copy's path, so the
                        // upload sends the copy. If saving fails, photoPath1 becomes null and
                        // upload1 is left out.
                        photoPath1 = saveMyBitmap(bitmap);
                        img1.setImageBitmap(bitmap);
                        img2.setVisibility(View.VISIBLE);
                        upload.add(photoPath1);
                        // popup is null when no slot has opened a dialog in this activity
                        // instance.
                        if (popup != null) {
                            popup.dismiss();
                        }

                    } else {
                        // A pick with no URI leaves the slot untouched.
                        Log.e("log", "从相册获取图片失败");
                    }
                }

                break;
            // Slot 2 gallery pick, which fills img2 and reveals img3.
            case 22:
                //获取图片路径，显示图片
                if (resultCode == RESULT_OK) {
                    Uri imgUri = data.getData();
                    if (imgUri != null) {
                        String path = getRealPathFromURI(imgUri);
                        Log.e("log", "获取图片成功，path=" + path);
                        //显示图片并显示下一个图片位
                        photoPath2 = path;
                        Bitmap bitmap = ImageUtil.parseHeadBitmapToLittle(path);
                        // Slot 2's path becomes the saved copy's path, or null if saving failed.
                        photoPath2 = saveMyBitmap(bitmap);
                        img2.setImageBitmap(bitmap);
                        img3.setVisibility(View.VISIBLE);
                        if (popup != null) {
                            popup.dismiss();
                        }
                        upload.add(photoPath2);
                    } else {
                        Log.e("log", "从相册获取图片失败");
                    }
                }

                break;
            // Slot 3 gallery pick, which fills img3 and reveals img4.
            case 33:
                //获取图片路径，显示图片
                if (resultCode == RESULT_OK) {
                    Uri imgUri = data.getData();
                    if (imgUri != null) {
                        String path = getRealPathFromURI(imgUri);
                        Log.e("log", "获取图片成功，path=" + path);
                        //显示图片并显示下一个图片位
                        photoPath3 = path;
                        Bitmap bitmap = ImageUtil.parseHeadBitmapToLittle(path);
                        // Slot 3's path becomes the saved copy's path, or null if saving failed.
                        photoPath3 = saveMyBitmap(bitmap);
                        img3.setImageBitmap(bitmap);
                        img4.setVisibility(View.VISIBLE);
                        if (popup != null) {
                            popup.dismiss();
                        }
                        upload.add(photoPath3);
                    } else {
                        Log.e("log", "从相册获取图片失败");
                    }
                }

                break;
            // Slot 4 gallery pick, which fills img4 and reveals img5.
            case 44:
                //获取图片路径，显示图片
                if (resultCode == RESULT_OK) {
                    Uri imgUri = data.getData();
                    if (imgUri != null) {
                        String path = getRealPathFromURI(imgUri);
                        Log.e("log", "获取图片成功，path=" + path);
                        //显示图片并显示下一个图片位
                        photoPath4 = path;
                        Bitmap bitmap = ImageUtil.parseHeadBitmapToLittle(path);
                        // Slot 4's path becomes the saved copy's path, or null if saving failed.
                        photoPath4 = saveMyBitmap(bitmap);
                        img4.setImageBitmap(bitmap);
                        img5.setVisibility(View.VISIBLE);
                        if (popup != null) {
                            popup.dismiss();
                        }
                        upload.add(photoPath4);
                    } else {
                        Log.e("log", "从相册获取图片失败");
                    }
                }

                break;
            // Slot 5 gallery pick, which fills img5 and reveals img6.
            case 55:
                //获取图片路径，显示图片
                if (resultCode == RESULT_OK) {
                    Uri imgUri = data.getData();
                    if (imgUri != null) {
                        String path = getRealPathFromURI(imgUri);
                        Log.e("log", "获取图片成功，path=" + path);
                        //显示图片并显示下一个图片位
                        photoPath5 = path;
                        Bitmap bitmap = ImageUtil.parseHeadBitmapToLittle(path);
                        // Slot 5's path becomes the saved copy's path, or null if saving failed.
                        photoPath5 = saveMyBitmap(bitmap);
                        img5.setImageBitmap(bitmap);
                        img6.setVisibility(View.VISIBLE);
                        if (popup != null) {
                            popup.dismiss();
                        }
                        upload.add(photoPath5);
                    } else {
                        Log.e("log", "从相册获取图片失败");
                    }
                }

                break;
            // Slot 6 gallery pick, which fills img6 and reveals img7.
            case 66:
                //获取图片路径，显示图片
                if (resultCode == RESULT_OK) {
                    Uri imgUri = data.getData();
                    if (imgUri != null) {
                        String path = getRealPathFromURI(imgUri);
                        Log.e("log", "获取图片成功，path=" + path);
                        //显示图片并显示下一个图片位
                        photoPath6 = path;
                        Bitmap bitmap = ImageUtil.parseHeadBitmapToLittle(path);
                        // Slot 6's path becomes the saved copy's path, or null if saving failed.
                        photoPath6 = saveMyBitmap(bitmap);
                        img6.setImageBitmap(bitmap);
                        img7.setVisibility(View.VISIBLE);
                        if (popup != null) {
                            popup.dismiss();
                        }
                        upload.add(photoPath6);
                    } else {
                        Log.e("log", "从相册获取图片失败");
                    }
                }

                break;
            // Slot 7 gallery pick, which fills img7 and reveals img8.
            case 77:
                //获取图片路径，显示图片
                if (resultCode == RESULT_OK) {
                    Uri imgUri = data.getData();

                    if (imgUri != null) {
                        String path = getRealPathFromURI(imgUri);
                        Log.e("log", "获取图片成功，path=" + path);
                        //显示图片并显示下一个图片位
                        photoPath7 = path;
                        // Slot 7's path becomes the saved copy's path, or null if saving failed.
                        Bitmap bitmap = ImageUtil.parseHeadBitmapToLittle(path);
                        photoPath7 = saveMyBitmap(bitmap);
                        img7.setImageBitmap(bitmap);
                        img8.setVisibility(View.VISIBLE);
                        if (popup != null) {
                            popup.dismiss();
                        }
                        upload.add(photoPath7);
                    } else {
                        Log.e("log", "从相册获取图片失败");
                    }
                }

                break;
            // Slot 8 gallery pick, the last slot, so no view is revealed.
            case 88:
                //获取图片路径，显示图片
                if (resultCode == RESULT_OK) {
                    Uri imgUri = data.getData();

                    if (imgUri != null) {
                        String path = getRealPathFromURI(imgUri);
                        Log.e("log", "获取图片成功，path=" + path);
                        //显示图片
                        photoPath8 = path;
                        Bitmap bitmap = ImageUtil.parseHeadBitmapToLittle(path);
                        // Slot 8's path becomes the saved copy's path, or null if saving failed.
                        photoPath8 = saveMyBitmap(bitmap);
                        img8.setImageBitmap(bitmap);
                        if (popup != null) {
                            popup.dismiss();
                        }
                        upload.add(photoPath8);
                    } else {
                        Log.e("log", "从相册获取图片失败");
                    }
                }

                break;
        }

    }

    /**
     * Reads an image file as a w by h bitmap. It first measures the file, then decodes it sampled
     * down by height, so a large photo is never decoded at full size before scaling.
     */
    public Bitmap convertToBitmap(String path, int w, int h) {
        // No path, such as after the screen was re-created while the camera was open, gives null.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // 设置为ture只获取图片大小
        opts.inJustDecodeBounds = true;
        // Four bytes per pixel, so the 200 by 200 result the camera cases ask for holds 160,000
        // bytes of pixels.
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // 返回为空
        BitmapFactory.decodeFile(path, opts);
        // The bounds pass fills outWidth and outHeight without decoding pixels. For a file that
        // can't be read they come back as -1, which fails the check below and leaves the scale at
        // 0.
        int width = opts.outWidth;
        int height = opts.outHeight;
        // scaleWidth keeps its initial 0, so the sample size comes from the height alone.
        float scaleWidth = 0.f, scaleHeight = 0.f;
        // Entered when either side exceeds the target. For a 3000x4000 photo and a 200x200 target,
        // scaleHeight is 4000 / 200 = 20. For a 400x100 image the width alone triggers it, and
        // scaleHeight is 0.5.
        if (width > w || height > h) {
            scaleHeight = ((float) height) / h;
        }
        opts.inJustDecodeBounds = false;
        // With scaleWidth at 0 this yields scaleHeight, or 0 when the image already fits.
        float scale = Math.max(scaleWidth, scaleHeight);
        // Truncated to an int, so 20 stays 20 and 0.5 becomes 0. BitmapFactory treats values of 1
        // or less as no sampling and rounds others down to a power of two. A size of 20 therefore
        // decodes at one sixteenth, about 188x250 for the 3000x4000 photo.
        opts.inSampleSize = (int) scale;
        // The second pass decodes pixels with that sample size, returning a bitmap or null.
        Bitmap decoded = BitmapFactory.decodeFile(path, opts);
        // The decoded image is always stretched to exactly w by h, whatever its aspect ratio. A
        // 300x800 decode becomes 200x200. A file that can't be decoded gives null.
        return decoded == null ? null : Bitmap.createScaledBitmap(decoded, w, h, true);
    }

    /**
     * 压缩图片
     */
    private Bitmap compressImage(Bitmap image) {

        // Re-encodes the bitmap as JPEG in memory and decodes it back. The returned bitmap
        // therefore carries JPEG artifacts and has no alpha channel.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first attempt uses quality 96.
        image.compress(Bitmap.CompressFormat.JPEG, 96, baos);// 质量压缩方法，把压缩后的数据存放到baos中
        int options = 100;
        // Integer division by 1024 means the loop runs only from 513,024 bytes up; 512,999 bytes
        // gives 500, which is not above 500. Each pass re-encodes at quality 100, then 90, 80 and
        // so on until the size fits.
        while (baos.toByteArray().length / 1024 > 500) { // 循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }
        // Decodes whichever encoding ended the loop, which is the quality-96 one when the loop
        // never ran.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * Maps a content URI to a file path by asking MediaStore for its DATA column.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String res = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            // managedQuery hands the cursor to the activity to manage, so it is not closed in this
            // method.
            Cursor cursor = managedQuery(contentUri, proj, null, null, null);
            // Throws when the provider has no DATA column. Any exception, including one from a
            // null cursor, sends control to the fallback.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // Reads the first row only.
            cursor.moveToFirst();
            res = cursor.getString(column_index);
        } catch (Exception e) {
            // The fallback is the URI's own path, which for a file URI is the file path itself.
            res = contentUri.getPath();
        }
        return res;
    }

    /**
     * Writes the bitmap as a PNG under myImage/ on the SD card and returns the new file's path. It
     * returns null when SDUtils reports no card or when the file can't be opened or written.
     */
    public String saveMyBitmap(Bitmap mBitmap) {
        FileOutputStream fOut = null;
        String photoPath = null;
        // 判断是否有sd卡
        if (SDUtils.isSDCardEnable()) {
            // 拿到sd卡路径
            String sdpath = SDUtils.getSDCardPath();
            try {
                Log.i("进行文件创建", sdpath + "myImage/");
                // 创建文件夹
                File file = new File(sdpath + "myImage/");
                // 创建文件名字
                String photoname = new DateFormat().format("yyyyMMdd_hhmmss",
                        Calendar.getInstance(Locale.CHINA))
                        + ".PNG";
                Log.i("图片名字", photoname);
                // 不存在创建文件夹
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The name carries only the time to the second and no slot number, so two saves
                // within the same second share one file name.
                photoPath = sdpath + "myImage/" + photoname;// 保存路径
                Log.d("图片文件路径", photoPath);
                // Opening the stream creates or truncates the file. Failure lands in the
                // FileNotFoundException branch.
                fOut = new FileOutputStream(photoPath);
                // 把Bitmap对象写入文件流

                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);// 100为最高质量
                // PNG ignores the quality value, so the file holds the bitmap's pixels without
                // further loss.
                Log.d("文件流", file.exists() + "111111111111 ");
                fOut.flush();// 输出结束
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // A null path tells the caller nothing was saved, and the slot's photoPath becomes
                // null.
                photoPath = null;
            } catch (IOException e) {
                e.printStackTrace();
                photoPath = null;
            } finally {
                // Closed in finally so the stream is released after both success and failure.
                if (fOut != null) {
                    try {
                        fOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Also null when the SD check fails, since photoPath keeps its initial value.
        return photoPath;

    }

    // 对话框
    private void createView(View view, Context context) {
        // 弹出对话框
        popup = new AlertDialog.Builder(context).create();
        // 获取对话框所在的窗体
        Window win = popup.getWindow();
        // 设置x,y坐标
        WindowManager.LayoutParams wl = win.getAttributes();
        // Places the dialog at the left edge and offsets it downward by the full display height,
        // so it sits toward the bottom of the screen.
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 设置窗口宽度为充满全屏
        wl.width = WindowManager.LayoutParams.FILL_PARENT;
        // The height follows the content, so the dialog is as tall as the three options need.
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Applies the changed attributes to the dialog's window before it is shown.
        popup.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        popup.setCanceledOnTouchOutside(true);
        // show() must come before the content is set. It runs the dialog's creation, which
        // installs AlertDialog's own layout in the window, and a view set earlier would be
        // replaced.
        popup.show();

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = popup.getWindow().getAttributes();
        // The width is set again after showing, this time in pixels matching the display width.
        lp.width = display.getWidth();
        popup.getWindow().setAttributes(lp);

        // With a null view, the dialog keeps AlertDialog's default layout and offers none of the
        // three options.
        if (view != null) {
            // 设置对话框内容
            win.setContentView(view);
        }
    }

}
