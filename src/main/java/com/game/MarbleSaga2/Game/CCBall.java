/*
 * Holds the state of one ball as public fields only, with no methods or checks: visibility, screen
 * position and depth, colour and type, place on the path, status, and values for flight, rolling,
 * pulling and special effects. Code holding a reference reads and writes these fields directly.
 */
package com.game.MarbleSaga2.Game;

public class CCBall 
{
	public boolean mIsVisible;				// 是否显示
	
	public float mX;						// x坐标
	public float mY;						// y坐标
	public int mDepth;						// ball的depth
	
	public int mColor;						// ball的颜色
	public int mPosition;					// 处在路径上的相对位置
	
	public int mStatus;						// ball的状态
	
	public float flightAngle;
	public float flightStartAngle;			
	public float flightProgress;
	public float landTimer;
	public float backSpeed;
	public float pullSpeed;
	public float pauseTime;
	public float rollFrame;
	public boolean throughGap; 
	public float angle;
	public float flightStartX;
	public float flightStartY;
	public float speed;
	public float rotation;
           
	public boolean pullLead;  
	public float  iconScale;
	public int ballType;                //ball的类型
	public float specialTimeLeft;
	public float angularSpeed;
	public float radius;

	public float  specialFrame;
	public int specialPhase;
	public float pathAngle;                  //路径在ball处的角度
	public float pathPosition;          //路径上的位置(浮点)
	public float flightX;                 //飞行中的混合位置
	public float flightY;
	public float frameSpeed;            //滚动帧速度
	
}
