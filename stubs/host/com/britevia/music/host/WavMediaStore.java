/*
 * Host stand-in: a small media store, since Robolectric has none. It answers queries on
 * MediaStore.Audio.Media.EXTERNAL_CONTENT_URI from the .wav files of one folder: the duration
 * comes from each file's WAV header, title, artist and album from its LIST/INFO tags (INAM, IART,
 * IPRD), else the file name, "<unknown>" and the folder's name. Each query also tells
 * Robolectric's MediaPlayer, which plays nothing by itself, the duration of every file it lists.
 */
package com.britevia.music.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class WavMediaStore extends ContentProvider {
    private final File mFolder;

    public WavMediaStore(File folder) {
        mFolder = folder;
    }

    /** Serves the folder's .wav files as the device's external audio. */
    public static void install(File folder) {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new WavMediaStore(folder));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // Only the external audio table is served; any other URI, including internal audio, gives
        // null here, while the platform store answers those tables too.
        if (!MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.equals(uri))
            return null;
        File[] files = mFolder.listFiles((dir, name) -> name.toLowerCase().endsWith(".wav"));
        if (files == null)      // no such folder: no store, as a resolver without the provider
            return null;
        // Rows come in file-path order, and selection, selectionArgs and sortOrder are ignored,
        // whereas the platform store filters and sorts by them.
        Arrays.sort(files);
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < files.length; i++) {
            Map<String, Object> row = describe(files[i]);
            // _ID is the row's position in this sorted list, so it changes when files are added or
            // removed, unlike the platform's stable row IDs.
            row.put(MediaStore.Audio.Media._ID, (long) i + 1);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(files[i].getPath()),
                    new ShadowMediaPlayer.MediaInfo((int) row.get(MediaStore.Audio.Media.DURATION), 0));
            Object[] values = new Object[projection.length];
            for (int c = 0; c < projection.length; c++)
                values[c] = row.get(projection[c]);
            cursor.addRow(values);
        }
        return cursor;
    }

    /** The media store columns of one file, read from its RIFF chunks. */
    static Map<String, Object> describe(File file) {
        String name = file.getName();
        Map<String, Object> row = new HashMap<>();
        row.put(MediaStore.Audio.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Audio.Media.TITLE, name.substring(0, name.lastIndexOf('.')));
        row.put(MediaStore.Audio.Media.ARTIST, MediaStore.UNKNOWN_STRING);
        row.put(MediaStore.Audio.Media.ALBUM, file.getAbsoluteFile().getParentFile().getName());
        row.put(MediaStore.Audio.Media.DATA, file.getPath());

        long byteRate = 0, dataSize = 0;
        try (RandomAccessFile wav = new RandomAccessFile(file, "r")) {
            long pos = 12;   // after "RIFF", the size and "WAVE"
            while (pos + 8 <= wav.length()) {
                ByteBuffer header = read(wav, pos, 8);
                String id = text(header, 0, 4);
                long size = header.getInt(4) & 0xFFFFFFFFL;
                if (id.equals("fmt ")) {
                    byteRate = read(wav, pos + 8, 12).getInt(8) & 0xFFFFFFFFL;
                } else if (id.equals("data")) {
                    dataSize = size;
                } else if (id.equals("LIST")) {
                    ByteBuffer list = read(wav, pos + 8, (int) Math.min(size, wav.length() - pos - 8));
                    for (int tag = 4; text(list, 0, 4).equals("INFO") && tag + 8 <= list.limit(); ) {
                        int length = list.getInt(tag + 4);
                        String value = text(list, tag + 8, Math.min(length, list.limit() - tag - 8)).trim();
                        switch (text(list, tag, 4)) {
                            case "INAM" -> row.put(MediaStore.Audio.Media.TITLE, value);
                            case "IART" -> row.put(MediaStore.Audio.Media.ARTIST, value);
                            case "IPRD" -> row.put(MediaStore.Audio.Media.ALBUM, value);
                        }
                        tag += 8 + length + (length & 1);
                    }
                }
                pos += 8 + size + (size & 1);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        row.put(MediaStore.Audio.Media.DURATION, byteRate == 0 ? 0 : (int) (dataSize * 1000 / byteRate));
        return row;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int length) throws IOException {
        byte[] bytes = new byte[length];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static String text(ByteBuffer buffer, int offset, int length) {
        byte[] bytes = new byte[length];
        buffer.get(offset, bytes);
        return new String(bytes, StandardCharsets.UTF_8).replace("\0", "");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Every write throws here; the platform store accepts inserts, updates and deletes of an
        // app's own media.
        throw new UnsupportedOperationException("read-only media store");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only media store");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only media store");
    }
}
