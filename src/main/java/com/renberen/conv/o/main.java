/*
 * A single-screen Android activity that lets the user mix a color with three 0..255 sliders. It
 * shows the color's integer value, threshold, lightness, hex, Lab, CMYK and grayscale values in
 * one info label. Each slider's value-changed handler reads all three sliders, rebuilds the info
 * text and repaints a swatch label. The conversion helpers are static, and those that return a
 * value depend only on their arguments; the Lab text also uses the shared number formatter. The
 * rest of the class is the B4A activity lifecycle. It creates one process BA for the whole
 * process, waits for the first layout pass, then runs the globals and activity_create event
 * handlers and forwards keys, menus and results to the runtime.
 */
package com.renberen.conv.o;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.Timer;

import b4a.example.dateutils;
import b4a.util.BClipboard;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	/**
	 * Instance that is currently resumed or being created. It is set in onCreate and onResume,
	 * cleared in onPause unless dontPause is set, and every static event handler reaches the views
	 * through it.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a real size, so later polls and duplicate posts
	 * stop. onCreate clears it again for each new activity instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag; it is only true for the first instance
	 * created in this process.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process globals of every module are created at most
     * once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created on the first onCreate and kept across activity instances; timers
	 * and process-level events are bound to it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA created in afterFirstLayout; it stays null until the first layout pass,
	 * which onResume uses to tell creation from a plain resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it if it is still alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause raises the pause event but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Three-second timer whose tick clears the back-press count; it is created in _process_globals
     * and initialized in _activity_create.
     */
    public static Timer _tempotimer = null;
    /**
     * Cached key byte arrays for decodeString; the first three slots are filled once, and the
     * fourth is rewritten on every call.
     */
    private static byte[][] xorKeys;
public static b4xformatter _numberformatter = null;
public static int _blackcolor = 0;
/**
 * Last color from Colors.RGB for the current slider values, stored as a long so 16777216 can be
 * added without overflow.
 */
public static long _rgbvalue = 0L;
public static int _whitecolor = 0;
/**
 * Number of back presses seen since the timer last cleared it; only 0 or 1 survive between key
 * events.
 */
public static int _presscount = 0;
        /**
         * Cached result of looking up the activity_keypress handler; null until the first
         * key-down, so the lookup runs once per instance.
         */
        private Boolean onKeySubExist = null;
        private Boolean onKeyUpSubExist = null;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlmain = null;
    public b4xseekbar _sbred = null;
    public b4xseekbar _sbgreen = null;
    public b4xseekbar _sbblue = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblred = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblgreen = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblblue = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblinfo = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblcolor = null;
    public BClipboard _clipboard = null;
    public dateutils _dateutils = null;
    public xuiviewsutils _xuiviewsutils = null;

/**
 * Result holder for _rgbtohsl: Hue in whole degrees 0..360, Saturation and Lightness in percent
 * rounded to at most one decimal.
 */
