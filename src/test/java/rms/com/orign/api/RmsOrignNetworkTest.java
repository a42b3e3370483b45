/*
 * Runs every client call end to end against the stub server. Setup writes one file per catalog row
 * into a temporary store, writes catalog.txt, and then starts the stub, which listens at the
 * address from the settings. Teardown closes it. Each test writes into its own destination folder.
 * assertCopied checks each result's target name, its source name and the copied bytes.
 */
package rms.com.orign.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import rms.com.orign.stub.RmsOrignStubServer;
import rms.com.properties.LoadProperties;

/**
 * Each job through the client classes, against the stand-in server on a store made here.
 */
public class RmsOrignNetworkTest {

	/**
	 * This folder is shared by the whole class and holds the store and the stub's output folder;
	 * dest, below, is new for each test so copies from one test cannot clash with another's.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();
	@Rule
	public TemporaryFolder dest = new TemporaryFolder();

	/**
	 * Static because it is set once in startStandIn; out is where the stub writes single-file
	 * copies and creates, as copiesSingleFilesById checks.
	 */
	private static RmsOrignStubServer stub;
	private static File out;

	// kind, centre, record or folder, file id, page id, group, number, medium, path
	private static final String[] CATALOG = {
		"orign	C1	R1	O1		10	7	M1	a.hwp",
		"orign	C1	R1	O2		10	8	M2	b.pdf",
		"orign	C1	R1	O3		20	7	M1	c.tif",
		"orign	C1	R/2	O9		10	1	M1	bad.hwp",
		"page	C1	R1	G1	P1		12	M1	p12.jpg",
		"page	C1	R1	G2	P2		13	M1	p13.jpg",
		"pagehist	C1	R1	O1	P1		1	M1	h1.jpg",
		"pagehist	C1	R1	O1	P1		2	M1	h2.jpg",
		"pdf	C1	R1	D1		10	7	M1	d.pdf",
		"recordneo	C1	R1	N1			3	M1	r.neo",
		"folderneo	C1	F9	N2			3	M1	f.neo",
	};

	/**
	 * The stub reads catalog.txt in its constructor, so every stored file and the catalog must be
	 * written before it is made; row order in catalog.txt becomes the order of results.
	 */
	@BeforeClass
	public static void startStandIn() throws IOException {
		File store = tmp.newFolder("store");
		StringBuffer catalog = new StringBuffer();
		for (int i = 0; i < CATALOG.length; i++) {
			// The stored path is the text after the last tab, e.g. "a.hwp" for the first row, and
			// its content is "bytes of a.hwp".
			String path = CATALOG[i].substring(CATALOG[i].lastIndexOf('\t') + 1);
			write(new File(store, path), "bytes of " + path);
			catalog.append(CATALOG[i]).append('\n');
		}
		write(new File(store, "catalog.txt"), catalog.toString());
		out = tmp.newFolder("out");
		// The constructor binds the socket and starts its accept thread, so tests may call the
		// server as soon as this returns.
		stub = new RmsOrignStubServer(store, out);
	}

	@AfterClass
	public static void stopStandIn() throws IOException {
		// Closing the server socket ends the stub's accept loop.
		stub.close();
	}

	/**
	 * getBytes and read both use the platform default charset, so the text read back matches what
	 * was written.
	 */
	private static void write(File file, String text) throws IOException {
		FileOutputStream fos = new FileOutputStream(file);
		fos.write(text.getBytes());
		fos.close();
	}

	private static String read(String path) throws IOException {
		return new String(Files.readAllBytes(new File(path).toPath()));
	}

	// Checks each map's target name and that the file there holds the source's bytes
	private void assertCopied(ArrayList results, String[] names, String[] sources) throws IOException {
		// The size is checked first so that a short list fails here rather than with an index
		// error in the loop.
		assertEquals(names.length, results.size());
		for (int i = 0; i < names.length; i++) {
			HashMap map = (HashMap)results.get(i);
			assertEquals(dest.getRoot() + File.separator + names[i], map.get("targetPath"));
			assertEquals(sources[i], map.get("fileName"));
			assertEquals("bytes of " + sources[i], read((String)map.get("targetPath")));
		}
	}

