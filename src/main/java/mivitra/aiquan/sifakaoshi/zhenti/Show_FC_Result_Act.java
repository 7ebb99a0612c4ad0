/*
 * Scores the fill-in-the-blank answers held in Show_SC_Act.n_FCs and lays out one row per question
 * showing its number, the correct answer and the user's answer. onCreate does all the work once:
 * it counts the matches, writes the tally into TV_sc_note, then adds rows and divider lines to
 * LL_result. When ChooseExam_Act.TitleInfo is null, onCreate stops early and onResume sends the
 * user back to ChooseExam_Act. The options menu leads to the exam list, to the answer tabs, or
 * back to answering.
 */
package mivitra.aiquan.sifakaoshi.zhenti;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

// 总结填空题的结果，显示正确题数，不正确题数，以及简单的正确答案

public class Show_FC_Result_Act extends Activity{
	
	
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_fc_result_act);
		
		// 如果没有titleInfo的信息，重新选择试题
		titleInfo = ChooseExam_Act.TitleInfo;
		// onResume, which follows, then starts ChooseExam_Act.
		if (titleInfo == null){		
			return;
			}
		
		// 总结填空题总题数目
		ArrayList<Exercise_MC> FCs = Show_SC_Act.n_FCs;		
		int number_of_FCs = FCs.size();
		
		
		
		int number_correct = 0; // 答对的题数目
		for(int i=0; i< number_of_FCs; i++){
			// An answer counts as correct when it equals the stored one ignoring case; a null user
			// answer never matches, so an unanswered question counts as wrong.
			if(FCs.get(i).getCorrectAnswer().equalsIgnoreCase(FCs.get(i).getCustomerAnswer())){
				number_correct ++;							
				}			
			}
		
		// 显示正确、不正确题目数字
		
		TextView tv_correct = (TextView) findViewById(R.id.TV_sc_note);
		// With 8 questions and 5 matches this reads 对 5/8题，错 3/8题.
		tv_correct.setText("对 " + number_correct + "/" + number_of_FCs +
				"题，错 " + (number_of_FCs - number_correct) + "/" + number_of_FCs +
				"题");
		
		// 显示答案本身
		answer_layout = (LinearLayout) findViewById(R.id.LL_result);
		
		for(int i=0; i<FCs.size(); i++){
			
			LinearLayout row = new LinearLayout(this);
			
			// p1 gives each of the three cells a fixed width of 70 pixels so the columns line up
			// across rows, and p2 lets the whole row span the container.
			LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(
	        		70, LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(
	        		LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			
			// 题号的textview
			TextView ExerNr = new TextView(this);
			// Numbering continues after the single- and multiple-choice questions: with 10 entries
			// in n_SCs and 20 in n_MCs, the first blank (i = 0) is shown as 31.
			ExerNr.setText("" + (i+1 + Show_SC_Act.n_SCs.size() + Show_SC_Act.n_MCs.size()));
			
			String s1 = FCs.get(i).getCorrectAnswer();
			String s2 = FCs.get(i).getCustomerAnswer();
			
			// 正确答案
			TextView CorrectA = new TextView(this);
			CorrectA.setText(s1);
			
			// 自己答案
			TextView YourA = new TextView(this);
			YourA.setText(s2);
			
			// The same case-insensitive test as the tally picks the colour: mismatches are white,
			// matches use R.color.CCC.
			if(!s1.equalsIgnoreCase(s2)){
				ExerNr.setTextColor(Color.WHITE);
				CorrectA.setTextColor(Color.WHITE);
				YourA.setTextColor(Color.WHITE);				
				}
			else{				
				int correctColor = getResources().getColor(R.color.CCC);
				ExerNr.setTextColor(correctColor);
				CorrectA.setTextColor(correctColor);
				YourA.setTextColor(correctColor);				
				}
			
			row.addView(ExerNr, p1);
			row.addView(CorrectA, p1);
			row.addView(YourA, p1);
			row.setPadding(10, 6, 6, 6);			
			
			answer_layout.addView(row,p2);			
			
			// A 1-pixel dark gray TextView acts as a divider after every row, the last one
			// included.
			TextView line = new TextView(this);
			line.setWidth(LayoutParams.FILL_PARENT);
			line.setHeight(1);
			line.setBackgroundColor(Color.DKGRAY);
			answer_layout.addView(line);			
			}
		
		answer_layout.setBackgroundResource(R.color.bg_blue);
		
	}
	
	
	
	public boolean onCreateOptionsMenu(Menu menu){
		// The third argument is the display order, so the answer-tab item (order 1) comes before
		// the exam-list item (3) and the continue item (4).
		menu.add(Menu.NONE,1,3,"返回真题列表").setIcon(R.drawable.to_exam_list);
		menu.add(Menu.NONE,2,1,"和题目一起显示不定项选择题的答案").setIcon(R.drawable.exe_n_answer);
		menu.add(Menu.NONE,3,4,"继续答题").setIcon(R.drawable.do_fitb);
		return true;		
		}
	
	public boolean onOptionsItemSelected(MenuItem item){
		boolean menu_choice = false;
		switch(item.getItemId()){
		case 1:
			Intent intent1=new Intent(getApplicationContext(), ChooseExam_Act.class);
        	startActivity(intent1);
			menu_choice = true;
			break;
		case 2:
			Bundle b2 = new Bundle();
			// The tab = 2 extra is handed to ShowAnswer_TabAct.
			b2.putInt("tab",2);
			
			Intent intent2=new Intent();
			intent2.putExtras(b2);
			intent2.setClass(getApplicationContext(), ShowAnswer_TabAct.class);
			startActivity(intent2);
			menu_choice = true;
			break;		
		case 3:
			Intent intent3=new Intent(getApplicationContext(), ShowExam_TabAct.class);
			startActivity(intent3);
			
			menu_choice = true;
			break;
		
		}		
		// Returns false for unknown ids so the system can handle them.
		return menu_choice;		
		}
	
	protected void onResume() {
		super.onResume();		
		
		// 如果没有titleInfo的信息，重新选择试题
		if (titleInfo == null){		
			Intent i = new Intent(Show_FC_Result_Act.this,ChooseExam_Act.class);
			startActivity(i);			
			}
		}
		
		
	/**
	 * Stays null when onCreate returned early, and onResume checks for exactly that.
	 */
	private String titleInfo = null;
	LinearLayout answer_layout;
	}
