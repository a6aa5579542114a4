// Stand-in for the B4A runtime's LayoutBuilder: loads a layout file (assets/<name>.bal, JSON here),
// binds its views to the module's fields and runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.renberen.conv.o.b4xseekbar;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class LayoutBuilder {
	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	private static double scaleRate;
	/** How much bigger the screen is than the layout's variant: (width + height) of each, less one. */
	private static double screenDelta;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales the place and size of every view, and the text of labels, by 1 + rate * delta. */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> props) {
		double scale = 1 + scaleRate * screenDelta;
		for (ViewWrapperAndAnchor p : props.values()) {
			ViewWrapper<?> vw = p.vw;
			vw.setLeft((int) (vw.getLeft() * scale));
			vw.setTop((int) (vw.getTop() * scale));
			vw.setWidth((int) (vw.getWidth() * scale));
			vw.setHeight((int) (vw.getHeight() * scale));
			if (vw instanceof LabelWrapper)
				((LabelWrapper) vw).setTextSize((float) (((LabelWrapper) vw).getTextSize() * scale));
		}
	}

	public static void loadLayout(String name, BA ba, BALayout parent) throws Exception {
		JSONObject layout;
		try (InputStream in = ba.context.getAssets().open(name + ".bal")) {
			layout = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		int width = parent.getWidth(), height = parent.getHeight();
		screenDelta = (double) (width + height)
				/ Common.DipToCurrent(layout.getInt("width") + layout.getInt("height")) - 1;
		Map<String, ViewWrapperAndAnchor> props = new HashMap<String, ViewWrapperAndAnchor>();
		addViews(ba, parent, layout.getJSONArray("views"), props);
		Class.forName(BA.packageName + ".designerscripts." + layout.getString("script"))
				.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class,
						int.class, float.class)
				.invoke(null, ba, parent, new LayoutValues(), new HashMap<String, Object>(), props, width, height,
						Common.Density);
	}

	private static void addViews(BA ba, ViewGroup parent, JSONArray views, Map<String, ViewWrapperAndAnchor> props)
			throws Exception {
		for (int i = 0; i < views.length(); i++) {
			JSONObject v = views.getJSONObject(i);
			String name = v.getString("name").toLowerCase(BA.cul), type = v.getString("type");
			// Only labels and panels are built here, and every type other than label becomes a
			// panel; the B4A designer creates many more view types, such as buttons and edit
			// texts.
			ViewWrapper<?> vw = type.equals("label") ? new LabelWrapper() : new PanelWrapper();
			vw.Initialize(ba, v.getString("event"));
			View view = vw.getObject();
			parent.addView(view, new BALayout.LayoutParams(Common.DipToCurrent(v.getInt("left")),
					Common.DipToCurrent(v.getInt("top")), Common.DipToCurrent(v.getInt("width")),
					Common.DipToCurrent(v.getInt("height"))));
			Object field = vw;
			if (type.equals("b4xseekbar")) {
				b4xseekbar seekbar = new b4xseekbar();
				seekbar._initialize(ba, v.getString("event"));
				seekbar._designercreateview((PanelWrapper) vw);
				field = seekbar;
			}
			if (v.has("color"))
				vw.setColor(Color.parseColor(v.getString("color")));
			if (vw instanceof LabelWrapper) {
				LabelWrapper label = (LabelWrapper) vw;
				label.setText(v.getString("text"));
				label.setTextColor(Color.parseColor(v.getString("textColor")));
				label.setTextSize(v.getInt("textSize"));
				label.setGravity(v.getInt("gravity"));
			}
			try {
				ba.activity.getClass().getField("_" + name).set(ba.activity, field);
			} catch (NoSuchFieldException e) {
				// a view that the module only reaches through its events
			}
			props.put(name, new ViewWrapperAndAnchor(vw));
			if (v.has("views"))
				addViews(ba, (ViewGroup) view, v.getJSONArray("views"), props);
		}
	}
}
