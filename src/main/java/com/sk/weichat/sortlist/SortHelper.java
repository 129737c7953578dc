/*
 * Wraps each item in a BaseSortModel tagged with one uppercase letter, tallies those letters into
 * a map supplied by the caller, then sorts the models by letter. A name's first character is used
 * as is when it is a Latin letter. When pinyin4j knows the character, it is mapped to the initial
 * of its first pinyin reading; otherwise it is filed under #.
 */
package com.sk.weichat.sortlist;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Sorts items by the first letter of their names (the pinyin initial for a Chinese character),
 * A to Z with "#" last, and counts the items of each letter.
 */
public final class SortHelper {
    public interface NameMapping<T> {
        String getName(T input);
    }

    private SortHelper() {
    }

    /**
     * letterCounts is updated in place and not cleared first, so passing the same map twice adds
     * the counts. A null item list returns an empty list and leaves the map unchanged.
     */
    public static <T> List<BaseSortModel<T>> toSortedModelList(List<T> items, Map<String, Integer> letterCounts,
                                                              NameMapping<T> mapping) {
        List<BaseSortModel<T>> models = new ArrayList<>();
        if (items == null) {
            return models;
        }
        for (T item : items) {
            BaseSortModel<T> model = new BaseSortModel<>();
            model.setBean(item);
            String letter = firstLetter(mapping.getName(item));
            model.setFirstLetter(letter);
            Integer count = letterCounts.get(letter);
            letterCounts.put(letter, count == null ? 1 : count + 1);
            models.add(model);
        }
        // Collections.sort is stable, so items sharing a letter keep their input order.
        Collections.sort(models, (a, b) -> {
            boolean aOther = "#".equals(a.getFirstLetter());
            boolean bOther = "#".equals(b.getFirstLetter());
            if (aOther != bOther) return aOther ? 1 : -1;
            return a.getFirstLetter().compareTo(b.getFirstLetter());
        });
        return models;
    }

    private static String firstLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        char c = name.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
        if (pinyin != null && pinyin.length > 0 && !pinyin[0].isEmpty()) {
            c = pinyin[0].charAt(0);
        }
        String letter = String.valueOf(c).toUpperCase(Locale.ROOT);
        // For example, "bob" gives B, while "7up", an empty name or a null name gives #.
        return letter.matches("[A-Z]") ? letter : "#";
    }
}
