package app.media;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.status.SavedFilesFragment;

/**
 * Page count is fixed at construction. kind is stored but has no effect on the count.
 * It picks the pages: 0 the picked-folder tabs and the saved files, 1 the statuses folder tabs.
 * A page left two away is dropped and made anew on return, so it lists its folder afresh.
 */
public class FragmentTabAdapter extends FragmentStatePagerAdapter {

    public final int kind;
    public final int count;

    public FragmentTabAdapter(FragmentManager fm, int count, int kind) {
        super(fm);
        this.kind = kind;
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        if (kind == 0) {
            switch (position) {
                case 0:
                    return new app.status.ImageFragment();
                case 1:
                    return new app.status.VideoFragment();
                default:
                    return new SavedFilesFragment();
            }
        }
        return position == 0 ? new app.media.status.ImageFragment() : new app.media.status.VideoFragment();
    }

    @Override
    public int getCount() {
        // every kind reports the same page count
        switch (kind){
            case 0:
                return count;
            default:
                return count;
        }
    }
}
