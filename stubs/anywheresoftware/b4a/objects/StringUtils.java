// Stand-in for the B4A runtime's StringUtils: measures text as a TextView lays it out.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	/** Height of the text wrapped to the label's width, in the label's font. */
	public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
		int width = label.getLayoutParams().width - label.getPaddingLeft() - label.getPaddingRight();
		return StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), width)
				.setIncludePad(label.getIncludeFontPadding()).build().getHeight();
	}
}
