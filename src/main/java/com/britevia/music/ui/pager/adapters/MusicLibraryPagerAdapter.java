/*
 * Supplies ViewPager2 with library pages. createFragment builds a MusicLibraryPage for each
 * position, passing on the host activity and, when given, a parent fragment. It puts the position
 * and a tag into the page's arguments: 0 songs, 1 artists, 2 albums, 3 genres, 4 years. Each page
 * built is also recorded by position so getFragment can return it later. The page count is fixed
 * when the adapter is constructed.
 */
package com.britevia.music.ui.pager.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.britevia.music.ui.pager.fragments.MusicLibraryPage;

import java.util.ArrayList;

public class MusicLibraryPagerAdapter extends FragmentStateAdapter {
    /**
     * Fixed page count returned by getItemCount, so ViewPager2 asks createFragment only for
     * positions 0 to mCount-1.
     */
    int mCount;
    Context mContext;
    Fragment mParentFragment;
    ArrayList<Fragment> mFragments;

    public MusicLibraryPagerAdapter(@NonNull FragmentActivity fragmentActivity, int count) {
        super(fragmentActivity);
        mContext = fragmentActivity;
        mCount = count;
        mFragments = new ArrayList<>();
    }

    public MusicLibraryPagerAdapter(@NonNull FragmentActivity fragmentActivity, Fragment parentFragment, int count) {
        super(fragmentActivity);
        mContext = fragmentActivity;
        mParentFragment = parentFragment;
        mCount = count;
        mFragments = new ArrayList<>();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        MusicLibraryPage musicLibraryPage;
        // With a parent fragment, the page can later write the library summary into that
        // fragment's toolbar.
        if (mParentFragment != null) {
            musicLibraryPage = new MusicLibraryPage(mContext, mParentFragment);
        } else musicLibraryPage = new MusicLibraryPage(mContext);
        Bundle bundle = new Bundle();
        bundle.putInt("pagerPosition", position);
        // Positions past 4 get no pageTag, so their page reads a null tag.
        switch (position) {
            case 0 -> bundle.putString("pageTag", "songs");
            case 1 -> bundle.putString("pageTag", "artists");
            case 2 -> bundle.putString("pageTag", "albums");
            case 3 -> bundle.putString("pageTag", "genres");
            case 4 -> bundle.putString("pageTag", "years");
        }
        musicLibraryPage.setArguments(bundle);
        // Stores at the page's own position, replacing a page created there before, so
        // getFragment(n) is the page created last for n.
        while (mFragments.size() <= position)
            mFragments.add(null);
        mFragments.set(position, musicLibraryPage);
        return musicLibraryPage;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    public Fragment getFragment(int position) {
        // Throws past the last position created so far; a position skipped so far gives null.
        return mFragments.get(position);
    }
}
