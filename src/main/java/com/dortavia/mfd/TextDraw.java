package com.dortavia.mfd;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.SortedMap;
import java.util.TreeMap;

public class TextDraw {
	class Align {
		public static final int LEFT    = 0;
		public static final int CENTER  = 1;
		public static final int RIGHT   = 2;
	}
	
	private TextView mTextView;
	private static Context              mContext;          // 컨텍스트
	private int      m_nX;              // 그림 그릴 x 좌표
	private int      m_nY;
	private int      m_nColor;  //!< 글자색
	private static SortedMap<Long, TextDraw> mTextListMap;
	private static RelativeLayout mTextLayout;
	/**
	 * new Handler() binds to the Looper of the thread that first initialises this class. Posted
	 * view changes run there, and Android allows view changes only on the UI thread.
	 */
	private static Handler          mHandler = new Handler();
	
	
	/**
	 * @brief 컨텍스트 설정
	 * @param[in] context  컨텍스트
	 */
	
	
	public static void setContext(Context context,RelativeLayout layout)
	{
		mContext = context;
		mTextLayout = layout;
		// Each call starts an empty registry; views already added stay in their layout. The game
		// thread and the UI thread both use it, so every access goes through its lock.
		mTextListMap = Collections.synchronizedSortedMap(new TreeMap<Long, TextDraw>());

	}
	
	/**
	 * @brief 글자 추가
	 * @param[in] x  x좌표
	 * @param[in] y  y좌표
	 * @param[in] str   글자
	 * @param[in] size   글자 크기
	 * @param[in] color  글자색
	 * @return  글자 정보의 키값
	 */
	public static long addTextDraw(float fX,float fY, String str,
	float Size, int color, int align)
	{
		 // Stays 0 when setContext has not been called.
		 long ret = 0;
		if(mContext != null)
		{
			// The key is the time in milliseconds, moved on past any key already in use, so adds
			// within the same millisecond get keys of their own.
			long now = System.currentTimeMillis();
			while (mTextListMap.containsKey(now)) now++;
			long key = ret = now;
			mTextListMap.put(key, new TextDraw(mContext, (int)(fX*ArixAPI.Get().PhoneScaleX), (int)(fY*ArixAPI.Get().PhoneScaleY),
					str, Size,  color,  align));
			mHandler.post(new Runnable() {				
				@Override
				public void run() {
					mTextLayout.addView(mTextListMap.get(key).getView());
				}
			});

		}
		return ret;
	}
	
	/**
	 * @brief 글자 정보 설정 <br>
	 *        컨텍스트가 설정되어있어야 한다.
	 * @param[in] key   글자 키값
	 * @param[in] str   글자
	 * @param[in] size   글자 크기
	 * @param[in] color  글자색
	 */
	public static void setTextDraw(long key, final int x,final int y, final String str, final float size, final int color,final int align)
	{
		if(mContext != null && mTextListMap.containsKey(key))
		{
			mHandler.post(new Runnable() {				
				@Override
				public void run() {
					mTextListMap.get(key).setText(str);
					mTextListMap.get(key).setColor(color);
					mTextListMap.get(key).setSize(size);
					mTextListMap.get(key).setXY(x,y,align);
				}
			});
		
		}
	}
	
	public static void setTextDraw(long key, final String str,final float size, final int color)
	{
		if(mContext != null && mTextListMap.containsKey(key))
		{
			mHandler.post(new Runnable() {				
				@Override
				public void run() {
					mTextListMap.get(key).setText(str);
					mTextListMap.get(key).setColor(color);
					mTextListMap.get(key).setSize(size);
				}
			});
		
		}
	}
	public static void setTextDraw(long key, final String str)
	{
		if(mContext != null && mTextListMap.containsKey(key))
		{
			mHandler.post(new Runnable() {				
				@Override
				public void run() {
					mTextListMap.get(key).setText(str);
				}
			});
		
		}
	}
	
	/**
	 * @brief 글자 정보 삭제
	 * @param[in] key  글자 정보의 키값
	 * @return 글자 정보 정상 삭제가 되었다면 true를 반환 <br>
	 *         해당 키 값의 정보가 없다면 false를 반환
	 */
	public static boolean removeTextDraw(final long key)
	{
		if(mContext != null)
		{
			if(mTextListMap.containsKey(key))
			{
				 mHandler.post(new Runnable() {
					
					@Override
					public void run() {
						// The map entry goes only when this runs, so until then containsKey stays
						// true and getTextCount still counts it. A key removed twice before this
						// runs is found only by the first of the two.
						TextDraw text = mTextListMap.remove(key);
						if (text != null) mTextLayout.removeView(text.getView());
						
						
					}
				});
				// true means the removal was queued, not yet done.
				return true;
			}
		}
		return false;
	}
	
	/**
	 * @brief 글자 표시 설정 상태 초기화 <br>
	 *        생성된 글자 정보 전체 삭제
	 * @return 초기화 성공시 true를 반환, 컨텍스트가 설정되지 않으면 false를 반환
	 */
	public static boolean removeAllTextDraw()
	{
		if(mContext != null)
		{
			// removeTextDraw only posts work, and the UI thread's removals wait for the lock held
			// here, so the map is not changed while this loop iterates it.
			synchronized(mTextListMap)
			{
				for(long key : mTextListMap.keySet())
				{
					removeTextDraw(key);
				}
			}
			return true;
		}
		return false;	
	}
	 
	/**
	 * @brief 글자 정보 갯수
	 * @return 글자 정보 갯수
	 */
	public static int getTextCount()
	{
		// The map is created by setContext, which must run first.
		return mTextListMap.size();
	}
	
