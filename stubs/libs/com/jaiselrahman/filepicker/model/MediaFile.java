/*
 * Stand-in for the com.jaiselrahman file-picker library's MediaFile, which no registry here
 * serves: a picked file, known by its Uri.
 */
package com.jaiselrahman.filepicker.model;

import android.net.Uri;

/**
 * A picked media file.
 */
public class MediaFile {

    private final Uri uri;

    public MediaFile(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
