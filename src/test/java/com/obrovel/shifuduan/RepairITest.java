/*
 * Tests the repair technician's "me" tab against the running server. It checks the profile and
 * head picture loaded for each account, replacing the head by camera (shrunk, shown and stored on
 * the server) or by gallery when storage is unavailable, the order list, the share sheet, and the
 * WeChat callback screen. meTab sets the shared home field that head() and loadedHead() read, so
 * it must run first in each test.
 */
package com.obrovel.shifuduan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.shifuduan.R;
import com.example.shifuduan.wxapi.WXEntryActivity;
import com.obrovel.shifuduan.activity.OrderActivity;
import com.obrovel.shifuduan.activity_repair.RepairHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

/** The repair technician's "me" tab. */
public class RepairITest extends AppTestCase {

	/**
	 * Set by meTab; each call replaces it with the screen of a new login.
	 */
	private RepairHomeActivity home;

	private void meTab(String phone) {
		home = login(phone, RepairHomeActivity.class);
		click(home, R.id.home_i);
		// i_name1 is null until the tab's views exist and empty until the profile reply fills it.
		waitFor("the profile", () -> home.findViewById(R.id.i_name1) != null && !text(home, R.id.i_name1).isEmpty());
	}

	private ImageView head() {
		return (ImageView) home.findViewById(R.id.i_headPortrait1);
	}

	/** The width of the head picture, once one was loaded from the server. */
	private int loadedHead() {
		// Waits until the drawable no longer comes from the defaul resource, which means a picture
		// was decoded in its place.
		waitFor("the head picture", () -> org.robolectric.Shadows.shadowOf(head().getDrawable()).getCreatedFromResId() != R.drawable.defaul);
		return ((BitmapDrawable) head().getDrawable()).getBitmap().getWidth();
	}

	@Test
	public void profileComesFromTheServer() {
		meTab("13800000003");
		assertEquals("李师傅", text(home, R.id.i_name1));
		assertEquals("13800000003", text(home, R.id.i_tel1));
		// 48 is the width of member 3's head picture from the server, while member 4 keeps the
		// defaul resource.
		assertEquals(48, loadedHead());

		meTab("13800000004");
		assertEquals("赵师傅", text(home, R.id.i_name1));
		assertEquals(R.drawable.defaul, org.robolectric.Shadows.shadowOf(head().getDrawable()).getCreatedFromResId());
	}

	@Test
	public void newHeadPhotoIsShrunkShownAndKept() {
		meTab("13800000003");
		String before = member(3).get("headPic").getAsString();
		assertEquals(48, loadedHead());
		head().performClick();
		sheet().findViewById(R.id.paizhao_text1).performClick();
		answerCamera(home);
		// The 800×600 camera picture is shown 200 wide before the upload toast, so it is shrunk on
		// the phone.
		assertEquals(200, ((BitmapDrawable) head().getDrawable()).getBitmap().getWidth());
		waitForToast("上传头像成功！");
		String after = member(3).get("headPic").getAsString();
		assertNotEquals(before, after);

		// A fresh login reloads the head from the server at width 200, so the shrunk picture is
		// the one that was stored.
		meTab("13800000003");
		assertEquals(200, loadedHead());
	}

	@Test
	public void headPhotoThatCantBeSavedIsNotUploaded() {
		meTab("13800000003");
		String before = member(3).get("headPic").getAsString();
		head().performClick();
		sheet().findViewById(R.id.paizhao_text2).performClick();
		// Storage is marked removed after choosing the gallery but before the result, so the
		// picked photo cannot be saved.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		answerGallery(home);
		assertEquals("照片不符合要求,请重新拍照", toast());
		// settle lets any upload still on its way arrive before the check that headPic is
		// unchanged.
		settle();
		assertEquals(before, member(3).get("headPic").getAsString());
	}

	@Test
	public void myOrdersAreListed() {
		meTab("13800000003");
		click(home, R.id.repair_i_btn1);
		OrderActivity orders = next(OrderActivity.class);
		ListView list = filled(orders, R.id.order_listView);
		// Member 3's list has five orders; the row is found by its address text.
		assertEquals(5, list.getAdapter().getCount());
		int row = position(list, R.id.item_wddd_addr, "地址：北京市丰台区丽泽路18号");
		assertEquals("手动", text(row(list, row), R.id.item_wddd_zhuangtai));
		assertEquals("2026-12-16 10:00:00", text(row(list, row), R.id.item_wddd_time));
		click(orders, R.id.order_return);
		assertTrue(orders.isFinishing());
	}

	@Test
	public void shareSheetPostsAndCloses() {
		meTab("13800000003");
		click(home, R.id.repair_i_btn2);
		Dialog platforms = sheet();
		// dialog_fx_btn3 is the QQ entry, and tapping it both toasts and closes the sheet.
		platforms.findViewById(R.id.dialog_fx_btn3).performClick();
		assertEquals("QQ平台分享成功", toast());
		assertFalse(platforms.isShowing());

		click(home, R.id.repair_i_btn2);
		sheet().findViewById(R.id.fx_qx).performClick();
		assertFalse(sheet().isShowing());
	}

	@Test
	public void weChatCallbackOpens() {
		// Built directly, not from the launcher; the only check is that it opens without
		// finishing.
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
		assertFalse(entry.isFinishing());
	}
}
