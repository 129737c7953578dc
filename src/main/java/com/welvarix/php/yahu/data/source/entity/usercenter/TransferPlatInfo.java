/*
 * Describes one platform that can be picked in a CommonSpinner and stored with Java serialization.
 * plat_key is the text the spinner shows, through both getItem and toString. plat_value, value,
 * selected and isBonusPlat are carried alongside it.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import com.welvarix.php.yahu.ui.widget.CommonSpinner;

import java.io.Serializable;

public class TransferPlatInfo implements CommonSpinner.CommonSpinnerItem, Serializable {
    private String plat_key;
    private String plat_value;
    private boolean isBonusPlat;
    private boolean selected;
    private String value;

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible
     * changes to the class. Changing it makes those instances fail to deserialize.
     */
    private static final long serialVersionUID = -8857782754541257759L;

    /**
     * Only plat_key and plat_value are set here. value starts as null, and selected and
     * isBonusPlat start as false.
     */
    public TransferPlatInfo(String plat_key, String plat_value) {
        this.plat_key = plat_key;
        this.plat_value = plat_value;
    }

    public String getPlat_key() {
        return plat_key;
    }

    public void setPlat_key(String plat_key) {
        this.plat_key = plat_key;
    }

    public String getPlat_value() {
        return plat_value;
    }

    public void setPlat_value(String plat_value) {
        this.plat_value = plat_value;
    }

    @Override
    public String getItem() {
        return plat_key;
    }

    @Override
    public String toString() {
        return plat_key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isBonusPlat() {
        return isBonusPlat;
    }

    public void setBonusPlat(boolean bonusPlat) {
        isBonusPlat = bonusPlat;
    }
}