public static class _hsl{
public boolean IsInitialized;
public double Hue;
public double Saturation;
public double Lightness;
/**
 * Marks the record as initialized and zeroes its fields; _rgbtohsl fills the fields directly
 * without calling this.
 */
public void Initialize() {
IsInitialized = true;
Hue = 0;
Saturation = 0;
Lightness = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Builds the screen in code after the layout file loads. The panel fills the activity, each color
 * label is centered at 90% width, and each slider is moved to sit directly under its label. The
 * next label starts one 1%y margin below the previous slider, and the info and swatch labels go
 * last. Positions depend on earlier views, so the order of these blocks matters. Example for a
 * 1080 px wide screen: the control width is 972 px and the left edge is (1080 - 972) / 2 = 54 px.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
		// Timer events are named "tempo", so each 3000 ms tick calls _tempo_tick.
		_tempotimer.Initialize(processBA,"tempo",3000);
		mostCurrent._activity.LoadLayout("",mostCurrent.activityBA);
		// All three sliders cover one byte per channel, 0..255, and start at 0, so the first
		// screen describes black.
		mostCurrent._sbred._minvalue = 0;
		mostCurrent._sbred._maxvalue = 255;
		mostCurrent._sbred._setvalue(0);
		mostCurrent._sbred._barsize = anywheresoftware.b4a.keywords.Common.DipToCurrent(10);
		mostCurrent._sbred._thumbsize = anywheresoftware.b4a.keywords.Common.DipToCurrent(15);
		mostCurrent._sbred._barcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,0,0);
		mostCurrent._sbred._trackcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,255,255);
		mostCurrent._sbgreen._minvalue = 0;
		mostCurrent._sbgreen._maxvalue = 255;
		mostCurrent._sbgreen._setvalue(0);
		mostCurrent._sbgreen._barsize = anywheresoftware.b4a.keywords.Common.DipToCurrent(10);
		mostCurrent._sbgreen._thumbsize = anywheresoftware.b4a.keywords.Common.DipToCurrent(15);
		mostCurrent._sbgreen._barcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,0,255,0);
		mostCurrent._sbgreen._trackcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,255,255);
		mostCurrent._sbblue._minvalue = 0;
		mostCurrent._sbblue._maxvalue = 255;
		mostCurrent._sbblue._setvalue(0);
		mostCurrent._sbblue._barsize = anywheresoftware.b4a.keywords.Common.DipToCurrent(10);
		mostCurrent._sbblue._thumbsize = anywheresoftware.b4a.keywords.Common.DipToCurrent(15);
		mostCurrent._sbblue._barcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,0,0,255);
		mostCurrent._sbblue._trackcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,255,255);
		// Lab values in _tolabstring are formatted through this shared formatter, so it must be
		// initialized before any info text is built.
		_numberformatter._initialize(processBA);
		b4xformatter._b4xformatdata _fd = _numberformatter._getdefaultformat();
		_fd.MinimumFractions = 1;
		_fd.MaximumFractions = 0;
		mostCurrent._pnlmain.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA));
		mostCurrent._pnlmain.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
		mostCurrent._pnlmain.setColor(_blackcolor);
		int _ctrlwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent(90,mostCurrent.activityBA);
		int _ctrlheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent(6,mostCurrent.activityBA);
		int _margy = anywheresoftware.b4a.keywords.Common.PerYToCurrent(1,mostCurrent.activityBA);
		mostCurrent._lblred.Initialize(mostCurrent.activityBA,"");
		mostCurrent._lblred.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
		mostCurrent._lblred.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
		mostCurrent._lblred.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,0,0));
		mostCurrent._lblred.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
		// AddView is where the label gets its size, so _fittextsize must run after this call: it
		// measures against the label's height and width.
		mostCurrent._pnlmain.AddView((android.view.View)(mostCurrent._lblred.getObject()),(int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-_ctrlwidth)/(double)2)),_margy,_ctrlwidth,_ctrlheight);
		// The ten-character sample sizes all three channel labels alike, whatever digits they
		// later show.
		mostCurrent._lblred.setTextSize((float) (_fittextsize(mostCurrent._lblred,"XXXXXXXXXX")));
		mostCurrent._lblred.setText(BA.ObjectToCharSequence("Red # "+BA.NumberToString(mostCurrent._sbred._getvalue())));
		// Slider top becomes the label's bottom, and the next label is placed from this slider's
		// bottom, chaining the rows down the screen.
		mostCurrent._sbred._baseview.setTop((int) (mostCurrent._lblred.getTop()+mostCurrent._lblred.getHeight()));
		mostCurrent._lblgreen.Initialize(mostCurrent.activityBA,"lblGreen");
		mostCurrent._lblgreen.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
		mostCurrent._lblgreen.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
		mostCurrent._lblgreen.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,0,255,0));
		mostCurrent._lblgreen.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
		mostCurrent._pnlmain.AddView((android.view.View)(mostCurrent._lblgreen.getObject()),(int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-_ctrlwidth)/(double)2)),(int) (mostCurrent._sbred._baseview.getTop()+mostCurrent._sbred._baseview.getHeight()+_margy),_ctrlwidth,_ctrlheight);
		mostCurrent._lblgreen.setTextSize((float) (_fittextsize(mostCurrent._lblgreen,"XXXXXXXXXX")));
		mostCurrent._lblgreen.setText(BA.ObjectToCharSequence("Green # "+BA.NumberToString(mostCurrent._sbgreen._getvalue())));
		mostCurrent._sbgreen._baseview.setTop((int) (mostCurrent._lblgreen.getTop()+mostCurrent._lblgreen.getHeight()));
		mostCurrent._lblblue.Initialize(mostCurrent.activityBA,"");
		mostCurrent._lblblue.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
		mostCurrent._lblblue.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
		mostCurrent._lblblue.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,0,0,255));
		mostCurrent._lblblue.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
		mostCurrent._pnlmain.AddView((android.view.View)(mostCurrent._lblblue.getObject()),(int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-_ctrlwidth)/(double)2)),(int) (mostCurrent._sbgreen._baseview.getTop()+mostCurrent._sbgreen._baseview.getHeight()+_margy),_ctrlwidth,_ctrlheight);
		mostCurrent._lblblue.setTextSize((float) (_fittextsize(mostCurrent._lblblue,"XXXXXXXXXX")));
		mostCurrent._lblblue.setText(BA.ObjectToCharSequence("Blue # "+BA.NumberToString(mostCurrent._sbgreen._getvalue())));
		mostCurrent._sbblue._baseview.setTop((int) (mostCurrent._lblblue.getTop()+mostCurrent._lblblue.getHeight()));
		// Sliders are updated only after their base views have been moved under their labels.
		mostCurrent._sbred._update();
		mostCurrent._sbgreen._update();
		mostCurrent._sbblue._update();
		int _infoheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent(44,mostCurrent.activityBA);
		// Initial color is computed from the sliders' start values so the info label is filled
		// before any slider moves.
		_rgbvalue = (long) (anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue()));
		mostCurrent._lblinfo.Initialize(mostCurrent.activityBA,"");
		mostCurrent._lblinfo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
		mostCurrent._lblinfo.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
		mostCurrent._lblinfo.setTextColor(_whitecolor);
		mostCurrent._lblinfo.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
		mostCurrent._pnlmain.AddView((android.view.View)(mostCurrent._lblinfo.getObject()),(int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-_ctrlwidth)/(double)2)),(int) (mostCurrent._sbblue._baseview.getTop()+mostCurrent._sbblue._baseview.getHeight()+_margy),_ctrlwidth,_infoheight);
		// A 24-character sample sets one text size for the whole multi-line info text.
		mostCurrent._lblinfo.setTextSize((float) (_fittextsize(mostCurrent._lblinfo,"XXXXXXXXXXXXXXXXXXXXXXXX")));
		// Colors.RGB returns an opaque color, whose int is negative; adding 16777216 (2^24) turns
		// it into the plain 0..16777215 value. Example: black is -16777216, plus 16777216 gives 0;
		// pure red gives 16711680. The sections are separated by blank lines.
		mostCurrent._lblinfo.setText(BA.ObjectToCharSequence("RGB Int # "+BA.NumberToString(_rgbvalue+16777216L)+"\n\nThreshold value # "+BA.NumberToString(_threshold(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue()))+"\n\nLightness # "+BA.NumberToString(_rgbtohsl(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue()).Lightness)+" %\n\nHEX # "+_tohexstring(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue())+""+_tolabstring(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue())+""+_tocmykstring(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue())+"\n\nGrayscale value # "+BA.NumberToString(_tograyscale(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue()))));
		int _colorwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent(60,mostCurrent.activityBA);
		int _colorheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent(12,mostCurrent.activityBA);
		// The event name lblColor routes the label's long click to _lblcolor_longclick.
		mostCurrent._lblcolor.Initialize(mostCurrent.activityBA,"lblColor");
		mostCurrent._lblcolor.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
		mostCurrent._lblcolor.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
		mostCurrent._lblcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
		// Swatch is centered horizontally at 60% width and sits one margin above the bottom of the
		// screen.
		mostCurrent._pnlmain.AddView((android.view.View)(mostCurrent._lblcolor.getObject()),(int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-_colorwidth)/(double)2)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-_colorheight-_margy),_colorwidth,_colorheight);
		return "";
	}
