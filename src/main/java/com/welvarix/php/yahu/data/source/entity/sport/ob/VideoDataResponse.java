/*
 * Wraps a reply with a code, a message and a DataBean holding one animation map and a list of
 * video maps, each map going from a String key to a VideoBean of stream URLs, a play flag and a
 * status text. The data getters swap a missing value for a fresh empty one, so callers can chain
 * getData().getVideo() without null checks.
 */
package com.welvarix.php.yahu.data.source.entity.sport.ob;

import android.util.ArrayMap;

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard;

import java.util.ArrayList;
import java.util.List;

public class VideoDataResponse implements BaseProguard {

    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        // The fallback DataBean is new on every call and is not kept, so setting values on it
        // leaves data null; use setData to store one.
        return data == null ? new DataBean() : data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public static class DataBean {

        private ArrayMap<String, VideoBean> animation;
        private List<ArrayMap<String, VideoBean>> video;

        public ArrayMap<String, VideoBean> getAnimation() {
            // Like getVideo, the empty fallback is rebuilt on each call and changes made to it are
            // dropped.
            return animation == null ? new ArrayMap<>() : animation;
        }

        public List<ArrayMap<String, VideoBean>> getVideo() {
            return video == null ? new ArrayList<>() : video;
        }

        public void setAnimation(ArrayMap<String, VideoBean> animation) {
            this.animation = animation;
        }

        public void setVideo(List<ArrayMap<String, VideoBean>> video) {
            this.video = video;
        }

        public static class VideoBean {
            private String pushurl;
            private String pushurlHdEn;
            private String pushurlHdCn;
            /**
             * Defaults to false until setPlayStatus is called.
             */
            private boolean playStatus;
            private String statusMsg;

            public String getPushurl() {
                return pushurl;
            }

            public String getPushurlHdCn() {
                return pushurlHdCn;
            }

            public String getPushurlHdEn() {
                return pushurlHdEn;
            }

            public String getStatusMsg() {
                return statusMsg;
            }

            public boolean isPlayStatus() {
                return playStatus;
            }

            public void setPlayStatus(boolean playStatus) {
                this.playStatus = playStatus;
            }

            public void setPushurl(String pushurl) {
                this.pushurl = pushurl;
            }

            public void setPushurlHdCn(String pushurlHdCn) {
                this.pushurlHdCn = pushurlHdCn;
            }

            public void setPushurlHdEn(String pushurlHdEn) {
                this.pushurlHdEn = pushurlHdEn;
            }

            public void setStatusMsg(String statusMsg) {
                this.statusMsg = statusMsg;
            }
        }
    }
}
