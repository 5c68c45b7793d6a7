/*
 * Describes one fee line as plain fields with getters and setters and no logic. checkStatus is an
 * int that reads 0 until set, while payStatus and every other field are Strings that read null
 * until set.
 */
package com.jalmetec.smartfamily.bean;

public class PayFeesItemBean {

	/**
	 * An int, unlike payStatus, so an unset value reads 0, not null.
	 */
	private int checkStatus;
	/**
	 * The charge is kept as text, and no arithmetic or number parsing happens here. A caller that
	 * sums charges must convert the text and handle text that is not a number.
	 */
	private String feeActualCharge;
	private String feeChargeObjectId;
	private String feeChargeObjectName;
	private String feeCode;
	private String feeCycNatureCode;
	private String feeName;
	private String feeRuleCode;
	private String feeTimeframe;
	private String feeTradeDebtors;
	/**
	 * The id is a String, unlike the int ids in other records here, so comparisons must use equals
	 * rather than ==.
	 */
	private String id;
	private String payStatus;

	public int getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(int checkStatus) {
		this.checkStatus = checkStatus;
	}

	public String getFeeActualCharge() {
		return feeActualCharge;
	}

	public void setFeeActualCharge(String feeActualCharge) {
		this.feeActualCharge = feeActualCharge;
	}

	public String getFeeChargeObjectId() {
		return feeChargeObjectId;
	}

	public void setFeeChargeObjectId(String feeChargeObjectId) {
		this.feeChargeObjectId = feeChargeObjectId;
	}

	public String getFeeChargeObjectName() {
		return feeChargeObjectName;
	}

	public void setFeeChargeObjectName(String feeChargeObjectName) {
		this.feeChargeObjectName = feeChargeObjectName;
	}

	public String getFeeCode() {
		return feeCode;
	}

	public void setFeeCode(String feeCode) {
		this.feeCode = feeCode;
	}

	public String getFeeCycNatureCode() {
		return feeCycNatureCode;
	}

	public void setFeeCycNatureCode(String feeCycNatureCode) {
		this.feeCycNatureCode = feeCycNatureCode;
	}

	public String getFeeName() {
		return feeName;
	}

	public void setFeeName(String feeName) {
		this.feeName = feeName;
	}

	public String getFeeRuleCode() {
		return feeRuleCode;
	}

	public void setFeeRuleCode(String feeRuleCode) {
		this.feeRuleCode = feeRuleCode;
	}

	public String getFeeTimeframe() {
		return feeTimeframe;
	}

	public void setFeeTimeframe(String feeTimeframe) {
		this.feeTimeframe = feeTimeframe;
	}

	public String getFeeTradeDebtors() {
		return feeTradeDebtors;
	}

	public void setFeeTradeDebtors(String feeTradeDebtors) {
		this.feeTradeDebtors = feeTradeDebtors;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}
}
