/*
 * Describes tip text in two groups of fields. One group is an HTML string with its size and an
 * html flag. The other is title and content lists of styled Tips, plus a common text, color, bold
 * flag and size. There are only getters, and nothing in this class assigns the fields, so unless
 * they are filled from outside they keep false, null or 0.
 */
package com.welvarix.php.yahu.data.source.entity.common;

import java.util.List;

public class FtpTips implements BaseProguard{


    private boolean html;
    private String htmlText;
    private int htmlTextSize;
    private List<Tips> titles;
    private List<Tips> contents;
    private String commonText;
    private String commonTextColor;
    private boolean commonBold;
    private int commonTextSize;

    public boolean isHtml() {
        return html;
    }

    public String getHtmlText() {
        return htmlText;
    }

    public int getHtmlTextSize() {
        return htmlTextSize;
    }

    public List<Tips> getTitles() {
        return titles;
    }

    public List<Tips> getContents() {
        return contents;
    }

    public String getCommonText() {
        return commonText;
    }

    public String getCommonTextColor() {
        return commonTextColor;
    }

    public boolean isCommonBold() {
        return commonBold;
    }

    public int getCommonTextSize() {
        return commonTextSize;
    }



    /**
     * This is a non-static inner class, so each Tips holds a reference to an enclosing FtpTips. It
     * cannot be built with new Tips() unless an FtpTips instance is at hand.
     */
    public class Tips {

        private String text;

        private String textColor;

        private boolean bold;

        private int textSize;

        public String getText() {
            return text;
        }


        public String getTextColor() {
            return textColor;
        }


        public boolean isBold() {
            return bold;
        }

        public int getTextSize() {
            return textSize;
        }

    }

}
