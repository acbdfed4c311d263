package alrinor.goodstar.common;

public interface BasicActivity$onFooterClick {
	/**
	 * Given to getListFooterView and bound to the footer button's click listener.
	 */
	public boolean doInThread();

	public void notifyChanged();

	public void showErr();
}
