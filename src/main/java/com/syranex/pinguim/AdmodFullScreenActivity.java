/*
 * Shows a separate activity holding a freshly loaded banner and a Close button; the button
 * finishes the activity and returns to whichever activity started it.
 */
package com.syranex.pinguim;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class AdmodFullScreenActivity  extends Activity {
	
	AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("advertisement...");
        RelativeLayout rl = new RelativeLayout(this);
        adView = new AdView(this, AdSize.BANNER, "ca-app-pub-0000000000000000/0000000000");
        adView.loadAd(new AdRequest());
        
        Button closeButton = new Button(this);
        closeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
        closeButton.setText("Close");
        // Neither view gets RelativeLayout rules, so both sit at the top-left corner and overlap.
        rl.addView(adView);
        rl.addView(closeButton);
        setContentView(rl);
	}

	/**
	 * Replaces the whole content view with a large text label; onCreate does not call it.
	 */
	protected void addHelloWorld() {
		TextView tv = new TextView(this);
	    tv.setTextSize(40);
	    tv.setText("Hello World!");
	    setContentView(tv);		
	}
	
	

}
