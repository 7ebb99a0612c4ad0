/*
 * Shows each indefinite choice question read-only, with its correct answer, the user's answer and
 * a button that opens the explanation. The list is Show_SC_Act.n_FCs itself, the same exercise
 * objects Show_FC_Act edits, so answers ticked there appear here without copying. The menu leads
 * to the indefinite choice scores, the exam list or back to the question tabs.
 */
package mivitra.aiquan.sifakaoshi.zhenti;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Show_FC_N_Result_Act extends ListActivity {

	private ArrayList<Exercise_MC> FC_n_Results = null;
	private ExerciseNResultsAdapter adapter = null;
	boolean customTitleSupported = false;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview);

		if (customTitleSupported) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);

			TextView title = (TextView) findViewById(R.id.TV_title);
			title.setText(ChooseExam_Act.TitleInfo + "答案");
		}
		
		// No copy is made. The adapter wraps this list, so FC_n_Results.get and
		// getListAdapter().getItem return the same exercise for a position.
		FC_n_Results = Show_SC_Act.n_FCs;
		adapter = new ExerciseNResultsAdapter(this, R.layout.mc_n_result, FC_n_Results);

		setListAdapter(adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// With order values 1, 3 and 0, continue answering shows first, then the scores, then the
		// exam list.
		menu.add(Menu.NONE, 1, 1, "看不定项选择题成绩").setIcon(R.drawable.check_notes);
		menu.add(Menu.NONE, 2, 3, "返回真题列表").setIcon(R.drawable.to_exam_list);
		menu.add(Menu.NONE, 3, 0, "继续答题").setIcon(R.drawable.do_fitb);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;

		switch (item.getItemId()) {
		case 1:
			Bundle b1 = new Bundle();
			// Index 2 opens ShowNote_TabAct on its indefinite choice results tab.
			b1.putInt("tab", 2);

			final Intent intent1 = new Intent();
			intent1.putExtras(b1);
			intent1.setClass(getApplicationContext(), ShowNote_TabAct.class);

			startActivity(intent1);

			result = true;
			break;
		case 2:
			final Intent intent2 = new Intent(getApplicationContext(), ChooseExam_Act.class);
			startActivity(intent2);
			result = true;
			break;
		case 3:
			// No tab extra is passed, so ShowExam_TabAct opens on its first tab, the single choice
			// questions.
			final Intent intent3 = new Intent(getApplicationContext(), ShowExam_TabAct.class);
			startActivity(intent3);
			result = true;
			break;
		} // end of switch

		// Unknown ids return false, so the framework handles them.
		return result;
	}

	class ExerciseNResultsAdapter extends ArrayAdapter<Exercise_MC> {
		public ExerciseNResultsAdapter(Context context, int textViewResourceId, List<Exercise_MC> objects) {
			super(context, textViewResourceId, objects);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			View row = convertView;
			MC_ViewWrapper wrapper;

			// No per-row listeners are attached at inflation, so a recycled row only needs the
			// wrapper taken from its tag.
			if (row == null) {
				LayoutInflater vi = (LayoutInflater) Show_FC_N_Result_Act.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				row = vi.inflate(R.layout.mc_n_result, parent, false);
				wrapper = new MC_ViewWrapper(row);

				row.setTag(wrapper);
			} else {
				wrapper = (MC_ViewWrapper) row.getTag();
			}

			Exercise_MC myExe = (Exercise_MC) getListAdapter().getItem(position);

			// Text sizes use ChooseMode_Act.size in dip, as in the question list.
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

			// The correct answer and the stored user answer are shown side by side as plain text.
			wrapper.getTVCorrectA_MC_N_Result().setText(myExe.getCorrectAnswer());
			wrapper.getTVCorrectA_MC_N_Result().setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
			
			wrapper.getTVYourA_MC_N_Result().setText(myExe.getCustomerAnswer());
			wrapper.getTVYourA_MC_N_Result().setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);

			// Listener for the explain button
			wrapper.getExplainButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is set on every bind, so a recycled row opens the explanation
					// of the question it currently shows.
					String s = FC_n_Results.get(position).getExplainText();
					final AlertDialog.Builder alt_bld = new AlertDialog.Builder(Show_FC_N_Result_Act.this);
					alt_bld.setMessage(s).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}
					});

					AlertDialog alert = alt_bld.create();
					// Questions are numbered after all single and multiple choice ones, as in
					// Show_FC_Act. With 50 and 30 of those, position 2 is question 83.
					alert.setTitle("第"+(position + 1 + Show_SC_Act.n_SCs.size() + Show_SC_Act.n_MCs.size())+"题解析");
					alert.show();
				}
			});

			return row;
		}
	}

}
