/*
 * Builds its own RmsOrignNetwork when constructed and passes the liveness check and the copy of a
 * record's original file list straight to it.
 */
package rms.com.orign.api;

import java.util.ArrayList;

public class RmsOrignClient 
{
	RmsOrignNetwork net = null;
	
	public RmsOrignClient()
	{
		net = new RmsOrignNetwork();
	}	

	public boolean aliveOrign() {
		return net.getAliveOrign();
	}
	
	public ArrayList copyRecordOrignFileList(String pRecordCenterId, String pRecordId, String pDestFilePath) {
		return net.copyRecordOrignFileList(pRecordCenterId, pRecordId, pDestFilePath);
	}
}
