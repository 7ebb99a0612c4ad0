package mivitra.aiquan.sifakaoshi.zhenti;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends one mail through SMTP, logging in with the given account. By default it uses Gmail's SMTP
 * server over SSL; the system properties gmailsender.host, gmailsender.port and gmailsender.ssl
 * point it at another server.
 */
public class GMailSender extends Authenticator {

	private String user;
	private String password;
	private Session session;

	public GMailSender(String user, String password) {
		this.user = user;
		this.password = password;

		Properties props = new Properties();
		props.setProperty("mail.transport.protocol", "smtp");
		props.setProperty("mail.smtp.host", System.getProperty("gmailsender.host", "smtp.gmail.com"));
		props.setProperty("mail.smtp.port", System.getProperty("gmailsender.port", "465"));
		props.setProperty("mail.smtp.ssl.enable", System.getProperty("gmailsender.ssl", "true"));
		props.setProperty("mail.smtp.auth", "true");
		session = Session.getInstance(props, this);
	}

	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(user, password);
	}

	/** recipients is one address or several separated by commas. */
	public synchronized void sendMail(String subject, String body, String sender,
			String recipients) throws Exception {
		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(sender));
		message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
		message.setSubject(subject, "UTF-8");
		message.setText(body, "UTF-8");
		Transport.send(message);
	}
}
