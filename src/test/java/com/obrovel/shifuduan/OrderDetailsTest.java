/*
 * Opens order details from the repair technician's service list and checks what the screen shows
 * for seeded orders. This covers text fields, evaluation icons, photo rows and the customer's
 * head, as well as an unknown order id, dialling the customer, and navigation with and without a
 * location fix. details() logs in on every call, so each test or loop pass starts from the
 * launcher against the current server.
 */
package com.obrovel.shifuduan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.shifuduan.DituActivity;
import com.example.shifuduan.R;
import com.obrovel.shifuduan.activity_repair.OrderDetailsActivity;
import com.obrovel.shifuduan.activity_repair.RepairHomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Order details, calling the customer, navigation. */
public class OrderDetailsTest extends AppTestCase {

	/** Opens the details of the order with that plate from the service list. */
	private OrderDetailsActivity details(String carNo) {
		RepairHomeActivity home = login("13800000003", RepairHomeActivity.class);
		ListView list = filled(home, R.id.repair_chat_listView);
		int position = position(list, R.id.item_service_cars, carNo);
		// The row is found by its plate, so the test does not depend on row order, and it is
		// clicked at its own position as a tap would do.
		list.performItemClick(row(list, position), position, 0);
		OrderDetailsActivity details = next(OrderDetailsActivity.class);
		// The name stays empty until the detail reply arrives, so non-empty text marks the order
		// as loaded.
		waitFor("the order", () -> !text(details, R.id.order_details_name).isEmpty());
		return details;
	}

	/**
	 * Counts as loaded only for a BitmapDrawable whose bitmap has a non-zero width; a drawable of
	 * any other type fails.
	 */
	private static boolean loaded(ImageView view) {
		return view.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() > 0;
	}

	/** The pictures of a row of photos, once every one has loaded. */
	private static int photos(OrderDetailsActivity details, int id) {
		// The container's first child is the row, with one child per photo, and each child holds
		// an item_img ImageView.
		ViewGroup row = (ViewGroup) ((ViewGroup) details.findViewById(id)).getChildAt(0);
		// If the row has no children the loop passes at once and photos returns 0, as the
		// unstarted order expects.
		waitFor("the photos", () -> {
			for (int i = 0; i < row.getChildCount(); i++) {
				if (!loaded((ImageView) row.getChildAt(i).findViewById(R.id.item_img))) {
					return false;
				}
			}
			return true;
		});
		// The count is taken only after every picture has loaded, so a partly filled row cannot
		// pass.
		return row.getChildCount();
	}

	@Test
	public void detailsShowTheOrder() {
		OrderDetailsActivity d = details("京A20203");
		assertEquals("闪修服务", text(d, R.id.order_details_type));
		assertEquals("要求：打扰", text(d, R.id.order_details_disturb));
		assertEquals("吴女士", text(d, R.id.order_details_name));
		assertEquals("京A20203", text(d, R.id.order_details_chepai));
		assertEquals("北京市丰台区丽泽路18号", text(d, R.id.order_details_addr));
		assertEquals("更换雨刮", text(d, R.id.order_details_content));
		assertEquals("2026-12-16 10:10:00", text(d, R.id.order_details_outTime));
		assertEquals("洗车前", text(d, R.id.order_details_startText));
		assertEquals("2026-12-16 10:40:00", text(d, R.id.order_details_starttime));
		assertEquals("洗车后", text(d, R.id.order_details_endtext));
		assertEquals("2026-12-16 11:20:00", text(d, R.id.order_details_endtime));
		assertEquals("吴女士 已对您评价", text(d, R.id.order_details_luation_text));
		assertEquals("中评", text(d, R.id.order_details_pingping));
		// Level 中评 shows only the middle icon, img2; the other levels are checked in
		// eachEvaluationLevelHasItsIcon.
		assertEquals(View.VISIBLE, d.findViewById(R.id.order_details_img2).getVisibility());
		assertEquals(View.GONE, d.findViewById(R.id.order_details_img1).getVisibility());
		assertEquals("到得有点晚", text(d, R.id.order_details_beizhu));
		assertEquals(2, photos(d, R.id.order_details_listView));
		assertEquals(1, photos(d, R.id.order_details_listView1));
		waitFor("the customer's head", () -> loaded((ImageView) d.findViewById(R.id.order_details_img)));
	}

