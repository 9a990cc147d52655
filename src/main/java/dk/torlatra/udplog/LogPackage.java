package dk.torlatra.udplog;

import java.io.Serializable;

import org.apache.log4j.spi.LoggingEvent;

/**
 * Sent from a client to the server
 */
public class LogPackage implements Serializable {
    /**
     * A byte, so the count wraps from 127 to -128 and keeps counting from there.
     */
    public byte sequence; // comparable to TCP Sequence
    public LoggingEvent loggingEvent;

    public LogPackage(byte sequence, LoggingEvent loggingEvent) {
        this.sequence = sequence;
        this.loggingEvent = loggingEvent;
    }
}
