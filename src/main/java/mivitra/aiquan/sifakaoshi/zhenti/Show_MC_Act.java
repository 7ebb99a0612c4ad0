/*
 * Shows the multiple-choice questions of the current exam as rows with four checkboxes and records
 * the user's ticks into the shared exercise objects. onCreate builds an empty adapter. A
 * background thread then picks up the list held in Show_SC_Act.n_MCs and posts returnRes to the UI
 * thread, which copies those exercises into the adapter and closes the progress dialog. Checkbox
 * listeners write back through the static n_MCs, so the adapter and that field must hold the same
 * exercise objects in the same order. Training mode adds answer and explanation buttons, and
 * onPause scores the answers and keeps the best count in shared preferences.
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
import android.util.Log;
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

public class Show_MC_Act extends ListActivity {
	
	/**
	 * Static so the checkbox listeners can reach it as Show_MC_Act.n_MCs; after getExercise it is
	 * the same list as Show_SC_Act.n_MCs.
	 */
	protected static ArrayList<Exercise_MC> n_MCs=null; //存放exercise的列表
	
	private ExerciseAdapter n_adapter;
	private ProgressDialog n_progressDialog = null;
	
	private Runnable viewExercises;
	SharedPreferences preferences = null;
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.listview);
		
		// Starts empty so the adapter exists before data arrives; getExercise later repoints this
		// field, but the adapter keeps this first list and returnRes fills it.
		n_MCs = new ArrayList<Exercise_MC>();
		if (ChooseMode_Act.modeInfo.equalsIgnoreCase("Training")){
			this.n_adapter = new ExerciseAdapter(this,R.layout.mc_for_training, n_MCs);
		}else{
			this.n_adapter = new ExerciseAdapter(this,R.layout.mc_for_exam, n_MCs);
		}
		setListAdapter(this.n_adapter);
		
		// 在后台线程中读取多选题数据
		viewExercises = new Runnable() {
			public void run() {
					getExercise();
					}
		};
		Thread thread =  new Thread(null, viewExercises, "MagentoBackground");
		thread.start();
		// Shown after the thread starts, yet returnRes still finds it set: runOnUiThread from the
		// worker queues the runnable, which cannot run until this onCreate returns on the UI
		// thread.
		n_progressDialog = ProgressDialog.show(Show_MC_Act.this, "请稍等...", "正在读取数据...", true);
	}
	
	/**
	 * 取得多选题列表，然后在UI线程中更新列表
	 */
	protected void getExercise() {
		try {
			// Takes the list already filled by Show_SC_Act; if that field is null, returnRes adds
			// nothing and only closes the dialog.
			n_MCs= Show_SC_Act.n_MCs;
			
		} catch (Exception e) {
			Log.e("BACKGROUND_PROC", e.getMessage());
		}
		// Adapter changes must happen on the UI thread, so the copy step is posted there.
		runOnUiThread(returnRes);
	}	

	/**
	 * 把需要在ListView中显示的内容加入适配器
	 */
		private Runnable returnRes = new Runnable() {

			public void run() {
				// Each exercise is added by reference, so adapter item i and n_MCs.get(i) are the
				// same object; this lets the listeners use the adapter position as an index into
				// n_MCs.
				if (n_MCs != null && n_MCs.size() > 0) {
					n_adapter.notifyDataSetChanged();
					for (int i = 0; i < n_MCs.size(); i++)
						n_adapter.add(n_MCs.get(i));
				}
					n_adapter.notifyDataSetChanged();
					// Dismissed even when nothing was added, so a null or empty list still leaves
					// the screen usable.
					n_progressDialog.dismiss();
			}
		};
		

		
		private Exercise_MC getExerciseRow(int position) {
			return ((ExerciseAdapter) this.getListAdapter()).getItem(position);
		}	

		
		private class ExerciseAdapter extends ArrayAdapter<Exercise_MC> {
			
			// constructor
			public ExerciseAdapter(Context context,
					int textViewResourceId, ArrayList<Exercise_MC> exes) {
				super(context, textViewResourceId, exes);
			}

			/*
			 * 这是核心部分
			 */
			
			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
				View row = convertView;
				MC_ViewWrapper wrapper;
				CheckBox cbA;
				CheckBox cbB;
				CheckBox cbC;
				CheckBox cbD;
				
				// Listeners are attached only when a row is first inflated and stay on it when it
				// is recycled, so each one reads the exercise index from its checkbox tag at click
				// time instead of capturing position.
				if (row == null ) {
					LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					if (ChooseMode_Act.modeInfo.equalsIgnoreCase("Training")){
						row = vi.inflate(R.layout.mc_for_training, parent, false);
					}else {
						row = vi.inflate(R.layout.mc_for_exam, parent, false);
					}
					wrapper = new MC_ViewWrapper(row);
					row.setTag(wrapper);
					
					cbA = wrapper.getCBA();
					cbA.setTag(Integer.valueOf(position));
					cbA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
							// The tag holds the position last bound to this row, e.g. a recycled
							// row now showing position 7 updates exercise 7; setCustomerAnswer
							// follows every flag change so both move together.
							Integer myPosition = (Integer) buttonView.getTag();
							Show_MC_Act.n_MCs.get(myPosition).setCbAchecked(isChecked);
							Show_MC_Act.n_MCs.get(myPosition).setCustomerAnswer();
						}
					});
					
					cbB = wrapper.getCBB();
					cbB.setTag(Integer.valueOf(position));
					cbB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
							Integer myPosition = (Integer) buttonView.getTag();
							Show_MC_Act.n_MCs.get(myPosition).setCbBchecked(isChecked);
							Show_MC_Act.n_MCs.get(myPosition).setCustomerAnswer();
						}
					});
					
					cbC = wrapper.getCBC();
					cbC.setTag(Integer.valueOf(position));
					cbC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
							Integer myPosition = (Integer) buttonView.getTag();
							Show_MC_Act.n_MCs.get(myPosition).setCbCchecked(isChecked);
							Show_MC_Act.n_MCs.get(myPosition).setCustomerAnswer();
						}
					});
					
					cbD = wrapper.getCBD();
					cbD.setTag(Integer.valueOf(position));
					cbD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
							Integer myPosition = (Integer) buttonView.getTag();
							Show_MC_Act.n_MCs.get(myPosition).setCbDchecked(isChecked);
							Show_MC_Act.n_MCs.get(myPosition).setCustomerAnswer();
						}
					});
				} else {
					
					wrapper = (MC_ViewWrapper)row.getTag();
					cbA = wrapper.getCBA();
					cbB = wrapper.getCBB();
					cbC = wrapper.getCBC();
					cbD = wrapper.getCBD();
				}
				
				Exercise_MC myExe = getExerciseRow(position);
				
				// set the text 
				int size = ChooseMode_Act.size;
		        // Every label uses ChooseMode_Act.size in dip, set again on each bind.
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
		        
		        // Answer and explanation buttons are wired only in training mode; the listeners
		        // are replaced on every bind so they capture the position now shown.
		        if (ChooseMode_Act.modeInfo.equalsIgnoreCase("Training")){
		        	// set the click event of Button Answer
		        	wrapper.getAnswerButton().setOnClickListener(new View.OnClickListener() {
		        		public void onClick(View v) {
		        			// Numbering continues after the single-choice questions: with 40 of
		        			// them, position 0 shows as 题-41.
		        			Toast toast = Toast
										.makeText(getApplicationContext(), "题-"
											+ (position + 1+Show_SC_Act.n_SCs.size())
											+ ": "
											+ n_MCs.get(position)
													.getCorrectAnswer(),
													Toast.LENGTH_SHORT);
					        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
					        toast.show();
		        		}	
		        	});
		        	
		        	// set the click event of Button Explain
		        	wrapper.getExplainButton().setOnClickListener(new View.OnClickListener() {
		        		public void onClick(View v) {
		        			String s = n_MCs.get(position).getExplainText(); 
		        			
					        AlertDialog.Builder alt_bld = new AlertDialog.Builder(Show_MC_Act.this);
					        alt_bld.setMessage(s)
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                              public void onClick(DialogInterface dialog, int id) {
                              }
                            });
					        AlertDialog alert = alt_bld.create();
					        // Title for AlertDialog
					       
					        alert.setTitle("第"+ (position + 1+Show_SC_Act.n_SCs.size())+"题解析");
					        alert.show();	
					        	 
		        		}	
		        	});
		        }
		    	
		        // Re-tag before restoring check states: setChecked fires the listeners, and with
		        // old tags a recycled row would write the incoming exercise's states into the
		        // exercise it showed before.
		        cbA.setTag(new Integer(position));
		        cbB.setTag(new Integer(position));
		        cbC.setTag(new Integer(position));
		        cbD.setTag(new Integer(position));
		        
                //define the check states
		        cbA.setChecked(myExe.isCbAchecked());
		        cbB.setChecked(myExe.isCbBchecked());
		        cbC.setChecked(myExe.isCbCchecked());
		        cbD.setChecked(myExe.isCbDchecked());
		       
		        
		        return row;
		    }
			
		}
		

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// add some items for options menu
		
		menu.add(Menu.NONE, 0, Menu.NONE, "和题目一起显示多选题的答案").setIcon(R.drawable.exe_n_answer);
		menu.add(Menu.NONE, 1, Menu.NONE, "返回真题列表").setIcon(R.drawable.to_exam_list);
		menu.add(Menu.NONE, 2, Menu.NONE, "查看多选题成绩").setIcon(R.drawable.check_notes);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		Intent intent;
		Bundle bundle;
		
		switch (item.getItemId()) {

		case 0: 
			bundle = new Bundle();	
			// The answers screen and the scores screen both receive the extra "tab" = 1.
			bundle.putInt("tab", 1);
			
			intent = new Intent();
			intent.putExtras(bundle);
			intent.setClass(getApplicationContext(), ShowAnswer_TabAct.class);
			startActivity(intent);
			result = true;	
			break;
			
		case 1: // 返回真题列表
			intent = new Intent(getApplicationContext(), ChooseExam_Act.class);
			startActivity(intent);
			result = true;
			break;
			
		case 2: // 查看多选题成绩
			bundle = new Bundle();	
			bundle.putInt("tab", 1);
			
			intent = new Intent();
			intent.putExtras(bundle);
			intent.setClass(getApplicationContext(), ShowNote_TabAct.class);
			startActivity(intent);
			result = true;	
			break;
			
		default:
			// Unhandled ids return false so the framework can process them.
			result = false;
			break;
		}
		
	return result;	
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
	}
	
	// 在暂停的时候将这次考试的成绩用preference 存储起来。
	
	@Override
	protected void onPause(){
		super.onPause();
		
		// 保存正确的多选题做题记录
		String pKey = "correct_mc_20"+Show_SC_Act.examInfo;
		// Scores the ticks as they stand each time the screen is left; an exercise counts when its
		// correct answer equals the user's answer, ignoring case.
		int nr_of_MCs = n_MCs.size();
		int nr_correct = 0;
		
		for (int i= 0; i<nr_of_MCs; i++){
			if (n_MCs.get(i).getCorrectAnswer().equalsIgnoreCase(n_MCs.get(i).getCustomerAnswer())){
				nr_correct ++;
			} 
		}
		// 取得以前的preference。
		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		int savedNote = preferences.getInt(pKey, 0);
		
		// Only a better result is written, so the key keeps the best count: saved 3 with 5 correct
		// now writes 5, while 2 correct leaves 3; with nothing saved, the default 0 means any
		// correct answer is stored.
		if (nr_correct>savedNote){	
		 	SharedPreferences.Editor editor = preferences.edit();
		 	editor.putInt(pKey, nr_correct);
		 	editor.commit();			
		}
		
		int nr=preferences.getInt(pKey, 0);
		Log.i("preference",pKey+"note:"+nr);
	}


	
}
