package alrinor.goodstar.dataclass;

/**
 * A Message whose type tag is always "tip"; the constructors differ only in whether an xid is
 * given.
 */
public class Tip extends Message {
	
	public Tip(int _xid, String _userid, String _onlineid, String _content,
			String _updatetime, String _extra) {
		super(_xid, _userid, _onlineid, _content, _updatetime, _extra,  "tip");
	}

	public Tip(String _userid, String _onlineid, String _content,
			String _updatetime, String _extra) {
		super(_userid, _onlineid, _content, _updatetime, _extra, "tip");
	}

	public Tip() {
		super();
	}

}
