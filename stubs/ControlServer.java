/*
 * Stand-in for the game server's control port, so that ControlGUI has something to talk to.
 * It is not the game server: it only listens on port 14196, serves one client at a time, prints
 * each line it reads and obeys the two commands that ControlLogic sends. It sends no replies.
 *
 * Run with JDK 17's source launcher: java stubs/ControlServer.java
 */

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

public class ControlServer {
	private static final int PORT = 14196;

	public static void main(String[] args) throws IOException {
		try (ServerSocket server = new ServerSocket(PORT)) {
			System.out.println("Control port stand-in listening on " + PORT);
			while (true) {
				try (Socket client = server.accept();
						BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()))) {
					System.out.println("Client connected: " + client.getRemoteSocketAddress());
					String line;
					while ((line = in.readLine()) != null) {
						System.out.println(line);
						if (line.equals("QUIT")) {
							break;
						}
						if (line.equals("KILL")) {
							System.out.println("Shutting down");
							return;
						}
					}
					System.out.println("Client gone");
				}
			}
		}
	}
}
