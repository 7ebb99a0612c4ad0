/*
 * Shows the short-answer questions of the exam chosen in ChooseExam_Act.ExamInfo as a list, where
 * each row has its text, an image and a button that opens the answer in a dialog. onCreate picks
 * three raw resources for the exam and reads the question file twice, once to count the questions
 * and once to fill them in. It then reads the answer file and stores everything in the static
 * jd_exercises list, which ShowJDListAdapter renders. Both text files are split into questions by
 * lines starting with 题-, by blank lines and by a 结束 line. Without ChooseExam_Act.TitleInfo
 * nothing is loaded and onResume returns the user to exam selection.
 */
package mivitra.aiquan.sifakaoshi.zhenti;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;

public class Show_JD_Act extends ListActivity{
		
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView. customTitleSupported records
        // whether the custom title was granted, and it stays false when the title bar is hidden.
        if (ChooseMode_Act.hide_titlebar){
        	requestWindowFeature(Window.FEATURE_NO_TITLE);        	
        	} 
        else{
        	customTitleSupported = 
        		      requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);        	
        	}                
        setContentView(R.layout.listview);
        
        // 如果没有titleInfo的信息，重新选择试题
 		titleInfo = ChooseExam_Act.TitleInfo;
		// onResume, which follows, then starts ChooseExam_Act.
		if (titleInfo == null){		
		return;
		}
		
        if (customTitleSupported) {        	
        	// setFeatureInt has to come after setContentView; it puts the exam title into the
        	// custom title layout.
        	getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.title);
        	TextView title = (TextView) findViewById(R.id.TV_title);
        	title.setText("您正在做：" + titleInfo);
        	}    

        
        jd_exercises = new ArrayList<Exercise_JD>();
        try{        		
        	InputStream inputstream_count, inputstream_jd, inputstream_answer;
        	// Codes 02_4 to 09_4 pick that year's files, and any other value falls back to the
        	// 2010 files. The question file is opened twice because the counting pass uses up its
        	// stream.
        	if(ChooseExam_Act.ExamInfo.equalsIgnoreCase("02_4")){
        		inputstream_count = getResources().openRawResource(R.raw.full_2002_4);
        		inputstream_jd = getResources().openRawResource(R.raw.full_2002_4);
        		inputstream_answer = getResources().openRawResource(R.raw.answer_2002_4);
        		}
        	else if(ChooseExam_Act.ExamInfo.equalsIgnoreCase("03_4")){
        		inputstream_count = getResources().openRawResource(R.raw.full_2003_4);
        		inputstream_jd = getResources().openRawResource(R.raw.full_2003_4);
        		inputstream_answer = getResources().openRawResource(R.raw.answer_2003_4);
        		}
        	else if(ChooseExam_Act.ExamInfo.equalsIgnoreCase("04_4")){
        		inputstream_count = getResources().openRawResource(R.raw.full_2004_4);
        		inputstream_jd = getResources().openRawResource(R.raw.full_2004_4);
        		inputstream_answer = getResources().openRawResource(R.raw.answer_2004_4);
        		}
			else if(ChooseExam_Act.ExamInfo.equalsIgnoreCase("05_4")){
				inputstream_count = getResources().openRawResource(R.raw.full_2005_4);
					inputstream_jd = getResources().openRawResource(R.raw.full_2005_4);
					inputstream_answer = getResources().openRawResource(R.raw.answer_2005_4);
				}
        	else if(ChooseExam_Act.ExamInfo.equalsIgnoreCase("06_4")){
        		inputstream_count = getResources().openRawResource(R.raw.full_2006_4);
        		inputstream_jd = getResources().openRawResource(R.raw.full_2006_4);
        		inputstream_answer = getResources().openRawResource(R.raw.answer_2006_4);
        		}
        	else if(ChooseExam_Act.ExamInfo.equalsIgnoreCase("07_4")){
        		inputstream_count = getResources().openRawResource(R.raw.full_2007_4);
        		inputstream_jd = getResources().openRawResource(R.raw.full_2007_4);
        		inputstream_answer = getResources().openRawResource(R.raw.answer_2007_4);
        		}
        	else if(ChooseExam_Act.ExamInfo.equalsIgnoreCase("08_4")){
        		inputstream_count = getResources().openRawResource(R.raw.full_2008_4);
        		inputstream_jd = getResources().openRawResource(R.raw.full_2008_4);
        		inputstream_answer = getResources().openRawResource(R.raw.answer_2008_4);
        		}
        	else if(ChooseExam_Act.ExamInfo.equalsIgnoreCase("09_4")){
        		inputstream_count = getResources().openRawResource(R.raw.full_2009_4);
        		inputstream_jd = getResources().openRawResource(R.raw.full_2009_4);
        		inputstream_answer = getResources().openRawResource(R.raw.answer_2009_4);
        		}
        	else{
        		inputstream_count = getResources().openRawResource(R.raw.full_2010_4);
        		inputstream_jd = getResources().openRawResource(R.raw.full_2010_4);
        		inputstream_answer = getResources().openRawResource(R.raw.answer_2010_4);
        		}
        	
        	// first to count how long the array will be, 再做数组，否这不知道如何数组
        	String templine;
        	int arraylength = 0;
        	BufferedReader br = new BufferedReader(
        	new InputStreamReader(inputstream_count,Charset.forName("UTF-8")));
        	while ((templine=br.readLine()) != null){
        		// Lines of 0 or 1 trimmed characters are skipped so substring(0, 2) cannot fail.
        		// Each trimmed line starting with 题- counts as one question.
        		if (templine.trim().length()>1){
        			String first2Chars = templine.trim().substring(0, 2);
        			if (first2Chars.equalsIgnoreCase("题-")) arraylength++;
        			}
        		}
        	// 补充OBJECT给数组
        	for(int i=0; i<arraylength; i++){
			// The list is filled in advance with empty Exercise_JD objects so the next pass can
			// fill them by index through get(counter).
			Exercise_JD temp_exer = new Exercise_JD();
			jd_exercises.add(temp_exer);
			}
      
        	// reading jd quesiton itself
        	BufferedReader bReader = new BufferedReader(
        	new InputStreamReader(inputstream_jd,Charset.forName("UTF-8")));
        	String line;
        	StringBuilder temp_sb = null;
        	int counter = 0;
        	while ((line = bReader.readLine()) != null)   {
        		
        		String beginn;
        		// Each line is tagged by how it starts: SP for a blank line, JP for a single
        		// character, otherwise its first two trimmed characters. JP lines, like any
        		// unmatched tag, fall through to the append branch.
        		if (line.trim().length()==0) beginn = "SP";
        		else if(line.trim().length()==1) beginn = "JP";
        		else {        			
        			beginn = line.trim().substring(0,2);
        			Log.i("lala","Value of beginn " + beginn);
        			}
        		// A 题- line starts a new question, and its text begins after the two-character
        		// marker.
        		if(beginn.equalsIgnoreCase("题-")){ temp_sb = new StringBuilder();
        		temp_sb.append(line.trim().substring(2));
        		}
        		else if(beginn.equalsIgnoreCase("SP")){
        			// A blank line closes the current question: its builder goes to slot counter
        			// and counter moves on. Each question must therefore be followed by exactly
        			// one blank line. A second blank line in a row stores the same builder in the
        			// next slot as well, and a blank line before the first 题- hands null to slot
        			// 0.
        			jd_exercises.get(counter).setExerciseText(temp_sb);
        			counter++;
        			}
        		else if(beginn.equalsIgnoreCase("结束")){
        			// A 结束 line does not advance counter; it writes the current builder into slot
        			// counter - 1, the question most recently closed by a blank line.
        			jd_exercises.get(counter-1).setExerciseText(temp_sb);
        			}
        		else{temp_sb.append('\n');
        			temp_sb.append(line);}        		                
        		}
        	
        	String answer_line;
        	StringBuilder temp_sb_answer = null;
        	int counter2 = 0;
        	if(examInfo.equalsIgnoreCase("05_04")){}
        	else if (examInfo.equalsIgnoreCase("05_09")){}
        	
        	// 读取答案
        	BufferedReader bReaderA = new BufferedReader(
        	new InputStreamReader(inputstream_answer,Charset.forName("UTF-8")));
        	         	        	
        	while ((answer_line = bReaderA.readLine()) != null)   {        		
        		String beginn;
        		if(answer_line.trim().length()==0) beginn = "SP" ;
        		else if(answer_line.trim().length()==1) beginn = "JP";
        		else{
        			// Unlike the question pass, the first two characters are taken without
        			// trimming, so an indented 题- line is not treated as a header.
        			beginn = answer_line.substring(0,2);        			
        			}
        		// The text of an answer's 题- header line is dropped; only the lines after it are
        		// kept, each followed by a newline.
        		if(beginn.equalsIgnoreCase("题-")){
            		temp_sb_answer = new StringBuilder(); 
            		} 
        		else if(beginn.equalsIgnoreCase("SP")){        			
        			// Answers follow the same blank-line and 结束 rules as questions but use their
        			// own counter2, so each answer is paired with its question by order alone.
        			jd_exercises.get(counter2).setCorrectA(temp_sb_answer);
        			counter2++;        			
        			}
        		else if(beginn.equalsIgnoreCase("结束")){
        			jd_exercises.get(counter2-1).setCorrectA(temp_sb_answer);
        			}
        		else{     			        		
        			temp_sb_answer.append(answer_line);
        			temp_sb_answer.append('\n');
        			}
        			        		
        		}// end of while
        	br.close();
        	bReader.close();
        	bReaderA.close();
        	}
        	catch(Exception e){
        		// Any failure, such as an index past the counted list, is logged and ends loading.
        		// The adapter below still shows whatever was filled, and the remaining entries
        		// stay as they were created.
        		Log.e("Fill in the Blank", e.getMessage(), e);        	
        		}
		
        // 创造adapdar 
        ShowJDListAdapter adapter = new ShowJDListAdapter(getApplicationContext(),
        		R.layout.exercise_jd, jd_exercises);
        setListAdapter(adapter);  
        
        // 本真题只有练习模式
        if (ChooseMode_Act.modeInfo.equalsIgnoreCase("Exam")){
        	// Exam mode is not offered for these questions, so the list is shown as practice and a
        	// toast tells the user.
        	String s = "本真题只有练习模式！";
        	Toast toast = Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG);
        	toast.setGravity(Gravity.CENTER_VERTICAL, 0, 40);
        	toast.show();
        	}
		
		}
	
	
	/**
	 * Binds the jd_exercises entries to rows of R.layout.exercise_jd, reading the outer activity's
	 * list by position.
	 */
	class ShowJDListAdapter extends ArrayAdapter<Exercise_JD>{
		
		public ShowJDListAdapter(Context context, int textViewResourceId,
				ArrayList<Exercise_JD> JDobjects){
			super(context,textViewResourceId,JDobjects);
			}
		
		public View getView(final int position, View convertView, ViewGroup parent){
			
			View row = convertView;
            JD_ViewWrapper wrapper = null;
            
            // A new row is inflated once and its JD_ViewWrapper is kept in the view tag, so a
            // recycled row reuses the child views already looked up.
            if(row == null){
			LayoutInflater inflater = (LayoutInflater) Show_JD_Act.this.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
        	row = inflater.inflate(R.layout.exercise_jd, parent, false);        	
        	wrapper = new JD_ViewWrapper(row);
        	
        	row.setTag(wrapper);	
        	}
        else{        	
        	wrapper = (JD_ViewWrapper) row.getTag();
        	}
         
            
            // 点击按钮显示答案
            Button showAnswer_button = wrapper.getShowAnswer_Button();
            // The listener is set again on every bind because a recycled row's button must refer
            // to the position it now shows. position is final so the inner class can capture it.
            showAnswer_button.setOnClickListener(new View.OnClickListener(){
            	public void onClick(View v){
            		String s = jd_exercises.get(position).getCorrectA();
            		//  show a dialog to show the answer
            		AlertDialog.Builder alt_bld = new AlertDialog.Builder(Show_JD_Act.this);
                	// The dialog can be closed only with its Ok button; the empty listener relies
                	// on the button dismissing the dialog by default.
                	alt_bld.setMessage(s)
                	.setCancelable(false)
                	.setPositiveButton("Ok", new DialogInterface.OnClickListener(){
                		public void onClick(DialogInterface dialog, int id){
                			}                		
                		});
                	AlertDialog alert = alt_bld.create();
                	// Position 0 is titled 第1题答案.
                	alert.setTitle("第" + (position+1) + "题答案");
                	alert.show();   	
            		                	
            		}
            	});    
            
            
            // ChooseMode_Act.size sets both the label size and the question text size, in dip.
            int size = ChooseMode_Act.size; 
            wrapper.getJDTi().setTextSize(TypedValue.COMPLEX_UNIT_DIP,size);
            wrapper.getJDText().setText(jd_exercises.get(position).getExerciseText());
            wrapper.getJDText().setTextSize(TypedValue.COMPLEX_UNIT_DIP,size);
            wrapper.getImageView().setImageResource(jd_exercises.get(position).getJDImageSrc());
                        
            return row;
            }  
		
		}
	public boolean onCreateOptionsMenu(Menu menu){
		
		menu.add(Menu.NONE,1,0,"返回真题列表").setIcon(R.drawable.to_exam_list);
		return true;		
		}
	
	/**
	 * Only item 1, which returns to the exam list, is handled; any other id returns false.
	 */
	public boolean onOptionsItemSelected(MenuItem item){
		boolean menu_choice = false;
		switch(item.getItemId()){
		case 1:
			Intent intent1=new Intent(getApplicationContext(), ChooseExam_Act.class);
        	startActivity(intent1);
			menu_choice = true;
			break;
		
		}
		return menu_choice;		
		}
	
	protected void onResume() {
		super.onResume();	
		
		// 如果没有titleInfo的信息，重新选择试题
		if (titleInfo == null){		
		Intent i = new Intent(Show_JD_Act.this,ChooseExam_Act.class);
		startActivity(i);			
		}
		
		}
 
    
	private String titleInfo = null;
	boolean customTitleSupported = false;
    /**
     * Static, so it is shared by every instance and replaced each time onCreate gets past the
     * title check. The adapter and the click listeners read it by position.
     */
    protected static ArrayList<Exercise_JD> jd_exercises;
    /**
     * Read from ChooseExam_Act.ExamInfo when the activity object is constructed, before onCreate
     * runs.
     */
    private String examInfo = ChooseExam_Act.ExamInfo;
	}
