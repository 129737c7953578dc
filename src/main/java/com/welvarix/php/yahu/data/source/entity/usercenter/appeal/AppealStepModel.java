/*
 * Pairs a numeric step index with its title for showing one appeal step.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.appeal;

public class AppealStepModel {
    public int step;
    public String title;
}