/**
 * Returning True consumes the key. Returning False on the second press lets
 * HandleKeyDelayed.runDirectly also call finish() for the back key.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
		// Back has to be pressed twice before the timer resets the count
		if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
			// First press gives 1, which starts the timer, shows the toast and consumes the key. A
			// second press within three seconds reaches 2 and quits.
			_presscount = (int) (_presscount+1);
			if (_presscount==2) { 
				_presscount = 0;
				_tempotimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
				mostCurrent._activity.Finish();
				if (true) return anywheresoftware.b4a.keywords.Common.False;
				}else {
				_tempotimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
				 }
			anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Press again to quit"),anywheresoftware.b4a.keywords.Common.False);
			if (true) return anywheresoftware.b4a.keywords.Common.True;
			 };
		return false;
	}
/**
 * Converts a non-negative number to text in the given base by taking remainders and prepending
 * digits. Remainders of 10 and up become letters through Chr(remainder + 55), so 10 becomes "A".
 * Example: 255 in base 16 gives remainder 15 "F", then 15 gives "F", so the result is "FF". Zero
 * skips the loop and returns an empty string.
 */
public static String  _tobase(int _number,int _base) throws Exception{
String _result = "";
while (_number!=0) {
if (_number%_base<10) { 
_result = BA.NumberToString(_number%_base)+_result;
 }else {
_result = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((_number%_base)+55))+_result;
 }
;
// Subtracting the remainder first makes the division exact, so this is integer division carried
// through a double.
_number = (int) ((_number-(_number%_base))/(double)_base);
 }
;
if (true) return _result;
return "";
}
/**
 * Weighted sum with 30%, 59% and 11% weights, truncated to an int. Example: (255, 0, 0) gives
 * 76.5, which becomes 76; white gives 255.
 */
public static int  _threshold(int _r,int _g,int _b) throws Exception{
if (true) return (int) ((_r*30)/(double)100+(_g*59)/(double)100+(_b*11)/(double)100);
return 0;
}
/**
 * Runs on each activity creation through initializeGlobals: it builds fresh view wrappers and
 * resets the per-instance state. The press count and color value are static, so they are reset
 * here too.
 */
public static String  _globals() throws Exception{
mostCurrent._pnlmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._sbred = new b4xseekbar();
mostCurrent._sbgreen = new b4xseekbar();
mostCurrent._sbblue = new b4xseekbar();
_rgbvalue = 0L;
mostCurrent._lblred = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblgreen = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblblue = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcolor = new anywheresoftware.b4a.objects.LabelWrapper();
_blackcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,0,0,0);
_whitecolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,255,255);
_presscount = 0;
mostCurrent._clipboard = new BClipboard();
return "";
}
/**
 * Long click on the swatch resets all three sliders and their labels to 0. It rebuilds the info
 * text for black and paints the swatch black.
 */
