/*
 * Frames text fields and file contents into one message and writes it to an output stream. Each
 * text value, followed by a byte 1 terminator, goes into the last text block, so consecutive
 * values share a block. Each file gets its own block, which makes the next text value start a new
 * one. write sends the total length first, then each block prefixed with its length, with file
 * blocks marked 'F' and streamed from disk. Blocks are never cleared.
 */
package rms.com.orign.api;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class RmsOrignWriteProtocol {

	private ArrayList blocks = new ArrayList();
	private OutputStream out;
	/**
	 * Byte 1 ends every text value and every length prefix.
	 */
	private static final int delimByte = 1;

	public RmsOrignWriteProtocol(OutputStream out) {
		this.out = out;
	}

	public void addData(String str) {
		if (str == null)
			str = "";

		str = convlang(str);
		
		Block lastBlock;
		// For example, addData("a") then addData("b") give one block of "a", byte 1, "b", byte 1;
		// a file added between the two calls splits them into two text blocks.
		if (blocks.size() == 0 || ((Block)blocks.get(blocks.size()-1)).isFile ) {
			lastBlock = new Block(str);
			lastBlock.value.append((char)delimByte);
			blocks.add(lastBlock);
		} else {
			lastBlock = (Block)blocks.get(blocks.size()-1);
			lastBlock.value.append(str);
			lastBlock.value.append((char)delimByte);
		}
	}
	
	public void addIntData(int i) {
		addData(i+"");
	}
	public void addLongData(long l) {
		addData(l+"");
	}
	public void addFloatData(float f) {
		addData(f+"");
	}
	public void addBooleanData(boolean b) {
		if (b)
			addData("1");
		else
			addData("0");		
	}
	public void addCharData(char c) {
		addData(String.valueOf(c));
	}
	public void addFileData(String fileName) {
		blocks.add(new Block(fileName, true));
	}

	public void addFileData(File file) {
		blocks.add(new Block(file.getPath(), true));
	}

	/**
	 * Errors are printed and then thrown, so the caller knows the message was not sent whole.
	 */
	public void write() throws IOException {
		try {
			int totalSize = 0;
			File file = null;
			Block block = null;

			for (int i = 0; i < blocks.size(); i++) {
				block = (Block) blocks.get(i);

				if (!block.isFile) {
					// Both this size and the bytes written later use the default charset, so the
					// length prefix matches the payload.
					block.blockSize = block.value.toString().getBytes().length;
				} else {
					if (block.value == null || block.value.length() == 0) {
						block.blockSize = 0;
					} else {
						file = new File(block.value.toString());
						// A missing file has length 0, and the write loop sends no bytes for it,
						// so the size still matches.
						block.blockSize = file.length();
					}
					// for delim of File
					totalSize++;
				}

				// Each block adds its payload bytes, the digits of its length and one delimiter; a
				// text block holding "ab" plus its terminator counts 3+1+1 = 5.
				totalSize += block.blockSize
						+ Long.toString(block.blockSize).length() + 1;
			}

			// The total leaves out its own digits and delimiter and counts only what follows.
			out.write(Integer.toString(totalSize).getBytes());
			out.write(delimByte);

			for (int i = 0; i < blocks.size(); i++) {
				block = (Block) blocks.get(i);
				
				if( !block.isFile ) {
					out.write(Long.toString(block.blockSize).getBytes());
					out.write(delimByte);
					out.write(block.value.toString().getBytes());
				} else {
					out.write('F');
					out.write(Long.toString(block.blockSize).getBytes());
					out.write(delimByte);

					if( block.value != null && block.value.length() > 0) {
						file = new File(block.value.toString());
						if( file != null && file.exists() ) {
							// The file is copied in 64 KB chunks, so it is never held whole in
							// memory.
							byte[] buf = new byte[65536];
							int n = 0;
							
							FileInputStream fileInput = new FileInputStream(block.value.toString());

							try {
								while( (n = fileInput.read( buf )) != -1 )
									out.write( buf, 0, n );
							} finally {
								fileInput.close(); 
							}
						}
					}
				}
			}

			// The stream from RmsOrignSocket is buffered, so without this flush bytes could stay
			// unsent.
			out.flush();

		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			// Other exceptions are wrapped, so callers only have to handle IOException.
			throw new IOException(e);
		}
	}

	/** Convert Language */
	private String convlang(String str) {
		// Encodes the text as EUC-KR and decodes it as MS949; empty input or an unsupported
		// charset gives an empty string.
		try {
			if (str == null || "".equals(str))
				return new String();

			return new String(str.getBytes("euc_kr"), "MS949"); 
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return new String();
	}

	/**
	 * isFile decides whether value is literal text or a file path, and write fills in blockSize,
	 * not the constructors.
	 */
	private static class Block {
		private StringBuffer value = new StringBuffer();
		private boolean isFile = false;
		private long blockSize = 0;

		private Block(String value) {
			this.value = new StringBuffer(10240);
			this.value.append(value);
			this.isFile = false;
		}

		private Block(String fileName, boolean isFile) {
			this.value = new StringBuffer(10240);
			this.value.append(fileName);
			this.isFile = isFile;
		}
	}

}
