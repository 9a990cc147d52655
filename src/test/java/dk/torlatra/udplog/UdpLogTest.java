package dk.torlatra.udplog;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.apache.log4j.MDC;
import org.junit.Test;

/**
 * UdpLog.get() sends to the server named by udplog.server; the server writes trace.log.
 */
public class UdpLogTest {
	@Test(timeout = 60000)
	public void getSendsToTheServerWhichWritesTraceLog() throws Exception {
		File trace = new File("trace.log");
		trace.delete();
		Thread server = new Thread(() -> UDPLogServer.main(new String[0]));
		server.setDaemon(true);
		server.start();
		for (int i = 0; i < 100 && !trace.isFile(); i++)
			Thread.sleep(100);

		System.setProperty("udplog.server", "127.0.0.1");
		String message = "landing in field " + System.nanoTime();
		UdpLog.get().info(message);
		assertTrue("trace.log holds the message sent over UDP", received(trace, message));

		// an event that can't be serialized is dropped, and later events still go out
		MDC.put("pilot", new Object());
		UdpLog.get().info("not serializable");
		MDC.remove("pilot");
		// a stack trace too long for one datagram arrives cut
		Exception deep = new Exception("deep " + System.nanoTime());
		StackTraceElement[] frames = new StackTraceElement[1000];
		java.util.Arrays.fill(frames, new StackTraceElement("glider.Track", "readIGC", "Track.java", 400));
		deep.setStackTrace(frames);
		UdpLog.get().error("trace follows", deep);
		assertTrue("the long trace arrives", received(trace, deep.getMessage()));
	}

	private static boolean received(File trace, String text) throws Exception {
		for (int i = 0; i < 100; i++) {
			Thread.sleep(100);
			if (new String(Files.readAllBytes(trace.toPath()), "ISO-8859-1").contains(text)) return true;
		}
		return false;
	}
}
