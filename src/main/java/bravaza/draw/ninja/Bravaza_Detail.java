/*
 * Shows the images of one asset folder as swipeable pages, opening at the page index passed in the
 * intent. onCreate reads the folder name and start position from the intent and lists the folder's
 * files into the static arrImagesStrings. Only then does it attach TouchImageAdapter, whose
 * getCount and instantiateItem read that array. A step label shows the 1-based page number out of
 * TOTAL_IMAGES and is refreshed on every page change, while the previous and next buttons move the
 * pager by one page.
 */
package bravaza.draw.ninja;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class Bravaza_Detail extends Activity {
	/**
	 * Static, so every instance shares it; it is set from the array length after the adapter is
	 * attached and is used as the denominator of the step label.
	 */
	private static int TOTAL_IMAGES = 0;
	private static String[] arrImagesStrings;
	private AdView adView;
	private AdRequest adRequest;
	private int currentPosition = 0;
	TextView tv;
	int pos;
	StringBuilder sb;
	static Dialog d;
	String Foldername;
	Bravaza_Touch img;
	Bravaza_View mViewPager;
	Button btnback;
	Button btnnext;
	TextView txtstep;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this call has to come
		// before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);

		adView = (AdView) findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
			}

			@Override
			public void onAdFailedToLoad(int i) {
				super.onAdFailedToLoad(i);
			}			
		});

		sb = new StringBuilder();
		sb.append(Environment.getExternalStorageDirectory().toString())
				.append(File.separator).append(getString(R.string.app_name));

		mViewPager = (Bravaza_View) findViewById(R.id.view_pager);
		btnback = (Button)findViewById(R.id.prev_image);
		btnnext = (Button)findViewById(R.id.next_image);
		txtstep = (TextView)findViewById(R.id.textView_stepsize);
		Intent intent = getIntent();
		pos = intent.getIntExtra("position", 0);
		Foldername = intent.getStringExtra("Folder");
		// This has to be filled before setAdapter below, because the adapter's getCount reads this
		// array; listAssetFiles returns null for an empty or unreadable folder.
		arrImagesStrings = listAssetFiles(Foldername);

		mViewPager.setAdapter(new TouchImageAdapter());

		// pos is the 0-based page index from the intent, and it is 0 when the extra is absent.
		mViewPager.setCurrentItem(pos);
		TOTAL_IMAGES = arrImagesStrings.length;
		
		Picasso.with(getApplicationContext())
        .load(Uri.parse("file:///android_asset/" + Foldername + "/"+ mViewPager));
		
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// Converts the 0-based index to a 1-based step, so position 2 of 5 images shows
				// Step:3/5.
				txtstep.setText("Step:"+ String.valueOf(position + 1) +"/"+ TOTAL_IMAGES);	
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {		
			}
		});	
		// Sets the label once for the starting page.
		txtstep.setText("Step:"+ String.valueOf(mViewPager.getCurrentItem() + 1) +"/"+ TOTAL_IMAGES);	
		btnback.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	currentPosition = mViewPager.getCurrentItem(); // get current viewpager position		    	
		        // On the first page, 0 - 1 gives -1, which is reset to the current position of 0,
		        // so the pager stays where it is.
		        int positionToMoveTo = currentPosition - 1;   

		        if (positionToMoveTo < 0)
		        {
		           positionToMoveTo = currentPosition;
		        }
		        mViewPager.setCurrentItem(positionToMoveTo);
		        
		    }
		});
		btnnext.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	currentPosition = mViewPager.getCurrentItem(); // get current viewpager position	
		        int positionToMoveTo = currentPosition + 1;   

		        if (currentPosition == TOTAL_IMAGES)
		        {
		           positionToMoveTo = TOTAL_IMAGES;
		        }
		        mViewPager.setCurrentItem(positionToMoveTo);
		    }
		});
	}

	/**
	 * Builds one Bravaza_Touch view per page from Foldername plus the file name at that index;
	 * destroyItem removes it again.
	 */
	public class TouchImageAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// Reads the array that onCreate filled, so the adapter must not be attached before
			// listAssetFiles has run.
			return arrImagesStrings.length;
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			Context ctx = Bravaza_Detail.this;
			// The ViewPager also builds offscreen neighbours, so this field holds the most
			// recently built page, not necessarily the visible one.
			img = new Bravaza_Touch(container.getContext());

			InputStream ims = null;
			// If the asset cannot be opened, ims stays null and the close below is skipped.
			try {
				// get input stream
				ims = ctx.getAssets().open(Foldername + "/" + arrImagesStrings[position]);
			} catch (IOException e) {
				e.printStackTrace();
			}

			// load image as Drawable
			Drawable d = Drawable.createFromStream(ims, null);
			try {
				if (ims != null)
					ims.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// set image to ImageView

			img.setImageDrawable(d);
			
			// Each page fills the container; destroyItem removes the same object returned here,
			// and isViewFromObject works because the view serves as its own key.
			container.addView(img, ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			return img;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	// List all images from asset folder
	// Return an String[] object
	private String[] listAssetFiles(String path) {

		String[] list;
		try {
			list = getAssets().list(path);
			// Only a non-empty listing is returned; an empty listing and an IOException both fall
			// through to return null.
			if (list.length > 0) {
				System.out.println(list.length);
				// This is a folder
				return list;
			}
		} catch (IOException e) {
		}

		return null;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
}
