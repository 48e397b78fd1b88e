/*
 * Turns a rightward drag of the SlideTab image into an unlock: the layout scrolls its own content
 * so the tab follows the finger, clamped between its start and the right end of the track. When
 * the finger lifts near the right end it calls the IPhoneLockView passed to setLockView, then
 * snaps the tab back to the start.
 */
package com.melbetor.lockstyle;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SlidingTabLock extends RelativeLayout implements View.OnTouchListener{
	
	ImageView slideTab;
	Vibrator vibrator;
	IPhoneLockView lockView;
	
	float touchX, touchY;		//当前触摸点的坐标
	float downX, downY;			//按下的坐标
	boolean initialized = false;
	int scrollStartX;
	int scrollStartY;
	boolean locked = false;
	Context context;

	public SlidingTabLock(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		slideTab = (ImageView) findViewById(R.id.SlideTab);
		// Being long-clickable makes the tab consume ACTION_DOWN in its own touch handling, which
		// onTouch allows by returning false, so MOVE and UP events keep arriving.
		slideTab.setLongClickable(true);
		slideTab.setOnTouchListener(this);
		vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE); //震动反馈
		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(!initialized){
			scrollStartX = getScrollX();
			scrollStartY = getScrollY();
			initialized = true;
		}
		
		if(!locked){
			int action = event.getAction();
			touchX = event.getX();		//当前点的坐标
			touchY = event.getY();
			
			switch(action){
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				downY = event.getY();
				vibrator.vibrate(30L);
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// Room left to the right of the tab; e.g. width 300, tab 60, scrollX -220 gives
				// 20, which is under 30, so unlock runs. lockView must already be set by this
				// point.
				if(getWidth()-slideTab.getWidth()+getScrollX() < 30){		//获得当前滑块剩下的宽度
					lockView.unlock();
				}
				scrollTo(0, 0);
				touchX = downX = touchY = 0;	//清空
				break;
			case MotionEvent.ACTION_MOVE:
				int dx = (int) (touchX - downX);		//本次滑动的偏移量
				int totalscrollX = getScrollX()-dx;		//到当前点为止滑过了的偏移量
				int width = getWidth()- getPaddingLeft() - getPaddingRight() - slideTab.getWidth();  //可滑动的宽度
				// Keeps the scroll within -width to 0; e.g. width 200, scrollX -150 and dx 80 give
				// -230, so it stops at -200.
				if (totalscrollX > 0) {		//向左滑动了	
					scrollTo(0, 0);		//不能超过0
				} else if(totalscrollX < -width){		// 向右滑动距离太大，超过了本可滑动的宽度
					scrollTo(-width, 0);
				} else {
					scrollBy(-dx, 0); //正常滑动
				}
				break;
			}
		}
		
		return false;		//不拦截
	}
	public void setLockView(IPhoneLockView view){
		lockView = view;
	}

}
