package rms.com.orign.api;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads one frame written by RmsOrignWriteProtocol: total size, delimiter, then per block its size,
 * delimiter and bytes. Only the announced bytes are read, so the peer may keep its socket open.
 * File blocks are not read.
 */
public class RmsOrignReadProtocol {

	private ArrayList values = null;
	private InputStream in;
	private int index = 0;
	private static final int delimByte = 1;

	public RmsOrignReadProtocol(InputStream in) {
		this.in = in;
	}

	/**
	 * The frame is read at the first call. An empty value comes back as "".
	 */
	public String nextData() throws IOException {
		if (values == null)
			read();
		// Reading past the last value throws IndexOutOfBoundsException.
		return (String)values.get(index++);
	}

	public int nextIntData() throws IOException {
		return Integer.parseInt(nextData());
	}

	private void read() throws IOException {
		// Total size in digits up to the delimiter
		StringBuffer size = new StringBuffer();
		int b = 0;
		// The size is read byte by byte, so nothing past this frame leaves the stream.
		while ((b = in.read()) != delimByte) {
			if (b == -1)
				throw new EOFException("frame ends before its size");
			size.append((char)b);
		}
		byte[] buf = new byte[Integer.parseInt(size.toString())];
		// readFully throws EOFException if the stream ends before the announced size.
		new DataInputStream(in).readFully(buf);

		// Each text value ends with the delimiter; text is decoded as write() encodes it.
		values = new ArrayList();
		int pos = 0;
		while (pos < buf.length) {
			int start = pos;
			while (buf[pos] != delimByte)
				pos++;
			// For the block bytes 4, delimiter, a, b, delimiter, delimiter: end = 2 + 4 = 6,
			// giving the values "ab" and "".
			int end = ++pos + Integer.parseInt(new String(buf, start, pos - 1 - start));
			for (start = pos; pos < end; pos++) {
				if (buf[pos] == delimByte) {
					values.add(new String(buf, start, pos - start));
					start = pos + 1;
				}
			}
		}
	}
}
