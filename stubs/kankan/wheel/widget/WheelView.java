// Stand-in for the android-wheel library (kankan.wheel.widget), written for this project:
// a wheel picker. It shows the adapter's items around the current one, scrolls and flings by
// touch, snaps to an item, can be cyclic and tells its changed (OnWheelChangedListener) and
// scrolling (OnWheelScrollListener) listeners. The static fields a (look) and b (side margin)
// are read whenever it draws.
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.a.a_2;

public class WheelView extends View {

	/** Look of the wheels drawn next: 0 = picker in a popup (grey, blue frame), 1 = wheel on the page (beige, orange frame). */
	public static int a = 0;
	/** Margin left and right of the items, in dp, for the wheels drawn next. */
	public static int b = 10;

	private static final int VISIBLE_ITEMS = 5;
	private static final int SNAP_DURATION = 300;

	private a_2 adapter;
	private int currentItem;
	private boolean cyclic;
	private int offset;
	private boolean scrolling;
	private int itemHeight;
	private final List<OnWheelChangedListener> changedListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollListeners = new ArrayList<OnWheelScrollListener>();
	private final List<View> itemViews = new ArrayList<View>();
	private final LinearLayout itemParent;
	private final Paint paint = new Paint();
	private final GestureDetector gestures;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Scroller scroller;
	private int lastScrollerY;
	private boolean flinging;

