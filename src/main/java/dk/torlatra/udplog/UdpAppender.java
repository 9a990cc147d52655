package dk.torlatra.udplog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.concurrent.Semaphore;

import org.apache.log4j.WriterAppender;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.log4j.spi.ThrowableInformation;

/**
 * UDP version of log4j's SocketAppender
 */
public class UdpAppender extends WriterAppender implements Constants {
	private String ip;
	private String application;    // application name
	private InetAddress address;
	private DatagramSocket outSocket;
	private boolean inError = false;

	/**
	 * A null ip throws UnsupportedOperationException, which UdpLog catches to add a hint. An
	 * unknown host leaves address null, so activateOptions retries the lookup and throws
	 * IllegalStateException if it fails.
	 */
	public UdpAppender(String ip) {
		this.ip = ip;
		if (ip == null)
			throw new UnsupportedOperationException("Server IP is null.");
		address = null;
		try {
			address = InetAddress.getByName(ip);
		}
		catch (UnknownHostException e) {
			System.err.println("Unknown host: " + ip);
		}
		setLayout(PATTERN_LAYOUT);
		activateOptions();
		setEncoding(ENCODING);
	}

	public void activateOptions() {
		if (application == null) application = "JJsoar";
		if (address == null) {
			if (ip == null) {
				String err = "The server property is required for SocketAppender named " + name;
				System.err.println(err);
				throw new IllegalStateException(err);
			}
			try {
				address = InetAddress.getByName(ip);
			}
			catch (UnknownHostException ex) {
				System.err.println("Unknown host: " + ip);
				ex.printStackTrace();
				throw new IllegalStateException(ex);
			}
		}
		if (address != null) {
			System.out.println("UDP server address: " + address + ":" + PORT);
			connect(address, PORT);
		}
		else {
			String err = "The address property is required for SocketAppender named " + name;
			System.err.println(err);
			throw new IllegalStateException(err);
		}
	}

	/**
	 * The closed flag makes a second call do nothing.
	 */
	public synchronized void close() {
		if (closed) return;
		closed = true;
		cleanUp();
	}

	public void cleanUp() {
		if (outSocket != null) {
			try {
				outSocket.close();
			}
			catch (Exception e) {
				System.err.println("Could not close outSocket.");
				e.printStackTrace();
			}
			outSocket = null;
		}
	}

	private void connect(final InetAddress address, final int port) {
		// With no resolved address, no socket is opened and append stays inactive.
		if (this.address == null) return;
		try {
			// if already connected, close the socket
			cleanUp();
			outSocket = new DatagramSocket();
			new Thread(new Runnable() {
				public void run() {
					try {
						outSocket.connect(address, port);
					}
					catch(Exception e) {
						e.printStackTrace();
					}
				}
			}).start();
		}
		catch (IOException e) {
			System.err.println("Could not open UDP Socket for sending.");
			e.printStackTrace();
			inError = true;
		}
	}

	/**
	 * Static, so all instances share one counter, matching the single sequence the server tracks.
	 */
	private static byte sequence = 0;

	/**
	 * One LoggingEvent is sent as one datagram, so the log server can process
	 * each as a single package as well. Only one datagram is sent at a time;
	 * the lock is released when the sending thread is done.
	 */
	private final static Semaphore appendLock = new Semaphore(1);

	public void append(final LoggingEvent event) {
		if (inError || event == null || address == null) return;

		if (outSocket != null)
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream(PACKET_LENGTH);
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			// the sequence number lets the server detect lost or out-of-order packages
			try {
				// The sender thread releases the permit, so the next append blocks until the
				// previous datagram has been sent or has failed.
				appendLock.acquire();
			}
			catch (InterruptedException ie) {
				// Without a permit nothing is sent; the interrupt stays set for the caller.
				Thread.currentThread().interrupt();
				return;
			}
			byte[] bytes;
			try {
				LogPackage logPackage = new LogPackage(sequence++, event);
				oos.writeObject(logPackage);
				bytes = bos.toByteArray();
				// One serialized LogPackage per datagram. It must fit the server's 16384-byte
				// receive buffer, so a long stack trace is cut until it does.
				String[] trace = event.getThrowableStrRep();
				for (int lines = trace == null ? 0 : trace.length / 2; bytes.length > PACKET_LENGTH && lines > 0; lines /= 2) {
					logPackage.loggingEvent = new LoggingEvent(event.getFQNOfLoggerClass(), event.getLogger(), event.getTimeStamp(),
							event.getLevel(), event.getMessage(), event.getThreadName(), new ThrowableInformation(Arrays.copyOf(trace, lines)),
							event.getNDC(), event.getLocationInformation(), event.getProperties());
					bos.reset();
					oos = new ObjectOutputStream(bos);
					oos.writeObject(logPackage);
					bytes = bos.toByteArray();
				}
			}
			catch (IOException | RuntimeException e) {
				// Nothing is sent, so the permit goes back here; the socket stays for later events.
				appendLock.release();
				System.err.println("UdpAppender could not serialize the event: " + e);
				return;
			}
			final DatagramPacket dp = new DatagramPacket(bytes, bytes.length, address, PORT);
			new Thread(new Runnable() {
				public void run() {
					try {
						outSocket.send(dp);
					}
					catch(Exception e) {
						e.printStackTrace();
					}
					appendLock.release();
				}
			}).start();
		}
		catch (SocketException se) {
			// With outSocket null, later appends send nothing.
			outSocket = null;
			System.err.println("UdpAppender: " + se);
		}
		catch (IOException e) {
			outSocket = null;
			System.err.println("Detected problem with UDP connection: ");
			e.printStackTrace();
		}
	}

	public boolean requiresLayout() {
		return true;
	}
}
