/*
 * Binds a list of Song objects to RecyclerView rows inflated from the common track layout. Each
 * row shows the title, the artist's name and a minutes:seconds duration. Its play button passes
 * the row's song to MainActivity.playFile when the adapter's context is that activity, and does
 * nothing otherwise. The list is kept by reference, so counts and bound rows follow whatever the
 * caller's list holds.
 */
package com.britevia.music.ui.list.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britevia.music.R;
import com.britevia.music.ui.activities.MainActivity;
import com.britevia.music.ui.list.items.Song;

import java.util.ArrayList;

public class SongAdapter extends RecyclerView.Adapter<SongAdapter.Holder> {
    private Context mContext;
    private ArrayList<Song> mSongs;

    public class Holder extends RecyclerView.ViewHolder {
        private final ImageButton mPlayBtn;
        private final TextView mTitleTv;
        private final TextView mArtistTv;
        private final TextView mDurationTv;

        public Holder(View itemView) {
            super(itemView);
            mPlayBtn = itemView.findViewById(R.id.playButton);
            mTitleTv = itemView.findViewById(R.id.title_text);
            mArtistTv = itemView.findViewById(R.id.artist_text);
            mDurationTv = itemView.findViewById(R.id.duration_text);
        }

        /**
         * Reads the song through the outer adapter's getItem, so position must lie inside the
         * list; the click listener captures that song, not the position.
         */
        public void bind(int position) {
            Song song = SongAdapter.this.getItem(position);
            mTitleTv.setText(song.title);
            // The selected state lets the title scroll as a marquee, without end, if the layout
            // sets one.
            mTitleTv.setSelected(true);
            mTitleTv.setMarqueeRepeatLimit(-1);
            mArtistTv.setText(song.artist.name);
            // Duration is in milliseconds: 185000 gives 3 and 5, shown as "3:05". Minutes are not
            // capped, so 3900000 shows "65:00".
            mDurationTv.setText(String.format("%d:%02d", (song.duration / 60 / 1000), (song.duration / 1000 % 60)));
            mPlayBtn.setOnClickListener(v -> {
                if (mContext instanceof MainActivity) {
                    ((MainActivity) mContext).playFile(song);
                }
            });
        }
    }

    public SongAdapter(Context context, ArrayList<Song> songs) {
        mContext = context;
        mSongs = songs;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies the layout params.
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.track_list_item_common, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(position);
    }

    public Song getItem(int position) {
        return mSongs.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list makes size() throw, which is caught so the adapter reports 0 rows.
        try {
            return mSongs.size();
        } catch (Exception e) {
            return 0;
        }
    }
}