public static String  _lblcolor_longclick() throws Exception{
mostCurrent._lblred.setText(BA.ObjectToCharSequence("Red # "+BA.NumberToString(0)));
mostCurrent._sbred._setvalue(0);
mostCurrent._sbred._update();
mostCurrent._lblgreen.setText(BA.ObjectToCharSequence("Green # "+BA.NumberToString(0)));
mostCurrent._sbgreen._setvalue(0);
mostCurrent._sbgreen._update();
mostCurrent._lblblue.setText(BA.ObjectToCharSequence("Blue # "+BA.NumberToString(0)));
mostCurrent._sbblue._setvalue(0);
mostCurrent._sbblue._update();
// Recomputed from the sliders after the reset rather than set to a constant, so the info text
// follows the same path as a slider change.
_rgbvalue = (long) (anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue()));
mostCurrent._lblinfo.setText(BA.ObjectToCharSequence("RGB Int # "+BA.NumberToString(_rgbvalue+16777216L)+"\n\nThreshold value # "+BA.NumberToString(_threshold(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue()))+"\n\nLightness # "+BA.NumberToString(_rgbtohsl(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue()).Lightness)+" %\n\nHEX # "+_tohexstring(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue())+""+_tolabstring(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue())+""+_tocmykstring(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue())+"\n\nGrayscale value # "+BA.NumberToString(_tograyscale(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue()))));
mostCurrent._lblcolor.setColor(_blackcolor);
return "";
}
/**
 * Clears the clipboard, then copies the three channel values and the current info text, separated
 * by blank lines.
 */
public static String  _lblres_longclick() throws Exception{
mostCurrent._clipboard.clrText(mostCurrent.activityBA);
mostCurrent._clipboard.setText(mostCurrent.activityBA,"Red # "+BA.NumberToString(mostCurrent._sbred._getvalue())+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Green # "+BA.NumberToString(mostCurrent._sbgreen._getvalue())+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Blue # "+BA.NumberToString(mostCurrent._sbblue._getvalue())+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._lblinfo.getText());
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Values to clipboard"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Returns the largest number in the list. The running maximum starts at 0, so negative values are
 * never returned and an empty list gives 0. Callers pass channel values between 0 and 1.
 */
public static double  _listmax(anywheresoftware.b4a.objects.collections.List _array) throws Exception{
int _i = 0;
int _j = 0;
double _num = 0;
_i = 0;
_j = 0;
_num = 0;
_j = _array.getSize();
{
final int step3 = 1;
final int limit3 = (int) (_j-1);
_i = 0 ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
if (_num<BA.ObjectToNumber(_array.Get(_i))) { 
_num = BA.ObjectToNumber(_array.Get(_i));};
 }
};
if (true) return _num;
return 0;
}
/**
 * Returns the smallest number in the list. The running minimum starts at 1, so the result is never
 * above 1 and an empty list gives 1. This suits the 0..1 channel values passed by _rgbtohsl.
 */
public static double  _listmin(anywheresoftware.b4a.objects.collections.List _array) throws Exception{
int _i = 0;
int _j = 0;
double _num = 0;
_i = 0;
_j = 0;
_num = 1;
_j = _array.getSize();
{
final int step3 = 1;
final int limit3 = (int) (_j-1);
_i = 0 ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
if (_num>BA.ObjectToNumber(_array.Get(_i))) { 
_num = BA.ObjectToNumber(_array.Get(_i));};
 }
};
if (true) return _num;
return 0;
}
/**
 * Pads the text to the given length by adding _padwith once per missing character. With _left true
 * the padding is appended after the text, otherwise it is put in front. Text already at or over
 * the length is returned unchanged. Example: "A" to length 2 with "0" and _left false gives "0A".
 */
public static String  _padstring(String _str,int _strlen,String _padwith,boolean _left) throws Exception{
int _j = 0;
int _count = 0;
if (_str.length()>=_strlen) { 
if (true) return _str;};
_count = (int) (_strlen-_str.length());
{
final int step4 = 1;
final int limit4 = _count;
_j = 1 ;
for (;(step4 > 0 && _j <= limit4) || (step4 < 0 && _j >= limit4) ;_j = ((int)(0 + _j + step4)) ) {
if (_left) { 
_str = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_str))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_padwith));
 }else {
_str = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_padwith))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_str));
 };
 }
};
if (true) return _str;
return "";
}
/**
 * Creates the objects that must outlive any single activity instance; initializeProcessGlobals
 * calls it once per process.
 */
public static String  _process_globals() throws Exception{
_tempotimer = new anywheresoftware.b4a.objects.Timer();
_numberformatter = new b4xformatter();
return "";
}
/**
 * Each channel becomes two uppercase hex digits, zero-filled in front, separated by three spaces.
 * Example: (10, 255, 0) gives "0A   FF   00"; zero becomes "" in _tobase and is padded to "00".
 */
