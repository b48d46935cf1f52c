/*
 * Wraps one Android View so that callers can size, move, show and animate it with pixel or dp
 * setters, and receive clicks, raw touches, classified gestures and animation start, end and
 * repeat events. Each of these events has its own listener interface with one abstract dispatch
 * method. The constructor builds the view through onCreateView, tags the view with the wrapper and
 * then calls onInit, so subclasses supply and set up their widget through those two hooks. The
 * platform callbacks installed by setClickable, setTouchGesturesEnabled and startAnimation forward
 * to public dispatch methods. Those methods read the stored listener when the event arrives and do
 * nothing when none is set.
 */
package app.download;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * The dp setters read the context field inherited from ContextDecoder, which is why the
 * constructor's super call must run before anything else.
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

        /**
         * Called on each click once setClickable(true) has installed the platform click listener.
         */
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

        /**
         * Return true to consume the event; the onTouch handler then reports it consumed whether
         * or not the gesture detector took it.
         */
        public abstract boolean dispatch(MotionEvent event);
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

        /**
         * Receives 0 to 3 from scrolls, 4 to 7 from flings, 8 for a confirmed single tap and 9 for
         * a double tap. A drag usually produces many scroll codes before any fling code.
         */
        public abstract void dispatch(int gesture);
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

        /**
         * Runs from the animation callback installed by startAnimation when the animation begins.
         */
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

        /**
         * Runs when an animation started through startAnimation finishes.
         */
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

        /**
         * Runs each time an animation started through startAnimation repeats, so it fires once per
         * extra cycle.
         */
        public abstract void dispatch();
    }

    /**
     * Assigned once in the constructor and not reassigned here; subclasses may reach it directly.
     */
    protected View view;
    /**
     * Each listener slot holds at most one listener; a later setter call replaces it, and passing
     * null silences that event kind.
     */
    private TouchListener touchListener;
    private GestureListener gestureListener;
    /**
     * Built lazily the first time gestures are enabled and kept when they are disabled, so
     * re-enabling reuses the same detector.
     */
    private GestureDetector detector;
    private ClickListener clickListener;
    private StartListener startListener;
    private EndListener endListener;
    private RepeatListener repeatListener;

    public ViewWrapper(Context context)
    {
        super(context);
        // onCreateView runs before the subclass constructor body and its field initializers, so an
        // override can rely only on the context argument, not on subclass fields.
        this.view = onCreateView(context);
        // The tag lets code that holds only the View get its wrapper back through getTag.
        this.view.setTag(this);
        // Runs after the view exists, so overrides can call the setters here, with the same limit
        // on subclass fields as onCreateView.
        onInit();
    }

    /**
     * Subclasses override this to supply a specific widget; the result must not be null, because
     * the constructor dereferences it at once.
     */
    public View onCreateView(Context context)
    {
        return new View(context);
    }

    public View getView()
    {
        return this.view;
    }

    public void onInit()
    {
    }

    public final void setViewId(int id)
    {
        this.view.setId(id);
    }

    public final void setWidth(int px)
    {
        ViewGroup.LayoutParams params = this.view.getLayoutParams();
        // Layout params are null until the view is given some or added to a parent, so the call is
        // silently ignored before that point.
        if (params == null) {
            return;
        }
        params.width = px;
        // Setting the params again is what asks the view to re-layout; changing the width field
        // alone would not take effect.
        this.view.setLayoutParams(params);
    }

    public final void setWidthDp(int dp)
    {
        ViewGroup.LayoutParams params = this.view.getLayoutParams();
        if (params == null) {
            return;
        }
        // Converts through DisplayUtil with the inherited context; as in setWidth, nothing happens
        // while the view has no layout params.
        params.width = DisplayUtil.dpToPx(this.context, dp);
        this.view.setLayoutParams(params);
    }

    public final void setHeight(int px)
    {
        // Same rules as setWidth: no effect without layout params, and the params are set again so
        // the view re-layouts.
        ViewGroup.LayoutParams params = this.view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = px;
        this.view.setLayoutParams(params);
    }

    public final void setHeightDp(int dp)
    {
        ViewGroup.LayoutParams params = this.view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = DisplayUtil.dpToPx(this.context, dp);
        this.view.setLayoutParams(params);
    }

    public final void setTranslationX(int px)
    {
        this.view.setTranslationX(px);
    }

    /**
     * Translation shifts the drawn position only; layout bounds and neighbours stay where they
     * are.
     */
    public final void setTranslationXDp(int dp)
    {
        this.view.setTranslationX(DisplayUtil.dpToPx(this.context, dp));
    }

    public final void setTranslationY(int px)
    {
        this.view.setTranslationY(px);
    }

    public final void setTranslationYDp(int dp)
    {
        this.view.setTranslationY(DisplayUtil.dpToPx(this.context, dp));
    }

    /**
     * The angle is narrowed to float for the platform call, so extra double precision is dropped.
     */
    public final void setRotation(double degrees)
    {
        this.view.setRotation((float)degrees);
    }

    public final void setEnabled(boolean enabled)
    {
        this.view.setEnabled(enabled);
    }
    
    public final void setVisible(boolean visible)
    {
        if (visible)
        {
            this.view.setVisibility(View.VISIBLE);
            return;
        }
        // GONE, so a hidden view also gives up its layout space instead of only becoming
        // invisible.
        this.view.setVisibility(View.GONE);
    }

    public final boolean isVisible()
    {
        // INVISIBLE and GONE both count as not visible here.
        return this.view.getVisibility() == View.VISIBLE;
    }

    public final void setFitsSystemWindows(boolean fits)
    {
        this.view.setFitsSystemWindows(fits);
    }

    public final void setBackgroundResource(int resId)
    {
        this.view.setBackgroundResource(resId);
    }

    public final void setBackgroundColor(int color)
    {
        this.view.setBackgroundColor(color);
    }

    public final void startAnimation(Animation animation)
    {
        // The animation listener is attached after the animation starts; it replaces any listener
        // already on the same Animation object.
        this.view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation)
            {
            	// Each callback forwards to a public dispatch method, which reads the current
            	// listener at event time, so listeners can be set or changed during the animation.
            	dispatchStart();
            }
      
            public void onAnimationEnd(Animation animation)
            {
            	dispatchEnd();
            }
      
            public void onAnimationRepeat(Animation animation)
            {
            	dispatchRepeat();
            }
        });
    }

    public final void setClickable(boolean clickable)
    {
        this.view.setClickable(clickable);
        // Enabling installs a forwarder to dispatchClick, so setClickListener may be called before
        // or after this.
        if (clickable) {
            this.view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view)
                {
                    dispatchClick();
                }
            });
            return;
        }
        // Clickability is turned off first, because the platform only makes a view clickable when
        // a non-null click listener is attached.
        this.view.setOnClickListener(null);
    }

    // Gesture codes: scroll 0-3, fling 4-7, single tap 8, double tap 9
    public final void setTouchGesturesEnabled(boolean enabled)
    {
        // Enabling installs a touch listener that replaces any earlier one; disabling removes it
        // but keeps the detector.
        if (enabled)
        {
            if (this.detector == null) {
                GestureDetector.SimpleOnGestureListener gestures = new GestureDetector.SimpleOnGestureListener()
                {
                    // Taking the down event while a GestureListener is set lets the rest of the
                    // stream reach the detector.
                    public boolean onDown(MotionEvent event)
                    {
                        return gestureListener != null;
                    }

                    public boolean onSingleTapConfirmed(MotionEvent event)
                    {
                        dispatchGesture(8);
                        return true;
                    }

                    public boolean onDoubleTap(MotionEvent event)
                    {
                        dispatchGesture(9);
                        return true;
                    }

                    public boolean onScroll(MotionEvent start, MotionEvent current, float distanceX, float distanceY)
                    {
                        // distanceX and distanceY are the previous position minus the current one
                        // since the last scroll callback. A finger moving from x=210 to x=200 with
                        // no vertical change gives distanceX=10, so the code is 0. Equal
                        // magnitudes fall to the vertical branch, so a zero movement gives 3.
                        int gesture = Math.abs(distanceX) > Math.abs(distanceY)
                                ? (distanceX > 0.0F ? 0 : 1)
                                : (distanceY > 0.0F ? 2 : 3);
                        dispatchGesture(gesture);
                        return true;
                    }

                    // Velocity is ignored; the direction comes only from the start and end
                    // positions.
                    public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY)
                    {
                        // dx and dy are the start point minus the end point in raw screen pixels. A
                        // swipe from x=300 to x=100 gives dx = 200.
                        int dx = (int)(start.getRawX() - end.getRawX());
                        int dy = (int)(start.getRawY() - end.getRawY());
                        // From (300,400) to (100,450), dx=200 and dy=-50; the horizontal branch
                        // wins and dx>0 gives 4. When the magnitudes are equal, the vertical
                        // branch is taken.
                        int gesture = Math.abs(dx) > Math.abs(dy)
                                ? (dx > 0 ? 4 : 5)
                                : (dy > 0 ? 6 : 7);
                        dispatchGesture(gesture);
                        return true;
                    }
                };
                // A single-tap code (8) comes only after the detector rules out a second tap, so a
                // double tap yields 9 without a preceding 8.
                this.detector = new GestureDetector(gestures);
            }
            this.view.setOnTouchListener(new View.OnTouchListener()
            {
                public boolean onTouch(View touched, MotionEvent event)
                {
                    // The detector is fed before dispatchTouch, so it sees every event even when
                    // the TouchListener consumes it; putting dispatchTouch first in the || would
                    // short-circuit and starve it.
                    boolean gesture = detector.onTouchEvent(event);
                    // The event is consumed when the TouchListener or the detector takes it, so
                    // with a GestureListener set the rest of the stream is delivered even when no
                    // TouchListener takes ACTION_DOWN.
                    return dispatchTouch(event) || gesture;
                }
            });
            return;
        }
        this.view.setOnTouchListener(null);
    }

    public final void setClickListener(ClickListener listener)
    {
        // The stored listener is read only when a click arrives, so replacing it takes effect on
        // the next click.
        this.clickListener = listener;
    }

    /**
     * Public, so code can simulate a click; with no listener set it does nothing.
     */
    public final void dispatchClick()
    {
        if (this.clickListener != null) {
            this.clickListener.dispatch();
        }
    }

    public final void setTouchListener(TouchListener listener)
    {
        this.touchListener = listener;
    }

    /**
     * This returns false when no TouchListener is set, which leaves the event to the gesture
     * detector and the view.
     */
    public final boolean dispatchTouch(MotionEvent event)
    {
        if (this.touchListener != null) {
            return this.touchListener.dispatch(event);
        }
        return false;
    }

    public final void setGestureListener(GestureListener listener)
    {
        this.gestureListener = listener;
    }

    /**
     * Passes the code through unchanged; nothing checks that it lies in 0 to 9 when called
     * directly.
     */
    public final void dispatchGesture(int gesture)
    {
        if (this.gestureListener != null) {
            this.gestureListener.dispatch(gesture);
        }
    }

    public final void setStartListener(StartListener listener)
    {
        this.startListener = listener;
    }
    
    /**
     * Does nothing when no StartListener is set; the return only ends the method early.
     */
    public final void dispatchStart()
    {
        if (this.startListener != null)
        {
            this.startListener.dispatch();
            return;
        }
    }
    
    public final void setEndListener(EndListener listener)
    {
        this.endListener = listener;
    }
    
    /**
     * Called from onAnimationEnd; it does nothing when no EndListener is set.
     */
    public final void dispatchEnd()
    {
        if (this.endListener != null)
        {
            this.endListener.dispatch();
            return;
        }
    }
    
    public final void setRepeatListener(RepeatListener listener)
    {
        this.repeatListener = listener;
    }
    
    /**
     * Called on each repeat cycle of an animation started through startAnimation; it does nothing
     * when no RepeatListener is set.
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
