/*
 * Models a nested list response: the top level holds dec, s and a list of GsBean groups, and each
 * GsBean holds gid, gn, go and a list of FcBean items. FcBean also plugs into list and tag
 * widgets: it gives a fixed item type for a multi-type adapter, returns nm as both tag text and
 * target, and keeps a local checked flag. Nothing here fills or validates the nested lists, so
 * their getters may return null.
 */
package com.welvarix.php.yahu.data.source.entity.sport.ob;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard;
import com.welvarix.php.yahu.ui.widget.TagLayout;
import com.welvarix.php.yahu.ui.widget.indexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;
import java.util.List;

public class OBGetCompsResponse implements BaseProguard {

    private int dec;
    private String s;
    private List<GsBean> gs;

    public int getDec() {
        return dec;
    }

    public List<GsBean> getGs() {
        return gs;
    }

    public String getS() {
        return s;
    }

    public void setDec(int dec) {
        this.dec = dec;
    }

    public void setGs(List<GsBean> gs) {
        this.gs = gs;
    }

    public void setS(String s) {
        this.s = s;
    }

    /**
     * Static nested, so it can be created without an outer OBGetCompsResponse; getFc returns null
     * when no list was set.
     */
    public static class GsBean {

        private int gid;
        private String gn;
        private int go;


        private List<FcBean> fc;

        public List<FcBean> getFc() {
            return fc;
        }

        public int getGid() {
            return gid;
        }

        public String getGn() {
            return gn;
        }

        public int getGo() {
            return go;
        }

        public void setFc(List<FcBean> fc) {
            this.fc = fc;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public void setGn(String gn) {
            this.gn = gn;
        }

        public void setGo(int go) {
            this.go = go;
        }


        /**
         * Serializable while the enclosing classes are not, and static, so a single item can be
         * passed on its own.
         */
        public static class FcBean extends BaseIndexPinyinBean implements TagLayout.TagData, Serializable, MultiItemEntity {

            private int ec;
            private int gid;
            private int id;
            private String nm;
            private long on;
            private int sportId;


            /**
             * Selection state kept on the item itself; setChecked and isChecked only write and
             * read this flag.
             */
            private boolean isChecked;

            /**
             * Public and without accessors, so it is read and written directly.
             */
            public int marketType;

            public int getEc() {
                return ec;
            }

            public int getGid() {
                return gid;
            }

            public int getId() {
                return id;
            }

            /**
             * Every FcBean reports type 1, so a multi-item adapter puts all of them under the one
             * layout registered for 1.
             */
            @Override
            public int getItemType() {
                return 1;
            }

            public String getNm() {
                return nm;
            }

            public long getOn() {
                return on;
            }

            public int getSportId() {
                return sportId;
            }

            /**
             * Both this and getTarget return nm, so a change to nm shows in the tag text and in
             * the target used by BaseIndexPinyinBean alike.
             */
            @Override
            public String getTagString() {
                return nm;
            }

            @Override
            public String getTarget() {
                return nm;
            }

            public boolean isChecked() {
                return isChecked;
            }

            /**
             * Returns true for every item, as does isShowSuspension, with no per-item switch.
             */
            @Override
            public boolean isNeedToPinyin() {
                return true;
            }

            @Override
            public boolean isShowSuspension() {
                return true;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public void setEc(int ec) {
                this.ec = ec;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNm(String nm) {
                this.nm = nm;
            }

            public void setOn(long on) {
                this.on = on;
            }

            public void setSportId(int sportId) {
                this.sportId = sportId;
            }
        }
    }

}
