/*
 * Carries the unread station-letter count from a response.
 */
package com.welvarix.php.yahu.data.source.entity.homepage;

import com.google.gson.Gson;

public class StationLetterResponse {
    private int unReadStationletters;

    public int getUnReadStationletters() {
        return unReadStationletters;
    }

    public void setUnReadStationletters(int unReadStationletters) {
        this.unReadStationletters = unReadStationletters;
    }

    @Override
    public String toString() {
        // Builds a new Gson instance on every call and prints the object as JSON.
        return new Gson().toJson(this);
    }
}
