/*
 * Shows an exit screen with a native ad, a grid of four other apps, and buttons to quit, rate this
 * app, or dismiss with an interstitial. onCreate requests the native ad and reveals its container
 * only once the ad loads. It fills the grid through ItemAdapter and wires each button. The three
 * arrays imageResIds, titles and packageNames share indices, so grid cell n takes its picture,
 * label and store target from index n of each. Grid taps and the rate button confirm in a dialog
 * before opening a store page, while the imageView3 button starts an interstitial chosen by the
 * stored ad type and then finishes this activity.
 */
package velnora.india.history;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdRequest;

public class Exit_Activity extends Activity {
	
	   /**
	    * Picture for each grid cell, read by inflateItem at the same position as titles, so it
	    * must be at least as long as titles.
	    */
	   private int [] imageResIds = {R.drawable.marathi,R.drawable.app3,R.drawable.app1,R.drawable.app9};
	   /**
	    * Passed to the adapter, so its length (four here) sets how many cells the grid shows.
	    */
	   private String[] titles = {"Marathi Jokes And Status","Hindi jokes Latest","Hindi Shayri","Best Status 2017"};
	   /**
	    * Store package for each cell, read by the grid dialog's Yes handler at the tapped
	    * position, so its order must match titles.
	    */
	   private String[] packageNames = {"marathi.jokes.vinod","offline.hindi.jokes.chutkule","best.hindi.status","best.status.quotes.whatsapp"};
	   /**
	    * Field initializers run when the instance is built, so this already refers to the activity
	    * when the click handlers read the ad type.
	    */
	   Context context=this;
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // The no-title feature must be requested before setContentView, or the platform
	        // rejects the request.
	        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.end);
	        
	        // trim strips stray whitespace from the configured placement id before the SDK sees
	        // it.
	        final NativeAd ad = new NativeAd(this, AdIds.facebookNativeId.trim());
        	 ad.setAdListener(new AdListener() {
 				
 				@Override
 				public void onError(Ad source, AdError error) {
 					
 				}
 				
 				@Override
 				public void onAdLoaded(Ad source) {
 					 // Runs only after loading completes, so the ad holds content to render with
 					 // the 120-high template.
 					 View adView = NativeAdView.render(Exit_Activity.this, ad, NativeAdView.Type.HEIGHT_120);
 					 RelativeLayout adContainer = (RelativeLayout)findViewById(R.id.mainLayout1);
 					 // This is the only place the container is made visible, so the ad slot
 					 // appears only once an ad exists.
 					 adContainer.setVisibility(View.VISIBLE);
 			         adContainer.addView(adView);
 				}
 				
 				@Override
 				public void onAdClicked(Ad source) {
 					
 				}
 			});
	         // Loading is asynchronous, and the listener above receives the outcome later.
	         ad.loadAd();
	         
	        
	        ImageView imageQuit=(ImageView)findViewById(R.id.imageView2);
	        ImageView imageMoreApps=(ImageView)findViewById(R.id.imageView3);
	        ImageView imageRate=(ImageView)findViewById(R.id.imageView5);
	        
	        	GridView grid=(GridView)findViewById(R.id.gridView1);
	        	// The adapter gets titles for its item count, and its cells read the activity's
	        	// arrays by position.
	        	grid.setAdapter(new ItemAdapter(this, titles));
	        	
	        	grid.setOnItemClickListener(new AdapterView.OnItemClickListener()
	        	{
	  			// position is final so the dialog's button listeners can still read it after this
	  			// method returns.
	  			public void onItemClick(AdapterView<?> parent, View view,
						final int position, long id) 
	  			{
	  				 // Alert is final so its own button listeners can call dismiss on it.
	  				 final AlertDialog Alert = new AlertDialog.Builder(Exit_Activity.this).create();
		                Alert.setTitle("New Application !!!");
		                Alert.setMessage("Do You Want To Install "+titles[position]+"?? ");
		                
		                Alert.setButton("Yes", new DialogInterface.OnClickListener() {
		                        public void onClick(DialogInterface dialog, int which) {
		                            Alert.dismiss();
		                            // The market scheme targets the Play Store app. If nothing
		                            // handles it, the catch retries with the web address, so
		                            // tapping cell 0 asks for details?id=marathi.jokes.vinod
		                            // either way.
		                            Uri uri = Uri.parse("market://details?id=" + packageNames[position]);
		        	              Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		        	              try {
		        	                  startActivity(goToMarket);
		        	              } catch (ActivityNotFoundException e) {
		        	                  uri = Uri.parse("https://play.google.com/store/apps/details?id=" +  packageNames[position]);
		        	                  goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		        	                  // This fallback start has no catch of its own.
		        	                  startActivity(goToMarket);
		        	              }
		                        }
		                    });

		                // The second button only closes the dialog.
		                Alert.setButton2("No", new DialogInterface.OnClickListener() {
		                        public void onClick(DialogInterface dialog, int which) {

		                        	Alert.dismiss();
		                        }
		                    });
		                Alert.show();
					}
				});
	      
	        	
	        	imageMoreApps.setOnClickListener(new View.OnClickListener() {
						@Override
			            public void onClick(View v) {
			            	
			            
			            // Ad type 0 uses Facebook and 1 uses AdMob. Type 2, or any other value,
			            // shows no ad. getWhichAdvertise is read again in each branch.
			            if (AdTypeSelector.getWhichAdvertise(context) == 0) {	
			            	// Any exception while building or loading the ad is swallowed, so
			            	// finish() below still runs.
			            	try {
                            	final InterstitialAd interstitialAd = new InterstitialAd(Exit_Activity.this, AdIds.facebookInterstitialId.trim());

                                // Set listeners for the Interstitial Ad
                                interstitialAd.setAdListener(new InterstitialAdListener() {
                                    @Override
                                    public void onInterstitialDisplayed(Ad ad) {
                                    }

                                    @Override
                                    public void onInterstitialDismissed(Ad ad) {
                                    }

                                    @Override
                                    public void onError(Ad ad, AdError adError) {
                                        // Ad error callback
                                    }

                                    // Showing waits for this callback. finish() below has already
                                    // run by the time it fires, because it does not wait for the
                                    // load.
                                    @Override
                                    public void onAdLoaded(Ad ad) {
                                        // Interstitial ad is loaded and ready to be displayed
                                        interstitialAd.show();
                                    }

                                    @Override
                                    public void onAdClicked(Ad ad) {

                                    }
                                });
                                interstitialAd.loadAd();
                            } catch (Exception e) {
                            }
			            } else if (AdTypeSelector.getWhichAdvertise(context) == 1) {
			            	 try {
			            	        final com.google.android.gms.ads.InterstitialAd interstitial = new com.google.android.gms.ads.InterstitialAd(Exit_Activity.this);
			            	        interstitial.setAdUnitId(AdIds.admobInterstitialUnitId);
			            	        AdRequest adRequest = new AdRequest.Builder().build();
			            	        interstitial.loadAd(adRequest);
			            	        interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
			            	            @Override
			            	            public void onAdFailedToLoad(int errorCode) {
			            	            }

			            	            @Override
			            	            public void onAdLoaded() {
			            	                // isLoaded guards show against a callback that arrives
			            	                // before the ad is ready.
			            	                if (interstitial.isLoaded()) {
			            	                    interstitial.show();
			            	                }	
			            	            }

			            	        });
			            	    } catch (Exception e) {
			            	    }
			            } else if (AdTypeSelector.getWhichAdvertise(context) == 2) {
			            	// No ad
			            	
			            } 
			              
			                // Runs right after the ad request is made, whatever the ad type, so
			                // this screen closes without waiting for the ad.
			                finish();
			                
	                        }	
	        	});
	        	
	        
	        	imageRate.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View v) {
		            	 // Asks for confirmation before opening this app's own store page.
		            	 final AlertDialog Alert = new AlertDialog.Builder(Exit_Activity.this).create();
			                Alert.setTitle("Like This Application??");
			                Alert.setMessage("If You Like This App Then Give Rate Here ");
			                
			                Alert.setButton("Yes", new DialogInterface.OnClickListener() {
			                        public void onClick(DialogInterface dialog, int which) {
			                            Alert.dismiss();
			                            Uri uri = Uri.parse("market://details?id=" +getPackageName());
		        	              Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		        	              try {
		        	                  startActivity(goToMarket);
		        	              } catch (ActivityNotFoundException e) {
		        	                  // Unlike the grid dialog, there is no web fallback here: a
		        	                  // missing store app only produces a toast.
		        	                  Toast.makeText(Exit_Activity.this, 
		        	                          "You don't have Google Play installed",Toast.LENGTH_LONG).show();
		        	              }
			                        }
			                    });
			                Alert.setButton2("No", new DialogInterface.OnClickListener() {
			                        public void onClick(DialogInterface dialog, int which) {

			                        	Alert.dismiss();
			                        }
			                    });
			                Alert.show();
		                    }
	        	});
	        	
	        	imageQuit.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View v) {
		            	// Sends the task to the background, then ends the whole process instead of
		            	// finishing the activity. System.exit is a second way to end the same
		            	// process.
		            	moveTaskToBack(true); 
		                android.os.Process.killProcess(android.os.Process.myPid());
		                System.exit(1);
		                    }
	        	});
	        
	    }
	    /**
	     * Builds each cell from the outer activity's titles and imageResIds. The array passed to
	     * the constructor only sets the item count.
	     */
	    public final class ItemAdapter extends ArrayAdapter<String>
	    {  
	    	public ItemAdapter(Context context,String[] titles)
	    	{
	    		super(context,R.layout.backgroundimageadapter11,titles);
	    	}
			@Override
	    	public View getDropDownView(int position, View convertView, ViewGroup parent)
	    	{	
	    		// The drop-down and normal views share one path.
	    		return inflateItem(position, parent);
	    	}
	    	@Override
	    	public View getView(int position, View convertView, ViewGroup parent)
	    	{
	    		return inflateItem(position, parent);
	    	}
	    	/**
	    	 * Ignores convertView and inflates a new cell on every call, so no view is reused.
	    	 */
	    	private View inflateItem(int position, ViewGroup parent)
	    	{
	    		LayoutInflater inflater=getLayoutInflater();
	    		View view=inflater.inflate(R.layout.backgroundimageadapter11, parent, false);
	    		// dausg and imageview1 must exist in backgroundimageadapter11, or findViewById
	    		// returns null and the setters below throw.
	    		TextView ts=(TextView)view.findViewById(R.id.dausg);
	    		ts.setText(titles[position]);
	    		ImageView im=(ImageView)view.findViewById(R.id.imageview1);
	    		im.setImageResource(imageResIds[position]);
	    		return view;
	    	}
	    }
	    @Override
	    public void onBackPressed() {
	        // The default back behavior finishes this screen and returns to the activity that
	        // started it.
	        super.onBackPressed();
	        
	    }
	   
	}