	/**
	 * The stub binds to these same settings, so each of the three classes reaches it.
	 */
	@Test
	public void aliveTakesTheAddressFromSettings() {
		assertEquals("127.0.0.1", LoadProperties.rmsOrignIp);
		assertEquals(17199, LoadProperties.rmsOrignPort);
		assertTrue(new RmsOrignClient().aliveOrign());
		assertTrue(new RmsOrignClientFormat().aliveOrign());
		assertTrue(new RmsOrignNetwork().getAliveOrign());
	}

	/**
	 * After closeOrign answers true, the test expects later calls to fail: alive is false, a
	 * single-file copy gives "" and a list copy gives null.
	 */
	@Test
	public void callsAfterCloseFail() {
		RmsOrignClientFormat format = new RmsOrignClientFormat();
		assertTrue(format.closeOrign());
		assertFalse(format.aliveOrign());
		assertEquals("", format.copyOrignFile("O1", "x.hwp"));
		RmsOrignNetwork net = new RmsOrignNetwork();
		assertTrue(net.getCloseOrign());
		assertNull(net.copyRecordOrignFileList("C1", "R1", dest.getRoot().getPath()));
	}

	/**
	 * With no group and no numbers, the three "orign" rows of C1/R1 match, but O9 does not,
	 * because it belongs to record R/2. Copies are numbered 000001 upward in catalog order and
	 * keep the source extension. The second map carries b.pdf's number 8 and medium M2, and it has
	 * no docTypeCd key.
	 */
	@Test
	public void copiesAllOriginalsNumberedInOrder() throws IOException {
		ArrayList results = new RmsOrignClient().copyRecordOrignFileList("C1", "R1", dest.getRoot().getPath());
		assertCopied(results, new String[] {"R1_000001.hwp", "R1_000002.pdf", "R1_000003.tif"},
				new String[] {"a.hwp", "b.pdf", "c.tif"});
		HashMap map = (HashMap)results.get(1);
		assertEquals("R1", map.get("recordId"));
		assertEquals("8", map.get("docTypeSno"));
		assertEquals("M2", map.get("mediumCd"));
		assertNull(map.get("docTypeCd"));
	}

	/**
	 * Group "10" with number 7 matches only a.hwp, because c.tif is in group 20. The name adds the
	 * group and the number padded to six digits. The list form with 7 and 8 also takes b.pdf.
	 */
	@Test
	public void copiesOriginalsByGroupAndForms() throws IOException {
		RmsOrignNetwork net = new RmsOrignNetwork();
		assertCopied(net.copyRecordOrignFileList("C1", "R1", dest.getRoot().getPath(), "10", 7),
				new String[] {"R1_10_000007.hwp"}, new String[] {"a.hwp"});
		assertCopied(net.copyRecordOrignFileList("C1", "R1", dest.getRoot().getPath(), "10", new ArrayList(Arrays.asList(new String[] {"7", "8"}))),
				new String[] {"R1_10_000007.hwp", "R1_10_000008.pdf"}, new String[] {"a.hwp", "b.pdf"});
	}

	@Test
	public void copiesPagesByIndex() throws IOException {
		// Only the page row numbered 13 matches, so p12.jpg is left out.
		ArrayList results = new RmsOrignNetwork().copyRecordPageFileList("C1", "R1", dest.getRoot().getPath(), new ArrayList(Arrays.asList(new String[] {"13"})));
		assertCopied(results, new String[] {"R1_10_000013.jpg"}, new String[] {"p13.jpg"});
		assertEquals("13", ((HashMap)results.get(0)).get("pageIdx"));
	}