public static String  _tohexstring(int _r,int _g,int _b) throws Exception{
if (true) return _padstring(_tobase(_r,16),2,"0",anywheresoftware.b4a.keywords.Common.False)+"   "+_padstring(_tobase(_g,16),2,"0",anywheresoftware.b4a.keywords.Common.False)+"   "+_padstring(_tobase(_b,16),2,"0",anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Converts to CMYK percentages. K is 1 minus the largest scaled channel, and each of C, M and Y is
 * (1 - channel - K) / (1 - K), truncated to an int. Example: (255, 0, 0) gives K 0 and "0   100
 * 100   0". For black the division is 0 / 0, which is NaN, and Java's int cast turns NaN into 0,
 * so black shows "0   0   0   100".
 */
public static String  _tocmykstring(int _r,int _g,int _b) throws Exception{
double _r1 = 0;
double _g1 = 0;
double _b1 = 0;
anywheresoftware.b4a.objects.collections.List _values = null;
double _k = 0;
double _max = 0;
_r1 = _r/(double)255;
_g1 = _g/(double)255;
_b1 = _b/(double)255;
_values = new anywheresoftware.b4a.objects.collections.List();
_values.Initialize();
_values.Add((Object)(_r1));
_values.Add((Object)(_g1));
_values.Add((Object)(_b1));
_k = 1-_listmax(_values);
_max = 1-_k;
if (true) return BA.NumberToString((int) ((1-_r1-_k)/_max*100))+"   "+BA.NumberToString((int) ((1-_g1-_k)/_max*100))+"   "+BA.NumberToString((int) ((1-_b1-_k)/_max*100))+"   "+BA.NumberToString((int) (_k*100));
return "";
}
/**
 * Weighted sum with 0.299, 0.587 and 0.114 weights, truncated to an int. Example: (255, 0, 0)
 * gives 76.245, which becomes 76.
 */
public static int  _tograyscale(int _r,int _g,int _b) throws Exception{
double _gray = 0;
_gray = 0.299*_r+0.587*_g+0.114*_b;
if (true) return (int) (_gray);
return 0;
}
/**
 * Converts to HSL. Chroma is max minus min of the 0..1 channels, and the hue sector depends on
 * which channel is the maximum. The hue is scaled by 60, rounded and moved into 0..360. Lightness
 * is the mean of max and min, and saturation is chroma / (1 - |2L - 1|). Example: (255, 0, 0)
 * gives hue 0, saturation 100 and lightness 50.
 */
public static _hsl  _rgbtohsl(double _r,double _g,double _b) throws Exception{
_hsl _h = null;
anywheresoftware.b4a.objects.collections.List _numbers = null;
double _rp = 0;
double _gp = 0;
double _bp = 0;
double _maxv = 0;
double _minv = 0;
double _c = 0;
double _h1 = 0;
double _l = 0;
double _s = 0;
_h = new _hsl();
_numbers = new anywheresoftware.b4a.objects.collections.List();
_rp = _r/(double)255;
_gp = _g/(double)255;
_bp = _b/(double)255;
// List built from the scaled channels so the shared min/max helpers can be reused.
_numbers.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new double[]{_rp,_gp,_bp}));
_minv = _listmin(_numbers);
_maxv = _listmax(_numbers);
_c = _maxv-_minv;
// Gray colors have zero chroma; they take hue 0 here, and saturation 0 below, to avoid dividing by
// zero.
if (_c==0) { 
_h1 = 0;
 }else if(_maxv==_rp) { 
// Java's % keeps the sign of the dividend, so a magenta-leaning red gives a negative sector that
// the +360 step below corrects. Example: (255, 0, 128) gives about -0.5, which rounds to -30
// degrees and becomes 330.
_h1 = ((_gp-_bp)/_c)%6;
 }else if(_maxv==_gp) { 
_h1 = ((_bp-_rp)/_c)+2;
 }else {
_h1 = ((_rp-_gp)/_c)+4;
 };
_h1 = anywheresoftware.b4a.keywords.Common.Round(_h1*60);
if (_h1<0) { 
_h1 = 360+_h1;
 };
_l = (_maxv+_minv)/(double)2;
if (_c==0) { 
_s = 0;}
else {
_s = _c/(double)(1-anywheresoftware.b4a.keywords.Common.Abs(2*_l-1));};
_h.Hue = _h1;
// NumberFormat with at most one decimal may insert grouping commas, which are removed so
// parseDouble accepts the text.
_h.Saturation = (double)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(_s*100,0,1).replace(",","")));
_h.Lightness = (double)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(_l*100,0,1).replace(",","")));
if (true) return _h;
return null;
}
/**
 * Converts to CIE Lab from the XYZ values. Each ratio to the reference white goes through a cube
 * root above 0.008856 and the linear formula 7.787t + 16/116 below it. L = 116y - 16, a = 500(x -
 * y) and b = 200(y - z). The three parts are separated by three spaces.
 */
