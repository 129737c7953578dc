package com.welvarix.php.yahu.ui.widget.indexBar.bean;

/**
 * An entry of a list indexed by the pinyin of its target text: it names that text, whether it is
 * turned into pinyin, and whether its index letter shows as a suspended header.
 */
public abstract class BaseIndexPinyinBean {

    public abstract String getTarget();

    public abstract boolean isNeedToPinyin();

    public abstract boolean isShowSuspension();
}
