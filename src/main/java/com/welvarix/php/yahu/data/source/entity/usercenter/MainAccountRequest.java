/*
 * Request holding one gamePlat string, set through the constructor or the setter.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import com.google.gson.Gson;

public class MainAccountRequest {
    private String gamePlat;


    public MainAccountRequest(String gamePlat) {
        this.gamePlat = gamePlat;
    }

    public String getGamePlat() {
        return this.gamePlat;
    }

    public void setGamePlat(String gamePlat) {
        this.gamePlat = gamePlat;
    }

    /**
     * Gson names each JSON key after its field, so new MainAccountRequest("x").toString() gives
     * {"gamePlat":"x"}.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
