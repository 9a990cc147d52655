/*
 * Receives serialized LogPackage objects over UDP and replays the logging event in each one
 * through this class's logger, which writes to the console and to a rolling trace.log file. main
 * registers a shutdown hook and then calls listen, which loops without end. For each datagram,
 * listen deserializes it through a stream that accepts only listed classes. It then compares the
 * package's sequence byte with a running counter to report gaps, and passes the event on. Errors
 * other than end-of-stream close and reopen the socket.
 */
package dk.torlatra.udplog;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.RollingFileAppender;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Server part that listens for log packages that a UdpAppender sends from a client app
 */
public class UDPLogServer implements Constants {
	private static final Logger cat = Logger.getLogger(UDPLogServer.class);
	private static final String version = "1.0";

	// classes that make up a serialized LogPackage
	private static final Set<String> PACKAGE_CLASSES = new HashSet<String>(Arrays.asList(
			"dk.torlatra.udplog.LogPackage",
			"org.apache.log4j.spi.LoggingEvent",
			"org.apache.log4j.spi.ThrowableInformation",
			"org.apache.log4j.spi.LocationInfo",
			"org.apache.log4j.Level",
			"org.apache.log4j.Priority",
			"java.util.Hashtable",
			"java.util.HashMap",
			"java.lang.String",
			"[Ljava.lang.String;",
			"java.lang.Number",
			"java.lang.Integer",
			"java.lang.Long",
			"java.lang.Short",
			"java.lang.Byte",
			"java.lang.Double",
			"java.lang.Float",
			"java.lang.Boolean",
			"java.lang.Character"));

	private static ObjectInputStream packageInputStream(InputStream in) throws IOException {
		return new ObjectInputStream(in) {
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				// Any class name outside PACKAGE_CLASSES is rejected before it is loaded, so a
				// datagram naming another class fails with InvalidClassException, which listen's
				// Throwable handler catches.
				if (!PACKAGE_CLASSES.contains(desc.getName())) {
					throw new InvalidClassException(desc.getName(), "Unexpected class in log package");
				}
				return super.resolveClass(desc);
			}
		};
	}

	public static void main(String[] args) {
		try {
			Runtime.getRuntime().addShutdownHook(new Thread() {
				public void run() {
					cat.debug("UDP log server exiting");
					try {
						Thread.sleep(2000);
					}
					catch (InterruptedException ie) {

					}
				}
			});
			(new UDPLogServer()).listen();
		}
		catch (Exception ex) {
			cat.error("Exception in main", ex);
		}
	}

	private void listen() throws Exception {

		/*
		 * Sequence number of the last received log package.
		 * The UdpAppender numbers its packages, so packages that are lost
		 * or arrive out of order are reported here.
		 */
		byte lastSequence = -1;

		DatagramSocket ds = new DatagramSocket(PORT);
		byte[] buf = new byte[PACKET_LENGTH];
		ByteArrayInputStream bis;

		cat.setLevel(Level.DEBUG);

		ConsoleAppender ca = new ConsoleAppender(PATTERN_LAYOUT);
		ca.setEncoding(ENCODING);
		cat.addAppender(ca);

		RollingFileAppender rfa = new RollingFileAppender(PATTERN_LAYOUT, "trace.log");
		rfa.setMaxBackupIndex(3);
		rfa.setMaxFileSize("2MB");
		rfa.setEncoding(ENCODING);
		cat.addAppender(rfa);

		cat.debug("UDP log server " + version + " listening on " + InetAddress.getLocalHost().getHostAddress() + ":" + PORT);

		while(true) {
			try {
				DatagramPacket packet = new DatagramPacket(buf, buf.length);
				ds.receive(packet);
				bis = new ByteArrayInputStream(buf);
				ObjectInputStream ois = packageInputStream(bis);
				ois.read(packet.getData(), 0, packet.getLength());
				LogPackage logPackage = (LogPackage)ois.readObject();
				// lastSequence starts at -1, so the first package is expected to carry 0. Both
				// sides use byte arithmetic, so 127 wraps to -128 on each side and still matches.
				// Example: lastSequence is 5 and a package arrives with 8; the server logs
				// "Expected sequence: 6, got: 8" and continues counting from 8.
				lastSequence++;
				if (lastSequence != logPackage.sequence) {
					cat.error("---------- Expected sequence: " + lastSequence + ", got: " + logPackage.sequence + " ----------");
					lastSequence = logPackage.sequence; // start over
				}
				LoggingEvent loggingEvent = logPackage.loggingEvent;
				// The client's event goes straight to the appenders without a level check on this
				// logger, keeping the client's timestamp, level and thread name.
				cat.callAppenders(loggingEvent);
			}
			catch (EOFException eof) {
				cat.debug("Ignoring EOFException, the log producer/source is probably restarting");
			}
			catch (Throwable th) {
				cat.fatal("UDP2log server error: " + th.getMessage(), th);
				// The socket is replaced so the loop can keep receiving after the failure.
				ds.close();
				ds = new DatagramSocket(PORT);
			}
		}
	}
}
