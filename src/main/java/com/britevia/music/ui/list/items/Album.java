/*
 * Holds an album name; toString returns it, so the album prints as its name.
 */
package com.britevia.music.ui.list.items;

import androidx.annotation.NonNull;

public class Album {
    public final String name;

    public Album(String name) {
        this.name = name;
    }

    @NonNull
    @Override
    public String toString() {
        return name;
    }
}
