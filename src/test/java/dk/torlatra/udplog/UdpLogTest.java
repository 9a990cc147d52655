package dk.torlatra.udplog;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * UdpLog.get() sends to the server named by udplog.server; the server writes trace.log.
 */
public class UdpLogTest {
	@Test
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

		boolean received = false;
		for (int i = 0; i < 100 && !received; i++) {
			Thread.sleep(100);
			received = new String(Files.readAllBytes(trace.toPath()), "ISO-8859-1").contains(message);
		}
		assertTrue("trace.log holds the message sent over UDP", received);
	}
}