	private final Runnable animationStep = new Runnable() {
		@Override
		public void run() {
			boolean running = scroller.computeScrollOffset();
			int y = scroller.getCurrY();
			int delta = y - lastScrollerY;
			lastScrollerY = y;
			if (delta != 0) {
				scrollBy(delta);
			}
			// a fling on a non-cyclic wheel stops at its first or last item
			if (running && !(flinging && delta != 0 && atEnd(delta))) {
				handler.postDelayed(this, 10);
			} else {
				scroller.forceFinished(true);
				if (flinging) {
					flinging = false;
					snap();
				} else if (offset != 0) {
					snap();
				} else {
					finishScrolling();
				}
			}
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		itemParent = new LinearLayout(context);
		itemParent.setOrientation(LinearLayout.VERTICAL);
		scroller = new Scroller(context);
		gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				startScrolling();
				scrollBy((int) -distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				startScrolling();
				flinging = true;
				lastScrollerY = 0;
				scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFF, 0x7FFFFFF);
				handler.post(animationStep);
				return true;
			}
		});
	}

	/**
	 * No data-set observer is registered here, so a change in the adapter's data is not redrawn
	 * until something else invalidates the wheel; the library listens and redraws.
	 */
	public void setViewAdapter(a_2 viewAdapter) {
		adapter = viewAdapter;
		itemViews.clear();
		itemHeight = 0;
		offset = 0;
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	public void setCurrentItem(int index, boolean animated) {
		int count = itemCount();
		if (count == 0) {
			// no items yet: the wheel starts on this item once it gets its adapter
			currentItem = Math.max(index, 0);
			return;
		}
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return;
			}
			index = ((index % count) + count) % count;
		}
		if (index == currentItem) {
			return;
		}
		if (animated) {
			int items = index - currentItem;
			if (cyclic && Math.abs(items) > count / 2) {
				items += items > 0 ? -count : count;
			}
			scroll(items, SNAP_DURATION * Math.max(1, Math.min(Math.abs(items), 3)));
		} else {
			offset = 0;
			changeCurrentItem(index);
			invalidate();
		}
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changedListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollListeners.add(listener);
	}

	/** Moves by itemsToScroll items (negative = back) in time ms. */
	public void scroll(int itemsToScroll, int time) {
		int height = getItemHeight();
		handler.removeCallbacks(animationStep);
		scroller.forceFinished(true);
		flinging = false;
		startScrolling();
		lastScrollerY = 0;
		scroller.startScroll(0, 0, 0, -itemsToScroll * height - offset, time);
		handler.post(animationStep);
	}

	public void setInterpolator(Interpolator interpolator) {
		handler.removeCallbacks(animationStep);
		scroller.forceFinished(true);
		scroller = new Scroller(getContext(), interpolator);
	}

	private int itemCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	private void changeCurrentItem(int index) {
		int old = currentItem;
		currentItem = index;
		for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changedListeners)) {
			listener.onChanged(this, old, index);
		}
	}

	private void startScrolling() {
		if (!scrolling) {
			scrolling = true;
			for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollListeners)) {
				listener.b(this);
			}
		}
	}

	private void finishScrolling() {
		if (scrolling) {
			scrolling = false;
			for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollListeners)) {
				listener.a(this);
			}
		}
		invalidate();
	}

	/** Moves the items by delta pixels (positive = down, towards the first item). */
	private void scrollBy(int delta) {
		int count = itemCount();
		if (count == 0) {
			return;
		}
		int height = getItemHeight();
		offset += delta;
		int moved = Math.round((float) offset / height);
		int index = currentItem - moved;
		if (cyclic) {
			index = ((index % count) + count) % count;
		} else if (index < 0) {
			moved = currentItem;
			index = 0;
			offset = Math.min(offset, moved * height + height / 2);
		} else if (index >= count) {
			moved = currentItem - count + 1;
			index = count - 1;
			offset = Math.max(offset, moved * height - height / 2);
		}
		offset -= moved * height;
		if (index != currentItem) {
			changeCurrentItem(index);
		}
		invalidate();
	}

	private boolean atEnd(int delta) {
		return !cyclic && (currentItem == 0 && delta > 0 || currentItem == itemCount() - 1 && delta < 0);
	}

	/** Scrolls to the middle of the current item, then scrolling is finished. */
	private void snap() {
		if (offset == 0) {
			finishScrolling();
			return;
		}
		lastScrollerY = 0;
		scroller.startScroll(0, 0, 0, -offset, SNAP_DURATION);
		handler.post(animationStep);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || itemCount() == 0) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			handler.removeCallbacks(animationStep);
			scroller.forceFinished(true);
			flinging = false;
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
		}
		gestures.onTouchEvent(event);
		int action = event.getAction();
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flinging) {
			if (action == MotionEvent.ACTION_UP && !scrolling && offset == 0) {
				performClick();
			}
			snap();
		}
		return true;
	}

	private int getItemHeight() {
		if (itemHeight == 0) {
			View item = itemView(0, Math.max(currentItem, 0));
			if (item != null) {
				itemHeight = item.getMeasuredHeight();
			}
			if (itemHeight == 0) {
				itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
			}
		}
		return itemHeight;
	}

	private int margin() {
		return (int) (b * getResources().getDisplayMetrics().density);
	}

	/** The adapter's view of an item, in slot (reusing that slot's earlier view), measured. */
	private View itemView(int slot, int index) {
		while (itemViews.size() <= slot) {
			itemViews.add(null);
		}
		View view = adapter == null ? null : adapter.a(index, itemViews.get(slot), itemParent);
		if (view == null) {
			return null;
		}
		itemViews.set(slot, view);
		if (view.getLayoutParams() == null) {
			view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		int width = getWidth() > 0 ? getWidth() - 2 * margin() : getResources().getDisplayMetrics().widthPixels / 2;
		ViewGroup.LayoutParams params = view.getLayoutParams();
		int heightSpec = params != null && params.height > 0
				? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		view.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY), heightSpec);
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		return view;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			width = getResources().getDisplayMetrics().widthPixels / 2;
		}
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int wanted = getItemHeight() * VISIBLE_ITEMS;
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			height = wanted;
		} else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
			height = Math.min(height, wanted);
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		itemHeight = 0;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		boolean page = a == 1;
		// The wheel is painted here with fixed gradients chosen by a; the library draws its
		// background, value window and top and bottom shadows from drawables.
		paint.setShader(new LinearGradient(0, 0, 0, height,
				new int[] { page ? 0xFFB8A888 : 0xFFAAAAAA, page ? 0xFFF2EAD8 : 0xFFF4F4F4, page ? 0xFFB8A888 : 0xFFAAAAAA },
				null, Shader.TileMode.CLAMP));
		canvas.drawRect(0, 0, width, height, paint);
		paint.setShader(null);

		int count = itemCount();
		int itemH = getItemHeight();
		int margin = margin();
		int top = (height - itemH) / 2;
		// the value window behind the current item
		paint.setColor(page ? 0xFFFFF6E0 : 0xFFFFFFFF);
		canvas.drawRect(margin, top, width - margin, top + itemH, paint);
		if (count > 0) {
			int half = (height / itemH) / 2 + 1;
			int slot = 0;
			for (int i = -half; i <= half; i++) {
				int index = currentItem + i;
				if (cyclic) {
					index = ((index % count) + count) % count;
				} else if (index < 0 || index >= count) {
					continue;
				}
				View item = itemView(slot++, index);
				if (item == null) {
					continue;
				}
				canvas.save();
				canvas.translate(margin, top + i * itemH + offset);
				item.draw(canvas);
				canvas.restore();
			}
		}
		// frame lines of the value window
		paint.setColor(page ? 0xFFFFAA00 : 0xFF3366CC);
		paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
		canvas.drawLine(margin, top, width - margin, top, paint);
		canvas.drawLine(margin, top + itemH, width - margin, top + itemH, paint);
	}
}
