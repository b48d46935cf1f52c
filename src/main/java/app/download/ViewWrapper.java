package app.download;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * Wraps one View made in the constructor and routes its click, touch, gesture and animation
 * callbacks to optional listener fields. Each dispatch method reads its field when the event
 * arrives, so a listener can be set, replaced or cleared after the view is wired up.
 */
public class ViewWrapper extends ContextDecoder {
    private static int decodeInt4(int paramInt) {
        int[] arrayOfInt = new int[4];
        arrayOfInt[3] = (0xFF & paramInt >> 24);
        arrayOfInt[2] = (0xFF & paramInt >> 16);
        arrayOfInt[1] = (0xFF & paramInt >> 8);
        arrayOfInt[0] = (paramInt & 0xFF);
        for (int i = 0; ; i++)
        {
            if (i >= arrayOfInt.length) {
                return (arrayOfInt[0] & 0xFF) + ((arrayOfInt[1] & 0xFF) << 8) + ((arrayOfInt[2] & 0xFF) << 16) + ((arrayOfInt[3] & 0xFF) << 24);
            }
            arrayOfInt[i] ^= 0x6BBAFA30;
        }
    }
    
    private static String decodeString4(String s) {
    	StringBuilder localStringBuilder = new StringBuilder();
    	char[] arrayOfChar = s.toCharArray();
    	for (int i = 0; ; i++)
    	{
    		if (i >= arrayOfChar.length) {
    			return localStringBuilder.toString();
    		}
    		switch (i % 4)
    		{
    		default: 
    			localStringBuilder.append((char)(0xFFFFFFFF ^ arrayOfChar[i]));
    			break;
    		case 0:
    			localStringBuilder.append((char)(arrayOfChar[i] ^ 0x3C76F));
    			break;
    		case 1:
    			localStringBuilder.append((char)(arrayOfChar[i] ^ 0x5848E71E));
    			break;
    		case 2:
    			localStringBuilder.append((char)(arrayOfChar[i] ^ 0x10046E47));
    		}
    	}
    }

    public interface ClickListener
    {
        private static int decodeInt3(int paramInt) {
            int[] arrayOfInt = new int[4];
            arrayOfInt[3] = (0xFF & paramInt >> 24);
            arrayOfInt[2] = (0xFF & paramInt >> 16);
            arrayOfInt[1] = (0xFF & paramInt >> 8);
            arrayOfInt[0] = (paramInt & 0xFF);
            for (int i = 0; ; i++)
            {
                if (i >= arrayOfInt.length) {
                    return (arrayOfInt[0] & 0xFF) + ((arrayOfInt[1] & 0xFF) << 8) + ((arrayOfInt[2] & 0xFF) << 16) + ((arrayOfInt[3] & 0xFF) << 24);
                }
                arrayOfInt[i] ^= 0x5690ABC5;
            }
        }
    	
    	private static String decodeString3(String s) {
        	StringBuilder localStringBuilder = new StringBuilder();
        	char[] arrayOfChar = s.toCharArray();
        	for (int i = 0; ; i++)
        	{
        		if (i >= arrayOfChar.length) {
        			return localStringBuilder.toString();
        		}
        		switch (i % 4)
        		{
        		default: 
        			localStringBuilder.append((char)(0xFFFFFFFF ^ arrayOfChar[i]));
        			break;
        		case 0:
        			localStringBuilder.append((char)(arrayOfChar[i] ^ 0x346B9));
        			break;
        		case 1:
        			localStringBuilder.append((char)(arrayOfChar[i] ^ 0x581D46A4));
        			break;
        		case 2:
        			localStringBuilder.append((char)(arrayOfChar[i] ^ 0x1D8474A8));
        		}
        	}
        }

        public abstract void dispatch();
    }

