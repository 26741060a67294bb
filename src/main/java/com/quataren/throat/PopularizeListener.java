package com.quataren.throat;

/**
 * 自推回调接口
 * 
 */
public abstract class PopularizeListener {

	/**
	 * 自推请求失败接口
	*/
	public void requestFail() {};
	/**
	 * 自推下载完成接口
	 * @param awardNum 自推奖励
	*/
	public abstract void downloadFinished(int awardNum);
	
}
