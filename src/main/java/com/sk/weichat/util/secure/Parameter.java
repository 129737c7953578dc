package com.sk.weichat.util.secure;

import java.util.Map;
import java.util.TreeMap;

public final class Parameter {
    private Parameter() {
    }

    /** The values of the parameters in the order of their names, joined without separator. */
    public static String joinValues(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getValue() != null) sb.append(e.getValue());
        }
        return sb.toString();
    }
}
