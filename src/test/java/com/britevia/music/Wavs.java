/*
 * Builds a minimal RIFF/WAVE header in memory and writes it to a file in the given folder.
 * Optional title, artist and album values go into a LIST/INFO chunk, and the fmt chunk fixes 8-bit
 * mono PCM. The data chunk is given its size but no samples are written; instead the file is
 * stretched to its full length. The RIFF size is patched in last, once the header length is known.
 */
package com.britevia.music;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/** Writes silent 8-bit mono WAV files at 1,000 samples a second, with INFO tags when given. */
public final class Wavs {
    private Wavs() {
    }

    public static File write(File folder, String fileName, int seconds, String... titleArtistAlbum) throws IOException {
        // The whole INFO list must fit in 512 bytes, or put throws BufferOverflowException.
        ByteBuffer info = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN).put(ascii("INFO"));
        String[] tags = {"INAM", "IART", "IPRD"};
        for (int i = 0; i < titleArtistAlbum.length; i++) {
            // Each value gets a NUL terminator and is padded to an even length: "Alpha" (5) gains
            // one NUL for 6 bytes, and "Beta" (4) gains two for 6.
            byte[] value = (titleArtistAlbum[i] + (titleArtistAlbum[i].length() % 2 == 0 ? "\0\0" : "\0"))
                    .getBytes(StandardCharsets.UTF_8);
            // Values map by position to title, artist and album; a fourth value has no tag and
            // throws.
            info.put(ascii(tags[i])).putInt(value.length).put(value);
        }
        // One byte per sample at 1000 Hz, so 185 seconds gives 185000 data bytes, which is 185000
        // ms of audio.
        int rate = 1000, dataSize = seconds * rate;
        ByteBuffer head = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);
        // Format 1 is PCM. The byte rate equals the sample rate and the block align is 1 because
        // each frame is one 8-bit sample.
        head.put(ascii("RIFF")).putInt(0).put(ascii("WAVE"))
                .put(ascii("fmt ")).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        if (titleArtistAlbum.length > 0)
            head.put(ascii("LIST")).putInt(info.position()).put(info.array(), 0, info.position());
        head.put(ascii("data")).putInt(dataSize);
        // Offset 4 holds the size of everything after the first 8 bytes: the rest of the header
        // plus the data bytes.
        head.putInt(4, head.position() - 8 + dataSize);
        File file = new File(folder, fileName);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.write(head.array(), 0, head.position());
            // Extending the length reserves the data region without writing any samples.
            out.setLength(head.position() + dataSize);
        }
        return file;
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }
}
