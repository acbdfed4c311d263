/*
 * Manages saved outfit favourites. Database changes go through the CollectSuitDBManager that
 * setDefaultLocalStrategy installs, and each is wrapped so that any exception is logged and
 * reported as false. A separate in-memory list of CollectSuitItem, supplied by
 * setCollectSuitItemS, serves the count and index lookups. The database methods never touch that
 * list, so after a delete a caller must also update it, for example with deleteCollectSuit.
 */
package alrinor.goodstar.dataclass;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import alrinor.goodstar.common.DataClass;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.db.impl.CollectSuitDBManager;

/**
 * 搭配 收藏 活着 列表数据结构
 * 
 * 
 */

public class CollectSuit extends DataClass {
	public CollectSuit() {

	}

	/**
	 * 一个收藏搭配项
	 * 
	 */
	public class CollectSuitItem {
		/**
		 * 数据库用ID
		 */
		public int _id;
		/**
		 * 搭配ID
		 */
		private String suitID;
		/**
		 * 略缩图imgURL
		 */
		private String photoUrl;

		/**
		 * photoid
		 */
		private String photoid;

		/**
		 * 图片宽度
		 */
		private int photoW;

		/**
		 * 图片高度
		 */
		private int photoH;

		/**
		 * CollectSuitItem is an inner class, so each instance is tied to an enclosing CollectSuit.
		 * The suitName argument is stored as suitID, photoid stays null and both sizes stay 0.
		 */
		public CollectSuitItem(int _id, String suitName, String photoUrl) {
			suitID = suitName;
			this.photoUrl = photoUrl;
			this._id = _id;
		}

		/**
		 * 构造函数
		 * 
		 * @param _id
		 * @param suitName
		 * @param photoUrl
		 * @param photoid
		 * @param select_w
		 * @param select_h
		 */
		public CollectSuitItem(int _id, String suitName, String photoUrl,
				String photoid, int select_w, int select_h) {
			this.suitID = suitName;
			this.photoUrl = photoUrl;
			this._id = _id;
			this.photoid = photoid;
			photoW = select_w;
			photoH = select_h;
		}

		/**
		 * 构造函数
		 * 
		 * @param suitName
		 * @param photoUrl
		 * @param photoid
		 * @param photoW
		 * @param photoH
		 */
		public CollectSuitItem(String suitName, String photoUrl,
				String photoid, int photoW, int photoH) {
			// Leaves _id at 0, which fits items built before a database row exists, as
			// addCollectSuit2DB does.
			suitID = suitName;
			this.photoUrl = photoUrl;
			this.photoid = photoid;
			this.photoW = photoW;
			this.photoH = photoH;
		}

		public CollectSuitItem(String suitName, String photoUrl) {
			suitID = suitName;
			this.photoUrl = photoUrl;
		}

		/**
		 * @return the suitID
		 */
		public String getSuitID() {
			return suitID;
		}

		/**
		 * @param suitID
		 *            the suitID to set
		 */
		public void setSuitID(String suitID) {
			this.suitID = suitID;
		}

		/**
		 * @return the photoUrl
		 */
		public String getPhotoUrl() {
			return photoUrl;
		}

		/**
		 * @param photoUrl
		 *            the photoUrl to set
		 */
		public void setPhotoUrl(String photoUrl) {
			this.photoUrl = photoUrl;
		}

		public String getPhotoid() {
			return photoid;
		}

		public void setPhotoid(String photoid) {
			this.photoid = photoid;
		}

		public int getPhoto_w() {
			return photoW;
		}

		public void setPhoto_w(int photo_w) {
			photoW = photo_w;
		}

		public int getPhoto_h() {
			return photoH;
		}

		public void setPhoto_h(int photo_h) {
			photoH = photo_h;
		}

		@Override
		public String toString() {
			return "suitID = " + suitID + ";photoUrl = " + photoUrl
					+ ";photoid = " + photoid + ";w = " + photoW + ";h = "
					+ photoH;
		}

	}

