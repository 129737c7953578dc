package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.claim;

import androidx.annotation.NonNull;

import com.welvarix.php.yahu.ui.widget.CommonSpinner;

/**
 * A game platform the experience bonus may be claimed to: the spinner shows its name, the claim
 * sends its value.
 */
public class PlatformViewModel implements CommonSpinner.CommonSpinnerItem {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @NonNull
    @Override
    public String getItem() {
        return name == null ? "" : name;
    }

    @NonNull
    @Override
    public String toString() {
        return getItem();
    }
}
