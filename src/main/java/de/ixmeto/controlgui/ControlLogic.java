package de.ixmeto.controlgui;

import org.apache.log4j.Logger;

/**
 * Dies ist die Kontrollogik sie Schickt Befehle an den Server
 */

public class ControlLogic {
	private final static Logger logger = Logger.getLogger(ControlLogic.class);
	
	private static final String QUIT = "QUIT"; 
	private static final String KILL = "KILL";
	
	public ControlLogic() {
		
	}
	
	/**
	 * Sends QUIT as one line; the socket is expected to be open.
	 */
	public void exitServer(ControlGUISocket socket) {
		socket.getOut().println(QUIT);
	}
	
	/**
	 * Sends KILL as one line; Main closes the socket right after.
	 */
	public void killServer(ControlGUISocket socket) {
		socket.getOut().println(KILL);
	}
}
