/*
 * Shared settings for the UDP log client and server: datagram size, listening port, log line
 * layout and character encoding.
 */
package dk.torlatra.udplog;

import org.apache.log4j.PatternLayout;

/**
 * Client and server constants
 */
public interface Constants {
    public static final int PACKET_LENGTH = 16384;

    public static final int PORT = 9991;

    public static final PatternLayout PATTERN_LAYOUT = new PatternLayout("%d{ISO8601} %-5p [%10.10t] %16.16c{1} - %m%n");

    public static final String ENCODING = "ISO-8859-1";
}
