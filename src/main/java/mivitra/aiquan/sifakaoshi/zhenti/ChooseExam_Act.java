/*
 * Shows a chooser of past exam papers: one button per paper for the years 2002 to 2010, four
 * papers per year, plus a button that opens MailSenderActivity. On creation it reads per-paper
 * counts from the default shared preferences. For each of the first three papers of each year, if
 * any correct count is positive, it fills a note line with a best-score summary and makes it
 * visible. A paper button writes the paper's code and display title into two static fields and
 * then starts ChooseMode_Act. The chosen paper is therefore left in shared static state, not in
 * the Intent, when the next screen opens.
 */
package mivitra.aiquan.sifakaoshi.zhenti;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * Activity with no lifecycle overrides besides onCreate. All view fields below are assigned there,
 * so they stay null until it has run.
 */
public class ChooseExam_Act extends Activity {
	
	/**
	 * Paper code of the last paper button clicked, written as two-digit year, underscore, paper
	 * number; 2005 paper 3 gives "05_3". Being static and package-visible, it outlives this
	 * activity instance and is shared by every instance. It is null until the first paper button
	 * is pressed in the process.
	 */
	protected static String ExamInfo = null;
	/**
	 * Display title that matches ExamInfo. It is assigned in the same click handler as the code,
	 * so after any paper click the two name the same year and paper. It is also null until a paper
	 * button is pressed.
	 */
	protected static String TitleInfo = null;
	/**
	 * One field per paper button, named bYY_N for year 20YY and paper N: 9 years times 4 papers
	 * gives 36 fields. Each is bound to its layout button and given its listener in onCreate.
	 */
	Button b02_1, b02_2, b02_3, b02_4, b03_1, b03_2, b03_3, b03_4, b04_1, b04_2, b04_3, b04_4, b05_1, b05_2, b05_3, b05_4, 
	b06_1, b06_2, b06_3, b06_4, b07_1, b07_2, b07_3, b07_4, b08_1, b08_2, b08_3, b08_4,
	b09_1, b09_2, b09_3, b09_4, b10_1, b10_2, b10_3, b10_4;
	/**
	 * Assigned in onCreate to the package's default SharedPreferences, which is the store all
	 * score counts below are read from.
	 */
	SharedPreferences preferences = null;
	/**
	 * Opens MailSenderActivity; unlike the paper buttons, its handler leaves ExamInfo and
	 * TitleInfo untouched.
	 */
	Button toMailAct;
	TextView tv_10_1;
    /**
     * Builds the whole screen in a fixed order: custom title, then score notes, then click
     * listeners. Every findViewById call comes after setContentView, because the lookups search
     * the content set there and would find nothing before it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call runs first, before any window feature request or content setup, as
        // Activity requires.
        super.onCreate(savedInstanceState);
        
/** 嵌入式标题区域代码开始 */
/** 放在setContentView()的前面 */
        boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        // The feature request above has to come before this call, because Android throws if a
        // window feature is requested after content has been added. The custom title layout itself
        // can only be installed after this call.
        setContentView(R.layout.choose_exam_act);
        // requestWindowFeature returns false when the custom title feature cannot be used. In that
        // case the default title is kept and R.layout.title is not installed.
        if (customTitleSupported) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		}
        // This lookup happens after the custom title layout was set, so when the feature was
        // granted it finds the TextView inside that title layout.
        TextView title=(TextView) findViewById(R.id.TV_title);
        title.setText(R.string.content_version);
