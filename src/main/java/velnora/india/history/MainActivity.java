/*
 * Main screen: a ViewPager with two pages tied to action-bar tabs, a banner ad chosen by a stored
 * ad-type setting, and a menu of dialogs for the privacy policy, rating, and the publisher's apps.
 * When online, onCreate starts FetchConfigTask. That task builds a request from a decrypted
 * endpoint and a package request, fetches it in the background, and stores the JSON value
 * res.Value as the new ad type. The banner choice later in the same onCreate reads the stored
 * setting at once, before that task can finish, so a fetched value only affects later reads. Tab
 * selection and page swipes drive each other, and back opens Exit_Activity when online or a custom
 * exit dialog when offline.
 */
package velnora.india.history;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.sure.library.Notifier;

import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suppresses lint warnings about calls newer than the minimum API level.
 */
@SuppressLint("NewApi")
public class MainActivity extends FragmentActivity implements 
ActionBar.TabListener {
	//This is our view pager
	private ViewPager pager;
	/**
	 * Supplies the pager's pages. Tab index n is used as page index n.
	 */
	private HistoryPagerAdapter pagerAdapter;
	/**
	 * Stored so the page-change listener can select tabs.
	 */
	private ActionBar actionBar;
	// Tab titles
		private String[] tabTitles = { "History", "Favourite" };
		/**
		 * Built in onCreate with this activity as context.
		 */
		Notifier  notifier;
	   /**
	    * Stays null until a fetched config is parsed in onPostExecute.
	    */
	   String configValue = null;
		@Override
		@SuppressLint("NewApi")
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_main);	
			// Without a network the fetch is skipped, and the stored ad type keeps its previous
			// value.
			if (isNetworkAvailable()) {
            	new FetchConfigTask().execute("");
            } 
				// appContext is declared further down, but field initializers run at construction,
				// so it already holds this activity here. Types 0 and 1 pick an ad network, and
				// any other value shows no banner.
				if (AdTypeSelector.getWhichAdvertise(appContext) == 0) {	
				try {
				        // Facebook banner, 50 high. Construction or loading errors are swallowed
				        // by the catch below.
				        final AdView adView = new AdView(this, AdIds.facebookBannerId.trim(), AdSize.BANNER_HEIGHT_50);
				        final RelativeLayout main = (RelativeLayout) findViewById(R.id.mainLayout);
				        main.addView(adView);
				        adView.setAdListener(new AdListener() {
				            @Override
				            public void onError(Ad ad, AdError error) {
				            }

				            @Override
				            public void onAdLoaded(Ad ad) {
				            	 // mainLayout becomes visible only after an ad loads. On error it
				            	 // keeps its layout visibility.
				            	 main.setVisibility(View.VISIBLE);
				            }

				            @Override
				            public void onAdClicked(Ad ad) {

				            }
				        });
				        adView.loadAd();
				    } catch (Exception e) {
				    }
				}  else if (AdTypeSelector.getWhichAdvertise(appContext) == 1) {
			        	
			    	try {
			            // The AdMob smart banner adapts its width to the screen.
			            final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
			            adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
			            adView.setAdUnitId(AdIds.admobBannerUnitId);
			            final RelativeLayout main = (RelativeLayout)findViewById(R.id.mainLayout);
			            main.addView(adView);
			            AdRequest adRequest = new AdRequest.Builder().build();
			            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
			                @Override
			                public void onAdLoaded() {
			                	 main.setVisibility(View.VISIBLE);
			                }
			            });
			            adView.loadAd(adRequest);
			        } catch (Exception e) {
			        }
			       } else  if (AdTypeSelector.getWhichAdvertise(appContext) == 2) {
			    	   // No ad
			    	   
			       } 
			
	    	 // A failure inside setup is swallowed, so the screen still loads.
	    	 notifier = new Notifier(appContext);
				try {
					
					notifier.setup(R.drawable.appicon,
							R.string.app_name, "Example Publisher");
				} catch (Exception e) {

				}
			//assign the view pager
			pager = (ViewPager)findViewById(R.id.pager);

			//assgin the actionbar
			actionBar = getActionBar();
			//create our History adapter
			pagerAdapter = new HistoryPagerAdapter(getSupportFragmentManager());

			// sets the page animation of the view pager
			pager.setPageTransformer(true, new ZoomOutPageTransformer());

			//set the adapter
			pager.setAdapter(pagerAdapter);
			//disable the home button
			actionBar.setHomeButtonEnabled(false);

			//enable the tabs
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

			actionBar = getActionBar();
			actionBar.setDisplayHomeAsUpEnabled(false);
			actionBar.setDisplayShowTitleEnabled(true);
			// Html.fromHtml applies the font tag, so the title appears white and enlarged.
			actionBar.setTitle(Html.fromHtml("<font color='#ffffff'><big>Bharat Ka Itihas</big></font>"));
			

			// Adding Tabs
			for (String tab_name : tabTitles) {
				// Each tab sends selection to onTabSelected, which uses the tab's index as the
				// page index, so the order of tabTitles must match the adapter's pages.
				actionBar.addTab(actionBar.newTab().setText(tab_name)
						.setTabListener(this));
			}

			/**
			 * on swiping the viewpager make respective tab selected
			 * */
			pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

				// A swipe selects the matching tab. Selecting a tab in turn sets the pager page,
				// so the two listeners feed each other, and selecting an already selected tab goes
				// to the empty onTabReselected.
				@Override
				public void onPageSelected(int position) {
					// on changing the page
					// make respected tab selected
					actionBar.setSelectedNavigationItem(position);
				}

				

			});
			
					
		}
		
		
		
		
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.main, menu);
			// Returning true makes the inflated menu show.
			return true;
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Starts true, so only items not matched below defer to the superclass.
			boolean handled = true; 
			final int itemId = item.getItemId();
			if (itemId == android.R.id.home) {
				// Home follows the same online/offline exit path as the back key.
				onBackPressed();
			} else if (itemId == R.id.action_settings) {
				
						final AlertDialog Alert = new AlertDialog.Builder(this).create();
						Alert.setTitle("Want To See Privacy Policy??");
						Alert.setButton("Yes", new DialogInterface.OnClickListener() {
	                        public void onClick(DialogInterface dialog, int which) {
	                            Alert.dismiss();
	                            // Opens the policy page in a browser. If no activity can handle
	                            // it, a toast is shown instead.
	                            Uri uri = Uri.parse("http://privacy-policy.example/");
	        	              Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
	        	              try {
	        	                  startActivity(goToMarket);
	        	              } catch (ActivityNotFoundException e) {
	        	                  Toast.makeText(MainActivity.this, 
	        	                          "You don't Valid Browser Or Internet",Toast.LENGTH_LONG).show();
	        	              }
	                        }
	                    });
						Alert.setButton2("No", new DialogInterface.OnClickListener() {
	                        public void onClick(DialogInterface dialog, int which) {

	                        	Alert.dismiss();
	                        }
	                    });
						Alert.show();
						
					
			} else if (itemId == R.id.action_Rate) {
				final AlertDialog Alert = new AlertDialog.Builder(this).create();
                Alert.setTitle("Like This Application??");
                Alert.setMessage("If You Like This App Then Give Rate Here ");
                
                Alert.setButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Alert.dismiss();
                            final String packageName = getPackageName();
                            try {
                                // Tries the store app first, then falls back to the web store page
                                // for the same package.
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + packageName)));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id="
                                                + packageName)));
                            }
                        }
                    });
                Alert.setButton2("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        	Alert.dismiss();
                        }
                    });
                Alert.show();	
			} else if (itemId == R.id.action_More_Apps) {
				final AlertDialog Alert = new AlertDialog.Builder(this).create();
                Alert.setTitle("Want To See More App By Us??");
                Alert.setMessage("Other Than This We Also Have Good Apps ");
                
                Alert.setButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Alert.dismiss();
                            try {
                                // Searches the store for the publisher's apps, falling back to the
                                // web search when the store app is absent.
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://search?q=pub:Example+Publisher")));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/search?q=pub:Example+Publisher")));
                            } 
                        }
                    });
                Alert.setButton2("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        	Alert.dismiss();
                        }
                    });
                Alert.show();
			} else {
		
				// Lets the superclass decide for any item this menu does not handle.
				handled = super.onOptionsItemSelected(item);
			}
			return handled;
		}

		@Override
		protected void onDestroy() {
			super.onDestroy();
			
		}

		@Override
		protected void onResume() {
			super.onResume();
			
		}

		@Override
		protected void onPause() {
			super.onPause();
		}


		@Override
		public void onTabReselected(ActionBar.Tab tab, FragmentTransaction transaction) {
			
		}

		@SuppressLint("NewApi")
		@Override
		public void onTabSelected(ActionBar.Tab tab, FragmentTransaction transaction) {
			// on tab selected
			// show respected fragment view
			pager.setCurrentItem(tab.getPosition());
		}


		@Override
		public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction transaction) {
			
		}

		@Override
		protected void onRestart() {
			super.onRestart();
		}
	
		/**
		 * Raw AsyncTask, so parameters and result are plain Objects. doInBackground returns a
		 * String that onPostExecute casts back.
		 */
		final class FetchConfigTask extends AsyncTask {

	        public FetchConfigTask() {
	        }

	        @Override
	        protected Object doInBackground(Object... params) {
	            // Runs off the UI thread, so the network fetch does not block it.
	            return fetchConfig();
	        }

	        @Override
	        protected void onPostExecute(Object result) {
	            String result1= (String)result;	
	        	super.onPostExecute(result1);
	            // Skips a body equal to "-1" and one with no non-space content, so a failed fetch
	            // leaves the stored ad type unchanged.
	            if (!result1.equals("-1") && result1!="" && result1.trim().length()>0)
	            {
	                try {
	                    JSONObject jsonObj = new JSONObject(result1);                    
	                    // Expects a shape like {"res":{"Value":"1"}}. With that body, 1 is stored
	                    // as the ad type, and later reads pick the AdMob branch.
	                    JSONObject res = jsonObj.getJSONObject("res");
	                    configValue = res.getString("Value");
	                	AdTypeSelector.setWhichAdvertise(activityContext,  Integer.valueOf(configValue).intValue());
	                Log.e("CONFIG", configValue);
	                } catch (JSONException e) {
	                    // A missing key or malformed JSON is only printed, and the setting is left
	                    // as it was.
	                    e.printStackTrace();
	                }
	                 
	                 
	            } 
	        }

	        /**
	         * Request string = decrypted endpoint + "str=" + package request. If decrypt
	         * fails, the concatenation turns null into "null". Returns "" on IOException.
	         */
	        private String fetchConfig() {
	            // Starts empty, and onPostExecute ignores an empty result.
	            String result = "";
	            try {
	           	 // The package request is logged before the endpoint is appended.
	           	 String appPackage = PackageSigner.buildPackageRequest(getPackageName());
	           	 Log.e("OBJECT", appPackage);
	           	 String appendString = decrypt(encryptedEndpoint) + "str=" + appPackage;
	           	 result= Crypto.fetchUrl(appendString,2);
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	            return result;
	        }
	    }
		
		/**
		 * getActiveNetworkInfo returns null when no network is active. A connection that is still
		 * forming also counts as available.
		 */
		private boolean isNetworkAvailable() {
	    	ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    	NetworkInfo activeNetworkInfo = connectivityManager
	    			.getActiveNetworkInfo();
	    	return activeNetworkInfo != null
	    			&& activeNetworkInfo.isConnectedOrConnecting();
	    }
		
		
		
	  
	    /**
	     * Spliced into the middle of encryptedEndpoint, so the Base64 text decodes only with it in
	     * place.
	     */
	    String keyPart = "WYGLa2ATavfE84GqRh1cWqf";
		public final String encryptedEndpoint = "qql/XBkk2T3HRT7XK9J2LXiThZYoAcBJv"+keyPart+"r3yL/85a5txwlXnFezkvSZ8XdewNPw==";
	    // decrypts a Base64 AES text with the built-in key, null on failure
	    protected static String decrypt(String value) {
			 // Stays null if any step throws, and callers receive null.
			 String decrypted=null;
	          try {
	              String key = aesKey;
	              // getBytes uses the platform default charset. AES accepts only 16, 24 or 32 key
	              // bytes.
	              byte[] raw = key.getBytes();
	              SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
	              // A bare "AES" transformation uses the provider's default mode and padding.
	              Cipher cipher = Cipher.getInstance("AES");
	              cipher.init(Cipher.DECRYPT_MODE, skeySpec);
	              // Base64-decodes the input, decrypts it, and reads the plaintext as UTF-8.
	              decrypted = new String(cipher.doFinal(Base64.decode(value,Base64.DEFAULT)),
	                      "UTF-8");
	          } catch (Exception e) {
	              
	          }
	          return decrypted;
		}
	    /**
	     * Static initializers run in textual order, so titlePrefix and appName are set before
	     * aesKey is built from them.
	     */
	    private static String titlePrefix = "KEY_";
	    private static String appName = "PLACEHOLDER";
	    private static String aesKey = "AES_"+titlePrefix+appName;
	    /**
	     * Both context fields refer to this activity, and they are set at construction, before
	     * onCreate runs.
	     */
	    Context appContext = MainActivity.this;
	    Context activityContext = MainActivity.this;
		@Override
		public void onBackPressed() {
			// When online, Exit_Activity opens on top of this activity, which stays on the back
			// stack underneath it.
			if(isNetworkAvailable()){
				Intent exitIntent=new Intent(MainActivity.this,Exit_Activity.class);
				startActivity(exitIntent);
			}else{
		// Offline, a custom confirm dialog replaces the exit screen.
		final Dialog d=new Dialog(MainActivity.this);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background lets the merital_status layout draw its own shape.
		d.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		  d.setContentView(R.layout.merital_status);
		  TextView text=(TextView)d.findViewById(R.id.textView1);
		  TextView textstatu=(TextView)d.findViewById(R.id.textView2);
		  text.setText("Do You Want To Exit?");
		  textstatu.setText("If You Like then "+'\u2665'+'\u2665'+'\u2665'+'\u2665'+'\u2665'+" Rate Us");
		  Button yes=(Button)d.findViewById(R.id.mar_yes);
		  Button no=(Button)d.findViewById(R.id.mar_no);
		 Button rate=(Button)d.findViewById(R.id.mar_rate);
		 rate.setVisibility(View.VISIBLE);
		  yes.setOnClickListener(new View.OnClickListener() {
		   
		   @Override
		   public void onClick(View v) {
		    d.dismiss();
		    // Ends the process directly instead of finishing the activity.
		    System.exit(1);		    
		      
		   }

		  });
		  no.setOnClickListener(new View.OnClickListener() {
		   
		   @Override
		   public void onClick(View v) {
		    d.dismiss();
		   
		   }
		  });
		  rate.setOnClickListener(new View.OnClickListener() {
			    
			    @Override
			    public void onClick(View v) {
			     // Opens this app's store page. With no store app, only a toast is shown and there
			     // is no web fallback.
			     Uri uri = Uri.parse("market://details?id=" +getPackageName());
		              Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		              try {
		                  startActivity(goToMarket);
		              } catch (ActivityNotFoundException e) {
		                  Toast.makeText(MainActivity.this, 
		                          R.string.you_don_t_have_google_play_installed,Toast.LENGTH_LONG).show();
		              }  
			   
			    }
			   });
		  
		
		  // The dialog can be dismissed with back or an outside touch, which leaves the app open.
		  d.setCancelable(true);
		  d.show();
	}
			
		}
	
	}