public static String  _tolabstring(int _r,int _g,int _b) throws Exception{
double _xw = 0;
double _yw = 0;
double _zw = 0;
double _x = 0;
double _y = 0;
double _z = 0;
// XYZ scaled to the reference white
_xw = _rgbtoxyz(_r,_g,_b)[0]/95.0489;
// _rgbtoxyz is called once per component; each call recomputes the same truncated integers.
_yw = _rgbtoxyz(_r,_g,_b)[1]/(double)100;
_zw = _rgbtoxyz(_r,_g,_b)[2]/108.885;
if (_xw>0.008856) { 
_x = anywheresoftware.b4a.keywords.Common.Power(_xw,1.0/3);}
else {
_x = _xw*7.787+16/(double)116;};
if (_yw>0.008856) { 
_y = anywheresoftware.b4a.keywords.Common.Power(_yw,1.0/3);}
else {
_y = _yw*7.787+16/(double)116;};
if (_zw>0.008856) { 
_z = anywheresoftware.b4a.keywords.Common.Power(_zw,1.0/3);}
else {
_z = _zw*7.787+16/(double)116;};
// White is special-cased because _rgbtoxyz truncates to ints. White gives X 95 and Z 108, slightly
// under the divisors, so the formulas would yield a about -0.09 and b about 0.54 instead of zero.
if (_r==255 && _g==255 && _b==255) { 
if (true) return "100   0   0";
 }
if (true) return _numberformatter._format((116*_y-16))+"   "+_numberformatter._format((500*(_x-_y)))+"   "+_numberformatter._format((200*(_y-_z)));
return "";
}
/**
 * Converts to XYZ on a 0..100 scale. Each channel is scaled to 0..1 and linearized: values above
 * 0.04045 use the 2.4 power curve, and smaller ones are divided by 12.92. The three linear
 * channels then go through a 3x3 matrix. Every result is truncated to an int. Example: black gives
 * 0, 0, 0 and white gives 95, 100, 108.
 */
public static int[]  _rgbtoxyz(int _r,int _g,int _b) throws Exception{
double _r1 = 0;
double _g1 = 0;
double _b1 = 0;
double _r2 = 0;
double _g2 = 0;
double _b2 = 0;
int[] _xyzarray = null;
_r1 = 0;
_g1 = 0;
_b1 = 0;
_r2 = 0;
_g2 = 0;
_b2 = 0;
_xyzarray = new int[3];
;
_r1 = _r/(double)255;
_g1 = _g/(double)255;
_b1 = _b/(double)255;
if (_r1>0.04045) { 
_r2 = anywheresoftware.b4a.keywords.Common.Power((_r1+0.055)/1.055,2.4);
 }else {
_r2 = _r1/12.92;
 };
if (_g1>0.04045) { 
_g2 = anywheresoftware.b4a.keywords.Common.Power((_g1+0.055)/1.055,2.4);
 }else {
_g2 = _g1/12.92;
 };
if (_b1>0.04045) { 
_b2 = anywheresoftware.b4a.keywords.Common.Power((_b1+0.055)/1.055,2.4);
 }else {
_b2 = _b1/12.92;
 };
_r2 = _r2*100;
_g2 = _g2*100;
_b2 = _b2*100;
_xyzarray[0] = (int) ((_r2*0.4124)+(_g2*0.3576)+(_b2*0.1805));
_xyzarray[1] = (int) ((_r2*0.2126)+(_g2*0.7152)+(_b2*0.0722));
_xyzarray[2] = (int) ((_r2*0.0193)+(_g2*0.1192)+(_b2*0.9505));
if (true) return _xyzarray;
return null;
}
/**
 * Blue slider handler. All three slider values are read again, so the text and swatch always
 * reflect every channel, not just the changed one. The passed value is not used.
 */
public static String  _sbblue_valuechanged(int _value) throws Exception{
mostCurrent._lblblue.setText(BA.ObjectToCharSequence("Blue # "+BA.NumberToString(mostCurrent._sbblue._getvalue())));
_rgbvalue = (long) (anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue()));
mostCurrent._lblinfo.setText(BA.ObjectToCharSequence("RGB Int # "+BA.NumberToString(_rgbvalue+16777216L)+"\n\nThreshold value # "+BA.NumberToString(_threshold(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue()))+"\n\nLightness # "+BA.NumberToString(_rgbtohsl(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue()).Lightness)+" %\n\nHEX # "+_tohexstring(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue())+""+_tolabstring(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue())+""+_tocmykstring(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue())+"\n\nGrayscale value # "+BA.NumberToString(_tograyscale(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue()))));
// Alpha 255 keeps the swatch opaque so the panel's black does not show through.
mostCurrent._lblcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue()));
return "";
}
/**
 * Green slider handler: it rewrites the green label and then refreshes the shared info text and
 * swatch in the same way as the other two slider handlers.
 */
public static String  _sbgreen_valuechanged(int _value) throws Exception{
mostCurrent._lblgreen.setText(BA.ObjectToCharSequence("Green # "+BA.NumberToString(mostCurrent._sbgreen._getvalue())));
_rgbvalue = (long) (anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue()));
mostCurrent._lblinfo.setText(BA.ObjectToCharSequence("RGB Int # "+BA.NumberToString(_rgbvalue+16777216L)+"\n\nThreshold value # "+BA.NumberToString(_threshold(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue()))+"\n\nLightness # "+BA.NumberToString(_rgbtohsl(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue()).Lightness)+" %\n\nHEX # "+_tohexstring(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue())+""+_tolabstring(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue())+""+_tocmykstring(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue())+"\n\nGrayscale value # "+BA.NumberToString(_tograyscale(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue()))));
mostCurrent._lblcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue()));
return "";
}
/**
 * Red slider handler: it rewrites the red label and then refreshes the shared info text and swatch
 * in the same way as the other two slider handlers.
 */
