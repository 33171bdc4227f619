/*
 * Carries a circle id together with its joined state and an integer type, all set once through the
 * constructor.
 */
package net.duohuo.magappx.circle.circle.model;

public class JoinInfo {
	
	public String circle_id;
	public boolean isJoined;
	public int type;
	
	public JoinInfo(boolean isJoined,String circle_id,int type){
		this.circle_id = circle_id;
		this.isJoined = isJoined;
		this.type = type;
	}

}
