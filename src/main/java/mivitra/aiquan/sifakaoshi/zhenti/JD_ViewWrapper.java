/*
 * Caches view lookups inside one inflated view. Each getter calls findViewById on base the first
 * time and stores the result, so repeated calls skip the search.
 */
package mivitra.aiquan.sifakaoshi.zhenti;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class JD_ViewWrapper {

	ImageView iv;
	TextView ti;
	TextView JDText = null;
	Button show_answer = null;
	Button save_answer = null;
	View base;

	/**
	 * base must contain the ids looked up below. If an id is missing, the field stays null and the
	 * lookup is repeated on every call.
	 */
	JD_ViewWrapper(View base) {
		this.base = base;
	}

	public ImageView getImageView() {
		if (iv == null) {
			iv = (ImageView) base.findViewById(R.id.IV_JD);
		}
		return iv;
	}

	public Button getShowAnswer_Button() {
		if (show_answer == null) {
			show_answer = (Button) base.findViewById(R.id.B_exercise_jd);
		}
		return show_answer;
	}

	public TextView getJDTi() {
		if (ti == null) {
			ti = (TextView) base.findViewById(R.id.TV_jd_ti);
		}
		return ti;

	}

	public TextView getJDText() {
		if (JDText == null) {
			JDText = (TextView) base.findViewById(R.id.TV_exerciseText_jd);
		}
		return JDText;
	}
}
