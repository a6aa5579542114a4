// Stand-in for the B4XSeekBar custom view (a library, not served by any registry reached here):
// a slider drawn on its base panel that follows touch and raises <event>_ValueChanged(value).
package com.renberen.conv.o;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class b4xseekbar {
	public int _minvalue, _maxvalue = 100, _barsize, _thumbsize, _barcolor, _trackcolor;
	public PanelWrapper _baseview;
	private BA ba;
	private String valueChangedEvent;
	private int value;

	public void _initialize(BA ba, String eventName) {
		this.ba = ba;
		valueChangedEvent = eventName.toLowerCase(BA.cul) + "_valuechanged";
	}

	/** Takes the layout's base panel: draws on it and follows the touches on it. */
	public void _designercreateview(PanelWrapper base) {
		_baseview = base;
		base.getObject().setBackground(new SeekBarDrawable());
		base.getObject().setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				float track = v.getWidth() - 2f * _thumbsize;
				float fraction = Math.max(0, Math.min(1, (event.getX() - _thumbsize) / track));
				int touched = Math.round(_minvalue + (_maxvalue - _minvalue) * fraction);
				if (touched != value) {
					value = touched;
					_update();
					ba.raiseEvent(b4xseekbar.this, valueChangedEvent, value);
				}
				return true;
			}
		});
	}

	public int _getvalue() {
		return value;
	}

	/**
	 * This stub stores the value unclamped and does not redraw, unlike the library's setter, which
	 * keeps it within the range and redraws; call _update here.
	 */
	public void _setvalue(int value) {
		this.value = value;
	}

	public void _update() {
		_baseview.getObject().invalidate();
	}

	/** The track, the bar from its start to the thumb, and the thumb. */
	private class SeekBarDrawable extends Drawable {
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		@Override
		public void draw(Canvas canvas) {
			Rect b = getBounds();
			float y = b.exactCenterY(), start = b.left + _thumbsize, end = b.right - _thumbsize;
			float thumb = start + (end - start) * (value - _minvalue) / (_maxvalue - _minvalue);
			paint.setColor(_trackcolor);
			canvas.drawRect(start, y - _barsize / 2f, end, y + _barsize / 2f, paint);
			paint.setColor(_barcolor);
			canvas.drawRect(start, y - _barsize / 2f, thumb, y + _barsize / 2f, paint);
			canvas.drawCircle(thumb, y, _thumbsize, paint);
		}

		@Override
		public void setAlpha(int alpha) {
		}

		@Override
		public void setColorFilter(ColorFilter colorFilter) {
		}

		@Override
		public int getOpacity() {
			return PixelFormat.TRANSLUCENT;
		}
	}
}
