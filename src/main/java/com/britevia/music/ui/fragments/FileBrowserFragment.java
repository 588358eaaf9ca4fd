package com.britevia.music.ui.fragments;

import androidx.fragment.app.Fragment;

// FileBrowserFragment is created with the main fragments; nothing shows it yet.
public class FileBrowserFragment extends Fragment {
}