    public interface TouchListener
    {
        private static int decodeInt4(int paramInt) {
            int[] arrayOfInt = new int[4];
            arrayOfInt[3] = (0xFF & paramInt >> 24);
            arrayOfInt[2] = (0xFF & paramInt >> 16);
            arrayOfInt[1] = (0xFF & paramInt >> 8);
            arrayOfInt[0] = (paramInt & 0xFF);
            for (int i = 0; ; i++)
            {
                if (i >= arrayOfInt.length) {
                    return (arrayOfInt[0] & 0xFF) + ((arrayOfInt[1] & 0xFF) << 8) + ((arrayOfInt[2] & 0xFF) << 16) + ((arrayOfInt[3] & 0xFF) << 24);
                }
                arrayOfInt[i] ^= 0xEE14201C;
            }
        }
    	
    	private static String decodeString4(String s) {
        	StringBuilder localStringBuilder = new StringBuilder();
        	char[] arrayOfChar = s.toCharArray();
        	for (int i = 0; ; i++)
        	{
        		if (i >= arrayOfChar.length) {
        			return localStringBuilder.toString();
        		}
        		switch (i % 4)
        		{
        		default: 
        			localStringBuilder.append((char)(0xFFFFFFFF ^ arrayOfChar[i]));
        			break;
        		case 0:
        			localStringBuilder.append((char)(arrayOfChar[i] ^ 0x203DF));
        			break;
        		case 1:
        			localStringBuilder.append((char)(arrayOfChar[i] ^ 0x56839A9D));
        			break;
        		case 2:
        			localStringBuilder.append((char)(arrayOfChar[i] ^ 0xDD72A83B));
        		}
        	}
        }

        public abstract boolean dispatch(MotionEvent paramMotionEvent);
    }

    public interface GestureListener
    {
        private static int decodeInt2(int paramInt) {
            int[] arrayOfInt = new int[4];
            arrayOfInt[3] = (0xFF & paramInt >> 24);
            arrayOfInt[2] = (0xFF & paramInt >> 16);
            arrayOfInt[1] = (0xFF & paramInt >> 8);
            arrayOfInt[0] = (paramInt & 0xFF);
            for (int i = 0; ; i++)
            {
                if (i >= arrayOfInt.length) {
                    return (arrayOfInt[0] & 0xFF) + ((arrayOfInt[1] & 0xFF) << 8) + ((arrayOfInt[2] & 0xFF) << 16) + ((arrayOfInt[3] & 0xFF) << 24);
                }
                arrayOfInt[i] ^= 0xE2E8159D;
            }
        }
    	
    	private static String decodeString2(String s) {
        	StringBuilder localStringBuilder = new StringBuilder();
        	char[] arrayOfChar = s.toCharArray();
        	for (int i = 0; ; i++)
        	{
        		if (i >= arrayOfChar.length) {
        			return localStringBuilder.toString();
        		}
        		switch (i % 4)
        		{
        		default: 
        			localStringBuilder.append((char)(0xFFFFFFFF ^ arrayOfChar[i]));
        			break;
        		case 0:
        			localStringBuilder.append((char)(arrayOfChar[i] ^ 0x38D6F));
        			break;
        		case 1:
        			localStringBuilder.append((char)(arrayOfChar[i] ^ 0x583890AB));
        			break;
        		case 2:
        			localStringBuilder.append((char)(arrayOfChar[i] ^ 0xDABB741C));
        		}
        	}
        }

        public abstract void dispatch(int paramInt);
    }

    public interface StartListener
    {
        private static int decodeInt1(int paramInt) {
            int[] arrayOfInt = new int[4];
            arrayOfInt[3] = (0xFF & paramInt >> 24);
            arrayOfInt[2] = (0xFF & paramInt >> 16);
            arrayOfInt[1] = (0xFF & paramInt >> 8);
            arrayOfInt[0] = (paramInt & 0xFF);
            for (int i = 0; ; i++)
            {
                if (i >= arrayOfInt.length) {
                    return (arrayOfInt[0] & 0xFF) + ((arrayOfInt[1] & 0xFF) << 8) + ((arrayOfInt[2] & 0xFF) << 16) + ((arrayOfInt[3] & 0xFF) << 24);
                }
                arrayOfInt[i] ^= 0x62931E7D;
            }
        }
    	
