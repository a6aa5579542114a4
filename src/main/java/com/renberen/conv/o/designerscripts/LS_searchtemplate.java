/*
 * Runs only the general scaling pass on the layout: it sets a 0.3 scale rate and scales every
 * entry in props, with no per-view sizing or positioning afterwards.
 */
package com.renberen.conv.o.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_searchtemplate {
public static void LS_general(BA ba, View rootView, LayoutValues LV, 
   Map LN, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int originalWidth, int originalHeight, float originalScale) throws Exception{ 
LayoutBuilder.setScaleRate(0.3);
 LayoutBuilder.scaleAll(props);

}
}
