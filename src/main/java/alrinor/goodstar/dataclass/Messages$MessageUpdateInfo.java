package alrinor.goodstar.dataclass;

/**
 * Counters and last-seen ids for bulletins, notices and tips, bound to one Messages. The fields
 * are package-private so Messages can increment the counts directly.
 */
public class Messages$MessageUpdateInfo {
	final Messages messages;
	int totalnum;
	String bulletinLastid;
	String noticeLastid;
	String tipLastid;
	int bulletinNum;
	int noticeNum;
	int tipNum;
	
	public Messages$MessageUpdateInfo(Messages messages) {
		this.messages = messages;
	}
	/**
	 * Argument order is the total, then the three counts, then the three last ids.
	 * Messages.setMessageUpdateInfo uses the same order.
	 */
	public Messages$MessageUpdateInfo(Messages messages,int totalnum,int bulletinNum,int noticeNum,int tipNum,String bulletinLastid,String noticeLastid,String tipLastid) {
		this.messages = messages;
		this.totalnum = totalnum;
		this.bulletinNum =bulletinNum;
		this.noticeNum = noticeNum;
		this.tipNum = tipNum;
		this.bulletinLastid = bulletinLastid;
		this.noticeLastid = noticeLastid;
		this.tipLastid = tipLastid;
	}
	public int getTotalnum() {
		return totalnum;
	}
	public void setTotalnum(int totalnum) {
		this.totalnum = totalnum;
	}
	public String getBulletin_lastid() {
		return bulletinLastid;
	}
	public void setBulletin_lastid(String bulletinLastid) {
		this.bulletinLastid = bulletinLastid;
	}
	public String getNotice_lastid() {
		return noticeLastid;
	}
	public void setNotice_lastid(String noticeLastid) {
		this.noticeLastid = noticeLastid;
	}
	public String getTip_lastid() {
		return tipLastid;
	}
	public void setTip_lastid(String tipLastid) {
		this.tipLastid = tipLastid;
	}
	public int getBulletin_num() {
		return bulletinNum;
	}
	public void setBulletin_num(int bulletinNum) {
		this.bulletinNum = bulletinNum;
	}
	public int getNotice_num() {
		return noticeNum;
	}
	public int getTip_num() {
		return tipNum;
	}	
}
