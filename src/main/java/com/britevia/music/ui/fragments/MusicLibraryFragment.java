/*
 * Builds the library screen inside the fragment's view. It inflates the layout and tints the
 * collapsing toolbar's status bar scrim from the theme. It then sets up a five-page ViewPager2
 * whose tabs a TabLayoutMediator names, in order: Songs, Artists, Albums, Genres, Years. As a
 * MenuProvider it inflates the app bar menu and opens SettingsActivity when the settings item is
 * picked. Tabs, pager and menu are all created in onCreateView, so they live with the view rather
 * than the fragment.
 */
package com.britevia.music.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.britevia.music.R;
import com.britevia.music.ui.activities.SettingsActivity;
import com.britevia.music.ui.pager.adapters.MusicLibraryPagerAdapter;
import com.britevia.music.ui.pager.fragments.MusicLibraryPage;

// MusicLibraryFragment displays the music library split into
// songs, artists, albums, genres and years tabs
public class MusicLibraryFragment extends Fragment implements MenuProvider {
    private TabLayout.Tab mSongsTab;
    private TabLayout.Tab mArtistsTab;
    private TabLayout.Tab mAlbumsTab;
    private TabLayout.Tab mGenresTab;
    private TabLayout.Tab mYearsTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void createAppBarMenu(View view) {
        // Because the provider is tied to the view lifecycle owner at RESUMED, the menu is added
        // when the view resumes and removed when it drops below that state. The toolbar's own item
        // clicks are sent to onMenuItemSelected as well.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        MaterialToolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setOnMenuItemClickListener(this::onMenuItemSelected);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_library, container, false);

        SubtitleCollapsingToolbarLayout collapsingToolbarLayout =
                view.findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setStatusBarScrimColor(
                MaterialColors.getColor(view, androidx.appcompat.R.attr.colorPrimaryDark));

        prepareTabs(view);
        prepareViewPager(view);

        // Create menu options in the app bar
        createAppBarMenu(view);

        return view;
    }

    private void prepareTabs(View view) {
        // Returns without adding tabs when there is no view or the layout has no tabs view.
        if ((view == null) || (view.findViewById(R.id.tabs) == null))
            return;

        final TabLayout tabs = view.findViewById(R.id.tabs);

        // Initialize tabs - only the Songs tab is pre-initialized

        mSongsTab = tabs.newTab();
        mSongsTab.setText(getResources().getString(R.string.library_songs_tab));

        tabs.addTab(mSongsTab);
    }

    private void prepareViewPager(View view) {
        if (view == null)
            return;

        final TabLayout tabs = view.findViewById(R.id.tabs);
        final ViewPager2 pager = view.findViewById(R.id.pager);

        final MusicLibraryPagerAdapter pagerAdapter =
                new MusicLibraryPagerAdapter(getActivity(), this, 5);
        pagerAdapter.createFragment(0);

        // Keeps one page on each side of the current one alive. With saving disabled, the pager
        // does not restore its page state after recreation.
        pager.setOffscreenPageLimit(1);
        pager.setSaveEnabled(false);
        pager.setAdapter(pagerAdapter);

        if (getActivity() != null) {
            // FragmentStateAdapter tags each page fragment with "f" followed by its item id, so
            // this tag names the first page.
            String fragmentTag = "f" + 0;
            MusicLibraryPage page = (MusicLibraryPage) getChildFragmentManager()
                    .findFragmentByTag(fragmentTag);
        }

        // Create tab names
        final TabLayoutMediator mediator =
                new TabLayoutMediator(tabs, pager,
                        (tab, position) -> {
                            // Positions match the five pages given to the adapter; a position
                            // outside 0 to 4 would leave its tab without text.
                            switch (position) {
                                case 0 -> tab.setText(getResources().getString(R.string.library_songs_tab));
                                case 1 -> tab.setText(getResources().getString(R.string.library_artists_tab));
                                case 2 -> tab.setText(getResources().getString(R.string.library_albums_tab));
                                case 3 -> tab.setText(getResources().getString(R.string.library_genres_tab));
                                case 4 -> tab.setText(getResources().getString(R.string.library_years_tab));
                            }
                        }
                );

        // attach clears the TabLayout and rebuilds one tab per adapter page, so the Songs tab from
        // prepareTabs is replaced by the tab for position 0.
        mediator.attach();
    }

    public MaterialToolbar getToolbar() {
        // Returns null before onCreateView returns and after the view is destroyed.
        if (getView() != null)
            return getView().findViewById(R.id.toolbar);
        else
            return null;
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.ab_main, menu);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_settings_item) {
            Intent intent = new Intent(getContext(), SettingsActivity.class);
            startActivity(intent);
        }

        // Returning false reports the item as not consumed, even after SettingsActivity has been
        // started.
        return false;
    }
}
