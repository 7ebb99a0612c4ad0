/*
 * A screen with two mail forms and a back button. One form sends a recommendation naming a
 * receiver address and the recommender, and the other sends an error report. Each send button
 * checks its fields for emptiness, shows a Toast and calls GMailSender.sendMail directly inside
 * the click handler. Any exception from building or sending the mail is logged and reported with a
 * network-failure Toast. Back starts ChooseExam_Act with a plain Intent instead of finishing this
 * activity.
 */
package mivitra.aiquan.sifakaoshi.zhenti;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class MailSenderActivity extends Activity {

	EditText receiver;
	EditText recommender;
	EditText errorReport;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested after the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.mailsender_act);

		Button send1 = (Button) findViewById(R.id.send1);
		Button send2 = (Button) findViewById(R.id.send2);
		Button back = (Button) findViewById(R.id.B_back);

		receiver = (EditText) findViewById(R.id.ET_receiverMail);
		recommender = (EditText) findViewById(R.id.ET_recommander);
		errorReport = (EditText) findViewById(R.id.ET_ErrorReport);

		send1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// The four branches below cover every empty/non-empty combination of the two
				// fields, and mail is sent only when both are non-empty.
				String receiverMail = receiver.getText().toString();
				String recommenderName = recommender.getText().toString();
				try {
					if (receiverMail.length() > 0
							&& recommenderName.length() > 0) {

						// The "sending" toast is shown before sendMail is called, so it appears
						// even when sending then fails.
						Toast toast = Toast.makeText(
								getApplicationContext(),
								"邮件发送中.... 请稍等！", Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
						toast.show();
						GMailSender sender = new GMailSender(
								"app-mailer@mail.example", "YOUR_MAIL_PASSWORD");
						// The subject and the body both carry the receiver address and the
						// recommender name as typed, without further checks.
						sender.sendMail("推荐给:" + receiverMail + " 推荐人："
								+ recommenderName,
								"掌上题库－司法考试历年真题！！ 推荐人："
										+ recommenderName + " 推荐给："
										+ receiverMail,
								"app-mailer@mail.example", "feedback@mail.example");

					} else if (receiverMail.length() > 0
							&& recommenderName.length() == 0) {

						Toast toast = Toast.makeText(
								getApplicationContext(),
								"请输入您的名字或者QQ号码，QQ昵称！", Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
						toast.show();

					} else if (receiverMail.length() == 0
							&& recommenderName.length() > 0) {

						Toast toast = Toast.makeText(
								getApplicationContext(),
								"请输入收件人的邮箱地址！", Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
						toast.show();

					} else if (receiverMail.length() == 0
							&& recommenderName.length() == 0) {

						Toast toast = Toast.makeText(
								getApplicationContext(),
								"请输入收件人的邮箱地址和您的名字！",
								Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
						toast.show();

					}

				} catch (Exception e) {
					// Covers both the GMailSender constructor and sendMail; whatever they throw is
					// reported to the user as a connection failure.
					Log.e("SendMail", e.getMessage(), e);
					Toast toast = Toast.makeText(getApplicationContext(),
							"连接网络失败！请确认您的手机可以连接网络！",
							Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
					toast.show();
				}

			}

		});
		
		send2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				String errorMsg = errorReport.getText().toString();
				try {
					// Here the thank-you toast comes after sendMail returns, so it appears only
					// when sending did not throw.
					if (errorMsg.length() > 0) {

						GMailSender sender = new GMailSender(
								"app-mailer@mail.example", "YOUR_MAIL_PASSWORD");
						sender.sendMail("错误报告：司法考试历年真题",
								"掌上题库－司法考试历年真题！！ 错误信息："
										+ errorMsg,
								"app-mailer@mail.example", "feedback@mail.example");


						Toast toast = Toast.makeText(
								getApplicationContext(),
								"谢谢您的反馈和支持！", Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
						toast.show();
					} else {
						Toast toast = Toast.makeText(
								getApplicationContext(),
								"请输入错误信息！", Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
						toast.show();
					}

				} catch (Exception e) {
					// Same handling as the recommendation form: log the exception, then show the
					// network-failure toast.
					Log.e("SendMail", e.getMessage(), e);
					Toast toast = Toast.makeText(getApplicationContext(),
							"连接网络失败！请确认您的手机可以连接网络！",
							Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
					toast.show();
				}

			}

		});


		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Starting ChooseExam_Act without finish() or Intent flags leaves this activity on
				// the back stack beneath it.
				final Intent iBack = new Intent(MailSenderActivity.this,
						ChooseExam_Act.class);
				startActivity(iBack);
			}
		});
	}
}
