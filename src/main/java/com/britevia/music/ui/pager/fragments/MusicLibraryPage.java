/*
 * Shows one tab of the music library as a vertical list. MusicLibraryPagerAdapter builds each page
 * with the host context, an optional parent fragment and arguments naming its position and tag.
 * onCreate reads those arguments before onCreateView inflates the list and, when the host is
 * MainActivity and file access is granted, calls setAdapter. setAdapter loads the songs through
 * SongLoader, hands the songs tab's list to MainActivity, and writes a song-count and
 * total-duration subtitle into a parent MusicLibraryFragment's toolbar. It then attaches a
 * SongAdapter on the songs tab.
 */
package com.britevia.music.ui.pager.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.britevia.music.R;
import com.britevia.music.loaders.SongLoader;
import com.britevia.music.ui.activities.MainActivity;
import com.britevia.music.ui.fragments.MusicLibraryFragment;
import com.britevia.music.ui.list.adapters.SongAdapter;
import com.britevia.music.ui.list.items.Song;
import com.britevia.music.utils.PermissionsCheck;

import java.util.ArrayList;
import java.util.Objects;

public class MusicLibraryPage extends Fragment {
    private int mPagerPosition;
    private String mPageTag;
    private Context mParent;
    private Fragment mParentFragment;
    private LinearLayout mLayout;
    RecyclerView mRecyclerView;
    /**
     * Built when the page object is constructed, so construction must happen on a thread with a
     * Looper, or requireNonNull throws.
     */
    public Handler mHandler = new Handler(Objects.requireNonNull(Looper.myLooper()));
    private ArrayList<Song> mSongs;

    public MusicLibraryPage() {
    }

    public MusicLibraryPage(@NonNull Context parent) {
        mParent = parent;
    }

    public MusicLibraryPage(@NonNull Context parent, Fragment parentFragment) {
        mParent = parent;
        mParentFragment = parentFragment;
    }

    /**
     * Sets only pagerPosition, so onCreate reads a null pageTag, and the page has no host context.
     */
    public static MusicLibraryPage createPageInstance(int position) {
        MusicLibraryPage page = new MusicLibraryPage();
        Bundle bundle = new Bundle();
        bundle.putInt("pagerPosition", position);
        page.setArguments(bundle);
        return page;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPagerPosition = getArguments().getInt("pagerPosition");
            mPageTag = getArguments().getString("pageTag");
        } else {
            // Without arguments the page uses position -1 and a tag that matches no page.
            mPagerPosition = -1;
            mPageTag = "emptyTag";
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("RecyclerFragment", "onCreateView");
        mLayout = (LinearLayout) inflater.inflate(R.layout.template_list, container, false);
        mRecyclerView = mLayout.findViewById(R.id.content_rv);
        // A page built without a context, as by the no-arg constructor, or one without file access
        // keeps an empty list.
        if (mParent instanceof MainActivity) {
            if (PermissionsCheck.checkFileAccessPermission((MainActivity) mParent))
                setAdapter();
        }
        return mLayout;
    }

    private void setAdapter() {
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(RecyclerView.VERTICAL);
        getRecyclerView().setLayoutManager(lm);
        // Loads from the page's attached context each time the view is created.
        mSongs = SongLoader.load(requireContext());
        // MainActivity holds the songs page's list, whose songs the rows' play buttons hold.
        if (mParent instanceof MainActivity && "songs".equals(mPageTag)) {
            ((MainActivity) mParent).loadAllSongsList(mSongs);
        }
        if (mParentFragment != null) {
            if (mParentFragment instanceof MusicLibraryFragment) {
                // Needs the parent fragment's view to exist and to hold collapsing_toolbar;
                // requireView throws otherwise.
                SubtitleCollapsingToolbarLayout collapsingToolbarLayout = mParentFragment.requireView().findViewById(R.id.collapsing_toolbar);
                long totalDuration = 0;
                for (int i = 0; i < mSongs.size(); i++) {
                    totalDuration += mSongs.get(i).duration;
                }
                // Breaks the total into calendar parts. For example, 90061000 ms is 25 h, which
                // gives 1 day, 1 h, 1 min and 1 s.
                long totalDurationInDays = ((totalDuration / 60 / 60 / 1000) / 24) % 365;
                long totalDurationInHr = (totalDuration / 60 / 60 / 1000) % 24;
                long totalDurationInMin = (totalDuration / 60 / 1000) % 60;
                long totalDurationInSec = (totalDuration / 1000) % 60;
                // Picks the coarsest nonzero unit. The days form drops seconds, while the hours
                // and minutes forms include them. mSongs.size() both selects the plural form and
                // fills the first placeholder.
                if (totalDurationInDays > 0) {
                    collapsingToolbarLayout.setSubtitle(getResources().getQuantityString(R.plurals.library_stats_subtitle_dd_hh_mm, mSongs.size(), mSongs.size(), totalDurationInDays, totalDurationInHr, totalDurationInMin));
                } else if (totalDurationInHr > 0) {
                    collapsingToolbarLayout.setSubtitle(getResources().getQuantityString(R.plurals.library_stats_subtitle_hh_mm_ss, mSongs.size(), mSongs.size(), totalDurationInHr, totalDurationInMin, totalDurationInSec));
                } else {
                    collapsingToolbarLayout.setSubtitle(getResources().getQuantityString(R.plurals.library_stats_subtitle_mm_ss, mSongs.size(), mSongs.size(), totalDurationInMin, totalDurationInSec));
                }
            }
        }
        // Only the songs tag gets an adapter; the other tabs get the layout manager and the loaded
        // songs but show no rows.
        switch (mPageTag) {
            case "songs":
                SongAdapter songsAdapter = new SongAdapter(mParent, mSongs);
                getRecyclerView().setAdapter(songsAdapter);
                break;
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }
}
