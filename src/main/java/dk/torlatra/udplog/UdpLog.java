package dk.torlatra.udplog;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.log4j.RollingFileAppender;

/**
 * Utility class for finding and creating loggers: all loggers share one UdpAppender
 * and/or one RollingFileAppender.
 */

public class UdpLog implements Constants {
	private static String serverIp;
	private static UdpAppender udpAppender;
	private static RollingFileAppender rollingFileAppender;
	private static Map<String, Logger> loggers = new HashMap<String, Logger>(10);
	private static File file;
	private static boolean startLineWritten = false;

	// Just a little safer than using a String as key
	private static class Caller {
		private String name;

		private Caller(String className) {
			name = className;
		}

		public String toString() {
			return name;
		}
	}

	private static Caller getCaller() {
		// Frame 0 is getCaller and frame 1 the public getLogger or get method, so frame 2 is the
		// class that asked for a logger.
		String name = new Throwable().getStackTrace()[2].getClassName();
		// This keeps the simple name: "a.b.Foo" gives "Foo". Classes with equal simple names in
		// different packages share one logger.
		int index = name.lastIndexOf('.') + 1;
		return new Caller(name.substring(index));
	}

	/**
	 * Add a UDP socket & rolling file
	 * @param ip one of UDP servers' IP
	 * @param logFile RollingFileAppender's file.
	 * @return an UDP log4j logger
	 */
	public synchronized static Logger getLogger(String ip, File logFile) {
		// The IP and file count only until the first logger is created. Later arguments are
		// ignored.
		if (!startLineWritten) {
			serverIp = ip;
			file = logFile;
		}
		return getALogger(getCaller());
	}


	/*
	 * =================================================================================================
	 * The shortcut ways of calling to create a logger... only UDP or only RollingFileAppender can be used
	 * the other either needs to be set by a call before first call to one of these code lines.
	 * =================================================================================================
	 */

	public synchronized static Logger getLogger(String ip) {
		if (!startLineWritten) serverIp = ip;
		return getALogger(getCaller());
	}

	public synchronized static Logger getLogger(File logFile) {
		if (!startLineWritten) file = logFile;
		return getALogger(getCaller());
	}

	public synchronized static Logger getLogger(String ip, Caller caller) {
		if (!startLineWritten) serverIp = ip;
		Caller c = caller != null ? caller : getCaller();
		return getALogger(c);
	}

	/**
	 * The server address is the system property udplog.server, by default 192.168.43.172.
	 */
	public synchronized static Logger get() {
		return getLogger(System.getProperty("udplog.server", "192.168.43.172"), getCaller());
	}


	/**
	 * The body of all public method logic - usually not used directly.
	 * This method creates the logger once and caches it.
	 *
	 * @param caller the hidden caller
	 * @return the caller's logger
	 */
	private synchronized static Logger getALogger(Caller caller) {
		Logger logger = loggers.get(caller.toString());
		if (logger == null) {
			logger = Logger.getLogger(caller.toString());
			if (serverIp != null) {
				// Every logger gets the same UdpAppender, created once from the first non-null
				// serverIp.
				if (udpAppender == null) {
					try {
						udpAppender = new UdpAppender(serverIp);
					}
					catch (UnsupportedOperationException uoe) {
						// The message is rethrown with a hint on how to supply the IP.
						throw new UnsupportedOperationException(uoe.getMessage() + " Call setIP()");
					}
				}
				logger.addAppender(udpAppender);
			}
			if (file != null) {
				if (rollingFileAppender == null) {
					try {
						rollingFileAppender = new RollingFileAppender(PATTERN_LAYOUT, file.getPath(), true);
					}
					catch (IOException e) {
						e.printStackTrace();
					}
				}
				logger.addAppender(rollingFileAppender);
			}
			loggers.put(caller.toString(), logger);
		}
		// The restart marker is logged once, through the first logger returned.
		if (!startLineWritten) {
			startLineWritten = true;
			logger.error("--------------------- Restart ---------------------");
		}
		return logger;
	}
}
