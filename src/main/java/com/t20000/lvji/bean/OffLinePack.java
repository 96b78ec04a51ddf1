package com.t20000.lvji.bean;

import com.t20000.lvji.util.Utils;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * An offline pack of a scenic or an area (its map, or map and voice), as the server describes it,
 * and whether this device holds it: downloaded once its file is in the app's offline folder,
 * downloading while its name is in DOWNLOADING (progress: its percentage so far).
 */
public class OffLinePack {
    /**
     * Shared by every pack and thread, and keyed by fileName, so two packs with the same fileName
     * count as one download. Iterating the set needs a lock on the set itself.
     */
    public static final Set<String> DOWNLOADING = Collections.synchronizedSet(new HashSet<String>());

    public String id;
    public String name;
    public String fileName;
    public long size;
    /**
     * transient, so serializers that honour the keyword leave progress out. It is this device's
     * state, not the server's.
     */
    public transient int progress;

    public File getFile() {
        // Builds a new File on each call under filesDir/offline. Nothing here creates that folder.
        return new File(new File(Utils.getContext().getFilesDir(), "offline"), fileName);
    }

    public boolean isDownloaded() {
        return getFile().exists();
    }

    public boolean isDownloading() {
        return DOWNLOADING.contains(fileName);
    }

    /** getOfflinePack's reply: the base pack and the entire pack, either null when there is none. */
    public static class Reply extends Result {
        public Content content;

        public static class Content {
            public OffLinePack base;
            public OffLinePack entire;
        }
    }
}
