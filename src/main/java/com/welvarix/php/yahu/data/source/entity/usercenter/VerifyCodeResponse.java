/*
 * Plain holder of two int values, each 0 until set, with accessors and a toString that renders
 * both as JSON through Gson.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import com.google.gson.Gson;

public class VerifyCodeResponse {

    private int _a;

    private int _b;

    public int get_a() {
        return _a;
    }

    public int get_b() {
        return _b;
    }

    public void set_a(int _a) {
        this._a = _a;
    }

    public void set_b(int _b) {
        this._b = _b;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