	/**
	 * @biref TextView의 생성자메소드
	 * @param context 테스트뷰가 나타날 액티비티
	 * @param x TextView의 X좌표
	 * @param y TextView의Y좌표
	 * @param text TextView에 쓰일글자
	 * @param size 글자사이즈
	 */
	public TextDraw(Context context,int x,int y,String text,float size,int color ,int align)
	{
	    m_nX         = x;
	    m_nY         = y;
	    m_nColor     = color;
		
		mTextView = new TextView(context);	    
		//x,y지정
		mTextView.setText(text);
		mTextView.setTextSize(size);
		mTextView.setTextColor(m_nColor);
		mTextView.setWidth((int)ArixAPI.Get().PhoneSizX);

		RelativeLayout.LayoutParams mParams =  new RelativeLayout.LayoutParams((int)ArixAPI.Get().PhoneSizX,RelativeLayout.LayoutParams.WRAP_CONTENT);
		mParams.topMargin = y;
		
		mTextView.setLayoutParams(mParams);
		
		switch(align)
		{
		case Align.LEFT:
		default:
			mTextView.setGravity(Gravity.LEFT);
			mTextView.setPadding(x, 0, 0, 0);
		break;
		case Align.CENTER:
			mTextView.setGravity(Gravity.CENTER);
			if(x > ArixAPI.Get().PhoneSizX / 2)
			{
				// The view spans the full screen width and centres text in what padding leaves, so
				// padding twice the offset centres it on x. Width 720, x 500: left pad (500-360)*2
				// = 280, area 280..720, centre 500. Width 720, x 200: right pad 320, area 0..400,
				// centre 200.
				mTextView.setPadding((int)(x-(ArixAPI.Get().PhoneSizX / 2))*2, 0, 0, 0);
			}
			else
			{
				mTextView.setPadding(0, 0, (int)((ArixAPI.Get().PhoneSizX / 2)-x)*2, 0);
			}
		break;
		case Align.RIGHT:
			mTextView.setGravity(Gravity.RIGHT);
			// Right padding of width minus x ends the text at x, e.g. 720 - 600 = 120.
			mTextView.setPadding(0, 0, (int)ArixAPI.Get().PhoneSizX - x, 0);
		break;
		}

	}
	//사용자가 좌표값을 바꿀때 사용
	/**
	 * @brief TextView의 좌표를 변경
	 * @param x TextView에 변경할 x좌표
	 * @param y TextView에 변경할 y좌표
	 */
	public void setXY(int x, int y,int align){
		// x and y are used as given, without the PhoneScaleX/Y scaling addTextDraw applies.
		m_nX = x;
		m_nY = y;
		mTextView.setWidth((int)ArixAPI.Get().PhoneSizX);
		RelativeLayout.LayoutParams mParams =  new RelativeLayout.LayoutParams((int)ArixAPI.Get().PhoneSizX,RelativeLayout.LayoutParams.WRAP_CONTENT);
		mParams.topMargin = y;
		mTextView.setLayoutParams(mParams);
		
		switch(align)
		{
		case Align.LEFT:
		default:
			mTextView.setGravity(Gravity.LEFT);
			mTextView.setPadding(x, 0, 0, 0);
		break;
		case Align.CENTER:
			mTextView.setGravity(Gravity.CENTER);
			if(x > ArixAPI.Get().PhoneSizX / 2)
			{
				mTextView.setPadding((int)(x-(ArixAPI.Get().PhoneSizX / 2))*2, 0, 0, 0);
			}
			else
			{
				mTextView.setPadding(0, 0, (int)((ArixAPI.Get().PhoneSizX / 2)-x)*2, 0);
			}
		break;
		case Align.RIGHT:
			mTextView.setGravity(Gravity.RIGHT);
			mTextView.setPadding(0, 0, (int)ArixAPI.Get().PhoneSizX - x, 0);
		break;
		}
	}
	
	/**
	 * @brief TextView의 X좌표를 리턴
	 * @return TextView의 X좌표
	 */
	public int getX(){
		return m_nX;
	}
	
	/**
	 * @brief TextView의 Y좌표를 리턴
	 * @return TextView의 Y좌표
	 */
	public int getY(){
		return m_nY;
	}
	
	/**
	 * @brief TextView의 사이즈를 리턴
	 * @return TextView의 사이즈
	 */
	public float getSize(){
		// getTextSize returns pixels while setTextSize takes sp, so this does not round-trip with
		// setSize on scaled displays.
		return mTextView.getTextSize();
	}
	
	/**
	 * @brief TextView의 사이즈를 설정
	 * @param size 설정할 TextSize
	 */
	public void setSize(float size){
		mTextView.setTextSize(size);
	}
	
	/**
	 * @brief TextView의 글자색 리턴
	 * @return TextView의 색
	 */
	public int getColor(){
		return m_nColor;
	}
	
	/**
	 * @biref TextView의 글자색 변경
	 * @param Color 변경할 글자색
	 */
	public void setColor(int Color)
	{
		m_nColor = Color;
		mTextView.setTextColor(m_nColor);
	}

	/**
	 * @brief TextView의 글자를 리턴
	 * @return TextView 글자
	 */
	public String getText(){
		return mTextView.getText().toString();
	}
	
	/**
	 * @biref TextView의 글자를 변경
	 * @param 출력할 글자입니다
	 */
	public void setText(String text)
	{
		mTextView.setText(text);
	}
	
	/**
	 * @brief 해당 TextVIew
	 * @return
	 */
	public TextView getView()
	{
		return mTextView;
	}


}
