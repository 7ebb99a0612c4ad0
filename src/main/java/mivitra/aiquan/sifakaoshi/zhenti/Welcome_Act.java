/*
 * Shows a start screen with a custom title bar and a button that opens ChooseExam_Act. When the
 * default SharedPreferences flag "display_choice" is true, onResume starts ChooseExam_Act straight
 * away, and onCreate leaves the button without a listener.
 */
package mivitra.aiquan.sifakaoshi.zhenti;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class Welcome_Act extends Activity {
	
	Button begin;
	SharedPreferences preferences = null;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Before setting the content view
        boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE); 
        
        setContentView(R.layout.welcome_act);
        
        // After setting the content view
        if (customTitleSupported) {            
        	getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
        }
        
		Log.i("Wel, ", "Vor set Title Text-33" );				
		
	    TextView title = (TextView) findViewById(R.id.TV_title);
	    title.setText("国家司法考试真题！");		
	    	    
		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// A missing key reads as false, so on first run the welcome screen and its button are
		// shown.
		boolean checked = preferences.getBoolean("display_choice",false);
		// When it is true, onResume, which follows, forwards to the exam list.
		if (!checked) {
		
			begin=(Button)findViewById(R.id.B_begin);
			begin.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					//go to the exam list
					Intent i = new Intent(Welcome_Act.this, ChooseExam_Act.class);
					startActivity(i);					
				}
			});
		}
	}
	
			
	protected void onResume(){
		super.onResume();
				
		// The flag is read again on each resume, so a change made elsewhere takes effect when the
		// user returns here.
		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		boolean checked = preferences.getBoolean("display_choice",false);
		if (checked) {
			//go to start page
			Intent i = new Intent(this, ChooseExam_Act.class);
			startActivity(i);
		}
	}
}
