package com.sk.weichat.ui.tool;

import com.danikula.videocache.file.FileNameGenerator;
import com.sk.weichat.util.secure.MD5;

/**
 * Names the cached file of a video by its URL without the query, so a signed URL whose signature
 * changes still finds the same file; the extension of the path is kept.
 */
public class MyFileNameGenerator implements FileNameGenerator {
    @Override
    public String generate(String url) {
        String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
        int dot = path.lastIndexOf('.');
        String extension = dot > path.lastIndexOf('/') && dot >= 0 ? path.substring(dot) : "";
        return MD5.encryptHex(path) + extension;
    }
}
