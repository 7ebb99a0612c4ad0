/*
 * Shows every single-choice exercise in the shared list Show_SC_Act.n_SCs with its question, four
 * options, image, correct answer and the user's answer. All text is sized by the static
 * ChooseMode_Act.size. The inner adapter reuses row views through an SC_ViewWrapper kept in each
 * row's tag. Each row's explain button opens a dialog with that exercise's explanation.
 * ChooseExam_Act.TitleInfo is copied in onCreate and checked in onResume, and the options menu
 * moves to the exam list, the exam tabs or the notes tabs.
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
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class Show_SC_N_Result_Act extends ListActivity {
	
	/**
	 * Holds a reference to the list in Show_SC_Act.n_SCs, and the adapter is built on the same
	 * list, so getItem(position) and the explain button's get(position) read the same entry.
	 */
	private ArrayList<Exercise_SC> SC_n_Resualts = null; 
	private ExerciseNResultsAdapter adapter = null;	
	/**
	 * The String reference is taken once in onCreate, so onResume tests that copy and does not see
	 * later changes to ChooseExam_Act.TitleInfo.
	 */
	private String titleInfo = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.listview); 
		
		//title of the chosen exam, null if no exam was chosen (checked in onResume)
		titleInfo = ChooseExam_Act.TitleInfo;
		
		//get the data
		SC_n_Resualts = Show_SC_Act.n_SCs;
		
		this.adapter = new ExerciseNResultsAdapter(this, R.layout.sc_n_result, SC_n_Resualts);
		setListAdapter(this.adapter);        
	}
		  
	/**
	 * The item ids FIRST+0 to FIRST+2 must match the cases in onOptionsItemSelected, while the
	 * order argument controls display, so the FIRST+2 item (order 2) comes before the other two
	 * (orders 3 and 4).
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		//     add(groupId, itemId, order, title)
		
	 	menu.add(Menu.NONE, Menu.FIRST+0, 3, "返回真题列表").setIcon(R.drawable.to_exam_list);
	 	menu.add(Menu.NONE, Menu.FIRST+1, 4, "继续答题").setIcon(R.drawable.do_fitb);
	 	menu.add(Menu.NONE, Menu.FIRST+2, 2, "查看单选题成绩").setIcon(R.drawable.check_notes);
	    return true;
	}
	 
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {		
	    switch (item.getItemId()) {
	    case Menu.FIRST+0:
	    	Intent intent_0 = new Intent(getApplicationContext(), ChooseExam_Act.class);
			startActivity(intent_0);
	        return true;
	    case Menu.FIRST+1:
			Intent intent_1 = new Intent(getApplicationContext(), ShowExam_TabAct.class);
			startActivity(intent_1);
	        return true;
	    case Menu.FIRST+2:
			Bundle noteBundle = new Bundle();
			noteBundle.putInt("tab", 0);					
			Intent note = new Intent();
			note.putExtras(noteBundle);
			note.setClass(getApplicationContext(), ShowNote_TabAct.class);
			startActivity(note);  
	        return true;
	    }
	    // Ids not listed above return false, leaving the item to default handling.
	    return false;
	}
	
	class ExerciseNResultsAdapter extends ArrayAdapter<Exercise_SC> {
		public ExerciseNResultsAdapter(Context context, int layoutResourceId, List<Exercise_SC> data) {
			super(context, layoutResourceId, data);
		}
	  
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {			
			View row = convertView;
			SC_ViewWrapper wrapper;
			// A row is inflated and its wrapper tagged only when no recycled view is passed in;
			// recycled rows reuse the stored wrapper and skip the view lookups.
			if (row == null) {
				LayoutInflater vi=(LayoutInflater)getSystemService( Context.LAYOUT_INFLATER_SERVICE );
				// ChooseMode_Act.modeInfo must be non-null here, since calling equalsIgnoreCase on
				// null throws a NullPointerException.
				if(ChooseMode_Act.modeInfo.equalsIgnoreCase("Training")){
					row = vi.inflate(R.layout.sc_n_result, parent, false);
				}else{
					row = vi.inflate(R.layout.sc_n_result, parent, false);
				}
				
				wrapper = new SC_ViewWrapper(row);
				row.setTag(wrapper);
			}else{
				wrapper = (SC_ViewWrapper)row.getTag();
			}
			
			Exercise_SC myExe = (Exercise_SC) getListAdapter().getItem(position);	
		
			// set the font size
			int size = ChooseMode_Act.size;
				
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
	
			// getImageSrc must return a drawable resource id, because setImageResource takes an id
			// and not a path.
			wrapper.getImageView().setImageResource(myExe.getImageSrc());
			
			wrapper.getTVCorrectA_SC_N_Result().setText(myExe.getCorrectAnswer());
			wrapper.getTVCorrectA_SC_N_Result().setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
			
			wrapper.getTVYourA_SC_N_Result().setText(myExe.getCustomerAnswer());		
			wrapper.getTVYourA_SC_N_Result().setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
				
			// A fresh listener is set on every bind because a recycled row can show a different
			// position, and the final position captured here must be the row's current one.
			wrapper.getExplainButton().setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					
					String s = (SC_n_Resualts.get(position)).getExplainText();
					AlertDialog.Builder alt_bld = new AlertDialog.Builder(Show_SC_N_Result_Act.this);
					// With setCancelable(false) the back key does not close the dialog, so the
					// empty Ok handler is the way out, because a positive button dismisses by
					// default.
					alt_bld.setMessage(s).setCancelable(
						false).setPositiveButton("Ok",
						new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog, int id) {
						}
					});
					AlertDialog alert = alt_bld.create();
					// position is zero-based, so the first exercise is titled with 1.
					alert.setTitle("第"+(position+1)+"题解析");
					alert.show();
				}
			});	
			
			return row; 
		} 	 
	}
	
	protected void onResume(){
		super.onResume();
		
		if (titleInfo == null) {
			//go to start page
			Intent i = new Intent(this, ChooseExam_Act.class);
			startActivity(i);
		}
	}
}
