/*
 * Opens TCP connections to one host and port and keeps every open socket in a class-wide
 * Hashtable, so any instance can close a socket that another instance opened. The first
 * constructor call creates the table. connect registers a socket, disconnect closes it and removes
 * it, and the two stream getters wrap a socket in buffered streams. Sockets are handed out as
 * Object, and callers must pass the same object back.
 */
package rms.com.orign.api;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Hashtable;

public class RmsOrignSocket {

	private InetAddress ip;
	private int port;
	private static final int MAXSOCK = 100;
	private static volatile boolean initialized = false;
	private static Hashtable sockHash;

	public RmsOrignSocket(InetAddress ip, int port) {
		this.ip = ip;
		this.port = port;
		
		// This check takes no lock and only skips the locked call, because initializeSock checks
		// the flag again under the class lock.
		if (!initialized)
			initializeSock(MAXSOCK);
	}

	/**
	 * The method locks on the class, so two instances built at once share one table.
	 */
	private static synchronized void initializeSock(int size) {
		try {
			// Checking again inside the lock stops a later caller from replacing the table and
			// losing the sockets already registered.
			if (initialized) return;
			sockHash = new Hashtable(size);
			initialized = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * If the connection fails, this returns null and nothing is registered.
	 */
	public Object connect() {
		Socket socket = null;
		
		try {
			socket = new Socket(ip, port);
			sockHash.put(socket,socket);
		} catch(IOException e) {
			e.printStackTrace();
		}
		
		return socket;
	}
	
	public synchronized void disconnect(Object sock) {
		Socket socket = null;
		
		try {
			// A handle that is unknown or already removed is ignored, so a second disconnect of
			// the same socket does nothing.
			if (sockHash != null && (socket = (Socket)sockHash.get(sock)) != null) {					
				socket.close();
				sockHash.remove(sock);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Each call builds a new buffered wrapper, and on error this returns null.
	 */
	public OutputStream getOutStream(Object sock) {
		Socket socket = (Socket)sock;
		BufferedOutputStream bos = null;
		
		try {
			bos = new BufferedOutputStream(socket.getOutputStream());
		} catch(IOException e) {
			e.printStackTrace();
		}		
		
		return bos;
	}
	
	public InputStream getInStream(Object sock) {
		Socket socket = (Socket)sock;
		BufferedInputStream bis = null;
		
		try {
			bis = new BufferedInputStream(socket.getInputStream());
		} catch(IOException e) {
			e.printStackTrace();
		}		
		
		return bis;
	}
}
