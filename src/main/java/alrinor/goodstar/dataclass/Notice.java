package alrinor.goodstar.dataclass;

/**
 * A Message whose kind is fixed to "notice" by both argument constructors.
 */
public class Notice extends Message {

	public Notice(int id, String title, String content, String updatetime,
			String isread, String isdelete) {
		super(id, title, content, updatetime, isread, isdelete,"notice");
	}

	public Notice(String title, String content, String updatetime,
			String isread, String isdelete) {
		super(title, content, updatetime, isread, isdelete,"notice");
	}
	
	public Notice(){
		
	}


}