	@Test
	public void copiesPageHistory() throws IOException {
		// Record R1, file O1 and page P1 select both history rows, named by their numbers 1 and 2.
		assertCopied(new RmsOrignNetwork().copyRecordPageHistFileList("C1", "R1", "O1", "P1", dest.getRoot().getPath()),
				new String[] {"R1_000001.jpg", "R1_000002.jpg"}, new String[] {"h1.jpg", "h2.jpg"});
	}

	@Test
	public void copiesPdfByGroupAndForm() throws IOException {
		assertCopied(new RmsOrignNetwork().copyRecordPdfFileList("C1", "R1", dest.getRoot().getPath(), "10", 7),
				new String[] {"R1_10_000007.pdf"}, new String[] {"d.pdf"});
	}

	@Test
	public void copiesRecordConversion() throws IOException {
		ArrayList results = new RmsOrignNetwork().copyRecordNeoFileList("C1", "R1", dest.getRoot().getPath(), 3);
		assertCopied(results, new String[] {"R1_000003.neo"}, new String[] {"r.neo"});
		// The medium key here is lower-case "mediumcd", not the "mediumCd" of the original-file
		// maps.
		assertEquals("M1", ((HashMap)results.get(0)).get("mediumcd"));
	}

	@Test
	public void copiesFolderConversion() throws IOException {
		ArrayList results = new RmsOrignNetwork().copyFolderNeoFileList("C1", "F9", dest.getRoot().getPath(), 3);
		assertCopied(results, new String[] {"F9_000003.neo"}, new String[] {"f.neo"});
		// The folder id F9 gives the name prefix and the folderId value.
		assertEquals("F9", ((HashMap)results.get(0)).get("folderId"));
	}

	@Test
	public void copiesSingleFilesById() throws IOException {
		RmsOrignClientFormat format = new RmsOrignClientFormat();
		assertEquals("bytes of a.hwp", read(format.copyOrignFile("O1", "o1.hwp")));
		assertEquals("bytes of d.pdf", read(format.copyOrignPdfFile("D1", "d1.pdf")));
		assertEquals("bytes of r.neo", read(format.copyRecordNeoFile("N1", "n1.neo")));
		assertEquals("bytes of f.neo", read(format.copyFolderNeoFile("N2", "n2.neo")));
		// The stub writes single-file copies under the requested name in out and answers with the
		// absolute path, which comes back unchanged.
		assertEquals(new File(out, "o1.hwp").getAbsolutePath(), new RmsOrignNetwork().copyOrignFile("O1", "o1.hwp"));
	}

	@Test
	public void createsFiles() throws IOException {
		RmsOrignClientFormat format = new RmsOrignClientFormat();
		assertEquals("bytes of a.hwp", read(format.createOrignPdfFile("O1", "o1.pdf")));
		assertEquals("bytes of f.neo", read(format.createFolderNeoFile("F9", "f9.neo")));
		// The stub writes the stored bytes rather than converting them, so record R1 gives its
		// three original files joined in catalog order.
		assertEquals("bytes of a.hwpbytes of b.pdfbytes of c.tif", read(format.createRecordNeoFile("R1", "r1.neo")));
	}

	@Test
	public void unknownIdGivesEmptyAnswers() {
		// An unknown record gives an empty list, not null, and an unknown file id gives "".
		assertEquals(0, new RmsOrignNetwork().copyRecordOrignFileList("C1", "R404", dest.getRoot().getPath()).size());
		assertEquals("", new RmsOrignClientFormat().copyOrignFile("O404", "x.hwp"));
	}

	@Test
	public void refusedTargetNameGivesNull() {
		// The stub does find bad.hwp for record "R/2", so the null comes from the client side when
		// it builds a target name from that id.
		assertNull(new RmsOrignNetwork().copyRecordOrignFileList("C1", "R/2", dest.getRoot().getPath()));
	}
}
