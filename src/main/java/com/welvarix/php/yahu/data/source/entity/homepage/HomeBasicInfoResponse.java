/*
 * Models the home page's basic info reply as one object with thirteen fields: a pop-up
 * announcement, red rain state, version info, about links, announcement and post lists,
 * per-platform scores, hot games, latest preferential items, special topics, slot platform data,
 * and live and sport show lists. Field names act as the JSON keys, except for the four VersionInfo
 * fields renamed with SerializedName. All nested types are inner (non-static) classes, so creating
 * one in code needs an enclosing instance, for example response.new HotGame(). Many of the classes
 * override toString to build JSON with a fresh Gson instance on every call.
 */
package com.welvarix.php.yahu.data.source.entity.homepage;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.welvarix.php.yahu.data.source.entity.preferential.PreferentialResponse;

import java.util.List;

public class HomeBasicInfoResponse {

    /**
     * aboutInfo, slotPlatInfo, indexLiveShowInfo and indexSportShowInfo have getters but no
     * setters, so only deserialization or code inside this class can give them values. The other
     * nine fields also have setters.
     */
    private PopAnnouncementBean popAnnouncement;
    private RedRainInfo redRainInfo;
    private VersionInfo versionInfo;
    private AboutInfo aboutInfo;
    private List<AnnouncementBean> announcementList;
    private List<FriendCycleHotBean> friendCycleHotList;
    private GamePlatScoreBean gamePlatScore;
    private List<HotGame> hotGameList;
    /**
     * This list reuses PreferentialResponse from the preferential package instead of a type nested
     * here.
     */
    private List<PreferentialResponse> latestPreferentialList;
    private List<IndexSpecialTopicBean> indexSpecialTopicList;
    private SlotPlatBean slotPlatInfo;
    private List<PlatGameInfo> indexLiveShowInfo;
    private List<PlatGameInfo> indexSportShowInfo;

    public PopAnnouncementBean getPopAnnouncement() {
        return popAnnouncement;
    }

