/*
 * Shows the result activities for single, multiple and indefinite choice questions as three tabs,
 * and opens on the tab whose index the caller passed in the launching Intent. Title handling and
 * indicator inflation work the same way as in the exam tab host.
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

public class ShowNote_TabAct extends TabActivity {
	static public ShowNote_TabAct theInstance;
	static public boolean customTitleSupported = false;

	TabHost mTabHost;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.tabs);
		
		if(ChooseMode_Act.hide_titlebar)
			((TextView) this.findViewById(R.id.tabsTitle)).setVisibility(View.GONE);
		else
			((TextView) this.findViewById(R.id.tabsTitle)).setText(ChooseExam_Act.TitleInfo);
		

		mTabHost = (TabHost) findViewById(android.R.id.tabhost);

		/** Defining tab builder for Tab Single */
		setupTab(new TextView(this), "单选成绩", new Intent(this, Show_SC_Result_Act.class));
		/** Defining tab builder for Tab Multiple */
		setupTab(new TextView(this), "多选成绩", new Intent(this, Show_MC_Result_Act.class));
		/** Defining tab builder for Tab Unsure */
		setupTab(new TextView(this), "不定项成绩", new Intent(this, Show_FC_Result_Act.class));
		
		// The launching Intent must carry extras, otherwise getExtras returns null and this line
		// throws; a missing "tab" key reads as 0. Indices follow the setupTab order, so callers
		// pass 2 to open the indefinite choice results.
		Bundle extras = getIntent().getExtras();
		int activeT = extras.getInt("tab");
		mTabHost.setCurrentTab(activeT);
	}

	private void setupTab(final View view, final String tag, final Intent mytabIntent) {
		View tabview = createTabView(mTabHost.getContext(), tag);
		TabSpec tabspec = mTabHost.newTabSpec(tag).setIndicator(tabview).setContent(mytabIntent);

		mTabHost.addTab(tabspec);
	}

	private static View createTabView(final Context context, final String text) {
		// Inflated without a parent because the TabHost attaches the indicator itself when the tab
		// is added.
		View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
		TextView tv = (TextView) view.findViewById(R.id.tabsText);
		tv.setText(text);
		return view;
	}
}