public static String  _sbred_valuechanged(int _value) throws Exception{
mostCurrent._lblred.setText(BA.ObjectToCharSequence("Red # "+BA.NumberToString(mostCurrent._sbred._getvalue())));
_rgbvalue = (long) (anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue()));
mostCurrent._lblinfo.setText(BA.ObjectToCharSequence("RGB Int # "+BA.NumberToString(_rgbvalue+16777216L)+"\n\nThreshold value # "+BA.NumberToString(_threshold(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue()))+"\n\nLightness # "+BA.NumberToString(_rgbtohsl(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue()).Lightness)+" %\n\nHEX # "+_tohexstring(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue())+""+_tolabstring(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue())+""+_tocmykstring(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue())+"\n\nGrayscale value # "+BA.NumberToString(_tograyscale(mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue()))));
mostCurrent._lblcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,mostCurrent._sbred._getvalue(),mostCurrent._sbgreen._getvalue(),mostCurrent._sbblue._getvalue()));
return "";
}

/**
 * Finds a text size that fits the given text inside the label. A search on height gives an upper
 * size, and a scan over widths gives the first size that overflows; the smaller of the two, times
 * 0.9 and truncated, is returned. Example: a height fit of 30 and a first overflowing width size
 * of 25 give 25 × 0.9 = 22. The label gets its text back afterwards, but its text size is left at
 * the last size tried, so callers set the returned size themselves.
 */
public static int  _fittextsize(anywheresoftware.b4a.objects.LabelWrapper _lbl,String _text) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cs = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String[] _arr = null;
int _index = 0;
int _maxl = 0;
int _maxsize = 0;
int _minsize = 0;
float _increment = 0f;
int _foundmaxsize = 0;
int _i = 0;
_cs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_su = new anywheresoftware.b4a.objects.StringUtils();
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// One-dip bitmap that exists only so the canvas can measure string widths; nothing is drawn on it.
_b.InitializeMutable(anywheresoftware.b4a.keywords.Common.DipToCurrent(1),anywheresoftware.b4a.keywords.Common.DipToCurrent(1));
_cs.Initialize2((android.graphics.Bitmap)(_b.getObject()));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_lbl.getObject());
// Padding and font padding are removed by reflection so measured heights match the text alone.
_r.RunMethod4("setPadding",new Object[]{(Object)(0),(Object)(0),(Object)(0),(Object)(0)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_r.RunMethod4("setIncludeFontPadding",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.False)},new String[]{"java.lang.boolean"});
_arr = new String[0];
java.util.Arrays.fill(_arr,"");
// pick the longest line of a multiline text
if (_text.contains(anywheresoftware.b4a.keywords.Common.CRLF)) { 
_arr = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_text);
{
final int step8 = 1;
final int limit8 = (int) (_arr.length-1);
_i = 0 ;
for (;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ;_i = ((int)(0 + _i + step8)) ) {
// Using >= means that when lines tie for length, the later one wins.
if (_arr[_i].length()>=_maxl) { 
_maxl = _arr[_i].length();
_index = _i;
 };
 }
};
 }else {
// Without a line break the split yields the whole text as one element, so index 0 is the text
// itself.
_arr = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_text);
_index = 0;
 };
_lbl.setTextSize(72);
// The spaces add a margin, so the width check below measures slightly more than the bare line.
_lbl.setText(BA.ObjectToCharSequence(" "+_arr[_index]+" "));
// halve the step each round, shrinking or growing the size until the text height fits the label
_increment = (float) (_lbl.getTextSize());
// Height is measured for the full text, not only the longest line, so all lines must fit
// vertically.
_foundmaxsize = (int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_text)));
// Loop keeps halving the step while it is above 1, and keeps going while the text is too tall, so
// it ends with a fitting size found to within about one unit.
while (_increment>1 || _foundmaxsize>_lbl.getHeight()) {
_increment = (float) (_increment/(double)2);
_foundmaxsize = (int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_text)));
if (_foundmaxsize>_lbl.getHeight()) { 
_lbl.setTextSize((float) (_lbl.getTextSize()-_increment));
 }else {
_lbl.setTextSize((float) (_lbl.getTextSize()+_increment));
 };
 }
;
// Height-fitting size, truncated to an int.
_maxsize = (int) (_lbl.getTextSize());
// first size whose width no longer fits the label
for (_i = 2; _i <= 80; _i++) {
_lbl.setTextSize((float) (_i));
// Width is checked for the padded longest line now in the label. If no size up to 80 overflows,
// the loop ends with _i at 81.
if (_cs.MeasureStringWidth(_lbl.getText(),_lbl.getTypeface(),(float) (_i))>_lbl.getWidth()) { 
if (true) break;
 };
 }
