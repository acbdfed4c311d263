package alrinor.goodstar.view;

	/**
	 * Scroll listener interface
	 */
	public interface WaterpullScrollView$OnScrollListener {
		public void onTop();

		public void onBottom();

		public void onScroll();

		/**
		 * The arguments use the same order as View.onScrollChanged: left, top, old left, old top.
		 */
		public void onAutoScroll(int l, int t, int oldl, int oldt);
	}
