/*
 * Entry point and static controller: main sets up logging, builds and shows the ControlGUI, and
 * the GUI calls back into exit, connectServer, closeServer and killServer. The static connected
 * flag and socket field hold the single connection to localhost:14196. Connecting opens the socket
 * and shows the server buttons. Closing sends QUIT and killing sends KILL, and both then close the
 * socket and restore the empty panel.
 */
package de.ixmeto.controlgui;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;

public class Main {
	private static Logger logger = Logger.getLogger(Main.class);

	private static final String SERVER = "localhost";
	private static final int PORT = 14196;
    
	private static ControlGUI controlGUI;
	private static ControlGUISocket controlGUISocket;
	private static ControlLogic controlLogic;
	private static LoggingGUI loggingGUI;
	private static boolean connected = false;
	
	/**
	 * The first configure attaches a console appender, so "Starting Control ..." reaches only the
	 * console. The second configure adds LoggingGUI, and later messages go to both.
	 */
	public static void main(String[] args) {
		//Logging Setup
		BasicConfigurator.configure();
		logger.info("Starting Control ...");
		
		controlLogic = new ControlLogic();
		controlGUI = new ControlGUI();
		loggingGUI = new LoggingGUI(controlGUI.getLoggingComponent());
		BasicConfigurator.configure(loggingGUI);
		controlGUI.pack();
		controlGUI.setVisible(true);
		
    }

	protected static ControlGUI getControlGUI() {
		return controlGUI;
	}
	
	protected static void exit() {
		logger.info("Exiting ControlGUI ...");
		controlGUI.setVisible(false);
		controlGUI.dispose();
		System.exit(0);
	}
	
	/**
	 * Has no connected check; it is reached only through the kill button, which exists only while
	 * connected.
	 */
	protected static void killServer() {
		controlLogic.killServer(controlGUISocket);
		try {
			controlGUISocket.close();
			controlGUI.disposeServerButtons();
			// connected is cleared only after close succeeds; on failure the flag stays true and
			// the server buttons stay visible.
			connected = false;
		} catch (ControlGUISocketException cgse) {
			logger.warn("Could not close connection");
		}
	}
	
	
	protected static void closeServer() {
		if(!connected) {
			logger.warn("Not connected");
			return;
		}
		logger.info("Closing connection to " + SERVER + ":" + PORT + " ...");
		controlLogic.exitServer(controlGUISocket);
		try {
			controlGUISocket.close();
			controlGUI.disposeServerButtons();
			logger.info("Disconnected");
			connected = false;
		} catch (ControlGUISocketException cgse) {
			logger.warn("Could not close connection");
		}
		
	}	
	
	protected static void connectServer() {
		if(connected) {
			logger.warn("Already connected");
			return;
		}
		logger.info("Connecting " + SERVER + ":" + PORT + " ...");
		try {
			// The field is assigned only if the constructor returns, so a failed connect leaves
			// connected false and the buttons unchanged.
			controlGUISocket = new ControlGUISocket(SERVER, PORT);
			controlGUI.showServerButtons();
			logger.info("Connected");
			connected = true;
		} catch (ControlGUISocketException cgse) {
			logger.warn("Could not connect to server");
		}
	}
	
	protected static boolean isConnected() {
		return connected;
	}
	
}