/** 嵌入式标题区域代码结束 */
        
	/**	Show previous achievement on screen */
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    	// Reads 162 ints. For each of the 27 papers (years 2002 to 2010, papers 1 to 3) there is a
    	// correct count and a total for each of sc, mc and fc. Keys use the four-digit year: local
    	// c_sc093 reads "correct_sc_2009_3" and Nr_sc093 reads "Nr_of_SCs_2009_3". A missing key
    	// yields the default 0, so a paper with nothing stored reads as all zeros. The values are
    	// read only once, so the notes reflect the store as it was when this activity was created.
    	int 	c_sc101 =	preferences.getInt("correct_sc_2010_1", 		0 	),	
    			c_sc102 =	preferences.getInt("correct_sc_2010_2", 		0 	),
    			c_sc103 =	preferences.getInt("correct_sc_2010_3", 		0 	),
    			c_sc091 =	preferences.getInt("correct_sc_2009_1", 		0 	),
    			c_sc092 =	preferences.getInt("correct_sc_2009_2", 		0 	),
    			c_sc093 =	preferences.getInt("correct_sc_2009_3", 		0 	),
    			c_sc081 =	preferences.getInt("correct_sc_2008_1", 		0 	),
    			c_sc082 =	preferences.getInt("correct_sc_2008_2", 		0 	),
    			c_sc083 =	preferences.getInt("correct_sc_2008_3", 		0 	),
    			c_sc071 =	preferences.getInt("correct_sc_2007_1", 		0 	),
    			c_sc072 =	preferences.getInt("correct_sc_2007_2", 		0 	),
    			c_sc073 =	preferences.getInt("correct_sc_2007_3", 		0 	),
    			c_sc061 =	preferences.getInt("correct_sc_2006_1", 		0 	),
    			c_sc062 =	preferences.getInt("correct_sc_2006_2", 		0 	),
    			c_sc063 =	preferences.getInt("correct_sc_2006_3", 		0 	),
    			c_sc051 =	preferences.getInt("correct_sc_2005_1", 		0 	),
    			c_sc052 =	preferences.getInt("correct_sc_2005_2", 		0 	),
    			c_sc053 =	preferences.getInt("correct_sc_2005_3", 		0 	),
    			c_sc041	=	preferences.getInt("correct_sc_2004_1", 		0	),
    			c_sc042	=	preferences.getInt("correct_sc_2004_2", 		0	),
    			c_sc043	=	preferences.getInt("correct_sc_2004_3", 		0	),
    			c_sc031	=	preferences.getInt("correct_sc_2003_1", 		0	),
    			c_sc032	=	preferences.getInt("correct_sc_2003_2", 		0	),
    			c_sc033	=	preferences.getInt("correct_sc_2003_3", 		0	),
    			c_sc021	=	preferences.getInt("correct_sc_2002_1", 		0	),
    			c_sc022	=	preferences.getInt("correct_sc_2002_2", 		0	),
    			c_sc023	=	preferences.getInt("correct_sc_2002_3", 		0	),
    			c_mc101 =	preferences.getInt("correct_mc_2010_1", 		0 	),
    			c_mc102 =	preferences.getInt("correct_mc_2010_2", 		0 	),
    			c_mc103 =	preferences.getInt("correct_mc_2010_3", 		0 	),
    			c_mc091 =	preferences.getInt("correct_mc_2009_1", 		0 	),
    			c_mc092 =	preferences.getInt("correct_mc_2009_2", 		0 	),
    			c_mc093 =	preferences.getInt("correct_mc_2009_3", 		0 	),
    			c_mc081 =	preferences.getInt("correct_mc_2008_1", 		0 	),
    			c_mc082 =	preferences.getInt("correct_mc_2008_2", 		0 	),
    			c_mc083 =	preferences.getInt("correct_mc_2008_3", 		0 	),
    			c_mc071 =	preferences.getInt("correct_mc_2007_1", 		0 	),
    			c_mc072 =	preferences.getInt("correct_mc_2007_2", 		0 	),
    			c_mc073 =	preferences.getInt("correct_mc_2007_3", 		0 	),
    			c_mc061 =	preferences.getInt("correct_mc_2006_1", 		0 	),
    			c_mc062 =	preferences.getInt("correct_mc_2006_2", 		0 	),
    			c_mc063 =	preferences.getInt("correct_mc_2006_3", 		0 	),
    			c_mc051 =	preferences.getInt("correct_mc_2005_1", 		0 	),
    			c_mc052 =	preferences.getInt("correct_mc_2005_2", 		0 	),
    			c_mc053 =	preferences.getInt("correct_mc_2005_3", 		0 	),
    			c_mc041	=	preferences.getInt("correct_mc_2004_1", 		0	),
    			c_mc042	=	preferences.getInt("correct_mc_2004_2", 		0	),
    			c_mc043	=	preferences.getInt("correct_mc_2004_3", 		0	),
    			c_mc031	=	preferences.getInt("correct_mc_2003_1", 		0	),
    			c_mc032	=	preferences.getInt("correct_mc_2003_2", 		0	),
    			c_mc033	=	preferences.getInt("correct_mc_2003_3", 		0	),
    			c_mc021	=	preferences.getInt("correct_mc_2002_1", 		0	),
    			c_mc022	=	preferences.getInt("correct_mc_2002_2", 		0	),
    			c_mc023	=	preferences.getInt("correct_mc_2002_3", 		0	),
    			c_fc101 =	preferences.getInt("correct_fc_2010_1", 		0 	),
    			c_fc102 =	preferences.getInt("correct_fc_2010_2", 		0 	),
    			c_fc103 =	preferences.getInt("correct_fc_2010_3", 		0 	),
    			c_fc091 =	preferences.getInt("correct_fc_2009_1", 		0 	),
    			c_fc092 =	preferences.getInt("correct_fc_2009_2", 		0 	),
    			c_fc093 =	preferences.getInt("correct_fc_2009_3", 		0 	),
    			c_fc081 =	preferences.getInt("correct_fc_2008_1", 		0 	),
    			c_fc082 =	preferences.getInt("correct_fc_2008_2", 		0 	),
    			c_fc083 =	preferences.getInt("correct_fc_2008_3", 		0 	),
    			c_fc071 =	preferences.getInt("correct_fc_2007_1", 		0 	),
    			c_fc072 =	preferences.getInt("correct_fc_2007_2", 		0 	),
    			c_fc073 =	preferences.getInt("correct_fc_2007_3", 		0 	),
    			c_fc061 =	preferences.getInt("correct_fc_2006_1", 		0 	),
    			c_fc062 =	preferences.getInt("correct_fc_2006_2", 		0 	),
    			c_fc063 =	preferences.getInt("correct_fc_2006_3", 		0 	),
    			c_fc051 =	preferences.getInt("correct_fc_2005_1", 		0 	),
    			c_fc052 =	preferences.getInt("correct_fc_2005_2", 		0 	),
    			c_fc053 =	preferences.getInt("correct_fc_2005_3", 		0 	),
    			c_fc041	=	preferences.getInt("correct_fc_2004_1", 		0	),
    			c_fc042	=	preferences.getInt("correct_fc_2004_2", 		0	),
    			c_fc043	=	preferences.getInt("correct_fc_2004_3", 		0	),
    			c_fc031	=	preferences.getInt("correct_fc_2003_1", 		0	),
    			c_fc032	=	preferences.getInt("correct_fc_2003_2", 		0	),
    			c_fc033	=	preferences.getInt("correct_fc_2003_3", 		0	),
    			c_fc021	=	preferences.getInt("correct_fc_2002_1", 		0	),
    			c_fc022	=	preferences.getInt("correct_fc_2002_2", 		0	),
    			c_fc023	=	preferences.getInt("correct_fc_2002_3", 		0	),
    			Nr_sc101 =	preferences.getInt("Nr_of_SCs_2010_1", 		0 	),
    			Nr_sc102 =	preferences.getInt("Nr_of_SCs_2010_2", 		0 	),
    			Nr_sc103 =	preferences.getInt("Nr_of_SCs_2010_3", 		0 	),
    			Nr_sc091 =	preferences.getInt("Nr_of_SCs_2009_1", 		0 	),
    			Nr_sc092 =	preferences.getInt("Nr_of_SCs_2009_2", 		0 	),
    			Nr_sc093 =	preferences.getInt("Nr_of_SCs_2009_3", 		0 	),
    			Nr_sc081 =	preferences.getInt("Nr_of_SCs_2008_1", 		0 	),
    			Nr_sc082 =	preferences.getInt("Nr_of_SCs_2008_2", 		0 	),
    			Nr_sc083 =	preferences.getInt("Nr_of_SCs_2008_3", 		0 	),
    			Nr_sc071 =	preferences.getInt("Nr_of_SCs_2007_1", 		0 	),
    			Nr_sc072 =	preferences.getInt("Nr_of_SCs_2007_2", 		0 	),
    			Nr_sc073 =	preferences.getInt("Nr_of_SCs_2007_3", 		0 	),
    			Nr_sc061 =	preferences.getInt("Nr_of_SCs_2006_1", 		0 	),
    			Nr_sc062 =	preferences.getInt("Nr_of_SCs_2006_2", 		0 	),
    			Nr_sc063 =	preferences.getInt("Nr_of_SCs_2006_3", 		0 	),
    			Nr_sc051 =	preferences.getInt("Nr_of_SCs_2005_1", 		0 	),
    			Nr_sc052 =	preferences.getInt("Nr_of_SCs_2005_2", 		0 	),
    			Nr_sc053 =	preferences.getInt("Nr_of_SCs_2005_3", 		0 	),
    			Nr_sc041	=	preferences.getInt("Nr_of_SCs_2004_1", 		0	),
    			Nr_sc042	=	preferences.getInt("Nr_of_SCs_2004_2", 		0	),
    			Nr_sc043	=	preferences.getInt("Nr_of_SCs_2004_3", 		0	),
    			Nr_sc031	=	preferences.getInt("Nr_of_SCs_2003_1", 		0	),
    			Nr_sc032	=	preferences.getInt("Nr_of_SCs_2003_2", 		0	),
    			Nr_sc033	=	preferences.getInt("Nr_of_SCs_2003_3", 		0	),
    			Nr_sc021	=	preferences.getInt("Nr_of_SCs_2002_1", 		0	),
    			Nr_sc022	=	preferences.getInt("Nr_of_SCs_2002_2", 		0	),
    			Nr_sc023	=	preferences.getInt("Nr_of_SCs_2002_3", 		0	),
    			Nr_mc101 =	preferences.getInt("Nr_of_MCs_2010_1", 		0 	),
    			Nr_mc102 =	preferences.getInt("Nr_of_MCs_2010_2", 		0 	),
    			Nr_mc103 =	preferences.getInt("Nr_of_MCs_2010_3", 		0 	),
    			Nr_mc091 =	preferences.getInt("Nr_of_MCs_2009_1", 		0 	),
    			Nr_mc092 =	preferences.getInt("Nr_of_MCs_2009_2", 		0 	),
    			Nr_mc093 =	preferences.getInt("Nr_of_MCs_2009_3", 		0 	),
    			Nr_mc081 =	preferences.getInt("Nr_of_MCs_2008_1", 		0 	),
    			Nr_mc082 =	preferences.getInt("Nr_of_MCs_2008_2", 		0 	),
    			Nr_mc083 =	preferences.getInt("Nr_of_MCs_2008_3", 		0 	),
    			Nr_mc071 =	preferences.getInt("Nr_of_MCs_2007_1", 		0 	),
    			Nr_mc072 =	preferences.getInt("Nr_of_MCs_2007_2", 		0 	),
    			Nr_mc073 =	preferences.getInt("Nr_of_MCs_2007_3", 		0 	),
    			Nr_mc061 =	preferences.getInt("Nr_of_MCs_2006_1", 		0 	),
    			Nr_mc062 =	preferences.getInt("Nr_of_MCs_2006_2", 		0 	),
    			Nr_mc063 =	preferences.getInt("Nr_of_MCs_2006_3", 		0 	),
    			Nr_mc051 =	preferences.getInt("Nr_of_MCs_2005_1", 		0 	),
    			Nr_mc052 =	preferences.getInt("Nr_of_MCs_2005_2", 		0 	),
    			Nr_mc053 =	preferences.getInt("Nr_of_MCs_2005_3", 		0 	),
    			Nr_mc041	=	preferences.getInt("Nr_of_MCs_2004_1", 		0	),
    			Nr_mc042	=	preferences.getInt("Nr_of_MCs_2004_2", 		0	),
    			Nr_mc043	=	preferences.getInt("Nr_of_MCs_2004_3", 		0	),
    			Nr_mc031	=	preferences.getInt("Nr_of_MCs_2003_1", 		0	),
    			Nr_mc032	=	preferences.getInt("Nr_of_MCs_2003_2", 		0	),
    			Nr_mc033	=	preferences.getInt("Nr_of_MCs_2003_3", 		0	),
    			Nr_mc021	=	preferences.getInt("Nr_of_MCs_2002_1", 		0	),
    			Nr_mc022	=	preferences.getInt("Nr_of_MCs_2002_2", 		0	),
    			Nr_mc023	=	preferences.getInt("Nr_of_MCs_2002_3", 		0	),
    			Nr_fc101 =	preferences.getInt("Nr_of_FCs_2010_1", 		0 	),
    			Nr_fc102 =	preferences.getInt("Nr_of_FCs_2010_2", 		0 	),
    			Nr_fc103 =	preferences.getInt("Nr_of_FCs_2010_3", 		0 	),
    			Nr_fc091 =	preferences.getInt("Nr_of_FCs_2009_1", 		0 	),
    			Nr_fc092 =	preferences.getInt("Nr_of_FCs_2009_2", 		0 	),
    			Nr_fc093 =	preferences.getInt("Nr_of_FCs_2009_3", 		0 	),
    			Nr_fc081 =	preferences.getInt("Nr_of_FCs_2008_1", 		0 	),
    			Nr_fc082 =	preferences.getInt("Nr_of_FCs_2008_2", 		0 	),
    			Nr_fc083 =	preferences.getInt("Nr_of_FCs_2008_3", 		0 	),
    			Nr_fc071 =	preferences.getInt("Nr_of_FCs_2007_1", 		0 	),
    			Nr_fc072 =	preferences.getInt("Nr_of_FCs_2007_2", 		0 	),
    			Nr_fc073 =	preferences.getInt("Nr_of_FCs_2007_3", 		0 	),
    			Nr_fc061 =	preferences.getInt("Nr_of_FCs_2006_1", 		0 	),
    			Nr_fc062 =	preferences.getInt("Nr_of_FCs_2006_2", 		0 	),
    			Nr_fc063 =	preferences.getInt("Nr_of_FCs_2006_3", 		0 	),
    			Nr_fc051 =	preferences.getInt("Nr_of_FCs_2005_1", 		0 	),
    			Nr_fc052 =	preferences.getInt("Nr_of_FCs_2005_2", 		0 	),
    			Nr_fc053 =	preferences.getInt("Nr_of_FCs_2005_3", 		0 	),
    			Nr_fc041	=	preferences.getInt("Nr_of_FCs_2004_1", 		0	),
    			Nr_fc042	=	preferences.getInt("Nr_of_FCs_2004_2", 		0	),
    			Nr_fc043	=	preferences.getInt("Nr_of_FCs_2004_3", 		0	),
    			Nr_fc031	=	preferences.getInt("Nr_of_FCs_2003_1", 		0	),
    			Nr_fc032	=	preferences.getInt("Nr_of_FCs_2003_2", 		0	),
    			Nr_fc033	=	preferences.getInt("Nr_of_FCs_2003_3", 		0	),
    			Nr_fc021	=	preferences.getInt("Nr_of_FCs_2002_1", 		0	),
    			Nr_fc022	=	preferences.getInt("Nr_of_FCs_2002_2", 		0	),
    			Nr_fc023	=	preferences.getInt("Nr_of_FCs_2002_3", 		0	);
    	
    	// The note appears only if at least one of the three correct counts is above 0; the totals
    	// play no part in the test. With all three correct counts at 0, including the case where
    	// nothing was ever stored, the note keeps the visibility the layout gives it.
    	if(c_sc101>0 || c_mc101 > 0 || c_fc101> 0) {
    		// Worked example with c_sc101=45, Nr_sc101=50, c_mc101=30, Nr_mc101=50, c_fc101=0,
    		// Nr_fc101=50. This yields "最好成绩：单选45/50， 多选30/50， 不定项0/50". A zero count still prints
    		// as 0/total, and each label after the first starts with a space after the full-width
    		// comma.
    		String 	achievement_string = "最好成绩：" +"单选"
				+ c_sc101 +"/" + Nr_sc101  + "，" + " 多选" + c_mc101
				+"/"+ Nr_mc101  + "，" + " 不定项" + c_fc101
				+"/"+ Nr_fc101;
			// Note view ids follow note_YYYY_N with the four-digit year, so they match the suffix
			// of the preference keys read above.
			TextView note_2010_1=(TextView)findViewById(R.id.note_2010_1);
			note_2010_1.setText(achievement_string);
			// Visibility is only ever raised to VISIBLE here, never lowered. A paper whose counts
			// later drop to zero would keep its note only until the activity is created again.
			note_2010_1.setVisibility(View.VISIBLE);
    	}
		// Same test and string layout for 2010 paper 2, using the counts with suffix 102 and the
		// view note_2010_2.
		if(c_sc102>0 || c_mc102 > 0 || c_fc102> 0) {
			String achievement_string = "最好成绩：" +"单选"
				+ c_sc102  +"/"+ Nr_sc102 + "，" + " 多选" + c_mc102
				+"/"+ Nr_mc102+ "，" + " 不定项" + c_fc102
				+"/"+ Nr_fc102;
			TextView note_2010_2=(TextView)findViewById(R.id.note_2010_2);
			note_2010_2.setText(achievement_string);
			note_2010_2.setVisibility(View.VISIBLE);
    	}
		// 2010 paper 3. The score notes stop at paper 3, so the fourth 2010 paper gets a button
		// below but no note here.
		if(c_sc103>0 || c_mc103 > 0 || c_fc103> 0) {
			String achievement_string = "最好成绩：" +"单选"
				+ c_sc103+"/"+Nr_sc103 + "，" + " 多选" + c_mc103
				+"/"+Nr_mc103+ "，" + " 不定项" + c_fc103
				+"/"+Nr_fc103;
			TextView note_2010_3=(TextView)findViewById(R.id.note_2010_3);
			note_2010_3.setText(achievement_string);
			note_2010_3.setVisibility(View.VISIBLE);
    	}
		
		// The 2009 group repeats the 2010 pattern. The locals ending 091, 092 and 093 feed
		// note_2009_1 to note_2009_3.
		if(c_sc091>0 || c_mc091 > 0 || c_fc091> 0) {
    		String 	achievement_string = "最好成绩：" +"单选"
				+ c_sc091 +"/" + Nr_sc091  + "，" + " 多选" + c_mc091
				+"/"+ Nr_mc091  + "，" + " 不定项" + c_fc091
				+"/"+ Nr_fc091;
			// Each block declares its own TextView local, so the blocks are independent: removing
			// one paper's block affects no other note.
			TextView note_2009_1=(TextView)findViewById(R.id.note_2009_1);
			note_2009_1.setText(achievement_string);
			note_2009_1.setVisibility(View.VISIBLE);
    	}
		// In every block each correct count is paired with the total of the same key suffix. Here
		// c_mc092 is shown over Nr_mc092, so the fraction always describes a single paper.
		if(c_sc092>0 || c_mc092 > 0 || c_fc092> 0) {
			String achievement_string = "最好成绩：" +"单选"
				+ c_sc092  +"/"+ Nr_sc092 + "，" + " 多选" + c_mc092
				+"/"+ Nr_mc092+ "，" + " 不定项" + c_fc092
				+"/"+ Nr_fc092;
			TextView note_2009_2=(TextView)findViewById(R.id.note_2009_2);
			note_2009_2.setText(achievement_string);
			note_2009_2.setVisibility(View.VISIBLE);
    	}
		// Example of the gate for 2009 paper 3: if c_sc093 is 0, c_mc093 is 0 and c_fc093 is 2,
		// the note is shown, reading 0 and 0 for the first two categories.
		if(c_sc093>0 || c_mc093 > 0 || c_fc093> 0) {
			String achievement_string = "最好成绩：" +"单选"
				+ c_sc093+"/"+Nr_sc093 + "，" + " 多选" + c_mc093
				+"/"+Nr_mc093+ "，" + " 不定项" + c_fc093
				+"/"+Nr_fc093;
			TextView note_2009_3=(TextView)findViewById(R.id.note_2009_3);
			note_2009_3.setText(achievement_string);
			note_2009_3.setVisibility(View.VISIBLE);
    	}
		
		// The 2008 group uses suffixes 081 to 083 and views note_2008_1 to note_2008_3.
		if(c_sc081>0 || c_mc081 > 0 || c_fc081> 0) {
    		String 	achievement_string = "最好成绩：" +"单选"
				+ c_sc081 +"/" + Nr_sc081  + "，" + " 多选" + c_mc081
				+"/"+ Nr_mc081  + "，" + " 不定项" + c_fc081
				+"/"+ Nr_fc081;
			TextView note_2008_1=(TextView)findViewById(R.id.note_2008_1);
			note_2008_1.setText(achievement_string);
			note_2008_1.setVisibility(View.VISIBLE);
    	}
		// Shown totals are whatever is stored under the Nr_of_ keys. If a total was never stored
		// it prints as 0, giving for example 5/0.
		if(c_sc082>0 || c_mc082 > 0 || c_fc082> 0) {
			String achievement_string = "最好成绩：" +"单选"
				+ c_sc082  +"/"+ Nr_sc082 + "，" + " 多选" + c_mc082
				+"/"+ Nr_mc082+ "，" + " 不定项" + c_fc082
				+"/"+ Nr_fc082;
			TextView note_2008_2=(TextView)findViewById(R.id.note_2008_2);
			note_2008_2.setText(achievement_string);
			note_2008_2.setVisibility(View.VISIBLE);
    	}
		if(c_sc083>0 || c_mc083 > 0 || c_fc083> 0) {
			String achievement_string = "最好成绩：" +"单选"
				+ c_sc083+"/"+Nr_sc083 + "，" + " 多选" + c_mc083
				+"/"+Nr_mc083+ "，" + " 不定项" + c_fc083
				+"/"+Nr_fc083;
			TextView note_2008_3=(TextView)findViewById(R.id.note_2008_3);
			note_2008_3.setText(achievement_string);
			note_2008_3.setVisibility(View.VISIBLE);
    	}
		
		// The 2007 group uses suffixes 071 to 073 and views note_2007_1 to note_2007_3.
		if(c_sc071>0 || c_mc071 > 0 || c_fc071> 0) {
    		String 	achievement_string = "最好成绩：" +"单选"
				+ c_sc071 +"/" + Nr_sc071  + "，" + " 多选" + c_mc071
				+"/"+ Nr_mc071  + "，" + " 不定项" + c_fc071
				+"/"+ Nr_fc071;
			TextView note_2007_1=(TextView)findViewById(R.id.note_2007_1);
			note_2007_1.setText(achievement_string);
			note_2007_1.setVisibility(View.VISIBLE);
    	}
		if(c_sc072>0 || c_mc072 > 0 || c_fc072> 0) {
			String achievement_string = "最好成绩：" +"单选"
				+ c_sc072  +"/"+ Nr_sc072 + "，" + " 多选" + c_mc072
				+"/"+ Nr_mc072+ "，" + " 不定项" + c_fc072
				+"/"+ Nr_fc072;
			TextView note_2007_2=(TextView)findViewById(R.id.note_2007_2);
			note_2007_2.setText(achievement_string);
			note_2007_2.setVisibility(View.VISIBLE);
    	}
		if(c_sc073>0 || c_mc073 > 0 || c_fc073> 0) {
			String achievement_string = "最好成绩：" +"单选"
				+ c_sc073+"/"+Nr_sc073 + "，" + " 多选" + c_mc073
				+"/"+Nr_mc073+ "，" + " 不定项" + c_fc073
				+"/"+Nr_fc073;
			TextView note_2007_3=(TextView)findViewById(R.id.note_2007_3);
			note_2007_3.setText(achievement_string);
			note_2007_3.setVisibility(View.VISIBLE);
    	}
		
		// The 2006 group uses suffixes 061 to 063 and views note_2006_1 to note_2006_3.
		if(c_sc061>0 || c_mc061 > 0 || c_fc061> 0) {
    		String 	achievement_string = "最好成绩：" +"单选"
				+ c_sc061 +"/" + Nr_sc061  + "，" + " 多选" + c_mc061
				+"/"+ Nr_mc061  + "，" + " 不定项" + c_fc061
				+"/"+ Nr_fc061;
			TextView note_2006_1=(TextView)findViewById(R.id.note_2006_1);
			note_2006_1.setText(achievement_string);
			note_2006_1.setVisibility(View.VISIBLE);
    	}
		if(c_sc062>0 || c_mc062 > 0 || c_fc062> 0) {
			String achievement_string = "最好成绩：" +"单选"
				+ c_sc062  +"/"+ Nr_sc062 + "，" + " 多选" + c_mc062
				+"/"+ Nr_mc062+ "，" + " 不定项" + c_fc062
				+"/"+ Nr_fc062;
			TextView note_2006_2=(TextView)findViewById(R.id.note_2006_2);
			note_2006_2.setText(achievement_string);
			note_2006_2.setVisibility(View.VISIBLE);
    	}
		if(c_sc063>0 || c_mc063 > 0 || c_fc063> 0) {
			String achievement_string = "最好成绩：" +"单选"
				+ c_sc063+"/"+Nr_sc063 + "，" + " 多选" + c_mc063
				+"/"+Nr_mc063+ "，" + " 不定项" + c_fc063
				+"/"+Nr_fc063;
			TextView note_2006_3=(TextView)findViewById(R.id.note_2006_3);
			note_2006_3.setText(achievement_string);
			note_2006_3.setVisibility(View.VISIBLE);
    	}
		
		// The 2005 group uses suffixes 051 to 053 and views note_2005_1 to note_2005_3.
		if(c_sc051>0 || c_mc051 > 0 || c_fc051> 0) {
    		String 	achievement_string = "最好成绩：" +"单选"
				+ c_sc051 +"/" + Nr_sc051  + "，" + " 多选" + c_mc051
				+"/"+ Nr_mc051  + "，" + " 不定项" + c_fc051
				+"/"+ Nr_fc051;
			TextView note_2005_1=(TextView)findViewById(R.id.note_2005_1);
			note_2005_1.setText(achievement_string);
			note_2005_1.setVisibility(View.VISIBLE);
    	}
		if(c_sc052>0 || c_mc052 > 0 || c_fc052> 0) {
			String achievement_string = "最好成绩：" +"单选"
				+ c_sc052  +"/"+ Nr_sc052 + "，" + " 多选" + c_mc052
				+"/"+ Nr_mc052+ "，" + " 不定项" + c_fc052
				+"/"+ Nr_fc052;
			TextView note_2005_2=(TextView)findViewById(R.id.note_2005_2);
			note_2005_2.setText(achievement_string);
			note_2005_2.setVisibility(View.VISIBLE);
    	}
		if(c_sc053>0 || c_mc053 > 0 || c_fc053> 0) {
			String achievement_string = "最好成绩：" +"单选"
				+ c_sc053+"/"+Nr_sc053 + "，" + " 多选" + c_mc053
				+"/"+Nr_mc053+ "，" + " 不定项" + c_fc053
				+"/"+Nr_fc053;
			TextView note_2005_3=(TextView)findViewById(R.id.note_2005_3);
			note_2005_3.setText(achievement_string);
			note_2005_3.setVisibility(View.VISIBLE);
    	}
		
		// The 2004 group uses suffixes 041 to 043 and views note_2004_1 to note_2004_3.
		if(c_sc041>0 || c_mc041 > 0 || c_fc041> 0) {
    		String 	achievement_string = "最好成绩：" +"单选"
				+ c_sc041 +"/" + Nr_sc041  + "，" + " 多选" + c_mc041
				+"/"+ Nr_mc041  + "，" + " 不定项" + c_fc041
				+"/"+ Nr_fc041;
			TextView note_2004_1=(TextView)findViewById(R.id.note_2004_1);
			note_2004_1.setText(achievement_string);
			note_2004_1.setVisibility(View.VISIBLE);
    	}
		if(c_sc042>0 || c_mc042 > 0 || c_fc042> 0) {
			String achievement_string = "最好成绩：" +"单选"
				+ c_sc042  +"/"+ Nr_sc042 + "，" + " 多选" + c_mc042
				+"/"+ Nr_mc042+ "，" + " 不定项" + c_fc042
				+"/"+ Nr_fc042;
			TextView note_2004_2=(TextView)findViewById(R.id.note_2004_2);
			note_2004_2.setText(achievement_string);
			note_2004_2.setVisibility(View.VISIBLE);
    	}
		if(c_sc043>0 || c_mc043 > 0 || c_fc043> 0) {
			String achievement_string = "最好成绩：" +"单选"
				+ c_sc043+"/"+Nr_sc043 + "，" + " 多选" + c_mc043
				+"/"+Nr_mc043+ "，" + " 不定项" + c_fc043
				+"/"+Nr_fc043;
			TextView note_2004_3=(TextView)findViewById(R.id.note_2004_3);
			note_2004_3.setText(achievement_string);
			note_2004_3.setVisibility(View.VISIBLE);
    	}
		
		// The 2003 group uses suffixes 031 to 033 and views note_2003_1 to note_2003_3.
		if(c_sc031>0 || c_mc031 > 0 || c_fc031> 0) {
    		String 	achievement_string = "最好成绩：" +"单选"
				+ c_sc031 +"/" + Nr_sc031  + "，" + " 多选" + c_mc031
				+"/"+ Nr_mc031  + "，" + " 不定项" + c_fc031
				+"/"+ Nr_fc031;
			TextView note_2003_1=(TextView)findViewById(R.id.note_2003_1);
			note_2003_1.setText(achievement_string);
			note_2003_1.setVisibility(View.VISIBLE);
    	}
		if(c_sc032>0 || c_mc032 > 0 || c_fc032> 0) {
			String achievement_string = "最好成绩：" +"单选"
				+ c_sc032  +"/"+ Nr_sc032 + "，" + " 多选" + c_mc032
				+"/"+ Nr_mc032+ "，" + " 不定项" + c_fc032
				+"/"+ Nr_fc032;
			TextView note_2003_2=(TextView)findViewById(R.id.note_2003_2);
			note_2003_2.setText(achievement_string);
			note_2003_2.setVisibility(View.VISIBLE);
    	}
		if(c_sc033>0 || c_mc033 > 0 || c_fc033> 0) {
			String achievement_string = "最好成绩：" +"单选"
				+ c_sc033+"/"+Nr_sc033 + "，" + " 多选" + c_mc033
				+"/"+Nr_mc033+ "，" + " 不定项" + c_fc033
				+"/"+Nr_fc033;
			TextView note_2003_3=(TextView)findViewById(R.id.note_2003_3);
			note_2003_3.setText(achievement_string);
			note_2003_3.setVisibility(View.VISIBLE);
    	}
		
		// The 2002 group is the last of the 27 note blocks. After it comes only listener wiring,
		// which reads no preferences.
		if(c_sc021>0 || c_mc021 > 0 || c_fc021> 0) {
    		String 	achievement_string = "最好成绩：" +"单选"
				+ c_sc021 +"/" + Nr_sc021  + "，" + " 多选" + c_mc021
				+"/"+ Nr_mc021  + "，" + " 不定项" + c_fc021
				+"/"+ Nr_fc021;
			TextView note_2002_1=(TextView)findViewById(R.id.note_2002_1);
			note_2002_1.setText(achievement_string);
			note_2002_1.setVisibility(View.VISIBLE);
    	}
		if(c_sc022>0 || c_mc022 > 0 || c_fc022> 0) {
			String achievement_string = "最好成绩：" +"单选"
				+ c_sc022  +"/"+ Nr_sc022 + "，" + " 多选" + c_mc022
				+"/"+ Nr_mc022+ "，" + " 不定项" + c_fc022
				+"/"+ Nr_fc022;
			TextView note_2002_2=(TextView)findViewById(R.id.note_2002_2);
			note_2002_2.setText(achievement_string);
			note_2002_2.setVisibility(View.VISIBLE);
    	}
		// Final note block, for 2002 paper 3. Its layout and gate match every other block, so
		// adding a year means adding six keys per paper and three blocks like these.
		if(c_sc023>0 || c_mc023 > 0 || c_fc023> 0) {
			String achievement_string = "最好成绩：" +"单选"
				+ c_sc023+"/"+Nr_sc023 + "，" + " 多选" + c_mc023
				+"/"+Nr_mc023+ "，" + " 不定项" + c_fc023
				+"/"+Nr_fc023;
			TextView note_2002_3=(TextView)findViewById(R.id.note_2002_3);
			note_2002_3.setText(achievement_string);
			note_2002_3.setVisibility(View.VISIBLE);
    	}	

        // The mail button is wired before the paper buttons. The order has no effect, since
        // listeners only run later on click.
        toMailAct = (Button) findViewById(R.id.B_toMailAct);
        toMailAct.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Explicit Intent with no extras, started from this activity's context via
				// ChooseExam_Act.this, because inside the anonymous class a bare this would be the
				// listener.
				Intent i = new Intent (ChooseExam_Act.this, MailSenderActivity.class);
                startActivity(i);
			}});
        
        // From here on, every paper button follows one pattern: look it up by id
        // BYY_N_chooseExamAct, then attach an anonymous listener that records the paper and opens
        // ChooseMode_Act.
        b02_1 = (Button) findViewById(R.id.B02_1_chooseExamAct);
        b02_1.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// This Intent carries no extras; the paper choice is passed only through the
				// static fields assigned next.
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				// Code for 2002 paper 1. The first two digits are the year within 2000 and the
				// digit after the underscore is the paper, the same pairing the preference keys
				// spell as 2002_1.
				ExamInfo = "02_1";
				// Chinese display title naming the year and the paper; it is kept in step with the
				// code on the line above.
				TitleInfo = "2002年司法考试真题一卷";
                // Both fields are assigned before startActivity on the UI thread, so they already
                // hold this paper's values when ChooseMode_Act is created.
                startActivity(i);
			}});
        
        b02_2 = (Button) findViewById(R.id.B02_2_chooseExamAct);
        b02_2.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "02_2";
				TitleInfo = "2002年司法考试真题二卷";
                startActivity(i);
			}});
        
        b02_3 = (Button) findViewById(R.id.B02_3_chooseExamAct);
        b02_3.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "02_3";
				TitleInfo = "2002年司法考试真题三卷";
                startActivity(i);
			}});
        
        // The fourth 2002 paper has a button and the code "02_4" but no score note above, because
        // the notes cover papers 1 to 3 only.
        b02_4 = (Button) findViewById(R.id.B02_4_chooseExamAct);
        b02_4.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "02_4";
				TitleInfo = "2002年司法考试真题四卷";
                startActivity(i);
			}});
        
        // 2003 buttons are identical to the 2002 set except for the year digits in the id, the
        // code and the title.
        b03_1 = (Button) findViewById(R.id.B03_1_chooseExamAct);
        b03_1.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "03_1";
				TitleInfo = "2003年司法考试真题一卷";
                startActivity(i);
			}});
        
        b03_2 = (Button) findViewById(R.id.B03_2_chooseExamAct);
        b03_2.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "03_2";
				TitleInfo = "2003年司法考试真题二卷";
                startActivity(i);
			}});
        
        b03_3 = (Button) findViewById(R.id.B03_3_chooseExamAct);
        b03_3.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "03_3";
				TitleInfo = "2003年司法考试真题三卷";
                startActivity(i);
			}});
        
        // Paper 4 buttons exist for every year, so 36 buttons lead to ChooseMode_Act against 27
        // possible score notes.
        b03_4 = (Button) findViewById(R.id.B03_4_chooseExamAct);
        b03_4.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "03_4";
				TitleInfo = "2003年司法考试真题四卷";
                startActivity(i);
			}});
        
        // The 2004 buttons write codes "04_1" to "04_4".
        b04_1 = (Button) findViewById(R.id.B04_1_chooseExamAct);
        b04_1.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "04_1";
				TitleInfo = "2004年司法考试真题一卷";
                startActivity(i);
			}});
        
        b04_2 = (Button) findViewById(R.id.B04_2_chooseExamAct);
        b04_2.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "04_2";
				TitleInfo = "2004年司法考试真题二卷";
                startActivity(i);
			}});
        
        b04_3 = (Button) findViewById(R.id.B04_3_chooseExamAct);
        b04_3.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "04_3";
				TitleInfo = "2004年司法考试真题三卷";
                startActivity(i);
			}});
        
        // Clicking one button and then another overwrites both static fields each time, so the
        // last click decides both ExamInfo and TitleInfo.
        b04_4 = (Button) findViewById(R.id.B04_4_chooseExamAct);
        b04_4.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "04_4";
				TitleInfo = "2004年司法考试真题四卷";
                startActivity(i);
			}});
        
        // The 2005 buttons write codes "05_1" to "05_4".
        b05_1 = (Button) findViewById(R.id.B05_1_chooseExamAct);
        b05_1.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "05_1";
				TitleInfo = "2005年司法考试真题一卷";
                startActivity(i);
			}});
        
        b05_2 = (Button) findViewById(R.id.B05_2_chooseExamAct);
        b05_2.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "05_2";
				TitleInfo = "2005年司法考试真题二卷";
                startActivity(i);
			}});
        
        b05_3 = (Button) findViewById(R.id.B05_3_chooseExamAct);
        b05_3.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "05_3";
				TitleInfo = "2005年司法考试真题三卷";
                startActivity(i);
			}});
        
        b05_4 = (Button) findViewById(R.id.B05_4_chooseExamAct);
        b05_4.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "05_4";
				TitleInfo = "2005年司法考试真题四卷";
                startActivity(i);
			}});
        
        // The 2006 buttons write codes "06_1" to "06_4".
        b06_1 = (Button) findViewById(R.id.B06_1_chooseExamAct);
        b06_1.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "06_1";
				TitleInfo = "2006年司法考试真题一卷";
                startActivity(i);
			}});
        
        b06_2 = (Button) findViewById(R.id.B06_2_chooseExamAct);
        b06_2.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "06_2";
				TitleInfo = "2006年司法考试真题二卷";
                startActivity(i);
			}});
        
        b06_3 = (Button) findViewById(R.id.B06_3_chooseExamAct);
        b06_3.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "06_3";
				TitleInfo = "2006年司法考试真题三卷";
                startActivity(i);
			}});
        
        b06_4 = (Button) findViewById(R.id.B06_4_chooseExamAct);
        b06_4.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "06_4";
				TitleInfo = "2006年司法考试真题四卷";
                startActivity(i);
			}});
        
        // The 2007 buttons write codes "07_1" to "07_4".
        b07_1 = (Button) findViewById(R.id.B07_1_chooseExamAct);
        b07_1.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "07_1";
				TitleInfo = "2007年司法考试真题一卷";
                startActivity(i);
			}});
        
        b07_2 = (Button) findViewById(R.id.B07_2_chooseExamAct);
        b07_2.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "07_2";
				TitleInfo = "2007年司法考试真题二卷";
                startActivity(i);
			}});
        
        b07_3 = (Button) findViewById(R.id.B07_3_chooseExamAct);
        b07_3.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "07_3";
				TitleInfo = "2007年司法考试真题三卷";
                startActivity(i);
			}});
        
        b07_4 = (Button) findViewById(R.id.B07_4_chooseExamAct);
        b07_4.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "07_4";
				TitleInfo = "2007年司法考试真题四卷";
                startActivity(i);
			}});
        
        // The 2008 buttons write codes "08_1" to "08_4".
        b08_1 = (Button) findViewById(R.id.B08_1_chooseExamAct);
        b08_1.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "08_1";
				TitleInfo = "2008年司法考试真题一卷";
                startActivity(i);
			}});
        
        b08_2 = (Button) findViewById(R.id.B08_2_chooseExamAct);
        b08_2.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "08_2";
				TitleInfo = "2008年司法考试真题二卷";
                startActivity(i);
			}});
        
        b08_3 = (Button) findViewById(R.id.B08_3_chooseExamAct);
        b08_3.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "08_3";
				TitleInfo = "2008年司法考试真题三卷";
                startActivity(i);
			}});
        
        // Each listener is its own anonymous class holding a reference to the outer activity,
        // which it uses only as the Intent context.
        b08_4 = (Button) findViewById(R.id.B08_4_chooseExamAct);
        b08_4.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "08_4";
				TitleInfo = "2008年司法考试真题四卷";
                startActivity(i);
			}});
        
        // The 2009 buttons write codes "09_1" to "09_4".
        b09_1 = (Button) findViewById(R.id.B09_1_chooseExamAct);
        b09_1.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "09_1";
				TitleInfo = "2009年司法考试真题一卷";
                startActivity(i);
			}});
        
        b09_2 = (Button) findViewById(R.id.B09_2_chooseExamAct);
        b09_2.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "09_2";
				TitleInfo = "2009年司法考试真题二卷";
                startActivity(i);
			}});
        
        b09_3 = (Button) findViewById(R.id.B09_3_chooseExamAct);
        b09_3.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "09_3";
				TitleInfo = "2009年司法考试真题三卷";
                startActivity(i);
			}});
        
        // Code and title must name the same paper; each handler in this file writes a matching
        // pair, "09_4" with the 2009 paper-four title here.
        b09_4 = (Button) findViewById(R.id.B09_4_chooseExamAct);
        b09_4.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "09_4";
				TitleInfo = "2009年司法考试真题四卷";
                startActivity(i);
			}});
        
        // The 2010 buttons write codes "10_1" to "10_4". The year digits "10" sort after "09",
        // following the two-digit scheme.
        b10_1 = (Button) findViewById(R.id.B10_1_chooseExamAct);
        b10_1.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "10_1";
				TitleInfo = "2010年司法考试真题一卷";
                startActivity(i);
			}});
        
        b10_2 = (Button) findViewById(R.id.B10_2_chooseExamAct);
        b10_2.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "10_2";
				TitleInfo = "2010年司法考试真题二卷";
                startActivity(i);
			}});
        
        // Every code in this file is five characters, two digits, underscore, one digit, for years
        // 2002 through 2010.
        b10_3 = (Button) findViewById(R.id.B10_3_chooseExamAct);
        b10_3.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				ExamInfo = "10_3";
				TitleInfo = "2010年司法考试真题三卷";
                startActivity(i);
			}});
        
        // Last of the 36 paper buttons. After it, onCreate returns with every listener attached.
        b10_4 = (Button) findViewById(R.id.B10_4_chooseExamAct);
        b10_4.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent (ChooseExam_Act.this, ChooseMode_Act.class);
				// Last code assigned. Like the others, it stays in the static field after this
				// activity finishes, until another paper button overwrites it.
				ExamInfo = "10_4";
				TitleInfo = "2010年司法考试真题四卷";
                startActivity(i);
			}});
    }
}
