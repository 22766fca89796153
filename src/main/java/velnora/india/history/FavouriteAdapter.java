/*
 * List adapter that puts each string into its own fav_list_customlistdesign row and animates the
 * row as it appears.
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

public final class FavouriteAdapter extends ArrayAdapter<String>
{
 /**
  * The last position drawn; starting at -1 makes the first row, position 0, count as moving down
  * and slide up from the bottom.
  */
 private int lastPosition = -1;
 private final Activity activity;
 private final ArrayList<String> items;
	
	
	public FavouriteAdapter(Activity activity,ArrayList<String> items) 
	{
		super(activity, R.layout.second_fragment_listdisplay,items);
		this.activity = activity;
		this.items =items;
	}
	
	
	@Override
	public View getView(int position, View view,ViewGroup parent)
    {
		
		 LayoutInflater inflator = activity.getLayoutInflater();
		 // The view argument is not reused, so every call inflates a new row.
		 View lview = inflator.inflate(R.layout.fav_list_customlistdesign, null, true);
		 
		 TextView text = (TextView) lview.findViewById(R.id.textView2custom);
		 text.setText(items.get(position));
		 
		 // Direction follows scrolling: after position 4, showing 5 plays up_from_bottom, and then
		 // showing 3 plays down_from_top.
		 Animation animation = AnimationUtils.loadAnimation(getContext(), (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
		 lview.startAnimation(animation);
		 lastPosition = position;
		 return lview;  
	}
	
	
     
}
