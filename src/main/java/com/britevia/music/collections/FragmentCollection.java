/*
 * Keeps an ordered list of fragments together with a context and finds them by position, by simple
 * class name or by tag. Adding allows duplicates, and each lookup scans from the front and returns
 * the first match.
 */
package com.britevia.music.collections;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FragmentCollection {
    private final Context mContext;
    private final ArrayList<Fragment> mFragments;

    public FragmentCollection(Context context) {
        mContext = context;
        mFragments = new ArrayList<>();
    }

    public void addFragment(Fragment fragment){
        mFragments.add(fragment);
    }

    public void removeFragment(Fragment fragment){
        // Removes only the first equal entry, and does nothing if the fragment is absent.
        mFragments.remove(fragment);
    }

    public void removeFragmentByIndex(int index){
        // Later fragments shift down one place, so indices saved earlier may now point at a
        // different fragment.
        mFragments.remove(index);
    }

    /**
     * Gives the first fragment with the matching simple name, else throws.
     */
    public Fragment getFragmentByClassName(String fragmentName){
        Fragment fragment = null;
        for(int i = 0; i < mFragments.size(); i++){
            fragment = mFragments.get(i);
            if(fragment != null){
                if(fragment.getClass().getSimpleName().equals(fragmentName)){
                    break;
                }
            }
            // Reached only when there is no match, so the loop ends with null. For the list [A, B]
            // and the name "C", the loop leaves null and the method throws.
            fragment = null;
        }
        if(fragment != null) {
            return fragment;
        } else {
            throw new RuntimeException("This fragment with the specified class name is not initialized or could not be found.");
        }
    }

    public Fragment getFragmentByIndex(int fragmentIndex){
        // A null slot throws here, and an index outside the list throws IndexOutOfBoundsException
        // from get.
        if(mFragments.get(fragmentIndex) != null) {
            return mFragments.get(fragmentIndex);
        } else {
            throw new NullPointerException("This fragment must not be null");
        }
    }

    /**
     * Lookup works like the class-name lookup: with no tag match, it throws.
     * Fragments without a tag are skipped.
     */
    public Fragment getFragmentByTag(String fragmentTag) {
        Fragment fragment = null;
        for (int i = 0; i < mFragments.size(); i++) {
            fragment = mFragments.get(i);
            if (fragment != null) {
                if (fragment.getTag() != null) {
                    if (fragment.getTag().equals(fragmentTag)) {
                        break;
                    }
                }
            }
            // Clears each non-match, so a miss on the last entry is not returned.
            fragment = null;
        }
        if(fragment != null) {
            return fragment;
        } else {
            throw new RuntimeException("This fragment with the specified tag is not initialized or could not be found.");
        }
    }

    public Context getContext(){
        return mContext;
    }

}