    	private static String decodeString1(String s) {
        	StringBuilder localStringBuilder = new StringBuilder();
        	char[] arrayOfChar = s.toCharArray();
        	for (int i = 0; ; i++)
        	{
        		if (i >= arrayOfChar.length) {
        			return localStringBuilder.toString();
        		}
        		switch (i % 4)
        		{
        		default: 
        			localStringBuilder.append((char)(0xFFFFFFFF ^ arrayOfChar[i]));
        			break;
        		case 0:
        			localStringBuilder.append((char)(arrayOfChar[i] ^ 0x43A6D));
        			break;
        		case 1:
        			localStringBuilder.append((char)(arrayOfChar[i] ^ 0x58731A20));
        			break;
        		case 2:
        			localStringBuilder.append((char)(arrayOfChar[i] ^ 0x8741F696));
        		}
        	}
        }

        public abstract void dispatch();
    }

    public interface EndListener
    {
        private static int decodeInt1(int paramInt) {
            int[] arrayOfInt = new int[4];
            arrayOfInt[3] = (0xFF & paramInt >> 24);
            arrayOfInt[2] = (0xFF & paramInt >> 16);
            arrayOfInt[1] = (0xFF & paramInt >> 8);
            arrayOfInt[0] = (paramInt & 0xFF);
            for (int i = 0; ; i++)
            {
                if (i >= arrayOfInt.length) {
                    return (arrayOfInt[0] & 0xFF) + ((arrayOfInt[1] & 0xFF) << 8) + ((arrayOfInt[2] & 0xFF) << 16) + ((arrayOfInt[3] & 0xFF) << 24);
                }
                arrayOfInt[i] ^= 0x97A96CFB;
            }
        }
    	
        private static String decodeString1(String s) {
        	StringBuilder localStringBuilder = new StringBuilder();
        	char[] arrayOfChar = s.toCharArray();
        	for (int i = 0; ; i++)
        	{
        		if (i >= arrayOfChar.length) {
        			return localStringBuilder.toString();
        		}
        		switch (i % 4)
        		{
        		default: 
        			localStringBuilder.append((char)(0xFFFFFFFF ^ arrayOfChar[i]));
        			break;
        		case 0:
        			localStringBuilder.append((char)(arrayOfChar[i] ^ 0x488D1));
        			break;
        		case 1:
        			localStringBuilder.append((char)(arrayOfChar[i] ^ 0x588F49E4));
        			break;
        		case 2:
        			localStringBuilder.append((char)(arrayOfChar[i] ^ 0xEDE9DC3C));
        		}
        	}
        }

        public abstract void dispatch();
    }

    public interface RepeatListener
    {
        private static int decodeInt1(int paramInt) {
            int[] arrayOfInt = new int[4];
            arrayOfInt[3] = (0xFF & paramInt >> 24);
            arrayOfInt[2] = (0xFF & paramInt >> 16);
            arrayOfInt[1] = (0xFF & paramInt >> 8);
            arrayOfInt[0] = (paramInt & 0xFF);
            for (int i = 0; ; i++)
            {
                if (i >= arrayOfInt.length) {
                    return (arrayOfInt[0] & 0xFF) + ((arrayOfInt[1] & 0xFF) << 8) + ((arrayOfInt[2] & 0xFF) << 16) + ((arrayOfInt[3] & 0xFF) << 24);
                }
                arrayOfInt[i] ^= 0x27963A8C;
            }
        }
    	
        private static String decodeString1(String s) {
        	StringBuilder localStringBuilder = new StringBuilder();
        	char[] arrayOfChar = s.toCharArray();
        	for (int i = 0; ; i++)
        	{
        		if (i >= arrayOfChar.length) {
        			return localStringBuilder.toString();
        		}
        		switch (i % 4)
        		{
        		default: 
        			localStringBuilder.append((char)(0xFFFFFFFF ^ arrayOfChar[i]));
        			break;
        		case 0:
        			localStringBuilder.append((char)(arrayOfChar[i] ^ 0x4FE14));
        			break;
        		case 1:
        			localStringBuilder.append((char)(arrayOfChar[i] ^ 0x59E17E39));
        			break;
        		case 2:
        			localStringBuilder.append((char)(arrayOfChar[i] ^ 0xB02E702C));
        		}
        	}
        }

