/*
 * Drives the wash technician's side of the app end to end against the test server: each test logs
 * in with a seeded phone number, taps through the home, income, mutual-fund, message and bank-card
 * screens, and checks both the shown text and, where money moves, the server's stored state. Phone
 * 13800000002 has orders, settlements, messages, two cards and a balance, while 13800000005 has no
 * settlement and no balance and covers the empty cases. Every step that waits on a reply is
 * followed by waitFor or waitForToast before anything is asserted.
 */
package com.obrovel.shifuduan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.shifuduan.JjiesuanActivity;
import com.example.shifuduan.R;
import com.google.gson.JsonElement;
import com.obrovel.shifuduan.activity.AddCardActivity;
import com.obrovel.shifuduan.activity.CardBankActivity;
import com.obrovel.shifuduan.activity.DetailsActivity;
import com.obrovel.shifuduan.activity.HomeActivity;
import com.obrovel.shifuduan.activity.IncomeActivity;
import com.obrovel.shifuduan.activity.MessageActivity;
import com.obrovel.shifuduan.activity.MunutalfundShuoActivity;
import com.obrovel.shifuduan.activity.MutualfundsActivity;

import org.junit.Test;

/** The wash technician's home and money screens. */
public class WashTest extends AppTestCase {

	/** Logs in as a wash technician and opens one of the home's entries. */
	private <T extends Activity> T entry(String phone, int button, Class<T> screen) {
		HomeActivity home = login(phone, HomeActivity.class);
		click(home, button);
		return next(screen);
	}

	/**
	 * A bank row counts as selected when its item_add_bank_lin background is any colour other than
	 * white; the cast expects that background to be a plain ColorDrawable, and any other drawable
	 * there fails the test with ClassCastException.
	 */
	private static boolean marked(View row) {
		return ((ColorDrawable) row.findViewById(R.id.item_add_bank_lin).getBackground()).getColor() != Color.WHITE;
	}

	@Test
	public void washOrdersFinishAtOnce() {
		HomeActivity home = login("13800000002", HomeActivity.class);
		assertEquals("洗车服务", text(home, R.id.chat_center));
		ListView list = filled(home, R.id.repair_chat_listView);
		// The row is found by its plate rather than by a fixed index; its order is the one the
		// server then reads back as order 301.
		View row = row(list, position(list, R.id.item_service_cars, "京A30301"));
		assertTrue(row.findViewById(R.id.item_service_btn4).isEnabled());
		click(row, R.id.item_service_btn4);
		assertNull(sheet().findViewById(R.id.dialog_et_money)); // no amount is asked
		// The order is finished on the server, so the stored order is polled until its orderState
		// reads 4, and only then is its price checked to be 0.
		waitFor("the order to finish", () -> order(301).get("orderState").getAsInt() == 4);
		assertEquals(0.0, order(301).get("price").getAsDouble(), 0);
	}

	@Test
	public void incomeListsSettlementsAndExplainsThem() {
		IncomeActivity income = entry("13800000002", R.id.i_btn1, IncomeActivity.class);
		ListView list = filled(income, R.id.income_shouru);
		// This account has exactly two weekly settlements, and the first row is the week of
		// 2026-12-01.
		assertEquals(2, list.getAdapter().getCount());
		View first = row(list, 0);
		assertEquals("2026-12-01-2026-12-07", text(first, R.id.income_week));
		assertEquals("12", text(first, R.id.income_zongDanNum));
		assertEquals("570.0", text(first, R.id.income_zongIncomeNum));

		click(income, R.id.jiesuan);
		JjiesuanActivity rules = next(JjiesuanActivity.class);
		click(rules, R.id.jjiesuan_return);
		// Tapping return on the rules screen must close it, which isFinishing confirms at once.
		assertTrue(rules.isFinishing());
	}

	@Test
	public void noSettlementIsSaid() {
		// With no settlement to list, the income screen answers with this toast rather than rows.
		entry("13800000005", R.id.i_btn1, IncomeActivity.class);
		waitForToast("您当前没有工资！");
	}

