/*
 * Supplies the history pager's pages: index 0 is a new AllHistoryFragment and index 1 a new
 * FavouriteListFragment.
 */
package velnora.india.history;

public final class HistoryPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    public HistoryPagerAdapter(android.support.v4.app.FragmentManager fm) {
        super(fm);
    }

    @Override
    public final android.support.v4.app.Fragment getItem(int i) {
        android.support.v4.app.Fragment fragment = null;
        switch (i) {
            case 0:
                fragment=new AllHistoryFragment();
                break;
            case 1:
                // Any other index leaves fragment null, and getCount of 2 keeps the pager's
                // requests to 0 and 1.
                fragment=new FavouriteListFragment();
        }

        return fragment;
    }

    @Override
    public final int getCount() {
        return 2;
    }
}
