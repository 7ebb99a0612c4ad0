/*
 * Runs the mail screen against a GreenMail SMTP server. Each test starts a fresh server on a free
 * port, points GMailSender's system properties at it and opens the mail screen from the exam list.
 * It then types into the fields, clicks a send button and checks the toast and what the server
 * received. The properties are cleared afterwards, so a sender made later falls back to Gmail's
 * defaults.
 */
package mivitra.aiquan.sifakaoshi.zhenti;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Sends through an SMTP server on this machine, which GreenMail plays. */
public class MailTest extends AppTest {

	private GreenMail smtp;
	private MailSenderActivity mail;

	@Before
	public void startServer() {
		// dynamicPort picks a free port, which is read back below, so the port need not be fixed.
		smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		smtp.start();
		System.setProperty("gmailsender.host", "127.0.0.1");
		System.setProperty("gmailsender.port", String.valueOf(smtp.getSmtp().getPort()));
		// GreenMail's test SMTP setup speaks plain SMTP, so SSL, which GMailSender turns on by
		// default, is switched off.
		System.setProperty("gmailsender.ssl", "false");
		mail = click(examList(), R.id.B_toMailAct, MailSenderActivity.class);
	}

	@After
	public void stopServer() {
		smtp.stop();
		System.clearProperty("gmailsender.host");
		System.clearProperty("gmailsender.port");
		System.clearProperty("gmailsender.ssl");
	}

	private void type(int id, String text) {
		((EditText) mail.findViewById(id)).setText(text);
	}

	/**
	 * Both sending tests expect the mail to go from the app's account to the feedback address; the
	 * typed receiver appears only in the subject and body.
	 */
	private MimeMessage onlyMail() throws Exception {
		MimeMessage[] received = smtp.getReceivedMessages();
		assertEquals(1, received.length);
		assertEquals("app-mailer@mail.example", received[0].getFrom()[0].toString());
		assertEquals("feedback@mail.example", received[0].getAllRecipients()[0].toString());
		return received[0];
	}

	@Test
	public void recommendationArrives() throws Exception {
		// Registers the login GreenMail accepts; the refused-login test registers a different
		// password for the same account.
		smtp.setUser("app-mailer@mail.example", "YOUR_MAIL_PASSWORD");
		type(R.id.ET_receiverMail, "friend@mail.example");
		type(R.id.ET_recommander, "小王");
		mail.findViewById(R.id.send1).performClick();

		MimeMessage sent = onlyMail();
		assertEquals("推荐给:friend@mail.example 推荐人：小王", sent.getSubject());
		assertEquals("掌上题库－司法考试历年真题！！ 推荐人：小王 推荐给：friend@mail.example", sent.getContent());
	}

	@Test
	public void errorReportArrivesAndIsThanked() throws Exception {
		smtp.setUser("app-mailer@mail.example", "YOUR_MAIL_PASSWORD");
		mail.findViewById(R.id.send2).performClick();
		// An empty error field is rejected with a toast before anything is sent, so onlyMail still
		// finds exactly one mail after the second click.
		assertEquals("请输入错误信息！", ShadowToast.getTextOfLatestToast());

		type(R.id.ET_ErrorReport, "第3题答案有误");
		mail.findViewById(R.id.send2).performClick();
		assertEquals("谢谢您的反馈和支持！", ShadowToast.getTextOfLatestToast());
		MimeMessage sent = onlyMail();
		assertEquals("错误报告：司法考试历年真题", sent.getSubject());
		assertEquals("掌上题库－司法考试历年真题！！ 错误信息：第3题答案有误", sent.getContent());
	}

	@Test
	public void anEmptyFieldSendsNothing() {
		// Each case holds the receiver, the recommender and the toast expected. No server account
		// is set, and the server must end the test with no mail.
		String[][] cases = { { "friend@mail.example", "", "请输入您的名字或者QQ号码，QQ昵称！" },
				{ "", "小王", "请输入收件人的邮箱地址！" }, { "", "", "请输入收件人的邮箱地址和您的名字！" } };
		for (String[] c : cases) {
			type(R.id.ET_receiverMail, c[0]);
			type(R.id.ET_recommander, c[1]);
			mail.findViewById(R.id.send1).performClick();
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
		assertEquals(0, smtp.getReceivedMessages().length);
	}

	@Test
	public void aRefusedLoginShowsTheFailure() {
		smtp.setUser("app-mailer@mail.example", "another password");
		type(R.id.ET_receiverMail, "friend@mail.example");
		type(R.id.ET_recommander, "小王");
		mail.findViewById(R.id.send1).performClick();
		assertEquals("连接网络失败！请确认您的手机可以连接网络！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, smtp.getReceivedMessages().length);
	}

	@Test
	public void backOpensTheExamList() {
		click(mail, R.id.B_back, ChooseExam_Act.class);
	}
}
