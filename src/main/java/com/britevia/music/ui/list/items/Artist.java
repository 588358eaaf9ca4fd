package com.britevia.music.ui.list.items;

import androidx.annotation.NonNull;

/**
 * An artist by id and name; string conversion shows the name.
 */
public class Artist {
    public final long id;
    public final String name;

    public Artist(long id, String name) {
        this.id = id;
        this.name = name;
    }

    @NonNull
    @Override
    public String toString() {
        return name;
    }
}
