/*
 * Sizes a layout's views: after scaling all of props at a 0.3 rate, it gives the views keyed
 * sbred, sbgreen and sbblue 86% of the original width and 6% of the original height, centring each
 * horizontally.
 */
package com.renberen.conv.o.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_mylay { 
public static void LS_general(BA ba, View rootView, LayoutValues LV, 
   Map LN, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int originalWidth, int originalHeight, float originalScale) throws Exception{ 
LayoutBuilder.setScaleRate(0.3);
 LayoutBuilder.scaleAll(props);
props.get("sbred").vw.setWidth((int)(originalWidth*0.86));
props.get("sbred").vw.setHeight((int)(originalHeight*0.06));
// Left reads back the width set above, so that line must come first; a width of 1000 gives 860
// wide and left 500 - 430 = 70.
props.get("sbred").vw.setLeft((int)(originalWidth*0.5-props.get("sbred").vw.getWidth()/2));
props.get("sbgreen").vw.setWidth((int)(originalWidth*0.86));
props.get("sbgreen").vw.setHeight((int)(originalHeight*0.06));
props.get("sbgreen").vw.setLeft((int)(originalWidth*0.5-props.get("sbgreen").vw.getWidth()/2));
props.get("sbblue").vw.setWidth((int)(originalWidth*0.86));
props.get("sbblue").vw.setHeight((int)(originalHeight*0.06));
props.get("sbblue").vw.setLeft((int)(originalWidth*0.5-props.get("sbblue").vw.getWidth()/2));

}
}
