/*
 * Loads one exam's SC, MC and FC question sets from raw text resources on a background thread,
 * then lists the SC questions with a radio group per row that records the user's pick. onCreate
 * builds the adapter and starts getExercise, which fills the static lists n_SCs, n_MCs and n_FCs,
 * saves each set's question count in the default SharedPreferences and posts returnRes. returnRes
 * moves the loaded SC items into the adapter and closes the progress dialog. In Training mode each
 * row also gets buttons that show the correct answer and the explanation. onPause scores the picks
 * and keeps the best score per exam, and the options menu opens the answer, exam-list and score
 * screens.
 */
package mivitra.aiquan.sifakaoshi.zhenti;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;

public class Show_SC_Act extends ListActivity {

	/**
	 * Static, so the parsed SC questions outlive this activity instance; getExercise swaps in a
	 * new list, while the list made in onCreate stays as the adapter's backing list, which
	 * returnRes fills with the same objects.
	 */
	protected static ArrayList<Exercise_SC> n_SCs = null;
	/**
	 * Filled by getExercise with Exercise_MC objects in file order, as is n_FCs; this activity
	 * displays only n_SCs.
	 */
	protected static ArrayList<Exercise_MC> n_MCs = null;
	protected static ArrayList<Exercise_MC> n_FCs = null;
	/**
	 * Exam code such as "05_2", copied from ChooseExam_Act.ExamInfo in getExercise; it picks the
	 * raw resources and ends every preference key written here.
	 */
	protected static String examInfo = null;

	/**
	 * Built in onCreate over the first n_SCs list; its rows come from its own getView, not from
	 * the layout id passed to the constructor.
	 */
	private ExerciseAdapter n_adapter;

	/**
	 * Shown in onCreate while loading; returnRes and onDestroy both dismiss it.
	 */
	private ProgressDialog n_progressDialog = null;
	private Runnable viewExercises;