    public RedRainInfo getRedRainInfo() {
        return redRainInfo;
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public List<FriendCycleHotBean> getFriendCycleHotList() {
        return friendCycleHotList;
    }

    public void setFriendCycleHotList(List<FriendCycleHotBean> friendCycleHotList) {
        this.friendCycleHotList = friendCycleHotList;
    }

    public List<AnnouncementBean> getAnnouncementList() {
        return announcementList;
    }

    public void setAnnouncementList(List<AnnouncementBean> announcementList) {
        this.announcementList = announcementList;
    }

    public AboutInfo getAboutInfo() {
        return aboutInfo;
    }

    public List<IndexSpecialTopicBean> getIndexSpecialTopicList() {
        return indexSpecialTopicList;
    }

    public SlotPlatBean getSlotPlatInfo() {
        return slotPlatInfo;
    }

    public GamePlatScoreBean getGamePlatScore() {
        return gamePlatScore;
    }

    public void setGamePlatScore(GamePlatScoreBean gamePlatScore) {
        this.gamePlatScore = gamePlatScore;
    }

    public void setHotGameList(List<HotGame> hotGameList) {
        this.hotGameList = hotGameList;
    }

    public List<HotGame> getHotGameList() {
        return hotGameList;
    }

    public List<PlatGameInfo> getIndexLiveShowInfo() {
        return indexLiveShowInfo;
    }

    public List<PlatGameInfo> getIndexSportShowInfo() {
        return indexSportShowInfo;
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    public void setIndexSpecialTopicList(List<IndexSpecialTopicBean> indexSpecialTopicList) {
        this.indexSpecialTopicList = indexSpecialTopicList;
    }

    public List<PreferentialResponse> getLatestPreferentialList() {
        return latestPreferentialList;
    }

    public void setLatestPreferentialList(List<PreferentialResponse> latestPreferentialList) {
        this.latestPreferentialList = latestPreferentialList;
    }

    public void setRedRainInfo(RedRainInfo redRainInfo) {
        this.redRainInfo = redRainInfo;
    }

    public void setPopAnnouncement(PopAnnouncementBean popAnnouncement) {
        this.popAnnouncement = popAnnouncement;
    }

    /**
     * Serializes the whole tree, including every nested list, so the string grows with the size of
     * the reply; logging a large home reply builds one long string each time.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * context is a list of strings, while every other field is a single string; context has a
     * getter but no setter, unlike the other four fields.
     */
    public class PopAnnouncementBean {

        private String itemNo;
        private String note;
        private String typeName;
        private String value;
        private List<String> context;

        public List<String> getContext() {
            return context;
        }

        public String getItemNo() {
            return itemNo;
        }

        public String getNote() {
            return note;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getValue() {
            return value;
        }

        public void setItemNo(String itemNo) {
            this.itemNo = itemNo;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }

    /**
     * Groups two single strings with two lists of the inner classes below. Because BasicInfoBean
     * and ChessPlatInfoBean are also inner classes, creating one in code needs a SlotPlatBean
     * instance, for example slotPlat.new BasicInfoBean(). This class has no toString override, so
     * printing it gives the default class name and hash code.
     */
    public class SlotPlatBean {

        private String chessPlatBackGroupUrl;
        private String more;
        private List<BasicInfoBean> basicInfo;
        private List<ChessPlatInfoBean> chessPlatInfo;

        public String getChessPlatBackGroupUrl() {
            return chessPlatBackGroupUrl;
        }

        public String getMore() {
            return more;
        }

        public List<BasicInfoBean> getBasicInfo() {
            return basicInfo;
        }

        public List<ChessPlatInfoBean> getChessPlatInfo() {
            return chessPlatInfo;
        }

        public void setChessPlatBackGroupUrl(String chessPlatBackGroupUrl) {
            this.chessPlatBackGroupUrl = chessPlatBackGroupUrl;
        }

        public void setMore(String more) {
            this.more = more;
        }

        public void setBasicInfo(List<BasicInfoBean> basicInfo) {
            this.basicInfo = basicInfo;
        }

        public void setChessPlatInfo(List<ChessPlatInfoBean> chessPlatInfo) {
            this.chessPlatInfo = chessPlatInfo;
        }

        /**
         * Every value, including amount, grade and score, is a String, so sorting by them as text
         * misorders numbers: "10" comes before "9". Parse the values before comparing or adding
         * them.
         */
        public class BasicInfoBean {

            private String amount;
            private String gameCode;
            private String gameName;
            private String grade;
            private String icon;
            private String score;

            public String getAmount() {
                return amount;
            }

            public String getGameCode() {
                return gameCode;
            }

            public String getGameName() {
                return gameName;
            }

            public String getGrade() {
                return grade;
            }

            public String getIcon() {
                return icon;
            }

            public String getScore() {
                return score;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setGameCode(String gameCode) {
                this.gameCode = gameCode;
            }

            public void setGameName(String gameName) {
                this.gameName = gameName;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }

        /**
         * index is a String, so sorting entries by it as text puts "10" before "2"; convert it to
         * a number before using it as a position.
         */
        public class ChessPlatInfoBean {

            private String gameCode;
            private String gameName;
            private String icon;
            private String index;

            public String getGameCode() {
                return gameCode;
            }

            public String getGameName() {
                return gameName;
            }

            public String getIcon() {
                return icon;
            }

            public String getIndex() {
                return index;
            }

            public void setGameCode(String gameCode) {
                this.gameCode = gameCode;
            }

            public void setGameName(String gameName) {
                this.gameName = gameName;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setIndex(String index) {
                this.index = index;
            }
        }
    }

    /**
     * Wraps one list in an object, so the expected JSON nests the array as aboutInfo: {aboutInfos:
     * [...]} rather than placing it directly under aboutInfo.
     */
    public class AboutInfo {
        private List<AboutInfosBean> aboutInfos;

        public List<AboutInfosBean> getAboutInfos() {
            return aboutInfos;
        }

        public void setAboutInfos(List<AboutInfosBean> aboutInfos) {
            this.aboutInfos = aboutInfos;
        }

        /**
         * Each entry pairs a url with an openType string, the same pair that
         * ForumAppDownloadUrlResponse and IndexSpecialTopicBean hold; nothing here checks either
         * value.
         */
        public class AboutInfosBean {

            private String icon;
            private String index;
            private String openType;
            private String url;

            public String getIcon() {
                return icon;
            }

            public String getIndex() {
                return index;
            }

            public String getOpenType() {
                return openType;
            }

            public String getUrl() {
                return url;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setIndex(String index) {
                this.index = index;
            }

            public void setOpenType(String openType) {
                this.openType = openType;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * id is the only primitive here, so a missing id reads as 0 while the missing strings read as
     * null. createtime stays raw text and is never parsed into a date.
     */
    public class AnnouncementBean {

        private String content;
        private String createtime;
        private int id;
        private String title;
        private String type;

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }

    /**
     * commentSum is a String, so the count arrives as the server's text and must be parsed before
     * any arithmetic; a null or non-numeric value has to be handled by the caller.
     */
    public class FriendCycleHotBean {

        private String commentSum;
        private String context;
        private String lastUpdateTime;
        private String pictureUrl;
        private String title;
        private String url;

        public String getCommentSum() {
            return commentSum;
        }

        public String getContext() {
            return context;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setCommentSum(String commentSum) {
            this.commentSum = commentSum;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }

    /**
     * Each of the nine upper-case field names is also its JSON key, matched case-sensitively, so
     * "AG" fills AG but "ag" does not. A default Gson skips keys with no matching field, so any
     * key outside these nine is dropped during deserialization.
     */
    public class GamePlatScoreBean {

        private String AG;
        private String TTG;
        private String PT;
        private String AGFISH;
        private String MG;
        private String N2;
        private String DT;
        private String NT;
        private String QT;

        public String getAG() {
            return AG;
        }

        public String getTTG() {
            return TTG;
        }

        public String getPT() {
            return PT;
        }

        public String getAGFISH() {
            return AGFISH;
        }

        public String getMG() {
            return MG;
        }

        public String getN2() {
            return N2;
        }

        public String getDT() {
            return DT;
        }

        public String getNT() {
            return NT;
        }

        public String getQT() {
            return QT;
        }

        public void setAG(String AG) {
            this.AG = AG;
        }

        public void setTTG(String TTG) {
            this.TTG = TTG;
        }

        public void setPT(String PT) {
            this.PT = PT;
        }

        public void setAGFISH(String AGFISH) {
            this.AGFISH = AGFISH;
        }

        public void setMG(String MG) {
            this.MG = MG;
        }

        /**
         * The parameter is named n2, so it doesn't shadow the field N2, and the assignment needs
         * no "this." qualifier.
         */
        public void setN2(String n2) {
            N2 = n2;
        }

        public void setDT(String DT) {
            this.DT = DT;
        }

        public void setNT(String NT) {
            this.NT = NT;
        }

        public void setQT(String QT) {
            this.QT = QT;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }

    /**
     * HotGame doesn't override toString, so printing it shows the default class name and hash
     * code, unlike the JSON output of classes such as AnnouncementBean.
     */
    public class HotGame {

        private String gameCode;
        private String gameName;
        private String gamePicUrl;
        private String platCode;

        public String getGameCode() {
            return gameCode;
        }

        public String getGameName() {
            return gameName;
        }

        public String getGamePicUrl() {
            return gamePicUrl;
        }

        public String getPlatCode() {
            return platCode;
        }

        public void setGameCode(String gameCode) {
            this.gameCode = gameCode;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public void setGamePicUrl(String gamePicUrl) {
            this.gamePicUrl = gamePicUrl;
        }

        public void setPlatCode(String platCode) {
            this.platCode = platCode;
        }
    }

    /**
     * Holds a picture URL plus a url and openType pair, all strings, with toString producing JSON
     * through Gson.
     */
    public class IndexSpecialTopicBean {

        private String openType;
        private String pictureUrl;
        private String url;


        public String getOpenType() {
            return openType;
        }


        public String getPictureUrl() {
            return pictureUrl;
        }


        public String getUrl() {
            return url;
        }

        public void setOpenType(String openType) {
            this.openType = openType;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }

    /**
     * gapTime and gapTimeStr are set independently, and no code here derives one from the other or
     * keeps them in step.
     */
    public class RedRainInfo {

        private long gapTime;
        private String gapTimeStr;
        /**
         * redRainState is a primitive boolean, so it reads false when the key is absent. Its
         * getter is named getRedRainState, not isRedRainState.
         */
        private boolean redRainState;

        public long getGapTime() {
            return gapTime;
        }

        public String getGapTimeStr() {
            return gapTimeStr;
        }

        public boolean getRedRainState() {
            return redRainState;
        }

        public void setGapTime(long gapTime) {
            this.gapTime = gapTime;
        }

        public void setGapTimeStr(String gapTimeStr) {
            this.gapTimeStr = gapTimeStr;
        }

        public void setRedRainState(boolean redRainState) {
            this.redRainState = redRainState;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }

    /**
     * The annotated fields take their JSON keys from SerializedName, such as "download_url" for
     * downloadUrl. Without alternate names, a key spelled like the Java field ("downloadUrl") is
     * ignored. The other four fields use their own names as keys.
     */
    public class VersionInfo {

        @SerializedName("create_time")
        private String createTime;
        @SerializedName("create_time_String")
        private String createTimeStr;
        @SerializedName("download_url")
        private String downloadUrl;
        /**
         * force is a String, not a boolean, so callers have to compare its text themselves, and a
         * missing key gives null rather than false.
         */
        private String force;
        private String plat;
        private String title;
        @SerializedName("upgrade_context")
        private String upgradeContext;
        private String version;


        public String getCreateTime() {
            return createTime;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }


        public String getForce() {
            return force;
        }

        public String getPlat() {
            return plat;
        }

        public String getTitle() {
            return title;
        }

        public String getUpgradeContext() {
            return upgradeContext;
        }

        public String getVersion() {
            return version;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }


        public void setForce(String force) {
            this.force = force;
        }

        public void setPlat(String plat) {
            this.plat = plat;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpgradeContext(String upgradeContext) {
            this.upgradeContext = upgradeContext;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }
}
