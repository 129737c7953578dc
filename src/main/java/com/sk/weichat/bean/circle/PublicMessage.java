package com.sk.weichat.bean.circle;

import com.sk.weichat.ui.me.collection.PublicMessageViewType;

import java.io.Serializable;
import java.util.List;

/**
 * A shared (collected or circle) message: who posted it, when (seconds), and its body of text,
 * images, voices and videos. Its view type follows what the body holds.
 */
public class PublicMessage implements Serializable {
    private String userId;
    private long time;
    private Body body;

    public String getUserId() { return userId; }
    public long getTime() { return time; }
    public Body getBody() { return body; }

    public int getItemType() {
        if (body == null) return PublicMessageViewType.VIEW_TYPE_NORMAL_TEXT;
        if (!isEmpty(body.videos)) return PublicMessageViewType.VIEW_TYPE_NORMAL_VIDEO;
        if (!isEmpty(body.audios)) return PublicMessageViewType.VIEW_TYPE_NORMAL_VOICE;
        if (!isEmpty(body.images)) {
            return body.images.size() == 1 ? PublicMessageViewType.VIEW_TYPE_NORMAL_SINGLE_IMAGE
                    : PublicMessageViewType.VIEW_TYPE_NORMAL_MULTI_IMAGE;
        }
        return PublicMessageViewType.VIEW_TYPE_NORMAL_TEXT;
    }

    public String getFirstImageOriginal() { return body == null ? null : first(body.images); }
    public String getFirstVideo() { return body == null ? null : first(body.videos); }
    public String getFirstAudio() { return body == null ? null : first(body.audios); }

    /** The length of the first voice, in seconds. */
    public int getFirstAudioLength() {
        return body == null || isEmpty(body.audios) ? 0 : body.audios.get(0).getLength();
    }

    private static boolean isEmpty(List<Resource> list) {
        return list == null || list.isEmpty();
    }

    private static String first(List<Resource> list) {
        return isEmpty(list) ? null : list.get(0).getOUrl();
    }

    public static class Body implements Serializable {
        private String text;
        private List<Resource> images;
        private List<Resource> audios;
        private List<Resource> videos;

        public String getText() { return text; }
        public List<Resource> getImages() { return images; }
        public List<Resource> getAudios() { return audios; }
        public List<Resource> getVideos() { return videos; }
    }

    /** A file of the body: its original URL and, for voices and videos, its length in seconds. */
    public static class Resource implements Serializable {
        private String oUrl;
        private int length;

        public String getOUrl() { return oUrl; }
        public int getLength() { return length; }
    }
}
