/*
 * Carries a list of sports platform entries, each with a name, a platform string, an untyped list
 * of game infos and a map of icon data keyed by Integer. PlatformsBean takes over its own Java
 * serialization. Its ArrayMap field is written as a HashMap copy under a fixed list of persistent
 * fields, and it is rebuilt into an ArrayMap on read, so the stream itself only holds a HashMap.
 * IconData holds four plain strings and uses default serialization.
 */
package com.welvarix.php.yahu.data.source.repository.game.entity;

import android.util.ArrayMap;

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class SportPlatformsResponse implements BaseProguard {
    private List<PlatformsBean> platforms;

    public List<PlatformsBean> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(List<PlatformsBean> platforms) {
        this.platforms = platforms;
    }

    public static class PlatformsBean implements Serializable {
        private String name;
        private String platform;
        private List<Object> gameInfos;
        /**
         * Stays null until a setter or getIconData assigns it, so serialization can still see null
         * here.
         */
        private ArrayMap<Integer,IconData> iconData;

        public List<Object> getGameInfos() {
            return gameInfos;
        }

        public void setGameInfos(List<Object> gameInfos) {
            this.gameInfos = gameInfos;
        }

        public ArrayMap<Integer, IconData> getIconData() {
            // Lazy creation means callers of the getter never get null and can add entries
            // straight into the returned map.
            if(iconData == null){
                iconData  = new ArrayMap<>();
            }
            return iconData;
        }

        public void setIconData(ArrayMap<Integer, IconData> iconData) {
            this.iconData = iconData;
        }

        /**
         * Declares iconData as HashMap.class, so the stream never holds the ArrayMap itself.
         * writeObject and readObject must put and get exactly these four names, or the put and get
         * calls on the field objects fail with IllegalArgumentException.
         */
        private static final ObjectStreamField[] serialPersistentFields = {
                new ObjectStreamField("name", String.class),
                new ObjectStreamField("platform", String.class),
                new ObjectStreamField("gameInfos", List.class),
                new ObjectStreamField("iconData", HashMap.class)
        };

        private void writeObject(ObjectOutputStream out) throws IOException {
            ObjectOutputStream.PutField fields = out.putFields();
            fields.put("name", name);
            fields.put("platform", platform);
            fields.put("gameInfos", gameInfos);
            // Copies the entries into a HashMap to match the declared field type and keeps null as
            // null. Each IconData value must itself be Serializable.
            fields.put("iconData", iconData == null ? null : new HashMap<>(iconData));
            out.writeFields();
        }

        @SuppressWarnings("unchecked")
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            // Fields are read back by name, and any that are absent fall back to the given default
            // of null.
            ObjectInputStream.GetField fields = in.readFields();
            name = (String) fields.get("name", null);
            platform = (String) fields.get("platform", null);
            gameInfos = (List<Object>) fields.get("gameInfos", null);
            HashMap<Integer, IconData> map = (HashMap<Integer, IconData>) fields.get("iconData", null);
            // Null in the stream stays null rather than becoming an empty map, so getIconData
            // still creates the map lazily later.
            if (map == null) {
                iconData = null;
            } else {
                iconData = new ArrayMap<>();
                // Copies every entry into a fresh ArrayMap. For example, a stream map {1=a, 2=b}
                // comes back as an ArrayMap with the same two entries.
                iconData.putAll(map);
            }
        }



        public String getName() {
            return name;
        }

        public String getPlatform() {
            return platform;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        /**
         * Has no custom serialization hooks, so its four String fields are written by the default
         * mechanism.
         */
        public static class IconData implements Serializable {
            public String getHome_icon() {
                return home_icon;
            }

            public String getName() {
                return name;
            }

            public String getSelectedIcon() {
                return selectedIcon;
            }

            public String getUnselectedIcon() {
                return unselectedIcon;
            }

            private String home_icon;
            private String name;
            private String selectedIcon;
            private String unselectedIcon;

            public void setHome_icon(String home_icon) {
                this.home_icon = home_icon;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSelectedIcon(String selectedIcon) {
                this.selectedIcon = selectedIcon;
            }

            public void setUnselectedIcon(String unselectedIcon) {
                this.unselectedIcon = unselectedIcon;
            }
        }
    }
}