        public abstract void dispatch();
    }

    protected View view;
    private TouchListener touchListener;
    private GestureListener gestureListener;
    private GestureDetector detector;
    private ClickListener clickListener;
    private StartListener startListener;
    private EndListener endListener;
    private RepeatListener repeatListener;

    public ViewWrapper(Context paramContext)
    {
        // The superclass runs first so that this.context is set before the dp setters can use it.
        super(paramContext);
        // This is an overridable call from inside the constructor, so an override runs before any
        // subclass field initializers. It must not return null, or the next line throws.
        this.view = onCreateView(paramContext);
        // The tag points back to this wrapper, so code holding only the View can reach it.
        this.view.setTag(this);
        // The hook runs only after the view exists and is tagged, so overrides may use getView().
        onInit();
    }

    /**
     * The default is a plain View. Overrides run during construction and must not rely on their
     * own class's fields.
     */
    public View onCreateView(Context paramContext)
    {
        return new View(paramContext);
    }

    public View getView()
    {
        return this.view;
    }

    /**
     * This is an empty hook for subclasses and is called once at the end of the constructor.
     */
    public void onInit()
    {
    }

    public final void setViewId(int paramInt)
    {
        this.view.setId(paramInt);
    }

    /**
     * The width is in pixels. This does nothing while the view has no LayoutParams, which is the
     * case until a parent or setLayoutParams gives it some.
     */
    public final void setWidth(int paramInt)
    {
        ViewGroup.LayoutParams localLayoutParams = this.view.getLayoutParams();
        if (localLayoutParams == null) {
            return;
        }
        localLayoutParams.width = (paramInt);
        // The params are set again because changing the field alone does not request a new layout.
        this.view.setLayoutParams(localLayoutParams);
    }

    /**
     * This is the same as setWidth, but the value is in dp and converted through DisplayUtil with
     * this wrapper's context.
     */
    public final void setWidthDp(int paramInt)
    {
        ViewGroup.LayoutParams localLayoutParams = this.view.getLayoutParams();
        if (localLayoutParams == null) {
            return;
        }
        localLayoutParams.width = (DisplayUtil.dpToPx(this.context, paramInt));
        this.view.setLayoutParams(localLayoutParams);
    }

    public final void setHeight(int paramInt)
    {
        ViewGroup.LayoutParams localLayoutParams = this.view.getLayoutParams();
        if (localLayoutParams == null) {
            return;
        }
        localLayoutParams.height = (paramInt);
        this.view.setLayoutParams(localLayoutParams);
    }

    public final void setHeightDp(int paramInt)
    {
        ViewGroup.LayoutParams localLayoutParams = this.view.getLayoutParams();
        if (localLayoutParams == null) {
            return;
        }
        localLayoutParams.height = (DisplayUtil.dpToPx(this.context, paramInt));
        this.view.setLayoutParams(localLayoutParams);
    }

    /**
     * Pixel values arrive as int and are widened to float.
     */
    public final void setTranslationX(int paramInt)
    {
        this.view.setTranslationX(paramInt);
    }

    public final void setTranslationXDp(int paramInt)
    {
        this.view.setTranslationX(DisplayUtil.dpToPx(this.context, paramInt));
    }

    public final void setTranslationY(int paramInt)
    {
        this.view.setTranslationY(paramInt);
    }

    public final void setTranslationYDp(int paramInt)
    {
        this.view.setTranslationY(DisplayUtil.dpToPx(this.context, paramInt));
    }

    /**
     * The angle is in degrees and is narrowed to float.
     */
    public final void setRotation(double paramDouble)
    {
        this.view.setRotation((float)paramDouble);
    }

