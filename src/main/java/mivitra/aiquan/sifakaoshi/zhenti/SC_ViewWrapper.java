/*
 * Holds one inflated single-choice item layout and hands out its child widgets: question number,
 * four option labels and texts, radio group, image, answer and explanation buttons, and result
 * texts. Each getter searches the base view only while its field is null, so later calls skip the
 * tree search.
 */
package mivitra.aiquan.sifakaoshi.zhenti;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

//caches the views of a single-choice item, each looked up on first use
public class SC_ViewWrapper {

	/**
	 * Root searched by every getter; cached fields are never cleared, so they stay tied to the
	 * view given at construction.
	 */
	View base;
	/**
	 * Fields start null and are filled on the first successful lookup; if findViewById finds no
	 * such id it returns null, so the field stays null and the search repeats on the next call.
	 */
	TextView tiLabel,aLabel,bLabel,cLabel,dLabel, tvExer=null, 
	tvA=null,tvB=null,tvC=null,tvD=null, tvCorrectA=null, tvYourA=null;
	ImageView iv;
	RadioGroup rg=null;
	Button answerButton=null, explainButton=null;

	SC_ViewWrapper(View base) {
		this.base = base;
	}

	public TextView getTVCorrectA_SC_N_Result() {
		if (tvCorrectA== null) {
			tvCorrectA = (TextView) base.findViewById(R.id.TV_correctA);
		}
		return tvCorrectA;
	}
	public TextView getTVYourA_SC_N_Result() {
		if (tvYourA== null) {
			tvYourA= (TextView) base.findViewById(R.id.TV_yourA);
		}
		return tvYourA;
	}


	public TextView getTi() {
		if (tiLabel== null) {
			tiLabel= (TextView) base.findViewById(R.id.TV_nr);
		}
		return tiLabel;
	}

	public  TextView getA() {
		if (aLabel== null) {
			aLabel= (TextView) base.findViewById(R.id.TV_LabelA);
		}
		return aLabel;
	}

	public  TextView getB() {
		if (bLabel== null) {
			bLabel= (TextView) base.findViewById(R.id.TV_LabelB);
		}
		return bLabel;
	}

	public  TextView getC() {
		if (cLabel== null) {
			cLabel= (TextView) base.findViewById(R.id.TV_LabelC);
		}
		return cLabel;
	}

	public  TextView getD() {
		if (dLabel== null) {
			dLabel= (TextView) base.findViewById(R.id.TV_LabelD);
		}
		return dLabel;
	}

	public  ImageView getImageView() {
		if (iv == null) {
			iv= (ImageView) base.findViewById(R.id.IV_SC);
		}
		return iv;
	}
	
	public  Button getAnswerButton() {
		if (answerButton == null) {
			answerButton= (Button) base.findViewById(R.id.B_show_answer);
		}
		return answerButton;
	}
	
	public  Button getExplainButton() {
		if (explainButton == null) {
			explainButton= (Button) base.findViewById(R.id.B_show_explanation);
		}
		return explainButton;
	}
	
	
	/**
	 * Only the assignment is guarded by the if; the return runs on every call despite its
	 * indentation.
	 */
	TextView getTVExer() {
		if (tvExer ==  null)
			tvExer = (TextView) base.findViewById(R.id.TV_exercise);
			return tvExer;
	}
	
	TextView getTVA() {
		if (tvA ==  null)
			tvA = (TextView) base.findViewById(R.id.TV_AnswerA);
			return tvA;
	}
	
	TextView getTVB() {
		if (tvB ==  null)
			tvB= (TextView) base.findViewById(R.id.TV_AnswerB);
			return tvB;
	}
	
	TextView getTVC() {
		if (tvC ==  null)
			tvC = (TextView) base.findViewById(R.id.TV_AnswerC);
			return tvC;
	}
	
	TextView getTVD() {
		if (tvD ==  null)
			tvD = (TextView) base.findViewById(R.id.TV_AnswerD);
			return tvD;
	}
	
	RadioGroup getRadioGroup(){
		if (rg ==  null)
			rg= (RadioGroup) base.findViewById(R.id.RadioGroup_answers);
			return rg;
	}
}