	/**
	 * Set only in onCreate, so onResume and onPause keep seeing the value this instance started
	 * with.
	 */
	private String titleInfo = null;
	SharedPreferences preferences = null;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview);

		// Without a title there is no chosen exam, so nothing is loaded and onResume, which
		// follows, starts ChooseExam_Act. This activity is not finished and stays on the stack.
		titleInfo = ChooseExam_Act.TitleInfo;
		if (titleInfo != null) {

			// The list must exist before the adapter is built on it; it starts empty and gets
			// items only when returnRes adds them.
			n_SCs = new ArrayList<Exercise_SC>();

				// getView inflates the same layout by the same test, and wires the answer and
				// explanation buttons only in Training mode.
				if (ChooseMode_Act.modeInfo.equalsIgnoreCase("Training")) {
					this.n_adapter = new ExerciseAdapter(this,
							R.layout.sc_for_training, n_SCs);
				} else {
					this.n_adapter = new ExerciseAdapter(this,
							R.layout.sc_for_exam, n_SCs);
				}

				setListAdapter(this.n_adapter);

				// Parsing runs off the UI thread; getExercise ends by posting returnRes back to
				// it.
				this.viewExercises = new Runnable() {
					public void run() {
						getExercise();
					}
				};
				Thread thread = new Thread(null, this.viewExercises,
						"MagentoBackground");
				thread.start();
				this.n_progressDialog = ProgressDialog.show(Show_SC_Act.this,
						"请稍等...", "正在读取数据...", true);

		}
	}

	/**
	 * Runs on the worker thread. Each of the three sets is read in two passes over the same raw
	 * resource: the first counts "题-" header lines so the list can be filled with that many empty
	 * exercises, the second walks the lines and sets fields by index. I/O errors in one set are
	 * caught locally so the next set still loads; any other exception ends in the outer catch,
	 * after which returnRes is still posted.
	 */
	protected void getExercise() {

		try {

			examInfo = ChooseExam_Act.ExamInfo;
			if (examInfo == null) {
				Intent i = new Intent(Show_SC_Act.this,
						ChooseExam_Act.class);
				startActivity(i);
			}

			// Replaces the list the adapter was built on; from here n_SCs is a separate list, and
			// returnRes later adds its objects to the adapter.
			n_SCs = new ArrayList<Exercise_SC>();

			// Two streams per set are needed because the counting pass reads its stream to the
			// end, and the parsing pass has to start again from the first line.
			InputStream inputS_SCs_count = null;
			InputStream inputS_SCs = null;
			InputStream inputS_MCs_count = null;
			InputStream inputS_MCs = null;
			InputStream inputS_FCs_count = null;
			InputStream inputS_FCs = null;

			// Codes run from "02_1" to "10_3"; "05_2" opens sc_2005_2, mc_2005_2 and fc_2005_2,
			// the same "20" + code form the preference keys use. A code outside this chain leaves
			// every stream null, the InputStreamReader below then throws, and the outer catch
			// handles it.
			if (examInfo.equalsIgnoreCase("02_1")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2002_1);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2002_1);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2002_1);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2002_1);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2002_1);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2002_1);
			} else if (examInfo.equalsIgnoreCase("02_2")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2002_2);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2002_2);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2002_2);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2002_2);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2002_2);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2002_2);
			} else if (examInfo.equalsIgnoreCase("02_3")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2002_3);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2002_3);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2002_3);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2002_3);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2002_3);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2002_3);
			} else if (examInfo.equalsIgnoreCase("03_1")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2003_1);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2003_1);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2003_1);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2003_1);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2003_1);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2003_1);
			} else if (examInfo.equalsIgnoreCase("03_2")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2003_2);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2003_2);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2003_2);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2003_2);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2003_2);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2003_2);
			} else if (examInfo.equalsIgnoreCase("03_3")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2003_3);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2003_3);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2003_3);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2003_3);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2003_3);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2003_3);
			} else if (examInfo.equalsIgnoreCase("04_1")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2004_1);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2004_1);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2004_1);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2004_1);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2004_1);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2004_1);
			} else if (examInfo.equalsIgnoreCase("04_2")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2004_2);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2004_2);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2004_2);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2004_2);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2004_2);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2004_2);
			} else if (examInfo.equalsIgnoreCase("04_3")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2004_3);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2004_3);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2004_3);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2004_3);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2004_3);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2004_3);
			} else if (examInfo.equalsIgnoreCase("05_1")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2005_1);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2005_1);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2005_1);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2005_1);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2005_1);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2005_1);
			} else if (examInfo.equalsIgnoreCase("05_2")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2005_2);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2005_2);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2005_2);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2005_2);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2005_2);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2005_2);
			} else if (examInfo.equalsIgnoreCase("05_3")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2005_3);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2005_3);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2005_3);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2005_3);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2005_3);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2005_3);
			} else if (examInfo.equalsIgnoreCase("06_1")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2006_1);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2006_1);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2006_1);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2006_1);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2006_1);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2006_1);
			} else if (examInfo.equalsIgnoreCase("06_2")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2006_2);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2006_2);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2006_2);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2006_2);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2006_2);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2006_2);
			} else if (examInfo.equalsIgnoreCase("06_3")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2006_3);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2006_3);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2006_3);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2006_3);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2006_3);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2006_3);
			} else if (examInfo.equalsIgnoreCase("07_1")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2007_1);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2007_1);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2007_1);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2007_1);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2007_1);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2007_1);
			} else if (examInfo.equalsIgnoreCase("07_2")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2007_2);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2007_2);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2007_2);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2007_2);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2007_2);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2007_2);
			} else if (examInfo.equalsIgnoreCase("07_3")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2007_3);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2007_3);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2007_3);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2007_3);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2007_3);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2007_3);
			} else if (examInfo.equalsIgnoreCase("08_1")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2008_1);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2008_1);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2008_1);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2008_1);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2008_1);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2008_1);
			} else if (examInfo.equalsIgnoreCase("08_2")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2008_2);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2008_2);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2008_2);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2008_2);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2008_2);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2008_2);
			} else if (examInfo.equalsIgnoreCase("08_3")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2008_3);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2008_3);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2008_3);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2008_3);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2008_3);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2008_3);
			} else if (examInfo.equalsIgnoreCase("09_1")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2009_1);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2009_1);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2009_1);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2009_1);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2009_1);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2009_1);
			} else if (examInfo.equalsIgnoreCase("09_2")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2009_2);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2009_2);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2009_2);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2009_2);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2009_2);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2009_2);
			} else if (examInfo.equalsIgnoreCase("09_3")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2009_3);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2009_3);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2009_3);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2009_3);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2009_3);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2009_3);
			} else if (examInfo.equalsIgnoreCase("10_1")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2010_1);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2010_1);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2010_1);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2010_1);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2010_1);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2010_1);
			} else if (examInfo.equalsIgnoreCase("10_2")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2010_2);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2010_2);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2010_2);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2010_2);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2010_2);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2010_2);
			} else if (examInfo.equalsIgnoreCase("10_3")) {
				inputS_SCs_count = getResources().openRawResource(
						R.raw.sc_2010_3);
				inputS_SCs = getResources().openRawResource(R.raw.sc_2010_3);
				inputS_MCs_count = getResources().openRawResource(
						R.raw.mc_2010_3);
				inputS_MCs = getResources().openRawResource(R.raw.mc_2010_3);
				inputS_FCs_count = getResources().openRawResource(
						R.raw.fc_2010_3);
				inputS_FCs = getResources().openRawResource(R.raw.fc_2010_3);
			}

			// Number of "题-" header lines in the SC file; it sizes n_SCs and is saved under a
			// per-exam key.
			int arraylength_SCs = 0;
			preferences = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext());

			try {
				BufferedReader br = new BufferedReader(new InputStreamReader(
						inputS_SCs_count, Charset.forName("UTF-8")));
				String templine;

				while ((templine = br.readLine()) != null) {
					// The length test keeps substring(0, 2) in range, and only lines of two or
					// more trimmed characters can hold the header.
					if (templine.trim().length() > 1) {
						String first2Chars = templine.trim().substring(0, 2);
						if (first2Chars.equalsIgnoreCase("题-")) {
							arraylength_SCs++;
						}
					}
				}
				Editor editor = preferences.edit();
				// For exam "05_2" the key is "Nr_of_SCs_2005_2". commit writes synchronously,
				// which does not block the UI here because this is the worker thread.
				editor.putInt("Nr_of_SCs_20" + examInfo, arraylength_SCs);
				editor.commit();

				// The list is presized with empty exercises so the parser can set fields with
				// get(counter); counter has to stay below this count.
				for (int i = 0; i < arraylength_SCs; i++) {
					Exercise_SC exer = new Exercise_SC();
					n_SCs.add(exer);
				}

				BufferedReader bReader = new BufferedReader(
						new InputStreamReader(inputS_SCs, Charset
								.forName("UTF-8")));
				// sb holds the text of the field being read. Lines without a marker are appended
				// to it, and the next marker line hands it to the setter of that field.
				StringBuilder sb = null;
				String beginn;
				String line;
				int counter = 0;

				// The first two characters of a line decide which field the buffered text belongs to
				while ((line = bReader.readLine()) != null) {

					// A blank line becomes "SP" and closes the exercise; a one-character line
					// becomes "JP", which matches no marker and so is appended as text.
					if (line.trim().length() == 0) {
						beginn = "SP";
					} else if (line.trim().length() == 1) {
						beginn = "JP";
					} else {
						beginn = line.trim().substring(0, 2);
					}

					// sb stays null until the first header, so the file has to open with a "题-"
					// line before any other marker or blank line.
					if (beginn.equalsIgnoreCase("题-")) {
						sb = new StringBuilder();
						sb.append(line.trim().substring(2));
					}

					else if (beginn.equalsIgnoreCase("A.")) {
						// Each marker stores the buffer as the field before it. For the lines 题-Q,
						// A.x, B.y, C.z, D.w, then a 解析 line and an 答案 line each with one
						// separator character before e and B, then a blank line, the exercise gets
						// text Q, answers x to w, explanation e and correct answer B.
						n_SCs.get(counter).setExerciseText(sb);

						sb = new StringBuilder();
						sb.append(line.trim().substring(2));
					}

					else if (beginn.equalsIgnoreCase("B.")) {
						n_SCs.get(counter).setAnswerA(sb);

						sb = new StringBuilder();
						sb.append(line.trim().substring(2));
					}

					else if (beginn.equalsIgnoreCase("C.")) {
						n_SCs.get(counter).setAnswerB(sb);

						sb = new StringBuilder();
						sb.append(line.trim().substring(2));
					}

					else if (beginn.equalsIgnoreCase("D.")) {
						n_SCs.get(counter).setAnswerC(sb);

						sb = new StringBuilder();
						sb.append(line.trim().substring(2));
					}

					else if (beginn.equalsIgnoreCase("解析")) {
						// The marker is two characters but substring(3) drops one more, so one
						// separator character after 解析 is expected before the explanation text.
						n_SCs.get(counter).setAnswerD(sb);
						sb = new StringBuilder();
						sb.append(line.trim().substring(3));
					}

					else if (beginn.equalsIgnoreCase("答案")) {
						// The explanation is complete. The buffer now collects the correct answer,
						// again skipping three characters, and stays unstored until a blank line
						// or 结束 arrives.
						n_SCs.get(counter).setExplainText(sb);

						sb = new StringBuilder();
						sb.append(line.trim().substring(3));

					}

					else if (beginn.equalsIgnoreCase("SP")) {
						// Only blank lines advance counter, so blank lines have to match the
						// questions one to one. The buffer is not reset here, which lets a
						// following 结束 line reuse it.
						n_SCs.get(counter).setCorrectAnswer(sb.toString());

						counter++;
					}

					else if (beginn.equalsIgnoreCase("结束")) {
						// counter - 1 is the exercise closed by the latest blank line. With
						// nothing between that line and 结束, this sets the same answer again. At
						// least one blank line has to come first, or get(-1) throws.
						n_SCs.get(counter - 1).setCorrectAnswer(sb.toString());

					}

					else {// 都不是, 就写到内存里

						sb.append("\n");
						// The untrimmed line is kept, so leading spaces of continuation lines stay
						// in SC and FC text; the MC loop trims them.
						sb.append(line);
					}
				}
				// Closing each reader also closes the raw stream under it.
				br.close();
				bReader.close();

			} catch (IOException e) {
				// Only I/O errors stop here, so the MC and FC sets still load. Other exceptions,
				// such as an index out of range, leave through the outer catch and skip the
				// remaining sets.
				e.printStackTrace();
			}

			try {

				int arraylength_MCs = 0;
				// Recreated on every load, so a second load never appends to the previous exam's
				// questions.
				n_MCs = new ArrayList<Exercise_MC>();

				BufferedReader br = new BufferedReader(new InputStreamReader(
						inputS_MCs_count, Charset.forName("UTF-8")));
				String templine;

				while ((templine = br.readLine()) != null) {
					if (templine.trim().length() > 1) {
						String first2Chars = templine.trim().substring(0, 2);
						if (first2Chars.equalsIgnoreCase("题-")) {

							arraylength_MCs++;
						}
					}
				}

				Editor editor = preferences.edit();
				// For exam "05_2" the key is "Nr_of_MCs_2005_2".
				editor.putInt("Nr_of_MCs_20" + examInfo, arraylength_MCs);
				editor.commit();

				for (int i = 0; i < arraylength_MCs; i++) {
					Exercise_MC exer = new Exercise_MC();
					n_MCs.add(exer);
				}

				BufferedReader bReader = new BufferedReader(
						new InputStreamReader(inputS_MCs, Charset
								.forName("UTF-8")));
				String beginn;
				String line;
				StringBuilder sb = null;

				int counter = 0;

				// Same marker table and blank-line rule as the SC loop, writing into n_MCs.
				while ((line = bReader.readLine()) != null) {

					if (line.trim().length() == 0) {
						beginn = "SP";
					} else if (line.trim().length() == 1) {
						beginn = "JP";
					} else {
						beginn = line.trim().substring(0, 2);
					}

					if (beginn.equalsIgnoreCase("题-")) {
						sb = new StringBuilder();
						sb.append(line.trim().substring(2));
					}

					else if (beginn.equalsIgnoreCase("A.")) {
						n_MCs.get(counter).setExerciseText(sb);

						sb = new StringBuilder();
						sb.append(line.trim().substring(2));
					}

					else if (beginn.equalsIgnoreCase("B.")) {
						n_MCs.get(counter).setAnswerA(sb);

						sb = new StringBuilder();
						sb.append(line.trim().substring(2));

					}

					else if (beginn.equalsIgnoreCase("C.")) {
						n_MCs.get(counter).setAnswerB(sb);

						sb = new StringBuilder();
						sb.append(line.trim().substring(2));

					}

					else if (beginn.equalsIgnoreCase("D.")) {
						n_MCs.get(counter).setAnswerC(sb);

						sb = new StringBuilder();
						sb.append(line.trim().substring(2));

					}

					else if (beginn.equalsIgnoreCase("解析")) {
						n_MCs.get(counter).setAnswerD(sb);

						sb = new StringBuilder();
						sb.append(line.trim().substring(3));

					}

					else if (beginn.equalsIgnoreCase("答案")) {
						n_MCs.get(counter).setExplainText(sb);

						sb = new StringBuilder();
						sb.append(line.trim().substring(3));
					}

					else if (beginn.equalsIgnoreCase("SP")) {
						n_MCs.get(counter).setCorrectAnswer(sb.toString());

						counter++;
					}

					else if (beginn.equalsIgnoreCase("结束")) {

						n_MCs.get(counter - 1).setCorrectAnswer(sb.toString());

					} else {
						sb.append("\n");
						// Unlike the SC and FC loops, continuation lines are trimmed here, so
						// indentation is dropped from MC text.
						sb.append(line.trim());
					}

				}
				// Logs how many MC exercises were closed by blank lines, for comparison with
				// arraylength_MCs.
				Log.i("ARRAY_MCs", counter + "");
				br.close();
				bReader.close();

			} catch (IOException e) {
				e.printStackTrace();
			}

			try {

				int arraylength_FCs = 0;
				// FC questions also use Exercise_MC and follow the same markers and two passes.
				n_FCs = new ArrayList<Exercise_MC>();

				BufferedReader br = new BufferedReader(new InputStreamReader(
						inputS_FCs_count, Charset.forName("UTF-8")));
				String templine;

				while ((templine = br.readLine()) != null) {
					if (templine.trim().length() > 1) {
						String first2Chars = templine.trim().substring(0, 2);
						if (first2Chars.equalsIgnoreCase("题-")) {

							arraylength_FCs++;
						}
					}
				}

				Editor editor = preferences.edit();
				// For exam "05_2" the key is "Nr_of_FCs_2005_2".
				editor.putInt("Nr_of_FCs_20" + examInfo, arraylength_FCs);
				editor.commit();

				for (int i = 0; i < arraylength_FCs; i++) {
					Exercise_MC exer = new Exercise_MC();
					n_FCs.add(exer);
				}

				// Opens the exercise text
				BufferedReader bReader = new BufferedReader(
						new InputStreamReader(inputS_FCs, Charset
								.forName("UTF-8")));
				String beginn;
				String line;
				StringBuilder sb = null;

				int counter = 0;

				while ((line = bReader.readLine()) != null) {

					if (line.trim().length() == 0) {
						beginn = "SP";
					} else if (line.trim().length() == 1) {
						beginn = "JP";
					} else {
						beginn = line.trim().substring(0, 2);
					}

					if (beginn.equalsIgnoreCase("题-")) {

						sb = new StringBuilder();
						sb.append(line.trim().substring(2));
					}

					else if (beginn.equalsIgnoreCase("A.")) {
						n_FCs.get(counter).setExerciseText(sb);

						sb = new StringBuilder();
						sb.append(line.trim().substring(2));
					}

					else if (beginn.equalsIgnoreCase("B.")) {
						n_FCs.get(counter).setAnswerA(sb);

						sb = new StringBuilder();
						sb.append(line.trim().substring(2));
					}

					else if (beginn.equalsIgnoreCase("C.")) {
						n_FCs.get(counter).setAnswerB(sb);

						sb = new StringBuilder();
						sb.append(line.trim().substring(2));
					}

					else if (beginn.equalsIgnoreCase("D.")) {
						n_FCs.get(counter).setAnswerC(sb);

						sb = new StringBuilder();
						sb.append(line.trim().substring(2));
					}

					else if (beginn.equalsIgnoreCase("解析")) {
						n_FCs.get(counter).setAnswerD(sb);
						sb = new StringBuilder();
						sb.append(line.trim().substring(3));
					}

					else if (beginn.equalsIgnoreCase("答案")) {
						n_FCs.get(counter).setExplainText(sb);

						sb = new StringBuilder();
						sb.append(line.trim().substring(3));

					}

					else if (beginn.equalsIgnoreCase("SP")) {

						n_FCs.get(counter).setCorrectAnswer(sb.toString());

						counter++;
					}

					else if (beginn.equalsIgnoreCase("结束")) {

						n_FCs.get(counter - 1).setCorrectAnswer(sb.toString());

					}

					else {

						sb.append("\n");
						// The line is appended untrimmed, as in the SC loop.
						sb.append(line);
					}

				}
				
				Log.i("ARRAY_FCs", counter + "");
				br.close();
				bReader.close();

			} catch (IOException e) {
				e.printStackTrace();
			}

			// Delays posting returnRes by 300 ms; an interrupt here goes to the outer catch.
			Thread.sleep(300);
		} catch (Exception e) {

			// Catches whatever the inner handlers let through, such as the exception a null or
			// unknown exam code causes; execution then still reaches runOnUiThread.
			Log.e("BACKGROUND_PROC", e.getMessage(), e);
		}

		// Posted after either outcome of the outer try, so the list is refreshed and the progress
		// dialog dismissed even after a failed load.
		runOnUiThread(returnRes);
	}

	/**
	 * Reads from the adapter's own list, which after returnRes holds the same objects as n_SCs at
	 * the same positions.
	 */
	private Exercise_SC getExerciseRow(int position) {
		return ((ExerciseAdapter) getListAdapter()).getItem(position);
	}

	/**
	 * Binds Exercise_SC items to rows held in an SC_ViewWrapper and reuses recycled rows. Each
	 * row's radio group writes the user's choice back into the exercise, so the choice survives
	 * scrolling and rebinding.
	 */
	private class ExerciseAdapter extends ArrayAdapter<Exercise_SC> {
		public ExerciseAdapter(Context context, int textViewResourceId,
				ArrayList<Exercise_SC> exes) {
			super(context, textViewResourceId, exes);
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {

			// convertView is a recycled row or null. Only a new row gets a wrapper and a radio
			// listener, so that listener cannot rely on the position captured here.
			View row = convertView;
			SC_ViewWrapper wrapper;
			RadioGroup rg;

			if (row == null) {
				LayoutInflater vi = (LayoutInflater) Show_SC_Act.this
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				if (ChooseMode_Act.modeInfo.equalsIgnoreCase("Training")) {
					row = vi.inflate(R.layout.sc_for_training, parent, false);
				} else {
					row = vi.inflate(R.layout.sc_for_exam, parent, false);
				}

				wrapper = new SC_ViewWrapper(row);
				row.setTag(wrapper);
				rg = wrapper.getRadioGroup();

				// The listener serves every exercise this row will show, so it reads the position
				// from the group tag set on each bind.
				OnCheckedChangeListener l = new OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						Integer myPosition = (Integer) group.getTag();
						Exercise_SC eRow = getExerciseRow(myPosition);

						// The saved checked id lets a later bind restore the selection with
						// rg.check.
						eRow.setCheckedRB(checkedId);

						// eRow and n_SCs.get(myPosition) are the same object, so both writes land
						// on one exercise. RadioGroup reports -1 when it is cleared, and the
						// default case stores that as an empty answer.
						switch (checkedId) {
						case R.id.RB_A:
							n_SCs.get(myPosition).setCustomerAnswer("A");
							break;

						case R.id.RB_B:
							n_SCs.get(myPosition).setCustomerAnswer("B");

							break;

						case R.id.RB_C:
							n_SCs.get(myPosition).setCustomerAnswer("C");

							break;

						case R.id.RB_D:
							n_SCs.get(myPosition).setCustomerAnswer("D");

							break;

						default:
							n_SCs.get(myPosition).setCustomerAnswer("");

							break;
						}

					}
				};
				rg.setOnCheckedChangeListener(l);

			} else {
				// A recycled row already has its wrapper and listener; only the tag and the shown
				// content change below.
				wrapper = (SC_ViewWrapper) row.getTag();
				rg = wrapper.getRadioGroup();
			}

			Exercise_SC myExe = getExerciseRow(position);
			// ChooseMode_Act.size is read on every bind, in dip, so rows rebound after it changes
			// pick up the new size.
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

			wrapper.getImageView().setImageResource(myExe.getImageSrc());

			// Click listeners are set again on each bind, so they capture this bind's position,
			// unlike the radio listener, which relies on the tag.
			if (ChooseMode_Act.modeInfo.equalsIgnoreCase("Training")) {

				wrapper.getAnswerButton().setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Positions are zero-based and the label is one-based: for
								// position 4 the toast reads "题-5: " followed by the stored
								// correct answer.
								Toast toast = Toast.makeText(
										getApplicationContext(), "题-"
												+ (position + 1) + ": "
												+ n_SCs.get(position)
														.getCorrectAnswer(),
										Toast.LENGTH_SHORT);
								toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
								toast.show();
							}

						});

				wrapper.getExplainButton().setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {

								String s = n_SCs.get(position)
										.getExplainText();
								AlertDialog.Builder alt_bld = new AlertDialog.Builder(
										Show_SC_Act.this);
								// Not cancelable, so only the Ok button, whose handler is empty
								// and which the dialog dismisses by default, closes it.
								alt_bld.setMessage(s)
										.setCancelable(false)
										.setPositiveButton("Ok",
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int id) {
													}
												});
								AlertDialog alert = alt_bld.create();

								// title
								alert.setTitle("第" + (position + 1) + "题解析");
								alert.show();
							}

						});
			}

			// The tag must be set before check, because check fires the listener above, which
			// reads the tag. Setting it afterwards would write this exercise's selection into the
			// exercise the row showed before.
			rg.setTag(new Integer(position));
			rg.check(myExe.getCheckedRB());

			return row;
		}
	}

	/** Create the menu items */
	public boolean onCreateOptionsMenu(Menu menu) {
		// Ids 0, 1 and 2 are what onOptionsItemSelected switches on; the third argument sets the
		// display order.
		menu.add(Menu.NONE, 0, 1, "和题目一起显示单选题的答案").setIcon(
				R.drawable.exe_n_answer);

		menu.add(Menu.NONE, 1, 2, "返回真题列表").setIcon(R.drawable.to_exam_list);

		menu.add(Menu.NONE, 2, 3, "查看单选题成绩").setIcon(R.drawable.check_notes);

		return true;
	}

	/** Handles menu item selections */
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays false for any other id, leaving that item to the framework.
		boolean back = false;

		Bundle b0, b2;
		Intent intent0, intent2, intent1;

		switch (item.getItemId()) {
		case 0:
			// Ids 0 and 2 both pass "tab" = 0 in the extras; they differ only in the target
			// activity.
			b0 = new Bundle();
			b0.putInt("tab", 0);
			intent0 = new Intent();
			intent0.putExtras(b0);
			intent0.setClass(getApplicationContext(), ShowAnswer_TabAct.class);
			startActivity(intent0);
			back = true;
			break;

		case 1:

			// Opens the exam list without finishing this activity, so this screen stays on the
			// stack.
			intent1 = new Intent(getApplicationContext(), ChooseExam_Act.class);
			startActivity(intent1);
			back = true;

			break;
		case 2:
			b2 = new Bundle();
			b2.putInt("tab", 0);
			intent2 = new Intent();
			intent2.putExtras(b2);
			intent2.setClass(getApplicationContext(), ShowNote_TabAct.class);
			startActivity(intent2);
			back = true;

			break;

		}
		return back;
	}

	/**
	 * Runs on the UI thread. Because getExercise replaced n_SCs, adding each item puts the same
	 * objects into the list the adapter was built on, which keeps positions aligned for the radio
	 * listener and the button handlers. With a null or empty n_SCs nothing is added and only the
	 * dialog closes.
	 */
	private Runnable returnRes = new Runnable() {

		@Override
		public void run() {
			if (n_SCs != null && n_SCs.size() > 0) {
				n_adapter.notifyDataSetChanged();

				for (int i = 0; i < n_SCs.size(); i++) {
					// ArrayAdapter.add appends to its backing list and, by default, notifies the
					// list view itself.
					n_adapter.add(n_SCs.get(i));
				}
			}
			n_adapter.notifyDataSetChanged();

			// n_progressDialog is always assigned here, because this runnable waits for the UI
			// thread, and that thread finishes onCreate first.
			n_progressDialog.dismiss();

		}
	};

	/**
	 * Closes the progress dialog when the screen goes while the exercises are still loading, so its
	 * window is not leaked; the later dismiss in returnRes then does nothing.
	 */
	@Override
	protected void onDestroy() {
		if (n_progressDialog != null) {
			n_progressDialog.dismiss();
		}
		super.onDestroy();
	}

	protected void onResume() {
		super.onResume();

		// titleInfo is set only in onCreate, so without a chosen exam this sends the user to
		// ChooseExam_Act on every resume of this instance.
		if (titleInfo == null) {
			Intent i = new Intent(Show_SC_Act.this,
					ChooseExam_Act.class);
			startActivity(i);
		}
	}

	@Override
	protected void onPause() {

		super.onPause();

		// Without a chosen exam onCreate loaded nothing, so there is no score to save.
		if (titleInfo == null) {
			return;
		}

		// For exam "05_2" the best score is kept under "correct_sc_2005_2".
		String pKey = "correct_sc_20" + examInfo;

		int nr_of_SCs = n_SCs.size();
		int nr_correct = 0;

		// An exercise counts when its stored correct answer equals the user's letter ignoring
		// case, so a "b" in the file matches a pick of B. Any text buffered after the answer
		// before the blank line becomes part of the answer and keeps it from matching.
		for (int i = 0; i < nr_of_SCs; i++) {

			if (n_SCs.get(i).getCorrectAnswer()
					.equalsIgnoreCase(n_SCs.get(i).getCustomerAnswer())) {
				nr_correct++;
			}
		}

		// Fetched again because the field is set only inside getExercise on the worker thread.
		preferences = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		int savedNote = preferences.getInt(pKey, 0);
		// Only a higher score is written, so the key keeps the best result. With 7 correct and a
		// saved 9 the value stays 9, 10 replaces it, and an exam with no saved score compares
		// against 0.
		if (nr_correct > savedNote) {
			Editor editor = preferences.edit();
			editor.putInt(pKey, nr_correct);
			editor.commit();
		}

	}
}