    public final void setEnabled(boolean paramBoolean)
    {
        this.view.setEnabled(paramBoolean);
    }
    
    public final void setVisible(boolean paramBoolean)
    {
        if (paramBoolean)
        {
            // 0 is View.VISIBLE.
            this.view.setVisibility(0);
            return;
        }
        // 8 is View.GONE, so a hidden view also gives up its layout space instead of only becoming
        // invisible.
        this.view.setVisibility(8);
    }

    public final boolean isVisible()
    {
        // This is true only for VISIBLE, so a view set INVISIBLE elsewhere also reports false.
        return this.view.getVisibility() == 0;
    }

    public final void setFitsSystemWindows(boolean paramBoolean)
    {
        this.view.setFitsSystemWindows(paramBoolean);
    }

    public final void setBackgroundResource(int paramInt)
    {
        this.view.setBackgroundResource(paramInt);
    }

    public final void setBackgroundColor(int paramInt)
    {
        this.view.setBackgroundColor(paramInt);
    }

    public final void startAnimation(Animation paramAnimation)
    {
        this.view.startAnimation(paramAnimation);
        // This replaces any listener already on the animation. The callbacks go through the
        // dispatch methods, so the start, end and repeat listeners can be set after this call.
        paramAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation paramAnimation)
            {
            	dispatchStart();
            }
      
            public void onAnimationEnd(Animation paramAnimation)
            {
            	dispatchEnd();
            }
      
