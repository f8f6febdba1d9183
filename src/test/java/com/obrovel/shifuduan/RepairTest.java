/*
 * Drives the repair technician's home screen. It covers tab switching and icons, grabbing an open
 * order (including one taken meanwhile), surviving recreation, and the four service steps with
 * their buttons, from setting off through the before and after photo screens to the final amount.
 * steps() turns a service row into a four-character code, and most checks compare that code or the
 * server's order state. Each test logs in as member 3 and stores the screen in home.
 */
package com.obrovel.shifuduan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.example.shifuduan.R;
import com.google.gson.JsonObject;
import com.obrovel.shifuduan.activity.PhotographService;
import com.obrovel.shifuduan.activity.ServicePhotograph;
import com.obrovel.shifuduan.activity_repair.RepairHomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The repair technician's tabs, grabbing, serving and the photo screens. */
public class RepairTest extends AppTestCase {
	/**
	 * The steps in service order: set off, before photos, after photos, and the finishing amount.
	 */
	private static final int[] STEPS = { R.id.item_service_btn1, R.id.item_service_btn2, R.id.item_service_btn3,
			R.id.item_service_btn4 };

	private RepairHomeActivity home;

	/**
	 * Waits for the list on every call, so it still works after the list has been rebuilt by a
	 * reply.
	 */
	private ListView serviceList() {
		return filled(home, R.id.repair_chat_listView);
	}

	/** The service list's row of the order with that plate. */
	private View serviceRow(String carNo) {
		ListView list = serviceList();
		return row(list, position(list, R.id.item_service_cars, carNo));
	}

	/** The four step buttons: x done, 1 open, 0 not yet, as "x100" when set off. */
	private static String steps(View row) {
		StringBuilder sb = new StringBuilder();
		for (int id : STEPS) {
			Button b = (Button) row.findViewById(id);
			boolean done = background(b) == R.drawable.fw_mxz;
			assertFalse(done && b.isEnabled());
			sb.append(done ? 'x' : b.isEnabled() ? '1' : '0');
		}
		return sb.toString();
	}

	@Test
	public void tabsSwapFragmentAndIcons() {
		home = login("13800000003", RepairHomeActivity.class);
		// After login the service tab is the one shown.
		assertEquals("闪修服务", text(home, R.id.chat_center));

		click(home, R.id.home_home);
		filled(home, R.id.repair_home_listview);
		// On the home tab, only its own icon uses the selected drawable; the other two show their
		// unselected ones.
		assertEquals(R.drawable.cbt_syxs, background(home.findViewById(R.id.home_homeImg)));
		assertEquals(R.drawable.fw, background(home.findViewById(R.id.home_chatImg)));
		assertEquals(R.drawable.cbt_wo, background(home.findViewById(R.id.home_iImg)));

		click(home, R.id.home_i);
		waitFor("the i tab", () -> home.findViewById(R.id.i_name1) != null);
		assertEquals(R.drawable.cbt_syh, background(home.findViewById(R.id.home_homeImg)));
		assertEquals(R.drawable.cbt_wdh, background(home.findViewById(R.id.home_iImg)));

		click(home, R.id.home_chat);
		waitFor("the service tab", () -> home.findViewById(R.id.chat_center) != null);
		assertEquals(R.drawable.fws, background(home.findViewById(R.id.home_chatImg)));
	}

	@Test
	public void grabbedOrderMovesToTheServiceTab() {
		home = login("13800000003", RepairHomeActivity.class);
		click(home, R.id.home_home);
		ListView open = filled(home, R.id.repair_home_listview);
		// The seed has two open orders.
		assertEquals(2, open.getAdapter().getCount());
		View row = row(open, position(open, R.id.item_orders_cars, "京A10101"));
		assertEquals("闪修服务", text(row, R.id.item_orders_type));
		assertEquals("抢单", text(row, R.id.item_orders_types));
		assertEquals("2.5/km", text(row, R.id.item_orders_juli));

		// A successful grab switches to the service tab by itself; the server then records member
		// 3 as the worker and state 2.
		click(row, R.id.item_orders_btn);
		waitForToast("接单成功");
		waitFor("the service tab", () -> home.findViewById(R.id.chat_center) != null);
		assertEquals(R.drawable.fws, background(home.findViewById(R.id.home_chatImg)));
		JsonObject grabbed = order(101);
		assertEquals(3, grabbed.getAsJsonObject("memberIdWork").get("memberId").getAsInt());
		assertEquals(2, grabbed.get("orderState").getAsInt());
		assertNotNull(serviceRow("京A10101"));
	}

