/*
 * Turns each string in its list into a second_list_customlistdesign row and animates it, with the
 * direction found by comparing the position against the previously drawn one.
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

public final class SecondListAdapter extends ArrayAdapter<String>
{
	/**
	 * Holds -1 before any row is drawn, so position 0 counts as moving forward.
	 */
	private int lastPosition = -1;
	private final Activity activity;
	private final ArrayList<String> items;
	
	public SecondListAdapter(Activity activity, ArrayList<String> displayMatter) 
	{
		super(activity, R.layout.ssecond_fragment_listdisplay, displayMatter);
		this.activity = activity;
		this.items =displayMatter;
	}
	
	
	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		
		 LayoutInflater inflator = activity.getLayoutInflater();
		 // No view recycling: the view argument is unused, and each call inflates a row.
		 View lview = inflator.inflate(R.layout.second_list_customlistdesign, null, true);
		 
		 TextView txtTitle = (TextView) lview.findViewById(R.id.textView2custom);
		 txtTitle.setText(items.get(position));
		  
		 // Example: rows 0, 1 and 2 slide up in turn; a later redraw of row 1 slides down from the
		 // top.
		 Animation animation = AnimationUtils.loadAnimation(getContext(), (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
		 lview.startAnimation(animation);
		 lastPosition = position;
		 return lview;  
	}
	  
	 
	
}
