package rms.com.orign.api;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;

public class RmsOrignProtocolTest {

	@Test
	public void readsBackWhatIsWritten() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		RmsOrignWriteProtocol wnp = new RmsOrignWriteProtocol(bytes);
		wnp.addIntData(104);
		wnp.addBooleanData(true);
		wnp.addData("record R1");
		wnp.addData(null);
		wnp.addData("/tmp/dest");
		wnp.write();
		// a second frame follows on the same stream and must stay unread
		wnp.write();

		ByteArrayInputStream in = new ByteArrayInputStream(bytes.toByteArray());
		RmsOrignReadProtocol rnp = new RmsOrignReadProtocol(in);
		assertEquals(104, rnp.nextIntData());
		assertEquals("1", rnp.nextData());
		assertEquals("record R1", rnp.nextData());
		assertEquals("", rnp.nextData());
		assertEquals("/tmp/dest", rnp.nextData());
		assertEquals(bytes.size() / 2, in.available());
	}

	@Test(expected = IOException.class)
	public void failedWriteThrows() throws Exception {
		RmsOrignWriteProtocol wnp = new RmsOrignWriteProtocol(new OutputStream() {
			public void write(int b) throws IOException {
				throw new IOException("connection reset");
			}
		});
		wnp.addIntData(199);
		wnp.write();
	}

	@Test(expected = EOFException.class)
	public void shortFrameThrows() throws Exception {
		new RmsOrignReadProtocol(new ByteArrayInputStream("12\u00016\u0001abc".getBytes())).nextData();
	}
}