	@Test
	public void orderTakenMeanwhileIsNotGrabbed() {
		home = login("13800000003", RepairHomeActivity.class);
		click(home, R.id.home_home);
		ListView open = filled(home, R.id.repair_home_listview);
		// Member 4 grabs order 101 through a direct request after the list has loaded, so the row
		// tapped next is out of date.
		post("/app/order/grabOrder.json", "token=" + tokenOf("13800000004") + "&id=101");

		click(row(open, position(open, R.id.item_orders_cars, "京A10101")), R.id.item_orders_btn);
		waitForToast("接单失败");
		// The failed grab leaves order 101 with member 4.
		assertEquals(4, order(101).getAsJsonObject("memberIdWork").get("memberId").getAsInt());
	}

	@Test
	public void homeSurvivesARecreation() {
		// The screen is recreated right after login, so the recreated screen must rebuild its tabs
		// and lists itself.
		home = recreate(login("13800000003", RepairHomeActivity.class));
		settle();
		// Exactly one child remains after recreation, so nothing was added a second time.
		assertEquals(1, ((ViewGroup) home.findViewById(R.id.button_home_lin)).getChildCount());
		assertEquals("闪修服务", text(home, R.id.chat_center));
		assertNotNull(serviceRow("京A20201"));
	}

	@Test
	public void setOffOfAnOrderGoneMeanwhileIsRefused() {
		home = login("13800000003", RepairHomeActivity.class);
		View row = serviceRow("京A20201");
		// The row is kept from the old server, while the restarted server has no order 201, so
		// setting off from that row is refused.
		restartServer(seed -> seed.getAsJsonArray("orders").remove(order(seed, 201)));
		click(row, R.id.item_service_btn1);
		waitForToast("订单不存在");
	}

	@Test
	public void onlyTheNextStepIsOpen() {
		home = login("13800000003", RepairHomeActivity.class);
		assertEquals("1000", steps(serviceRow("京A20201"))); // waiting to set off
		assertEquals("x100", steps(serviceRow("京A20204"))); // set off, no photos
		assertEquals("xx10", steps(serviceRow("京A20202"))); // before photos taken
		assertEquals("xxx1", steps(serviceRow("京A20205"))); // after photos taken
		assertEquals("xxxx", steps(serviceRow("京A20203"))); // finished
	}

	@Test
	public void orderIsServedStepByStep() {
		home = login("13800000003", RepairHomeActivity.class);
		click(serviceRow("京A20201"), R.id.item_service_btn1);
		waitForToast("立即出发成功");
		assertEquals(3, order(201).get("orderState").getAsInt());
		// The row only updates after the list reloads, so the new step code is polled.
		waitFor("the set-off step to close", () -> steps(serviceRow("京A20201")).equals("x100"));

		click(serviceRow("京A20201"), R.id.item_service_btn2);
		// btn2 only opens the before-photo screen, passing the order id as a String extra.
		assertEquals("201", next(PhotographService.class).getIntent().getStringExtra("id"));

		click(serviceRow("京A20205"), R.id.item_service_btn4);
		Dialog amount = sheet();
		amount.findViewById(R.id.dialog_btn_sunbit).performClick();
		// An empty amount is refused at once with a toast that is read without waiting.
		assertEquals("金额不能小于0", toast());
		((EditText) amount.findViewById(R.id.dialog_et_money)).setText("150");
		amount.findViewById(R.id.dialog_btn_sunbit).performClick();
		// A valid amount closes the dialog straight away, and the server then records state 4 and
		// a price of 150.0.
		assertFalse(amount.isShowing());
		waitFor("the order to finish", () -> order(205).get("orderState").getAsInt() == 4);
		assertEquals(150.0, order(205).get("price").getAsDouble(), 0);
		waitFor("every step done", () -> steps(serviceRow("京A20205")).equals("xxxx"));
	}

