package alrinor.goodstar.common;

/**
 * 增量类数据对象的对象原子类
 * 
 */
public interface DataClass$DataIncrease{
	/**
	 * Paging state: the current page and whether more pages remain.
	 */
	public int getCurPageNum();
	public void setCurPageNum(int num);
	public boolean ifMore();
	public void setIfMore(boolean ifmore);
}
