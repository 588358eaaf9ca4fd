/*
 * Fragment that carries one caller-set string tag, stored and returned exactly as given.
 */
package com.britevia.music.ui.fragments.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    private String mTag;

    public void setPublicTag(String tag) {
        mTag = tag;
    }

    public String getPublicTag() {
        return mTag;
    }
}
