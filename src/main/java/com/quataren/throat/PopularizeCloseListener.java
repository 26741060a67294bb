package com.quataren.throat;

/**
 * 当关闭自推(验证)操作的时候回调该回调接口
 * 
 */
public abstract class PopularizeCloseListener {
	/**
	 * 自推展示接口
	 * @param position 自推位置
	*/
	public abstract void popularizeShow(String position);
	
	/**
	 * 自推展示关闭接口
	*/
	public abstract void popularizeClose();
	
	/**
	 * 自推展示失败接口
	 * @param position 自推位置
	 * @param isFill 自推来源
	*/
	public abstract void popularizeFail(String position, boolean isFill);
}
