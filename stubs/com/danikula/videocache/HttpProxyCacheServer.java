// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache, not served by
// any registry): no local proxy is run. j(url) (the proxy URL) is the cached file's URI when the
// cache folder holds a file for that URL (named by the generator), else the source URL itself.
// Builder short names as the app calls them: h(bytes) = cache size, d(generator) = file names,
// a() = build.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import java.io.File;
import com.danikula.videocache.file.FileNameGenerator;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    private final long maxCacheSize;

    private HttpProxyCacheServer(Builder builder) {
        this.cacheRoot = builder.cacheRoot;
        this.fileNameGenerator = builder.fileNameGenerator;
        this.maxCacheSize = builder.maxCacheSize;
    }

    public String j(String url) {
        if (url == null || fileNameGenerator == null) return url;
        File cached = new File(cacheRoot, fileNameGenerator.generate(url));
        return cached.isFile() ? Uri.fromFile(cached).toString() : url;
    }

    public static class Builder {
        private final File cacheRoot;
        private FileNameGenerator fileNameGenerator = url -> Integer.toHexString(url.hashCode());
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder h(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public Builder d(FileNameGenerator generator) {
            this.fileNameGenerator = generator;
            return this;
        }

        public HttpProxyCacheServer a() {
            return new HttpProxyCacheServer(this);
        }
    }
}
