/*
 * Lists the current exam's indefinite choice questions as rows with four checkboxes, using the
 * training or exam layout depending on ChooseMode_Act.modeInfo. onCreate starts a background
 * thread that only points n_FCs at Show_SC_Act.n_FCs and posts returnRes, which copies those
 * exercises into the adapter and closes the progress dialog. Ticking a box writes the choice
 * straight into the shared Exercise_MC objects, so screens reading Show_SC_Act.n_FCs see it. On
 * pause, the correct answers are counted and the count is stored in shared preferences only when
 * it beats the saved best.
 */
package mivitra.aiquan.sifakaoshi.zhenti;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import java.util.ArrayList;

public class Show_FC_Act extends ListActivity {
	private ProgressDialog n_progressDialog = null;
	/**
	 * Static, and after getExercise it is the same list object as Show_SC_Act.n_FCs. The checkbox
	 * listeners and onPause index it by the adapter's positions, which match because returnRes
	 * adds the items in order.
	 */
	protected static ArrayList<Exercise_MC> n_FCs = null;
	private ExerciseAdapter n_adapter;
	SharedPreferences preferences=null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.listview);

		// The adapter is bound to this empty list. getExercise later reassigns the field, so the
		// adapter's own list is filled only through add in returnRes.
		n_FCs = new ArrayList<Exercise_MC>();
		/** Creating an array adapter to store the list of exercises **/
		if(ChooseMode_Act.modeInfo.equalsIgnoreCase("Training")) {
			n_adapter = new ExerciseAdapter(this, R.layout.mc_for_training, n_FCs);
		}
		else {
			n_adapter = new ExerciseAdapter(this, R.layout.mc_for_exam, n_FCs);
		}

		/** Setting the list adapter */
		setListAdapter(n_adapter);

		viewExercises = new Runnable() {
			public void run() {
				getExercise();
			}
		};

		Thread thread = new Thread(null, viewExercises, "MagentoBackground");
		thread.start();
		// Showing the dialog after the thread starts works because returnRes is posted to the UI
		// thread and cannot run before onCreate returns, by which time n_progressDialog is set.
		n_progressDialog = ProgressDialog.show(this, "请稍等...", "正在读取数据...", true);
	}

	/** Loads the exercises in the background */
	private Runnable viewExercises;

	/** Fills the adapter on the UI thread and closes the progress dialog */
	private Runnable returnRes = new Runnable() {
		@Override
		public void run() {
			if ((n_FCs != null) && (n_FCs.size() > 0)) {
				n_adapter.notifyDataSetChanged();
				for (int i = 0; i < n_FCs.size(); i++)
					/** Adding the exercise to the ArrayAdapter */
					n_adapter.add(n_FCs.get(i));
			}
			// Also reached for a null or empty list, so the dialog is dismissed in every case.
			n_adapter.notifyDataSetChanged();
			n_progressDialog.dismiss();
		}
	};

	protected void getExercise() {
		n_FCs = Show_SC_Act.n_FCs;
		runOnUiThread(returnRes);
	}

	private Exercise_MC getExerciseRow(int position) {
		return ((ExerciseAdapter) getListAdapter()).getItem(position);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The order arguments 1, 3 and 2 put the answers item first, then the scores, then the
		// exam list.
		menu.add(Menu.NONE, 0, 1, "和题目一起显示不定项选择题的答案").setIcon(R.drawable.exe_n_answer);
		menu.add(Menu.NONE, 1, 3, "返回真题列表").setIcon(R.drawable.to_exam_list);
		menu.add(Menu.NONE, 2, 2, "查看不定项选择题的成绩").setIcon(R.drawable.check_notes);
		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		switch (item.getItemId()) {
		case 0:
			Bundle b0 = new Bundle();
			b0.putInt("tab", 2);

			final Intent intent0 = new Intent();
			intent0.putExtras(b0);
			intent0.setClass(getApplicationContext(), ShowAnswer_TabAct.class);

			startActivity(intent0);

			result = true;
			break;
		case 1:
			final Intent intent1 = new Intent(getApplicationContext(), ChooseExam_Act.class);
			startActivity(intent1);
			result = true;
			break;
		case 2:
			Bundle b2 = new Bundle();
			// Index 2 is the third tab ShowNote_TabAct adds, the indefinite choice results.
			b2.putInt("tab", 2);

			final Intent intent2 = new Intent();
			intent2.putExtras(b2);
			intent2.setClass(getApplicationContext(), ShowNote_TabAct.class);

			startActivity(intent2);
			result = true;
			break;
		default:
			break;
		}

		return result;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// 
		// 保存题目的选择结果
		//
		String pKey = "correct_fc_20" + Show_SC_Act.examInfo;	

		int nr_of_FCs = n_FCs.size();
		int nr_correct = 0;

		for (int i = 0; i < nr_of_FCs; i++) {
			// A null customer answer counts as wrong, since equalsIgnoreCase(null) returns false.
			if(n_FCs.get(i).getCorrectAnswer().equalsIgnoreCase(n_FCs.get(i).getCustomerAnswer())) {
				nr_correct++;
			}
		}

		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		int savedNote = preferences.getInt(pKey, 0);

		// Only a new best is written. With 3 saved, a count of 5 stores 5, while a count of 2
		// leaves 3.
		if(nr_correct > savedNote) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt(pKey, nr_correct);
			editor.commit();
		}
	}

	private class ExerciseAdapter extends ArrayAdapter<Exercise_MC> {
		public ExerciseAdapter(Context context, int textViewResourceId, ArrayList<Exercise_MC> exes) {
			super(context, textViewResourceId, exes);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View row = convertView;
			MC_ViewWrapper wrapper;
			CheckBox cbA, cbB, cbC, cbD;

			if (row == null) {
				LayoutInflater vi = (LayoutInflater) Show_FC_Act.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				
				if(ChooseMode_Act.modeInfo.equalsIgnoreCase("Training")) {
					row = vi.inflate(R.layout.mc_for_training, parent, false);
				}
				else {
					row = vi.inflate(R.layout.mc_for_exam, parent, false);
				}
				
				wrapper = new MC_ViewWrapper(row);

				row.setTag(wrapper);
				cbA = wrapper.getCBA();
				// Listeners are attached once per inflated row and read the position from the
				// checkbox tag rather than capturing it, so a recycled row updates whichever
				// exercise it currently shows.
				cbA.setTag(new Integer(position));
				cbA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						Integer myPosition = (Integer) buttonView.getTag();
						// The ticked state lives on the exercise object, not in the view; binding
						// restores it from there.
						n_FCs.get(myPosition).setCbAchecked(isChecked);
						n_FCs.get(myPosition).setCustomerAnswer();
					}
				});
				cbB = wrapper.getCBB();
				cbB.setTag(new Integer(position));
				cbB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						Integer myPosition = (Integer) buttonView.getTag();
						n_FCs.get(myPosition).setCbBchecked(isChecked);
						n_FCs.get(myPosition).setCustomerAnswer();
					}
				});
				cbC = wrapper.getCBC();
				cbC.setTag(new Integer(position));
				cbC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						Integer myPosition = (Integer) buttonView.getTag();
						n_FCs.get(myPosition).setCbCchecked(isChecked);
						n_FCs.get(myPosition).setCustomerAnswer();
					}
				});
				cbD = wrapper.getCBD();
				cbD.setTag(new Integer(position));
				cbD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						Integer myPosition = (Integer) buttonView.getTag();
						n_FCs.get(myPosition).setCbDchecked(isChecked);
						n_FCs.get(myPosition).setCustomerAnswer();
					}
				});
			} else {
				wrapper = (MC_ViewWrapper) row.getTag();
				cbA = wrapper.getCBA();
				cbB = wrapper.getCBB();
				cbC = wrapper.getCBC();
				cbD = wrapper.getCBD();
			}

			Exercise_MC myExe = getExerciseRow(position);

			// Every label takes its text size in dip from ChooseMode_Act.size.
			int size= ChooseMode_Act.size;
			wrapper.getTi().setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
			wrapper.getTVExer().setText(myExe.getExerciseText());
			wrapper.getTVExer().setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
			wrapper.getA().setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
			wrapper.getTVA().setText(myExe.getAnswerA());
			wrapper.getTVA().setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
			wrapper.getB().setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
			wrapper.getTVB().setText(myExe.getAnswerB());
			wrapper.getTVB().setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
			wrapper.getC().setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
			wrapper.getTVC().setText(myExe.getAnswerC());
			wrapper.getTVC().setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
			wrapper.getD().setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
			wrapper.getTVD().setText(myExe.getAnswerD());
			wrapper.getTVD().setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
			
			wrapper.getImageView().setImageResource(myExe.getImageSrc());

			if(ChooseMode_Act.modeInfo.equalsIgnoreCase("Training")) {
			// Only the training layout gets these click listeners. They are replaced on every
			// bind, so they capture the row's current position.
			wrapper.getAnswerButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Indefinite choice questions are numbered after all single and multiple
					// choice ones. With 50 and 30 of those, position 0 shows as 81.
					Toast toast = Toast.makeText(getApplicationContext(), "题-" + (position + 1 + Show_SC_Act.n_SCs.size() + Show_SC_Act.n_MCs.size()) + ": " + n_FCs.get(position).getCorrectAnswer(), Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
					toast.show();
				}
			});
			wrapper.getExplainButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String s = n_FCs.get(position).getExplainText();
					final AlertDialog.Builder alt_bld = new AlertDialog.Builder(Show_FC_Act.this);
					// The dialog is not cancelable, so only the Ok button closes it. An
					// AlertDialog dismisses itself on a button click, hence the empty handler.
					alt_bld.setMessage(s).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}
					});

					AlertDialog alert = alt_bld.create();
					alert.setTitle("第"+(position + 1 + Show_SC_Act.n_SCs.size() + Show_SC_Act.n_MCs.size())+"题解析");
					alert.show();
				}
			});
			}

			// The tags must be updated before setChecked below. setChecked fires the listeners,
			// which would otherwise write this row's states into the exercise the recycled row
			// showed before.
			cbA.setTag(new Integer(position));
			cbB.setTag(new Integer(position));
			cbC.setTag(new Integer(position));
			cbD.setTag(new Integer(position));

			cbA.setChecked(myExe.isCbAchecked());
			cbB.setChecked(myExe.isCbBchecked());
			cbC.setChecked(myExe.isCbCchecked());
			cbD.setChecked(myExe.isCbDchecked());

			return row;
		}

	}
}
