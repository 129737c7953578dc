/*
 * Holds one home-page platform entry as mapped from JSON by Gson: the platform and game codes, a
 * tab name, a list of game-platform entries and a map of sports icons keyed by integer. The object
 * is also Java-serializable. Its private writeObject and readObject hooks move the icon map out of
 * the default field pass. It travels as a plain HashMap copy written after the default fields,
 * then is rebuilt into an ArrayMap on read.
 */
package com.welvarix.php.yahu.data.source.entity.homepage;

import android.util.ArrayMap;

import com.google.gson.annotations.SerializedName;
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * homePage平台数据
 */
public class HomePlatformEntity implements BaseProguard, Serializable {
    /**
     * 自家数据，默认设置为false
     */
    private boolean natived = false;
    /**
     * 别名
     */
    @SerializedName("tab_name")
    private String tabName;
    @SerializedName("game_code")
    private String gameCode;
    /**
     * 平台code
     */
    @SerializedName("platform_code")
    private String platformCode;
    @SerializedName("data_group_sort")
    private boolean dataGroupSort;
    @SerializedName("object_data")
    private List<HomeGamePlatformEntity> objectData;
    /****媒体体育*本地展示的数据****/
    @SerializedName("native_sport_imgs")
    private ArrayMap<Integer, IconData> nativeSportImgs;

    /**
     * Gives reflective creators such as Gson a constructor that leaves every field at its default
     * (natived false, all references null).
     */
    public HomePlatformEntity() {

    }

    /**
     * Sets only the three identifiers; objectData and nativeSportImgs stay null until set, so
     * callers must null-check them.
     */
    public HomePlatformEntity(String platformCode, String gameCode, String tabName) {
        this.platformCode = platformCode;
        this.gameCode = gameCode;
        this.tabName = tabName;
    }

    public String getGameCode() {
        return gameCode;
    }

    /**
     * Returns the live map, not a copy, so changes made through it show up in this entity and in
     * anything later serialized from it.
     */
    public ArrayMap<Integer, IconData> getNativeSportImgs() {
        return nativeSportImgs;
    }

    public List<HomeGamePlatformEntity> getObjectData() {
        return objectData;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getTabName() {
        return tabName;
    }

    public boolean isDataGroupSort() {
        return dataGroupSort;
    }

    public boolean isNatived() {
        return natived;
    }

    public void setDataGroupSort(boolean dataGroupSort) {
        this.dataGroupSort = dataGroupSort;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setNativeSportImgs(ArrayMap<Integer, IconData> nativeSportImgs) {
        this.nativeSportImgs = nativeSportImgs;
    }

    public void setNatived(boolean natived) {
        this.natived = natived;
    }

    public void setObjectData(List<HomeGamePlatformEntity> objectData) {
        this.objectData = objectData;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    /**
     * The write order must match readObject: default fields first, then exactly one extra object
     * that is either null or a HashMap.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        ArrayMap<Integer, IconData> imgs = nativeSportImgs;
        // Nulling the field means defaultWriteObject records null for it, so the default pass
        // never has to serialize the ArrayMap itself.
        nativeSportImgs = null;
        try {
            out.defaultWriteObject();
        } finally {
            // Restored in finally so the entity keeps its icons even if defaultWriteObject throws.
            nativeSportImgs = imgs;
        }
        // A null map is written as null rather than an empty HashMap, so readObject can tell "no
        // map" from "empty map".
        out.writeObject(imgs == null ? null : new HashMap<>(imgs));
    }

    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        Object imgs;
        try {
            // Reads the trailing object that writeObject appended after the default fields.
            imgs = in.readObject();
        } catch (OptionalDataException e) {
            // eof true means the stream held no trailing object for this class, and the map is
            // treated as absent; any other optional-data case is rethrown.
            if (!e.eof) {
                throw e;
            }
            imgs = null;
        }
        if (imgs != null) {
            // Rebuilds the ArrayMap from the stored HashMap; a non-Map object here would fail the
            // cast with ClassCastException.
            nativeSportImgs = new ArrayMap<>();
            nativeSportImgs.putAll((Map<Integer, IconData>) imgs);
        }
    }
}
