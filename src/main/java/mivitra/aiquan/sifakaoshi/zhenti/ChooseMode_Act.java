/*
 * Lets the user choose between training and exam mode for the paper already picked in
 * ChooseExam_Act, and set two display preferences first. onCreate reads the chosen title and exam
 * info from ChooseExam_Act's static fields. It restores the hide-title-bar checkbox and the
 * text-size spinner from the default SharedPreferences, and each change is written straight back.
 * The mode, size and title-bar flag are kept in protected static fields rather than passed in the
 * Intent. Both buttons start the same target activity, chosen from the fourth character of
 * ExamInfo, and differ only in the modeInfo they set.
 */
package mivitra.aiquan.sifakaoshi.zhenti;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

public class ChooseMode_Act extends Activity {
	/**
	 * Set to "Training" or "Exam" by the two buttons just before the next activity starts; it
	 * stays empty until one is pressed.
	 */
	protected static String modeInfo = "";
	/**
	 * Mirrors the "hide_titlebar" preference: it is loaded in onCreate and rewritten on each
	 * checkbox change.
	 */
	protected static boolean hide_titlebar = false;
	/**
	 * Text size taken from the "userselection" preference, default 16, and updated on each spinner
	 * selection.
	 */
	protected static int size;
	SharedPreferences preferences = null;
	private String titleInfo = null;
	private String ExamInfo = null;
	Spinner spinner;
	Button bExam;
	Button bTraining;
	TextView tvExamChosen;
	CheckBox checkbox;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window features requested after
		// the content is set. The result decides below whether the custom title layout can be
		// used.
		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.choose_mode_act);

		//if user do not choose exam, redirect to ChooseExam_Act
		titleInfo = ChooseExam_Act.TitleInfo;

		// The title comes from ChooseExam_Act's static field. When it is null no paper has been
		// chosen, so nothing is set up here and onResume, which follows, starts the exam chooser.
		if (titleInfo == null) {
			return;
		}

		// When the custom title is unavailable, the window keeps its default title and TV_title is
		// never filled.
		if (customTitleSupported) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					R.layout.title);
			TextView title = (TextView) findViewById(R.id.TV_title);
			title.setText("您选择了：" + titleInfo + "!");
		}

		preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
		hide_titlebar = preferences.getBoolean("hide_titlebar", false);

		checkbox=(CheckBox) findViewById(R.id.CB_titlebar);
		checkbox.setChecked(hide_titlebar);
		// Each toggle commits the new value synchronously and updates the static copy, so the two
		// stay in step.
		checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				SharedPreferences.Editor editor = preferences.edit();
				editor.putBoolean("hide_titlebar", isChecked); 
				editor.commit();	
				hide_titlebar = isChecked;
			}});
		
		spinner = (Spinner) findViewById(R.id.spinner);

		// The R.array.TextSize items must run in ascending order from 12 to 24, because both
		// switches below treat position p as size p + 12.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.TextSize, R.layout.simple_spinner_item);

		adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

		spinner.setAdapter(adapter);

		preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());

		int selectedSize = preferences.getInt("userselection", 16);
		// Maps the stored size to a spinner position by subtracting 12, e.g. 18 selects position
		// 6. A stored value outside 12–24 selects position 4, the entry for 16.
		switch (selectedSize) {

		case 12:
			spinner.setSelection(0);
			break;
		case 13:
			spinner.setSelection(1);
			break;
		case 14:
			spinner.setSelection(2);
			break;
		case 15:
			spinner.setSelection(3);
			break;
		case 16:
			spinner.setSelection(4);
			break;
		case 17:
			spinner.setSelection(5);
			break;
		case 18:
			spinner.setSelection(6);
			break;
		case 19:
			spinner.setSelection(7);
			break;
		case 20:
			spinner.setSelection(8);
			break;
		case 21:
			spinner.setSelection(9);
			break;
		case 22:
			spinner.setSelection(10);
			break;
		case 23:
			spinner.setSelection(11);
			break;
		case 24:
			spinner.setSelection(12);
			break;
		default:
			spinner.setSelection(4);
		}
		
		// size keeps the stored value itself, even when the default branch showed position 4 for
		// an out-of-range value.
		size = selectedSize; 

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long id) {
				// Reverses the mapping above: position 8 gives 20, and an index outside 0–12 falls
				// back to 16. The result is committed under "userselection" so the next onCreate
				// restores it.
				int index = spinner.getSelectedItemPosition();
				switch (index) {
				case 0:
					size = 12;
					break;
				case 1:
					size = 13;
					break;
				case 2:
					size = 14;
					break;
				case 3:
					size = 15;
					break;
				case 4:
					size = 16;
					break;
				case 5:
					size = 17;
					break;
				case 6:
					size = 18;
					break;
				case 7:
					size = 19;
					break;
				case 8:
					size = 20;
					break;
				case 9:
					size = 21;
					break;
				case 10:
					size = 22;
					break;
				case 11:
					size = 23;
					break;
				case 12:
					size = 24;
					break;
				default:
					size = 16;
					break;
				}
				SharedPreferences.Editor editor = preferences.edit();
				editor.putInt("userselection", size);
				editor.commit();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// ExamInfo must have at least four characters, or charAt(3) throws. Its fourth character
		// is captured as final so both click listeners can read it.
		ExamInfo = ChooseExam_Act.ExamInfo;
		final char c = ExamInfo.charAt(3);

		bTraining = (Button) findViewById(R.id.B_training_choose_mode);
		bExam = (Button) findViewById(R.id.B_exam_choose_mode);

		// Both buttons pick the target the same way: Show_JD_Act when that character is '4',
		// otherwise ShowExam_TabAct.
		bTraining.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final Intent iExer;
				if (c == '4')
					iExer = new Intent(ChooseMode_Act.this, Show_JD_Act.class);
				else
					iExer = new Intent(ChooseMode_Act.this,
							ShowExam_TabAct.class);
				// modeInfo is written before startActivity, so it is already set when the started
				// activity is created.
				modeInfo = "Training";
				startActivity(iExer);
			}
		});

		bExam.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final Intent iExam;
				if (c == '4')
					iExam = new Intent(ChooseMode_Act.this, Show_JD_Act.class);
				else
					iExam = new Intent(ChooseMode_Act.this,
							ShowExam_TabAct.class);

				modeInfo = "Exam";
				startActivity(iExam);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Reached after the early return in onCreate, so no views or listeners were set up; the
		// exam chooser is started on top of this activity.
		if (titleInfo == null) {
			Intent i = new Intent(this, ChooseExam_Act.class);
			startActivity(i);
		}
	}
}