;
_minsize = _i;
// Keeps the smaller of the two limits, so the result fits both height and width.
if (_minsize>_maxsize) { 
if (_maxsize<=_minsize) { 
_minsize = (int) (_maxsize);
 }else {
_minsize = 0;
 };
 };
_lbl.setText(BA.ObjectToCharSequence(_text));
if (true) return (int) (_minsize*0.9);
return 0;
}
/**
 * Fires three seconds after the first back press and cancels the pending quit by clearing the
 * count. It also stops the timer so it does not repeat.
 */
public static String  _tempo_tick() throws Exception{
_presscount = 0;
_tempotimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}

	/**
	 * Sets up the activity shell. The process BA is made once; a stale paused instance is
	 * finished, the window is configured, and a polling task waits for the layout to get a real
	 * size before the B4A events run.
	 */
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		//processBA is created only once per application process life cycle.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.renberen.conv.o", "com.renberen.conv.o.main");
			// Loads the table of handler methods of this class so the runtime can call
			// _activity_create and the others by event name.
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Clears the shared activity reference until afterFirstLayout sets it for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Layout poll is posted only when the starter helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width. It then pins the layout params to the
	 * measured size and starts the B4A part of creation once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// Activity may have paused, clearing mostCurrent, before the layout was ready; then
			// the poll stops.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs creation in a fixed order: it builds the activity BA and wrapper, creates process
	 * globals then instance globals, raises activity_create, and finally raises activity_resume.
	 * The globals must exist before the create handler, because that handler uses the views and
	 * the timer.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "com.renberen.conv.o", "com.renberen.conv.o.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View id counter restarts for each new activity instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.renberen.conv.o.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have led to another instance becoming current; then this one must
		// not mark itself resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Called by reflection so the menu is rebuilt after activity_create has had the
				// chance to add items through addMenuItem.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar's home button only when a handler for its click exists;
            // reflection keeps this from failing where ActionBar is absent.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class<?> c = Class.forName("android.app.ActionBar");
                java.lang.reflect.Method m = c.getMethod("setHomeButtonEnabled", boolean.class);
                m.invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        }
        catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the whole menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased to match the handler names the runtime looks up, with
			// "_click" appended on dispatch.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Home button press maps to the activity_actionbarhomeclick event enabled in
    // onCreateOptionsMenu.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this class so the runtime can address the activity by type.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// Result is null when the handler returned nothing; null and true both count as
			// consumed. A false result for the back key closes the activity, which the quit path
			// of _activity_keypress relies on.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it rather than the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // Nothing to pause if creation never reached afterFirstLayout.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that may come back is remembered, so onCreate can finish it if a new
        // instance starts.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		/**
		 * Resume event is raised only if this activity is still current when the posted message
		 * runs; a pause in between cancels it.
		 */
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Result goes to the runtime first, then to any registered hook.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Runs the globals handler, which recreates per-instance fields for every new activity
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, with true when that
        // permission was granted.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * True while some instance of this activity is current, meaning between its create or resume and
 * its pause.
 */
public static boolean isAnyActivityVisible() {
         return mostCurrent != null;}
/**
 * Runs the process-globals setup of each listed module once. The flag is set first, so the setup
 * is not run a second time even after an exception; any exception is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        		dateutils._process_globals();
main._process_globals();
xuiviewsutils._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }}

    // XOR-decodes the bytes in place with keys built from the package name, version name, version code and the seed.
    public static String decodeString(final byte[] data, final int seed) throws Exception {
        // All work happens in the anonymous class's initializer when the object is constructed;
        // run is empty and never needed.
        new Runnable() {
            {
                // Seed is integer-divided by 7, offset, and packed big-endian into the fourth key
                // on every call, so only that key varies between calls.
                int key = seed / 7 + 516641;
                if (main.xorKeys == null) {
                    main.xorKeys = new byte[4][];
                    main.xorKeys[0] = BA.packageName.getBytes("UTF8");
                    main.xorKeys[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName
                            .getBytes("UTF8");
                    if (main.xorKeys[1].length == 0) {
                        main.xorKeys[1] = "".getBytes("UTF8");
                    }
                    // Only the low byte of the version code is kept, giving a one-byte key.
                    main.xorKeys[2] = new byte[]{(byte) BA.applicationContext.getPackageManager()
                            .getPackageInfo(BA.packageName, 0).versionCode};
                }
                main.xorKeys[3] = new byte[]{(byte) (key >>> 24), (byte) (key >>> 16), (byte) (key >>> 8), (byte) key};
                // Each key repeats cyclically over the data, and all four are applied in turn. XOR
                // is order-independent, so the result does not depend on key order. The bytes are
                // changed in place, so the caller's array holds the decoded bytes afterwards.
                for (int k = 0; k < 4; k++) {
                    int pos = 0;
                    try {
                        while (true) {
                            byte[] bytes = data;
                            if (pos >= bytes.length) {
                                break;
                            }
                            bytes[pos] ^= main.xorKeys[k][pos % main.xorKeys[k].length];
                            pos++;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void run() {}
        };
        // Decoded bytes are read as UTF-8 text.
        return new String(data, "UTF8");
    }
}
