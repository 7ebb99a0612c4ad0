/*
 * Lists the multiple-choice questions with the correct answer and the user's answer, read straight
 * from Show_SC_Act.n_MCs, so it reflects whatever the question screen recorded. Rows are read-only
 * except for an explanation button that opens a dialog. The options menu jumps to the scores, the
 * exam list or back to answering.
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

public class Show_MC_N_Result_Act extends ListActivity {

	/**
	 * Same list object as Show_SC_Act.n_MCs; the adapter wraps it directly.
	 */
	private ArrayList<Exercise_MC> MC_n_Results = null;
	private ExerciseNResultsAdapter adapter = null;
	boolean customTitleSupported = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview);
		
		if (this.customTitleSupported) {
	         getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
	         TextView title = (TextView) findViewById(R.id.TV_title);
	         title.setText(ChooseExam_Act.TitleInfo+"多选题答案");
		}
		
		MC_n_Results = Show_SC_Act.n_MCs;
	    this.adapter = new ExerciseNResultsAdapter(this,R.layout.mc_n_result, MC_n_Results);
		
		setListAdapter(this.adapter);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu){	
		// add some items for options menu
		
		menu.add(Menu.NONE, 1, 1, "看多选题成绩").setIcon(R.drawable.check_notes);
		menu.add(Menu.NONE, 2, 2, "返回真题列表").setIcon(R.drawable.to_exam_list);		 
		// Order 0 puts 继续答题 ahead of ids 1 and 2, which have orders 1 and 2; the switch below goes
		// by id, not by order.
		menu.add(Menu.NONE, 3, 0, "继续答题").setIcon(R.drawable.do_fitb);
		
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		Intent intent;
		Bundle bundle;

		switch (item.getItemId()) {
		

		case 1: // 查看多选题成绩
			bundle = new Bundle();	
			// The same "tab" = 1 extra that the question screen sends to ShowNote_TabAct.
			bundle.putInt("tab", 1);
			
			intent = new Intent();
			intent.putExtras(bundle);
			intent.setClass(getApplicationContext(), ShowNote_TabAct.class);
			startActivity(intent);
			result = true;	
			break;
			
			
		case 2: // 返回真题列表		
			intent = new Intent(getApplicationContext(), ChooseExam_Act.class);
			startActivity(intent);
			result = true;
			break;
			
		case 3: // 继续答题
			
			// Opens ShowExam_TabAct without extras.
			intent = new Intent(getApplicationContext(), ShowExam_TabAct.class);
			startActivity(intent);
			result = true;
			
			break;
			
		default:
			result = false;
			break;
		}
	return result;	
	
	}
	
	class ExerciseNResultsAdapter extends ArrayAdapter<Exercise_MC> {

	
		public ExerciseNResultsAdapter(Context context, int textViewResourceId,	List<Exercise_MC> objects) {
			super(context, textViewResourceId, objects);
		}

		@Override
		public View getView(final int position, View convertView,ViewGroup parent) {
			
			View row = convertView;
			MC_ViewWrapper wrapper;
			// Rows are inflated once and reused; the MC_ViewWrapper kept in the tag saves looking
			// the views up again.
			if (row == null) {
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				row = inflater.inflate(R.layout.mc_n_result, parent, false);
				wrapper = new MC_ViewWrapper(row);
				row.setTag(wrapper);
			}else{
				wrapper = (MC_ViewWrapper) row.getTag();
			}
			
			// The same object as MC_n_Results.get(position), since the adapter wraps that list.
			Exercise_MC myExe = (Exercise_MC) Show_MC_N_Result_Act.this.getListAdapter().getItem(position);
			
			// All text in the row uses ChooseMode_Act.size in dip.
			int size = ChooseMode_Act.size;
			
			// set the text 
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
	        
	        // Correct and user answers are shown as their stored strings so the two can be
	        // compared.
	        wrapper.getTVCorrectA_MC_N_Result().setText(myExe.getCorrectAnswer());
	        wrapper.getTVCorrectA_MC_N_Result().setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
	    	
	        wrapper.getTVYourA_MC_N_Result().setText(myExe.getCustomerAnswer());
	        wrapper.getTVYourA_MC_N_Result().setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
	        
	        // set the click event of Button Explain
	        wrapper.getExplainButton().setOnClickListener(new View.OnClickListener() {
	        	public void onClick(View v) {
	        	String s = MC_n_Results.get(position).getExplainText(); 
	        			
				    AlertDialog.Builder alt_bld = new AlertDialog.Builder(Show_MC_N_Result_Act.this);
				    alt_bld.setMessage(s)
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog, int id) {
                      }
                    });
				    // The title number continues after the single-choice questions, e.g. with 25
				    // of them position 2 reads 第28题解析.
				    AlertDialog alert = alt_bld.create();
				    // Title for AlertDialog
				    alert.setTitle("第"+ (position + 1+Show_SC_Act.n_SCs.size())+"题解析");
				    alert.show();		        		
	        	}
	        });
	       
			return row;
		}
		
	}
}
