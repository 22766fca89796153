/*
 * Fills a list with seven fixed period headings and, on a tap, opens SubStatusShowlist for that
 * period. Before building the list it copies the bundled history database if needed and opens the
 * static handle kept in HistoryDatabase, which later screens query.
 */
package velnora.india.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class AllHistoryFragment extends android.support.v4.app.Fragment
{
	 
	 ListView listView;
	 HistoryDatabase dbHelper;
	 TextView noDataFound;
	  @Override
	  public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	  {	 
		  View view = inflater.inflate(R.layout.fragment_listdisplay, container,false);
			   
		  listView = (ListView) view.findViewById(R.id.listView1);
		 
		  noDataFound = (TextView) view.findViewById(R.id.goooo);
		  // The no-data text stays hidden because the list is built from fixed headings and is
		  // never empty.
		  noDataFound.setVisibility(View.GONE);
		  
		  String headings[] = { "ईसा पूर्व (B.C.)","ईसवी (A.D.)", "1000 – 1499  साल तक" ,"1500 – 1650 साल तक", "1651 – 1799 साल तक","1800 – 1900 साल तक", "1900 से भारत की स्वतंत्रतता तक"};
		  
  	  
		  dbHelper = new HistoryDatabase(getActivity());
		  
			try 
			{
	           // A copy failure is only printed, and the open below is still attempted.
	           dbHelper.checkAndCopyDatabase();
	         } 
			catch (IOException e) 
			{
	           e.printStackTrace();
	         }
		   dbHelper.openDatabase();
		
		   
		  final ArrayList<String> dateItems = new ArrayList<String>(Arrays.asList(headings));
		  	    	
		   //pass results to Main listadpter
		   final  MainListAdapter adapter = new MainListAdapter(getActivity(),dateItems);
		    
		    listView.setAdapter(adapter);
		    
		
		    listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		    {
		    	public void onItemClick(AdapterView<?> adapterView, View view, int position, long long_id) 
		    	{
		    		Intent mIntent = new Intent(getActivity(),SubStatusShowlist.class);
	    	        // trim removes surrounding spaces from the heading before it is sent as the
	    	        // Heading extra.
	    	        String dateString = dateItems.get(position).trim();
			    	  // The period number sent is one-based: tapping the third heading, at
			    	  // position 2, sends 3.
			    	  mIntent.putExtra("MSG POSITION", position + 1);
			        
			    	  mIntent.putExtra("Heading", dateString);
			    	
			    	startActivity(mIntent);
				}
			});

			
		    
		    
		
		    
		      
		    
		    
		    return view;
		    
		    
		    
	  }  
	
	  
	
	  

	  
}