	@Test
	public void settlementDetailsComeFromTheServer() {
		IncomeActivity income = entry("13800000002", R.id.i_btn1, IncomeActivity.class);
		ListView list = filled(income, R.id.income_shouru);
		// Taps the second week (position 1) with its own row view, as a user tap would.
		list.performItemClick(row(list, 1), 1, 0);
		DetailsActivity details = next(DetailsActivity.class);
		// The details screen loads its numbers by its own request, so the test waits until the
		// year field is filled before reading any field.
		waitFor("the settlement", () -> !text(details, R.id.income_details_year).isEmpty());
		assertEquals("2026-12-08-2026-12-14", text(details, R.id.income_details_year));
		assertEquals("9", text(details, R.id.income_details_zongDanNum));
		assertEquals("450.0", text(details, R.id.income_details_zongIncomeNum));
		assertEquals("10", text(details, R.id.income_details_rebateNum));
		assertEquals("0.0", text(details, R.id.income_details_fineNum));
		assertEquals("30.0", text(details, R.id.income_details_rewardNum));
		assertEquals("435.5", text(details, R.id.income_details_cardBank));
	}

	@Test
	public void mutualFundShowsEachDayOnceAndTheTotal() {
		MutualfundsActivity fund = entry("13800000002", R.id.i_btn2, MutualfundsActivity.class);
		ListView list = filled(fund, R.id.mutual_list);
		// 4.5 is the account's fund total, shown apart from the rows.
		assertEquals("4.5", text(fund, R.id.mutual_myMoney));
		// Each row pairs the date expected in mutual_today with the time expected in mutual_time;
		// the date shows only on the first row of a day, so the third row, the second one on
		// 2026-12-10, expects the date hidden (GONE) and is not read for its text.
		String[][] rows = { { "2026-12-11", "10:00:00" }, { "2026-12-10", "15:10:00" }, { null, "09:30:00" } };
		for (int i = 0; i < rows.length; i++) {
			View row = row(list, i);
			assertEquals(rows[i][1], text(row, R.id.mutual_time));
			assertEquals(rows[i][0] == null ? View.GONE : View.VISIBLE, row.findViewById(R.id.mutual_today).getVisibility());
			if (rows[i][0] != null) {
				assertEquals(rows[i][0], text(row, R.id.mutual_today));
			}
		}
		assertEquals("1.0", text(row(list, 0), R.id.mutual_mutualFund));

		click(fund, R.id.mutual_shuoming);
		MunutalfundShuoActivity explained = next(MunutalfundShuoActivity.class);
		click(explained, R.id.munu_return);
		assertTrue(explained.isFinishing());
	}

	@Test
	public void messagesAreListed() {
		MessageActivity messages = entry("13800000002", R.id.i_btn3, MessageActivity.class);
		ListView list = filled(messages, R.id.message_list);
		assertEquals(2, list.getAdapter().getCount());
		// The message is looked up by its content, since the test does not rely on the list's
		// order.
		int row = position(list, R.id.message_content, "新的洗车订单已派给您");
		assertEquals("2026-12-18 08:03:00", text(row(list, row), R.id.message_date));
	}

	@Test
	public void wholeBalanceGoesToTheSelectedCard() {
		CardBankActivity cards = entry("13800000002", R.id.i_btn4, CardBankActivity.class);
		ListView list = filled(cards, R.id.add_bank_listView);
		settle();
		assertEquals("中国建设银行  6217000010012345678", text(row(list, 1), R.id.item_add_bank_text));
		// Before any tap, the first card is the one marked.
		assertTrue(marked(row(list, 0)));
		list.performItemClick(row(list, 1), 1, 0);
		assertTrue(marked(row(list, 1)));
		assertFalse(marked(row(list, 0)));

		// away to 添加银行卡 and back: the reloaded list keeps the card that the withdrawal uses marked
		click(cards, R.id.add_bank_queding);
		next(AddCardActivity.class).finish();
		// The old adapter is kept so that the wait below can tell a reloaded list apart from the
		// one shown before leaving the screen.
		Object before = list.getAdapter();
		backTo(cards);
		waitFor("the reloaded cards", () -> list.getAdapter() != before && list.getAdapter().getCount() == 2);
		assertTrue(marked(row(list, 1)));
		assertFalse(marked(row(list, 0)));

		// The withdrawal takes the whole balance to the marked card, leaving the member's money at
		// 0 and closing the screen.
		click(cards, R.id.add_bank_next);
		waitForToast("提现成功");
		assertTrue(cards.isFinishing());
		assertEquals(0.0, member(2).get("money").getAsDouble(), 0);
		boolean recorded = false;
		// The wallet entries are scanned in full because the test does not rely on where the new
		// entry lands; the entry must name the second card's bank.
		for (JsonElement r : server.state().getAsJsonArray("wallet")) {
			recorded |= r.getAsJsonObject().get("tradingMatter").getAsString().equals("提现到中国建设银行");
		}
		assertTrue(recorded);
	}

