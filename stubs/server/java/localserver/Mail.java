package localserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collections;
import java.util.Properties;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

/**
 * GreenMail's SMTP server, loaded in a class loader of its own with its own javax.mail (the greenmail,
 * jakarta.mail, jakarta.activation and slf4j-api jars of the test class path). In one javax.mail,
 * GreenMail's {@code Session.getDefaultInstance(props)} is refused once the app's mail code has taken the default
 * session with an authenticator. Received mail is handed out re-read as the class path's javax.mail messages.
 */
final class Mail {
    private final ClassLoader loader;
    private final Object setup;
    private final Object greenMail;
    private final Class<?> util;

    Mail(String host, int port) throws Exception {
        loader = new URLClassLoader(new URL[]{jar("com/icegreen/greenmail/util/GreenMail.class", "greenmail"),
                jar("javax/mail/Session.class", "jakarta.mail"),
                jar("javax/activation/DataHandler.class", "jakarta.activation"),
                jar("org/slf4j/LoggerFactory.class", "slf4j-api")}, ClassLoader.getPlatformClassLoader());
        Class<?> setupClass = loader.loadClass("com.icegreen.greenmail.util.ServerSetup");
        setup = setupClass.getConstructor(int.class, String.class, String.class).newInstance(port, host, "smtp");
        Class<?> configClass = loader.loadClass("com.icegreen.greenmail.configuration.GreenMailConfiguration");
        Object config = configClass.getMethod("withDisabledAuthentication")
                .invoke(configClass.getMethod("aConfig").invoke(null));
        Class<?> gm = loader.loadClass("com.icegreen.greenmail.util.GreenMail");
        greenMail = gm.getConstructor(setupClass).newInstance(setup);
        gm.getMethod("withConfiguration", configClass).invoke(greenMail, config);
        util = loader.loadClass("com.icegreen.greenmail.util.GreenMailUtil");
        call("start");
    }

    private static URL jar(String resource, String name) throws Exception {
        for (URL u : Collections.list(Mail.class.getClassLoader().getResources(resource))) {
            if (u.toString().contains("/" + name)) {
                return new URL(u.toString().replaceFirst("^jar:", "").replaceFirst("!/.*$", ""));
            }
        }
        throw new IllegalStateException(name + " is not on the class path");
    }

    private Object call(String method) {
        return call(greenMail, method, new Class<?>[0]);
    }

    /** Calls into GreenMail with its loader as the context class loader (javax.mail finds its providers there). */
    private Object call(Object target, String method, Class<?>[] types, Object... args) {
        Thread t = Thread.currentThread();
        ClassLoader before = t.getContextClassLoader();
        t.setContextClassLoader(loader);
        try {
            Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
            return c.getMethod(method, types).invoke(target instanceof Class ? null : target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            t.setContextClassLoader(before);
        }
    }

    MimeMessage[] messages() {
        Object[] received = (Object[]) call("getReceivedMessages");
        MimeMessage[] out = new MimeMessage[received.length];
        try {
            for (int i = 0; i < received.length; i++) {
                ByteArrayOutputStream raw = new ByteArrayOutputStream();
                call(received[i], "writeTo", new Class<?>[]{OutputStream.class}, raw);
                out[i] = new MimeMessage(Session.getInstance(new Properties()),
                        new ByteArrayInputStream(raw.toByteArray()));
            }
        } catch (MessagingException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    boolean await(int count, long timeoutMs) {
        return (Boolean) call(greenMail, "waitForIncomingEmail", new Class<?>[]{long.class, int.class},
                timeoutMs, count);
    }

    void purge() {
        call("purgeEmailFromAllMailboxes");
    }

    /**
     * Unlike GreenMailUtil.sendTextEmail, which takes the sender as an argument, this method has
     * no sender parameter and always passes the same fixed sender.
     */
    void send(String to, String subject, String text) {
        call(util, "sendTextEmail", new Class<?>[]{String.class, String.class, String.class, String.class,
                setup.getClass()}, to, "noreply@1688.example", subject, text, setup);
    }
}