            public void onAnimationRepeat(Animation paramAnimation)
            {
            	dispatchRepeat();
            }
        });
    }

    public final void setClickable(boolean paramBoolean)
    {
        // Setting the click listener below also marks the view clickable.
        this.view.setClickable(paramBoolean);
        if (paramBoolean) {
            this.view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view)
                {
                    // clickListener is read at click time, so setClickListener may be called
                    // before or after this.
                    dispatchClick();
                }
            });
            return;
        }
        this.view.setOnClickListener(null);
    }

    // Gesture codes: scroll 0-3, fling 4-7, single tap 8, double tap 9
    public final void setTouchGesturesEnabled(boolean paramBoolean)
    {
        if (paramBoolean)
        {
            // The detector is built once and kept when gestures are turned off, so turning them on
            // again reuses it.
            if (this.detector == null) {
                GestureDetector.SimpleOnGestureListener local4 = new GestureDetector.SimpleOnGestureListener()
                {
                    // Taking the down event while a GestureListener is set lets the rest of the
                    // stream reach the detector.
                    public boolean onDown(MotionEvent paramAnonymousMotionEvent)
                    {
                        return gestureListener != null;
                    }

                    // This fires only after the double-tap window passes with no second tap, so
                    // one gesture never reports both 8 and 9.
                    public boolean onSingleTapConfirmed(MotionEvent paramAnonymousMotionEvent)
                    {
                        int i = 8;
                        while (true)
                        {
                            dispatchGesture(i);
                            return true;
                        }
                    }

                    public boolean onDoubleTap(MotionEvent paramAnonymousMotionEvent)
                    {
                        dispatchGesture(9);
                        return true;
                    }

                    public boolean onScroll(MotionEvent paramAnonymousMotionEvent1, MotionEvent paramAnonymousMotionEvent2, float paramAnonymousFloat1, float paramAnonymousFloat2)
                    {
                        // The distances are the previous position minus the current one. distanceX
                        // = 12 with distanceY = -3 gives 0, because the finger moved left. When
                        // both magnitudes are equal, the vertical branch wins.
                        int i = Math.abs(paramAnonymousFloat1) > Math.abs(paramAnonymousFloat2)
                                ? (paramAnonymousFloat1 > 0.0F ? 0 : 1)
                                : (paramAnonymousFloat2 > 0.0F ? 2 : 3);
                        dispatchGesture(i);
                        return true;
                    }

                    public boolean onFling(MotionEvent paramAnonymousMotionEvent1, MotionEvent paramAnonymousMotionEvent2, float paramAnonymousFloat1, float paramAnonymousFloat2)
                    {
                        // j and k are the start point minus the end point in raw screen pixels. A
                        // swipe from x=300 to x=100 gives j = 200.
                        int j = (int)(paramAnonymousMotionEvent1.getRawX() - paramAnonymousMotionEvent2.getRawX());
                        int k = (int)(paramAnonymousMotionEvent1.getRawY() - paramAnonymousMotionEvent2.getRawY());
                        // A larger horizontal move picks 4 or 5. Equal magnitudes fall to the
                        // vertical codes, and a fling with no net movement gives 7.
                        int i = Math.abs(j) > Math.abs(k)
                                ? (j > 0 ? 4 : 5)
                                : (k > 0 ? 6 : 7);
                        dispatchGesture(i);
                        return true;
                    }
                };
                this.detector = new GestureDetector(local4);
            }
            // This replaces any touch listener set elsewhere on the view.
            this.view.setOnTouchListener(new View.OnTouchListener()
            {
                public boolean onTouch(View paramAnonymousView, MotionEvent paramAnonymousMotionEvent)
                {
                    // Every event reaches the detector before the TouchListener, so gestures are
                    // still detected when that listener consumes the event.
                    boolean gesture = detector.onTouchEvent(paramAnonymousMotionEvent);
                    // The event is consumed when the TouchListener or the detector takes it, so
                    // with a GestureListener set the rest of the stream is delivered even when no
                    // TouchListener takes ACTION_DOWN.
                    return dispatchTouch(paramAnonymousMotionEvent) || gesture;
                }
            });
            return;
        }
        // This only detaches the listener, and the detector is kept for later use.
        this.view.setOnTouchListener(null);
    }

    public final void setClickListener(ClickListener paramClickListener)
    {
        this.clickListener = paramClickListener;
    }

    /**
     * This does nothing while no ClickListener is set.
     */
    public final void dispatchClick()
    {
        if (this.clickListener != null) {
            this.clickListener.dispatch();
        }
    }

    public final void setTouchListener(TouchListener paramTouchListener)
    {
        this.touchListener = paramTouchListener;
    }

    /**
     * This returns false when no TouchListener is set, which leaves the event to the gesture
     * detector and the view.
     */
    public final boolean dispatchTouch(MotionEvent paramMotionEvent)
    {
        if (this.touchListener != null) {
            return this.touchListener.dispatch(paramMotionEvent);
        }
        return false;
    }

    public final void setGestureListener(GestureListener paramGestureListener)
    {
        this.gestureListener = paramGestureListener;
    }

    /**
     * Codes follow the table above setTouchGesturesEnabled. This does nothing while no
     * GestureListener is set.
     */
    public final void dispatchGesture(int paramInt)
    {
        if (this.gestureListener != null) {
            this.gestureListener.dispatch(paramInt);
        }
    }

    public final void setStartListener(StartListener paramStartListener)
    {
        this.startListener = paramStartListener;
    }
    
    /**
     * This is called from the animation's start callback and does nothing without a StartListener.
     */
    public final void dispatchStart()
    {
        if (this.startListener != null)
        {
            this.startListener.dispatch();
            return;
        }
    }
    
    public final void setEndListener(EndListener paramEndListener)
    {
        this.endListener = paramEndListener;
    }
    
    /**
     * This is called from the animation's end callback and does nothing without an EndListener.
     */
    public final void dispatchEnd()
    {
        if (this.endListener != null)
        {
            this.endListener.dispatch();
            return;
        }
    }
    
    public final void setRepeatListener(RepeatListener paramRepeatListener)
    {
        this.repeatListener = paramRepeatListener;
    }
    
    /**
     * This is called once per repeat of the animation and does nothing without a RepeatListener.
     */
    public final void dispatchRepeat()
    {
        if (this.repeatListener != null)
        {
            this.repeatListener.dispatch();
            return;
        }
    }
}
