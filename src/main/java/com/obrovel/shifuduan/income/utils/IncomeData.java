/*
 * Holds one income settlement record as plain fields with getters and setters, with no checks or
 * derived values. It carries the audit and member ids, a start/end period, an order count, and the
 * amounts total, mutual fund, withholding, reward and actual. It also holds text results for
 * withholding and reward, plus an examine result and time.
 */
package com.obrovel.shifuduan.income.utils;

public class IncomeData {
	private String reason;
	/**
	 * Numeric fields default to 0 and strings to null until a setter is called, so an unset id
	 * reads as 0.
	 */
	private int auditId;
	private int memberId;
	/**
	 * Start, end and examine times are kept as the strings received. Nothing here parses or orders
	 * them.
	 */
	private String startTime;
	private String endTime;
	/**
	 * The name is used as it stands. Its int values are not interpreted anywhere in this class.
	 */
	private int setTlementType;
	private int orderNum;
	/**
	 * Amounts are plain doubles. No currency, rounding or cross-checking between total, deductions
	 * and actualAmount happens here.
	 */
	private double totleAmount;
	/**
	 * Stored as an int, so any fractional rate cannot be held in this field.
	 */
	private int returnRate;
	private double mutualFund;
	private double withholding;
	private String withholdResult;
	private double reward;
	private String rewardResult;
	private double actualAmount;
	/**
	 * An int code whose meaning is not defined here. Callers must map its values themselves.
	 */
	private int examineResult;
	private String examineTime;
	
	
	
	public void setReason(String reason) {
		this.reason = reason;
	}
	public String getReason() {
		return reason;
	}
	public void setAuditId(int auditId) {
		this.auditId = auditId;
	}
	public int getAuditId() {
		return auditId;
	}
	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}
	public int getMemberId() {
		return memberId;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setSetTlementType(int setTlementType) {
		this.setTlementType = setTlementType;
	}
	public int getSetTlementType() {
		return setTlementType;
	}
	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}
	public int getOrderNum() {
		return orderNum;
	}
	public void setTotleAmount(double totleAmount) {
		this.totleAmount = totleAmount;
	}
	public double getTotleAmount() {
		return totleAmount;
	}
	public void setReturnRate(int returnRate) {
		this.returnRate = returnRate;
	}
	public int getReturnRate() {
		return returnRate;
	}
	public void setMutualFund(double mutualFund) {
		this.mutualFund = mutualFund;
	}
	public double getMutualFund() {
		return mutualFund;
	}
	public void setWithholding(double withholding) {
		this.withholding = withholding;
	}
	public double getWithholding() {
		return withholding;
	}
	public void setWithholdResult(String withholdResult) {
		this.withholdResult = withholdResult;
	}
	public String getWithholdResult() {
		return withholdResult;
	}
	public void setReward(double reward) {
		this.reward = reward;
	}
	public double getReward() {
		return reward;
	}
	public void setRewardResult(String rewardResult) {
		this.rewardResult = rewardResult;
	}
	public String getRewardResult() {
		return rewardResult;
	}
	public void setActualAmount(double actualAmount) {
		this.actualAmount = actualAmount;
	}
	public double getActualAmount() {
		return actualAmount;
	}
	public void setExamineResult(int examineResult) {
		this.examineResult = examineResult;
	}
	public int getExamineResult() {
		return examineResult;
	}
	public void setExamineTime(String examineTime) {
		this.examineTime = examineTime;
	}
	public String getExamineTime() {
		return examineTime;
	}
	
}
