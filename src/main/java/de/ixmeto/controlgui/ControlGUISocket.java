/*
 * Opens a TCP connection in its constructor and exposes an autoflushing writer and a line reader
 * over it. Any connect or close failure is logged at debug level and rethrown as
 * ControlGUISocketException, which keeps no cause. Main creates one instance per connection and
 * closes it after sending QUIT or KILL.
 */
package de.ixmeto.controlgui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.UnknownHostException;

import org.apache.log4j.Logger;

public class ControlGUISocket {
    private static final Logger logger = Logger.getLogger(ControlGUISocket.class);
    
    private Socket s = null;
    private BufferedReader in = null;
    private PrintWriter out = null;
    
    public PrintWriter getOut() {
        return out;
    }
    
    public BufferedReader getIn() {
        return in;
    }

    public String toString() {
        return s.toString();
    }
    
    public ControlGUISocket(String hostname, int port) throws ControlGUISocketException {
        try {
            s = new Socket(hostname, port);
            // Autoflush is on, so each println, such as ControlLogic's QUIT or KILL line, is sent
            // without an explicit flush.
            out = new PrintWriter(s.getOutputStream(), true);
            in = new BufferedReader(new InputStreamReader(s.getInputStream()));

        } catch (UnknownHostException e) {
            // The underlying exception text survives only in this debug log line.
            logger.debug("Host not found!! war  -> ["+e+"]");
            throw new ControlGUISocketException();
        } catch (IOException e) {
            logger.debug("Socket I/0 error !! war  -> ["+e+"]");
            throw new ControlGUISocketException();
        }
        logger.debug("Socket created");
    }
    
    /**
     * Closes the writer, then the reader, then the socket. If closing the reader throws, s.close()
     * is not reached.
     */
    public void close() throws ControlGUISocketException {
        try {
            out.close();
            in.close();
            s.close();
        } catch (IOException e) {
            logger.debug("Socket I/0 error !! war  -> ["+e+"]");
            throw new ControlGUISocketException();
        }
        logger.debug("Socket closed");
    }
}
