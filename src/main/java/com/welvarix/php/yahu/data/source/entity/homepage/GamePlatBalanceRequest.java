/*
 * Names the one game platform whose balance is requested. toString renders the object as JSON with
 * a new Gson instance, so a gamePlat of "AG" gives {"gamePlat":"AG"}. A default Gson leaves out
 * null fields, so a null gamePlat prints {}.
 */
package com.welvarix.php.yahu.data.source.entity.homepage;

import com.google.gson.Gson;

public class GamePlatBalanceRequest {

    private String gamePlat;

    public GamePlatBalanceRequest(String gamePlat) {
        this.gamePlat = gamePlat;
    }

    public String getGamePlat() {
        return gamePlat;
    }

    public void setGamePlat(String gamePlat) {
        this.gamePlat = gamePlat;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
