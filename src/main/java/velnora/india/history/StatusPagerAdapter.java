/*
 * Shows a list of strings as swipeable pages, inflating one layout per page and putting the string
 * at that position into its text view.
 */
package velnora.india.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public final class StatusPagerAdapter extends android.support.v4.view.PagerAdapter {
    Context context;
    LayoutInflater inflater;
    private final ArrayList<String> items;
    public StatusPagerAdapter(Context context, ArrayList<String> list) {
        this.context=context;
        this.items=list;
    }
    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check matches a
        // page to its key.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.adpater_status_show, container,
                false);
        TextView textView = (TextView) itemView.findViewById(R.id.engstatus);
        textView.setText(items.get(position));
        container.addView(itemView);
        return itemView;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the inflated layout's root to be a RelativeLayout, or a
        // ClassCastException is thrown.
        container.removeView((RelativeLayout) object);
    }
}
