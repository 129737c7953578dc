/*
 * Serializable response model listing sport categories per platform. countData holds CountDataBean
 * groups, each with a title, a total count, a selection flag and ContentBean sport entries.
 * CountDataBean orders groups by a fixed title ranking. ContentBean cleans sport names and
 * supplies tag text for TagLayout.
 */
package com.welvarix.php.yahu.ui.module.home.model;

import android.text.TextUtils;

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard;
import com.welvarix.php.yahu.ui.utils.UiUtils;
import com.welvarix.php.yahu.ui.widget.TagLayout;
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory;
import com.welvarix.yahu.R;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SportsTypeDetailResponse implements BaseProguard, Serializable {

    /**
     * Maps string keys to ContentBean entries; it is stored as given and never derived from
     * countData here.
     */
    private Map<String, CountDataBean.ContentBean> allSearchAbleSportData;

    public Map<String, CountDataBean.ContentBean> getAllSearchAbleSportData() {
        return allSearchAbleSportData;
    }

    private List<CountDataBean> countData;
    private String platform;

    public void setAllSearchAbleSportData(Map<String, CountDataBean.ContentBean> allSearchAbleSportData) {
        this.allSearchAbleSportData = allSearchAbleSportData;
    }

    public List<CountDataBean> getCountData() {
        return countData;
    }

    public String getPlatform() {
        return platform;
    }

    public void setCountData(List<CountDataBean> countData) {
        this.countData = countData;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * One titled group of sports; instances sort by the rank that getSort gives their title.
     */
    public static class CountDataBean implements BaseProguard, Comparable<CountDataBean>, Serializable {
        private String title;
        private int totalCount;
        private List<ContentBean> content;
        private boolean isSelected;

        public CountDataBean() {
        }

        public CountDataBean(String title) {
            this.title = title;
        }

        /**
         * Sorts ascending by rank; subtraction cannot overflow because ranks lie in -1 to 5. For
         * example "今日" (0) against "冠军" (4) gives -4, so "今日" comes first, and unknown titles (-1)
         * sort ahead of all known ones.
         */
        @Override
        public int compareTo(CountDataBean t1) {
            return getSort() - t1.getSort();
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * "VR" and "虚拟体育" share rank 5, so their relative order falls to the sort algorithm. The
         * title must be non-null, since switching on a null String throws NullPointerException.
         */
        public int getSort() {
            switch (title) {
                case "VR":
                case "虚拟体育":
                    return 5;
                case "冠军":
                    return 4;
                case "串关":
                    return 3;
                case "早盘":
                    return 2;
                case "滚球":
                    return 1;
                case "今日":
                    return 0;
                default:
                    return -1;
            }
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * A single sport entry; getTagString feeds TagLayout the same text as getSportName.
         */
        public static class ContentBean implements TagLayout.TagData, BaseProguard, Serializable {
            private int sportId;

            private String sportName;
            private int count;
            private int sort;
            private String menuId;
            private boolean isVR;

            private List<Integer> allSportId;
            private SportCategory.Item.Platform.OB.VR vrCompetitions;

            public boolean isVR() {
                return isVR;
            }

            public void setVR(boolean VR) {
                isVR = VR;
            }

            public int getSportId() {
                return sportId;
            }

            public String getSportName() {
                // A sportId of 0 always shows the localized R.string.all text, whatever sportName
                // holds.
                if (sportId == 0) {//所有
                    return UiUtils.getStringFromApp(R.string.all);
                }
                return sportName;
            }

            @Override
            public String getTagString() {
                return getSportName();
            }

            public void setSportName(String sportName) {
                // Keeps only the text before the first "/": "Football/Soccer" becomes "Football"
                // and "/x" becomes the empty string. A lone "/" splits into an empty array, so it
                // is stored unchanged, as are null and empty names.
                if (!TextUtils.isEmpty(sportName) && sportName.contains("/") && sportName.split("/").length > 0) {
                    this.sportName = sportName.split("/")[0];
                } else {
                    this.sportName = sportName;
                }
            }

            public int getCount() {
                return count;
            }

            public int getSort() {
                return sort;
            }

            public String getMenuId() {
                return menuId;
            }

            public List<Integer> getAllSportId() {
                return allSportId;
            }

            public void setAllSportId(List<Integer> allSportId) {
                this.allSportId = allSportId;
            }

            public SportCategory.Item.Platform.OB.VR getVrCompetitions() {
                return vrCompetitions;
            }

            public void setVrCompetitions(SportCategory.Item.Platform.OB.VR vrCompetitions) {
                this.vrCompetitions = vrCompetitions;
            }

            public void setSportId(int sportId) {
                this.sportId = sportId;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setMenuId(String menuId) {
                this.menuId = menuId;
            }
        }
    }
}
