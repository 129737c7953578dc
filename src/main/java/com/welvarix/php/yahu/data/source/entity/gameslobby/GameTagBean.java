/*
 * Serializable dictionary entry for game tags, with getters and setters for seven fields that
 * match GameLineBean and GameTypeBean field for field. Unset Strings stay null and unset ints read
 * 0. With no declared serialVersionUID, Java derives one from the class shape, so editing the
 * fields changes the identity of its serialized form.
 */
package com.welvarix.php.yahu.data.source.entity.gameslobby;

import java.io.Serializable;

public class GameTagBean implements Serializable {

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
