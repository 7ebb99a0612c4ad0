/*
 * Caches lookups of the question, option, answer and result views inside one inflated
 * multiple-choice view. Each getter searches base with findViewById on its first call, keeps the
 * reference, and returns it afterwards. A null field means "not looked up yet", so an id that is
 * absent from base is searched again on every call.
 */
package mivitra.aiquan.sifakaoshi.zhenti;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class MC_ViewWrapper {

	ImageView iv;

	/**
	 * Label views for the question and the four options, separate from the tv* views below that
	 * hold the question and option texts.
	 */
	TextView tiLabel;
	TextView aLabel;
	TextView bLabel;
	TextView cLabel;
	TextView dLabel;

	TextView tvExer = null;
	TextView tvA = null;
	TextView tvB = null;
	TextView tvC = null;
	TextView tvD = null;

	/**
	 * Result views that show the correct answer and the user's answer.
	 */
	TextView tvCorrectA = null;
	TextView tvYourA = null;

	Button explainButton = null;
	Button anserButton = null;

	/**
	 * One checkbox per option; their states correspond to the four flags of the multiple-choice
	 * exercise class.
	 */
	CheckBox cbA;
	CheckBox cbB;
	CheckBox cbC;
	CheckBox cbD;

	View base;

	/**
	 * The cached references belong to this base. Reusing a wrapper for a different view would
	 * return views from the old one.
	 */
	MC_ViewWrapper(View base) {
		this.base = base;
	}
	
	public CheckBox getCBA() {
		if (cbA == null) {
			cbA = (CheckBox) base.findViewById(R.id.CB_A);
		}
		return cbA;
	}

	public CheckBox getCBB() {
		if (cbB == null) {
			cbB = (CheckBox) base.findViewById(R.id.CB_B);
		}
		return cbB;
	}

	public CheckBox getCBC() {
		if (cbC == null) {
			cbC = (CheckBox) base.findViewById(R.id.CB_C);
		}
		return cbC;
	}

	public CheckBox getCBD() {
		if (cbD == null) {
			cbD = (CheckBox) base.findViewById(R.id.CB_D);
		}
		return cbD;
	}

	public TextView getTVCorrectA_MC_N_Result() {
		if (tvCorrectA == null) {
			tvCorrectA = (TextView) base.findViewById(R.id.TV_correctA);
		}
		return tvCorrectA;
	}

	public TextView getTVYourA_MC_N_Result() {
		if (tvYourA == null) {
			tvYourA = (TextView) base.findViewById(R.id.TV_yourA);
		}
		return tvYourA;

	}

	public TextView getTi() {
		if (tiLabel == null) {
			tiLabel = (TextView) base.findViewById(R.id.TV_ti);
		}
		return tiLabel;
	}

	public TextView getA() {
		if (aLabel == null) {
			aLabel = (TextView) base.findViewById(R.id.TV_LabelA);
		}
		return aLabel;
	}

	public TextView getB() {
		if (bLabel == null) {
			bLabel = (TextView) base.findViewById(R.id.TV_LabelB);
		}
		return bLabel;
	}

	public TextView getC() {
		if (cLabel == null) {
			cLabel = (TextView) base.findViewById(R.id.TV_LabelC);
		}
		return cLabel;

	}

	public TextView getD() {
		if (dLabel == null) {
			dLabel = (TextView) base.findViewById(R.id.TV_LabelD);
		}
		return dLabel;

	}

	public ImageView getImageView() {
		if (iv == null) {
			iv = (ImageView) base.findViewById(R.id.IV_MC);
		}
		return iv;
	}

	public Button getAnswerButton() {
		if (anserButton == null) {
			anserButton = (Button) base.findViewById(R.id.B_show_answer);
		}
		return anserButton;
	}

	public Button getExplainButton() {
		if (explainButton == null) {
			explainButton = (Button) base.findViewById(R.id.B_show_explanation);
		}
		return explainButton;
	}

	/**
	 * Unlike the public getters above, this getter and the other tv getters are package-private.
	 */
	TextView getTVExer() {
		if (tvExer == null) {
			tvExer = (TextView) base.findViewById(R.id.TV_exercise);
		}
		return tvExer;

	}

	TextView getTVA() {
		if (tvA == null) {
			tvA = (TextView) base.findViewById(R.id.TV_AnswerA);
		}
		return tvA;
	}

	TextView getTVB() {
		if (tvB == null) {
			tvB = (TextView) base.findViewById(R.id.TV_AnswerB);
		}
		return tvB;

	}

	TextView getTVC() {
		if (tvC == null) {
			tvC = (TextView) base.findViewById(R.id.TV_AnswerC);
		}
		return tvC;

	}

	TextView getTVD() {
		if (tvD == null) {
			tvD = (TextView) base.findViewById(R.id.TV_AnswerD);
		}
		return tvD;

	}
}
