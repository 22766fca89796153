/*
 * Shows one history entry per ViewPager page, taken from a list passed in by the launching intent,
 * with Previous, Next, Random, Copy, Share and Favourite buttons and a counter such as "5/20". The
 * page index plus the FAVOURITE OFFSET extra gives the row id in the history table, whose
 * favourite column the Favourite button reads and flips. A stored preference picks the ads: 0
 * gives a Facebook banner and interstitial, 1 an AdMob banner and interstitial, and other values
 * none. Page changes and Previous/Next taps all pass through one stored counter, which shows an
 * interstitial when it reaches adInterval and then resets.
 */
package velnora.india.history;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class StatusShow extends Activity implements View.OnClickListener
{
	
	ViewPager pager;  
	StatusPagerAdapter pagerAdapter;
	Button prevButton,nextButton,copyButton,randomButton,shareButton,favouriteButton;
	TextView counterText,headlineText;
	/**
	 * currentIndex is the pager page; currentId is favOffset plus that page, the history row id
	 * used in every favourite query.
	 */
	int currentId,currentIndex,favOffset;
	InterstitialAd googleInterstitial;
	com.facebook.ads.InterstitialAd facebookInterstitial;
	HistoryDatabase dbHelper;
	Context context = this;
	
	/**
	 * The counter climbs from 0 to this value, so with 7 the interstitial comes on the eighth
	 * counted step after a reset.
	 */
	int adInterval  = 7;
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		   requestWindowFeature(Window.FEATURE_NO_TITLE);
         
         Intent intent = getIntent();
         // getExtras() must not be null here, so the launching intent has to carry extras; a
         // missing FROM FAVOURITES reads as 0 and picks the normal layout.
         int fav = intent.getExtras().getInt("FROM FAVOURITES");
         if(fav == 0)
         {
        	 setContentView(R.layout.status_show);  
         }
         else
         {
        	 setContentView(R.layout.status_showfav);
        	 // The headline is stored, so it is the one read back into headlineText below, and it
        	 // stays for later launches until something overwrites it.
        	 AdTypeSelector.setHeadline(context, "Favourite History OF India");
         }
         
         // With no stored choice the value is 1, so AdMob is used by default.
         if(AdTypeSelector.getWhichAdvertise(context) == 0)
         {
        	 try
        	 {
				com.facebook.ads.AdView adView = new com.facebook.ads.AdView(StatusShow.this, AdIds.facebookBannerId.trim(),com.facebook.ads.AdSize.BANNER_HEIGHT_50);
				 final RelativeLayout layout = (RelativeLayout )findViewById(R.id.mainLayout);
				 layout.addView(adView);
				 // Set the adListener
				 adView.setAdListener(new com.facebook.ads.AdListener()
				 {
					@Override
					public void onError(Ad arg0, AdError arg1) 
					{
						
					}
					@Override
					public void onAdLoaded(Ad arg0) 
					{
						// The main layout is shown once the banner has loaded.
						layout.setVisibility(View.VISIBLE);						
					}
					@Override
					public void onAdClicked(Ad arg0) 
					{
						
					}
							});
							adView.loadAd();
        	 }
        	 catch(Exception e)
        	 {
        		 
        	 }
        	 
        	 // Preloads an interstitial so one may be ready when the counter next triggers.
        	 loadFacebookInterstitial();
        	
         }
         else if(AdTypeSelector.getWhichAdvertise(context) == 1)
         {
        	 
        	 
        	 try
        	 {
        		 AdView googleBanner = new AdView(StatusShow.this);
        		 googleBanner.setAdSize(AdSize.SMART_BANNER);
        		 googleBanner.setAdUnitId(AdIds.admobBannerUnitId);
        		 final RelativeLayout layout = (RelativeLayout )findViewById(R.id.mainLayout);
        		 layout.addView(googleBanner);
        		 AdRequest adRequest = new AdRequest.Builder().build();
        		 googleBanner.setAdListener(new AdListener()
        		 	{
        			 public void onAdLoaded() 
        			 {
        				 layout.setVisibility(View.VISIBLE);
        			 }
        		 	});
        		 googleBanner.loadAd(adRequest);
        	 }
        	 catch(Exception e)
        	 {
        		 
        	 }
        	 
        	 loadGoogleInterstitial();
        	 
         }
         
        
         
         counterText = (TextView) findViewById(R.id.counter);
         
 		prevButton = (Button) findViewById(R.id.prev);
 		copyButton = (Button) findViewById(R.id.copy);
 		nextButton = ( Button) findViewById(R.id.next);
 		randomButton = (Button) findViewById(R.id.button1);
 		favouriteButton = (Button) findViewById(R.id.favourite);
		shareButton = (Button) findViewById(R.id.btnshare);
 		
 		headlineText = (TextView) findViewById(R.id.headline2);
 		// A TextView must be selected for marquee scrolling to run when its layout asks for it.
 		headlineText.setSelected(true);
 		headlineText.setText(AdTypeSelector.getHeadline(context));
 		
 		// Copies the bundled database on first run, then replaces the static handle that every
 		// query in this class goes through; a copy failure is only printed.
 		dbHelper = new HistoryDatabase(this);
		try 
	    {
            dbHelper.checkAndCopyDatabase();
        } 
	    catch (IOException e1)
        {
          e1.printStackTrace();
        }
	   dbHelper.openDatabase();
	
		
		// WHOLELIST holds the page texts and HEADLINES one headline per page at the same index;
		// both must be present, and HEADLINES at least as long, or size() and get() below throw.
		wholeList = intent.getExtras().getStringArrayList("WHOLELIST");
 		headlines = intent.getExtras().getStringArrayList("HEADLINES");
		int msgPos = intent.getExtras().getInt("MSG POSITION");
 		favOffset = intent.getExtras().getInt("FAVOURITE OFFSET");
 		
 		pager = (ViewPager) findViewById(R.id.pager);
 		pagerAdapter = new StatusPagerAdapter(this,wholeList);
 		// true asks the pager to draw its pages in reverse order.
 		pager.setPageTransformer(true, new ZoomOutPageTransformer());
 		pager.setAdapter(pagerAdapter);
 		
 		// This runs before the page-change listener is attached, so the first jump does not go
 		// through the ad counter.
 		pager.setCurrentItem(msgPos);  

 		counterText.setText((msgPos + 1) + "/" + wholeList.size());
 		
 		// Example: favOffset 100 and msgPos 4 give row id 104 and the counter text 5/N.
 		currentId = favOffset + msgPos;

 		prevButton.setOnClickListener(this);
 		nextButton.setOnClickListener(StatusShow.this);
 		copyButton.setOnClickListener(this);
 		randomButton.setOnClickListener(this);
 		favouriteButton.setOnClickListener(this);
 		shareButton.setOnClickListener(this);

 		

 		currentIndex = msgPos;
 		
 		// Next is hidden on the last page and Previous on page 0; a single-item list hides both.
 		if(currentIndex >= wholeList.size()-1)
 		{
 			nextButton.setVisibility(View.INVISIBLE);
 		}
 		
 		if(currentIndex <= 0)
 		{
 			prevButton.setVisibility(View.INVISIBLE);
 		}
 		
 		// Counts rows with this id still marked favourite='0'. A count above 0 means not yet a
 		// favourite and shows the unfav image; a count of 0, which includes no row having this id,
 		// shows the fav image.
 		String cSQL1 = "SELECT * FROM history WHERE id='"+currentId+"' AND favourite='0'";
 		Cursor cr1 = dbHelper.database.rawQuery(cSQL1, null);
 		int notFavouriteRows = cr1.getCount();
 		cr1.close();
 		if(notFavouriteRows > 0)
 		{
 			favouriteButton.setBackgroundResource(R.drawable.unfav);
 		}
 		else
 		{
 			favouriteButton.setBackgroundResource(R.drawable.fav);
 		}
 		
 		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() 
 		{
 			
 			@Override
 			public void onPageSelected(int pos) 
 			{
 				
 				// Only equality is tested, so this relies on the stored count never passing
 				// adInterval: each call either adds one or resets on the match. With 7, seven
 				// steps take 0 to 7 and the eighth shows the ad and stores 0.
 				if(AdTypeSelector.getInterstitialCounter(context) == adInterval)
		   		  {
		   			   
		   		   if(AdTypeSelector.getWhichAdvertise(context) == 0)
		   		   {
		   			 // The ad is shown from the listener's onAdLoaded callback, not here;
		   			 // loadFacebookInterstitial then puts a newly created interstitial into the
		   			 // field.
		   			 setFacebookAdListener();
		   			 loadFacebookInterstitial();
		   		   }
		   		   else if(AdTypeSelector.getWhichAdvertise(context) == 1)
		   		   {
		   			  // Shows the AdMob ad only if it has loaded, then replaces it with a new one
		   			  // that starts loading.
		   			  showGoogleInterstitial();
		   			  loadGoogleInterstitial();
		   		   }
		   		   else if(AdTypeSelector.getWhichAdvertise(context) == 2)
		   		   {
		   			   
		   		   }
		   		   
		   		  	// Reached for every stored choice, including those that show nothing, so the
		   		  	// counter restarts either way.
		   		  	AdTypeSelector.setInterstitialCounter(context, 0);
		   		  					   		  					   		  		
		   		  }
		   		  else
		   		  {
		   			int counter = AdTypeSelector.getInterstitialCounter(context);
		   			counter++;
		   			  AdTypeSelector.setInterstitialCounter(context, counter);
		   		  }
 						
 				counterText.setText((pos + 1) + "/" + wholeList.size());
 				currentId = favOffset+pos;
 				headlineText.setText(headlines.get(pos));

 				currentIndex = pos;
 				
 				if(currentIndex >= wholeList.size()-1)
 				{
 					nextButton.setVisibility(View.INVISIBLE);
 				}
 				else
 				{
 					nextButton.setVisibility(View.VISIBLE);
 				}
 				// The headline for page 0 is set here as well, so it comes from the list's first
 				// entry.
 				if(currentIndex <= 0)
 				{
					pager.setCurrentItem(0);
					headlineText.setText(headlines.get(0));
 					prevButton.setVisibility(View.INVISIBLE);
 				}
 				else
 				{
 					prevButton.setVisibility(View.VISIBLE);
 				}
 				// The same favourite check as in onCreate, run for the new currentId so the button
 				// image follows the page.
 				String cSQL = "SELECT * FROM history WHERE id='"+currentId+"' AND favourite='0'";
 				Cursor cr = dbHelper.database.rawQuery(cSQL, null);
 				int notFavouriteRows = cr.getCount();
 				cr.close();
 				if(notFavouriteRows > 0)
 				{
 					favouriteButton.setBackgroundResource(R.drawable.unfav);
 				}
 				else
 				{
 					favouriteButton.setBackgroundResource(R.drawable.fav);
 				}
 			  		
 			}
 			});
 		}  
 	
 		
 	
 	

	

 	/** The whole list of messages that are passed into this activity */
 	private ArrayList<String> wholeList = new ArrayList<String>();
 	/**
 	 * One headline per page, indexed like wholeList; onCreate replaces these empty starting lists
 	 * with the ones from the intent extras.
 	 */
 	private ArrayList<String> headlines = new ArrayList<String>();
	
 	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.actionbar_button, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
	    boolean result;
		switch (item.getItemId()) 
	    {
	        // The home button in the action bar closes the activity.
	        case android.R.id.home:
	        	finish();
	            result = true;
	        break;
	        default:
	            result = super.onOptionsItemSelected(item);
	    }
	    return result;
	}

	public void onClick(View v) 
	{
		
		if(v == nextButton)
		{
			// Counted here and again in onPageSelected, because setCurrentItem below fires that
			// listener when the page changes, so one Next tap can advance the counter twice.
			if(AdTypeSelector.getInterstitialCounter(context) == adInterval)
	   		  {
	   			   
	   		   if(AdTypeSelector.getWhichAdvertise(context) == 0)
	   		   {
	   			 setFacebookAdListener();
	   			 loadFacebookInterstitial();
	   		   }
	   		   else if(AdTypeSelector.getWhichAdvertise(context) == 1)
	   		   {
	   			  showGoogleInterstitial();
	   			  loadGoogleInterstitial();
	   		   }
	   		   else if(AdTypeSelector.getWhichAdvertise(context) == 2)
	   		   {
	   			   
	   		   }
	   		   
	   		  	AdTypeSelector.setInterstitialCounter(context, 0);
	   		  					   		  					   		  		
	   		  }
	   		  else
	   		  {
	   			int counter = AdTypeSelector.getInterstitialCounter(context);
	   			counter++;
	   			  AdTypeSelector.setInterstitialCounter(context, counter);
	   		  }
			
			
			prevButton.setVisibility(View.VISIBLE);
			// Already on the last page: stay there, refresh its headline and hide Next instead of
			// stepping past the end.
			if(currentIndex >= wholeList.size()-1)
			{
				
				pager.setCurrentItem(wholeList.size()-1);
				headlineText.setText(headlines.get(wholeList.size()-1));
				nextButton.setVisibility(View.INVISIBLE);
			}
			else
			{
			// Example: at index 3 of 5 items, currentIndex becomes 4, the last index, so Next is
			// hidden below.
			currentIndex ++;
			
			headlineText.setText(headlines.get(currentIndex));
			pager.setCurrentItem(currentIndex);
			if(currentIndex >= wholeList.size()-1)
			{
				nextButton.setVisibility(View.INVISIBLE);
			}
			}
		}
		
		if(v == prevButton)
		{
			if(AdTypeSelector.getInterstitialCounter(context) == adInterval)
	   		  {
	   			   
	   		   if(AdTypeSelector.getWhichAdvertise(context) == 0)
	   		   {
	   			 setFacebookAdListener();
	   			 loadFacebookInterstitial();
	   		   }
	   		   else if(AdTypeSelector.getWhichAdvertise(context) == 1)
	   		   {
	   			  showGoogleInterstitial();
	   			  loadGoogleInterstitial();
	   		   }
	   		   else if(AdTypeSelector.getWhichAdvertise(context) == 2)
	   		   {
	   			   
	   		   }
	   		   
	   		  	AdTypeSelector.setInterstitialCounter(context, 0);
	   		  					   		  					   		  		
	   		  }
	   		  else
	   		  {
	   			int counter = AdTypeSelector.getInterstitialCounter(context);
	   			counter++;
	   			  AdTypeSelector.setInterstitialCounter(context, counter);
	   		  }
			
			
			nextButton.setVisibility(View.VISIBLE);
			// Mirrors Next: on page 0, stay and hide Previous; otherwise step back one page and
			// hide Previous on reaching 0.
			if(currentIndex <= 0)
			{
				
				pager.setCurrentItem(0);
				headlineText.setText(headlines.get(0));
				prevButton.setVisibility(View.INVISIBLE);
			}
			else
			{
				currentIndex--;
				
				headlineText.setText(headlines.get(currentIndex));
				pager.setCurrentItem(currentIndex);
				if(currentIndex <= 0)
				{
					prevButton.setVisibility(View.INVISIBLE);
				}
			}
		}
		
		
		
		
		if (v == copyButton) 
	    {
			
			 // Copies the text of the page the pager shows as plain text, using the
			 // android.content ClipboardManager.
			 ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);			
			 clipboard.setText(wholeList.get(pager.getCurrentItem()).trim());
			 Toast.makeText(StatusShow.this, "text_copied",Toast.LENGTH_SHORT).show();
			 
		}
		
		if(v == favouriteButton)
		{
			
			// The toggle reads the current state from the database, not from the button image. The
			// extra favourite condition in each UPDATE means no row changes when none has
			// currentId.
			String cSQL = "SELECT * FROM history WHERE id='"+currentId+"' AND favourite='0'";
			Cursor cr = dbHelper.database.rawQuery(cSQL, null);
			int notFavouriteRows = cr.getCount();
			cr.close();
			if(notFavouriteRows > 0)
			{
				favouriteButton.setBackgroundResource(R.drawable.fav);
				String insertSQL = "UPDATE history SET favourite='1' WHERE id='"+currentId+"' AND favourite='0'";
				dbHelper.database.execSQL(insertSQL);
				
				Toast.makeText(StatusShow.this, "Added to favourite",Toast.LENGTH_SHORT).show();
			}
			else
			{
				favouriteButton.setBackgroundResource(R.drawable.unfav);
				String insertSQL = "UPDATE history SET favourite='0' WHERE id='"+currentId+"' AND favourite='1'";
				dbHelper.database.execSQL(insertSQL);
				
				Toast.makeText(StatusShow.this, "Removed from favourite",Toast.LENGTH_SHORT).show();
			}
		}
		
		if(v == randomButton)
		{
			
			// Picks an index from 0 to size-1; with 20 items, nextInt(20) gives 0 to 19. An empty
			// list makes nextInt(0) throw. currentIndex and the buttons are updated by
			// onPageSelected only if the page actually changes.
			int min = 0;
			int max = wholeList.size() - 1;
			Random r = new Random();
		    int randomIndex = r.nextInt(max - min + 1) + min;
		    pager.setCurrentItem(randomIndex);
		    
		}
		
		if(v == shareButton)
		{
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			
			// The shared text is the current page's message, the wwww string resource and the
			// store page address built from the package name, separated by blank lines.
			String textMessage = "\n" + wholeList.get(pager.getCurrentItem())+"\n\n"+context.getResources().getString(R.string.wwww)+"\n\nhttps://play.google.com/store/apps/details?id="+getPackageName();
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,textMessage );
			startActivity(Intent.createChooser(sharingIntent, "Choose One"));
		}
		

	}
		
	@Override
	public void onBackPressed()
	{
		// For Facebook this only attaches the listener, so the ad is shown from its onAdLoaded
		// callback. For AdMob an ad that has already loaded is shown. Either way
		// super.onBackPressed then runs.
		if(AdTypeSelector.getWhichAdvertise(context) == 0)
		 {
 	      setFacebookAdListener();
		 }
		 else if(AdTypeSelector.getWhichAdvertise(context) == 1)
		 {
			 showGoogleInterstitial();
		 }
		 else if(AdTypeSelector.getWhichAdvertise(context) == 2)
		 {
			 
		 }
		
		
		super.onBackPressed();
	}
	

	@Override 
	protected void onPause()
	{
	  super.onPause(); 
		
			
		
	}

	@Override
	protected void onResume() 
	{
	    super.onResume();
		  
			
		   

	}
	
	
		
	@Override
	protected void onRestart()
	{
	  super.onRestart();
	}
	
	
	
	
	
	// Google Interstitial
	private void showGoogleInterstitial()
	{
		 // The catch also absorbs googleInterstitial being null if loadGoogleInterstitial has not
		 // run.
		 try
		  {
		   // only shown once it has finished loading
	       if(googleInterstitial.isLoaded())
	       {
	    	   googleInterstitial.show();
	       }
		  }
		  catch(Exception e)
		  {
			  
		  }
	}
	
	/**
	 * Each call puts a new AdMob interstitial into the field and starts its load; the listener is
	 * attached after loadAd and its callbacks do nothing.
	 */
	private void loadGoogleInterstitial()
	{
		 try
		  {
		        googleInterstitial = new InterstitialAd(StatusShow.this);
		        googleInterstitial.setAdUnitId(AdIds.admobInterstitialUnitId);
		        AdRequest adRequest = new AdRequest.Builder().build();
		        googleInterstitial.loadAd(adRequest);
		        googleInterstitial.setAdListener(new AdListener ()
		        {
		            public void onAdLoaded()
		            {
		            	
		            }
		            public void onAdFailedToLoad(int errorCode)
		            {
		 
		            }
		        });
		  }
		  catch(Exception e)
		  {
			  
		  }
	}
	
	
	/**
	 * onAdLoaded calls show() through the facebookInterstitial field as it stands when the
	 * callback runs; the other callbacks do nothing, and a null field is absorbed by the catch.
	 */
	private void setFacebookAdListener()
	{
		try
		{
			facebookInterstitial.setAdListener(new InterstitialAdListener() 
			   {
				@Override
				public void onAdLoaded(Ad arg0) 
				{
					facebookInterstitial.show();
				}
				@Override
				public void onAdClicked(Ad arg0)
				{
					
					
				}
				@Override
				public void onInterstitialDisplayed(Ad arg0)
				{
					
				}
				@Override
				public void onInterstitialDismissed(Ad arg0)
				{
					
				}
				@Override
				public void onError(Ad arg0, AdError arg1)
				{
					
				}
			});
		}
		catch(Exception e)
		{
			
		}
	}

	/**
	 * Replaces the field with a new interstitial for the configured placement id, trimmed, and
	 * starts its load; it has no listener until setFacebookAdListener runs.
	 */
	private void loadFacebookInterstitial()
	{
		try
		{
			facebookInterstitial = new com.facebook.ads.InterstitialAd(StatusShow.this, AdIds.facebookInterstitialId.trim());
	        facebookInterstitial.loadAd();
		}
		 catch(Exception e)
		 {
			 
		 }	
	}
	
	
	
}
