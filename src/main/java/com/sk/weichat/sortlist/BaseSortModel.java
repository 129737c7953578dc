package com.sk.weichat.sortlist;

/** An entry of a letter-sorted list: the item and the letter of its section ("#" for others). */
public class BaseSortModel<T> {
    private T bean;
    private String firstLetter;

    public T getBean() { return bean; }
    public void setBean(T bean) { this.bean = bean; }
    public String getFirstLetter() { return firstLetter; }
    public void setFirstLetter(String firstLetter) { this.firstLetter = firstLetter; }
}