	/**
	 * 增加一项收藏
	 * 
	 * @param context
	 * @return
	 */
	public boolean addCollectSuit2DB(Context context, String SuitId,
			String photoUrl, String photoid, int select_w, int select_h) {
		try {
			// A local strategy other than CollectSuitDBManager makes this cast throw, and the
			// catch turns that into false.
			CollectSuitDBManager cSuitManager = (CollectSuitDBManager) getLocalStrategy(context);

			// The item has no _id yet. Its toString output is logged before the insert.
			CollectSuitItem collectSuitItem = new CollectSuitItem(SuitId,
					photoUrl, photoid, select_w, select_h);

			Logger.d("addCollectSuit2DB", collectSuitItem.toString());

			cSuitManager.addCollectSuit2DB(collectSuitItem);

			return true;
		} catch (Exception e) {
			Log.d("deleteProduct", e.toString());
			return false;
		}
	}

	/**
	 * 
	 * @param context
	 */
	public boolean deleteCollectSuitfromDB(Context context, Integer position[]) {
		try {
			CollectSuitDBManager cSuitManager = (CollectSuitDBManager) getLocalStrategy(context);

			// position is handed to the manager as is, and collectSuitItems is left unchanged.
			cSuitManager.deleteFromDBbyIndex(position);

			return true;
		} catch (Exception e) {
			Log.d("deleteProduct", e.toString());
			return false;
		}
	}

	/**
	 * 
	 * @param context
	 */
	public boolean deleteCollectSuitfromDB(Context context, String SuitId) {
		try {
			CollectSuitDBManager cSuitManager = (CollectSuitDBManager) getLocalStrategy(context);

			cSuitManager.deleteFromDBbySuitID(SuitId);

			return true;
		} catch (Exception e) {
			Log.d("deleteProduct", e.toString());
			return false;
		}
	}

	/**
	 * 
	 * @param context
	 * @param SuitId
	 * @return
	 */
	public boolean isExist(Context context, String SuitId) {
		try {
			CollectSuitDBManager cSuitManager = (CollectSuitDBManager) getLocalStrategy(context);

			// false covers both a missing suit and a failed lookup.
			return cSuitManager.isExist(SuitId);
		} catch (Exception e) {
			Log.d("deleteProduct", e.toString());
			return false;
		}
	}

	public int getCollectSuitCount() {

		return collectSuitItems != null ? collectSuitItems.size() : 0;
	}

	public CollectSuitItem getCollectSuitItemByIndex(int position) {
		try {
			// A null list or an index out of range is logged and gives null instead of throwing.
			return collectSuitItems.get(position);
		} catch (Exception e) {
			Logger.e("getCollectSuitItemByIndex", e.toString());
			return null;
		}

	}

	/**
	 * 返回对应于index的id
	 * 
	 * @param index
	 * @return
	 */
	public int getDBintByIndex(int index) {
		// Unlike getCollectSuitItemByIndex, this has no guard, so a bad index or an unset list
		// throws.
		return collectSuitItems.get(index)._id;
	}

	private List<CollectSuitItem> collectSuitItems;

	public List<CollectSuitItem> getCollectSuitItemS() {
		return collectSuitItems;
	}

	public void setCollectSuitItemS(
			List<CollectSuitItem> collectSuitItemS) {
		// The size is logged before the assignment, so a null argument throws here. The list is
		// kept by reference, so later changes made on either side are shared.
		Logger.d("setCollectSuitItemS", "cl.size() = "
				+ collectSuitItemS.size());
		collectSuitItems = collectSuitItemS;

	}

	public void deleteCollectSuit(ArrayList<Integer> aip) {

		// Items are first gathered by index and then removed together, so earlier removals cannot
		// shift the later indices: indices [0, 2] on [a, b, c] gather a and c and leave [b].
		// removeAll matches with equals, which CollectSuitItem does not override, so the same
		// objects are removed. A null aip removes nothing.
		List<CollectSuitItem> cl = new ArrayList<CollectSuitItem>();

		if (aip != null) {
			for (int i = 0; i < aip.size(); i++) {
				cl.add(collectSuitItems.get(aip.get(i).intValue()));
			}
		}

		collectSuitItems.removeAll(cl);
	}

	@Override
	public void setDefaultNetStrategy() {
	}

	@Override
	public void setDefaultLocalStrategy() {
		initDefaultLocalStrategy(new CollectSuitDBManager(this));
	}

	@Override
	public void setDefaultParser() {

	}

	@Override
	public boolean copy(DataClass dc) {

		return false;
	}
}
