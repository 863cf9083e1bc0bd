package app.media;

import app.pager.BasePagerAdapter;

/**
 * Page count is fixed at construction. kind is stored but has no effect on the count.
 */
public class FragmentTabAdapter extends BasePagerAdapter {

    public final int kind;
    public final int count;

    public FragmentTabAdapter(androidx.fragment.app.d_2 fm, int count, int kind) {
        super(fm);
        this.kind = kind;
        this.count = count;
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
