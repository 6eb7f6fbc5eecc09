/*
 * Shows a paged image viewer: each page is a drawable resource id in pics1, and the current page
 * number lives in the shared field index. onCreate reads the "chap" extra from the launching
 * intent and closes the activity unless it is 1. Otherwise it shows the first page with pinch zoom
 * and wires a spinner and next/back buttons; each of them moves index and redraws the image from
 * pics[index]. A banner ad is loaded and placed in the Row3 layout once it arrives, and onResume,
 * onPause and onDestroy forward the activity lifecycle to it. Taps on next also open a full-screen
 * ad on a fixed schedule.
 */
package com.oracle.blackwater;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.imagezoom.ImageAttacher;

public class book extends Activity{
	
	Intent implicitIntent;
	/**
	 * Counts taps on the next button for the life of this activity instance and drives the
	 * full-screen ad schedule.
	 */
	int count=0;
	private InterstitialAd interstitial;
	
	/**
	 * Zero-based page index into pics; the next and back handlers keep it between 0 and 225, and
	 * spinner selection sets it directly.
	 */
	int index;
	int position;
	Spinner spin_01;
	ImageView image01;
	Button next;
	Button back;
	/**
	 * Taken from the "chap" intent extra; only the value 1 has pages, and any other value closes
	 * the activity in onCreate.
	 */
	int chapter_num;
	/**
	 * The page list being shown; it points at pics1 when chapter_num is 1.
	 */
	Integer[] pics;
	/**
	 * Holds 226 page resource ids in reading order, so valid indices run from 0 to 225.
	 */
	Integer[] pics1={R.drawable.cert001,R.drawable.cert002,R.drawable.cert003,R.drawable.cert004,R.drawable.cert005,R.drawable.cert006,R.drawable.cert007,R.drawable.cert008,R.drawable.cert009,R.drawable.cert010,R.drawable.cert011,R.drawable.cert012,R.drawable.cert013,R.drawable.cert014,R.drawable.cert015,R.drawable.cert016,R.drawable.cert017,R.drawable.cert018,R.drawable.cert019,R.drawable.cert020,R.drawable.cert021,R.drawable.cert022,R.drawable.cert023,R.drawable.cert024,R.drawable.cert025,R.drawable.cert026,R.drawable.cert027,R.drawable.cert028,R.drawable.cert029,R.drawable.cert030,R.drawable.cert031,R.drawable.cert032,R.drawable.cert033,R.drawable.cert034,R.drawable.cert035,R.drawable.cert036,R.drawable.cert037,R.drawable.cert038,R.drawable.cert039,R.drawable.cert040,R.drawable.cert041,R.drawable.cert042,R.drawable.cert043,R.drawable.cert044,R.drawable.cert045,R.drawable.cert046,R.drawable.cert047,R.drawable.cert048,R.drawable.cert049,R.drawable.cert050,R.drawable.cert051,R.drawable.cert052,R.drawable.cert053,R.drawable.cert054,R.drawable.cert055,R.drawable.cert056,R.drawable.cert057,R.drawable.cert058,R.drawable.cert059,R.drawable.cert060,R.drawable.cert061,R.drawable.cert062,R.drawable.cert063,R.drawable.cert064,R.drawable.cert065,R.drawable.cert066,R.drawable.cert067,R.drawable.cert068,R.drawable.cert069,R.drawable.cert070,R.drawable.cert071,R.drawable.cert072,R.drawable.cert073,R.drawable.cert074,R.drawable.cert075,R.drawable.cert076,R.drawable.cert077,R.drawable.cert078,R.drawable.cert079,R.drawable.cert080,R.drawable.cert081,R.drawable.cert082,R.drawable.cert083,R.drawable.cert084,R.drawable.cert085,R.drawable.cert086,R.drawable.cert087,R.drawable.cert088,R.drawable.cert089,R.drawable.cert090,R.drawable.cert091,R.drawable.cert092,R.drawable.cert093,R.drawable.cert094,R.drawable.cert095,R.drawable.cert096,R.drawable.cert097,R.drawable.cert098,R.drawable.cert099,R.drawable.cert100,R.drawable.cert101,R.drawable.cert102,R.drawable.cert103,R.drawable.cert104,R.drawable.cert105,R.drawable.cert106,R.drawable.cert107,R.drawable.cert108,R.drawable.cert109,R.drawable.cert110,R.drawable.cert111,R.drawable.cert112,R.drawable.cert113,R.drawable.cert114,R.drawable.cert115,R.drawable.cert116,R.drawable.cert117,R.drawable.cert118,R.drawable.cert119,R.drawable.cert120,R.drawable.cert121,R.drawable.cert122,R.drawable.cert123,R.drawable.cert124,R.drawable.cert125,R.drawable.cert126,R.drawable.cert127,R.drawable.cert128,R.drawable.cert129,R.drawable.cert130,R.drawable.cert131,R.drawable.cert132,R.drawable.cert133,R.drawable.cert134,R.drawable.cert135,R.drawable.cert136,R.drawable.cert137,R.drawable.cert138,R.drawable.cert139,R.drawable.cert140,R.drawable.cert141,R.drawable.cert142,R.drawable.cert143,R.drawable.cert144,R.drawable.cert145,R.drawable.cert146,R.drawable.cert147,R.drawable.cert148,R.drawable.cert149,R.drawable.cert150,R.drawable.cert151,R.drawable.cert152,R.drawable.cert153,R.drawable.cert154,R.drawable.cert155,R.drawable.cert156,R.drawable.cert157,R.drawable.cert158,R.drawable.cert159,R.drawable.cert160,R.drawable.cert161,R.drawable.cert162,R.drawable.cert163,R.drawable.cert164,R.drawable.cert165,R.drawable.cert166,R.drawable.cert167,R.drawable.cert168,R.drawable.cert169,R.drawable.cert170,R.drawable.cert171,R.drawable.cert172,R.drawable.cert173,R.drawable.cert174,R.drawable.cert175,R.drawable.cert176,R.drawable.cert177,R.drawable.cert178,R.drawable.cert179,R.drawable.cert180,R.drawable.cert181,R.drawable.cert182,R.drawable.cert183,R.drawable.cert184,R.drawable.cert185,R.drawable.cert186,R.drawable.cert187,R.drawable.cert188,R.drawable.cert189,R.drawable.cert190,R.drawable.cert191,R.drawable.cert192,R.drawable.cert193,R.drawable.cert194,R.drawable.cert195,R.drawable.cert196,R.drawable.cert197,R.drawable.cert198,R.drawable.cert199,R.drawable.cert200,R.drawable.cert201,R.drawable.cert202,R.drawable.cert203,R.drawable.cert204,R.drawable.cert205,R.drawable.cert206,R.drawable.cert207,R.drawable.cert208,R.drawable.cert209,R.drawable.cert210,R.drawable.cert211,R.drawable.cert212,R.drawable.cert213,R.drawable.cert214,R.drawable.cert215,R.drawable.cert216,R.drawable.cert217,R.drawable.cert218,R.drawable.cert219,R.drawable.cert220,R.drawable.cert221,R.drawable.cert222,R.drawable.cert223,R.drawable.cert224,R.drawable.cert225,R.drawable.cert226};
	private static final String BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	
	private AdView adView;
	
/**
 * Builds a new interstitial on each call and shows it from onAdLoaded as soon as loading finishes;
 * a failed load does nothing, so no ad appears.
 */
public void display_fullscreen()
{
	interstitial = new InterstitialAd(this);//creating the interstitial ad
    interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");    
 	 AdRequest adRequest2 = new AdRequest.Builder().build();
	 // Begin loading your interstitial.
	 interstitial.loadAd(adRequest2);
	 
	 //listening for ad events
	 interstitial.setAdListener(new AdListener(){
		//displaying the interstitial ad after loading
		@Override
		public void onAdLoaded(){
			interstitial.show();
		}
		
		//when the ad fails to load
		@Override
		public void onAdFailedToLoad(int errorcode){}			
	});

}
	/**
	 * Sets up the full-screen window, the banner, the first page and the navigation handlers; the
	 * handlers share index with each other and with the spinner.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    // Window features must be requested before content is set, which is why this comes before
	    // the first setContentView.
	    requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.book);
		    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		           WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.book);
		
		// The field position still holds its default 0 here, so viewing starts at the first page.
		index=position;
	    
		// The banner is built in code with a smart size and only enters the layout once its ad has
		// loaded.
		adView= new AdView(this);//creating the ad
	    adView.setAdSize(AdSize.SMART_BANNER);
	    adView.setAdUnitId(BANNER_AD_UNIT_ID);
	    
	    
	    	AdRequest adRequest = new AdRequest.Builder().build();
	    	adView.loadAd(adRequest);
	    	// once loaded, the banner is (re)attached to the Row3 layout
	    	adView.setAdListener(new AdListener() {
		        @Override
		        public void onAdLoaded() {
		        	// Removing before adding lets onAdLoaded run again, for example on a refresh,
		        	// without adding a view that already has a parent, which addView rejects with
		        	// an exception.
		        	LinearLayout layout= (LinearLayout) findViewById(R.id.Row3);
		            layout.removeView(adView);
		            layout.addView(adView);
		        }
		    });
		// The launching intent must carry extras; if the "chap" key is absent, getInt returns 0
		// and the else branch below closes the activity.
		chapter_num=getIntent().getExtras().getInt("chap");

	if (chapter_num==1){
	    	
	    	pics=pics1;
	    	spin_01 = (Spinner) findViewById(R.id.spinner1);
			image01 = (ImageView) findViewById(R.id.imageView1);
			// The first page is decoded to a bitmap so ImageAttacher has an image to work on;
			// later pages are swapped in with setImageResource.
			Bitmap bm = BitmapFactory.decodeResource(getResources(),pics[index]);
			image01.setImageBitmap(bm);

			// Zoom handling is attached once here and stays on the same ImageView as its image
			// changes.
			usingSimpleImage(image01);
			
			}
		else{
			// no pages for any other chapter
			finish();
			return;
		}
	
		implicitIntent=new Intent(getApplicationContext(), book.class);
				
		spin_01=(Spinner)findViewById(R.id.spinner1);
		// Selecting entry n shows page n, so the spinner's entries must line up one-to-one with
		// pics; an entry past 225 would index outside the array.
		spin_01.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
	    	{
				index=position;
				image01.setImageResource(pics[index]);
				// Calls from the buttons reach this listener again when the selection changes, and
				// it then redraws the page already shown.
				spin_01.setSelection(index);
	        	if (parent.getItemAtPosition(position).toString().equals("Add new category")) 
	        	{
	        		
	        	}
	    	}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		
		next=(Button)findViewById(R.id.next);
		next.setOnClickListener(new View.OnClickListener() 
      	{	
   	  		@Override
   	  		public void onClick(View v) 
   	  		{
   	  			
   	  			// Example: taps 1, 13, 26 and 39 call display_fullscreen, while taps 2 through 12
   	  			// do not.
   	  			count++;
   	  			// show an interstitial on the first tap and on every 13th tap
   	  			if ((count % 13 == 0) || (count==1))    						   
   	  			{
   	  			  display_fullscreen();
   	  			}
   	  			
   	  			if (chapter_num==1){
   	  				// At index 225, the last page of pics1, a tap only reselects the current
   	  				// spinner entry and the page stays the same.
   	  				if (index<225){
   	  		   	    	index++;
   	  		   	    	image01.setImageResource(pics[index]);
   	  		   	    	spin_01.setSelection(index);	
   	  				}
   	  				else{
   	  					spin_01.setSelection(index);
   	  				}
   	  			}
   	  			else{
	   	  			if (index<7){
	  		   	    	index++;
	  		   	    	image01.setImageResource(pics[index]);
	  		   	    	spin_01.setSelection(index);	
	  				}
	  				else{
	  					spin_01.setSelection(index);
	  				}
   	  			}
   	  		}
      	});
		
		back=(Button)findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() 
      	{	
   	  		@Override
   	  		public void onClick(View v) 
   	  		{
   	  			
   	  				// Back stops at page 0, so index never goes negative and pics[index] stays in
   	  				// range.
   	  				if (index>0){
						index--;
						image01.setImageResource(pics[index]);
						spin_01.setSelection(index);	
					}
					else{
						spin_01.setSelection(index);
					}
   	  			}
   	  		});	
	}
			
	/**
	 * Wraps the view in an ImageAttacher for pinch zoom. MAX_ZOOM and MIN_ZOOM are assigned
	 * through the class, so every attacher shares the 1.0 to 2.5 range.
	 */
	public void usingSimpleImage(ImageView imageView) {
		ImageAttacher mAttacher = new ImageAttacher(imageView);
		ImageAttacher.MAX_ZOOM = 2.5f;
		ImageAttacher.MIN_ZOOM = 1.f;

		mAttacher.setOnMatrixChangeListener(new MatrixChangeListener());
		
		mAttacher.setOnPhotoTapListener(new PhotoTapListener());
		
	}
	/**
	 * Called with the image's display rectangle on each zoom or pan, and the body ignores it.
	 */
	private class MatrixChangeListener implements ImageAttacher.OnMatrixChangedListener {

		@Override
		public void onMatrixChanged(RectF rect) {
		}
	}

	/**
	 * Receives tap coordinates on the image, and the body does nothing with them.
	 */
	private class PhotoTapListener implements ImageAttacher.OnPhotoTapListener {

		@Override
		public void onPhotoTap(View view, float x, float y) {
		}
	}
	
	/**
	 * Resumes the banner after the activity comes back to the foreground; the null check covers
	 * the case where adView was never created.
	 */
	@Override
	public void onResume() {
	    super.onResume();
	    if (adView!=null){
	        adView.resume();
	    }
	}
	
	/**
	 * The banner is paused before super.onPause so it stops working while the activity is hidden.
	 */
	@Override
    public void onPause() {
        if (adView!=null){
            adView.pause();
        }
        super.onPause();
    }

	/**
	 * The banner is destroyed before super.onDestroy, releasing its resources while the activity
	 * is still valid.
	 */
	@Override
    protected void onDestroy() {
        if (adView!=null){
            adView.destroy();

        }

        super.onDestroy();
    }
	
}
