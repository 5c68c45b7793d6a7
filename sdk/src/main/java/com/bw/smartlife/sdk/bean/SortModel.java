/*
 * Serializable bean for one entry of a device list that can be sorted by letter, holding type,
 * brand, first letter, attribute and count as strings plus a list of TypeContentModel entries.
 * typeCount is a string, so callers must parse it before doing arithmetic on it.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;
import java.util.List;

public class SortModel implements Serializable {

	private String devType;// 设备分类
	private String brand;// 设备品牌
	private String sortLetters;// 显示首字母
	private String devAttr; //设备属性（均为1）
	private String typeCount; //选中品牌的设备数量

	private List<TypeContentModel> typeContent;//遥控器按键

	public String getDevAttr() {
		return devAttr;
	}
	public void setDevAttr(String devAttr) {
		this.devAttr = devAttr;
	}
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public String getSortLetters() {
		return sortLetters;
	}
	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
	public String getDevType() {
		return devType;
	}
	public void setDevType(String devType) {
		this.devType = devType;
	}
	public String getTypeCount() {
		return typeCount;
	}
	public void setTypeCount(String typeCount) {
		this.typeCount = typeCount;
	}
	public List<TypeContentModel> getTypeContent() {
		return typeContent;
	}
	/**
	 * Stores the given list reference itself, so later changes made through the caller's list show
	 * through getTypeContent.
	 */
	public void setTypeContent(List<TypeContentModel> typeContent) {
		this.typeContent = typeContent;
	}
}
