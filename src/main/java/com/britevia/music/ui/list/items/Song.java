/*
 * Holds one track's metadata for the library list and playback. Both constructors start state at
 * STOPPED. The short one leaves lyrics empty and sets lastPlayDate and playCount to zero.
 * lastPlayDate and state are the only fields that can change after construction.
 */
package com.britevia.music.ui.list.items;

public class Song {
    public final long id;
    public final String title;
    public final String lyrics;
    public long lastPlayDate;
    public final Artist artist;
    public final Album album;
    /**
     * Milliseconds, since the list row and the library summary both divide it by 1000.
     */
    public final int duration;
    public final int playCount;
    public final String path;
    public PlaybackState state;

    public enum PlaybackState {
        PLAYING,
        PAUSED,
        STOPPED
    }

    public Song(long id, String title, Artist artist, Album album, int duration, String path) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.lyrics = "";
        this.lastPlayDate = 0;
        this.playCount = 0;
        this.duration = duration;
        this.path = path;
        this.state = PlaybackState.STOPPED;
    }

    public Song(long id, String title, Artist artist, Album album, String lyrics, long lastPlayDate, int playCount, int duration, String path) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.lyrics = lyrics;
        this.lastPlayDate = lastPlayDate;
        this.playCount = playCount;
        this.duration = duration;
        this.path = path;
        this.state = PlaybackState.STOPPED;
    }
}
