/*
 * Plain holder for one wallet trade record, with a getter and setter per field. Either constructor
 * can fill it, and toString prints every field in declaration order for logging.
 */
package com.obrovel.shifuduan.Mutualfunds.utils;

public class MutualfundsData {

	private int walletId;
	private int memberId;
	private String tradingTime;
	private String tradingMatter;
	/**
	 * Price and platform fee are whole ints while mutualFund is a double, so a fee of 3 and a fund
	 * of 12.5 print as 3 and 12.5.
	 */
	private int tradingPrice;
	private double mutualFund;
	private int platformFee;
	
	/**
	 * Leaves the ints at 0, mutualFund at 0.0 and both strings null until the setters run.
	 */
	public MutualfundsData() {
		super();
	}

	/**
	 * Arguments are taken in field order; four of them are ints, so swapping walletId, memberId,
	 * tradingPrice or platformFee still compiles without complaint.
	 */
	public MutualfundsData(int walletId, int memberId, String tradingTime,
			String tradingMatter, int tradingPrice, double mutualFund,
			int platformFee) {
		super();
		this.walletId = walletId;
		this.memberId = memberId;
		this.tradingTime = tradingTime;
		this.tradingMatter = tradingMatter;
		this.tradingPrice = tradingPrice;
		this.mutualFund = mutualFund;
		this.platformFee = platformFee;
	}

	@Override
	public String toString() {
		return "MutualfundsData [walletId=" + walletId + ", memberId="
				+ memberId + ", tradingTime=" + tradingTime
				+ ", tradingMatter=" + tradingMatter + ", tradingPrice="
				+ tradingPrice + ", mutualFund=" + mutualFund + ", platformFee="
				+ platformFee + "]";
	}

	public void setWalletId(int walletId) {
		this.walletId = walletId;
	}

	public int getWalletId() {
		return walletId;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public int getMemberId() {
		return memberId;
	}

	public void setTradingTime(String tradingTime) {
		this.tradingTime = tradingTime;
	}

	public String getTradingTime() {
		return tradingTime;
	}

	public void setTradingMatter(String tradingMatter) {
		this.tradingMatter = tradingMatter;
	}

	public String getTradingMatter() {
		return tradingMatter;
	}

	public void setTradingPrice(int tradingPrice) {
		this.tradingPrice = tradingPrice;
	}

	public int getTradingPrice() {
		return tradingPrice;
	}

	public void setMutualFund(double mutualFund) {
		this.mutualFund = mutualFund;
	}

	public double getMutualFund() {
		return mutualFund;
	}

	public void setPlatformFee(int platformFee) {
		this.platformFee = platformFee;
	}

	public int getPlatformFee() {
		return platformFee;
	}

}