	@Test
	public void withdrawalNeedsABalanceTheServerStillHas() {
		CardBankActivity empty = entry("13800000005", R.id.i_btn4, CardBankActivity.class);
		settle();
		click(empty, R.id.add_bank_next);
		// The refusal is read right after the tap, with no wait.
		assertEquals("您的金额不能小于0", toast());

		CardBankActivity cards = entry("13800000002", R.id.i_btn4, CardBankActivity.class);
		filled(cards, R.id.add_bank_listView);
		settle();
		// Spends 100 behind the screen's back, so the balance the screen holds is now more than
		// the server has, and the server's refusal must keep the screen open.
		post("/app/takeMoney/saveTakeMoney.json", "token=" + tokenOf("13800000002") + "&bankCardId=1&price=100");
		click(cards, R.id.add_bank_next);
		waitForToast("余额不足");
		assertFalse(cards.isFinishing());
	}

	@Test
	public void addedCardIsListed() {
		CardBankActivity cards = entry("13800000002", R.id.i_btn4, CardBankActivity.class);
		click(cards, R.id.add_bank_queding);
		AddCardActivity add = next(AddCardActivity.class);
		// Each step pairs a value to type with the toast expected on the next tap of save; the
		// first step types nothing, and both a 14-digit and an 18-digit ID pass through the ID
		// field, the shorter being refused as well.
		String[][] steps = { { null, "请输入银行卡号" }, { "6228480012345678", "请输入姓名" }, { "王洗车", "请输入正确的身份证" },
				{ "11010119900101", "请输入正确的身份证" }, { "110101199001011234", "请输入地址" }, { "北京市东城区", "请选择银行种类" } };
		// Indexed like steps; the leading 0 is never used because the first step types nothing.
		int[] fields = { 0, R.id.withdrawals_bank_card, R.id.withdrawals_name, R.id.withdrawals_ID, R.id.withdrawals_ID,
				R.id.withdrawals_adds };
		for (int i = 0; i < steps.length; i++) {
			if (steps[i][0] != null) {
				((EditText) add.findViewById(fields[i])).setText(steps[i][0]);
			}
			click(add, R.id.withdrawals_btn);
			assertEquals(steps[i][1], toast());
		}

		click(add, R.id.withdrawals_type);
		Dialog banks = sheet();
		ListView types = filled(banks.getWindow().getDecorView(), R.id.bank_type_list);
		// The bank picker offers three kinds, and the third, position 2, is 中国农业银行.
		assertEquals(3, types.getAdapter().getCount());
		types.performItemClick(row(types, 2), 2, 0);
		assertEquals("中国农业银行", text(add, R.id.withdrawals_type));
		assertFalse(banks.isShowing());

		// a card that the server refuses is not told as added
		SharedPreferences session = add.getSharedPreferences("token", 0);
		String token = session.getString("token", "");
		session.edit().putString("token", "expired").commit();
		click(add, R.id.withdrawals_btn);
		waitForToast("登录已失效，请重新登录");
		// A refused save keeps the form open rather than telling the card as added.
		assertFalse(add.isFinishing());
		session.edit().putString("token", token).commit();

		click(add, R.id.withdrawals_btn);
		waitForToast("添加成功");
		assertTrue(add.isFinishing());
		backTo(cards);
		ListView list = filled(cards, R.id.add_bank_listView);
		// The list reloads after the form closes; the new card is awaited as the third row, at
		// index 2.
		waitFor("the new card", () -> list.getAdapter().getCount() == 3);
		assertEquals("中国农业银行  6228480012345678", text(row(list, 2), R.id.item_add_bank_text));
	}
}
