/*
 * Shows a score summary and a table of question number, correct answer and user answer for each
 * multiple-choice question in Show_SC_Act.n_MCs. Wrong rows are drawn in white and right ones in
 * colour CCC. The table is built in code in onCreate. If no exam title was set, onCreate leaves
 * the screen empty and onResume sends the user to ChooseExam_Act.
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

public class Show_MC_Result_Act extends Activity {
	
	LinearLayout answer_layout;
	/**
	 * Captured once in onCreate; null marks that no exam was chosen and triggers the redirect in
	 * onResume.
	 */
	private String titleInfo = null;
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		setContentView(R.layout.show_mc_result_act);
		
		this.titleInfo=ChooseExam_Act.TitleInfo;
		
		// Without a chosen exam there is nothing to count; onResume, which follows, starts
		// ChooseExam_Act.
		if (this.titleInfo == null) {
            return;
        }
		
		
		ArrayList<Exercise_MC> MCs = Show_SC_Act.n_MCs;
		int number_of_MCs = MCs.size();
		int number_correct = 0;
		
		for (int i= 0; i< number_of_MCs; i ++){
			String correct_A = MCs.get(i).getCorrectAnswer();
			String Your_A = MCs.get(i).getCustomerAnswer();
			// Case-insensitive match of the stored strings; each match adds one.
			if (correct_A.equalsIgnoreCase(Your_A)){
				number_correct ++;
			}
		}
		
		TextView tv_correct = (TextView)findViewById(R.id.TV_sc_note);
		// E.g. 10 questions with 7 matches read 对 7/10题，错 3/10题.
		tv_correct.setText("对 "+number_correct+"/"+number_of_MCs+"题，错 "+(number_of_MCs-number_correct)+"/"+number_of_MCs+"题");
		
		/**
		 * 在一个循环中构建这个View
		 */
		answer_layout = (LinearLayout) findViewById(R.id.LL_result);
		
		//变量
		String s1, s2;
		  
		for (int i=0; i<MCs.size(); i++){
			LinearLayout row = new LinearLayout(this);
			
			// Each of the three cells is 80 pixels wide, and the row spans the layout's width.
			LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(80, LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			
			TextView ExerNr = new TextView(this);
			// Numbers continue after the single-choice questions.
			ExerNr.setText(""+(i + 1+Show_SC_Act.n_SCs.size()));
			
        	s1 = MCs.get(i).getCorrectAnswer();
        	s2 = MCs.get(i).getCustomerAnswer();
        	
        	TextView CorrectA = new TextView(this);
        	CorrectA.setText(s1);
        	
            TextView YourA = new TextView(this);
            YourA.setText(s2);
        	
            // 强调错题
        	if (!s1.equalsIgnoreCase(s2)){
        		ExerNr.setTextColor(Color.WHITE);
        		CorrectA.setTextColor(Color.WHITE);
        		YourA.setTextColor(Color.WHITE);
        	}else {
        		ExerNr.setTextColor(getResources().getColor(R.color.CCC));
        		CorrectA.setTextColor(getResources().getColor(R.color.CCC));
        		YourA.setTextColor(getResources().getColor(R.color.CCC));
        	}
        	
        	row.addView(ExerNr, p1);
			row.addView(CorrectA, p1);
			row.addView(YourA, p1);
			row.setPadding(10, 6, 6, 6);
			
			answer_layout.addView(row,p2);
			
			// A 1-pixel dark grey TextView under each row serves as a divider.
			TextView line = new TextView(this);  
			line.setWidth(LinearLayout.LayoutParams.FILL_PARENT);  
			line.setHeight(1);  
			line.setBackgroundColor(Color.DKGRAY);  
			answer_layout.addView(line);			
		}	
		answer_layout.setBackgroundResource(R.color.bg_blue);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, 1, 3, "返回真题列表").setIcon(R.drawable.to_exam_list);
		menu.add(Menu.NONE, 2, 4, "继续答题").setIcon(R.drawable.do_fitb);
		// Order 1 lists this item first even though its id is 3.
		menu.add(Menu.NONE, 3, 1, "和题目一起显示多选题的答案").setIcon(R.drawable.exe_n_answer);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		Intent intent;
		
		switch (item.getItemId()) {
		
		case 3: // 查看多选题的答案
			Bundle bundle = new Bundle();	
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
			
		case 2: // 继续答题
			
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
	
    // 重新启动的时候，测试titleInfo.
	
	@Override
	protected void onResume() {
	
		super.onResume();
		
		// True only when onCreate returned early, so the user is sent to choose an exam.
		if (this.titleInfo == null) {
            Intent intent = new Intent(this, ChooseExam_Act.class);
            startActivity(intent);
        }
	}

}
