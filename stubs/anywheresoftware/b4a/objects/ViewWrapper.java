// Stand-in for the B4A runtime's ViewWrapper: wraps a view, places it through BALayout's
// LayoutParams and raises <event>_LongClick where the module has that sub.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> {
	public static int lastId;
	private T object;

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	/** Hooks the events of the wrapped view (subclasses create it first). */
	public void Initialize(final BA ba, String eventName) {
		object.setId(++lastId);
		final String longClick = eventName.toLowerCase(BA.cul) + "_longclick";
		// Only LongClick is hooked here; B4A's ViewWrapper also raises <event>_Click when that sub
		// exists.
		if (ba.subExists(longClick))
			object.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					ba.raiseEvent(object, longClick);
					return true;
				}
			});
	}

	private BALayout.LayoutParams params() {
		return (BALayout.LayoutParams) object.getLayoutParams();
	}

	public int getLeft() {
		return params().left;
	}

	public void setLeft(int left) {
		params().left = left;
		object.requestLayout();
	}

	public int getTop() {
		return params().top;
	}

	public void setTop(int top) {
		params().top = top;
		object.requestLayout();
	}

	public int getWidth() {
		return params().width;
	}

	public void setWidth(int width) {
		params().width = width;
		object.requestLayout();
	}

	public int getHeight() {
		return params().height;
	}

	public void setHeight(int height) {
		params().height = height;
		object.requestLayout();
	}

	public void setColor(int color) {
		object.setBackgroundColor(color);
	}
}
