/*
 * Shows a three-tab screen whose tabs run the single-choice, multiple-choice and indefinite-choice
 * result activities, then opens the tab whose index came with the launching intent.
 */
package mivitra.aiquan.sifakaoshi.zhenti;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

public class ShowAnswer_TabAct extends TabActivity {
	TabHost mTabHost;
	public static ShowAnswer_TabAct theInstance;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView, since Android rejects window feature requests once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.tabs); 

		if (ChooseMode_Act.hide_titlebar)
			findViewById(R.id.tabsTitle) .setVisibility(View.GONE); 
		else
			((TextView) findViewById(R.id.tabsTitle)).setText(ChooseExam_Act.TitleInfo);
		mTabHost = (TabHost)findViewById(android.R.id.tabhost);
		setupTab(new TextView(this), "单选答案", new Intent(this, Show_SC_N_Result_Act.class)); 
		setupTab(new TextView(this), "多选答案", new Intent(this, Show_MC_N_Result_Act.class)); 
		setupTab(new TextView(this), "不定项答案", new Intent(this, Show_FC_N_Result_Act.class)); 



		// The launching intent must carry extras, as getExtras is null otherwise; a missing "tab"
		// key reads as 0, opening the single-choice tab.
		Bundle bundle= this.getIntent().getExtras();
		int activeT= bundle.getInt("tab"); 
		mTabHost.setCurrentTab(activeT);
	}

	private void setupTab(final View view, final String tag, final Intent intent) { 
		View tabview = createTabView(mTabHost.getContext(), tag); 
		// The tag is both the tab's id and its shown label; setContent with an intent runs that
		// activity inside the tab.
		TabSpec setContent = mTabHost.newTabSpec(tag).setIndicator(tabview).setContent(intent); 
		mTabHost.addTab(setContent); 
	}

	private static View createTabView(final Context context, final String text) { 
		View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null); 
		TextView tv = (TextView) view.findViewById(R.id.tabsText);
		tv.setText(text);
		return view; 
		}

}