	@Test
	public void unstartedOrderWaitsAndHasNoEvaluation() {
		// This order has not been set off, so both time fields are hidden, both labels read 请稍等,
		// and the evaluation block and remark are gone.
		OrderDetailsActivity d = details("京A20201");
		assertEquals("要求：免打扰", text(d, R.id.order_details_disturb));
		assertEquals("请稍等", text(d, R.id.order_details_startText));
		assertEquals(View.GONE, d.findViewById(R.id.order_details_starttime).getVisibility());
		assertEquals("请稍等", text(d, R.id.order_details_endtext));
		assertEquals(View.GONE, d.findViewById(R.id.order_details_endtime).getVisibility());
		assertEquals("暂无评价", text(d, R.id.order_details_luation_text));
		assertEquals(View.GONE, d.findViewById(R.id.order_details_lin).getVisibility());
		assertEquals(View.GONE, d.findViewById(R.id.order_details_beizhu).getVisibility());
		assertEquals(0, photos(d, R.id.order_details_listView));
	}

	@Test
	public void eachEvaluationLevelHasItsIcon() {
		int[] icons = { R.id.order_details_img1, R.id.order_details_img2, R.id.order_details_img3 };
		String[] words = { "好评", "中评", "差评" };
		// Only levels 1 and 3 are tried, because detailsShowTheOrder already covers the seeded
		// level, 中评.
		for (int level : new int[] { 1, 3 }) {
			// Order 203 is edited in a copy of the seed before restarting. For example, level 3
			// expects words[2] 差评, with icons[2] visible and icons[0] and icons[1] GONE.
			restartServer(seed -> order(seed, 203).addProperty("evaluationLevel", level));

			OrderDetailsActivity d = details("京A20203");
			assertEquals(words[level - 1], text(d, R.id.order_details_pingping));
			for (int i = 0; i < 3; i++) {
				assertEquals(i == level - 1 ? View.VISIBLE : View.GONE, d.findViewById(icons[i]).getVisibility());
			}
		}
	}

	@Test
	public void unknownOrderShowsTheServerMessage() {
		// Opened directly with an id that no seeded order has, bypassing the list; the id extra is
		// a String.
		OrderDetailsActivity d = open(new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", "999"));
		waitForToast("订单不存在");
		// After the failed load, calling and navigation must each refuse with a toast instead of
		// acting on missing data.
		click(d, R.id.order_details_hujiao);
		assertEquals("暂无客户信息", toast());
		click(d, R.id.order_btn);
		assertEquals("暂无位置信息，请稍后再试", toast());
	}

	@Test
	public void navigationWaitsForTheFix() {
		// No location was simulated in this test, so navigation has no fix and refuses.
		OrderDetailsActivity d = details("京A20203");
		click(d, R.id.order_btn);
		assertEquals("暂无位置信息，请稍后再试", toast());
	}

	@Test
	public void callDialsTheCustomer() {
		OrderDetailsActivity d = details("京A20203");
		click(d, R.id.order_details_hujiao);
		// ACTION_DIAL opens the dialer with the customer's number and does not place the call.
		Intent dial = nextIntent();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13900000005", dial.getDataString());
	}

	@Test
	public void navigationPlansFromTheFixToTheCustomer() {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(39.9042);
		fix.setLongitude(116.4074);
		fix.setTime(System.currentTimeMillis());
		// The fix is simulated before the details open, so a location is already known when
		// navigation is tapped.
		shadowOf(manager).simulateLocation(fix);

		OrderDetailsActivity d = details("京A20203");
		click(d, R.id.order_btn);
		DituActivity ditu = next(DituActivity.class);
		String shown = text(ditu, R.id.content);
		// Only checks that both coordinates appear somewhere in the map screen's text, whatever
		// the format.
		assertTrue(shown, shown.contains("116.4074") && shown.contains("39.9042"));
	}
}
