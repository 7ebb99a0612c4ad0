/*
 * Scores the single-choice exercises in Show_SC_Act.n_SCs by comparing each correct answer with
 * the user's answer, ignoring case, and shows the right and wrong counts. It then builds one row
 * per exercise at run time, holding the number, the correct answer and the user's answer. Rows
 * whose answers differ are drawn in white, and matching rows use the color R.color.CCC, with a
 * one-pixel dark gray line under each row. When ChooseExam_Act.TitleInfo is null, onCreate returns
 * before reading the list.
 */
package mivitra.aiquan.sifakaoshi.zhenti;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

//display the result of the Single-Choice exam
public class Show_SC_Result_Act extends Activity {
  
  LinearLayout answer_layout;
  
  private String titleInfo = null;
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.show_sc_result_act);
	
	//if there is no choise of exam, goto startpage, display information
	titleInfo = ChooseExam_Act.TitleInfo;
	// onResume, which follows, then starts ChooseExam_Act.
	if (titleInfo == null) {
		return;
	}
	
	ArrayList<Exercise_SC> SCs = Show_SC_Act.n_SCs;
	
	// n_SCs must be non-null once a title is set, and an empty list gives the text 0/0 for both
	// counts.
	int number_of_SCs = SCs.size();
	int number_correct = 0;
	
	for (int i = 0; i < number_of_SCs; i++) {
		// getCorrectAnswer must not return null, while a null user answer counts as wrong because
		// equalsIgnoreCase(null) is false. For example, "a" against "A" counts as correct.
		if ((SCs.get(i)).getCorrectAnswer().equalsIgnoreCase((SCs.get(i)).getCustomerAnswer())) {
			number_correct++;
		}
	}
	TextView tv_correct = (TextView) findViewById(R.id.TV_sc_note);
	// With 10 exercises and 7 matches this reads 对 7/10题，错 3/10题.
	tv_correct.setText("对 "+number_correct+"/"+number_of_SCs+"题，"+"错 "+(number_of_SCs-number_correct)+"/"+number_of_SCs+"题");
	
	answer_layout=(LinearLayout)findViewById(R.id.LL_result);
    
	for (int i = 0; i < SCs.size(); i++){
	  
	  LinearLayout row=new LinearLayout(this);
	  // A width of 70 in LayoutParams is in pixels, and one p1 instance is shared by all three
	  // cells of the row.
	  LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(70, LinearLayout.LayoutParams.WRAP_CONTENT);
	  LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	  
	  TextView ExerNr = new TextView(this);
	  ExerNr.setText(""+(i+1));
	  
	  String s1 = (SCs.get(i)).getCorrectAnswer();
	  String s2 = (SCs.get(i)).getCustomerAnswer();
	  TextView CorrectA = new TextView(this);
	  CorrectA.setText(s1);
	  TextView YourA = new TextView(this);
	  YourA.setText(s2);
	  
	  // The same case-insensitive test as the count above, so the row colors agree with the tally.
	  if(!s1.equalsIgnoreCase(s2)){
	    ExerNr.setTextColor(Color.WHITE);
	    CorrectA.setTextColor(Color.WHITE);
	    YourA.setTextColor(Color.WHITE);
	  }else{
	    int correctColor = getResources().getColor(R.color.CCC);
	    ExerNr.setTextColor(correctColor);
	    CorrectA.setTextColor(correctColor);
	    YourA.setTextColor(correctColor);
	  }
	  
	  row.addView(ExerNr, p1);
	  row.addView(CorrectA, p1);
	  row.addView(YourA, p1);
	  row.setPadding(10, 6, 6, 6);
	  answer_layout.addView(row, p2);
	  
	  // A TextView one pixel high with a dark gray background acts as the separator added after
	  // each row.
	  TextView line = new TextView(this);
	  line.setWidth(LinearLayout.LayoutParams.FILL_PARENT);
	  line.setHeight(1);
	  line.setBackgroundColor(Color.DKGRAY);
	  
	  answer_layout.addView(line);
	}
	answer_layout.setBackgroundResource(R.color.bg_blue);
  }
  
  public boolean onCreateOptionsMenu(Menu menu) {
		//     add(groupId, itemId, order, title)
		
	 	menu.add(Menu.NONE, Menu.FIRST+0, 3, "返回真题列表").setIcon(R.drawable.to_exam_list);
	 	menu.add(Menu.NONE, Menu.FIRST+1, 4, "继续答题").setIcon(R.drawable.do_fitb);
	 	// Order 1 places this item before the other two, which have orders 3 and 4.
	 	menu.add(Menu.NONE, Menu.FIRST+2, 1, "和题目一起显示单选题的答案").setIcon(R.drawable.exe_n_answer);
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
			Intent intent_1 = new Intent();
			intent_1.setClass(getApplicationContext(), ShowExam_TabAct.class);
			startActivity(intent_1);
	        return true;
	    case Menu.FIRST+2:		    	
			Bundle answerBundle = new Bundle();
			answerBundle.putInt("tab", 0);					
			Intent answer = new Intent();
			answer.putExtras(answerBundle);
			answer.setClass(getApplicationContext(), ShowAnswer_TabAct.class);
			startActivity(answer);
	        return true;
	    }
	    return false;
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
