/*
 * Pairs oneTimePwd with its createTime as two String fields behind plain getters and setters.
 * Nothing is checked or converted.
 */
package com.jalmetec.smartfamily.bean;

public class PswRecordBean {
	private String oneTimePwd;// 密码
	private String createTime;// 创建时间

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getOneTimePwd() {
		return oneTimePwd;
	}

	public void setOneTimePwd(String oneTimePwd) {
		this.oneTimePwd = oneTimePwd;
	}

}
