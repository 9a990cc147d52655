/*
 * Deletes client.log in the working directory, logs a warning through UdpLog.getLogger for that
 * file, and checks that the file holds both the message and this class's name.
 */
package dk.torlatra.udplog;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * A logger from UdpLog.getLogger(File) writes its rolling file.
 */
public class UdpLogFileTest {
	@Test
	public void getLoggerWithFileWritesTheFile() throws Exception {
		File log = new File("client.log");
		log.delete();
		UdpLog.getLogger(log).warn("rope break at 50 m");
		String text = new String(Files.readAllBytes(log.toPath()), "ISO-8859-1");
		assertTrue(text.contains("rope break at 50 m"));
		assertTrue(text.contains("UdpLogFileTest"));
	}
}
