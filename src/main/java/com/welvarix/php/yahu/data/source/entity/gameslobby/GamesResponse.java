/*
 * Serializable container for one lobby payload: a single GameDownloadBean, the GameBean game list,
 * and five lists of supporting entries for categories, switches, tags, lines and types. Each part
 * is stored by direct assignment from its setter and is not copied, merged or defaulted. A part
 * that is never set therefore reads null, not an empty list.
 */
package com.welvarix.php.yahu.data.source.entity.gameslobby;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GamesResponse implements Serializable {

    private GameDownloadBean downloadList;
    private List<GameCategoryBean> categoryList;
    private List<GameSwitchBean> switchList;
    /**
     * tagList, lineList and typeList are declared as ArrayList, so their setters compile only with
     * an ArrayList argument. categoryList, switchList and dataList accept any List implementation.
     */
    private ArrayList<GameTagBean> tagList;
    private ArrayList<GameLineBean> lineList;
    private ArrayList<GameTypeBean> typeList;

    private List<GameBean> dataList;

    public List<GameCategoryBean> getCategoryList() {
        return categoryList;
    }

    public List<GameBean> getDataList() {
        return dataList;
    }

    public GameDownloadBean getDownloadList() {
        return downloadList;
    }

    public ArrayList<GameLineBean> getLineList() {
        return lineList;
    }

    public List<GameSwitchBean> getSwitchList() {
        return switchList;
    }

    public ArrayList<GameTagBean> getTagList() {
        return tagList;
    }

    public ArrayList<GameTypeBean> getTypeList() {
        return typeList;
    }

    public void setCategoryList(List<GameCategoryBean> categoryList) {
        this.categoryList = categoryList;
    }

    public void setDataList(List<GameBean> dataList) {
        this.dataList = dataList;
    }

    public void setDownloadList(GameDownloadBean downloadList) {
        this.downloadList = downloadList;
    }

    public void setLineList(ArrayList<GameLineBean> lineList) {
        this.lineList = lineList;
    }

    public void setSwitchList(List<GameSwitchBean> switchList) {
        this.switchList = switchList;
    }

    public void setTagList(ArrayList<GameTagBean> tagList) {
        this.tagList = tagList;
    }

    public void setTypeList(ArrayList<GameTypeBean> typeList) {
        this.typeList = typeList;
    }
}
