/*
 * Holds the head parsed from a server reply: isSuccessByCode compares the code with "0", and
 * isAppNewest compares the offered client version with the installed one part by part.
 */
package alrinor.goodstar.common;

import java.io.Serializable;

import alrinor.goodstar.AlrinorApplication;

/**
 * Head of every reply: the result code and, where the server offers one, a newer client.
 */
public class NewReturnHead implements Serializable {
	private static final long serialVersionUID = 1L;
	public static final String SUCCESS_CODE = "0";

	public String returnCode;
	public ClientUpdate clientUpdate;

	public boolean isSuccessByCode() {
		return SUCCESS_CODE.equals(returnCode);
	}

	/**
	 * True unless the offered version is above the installed versionName.
	 */
	public boolean isAppNewest() {
		if (clientUpdate == null || clientUpdate.versionId == null) {
			return true;
		}
		String[] offered = clientUpdate.versionId.split("\\.");
		String[] installed = AlrinorApplication.getInstance().getVersion().split("\\.");
		// Parts are compared left to right, and a missing part counts as 0. Offered "2.1" against
		// installed "2.0.5" gives 0 at part one, then 1 - 0 = 1 at part two, so the app is not
		// newest. "2.0" against "2.0.0" is equal and counts as newest.
		for (int i = 0; i < Math.max(offered.length, installed.length); i++) {
			int diff = versionPart(offered, i) - versionPart(installed, i);
			if (diff != 0) {
				return diff < 0;
			}
		}
		return true;
	}

	private static int versionPart(String[] parts, int i) {
		// Each non-digit is replaced by 0 rather than dropped, so "1a" reads as 10; an empty part,
		// as in "1..2", makes parseInt throw NumberFormatException.
		return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "0")) : 0;
	}

	public static class ClientUpdate implements Serializable {
		private static final long serialVersionUID = 1L;
		public String versionId;
		public String isForce;
		public String remark;
		public String downloadUrl;
	}
}
