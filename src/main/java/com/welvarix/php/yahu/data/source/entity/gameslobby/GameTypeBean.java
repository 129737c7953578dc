/*
 * Serializable dictionary entry for game types, with a getter and a setter for each of seven
 * fields, the same list as GameTagBean and GameLineBean. id and itemSort are primitive ints, so
 * they read 0 when never set, while the five Strings read null. No equals or ordering is defined,
 * so two entries with equal fields still compare by identity.
 */
package com.welvarix.php.yahu.data.source.entity.gameslobby;

import java.io.Serializable;

public class GameTypeBean implements Serializable {

	private String dictCode;
	private int id;
	private String itemCode;
	private int itemSort;
	private String itemValue;
	private String language;
	private String productCode;

	public String getDictCode() {
		return dictCode;
	}

	public int getId() {
		return id;
	}

	public String getItemCode() {
		return itemCode;
	}

	public int getItemSort() {
		return itemSort;
	}

	public String getItemValue() {
		return itemValue;
	}

	public String getLanguage() {
		return language;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setDictCode(String dictCode) {
		this.dictCode = dictCode;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public void setItemSort(int itemSort) {
		this.itemSort = itemSort;
	}

	public void setItemValue(String itemValue) {
		this.itemValue = itemValue;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
}
