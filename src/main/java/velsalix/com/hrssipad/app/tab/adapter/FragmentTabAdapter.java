/*
 * Gives a FragmentPagerAdapter a list of fragments and a parallel array of tab titles, both kept
 * as passed in. The page count follows the fragment list, and each title is looked up at the same
 * position as its fragment.
 */
package velsalix.com.hrssipad.app.tab.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    private String[] pageTitles;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, String[] pageTitles) {
        super(fm);
        this.fragments = fragments;
        this.pageTitles = pageTitles;
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end of the title array, or a null array, gives an empty title. For
        // example, with 3 fragments and 2 titles, position 2 gets "".
        try {
            return pageTitles[position];
        }
        catch (Exception e) {
        }
        return "";
    }
}
