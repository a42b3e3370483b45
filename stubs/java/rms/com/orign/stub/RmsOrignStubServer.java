/*
 * Stand-in for the records-management original-file server, which cannot be had here. It answers
 * the requests of RmsOrignNetwork from a store folder: the stored files and catalog.txt, which lists
 * them (see README). The conversions of 137 to 139 are not rebuilt: they write the stored bytes.
 */
package rms.com.orign.stub;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;

import rms.com.orign.api.Constant;
import rms.com.orign.api.RmsOrignReadProtocol;
import rms.com.orign.api.RmsOrignWriteProtocol;
import rms.com.properties.LoadProperties;

public class RmsOrignStubServer implements Runnable {

	private File store;
	private File outDir;
	private ArrayList catalog = new ArrayList();
	private ServerSocket server;

	/**
	 * Reads the catalog and listens at the address of rms-stg-orign.properties.
	 */
	public RmsOrignStubServer(File store, File outDir) throws IOException {
		this.store = store;
		this.outDir = outDir;
		outDir.mkdirs();
		BufferedReader br = new BufferedReader(new FileReader(new File(store, "catalog.txt")));
		String line = null;
		while ((line = br.readLine()) != null) {
			if (line.length() > 0 && !line.startsWith("#"))
				catalog.add(line.split("\t", -1));
		}
		br.close();
		server = new ServerSocket(LoadProperties.rmsOrignPort, 50, InetAddress.getByName(LoadProperties.rmsOrignIp));
		new Thread(this).start();
	}

	public void close() throws IOException {
		server.close();
	}

	// One request per connection, as each client call connects, sends, reads and disconnects.
	public void run() {
		while (!server.isClosed()) {
			Socket sock = null;
			try {
				sock = server.accept();
				answer(new RmsOrignReadProtocol(sock.getInputStream()),
						new RmsOrignWriteProtocol(new BufferedOutputStream(sock.getOutputStream())));
			} catch (Exception e) {
				// A request it cannot read ends its connection, not the stand-in
				if (!server.isClosed())
					e.printStackTrace();
			} finally {
				try {
					if (sock != null)
						sock.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static String kindOf(int code) {
		switch (code) {
		case Constant.KEY_GET_RECORD_ORIGN_FILE: case Constant.COPYORIGNFILE:
		case Constant.CREATEORIGNPDFFILE: case Constant.CREATERECORDNEOFILE: return "orign";
		case Constant.KEY_GET_RECORD_PAGE_FILE: return "page";
		case Constant.KEY_GET_RECORD_PAGE_HIST_FILE: return "pagehist";
		case Constant.KEY_GET_RECORD_PDF_FILE: case Constant.COPYORIGNPDFFILE: return "pdf";
		case Constant.KEY_GET_RECORD_NEO_FILE: case Constant.COPYRECORDNEOFILE: return "recordneo";
		case Constant.KEY_GET_FOLDER_NEO_FILE: case Constant.COPYFOLDERNEOFILE:
		case Constant.CREATEFOLDERNEOFILE: return "folderneo";
		default: return null;
		}
	}

	private void answer(RmsOrignReadProtocol rnp, RmsOrignWriteProtocol wnp) throws IOException {
		int code = rnp.nextIntData();
		rnp.nextData();		// remote flag
		if (code == Constant.KEY_ALIVE_ORIGN) {
			wnp.addIntData(Constant.SUCCESS);
			wnp.write();
			return;
		}
		// Catalog columns to match: kind, centre, record or folder, file id, page id, group code
		String[] want = new String[6];
		want[0] = kindOf(code);
		if (want[0] == null) {
			wnp.addIntData(1);
			wnp.addData("unknown request " + code);
			wnp.write();
			return;
		}
		ArrayList numbers = new ArrayList();
		if (code == Constant.KEY_GET_RECORD_PAGE_HIST_FILE) {
			want[1] = rnp.nextData();
			want[2] = rnp.nextData();
			want[3] = rnp.nextData();
			want[4] = rnp.nextData();
			rnp.nextData();		// destination
		} else if (code < Constant.COPYORIGNFILE) {
			want[1] = rnp.nextData();
			want[2] = rnp.nextData();
			rnp.nextData();		// destination
			if (code == Constant.KEY_GET_RECORD_ORIGN_FILE || code == Constant.KEY_GET_RECORD_PDF_FILE)
				want[5] = rnp.nextData();
			if (code == Constant.KEY_GET_RECORD_ORIGN_FILE && "".equals(want[5]))
				want[5] = null;
			if (code == Constant.KEY_GET_RECORD_ORIGN_FILE || code == Constant.KEY_GET_RECORD_PAGE_FILE) {
				// A count of 0 asks for every number
				int count = rnp.nextIntData();
				for (int i = 0; i < count; i++)
					numbers.add(rnp.nextData());
			} else {
				numbers.add(rnp.nextData());
			}
		} else if (code == Constant.CREATERECORDNEOFILE || code == Constant.CREATEFOLDERNEOFILE) {
			want[2] = rnp.nextData();
		} else {
			want[3] = rnp.nextData();
		}
		ArrayList found = find(want, numbers);

		if (found.size() == 0) {
			wnp.addIntData(1);
			wnp.addData("no stored file for request " + code);
		} else if (code < Constant.COPYORIGNFILE) {
			wnp.addIntData(Constant.SUCCESS);
			wnp.addIntData(found.size());
			for (int i = 0; i < found.size(); i++) {
				String[] entry = (String[])found.get(i);
				File file = new File(store, entry[8]);
				wnp.addData(file.getAbsolutePath());
				wnp.addData(entry[2]);
				wnp.addData(entry[6]);
				wnp.addData(file.getName());
				wnp.addData(entry[7]);
			}
		} else {
			// The files found, one after another, under the requested name
			File target = new File(outDir, rnp.nextData());
			FileOutputStream fos = new FileOutputStream(target);
			try {
				for (int i = 0; i < found.size(); i++)
					fos.write(Files.readAllBytes(new File(store, ((String[])found.get(i))[8]).toPath()));
			} finally {
				fos.close();
			}
			wnp.addIntData(Constant.SUCCESS);
			wnp.addData(target.getAbsolutePath());
		}
		wnp.write();
	}

	// A null column matches any value; an empty number list matches any number.
	private ArrayList find(String[] want, ArrayList numbers) {
		ArrayList found = new ArrayList();
		for (int i = 0; i < catalog.size(); i++) {
			String[] entry = (String[])catalog.get(i);
			boolean match = numbers.size() == 0 || numbers.contains(entry[6]);
			for (int j = 0; j < want.length; j++)
				match = match && (want[j] == null || want[j].equals(entry[j]));
			if (match)
				found.add(entry);
		}
		return found;
	}

	/**
	 * args: store folder, output folder for the single-file copies and creates
	 */
	public static void main(String[] args) throws IOException {
		new RmsOrignStubServer(new File(args[0]), new File(args[1]));
		System.out.println("stand-in server on " + LoadProperties.rmsOrignIp + ":" + LoadProperties.rmsOrignPort
				+ ", store " + args[0] + ", output " + args[1]);
	}
}