	@Test
	public void amountThatIsNotANumberLeavesTheOrderOpen() {
		home = login("13800000003", RepairHomeActivity.class);
		click(serviceRow("京A20205"), R.id.item_service_btn4);
		Dialog amount = sheet();
		((EditText) amount.findViewById(R.id.dialog_et_money)).setText(".");
		amount.findViewById(R.id.dialog_btn_sunbit).performClick();
		waitForToast("金额格式不正确");
		assertEquals(3, order(205).get("orderState").getAsInt());
		assertFalse(order(205).has("price"));
		assertEquals("xxx1", steps(serviceRow("京A20205")));
	}

	@Test
	public void beforePhotosFromTheCameraAreUploaded() {
		home = login("13800000003", RepairHomeActivity.class);
		click(serviceRow("京A20204"), R.id.item_service_btn2);
		PhotographService photos = next(PhotographService.class);
		// The second photo slot stays hidden until the first one holds a picture.
		assertEquals(View.GONE, photos.findViewById(R.id.service_qian_image2).getVisibility());

		click(photos, R.id.service_qian_image1);
		sheet().findViewById(R.id.paizhao_text1).performClick();
		answerCamera(photos);
		assertEquals(View.VISIBLE, photos.findViewById(R.id.service_qian_image2).getVisibility());

		click(photos, R.id.service_qian_updata);
		waitFor("the screen to close", photos::isFinishing);
		JsonObject order = order(204);
		// Uploaded pictures are stored under the server's /files/ path; only the before fields are
		// set, so endPic1 stays absent.
		assertTrue(order.get("startPic1").getAsString().startsWith(server.url() + "/files/"));
		assertNotNull(order.get("startTime"));
		assertFalse(order.has("endPic1"));
	}

	@Test
	public void afterPhotosFromTheGalleryAreUploaded() {
		home = login("13800000003", RepairHomeActivity.class);
		click(serviceRow("京A20202"), R.id.item_service_btn3);
		ServicePhotograph photos = next(ServicePhotograph.class);

		click(photos, R.id.service_hou_image1);
		sheet().findViewById(R.id.paizhao_text2).performClick();
		answerGallery(photos);
		assertEquals(View.VISIBLE, photos.findViewById(R.id.service_hou_image2).getVisibility());
		// a retake that the user cancels keeps the picked photo
		click(photos, R.id.service_hou_image1);
		sheet().findViewById(R.id.paizhao_text1).performClick();
		// Cancelling the retake must not clear the gallery picture that was already chosen.
		cancelCamera(photos);

		click(photos, R.id.service_hou_updata);
		waitFor("the screen to close", photos::isFinishing);
		JsonObject order = order(202);
		assertTrue(order.get("endPic1").getAsString().startsWith(server.url() + "/files/"));
		assertNotNull(order.get("endTime"));
	}

	@Test
	public void galleryPickOutlivesARecreation() {
		home = login("13800000003", RepairHomeActivity.class);
		click(serviceRow("京A20202"), R.id.item_service_btn3);
		ServicePhotograph photos = next(ServicePhotograph.class);
		click(photos, R.id.service_hou_image1);
		sheet().findViewById(R.id.paizhao_text2).performClick();

		// The screen is recreated between choosing the gallery and getting the result, and the
		// result is then given straight to the new instance.
		ServicePhotograph again = recreate(photos);
		File picked = picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png"), 640, 480);
		again.onActivityResult(11, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		assertEquals(View.VISIBLE, again.findViewById(R.id.service_hou_image2).getVisibility());
	}

	@Test
	public void refusedUploadKeepsThePhotoScreen() {
		home = login("13800000003", RepairHomeActivity.class);
		click(serviceRow("京A20204"), R.id.item_service_btn2);
		Activity photos = next(PhotographService.class);
		// a photo that the user cancels adds nothing
		click(photos, R.id.service_qian_image1);
		sheet().findViewById(R.id.paizhao_text1).performClick();
		cancelCamera(photos);
		// With no photo taken, the upload is refused with a toast and the screen stays open.
		click(photos, R.id.service_qian_updata);
		waitForToast("请先拍照");
		assertFalse(photos.isFinishing());
	}
}
