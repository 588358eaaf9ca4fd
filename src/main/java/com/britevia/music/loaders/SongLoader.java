/*
 * Queries the device's external audio media store and turns each row into a Song with title,
 * artist, album, duration and file path. load is static and takes its own Context, so it works
 * without a SongLoader instance.
 */
package com.britevia.music.loaders;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.britevia.music.ui.list.items.Album;
import com.britevia.music.ui.list.items.Artist;
import com.britevia.music.ui.list.items.Song;

import java.util.ArrayList;

public class SongLoader {
    private Context mContext;


    public SongLoader(Context context){
        mContext = context;
    }

    /**
     * Returns an empty list when the query matches no rows, and throws AssertionError when the
     * resolver gives back no cursor at all.
     */
    public static ArrayList<Song> load(Context context){
        ArrayList<Song> tempSongList = new ArrayList<>();

        // Only these columns are fetched, and getColumnIndexOrThrow throws
        // IllegalArgumentException for any column left out of this list.
        String[] projection = new String[] {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.YEAR,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATA
        };

        // With null selection, arguments and sort order, every audio row in the store is returned,
        // in the order the provider chooses.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        // moveToFirst is false on an empty result, so the loop is skipped and the empty list is
        // returned.
        if(cursor != null && cursor.moveToFirst()){
            do{
                int columnIndexSongTitle = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE);
                int columnIndexSongArtist = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST);
                int columnIndexSongAlbum = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM);
                int columnIndexSongDuration = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
                cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
                int columnIndexSongData = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);

                // The Song id is the row's position in the list: the first row gets 0 and the
                // third gets 2. Every Artist gets id 0L.
                tempSongList.add(new Song(
                        tempSongList.size(),
                        cursor.getString(columnIndexSongTitle),
                        new Artist(0L, cursor.getString(columnIndexSongArtist)),
                        new Album(cursor.getString(columnIndexSongAlbum)),
                        cursor.getInt(columnIndexSongDuration),
                        cursor.getString(columnIndexSongData)
                ));
            } while(cursor.moveToNext());
        }
        // A null cursor skips the loop above and lands here, so the AssertionError is thrown
        // instead of returning an empty list.
        if(cursor == null){
            throw new AssertionError();
        }
        cursor.close();

        return tempSongList;
    }
}
