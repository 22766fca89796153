/*
 * Renders the strings in its list as list_customlistdesign rows with a slide-in animation, keeping
 * only the last drawn position as state.
 */
package velnora.india.history;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class MainListAdapter extends ArrayAdapter<String>
{
	private int lastPosition = -1;
	private final Activity activity;
	private final ArrayList<String> items;
	
	public MainListAdapter(Activity activity, ArrayList<String> displayHeading) 
	{
		// Rows are not made from the layout given to the superclass, because getView inflates its
		// own and never calls ArrayAdapter's version.
		super(activity, R.layout.fragment_listdisplay, displayHeading);
		this.activity = activity;
		this.items =displayHeading;
	}
	
	
	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		
		 LayoutInflater inflator = activity.getLayoutInflater();
		 // Every call inflates a new row and ignores the convertView argument.
		 View lview = inflator.inflate(R.layout.list_customlistdesign, null, true);
		 
		 TextView txtTitle = (TextView) lview.findViewById(R.id.textView2custom);
		 txtTitle.setText(items.get(position));
		 
		 // Position 7 drawn after 6 slides up from the bottom; going back to 5 then slides down
		 // from the top.
		 Animation animation = AnimationUtils.loadAnimation(getContext(), (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
		 lview.startAnimation(animation);
		 lastPosition = position;
		 
		 return lview;  
	}
	
		
}
